/*
 * Deals pages extend this to take a product URI; getParam defaults to null.
 */
package id.co.quasalix.mainpage.deals;

public abstract class BaseFragment extends id.co.quasalix.baseview.BaseFragment {

    public Object getParam() {
        return null;
    }

    protected abstract void setProduct(String uri);
}
