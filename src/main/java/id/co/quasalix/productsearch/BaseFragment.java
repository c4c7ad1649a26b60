/*
 * Base for the search screen's tab pages. Subclasses supply a layout, build their views in init,
 * and refresh through update, which the host activity calls with a keyword or with null.
 */
package id.co.quasalix.productsearch;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

	protected LayoutInflater inflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		// attachToRoot is false because the fragment system attaches the returned view to the
		// container itself.
		ViewGroup root = (ViewGroup)inflater.inflate(getFragmentLayout(), container, false);
		init(inflater, root);

		return root;
	}

	protected abstract int getFragmentLayout();
	protected abstract void init(LayoutInflater inflater, ViewGroup root);
	protected abstract void update(String keyword);

	public void setText(String text) {
		// Does nothing unless the host is ProductSearchActivity, which also covers a detached
		// fragment whose getActivity is null.
		if (getActivity() == null || !(getActivity() instanceof ProductSearchActivity))
			return;
		ProductSearchActivity activity = (ProductSearchActivity)getActivity();
		activity.setText(text);
	}

}
