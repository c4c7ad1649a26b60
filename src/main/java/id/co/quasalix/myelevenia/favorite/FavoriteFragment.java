/*
 * Serves the favorites screen with the wish-list fragment, unchanged.
 */
package id.co.quasalix.myelevenia.favorite;

import id.co.quasalix.productuser.wishlist.WishListFragment;

public class FavoriteFragment extends WishListFragment {
}
