/*
 * Gson target for the recent-order reply: a success flag and the order list.
 */
package id.co.quasalix.myelevenia.home.recentorder;

import java.util.List;

public class JSONResponse
{
    public boolean success;
    public List<RecentOrder> docs;
}
