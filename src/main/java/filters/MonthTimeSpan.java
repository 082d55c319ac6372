/*
 * Singleton TimeSpan for the last month. Filters.matches keeps trips started at or after the same
 * moment one calendar month before now, and all instances are equal.
 */
package filters;

public final class MonthTimeSpan implements TimeSpan {
   public static final MonthTimeSpan INSTANCE;

   @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof MonthTimeSpan)) {
         return false;
      }
      return true;
   }

   @Override
    public final int hashCode() {
      return -1306733700;
   }

   @Override
    public final String toString() {
      return "Month";
   }

   static {
      MonthTimeSpan instance = new MonthTimeSpan();
      INSTANCE = instance;
   }
}
