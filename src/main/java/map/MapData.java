/*
 * Mutable state for a map view: a fixed default point, plus an optional current location,
 * own-location marker, chart point and route, each null until a caller assigns it. equals and
 * hashCode cover all five fields, and toString prints them under the label MapDataUI.
 */
package map;

import org.osmdroid.util.GeoPoint;

public final class MapData {

    public final GeoPoint defaultLocation;

    public GeoPoint location;

    public MyLocation myLocation;

    public GeoPoint chartPoint;

    public RouteData route;

    public MapData() {
        // This is the only place defaultLocation is set. Because it is final and never null,
        // hashCode can dereference it directly.
        GeoPoint geoPoint = new GeoPoint(51.509865d, -0.118092d);
        this.defaultLocation = geoPoint;
        this.location = null;
        this.myLocation = null;
        this.chartPoint = null;
        this.route = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MapData)) return false;
        MapData that = (MapData) obj;
        return java.util.Objects.equals(this.defaultLocation, that.defaultLocation)
                && java.util.Objects.equals(this.location, that.location)
                && java.util.Objects.equals(this.myLocation, that.myLocation)
                && java.util.Objects.equals(this.chartPoint, that.chartPoint)
                && java.util.Objects.equals(this.route, that.route);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a 31 multiplier in declaration order. A null field
        // contributes 0, so two instances that differ only in which field is null can still hash
        // differently.
        int hashCode = this.defaultLocation.hashCode() * 31;
        GeoPoint geoPoint = this.location;
        int hashCode2 = (hashCode + (geoPoint == null ? 0 : geoPoint.hashCode())) * 31;
        MyLocation myLocation = this.myLocation;
        int hashCode3 = (hashCode2 + (myLocation == null ? 0 : myLocation.hashCode())) * 31;
        GeoPoint chartPoint = this.chartPoint;
        int hashCode4 = (hashCode3 + (chartPoint == null ? 0 : chartPoint.hashCode())) * 31;
        RouteData routeData = this.route;
        return hashCode4 + (routeData != null ? routeData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        GeoPoint geoPoint = this.location;
        MyLocation myLocation = this.myLocation;
        GeoPoint chartPoint = this.chartPoint;
        RouteData routeData = this.route;
        StringBuilder sb = new StringBuilder("MapDataUI(defaultLocation=");
        sb.append(this.defaultLocation);
        sb.append(", location=");
        sb.append(geoPoint);
        sb.append(", myLocation=");
        sb.append(myLocation);
        sb.append(", chartPoint=");
        sb.append(chartPoint);
        sb.append(", route=");
        sb.append(routeData);
        sb.append(')');
        return sb.toString();
    }
}
