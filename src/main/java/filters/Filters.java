package filters;

import java.util.Calendar;
import java.util.List;

import app.trip.Trip;

import checks.Preconditions;

public final class Filters {
   public final List activityTypes;
   public final TimeSpan timeSpan;

   public Filters(List activityTypes, TimeSpan timeSpan) {
      // timeSpan must be non-null. activityTypes may be null.
      Preconditions.checkNotNull(timeSpan, "timeSpan");
      this.activityTypes = activityTypes;
      this.timeSpan = timeSpan;
   }

   /**
    * Whether a trip passes: its activity type is one of activityTypes (every type when null), and
    * it started within the last week, month or year counted back from now, or between the custom
    * from and to (a null end is open).
    */
   public final boolean matches(Trip trip) {
      if (activityTypes != null && !activityTypes.contains(trip.activityType)) return false;
      long start = trip.date.getTime();
      if (timeSpan instanceof CustomTimeSpan) {
         CustomTimeSpan custom = (CustomTimeSpan) timeSpan;
         return (custom.from == null || start >= custom.from) && (custom.to == null || start <= custom.to);
      }
      Calendar since = Calendar.getInstance();
      if (timeSpan instanceof WeekTimeSpan) {
         since.add(Calendar.WEEK_OF_YEAR, -1);
      } else if (timeSpan instanceof MonthTimeSpan) {
         since.add(Calendar.MONTH, -1);
      } else if (timeSpan instanceof YearTimeSpan) {
         since.add(Calendar.YEAR, -1);
      } else {
         return true;
      }
      return start >= since.getTimeInMillis();
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof Filters)) return false;
      Filters that = (Filters) obj;
      return java.util.Objects.equals(this.activityTypes, that.activityTypes)
              && java.util.Objects.equals(this.timeSpan, that.timeSpan);
   }

   @Override
   public final int hashCode() {
      // A null activityTypes contributes 0. The result is multiplied by 31 before timeSpan's hash
      // is added.
      int result = (this.activityTypes != null ? this.activityTypes.hashCode() : 0) * 31;
      return this.timeSpan.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "Filters(activityTypes=" + this.activityTypes + ", timeSpan=" + this.timeSpan + ")";
   }
}
