package id.co.quasalix.gcm.notification;

import id.co.quasalix.baseview.BaseFragment;

/**
 * A tab of the notification centre. After drawing, a tab brings the unread counter of the tab bar
 * up to date through the hosting NotificationActivity.
 */
public abstract class BaseNotificationFragment extends BaseFragment {

    protected void setPromoCounter() {
        if (getActivity() instanceof NotificationActivity) ((NotificationActivity) getActivity()).setPromoCounter();
    }

    protected void setOrderCounter() {
        if (getActivity() instanceof NotificationActivity) ((NotificationActivity) getActivity()).setOrderCounter();
    }

    protected void setQNACounter() {
        if (getActivity() instanceof NotificationActivity) ((NotificationActivity) getActivity()).setQNACounter();
    }
}
