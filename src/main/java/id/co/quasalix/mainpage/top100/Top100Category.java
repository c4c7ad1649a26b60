/*
 * Holds one category entry parsed from the resources response; toString shows catName, except that
 * "Total" in any letter case is shown as "All".
 */
package id.co.quasalix.mainpage.top100;

public class Top100Category {
    public String catName;
    public String catId;

    public String url;
    public String iconHighlight;
    public String iconNormal;

    public int index;

    @Override
    public String toString() {
        if("Total".equalsIgnoreCase(catName)) return "All";
        return catName;
    }
}
