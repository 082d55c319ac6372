/*
 * Value holding a maximum and a free memory size, compared field by field. toString renders both
 * sizes, the used size and the free share through ByteFormatter and a two-decimal pattern.
 */
package app.prompt;

import app.util3.ByteFormatter;
import helpers.HashCombiner;
import strings.Formatter;

public final class MemoryInfo implements MemoryStats {
    public final long maxMemory;
    public final long freeMemory;

    public MemoryInfo(long maxMemory, long freeMemory) {
        this.maxMemory = maxMemory;
        this.freeMemory = freeMemory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryInfo)) {
            return false;
        }
        MemoryInfo nVar = (MemoryInfo) obj;
        return this.maxMemory == nVar.maxMemory && this.freeMemory == nVar.freeMemory;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * hash(maxMemory) + hash(freeMemory).
        int i = Long.hashCode(this.maxMemory) * 31;
        return Long.hashCode(this.freeMemory) + i;
    }

    @Override
    public final String toString() {
        long j = this.maxMemory;
        String strM = ByteFormatter.formatBytes(j);
        long j2 = this.freeMemory;
        String strM2 = ByteFormatter.formatBytes(j2);
        // Used memory is derived as maxMemory minus freeMemory.
        String strM3 = ByteFormatter.formatBytes(j - j2);
        double freeBytes = j2;
        double maxBytes = j;
        // The free share is the fraction free/max, not scaled by 100: free 256 of max 1024 gives
        // 0.25. A maxMemory of zero yields NaN or Infinity.
        String strP = HashCombiner.format(new Object[]{Double.valueOf(freeBytes / maxBytes)}, 1, "%.2f", "format(...)");
        StringBuilder sbP = Formatter.newBuilder("MemoryInfo(maxMemory=", strM, ", freeMemory=", strM2, ", usedMemory=");
        sbP.append(strM3);
        sbP.append(", freeMemoryPercentage=");
        sbP.append(strP);
        sbP.append(")");
        return sbP.toString();
    }
}
