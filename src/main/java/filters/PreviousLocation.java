/*
 * Pairs an Android Location with a long timestamp and rejects a null location when it is built.
 * Two instances are equal only when both the location and the timestamp match, and the hash
 * combines the two.
 */
package filters;

import android.location.Location;

import checks.Preconditions;

public final class PreviousLocation {
   public final Location location;
   public final long timestamp;

   public PreviousLocation(Location location, long timestamp) {
      // hashCode calls location.hashCode with no null test, so it relies on this check.
      Preconditions.checkNotNull(location, "location");
      this.location = location;
      this.timestamp = timestamp;
   }

   @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof PreviousLocation)) {
         return false;
      } else {
         PreviousLocation that = (PreviousLocation)obj;
         if (!Preconditions.areEqual(this.location, that.location)) {
            return false;
         } else {
            return this.timestamp == that.timestamp;
         }
      }
   }

   @Override
    public final int hashCode() {
      // Example: a location hashing to 2 with timestamp 10 gives 2 * 31 + 10 = 72.
      int result = this.location.hashCode() * 31;
      int timestampHash = Long.hashCode(this.timestamp);
      return timestampHash + result;
   }

   @Override
    public final String toString() {
      return "PreviousLocation(location=" + this.location + ", timestamp=" + this.timestamp + ")";
   }
}
