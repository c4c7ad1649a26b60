/*
 * Efair product adapter that supplies two header layouts in order: the Efair header first, then
 * the Mokado category header.
 */
package id.co.quasalix.efair;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.mokado.MokadoProductAdapter;

public class EfairProductAdapter extends MokadoProductAdapter {
    public EfairProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[] {R.layout.view_efair_header, R.layout.view_mokado_category_header};
    }
}
