/*
 * Top-level recommendation response; msgContent holds the products the presenter converts.
 */
package id.co.quasalix.mainpage.home.emarsys;

import java.util.List;

public class RecommendationProductList {
    public int msgErr;
    public List<RecommendationProduct> msgContent;
}
