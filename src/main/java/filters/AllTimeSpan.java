/*
 * Singleton TimeSpan with no time limit. Any two instances are equal, the hash is constant, and
 * Filters.matches lets every trip through for it, since it reaches the final else.
 */
package filters;

public final class AllTimeSpan implements TimeSpan {
   public static final AllTimeSpan INSTANCE;

   @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof AllTimeSpan)) {
         return false;
      }
      return true;
   }

   @Override
    public final int hashCode() {
      return 253376925;
   }

   @Override
    public final String toString() {
      return "All";
   }

   static {
      AllTimeSpan instance = new AllTimeSpan();
      INSTANCE = instance;
   }
}
