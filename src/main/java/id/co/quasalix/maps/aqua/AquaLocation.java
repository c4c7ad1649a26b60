/*
 * Gson target for the location-check response; a non-null but empty error means the check passed.
 */
package id.co.quasalix.maps.aqua;

public class AquaLocation {
    public String error;
    public String ahsName;
    public String ahsId;
    public String accessToken;
    public String storelat;
    public String storelong;
    public String ahsAddr;
    public String ahsPhone;
}
