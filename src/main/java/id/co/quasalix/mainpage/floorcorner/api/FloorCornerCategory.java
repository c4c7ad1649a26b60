/*
 * Data holder for one category entry parsed from the floor response.
 */
package id.co.quasalix.mainpage.floorcorner.api;

public class FloorCornerCategory {
    public long ctgrNo;
    public long refCtgrNo;
    public String ctgrNm;
    public String url;
}
