/*
 * One recent order as parsed by Gson; optBtnArray holds its extra popup actions and may be null.
 */
package id.co.quasalix.myelevenia.home.recentorder;

import java.util.List;

public class RecentOrder
{
    public String ordNo;
    public String prdNo;
    public String prdImg;
    public String ordPrdStatName;
    public List<RecentOrderMenu> optBtnArray;
}
