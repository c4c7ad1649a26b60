package id.co.quasalix.productuser.lastorder;

import java.util.List;

/**
 * Gson fills this by field name. The API reads totalRow as the total count on the server, not the
 * size of this page.
 */
public class LastOrder {
    public List<LastOrderItem> shopList;
    public int totalRow;
}
