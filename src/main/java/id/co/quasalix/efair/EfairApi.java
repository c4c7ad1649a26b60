/*
 * Fetches Efair corner data from the v3 corner endpoint, stores it in AppData under the Efair
 * entry, and reads it back from there. Before saving, each menu tab gets a numeric categoryId
 * converted from its index string.
 */
package id.co.quasalix.efair;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.mokado.api.MokadoApi;
import id.co.quasalix.mokado.api.MokadoMenu;
import id.co.quasalix.util.ConvertUtil;

public class EfairApi extends MokadoApi {
    public EfairApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/corner/efair";
    }

    @Override
    protected String getName() {
        // The idx parameter becomes part of the name, so requests for different categories get
        // different names, for example "EfairApi_12".
        return "EfairApi_" + ConvertUtil.toString(params.get("idx"));
    }

    @Override
    protected void save(String date, Mokado mokado) {
        // When mokado or its menuTab is null, the loop is skipped but setEfair is still called
        // with that value.
        if (mokado!=null && mokado.menuTab!=null) {
            for (MokadoMenu menu:mokado.menuTab) {
                menu.categoryId = ConvertUtil.toLong(menu.index);
            }
        }
        AppData.getInstance(context).setEfair(date, mokado);
    }

    @Override
    protected Mokado getMokadoData() {
        return AppData.getInstance(context).getEfair();
    }
}
