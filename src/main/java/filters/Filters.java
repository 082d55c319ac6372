package filters;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Filters {
   public final List activityTypes;
   public final TimeSpan timeSpan;

   public Filters(List activityTypes, TimeSpan timeSpan) {
      // timeSpan must be non-null. activityTypes may be null.
      Intrinsics.checkNotNull(timeSpan, "timeSpan");
      this.activityTypes = activityTypes;
      this.timeSpan = timeSpan;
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
