/*
 * Holds one banner entry, with images, links, text and an optional parameter object for each link.
 * Entries are filled either one at a time from a search billboard item, or in bulk from a list of
 * string-keyed maps such as parsed JSON. The conversion keeps the order of the input list and
 * creates one entry per map.
 */
package id.co.quasalix.cache;

import id.co.quasalix.productlist.cache.SearchBillboardItem;
import id.co.quasalix.util.ConvertUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BannerItem {
    public String imageLarge;
    public Object paramsForLarge;
    public String text;
    public String linkForSmall;
    public Object paramsForSmall;
    public String promotionalCreative;
    public String imageSmall;
    public String displayName;
    public String linkForLarge;
    public int index;
    public long dispObjNo;

    public BannerItem() {
    }

    public BannerItem(String displayName, String linkForLarge) {
        this.displayName = displayName;
        this.linkForLarge = linkForLarge;
    }

    /**
     * Takes only the large image, its link and the text used as display name from the billboard;
     * text is set to empty and every other field keeps its value.
     */
    public void copyFromSearchBanner(SearchBillboardItem banner) {
        imageLarge = banner.img;
        text = "";
        linkForLarge = banner.url;
        displayName = banner.txt;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Each map key has the same
     * name as the field it fills; string fields go through ConvertUtil.toString. The index and
     * dispObjNo fields are not read here and stay 0.
     */
    static public List<BannerItem> convertToBannerItemList(List<Map<String, Object>> data) {
        if (null == data) {
            return null;
        }
        List<BannerItem> ret = new LinkedList<BannerItem>();
        for (int x = 0; x < data.size(); x++) {
            Map<String, Object> item = data.get(x);
            BannerItem banner = new BannerItem();
            banner.imageLarge = ConvertUtil.toString(item.get("imageLarge"));
            banner.text = ConvertUtil.toString(item.get("text"));
            banner.linkForLarge = ConvertUtil.toString(item.get("linkForLarge"));
            banner.imageSmall = ConvertUtil.toString(item.get("imageSmall"));
            banner.displayName = ConvertUtil.toString(item.get("displayName"));
            banner.linkForSmall = ConvertUtil.toString(item.get("linkForSmall"));
            // The params objects are stored as they are, without conversion, so they can stay
            // nested maps or lists.
            banner.paramsForSmall = item.get("paramsForSmall");
            banner.paramsForLarge = item.get("paramsForLarge");
            ret.add(banner);
        }
        return ret;
    }
}
