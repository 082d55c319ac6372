/*
 * Pairs a resort model with whether it is downloaded, as an immutable value that is equal only
 * when both the resort and the flag match.
 */
package app.resort;

import app.checks.Preconditions;

public final class SkiResortPlaceUI {
    public final ResortModel resort;
    public final boolean isDownloaded;

    public SkiResortPlaceUI(ResortModel skiResort, boolean z) {
        this.resort = skiResort;
        this.isDownloaded = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkiResortPlaceUI)) {
            return false;
        }
        SkiResortPlaceUI skiResortPlaceUI = (SkiResortPlaceUI) obj;
        return Preconditions.areEqual(this.resort, skiResortPlaceUI.resort) && this.isDownloaded == skiResortPlaceUI.isDownloaded;
    }

    @Override
    public final int hashCode() {
        // The hash is resort.hashCode()*31 plus Boolean.hashCode, which is 1231 for true and 1237
        // for false. Downloaded and not-downloaded copies of one resort therefore hash
        // differently. The resort must be non-null here.
        return Boolean.hashCode(this.isDownloaded) + (this.resort.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SkiResortPlaceUI(resort=" + this.resort + ", isDownloaded=" + this.isDownloaded + ")";
    }
}
