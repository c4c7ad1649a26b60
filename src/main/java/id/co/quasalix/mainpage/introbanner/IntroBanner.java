/*
 * Gson-bound holder for the list of banners returned by the intro banner request.
 */
package id.co.quasalix.mainpage.introbanner;

import id.co.quasalix.cache.Banner;

import java.util.List;

public class IntroBanner {
    public List<Banner> banner;
}
