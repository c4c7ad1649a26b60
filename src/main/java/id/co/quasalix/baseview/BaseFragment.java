package id.co.quasalix.baseview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import id.co.quasalix.R;
import id.co.quasalix.base.ECriteoEventType;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.home.chat.LiveChatImageView;

/**
 * Base for fragments hosted by MainActivity or MainPageActivity. The presenter is attached only
 * between onStart and onStop.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    protected ViewDataBinding viewDataBinding;
    private boolean hasInit;
    protected BasePresenter presenter;
    public Object param;
    private Context context;

    protected abstract String getAppIndexingTitle();

    protected abstract String getAppIndexingUrl();
    public void setParams(Object obj) {
        this.param = obj;
    }

    protected ECriteoEventType criteoEventType() {
        return ECriteoEventType.None;
    }

    public abstract void start();

    public void resume() {
    }

    public void pause() {
    }

    public abstract void reload();

    public abstract void scrollToTop();

    public abstract boolean back();

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is re-attached each time the fragment starts. A null presenter (the
        // default from createPresenter) makes attach and detach no-ops.
        onAttachView();
    }

    @Override
    public void onStop() {
        // Detaches before super.onStop so the presenter lets go of the view before the fragment
        // finishes stopping.
        onDetachView();
        super.onStop();
    }

    @Override
    public void onAttachView() {
        if (presenter != null) {
            presenter.onAttach(this);
        }
    }

    @Override
    public void onDetachView() {
        if (presenter != null) {
            presenter.onDetach();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false);
        // A layout without a binding (the older fragments') is inflated plainly.
        ViewGroup root = viewDataBinding != null ? (ViewGroup) viewDataBinding.getRoot()
                : (ViewGroup) inflater.inflate(getFragmentLayout(), container, false);

        // Created after the binding is inflated and before init, so init can already use the
        // presenter.
        presenter = createPresenter();
        init(inflater,root);
        // Set only after init returns. Until the first onCreateView, show() returns false and
        // never calls start().
        hasInit = true;
        return root;
    }

    protected abstract void init(LayoutInflater inflater, ViewGroup root);

    /**
     * Returns false before the view exists. The screen name is sent only for a non-empty title, so
     * the default "" sends nothing.
     */
    public boolean show() {
        if (!hasInit) {
            return false;
        }

        start();
        if (getTitle() != null && getTitle().length() > 0) {
            HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendScreenName(getTitle());
        }
        return true;
    }

    public String getTitle() {
        return "";
    }

    protected void sendAppIndexing(String title, String url) {
        // Only a null activity is guarded here. The host must be a MainActivity, or the cast
        // throws.
        if (getActivity() == null) return;

        ((MainActivity) getActivity()).sendAppIndexing(title, url);
    }

    public void resetAdapter() {
        if (getActivity() == null) return;

        ((MainPageActivity) getActivity()).resetAdapter();
    }

    public void setTab(MainTabType mainTabType) {
        if (getActivity() == null) return;

        ((MainPageActivity) getActivity()).setTab(mainTabType);
    }

    protected void showToolbar() {
        if (getActivity() == null) return;

        ((MainActivity) getActivity()).showToolbar();
    }

    protected void animateToolbar() {
        if (getActivity() == null) return;

        ((MainActivity) getActivity()).animateToolbar();
    }

    protected void expandToolbar(boolean isExpanded) {
        if (getActivity() == null) return;

        ((MainActivity) getActivity()).expandToolbar(isExpanded);
    }

    protected void finish() {
        if (getActivity() == null) return;
        getActivity().finish();
    }

    @Override
    public Context getContext() {
        // Falls back to the context saved in onAttach. After detach, super returns null but this
        // still returns the last attached context; it is null only before the first attach.
        Context context = super.getContext();
        if (context == null) {
            context = this.context;
        }

        return context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected Context getApiContext() {
        // Prefers the activity and uses the fragment context only when no activity is attached.
        return getActivity() == null ? getContext() : getActivity();
    }

    protected void setTitle(String title) {
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).setTitle(title);
    }

    protected void showMessageErrorView(String message) {
        // Unlike the toolbar and title helpers, this one checks the host type and silently does
        // nothing for other hosts.
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) return;

        ((MainActivity) getActivity()).showMessageErrorView(message);
    }

    protected void showMessageErrorView(int message) {
        // getString needs an attached fragment, so the message is dropped when it is not added.
        if (isAdded() && getContext() != null && getContext().getResources() != null)
            showMessageErrorView(getString(message));
    }

    protected BasePresenter createPresenter() {
        return null;
    }

    protected abstract int getFragmentLayout();

    public void hideLiveChat() {
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) return;

        LiveChatImageView ivLiveChat = getActivity().findViewById(R.id.ivLiveChat);
        if (ivLiveChat == null) return;
        ivLiveChat.hide();
    }

    public void showLiveChat() {
        if (getActivity() == null || !(getActivity() instanceof MainActivity)) return;

        LiveChatImageView ivLiveChat = getActivity().findViewById(R.id.ivLiveChat);
        if (ivLiveChat == null) return;
        ivLiveChat.show();
    }

    public void setSearchListener() {
        if (getActivity() == null || !(getActivity() instanceof MainPageActivity)) return;
        ((MainPageActivity) getActivity()).setSearchListener();
    }
}
