/*
 * Groups a list of Location entries under one label.
 */
package id.co.quasalix.productlist.cache.filter;

import java.util.List;

public class LocationItem {
    public String label;
    public List<Location> list;
}
