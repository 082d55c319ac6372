package localdata

/** Hands a DAO to a repository. */
class DaoDataSource<T>(@JvmField val dao: T)
