/*
 * Holds the feedback logic behind IAppFeedBackView: it builds the feedback type list, fills the
 * email from cached or fetched member info, and validates and sends feedback. submit stores the
 * form values in fields and handles the /info commands locally. Otherwise it asks the view for
 * onPermissionCheck, which calls back into doSubmit. doSubmit validates the stored fields, and
 * send posts them through AppFeedbackApi. Most entry points return early when no view is attached.
 */
package id.co.quasalix.appfeedback;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.gcm.GCMData;
import id.co.quasalix.login.MemberInfoApi;
import id.co.quasalix.productlist.cache.EmptyResultFeedback;
import id.co.quasalix.util.ConvertUtil;

import java.util.LinkedList;
import java.util.List;

public class AppFeedbackPresenter extends BasePresenter<IAppFeedbackContract.IAppFeedBackView>
        implements IAppFeedbackContract.IAppFeedBackPresenter {

    /**
     * One selectable feedback category. code is sent as the type parameter and compared against
     * ORD, name is shown in the chooser, and hint goes into the feedback box.
     */
    class FeedbackType {
        String code;
        String name;
        String hint;

        FeedbackType(String code, String name, String hint) {
            this.code = code;
            this.name = name;
            this.hint = hint;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Built by setFeedbackTypes, which must run before performFeedBackTypeDialog reads it.
     */
    private List<FeedbackType> list;
    private String email;

    /**
     * Form values captured by submit and read later by doSubmit and send.
     */
    private FeedbackType feedbackType;
    private String feedback;
    private String orderId;
    private String deviceId;

    AppFeedbackPresenter(IAppFeedbackContract.IAppFeedBackView view, Context context) {
        super(view, context);
    }

    public void setFeedbackTypes() {
        // Order matters: index 0 (ERR) becomes the default selection. Only ORD gets the
        // order-specific hint.
        list = new LinkedList<>();

        list.add(new FeedbackType("ERR", context.getString(R.string.app_error), context.getString(R.string.app_feedback_comment_hint)));
        list.add(new FeedbackType("FTR", context.getString(R.string.add_new_feature), context.getString(R.string.app_feedback_comment_hint)));
        list.add(new FeedbackType("ORD", context.getString(R.string.order_problem), context.getString(R.string.app_feedback_comment_order_hint)));

        view.onListPopulated(list);
    }

    @Override
    public void performFeedBackTypeDialog(FeedbackType feedbackType) {
        if (! isAttached()) {
            return;
        }

        // Falls back to 0 when no code matches. For example, a current type of FTR gives index 1.
        int index = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).code.equalsIgnoreCase(feedbackType.code)) {
                index = j;
                break;
            }
        }
        view.onShowFeedBackTypeDialog(list, index);
    }

    @Override
    public void loadMemberInfo() {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        // Uses cached member info when present. Otherwise it fetches it, which shows progress and
        // closes the screen on failure.
        if (memberInfo == null || memberInfo.memberInfo == null) {
            getMemberInfo();
        } else {
            if (! isAttached()) {
                return;
            }
            view.setEmail(ConvertUtil.toString(memberInfo.memberInfo.email));
        }
    }

    @Override
    public void submit(FeedbackType feedbackType, String feedback, String orderId, String email, String deviceId) {
        if (! isAttached()) {
            return;
        }

        // Stored before the command checks, so doSubmit can read them after the round trip through
        // the view.
        this.feedbackType = feedbackType;
        this.feedback = feedback;
        this.orderId = orderId;
        this.email = email;
        this.deviceId = deviceId;

        // Text equal to one of the /info commands, ignoring case, is not sent; the box is replaced
        // with diagnostic text instead. The replaced text no longer equals the command, so
        // pressing send again takes the normal path.
        if ("/info gcm".equalsIgnoreCase(feedback)) {
            // Used when no GCM key is stored. Otherwise the key is listed with the trimmed GCM
            // log, or "log is empty".
            String gcmKey = "GMC Key Not found";
            GCMData gcmData = AppData.getInstance(context).getGCMData();
            if ( gcmData != null && gcmData.gcmKey != null) {
                String log = AppData.getInstance(context).getGCMLog().trim();
                gcmKey = String.format("GCM Key: %s\n%s", gcmData.gcmKey, (log.length() == 0 ? "log is empty" : log));
            }
            feedback = "/info gcm" + "\n" + gcmKey;
            view.setFeedbackText(feedback);
        } else if ("/info api".equalsIgnoreCase(feedback)) {
            // Shows the stored API error log, or "log is empty" when it is blank after trimming.
            String log = AppData.getInstance(context).getErrorApiLog().trim();
            String gcmKey = String.format("%s", (log.length() == 0 ? "log is empty" : log));
            feedback = "/info api" + "\n" + gcmKey;
            view.setFeedbackText(feedback);
        } else if ("/info dev".equalsIgnoreCase(feedback)) {
            // Replaces the box with fixed team text.
            feedback = "Team\nAlex Sample";
            view.setFeedbackText(feedback);
        } else {
            // Normal feedback goes through the view, which calls doSubmit.
            view.onPermissionCheck();
        }
    }

    @Override
    public void doSubmit() {
        if (! isAttached()) {
            return;
        }

        // For order problems only the order id is checked, and it must be 12 to 30 characters
        // inclusive. For example, 11 characters gives the invalid error and an empty id gives the
        // empty error. The feedback text is not checked for this type.
        if ("ORD".equalsIgnoreCase(feedbackType.code)) {
            if (orderId.length() == 0) {
                view.onOrderIdError(R.string.feedback_app_error_order_id_empty);
            } else if (orderId.length() < 12 || orderId.length() > 30) {
                view.onOrderIdError(R.string.feedback_app_error_order_id_invalid);
            } else {
                send(orderId);
            }
        } else {
            // Other types need 50 to 1024 characters of trimmed feedback; 49 characters reports
            // the invalid error.
            if (feedback.length() == 0) {
                view.onFeedbackError(R.string.feedback_app_error_comment_empty);
            } else if (feedback.length() < 50 || feedback.length() > 1024) {
                view.onFeedbackError(R.string.feedback_app_error_comment_invalid);
            } else {
                send(null);
            }
        }
    }

    /**
     * Fetches member info with progress shown; a failure makes the view close the screen.
     */
    private void getMemberInfo() {
        if (! isAttached()) {
            return;
        }

        view.onMemberInfoLoading();
        MemberInfoApi api = new MemberInfoApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                view.onMemberInfoLoadFailed(errorMessage);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                view.onMemberInfoLoaded();

                // Reads the email from AppData rather than from the reply, falling back to an
                // empty string when no member info is stored.
                String email = "";
                MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
                if (memberInfo != null && memberInfo.memberInfo != null) {
                    email = ConvertUtil.toString(memberInfo.memberInfo.email);
                }
                view.setEmail(email);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // A live reply is handled the same way as a cached one.
                apiListenerOnCached(api);
            }
        });
        api.execute(true);
    }

    /**
     * orderId is non-null only for ORD, so only that type adds the orderId parameter.
     */
    private void send(String orderId) {
        if (! isAttached()) {
            return;
        }

        view.oSubmitLoading();

        AppFeedbackApi api = new AppFeedbackApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String s) {
                view.onSubmitFailed(s);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                // The parsed body arrives in json as the EmptyResultFeedback type that
                // AppFeedbackApi declares.
                EmptyResultFeedback result = (EmptyResultFeedback) apiResponse.json;
                view.oSubmitSuccess(result);
            }
        });
        api.addParam("deviceId", deviceId);
        api.addParam("email", email);
        api.addParam("type", feedbackType.code);
        api.addParam("content", feedback);
        api.addParam("from", "Android");
        if (orderId != null) {
            api.addParam("orderId", orderId);
        }
        api.execute();
    }

}
