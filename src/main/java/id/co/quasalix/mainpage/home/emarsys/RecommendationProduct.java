/*
 * One recommended product as parsed by Gson, field names serving as JSON keys.
 */
package id.co.quasalix.mainpage.home.emarsys;

public class RecommendationProduct {
    public String productrecoid;
    public String title;
    public String zoom_image;
    public String link;
    public double price;
}
