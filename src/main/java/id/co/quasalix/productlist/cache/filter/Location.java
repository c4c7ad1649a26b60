/*
 * Names one location with a group flag. The no-argument constructor leaves both fields at their
 * defaults, and toString returns the name.
 */
package id.co.quasalix.productlist.cache.filter;

public class Location {
    public String location;
    public boolean group;

    public Location() {

    }

    public Location(String location, boolean group) {
        this.location = location;
        this.group = group;
    }

    @Override
    public String toString() {
        return location;
    }
}
