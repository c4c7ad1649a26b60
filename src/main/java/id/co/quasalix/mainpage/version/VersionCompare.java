/*
 * Outcomes of VersionApi.versionCompare; INVALID marks a comparison that could not be made.
 */
package id.co.quasalix.mainpage.version;

public enum VersionCompare {
    INVALID, LESS, EQUAL, GREATER
}
