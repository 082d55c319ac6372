/*
 * Immutable summary of max speed, average speed and distance as string pairs, plus a preformatted
 * time string. equals, hashCode and toString cover these four fields in constructor order.
 */
package ui.model;

import kotlin.Pair;

public final class ObtaNoUI {
    public final Pair<String, String> avgSpeed;
    public final Pair<String, String> distance;
    public final Pair<String, String> maxSpeed;
    public final String time;

    /**
     * The constructor order (maxSpeed, avgSpeed, time, distance) differs from the field
     * declaration order and sets the order used by equals, hashCode and toString.
     */
    public ObtaNoUI(Pair maxSpeed, Pair avgSpeed, String time, Pair distance) {
        this.maxSpeed = maxSpeed;
        this.avgSpeed = avgSpeed;
        this.time = time;
        this.distance = distance;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObtaNoUI)) {
            return false;
        }
        ObtaNoUI obtaNoUI = (ObtaNoUI) obj;
        return gi.a_2.g(this.maxSpeed, obtaNoUI.maxSpeed) && gi.a_2.g(this.avgSpeed, obtaNoUI.avgSpeed) && gi.a_2.g(this.time, obtaNoUI.time) && gi.a_2.g(this.distance, obtaNoUI.distance);
    }

    public final int hashCode() {
        // Computes (maxSpeed*31 + avgSpeed)*31, passes that with time to q.c_2.b, then adds
        // distance last with no further multiply.
        return this.distance.hashCode() + q.c_2.b(this.time, (this.avgSpeed.hashCode() + (this.maxSpeed.hashCode() * 31)) * 31, 31);
    }

    public final String toString() {
        Pair maxSpeed = this.maxSpeed;
        Pair avgSpeed = this.avgSpeed;
        String time = this.time;
        Pair distance = this.distance;
        StringBuilder sb = new StringBuilder("ObtaNoUI(maxSpeed=");
        sb.append(maxSpeed);
        sb.append(", avgSpeed=");
        sb.append(avgSpeed);
        sb.append(", time=");
        sb.append(time);
        sb.append(", distance=");
        sb.append(distance);
        sb.append(")");
        return sb.toString();
    }
}
