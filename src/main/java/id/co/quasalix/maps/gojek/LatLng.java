/*
 * Plain holder for buyer and seller latitude and longitude pairs.
 */
package id.co.quasalix.maps.gojek;

public class LatLng {

    public double buyerLat;
    public double buyerLng;
    public double sellerLat;
    public double sellerLng;
}
