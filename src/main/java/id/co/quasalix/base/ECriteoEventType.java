/*
 * Two-value event kind enum: None and Home.
 */
package id.co.quasalix.base;

public enum ECriteoEventType {
    None,
    Home
}
