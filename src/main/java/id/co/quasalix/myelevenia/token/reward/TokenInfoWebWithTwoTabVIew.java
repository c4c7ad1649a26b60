/*
 * Supplies the two tabs of the token info view: the about text and the terms text. Each comes from
 * the preloaded settings in AppData and falls back to an HTML file bundled in the app assets when
 * that text or any object leading to it is null.
 */
package id.co.quasalix.myelevenia.token.reward;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.InfoWebWithTwoTabView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.FileUtil;

public class TokenInfoWebWithTwoTabVIew extends InfoWebWithTwoTabView {
    public TokenInfoWebWithTwoTabVIew(Context context) {
        super(context);
    }

    public TokenInfoWebWithTwoTabVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TokenInfoWebWithTwoTabVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getContentOne() {
        // Example: with no preload cached yet, this tab shows the bundled "abouttoken.html".
        Preload preload = AppData.getInstance(getContext()).getPreload();
        return preload == null ||
                preload.setting == null ||
                preload.setting.about == null ||
                preload.setting.about.token == null?
                FileUtil.getAssetString(getContext().getAssets(), "abouttoken.html") :
                preload.setting.about.token;
    }

    @Override
    protected String getContentTwo() {
        // Same fallback chain as the first tab, but through the terms settings and
        // "tnctoken.html".
        Preload preload = AppData.getInstance(getContext()).getPreload();
        return preload == null ||
                preload.setting == null ||
                preload.setting.tnc == null ||
                preload.setting.tnc.token == null?
                FileUtil.getAssetString(getContext().getAssets(), "tnctoken.html") :
                preload.setting.tnc.token;
    }
}
