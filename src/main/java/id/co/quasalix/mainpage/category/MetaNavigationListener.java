/*
 * Callbacks for selecting a Top100Category, expanding or collapsing, and a "more" click.
 */
package id.co.quasalix.mainpage.category;

import android.view.View;

import id.co.quasalix.mainpage.top100.Top100Category;

public interface MetaNavigationListener {
    void onSelected(Top100Category category);
    void onExpand(boolean expand);
    void onMoreClick(View view);
}
