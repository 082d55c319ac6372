/*
 * Singleton TimeSpan for the last week. Filters.matches keeps trips started at or after the same
 * moment one week before now, and all instances are equal.
 */
package filters;

public final class WeekTimeSpan implements TimeSpan {
   public static final WeekTimeSpan INSTANCE;

   @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof WeekTimeSpan)) {
         return false;
      }
      return true;
   }

   @Override
    public final int hashCode() {
      return -734601352;
   }

   @Override
    public final String toString() {
      return "Week";
   }

   static {
      WeekTimeSpan instance = new WeekTimeSpan();
      INSTANCE = instance;
   }
}
