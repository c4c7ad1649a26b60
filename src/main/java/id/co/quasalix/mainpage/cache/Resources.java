/*
 * Top100Category lists for the top100 and recommended home sections.
 */
package id.co.quasalix.mainpage.cache;

import id.co.quasalix.mainpage.top100.Top100Category;

import java.util.List;

public class Resources {
    public List<Top100Category> top100;
    public List<Top100Category> recommended;
}
