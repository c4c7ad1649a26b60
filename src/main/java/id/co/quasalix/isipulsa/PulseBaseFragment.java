/*
 * Base for pages inside the pulse screen, giving them access to state that their host activity
 * owns. The refresh helpers reach the PulsePagerFragment's myRefreshView through PulseActivity.
 * They do nothing, or return false, when the fragment is detached, sits in another activity or the
 * view is not set yet. The expand helpers read and set MainPageActivity's expand flag in the same
 * way, and setExpand can only set it to true.
 */
package id.co.quasalix.isipulsa;

import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.mainpage.MainPageActivity;

public abstract class PulseBaseFragment extends BaseFragment {

    protected void setRefreshView(boolean refreshing){
        if(getActivity() != null && getActivity() instanceof PulseActivity){
            PulseActivity activity = (PulseActivity) getActivity();
            if(activity.fragment != null && activity.fragment.myRefreshView != null){
                activity.fragment.myRefreshView.setRefreshing(refreshing);
            }
        }
    }

    protected boolean isRefreshing(){
        if(getActivity() != null && getActivity() instanceof PulseActivity){
            PulseActivity activity = (PulseActivity) getActivity();
            if(activity.fragment != null && activity.fragment.myRefreshView != null){
                return activity.fragment.myRefreshView.isRefreshing();
            }
        }
        return false;
    }

    protected void setExpand(){
        if(getActivity() != null && getActivity() instanceof MainPageActivity){
            ((MainPageActivity) getActivity()).expand = true;
        }
    }

    protected boolean isExpand(){
        if(getActivity() != null && getActivity() instanceof MainPageActivity){
            return ((MainPageActivity) getActivity()).expand;
        }
        return false;
    }
}
