package id.co.quasalix.productuser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import id.co.quasalix.productuser.myviews.MyViewFragment;
import id.co.quasalix.productuser.sellerfav.FavSellerFragment;
import id.co.quasalix.productuser.wishlist.WishListFragment;

/**
 * The pages of ProductUserActivity, one fixed instance each, in TabPosition order: wish list,
 * recently viewed, favourite sellers. Every page is a WishListFragment, as the activity casts them.
 */
public class PagerAdapater extends FragmentStatePagerAdapter {
    private final WishListFragment[] fragments = {
            new WishListFragment(),
            new MyViewFragment(),
            new FavSellerFragment(),
    };

    public PagerAdapater(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
