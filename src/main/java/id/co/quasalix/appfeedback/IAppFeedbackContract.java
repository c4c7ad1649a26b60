/*
 * Splits the feedback screen into view and presenter roles. The presenter drives IAppFeedBackView
 * with list, email, progress, error and result callbacks, and the activity drives
 * IAppFeedBackPresenter from user actions. Sending runs submit, then the view's onPermissionCheck,
 * then doSubmit. It ends in an error callback, or in oSubmitLoading followed by oSubmitSuccess or
 * onSubmitFailed.
 */
package id.co.quasalix.appfeedback;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.productlist.cache.EmptyResultFeedback;

import java.util.List;

public interface IAppFeedbackContract {

    interface IAppFeedBackView extends IBaseView {
        void onListPopulated(List<AppFeedbackPresenter.FeedbackType> list);
        void onShowFeedBackTypeDialog(List<AppFeedbackPresenter.FeedbackType> list, int index);
        void onMemberInfoLoading();
        void onMemberInfoLoaded();
        void onMemberInfoLoadFailed(String errorMessage);
        void setEmail(String email);
        void setFeedbackText(String feedback);
        void onPermissionCheck();
        void onOrderIdError(int stringResId);
        void onFeedbackError(int stringResId);
        void oSubmitLoading();
        void oSubmitSuccess(EmptyResultFeedback result);
        void onSubmitFailed(String errorMessage);
    }

    interface IAppFeedBackPresenter extends IBasePresenter<IAppFeedBackView> {
        void performFeedBackTypeDialog(AppFeedbackPresenter.FeedbackType feedbackType);
        void loadMemberInfo();
        /**
         * The implementation stores the last argument as the device id.
         */
        void submit(AppFeedbackPresenter.FeedbackType feedbackType, String feedback, String orderId, String email, String advertisingId);
        void doSubmit();
    }

}
