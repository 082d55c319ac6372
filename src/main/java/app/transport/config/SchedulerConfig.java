/*
 * Turns a clock plus a per-priority table of ConfigValue settings into retry delays. The delay
 * method reads the current time from the clock, looks up the priority's settings, and clamps an
 * exponential term between the time left until a target and that priority's cap. Equality and
 * hashing cover both the clock and the table.
 */
package app.transport.config;

import com.google.android.datatransport.Priority;

import java.util.Map;

public final class SchedulerConfig {
   public final fg.a_2 clock;
   public final Map values;

   public SchedulerConfig(fg.a_2 clock, Map values) {
      if (clock == null) {
         throw new NullPointerException("Null clock");
      } else {
         this.clock = clock;
         if (values == null) {
            throw new NullPointerException("Null values");
         } else {
            this.values = values;
         }
      }
   }

   // Exponential backoff for the given priority, at least the time left until the target time, capped at the max allowed delay
   public final long a(Priority priority, long time, int attemptNumber) {
      long remaining = time - ((fg.b_2) this.clock).a();
      // The priority must have an entry in values, because the next line reads a field of whatever
      // get returns.
      ConfigValue configValue = (ConfigValue) this.values.get(priority);
      long delta = configValue.delta;
      int previousAttempts = attemptNumber - 1;
      long base = delta > 1L ? delta : 2L;
      // On the first attempt previousAttempts is 0, so the log is of 0, the ratio is negative zero
      // and factor falls back to 1. Example: delta 10 and attempt 2 give base 10, a ratio of ln
      // 10000 / ln 10 = 4, and 3^1 × 10 × 4 = 120 before clamping.
      double factor = Math.max(1.0, Math.log(10000.0) / Math.log(base * previousAttempts));
      return Math.min(Math.max((long) (Math.pow(3.0, previousAttempts) * delta * factor), remaining), configValue.maxAllowedDelay);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig)o;
            if (!this.clock.equals(other.clock) || !this.values.equals(other.values)) {
               return false;
            }
         } else {
            return false;
         }
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SchedulerConfig{clock=");
      builder.append(this.clock);
      builder.append(", values=");
      builder.append(this.values);
      builder.append("}");
      return builder.toString();
   }
}
