/*
 * Response model holding an error message from the location check.
 */
package id.co.quasalix.maps.gojek;

public class GojekLocationValidation {

    public String errorMsg;
}
