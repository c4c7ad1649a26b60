/*
 * Shows a pager of walkthrough pages and a navigation view that carries the page indicator and the
 * buttons. The presenter is made when the view is built, and every way out goes through
 * presenter.hide: a click on the last page, skip, login, register, back or a tap outside. Next
 * only advances the page until the last page. Login and register also open their screens with the
 * referrer set beforehand.
 */
package id.co.quasalix.mainpage.walkthrough;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.registration.RegistrationActivity;

/**
 * Full-screen walkthrough over the main page: the welcome, feature and shopping pages with skip
 * and next below them. Leaving it in any way marks it as seen, so the main page stops showing it.
 */
public class WalkThroughDialog extends DialogFragment implements View.OnClickListener, IBaseView {

    private LoginReferrer loginReferrer;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private WalkthroughPresenter presenter;

    public void setLoginReferrer(LoginReferrer loginReferrer) {
        this.loginReferrer = loginReferrer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title-less dialog with the full-screen theme, so the walkthrough covers the whole main
        // page.
        setStyle(STYLE_NO_TITLE, R.style.Theme_FullDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_walkthrough, container, false);
        // The presenter is created here, with this dialog as its view; onClick, onCancel and the
        // attach/detach callbacks all use this instance.
        presenter = new WalkthroughPresenter(this, getContext());

        WalkthroughNavigationView navigationView = view.findViewById(R.id.walkthroughNavigationView);
        adapter = new PagerAdapter(getChildFragmentManager());
        adapter.setListener(this);
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);
        // One indicator per adapter page, starting on page 0 to match the pager's first item.
        navigationView.reload(adapter.getCount());
        navigationView.setSelected(0);
        navigationView.setListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                navigationView.setSelected(position);
                // The last page has its own buttons.
                navigationView.setButtonVisibility(position < adapter.getCount() - 1);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // On the last page Next does not return here, so it falls through and closes the
        // walkthrough the same way skip does.
        if (id == R.id.tvNext && viewPager.getCurrentItem() < adapter.getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            return;
        }
        presenter.hide();
        // Dismisses even after the host's state has been saved, where plain dismiss would throw.
        dismissAllowingStateLoss();
        // The new screen is started from the clicked view's context and receives loginReferrer
        // exactly as setLoginReferrer left it, null if it was never set.
        if (id == R.id.tvLogin) {
            LoginActivity.open(v.getContext(), loginReferrer);
        } else if (id == R.id.tvRegister) {
            RegistrationActivity.open(v.getContext(), loginReferrer);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Back or a tap outside cancels the dialog without going through onClick, so the
        // walkthrough is marked as seen here too.
        super.onCancel(dialog);
        presenter.hide();
    }

    @Override
    public void onAttachView() {
        presenter.onAttach(this);
    }

    @Override
    public void onDetachView() {
        presenter.onDetach();
    }
}
