package app.chart.model;

/**
 * A sample placed on the chart: x along the axis (distance, seconds or day), y its value.
 */
public final class ChartPoint {
    public final float x;
    public final float y;

    public ChartPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
