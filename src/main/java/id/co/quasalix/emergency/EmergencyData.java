/*
 * Response body for EmergencyApi: a delta plus four ClearCache entries of one shape.
 */
package id.co.quasalix.emergency;

@SuppressWarnings("WeakerAccess")
public class EmergencyData {
    public int delta;
    public ClearCache forceUpdate;
    public ClearCache forceLog;
    public ClearCache maintenance;
    public ClearCache clearCache;
}
