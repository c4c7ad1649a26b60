/*
 * Part of the map renderer stand-in (see MapView): a point on the map, in degrees.
 */
package id.co.quasalix.maps.renderer;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
