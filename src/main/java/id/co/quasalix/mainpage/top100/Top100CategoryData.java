/*
 * Response body of the category request, with two category lists; the presenter only reads top100.
 */
package id.co.quasalix.mainpage.top100;

import java.util.List;

public class Top100CategoryData {
    public List<Top100Category> recommended;
    public List<Top100Category> top100;
}
