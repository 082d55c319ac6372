/*
 * Declares one shared integer constant, begin, set to zero.
 */
package billing;

public interface Defaults {
   int begin = 0;
}
