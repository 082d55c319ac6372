package app.prompt;

/** A memory snapshot of the process. */
public interface MemoryStats {
}
