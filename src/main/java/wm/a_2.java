package wm;

/**
 * The name under which the app's generated component types its providers: a Dagger provider of the
 * binding it is given.
 */
public interface a_2 extends javax.inject.Provider<Object> {}
