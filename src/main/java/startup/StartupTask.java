package startup;

/** A piece of work that an owner runs when its moment comes (here: a change of the purchases). */
public interface StartupTask {
    void run();
}
