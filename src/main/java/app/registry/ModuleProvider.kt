package app.registry

/** The offline-maps DAO; the class is ModuleRegistry. */
interface ModuleProvider
