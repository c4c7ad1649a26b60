package id.co.quasalix.productuser;

import androidx.fragment.app.FragmentManager;

import id.co.quasalix.base.FixedPagerAdapter;
import id.co.quasalix.productuser.myviews.MyViewFragment;
import id.co.quasalix.productuser.sellerfav.FavSellerFragment;
import id.co.quasalix.productuser.wishlist.WishListFragment;

/**
 * The pages of ProductUserActivity, one fixed instance each, in TabPosition order: wish list,
 * recently viewed, favourite sellers. Every page is a WishListFragment, as the activity casts them.
 */
public class PagerAdapater extends FixedPagerAdapter<WishListFragment> {

    public PagerAdapater(FragmentManager fm) {
        super(fm,
                new WishListFragment(),
                new MyViewFragment(),
                new FavSellerFragment());
    }
}
