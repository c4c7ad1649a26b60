/*
 * Gson target for the province response; ProvinceListApi stores completelist.
 */
package id.co.quasalix.pdp.delivery.province;

import java.util.List;

public class JSONProvince {
    public List<Province> completelist;
}
