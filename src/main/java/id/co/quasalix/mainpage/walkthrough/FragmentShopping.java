/*
 * Last walkthrough page. It routes taps on the shop-now, login and register views to the listener
 * the pager adapter supplies. It shows the login row only to members who are not logged in.
 */
package id.co.quasalix.mainpage.walkthrough;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;

public class FragmentShopping extends WalkhtroughBaseFragment implements View.OnClickListener {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_walkthrough_shopping;
    }

    @Override
    protected void init(final LayoutInflater inflater, ViewGroup viewGroup) {
        // All three views share this fragment as their listener.
        viewGroup.findViewById(R.id.tvShoppingNow).setOnClickListener(this);
        viewGroup.findViewById(R.id.tvLogin).setOnClickListener(this);
        viewGroup.findViewById(R.id.tvRegister).setOnClickListener(this);

        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
        // A missing MemberInfo counts as not logged in, so the login row stays visible.
        boolean isLogged = memberInfo != null && memberInfo.isLogged();
        viewGroup.findViewById(R.id.llLogin).setVisibility(isLogged ? View.GONE : View.VISIBLE);
    }

    @Override
    public void start() {

    }

    @Override
    public void reload() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before setListener has run are dropped instead of failing.
        if(null == onClickListener) {
            return;
        }
        onClickListener.onClick(v);
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }
}
