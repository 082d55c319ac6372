/*
 * Singleton TimeSpan for the last year. Filters.matches keeps trips started at or after the same
 * moment one calendar year before now, and all instances are equal.
 */
package filters;

public final class YearTimeSpan implements TimeSpan {
   public static final YearTimeSpan INSTANCE;

   @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof YearTimeSpan)) {
         return false;
      }
      return true;
   }

   @Override
    public final int hashCode() {
      return -734541887;
   }

   @Override
    public final String toString() {
      return "Year";
   }

   static {
      YearTimeSpan instance = new YearTimeSpan();
      INSTANCE = instance;
   }
}
