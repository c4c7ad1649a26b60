/*
 * Feedback form screen: the user picks a feedback type, writes a comment, gives an email and, for
 * order problems, an order id. Validation, the /info commands and sending live in
 * AppFeedbackPresenter, which reports back through the IAppFeedBackView callbacks implemented
 * here. The chosen FeedbackType is kept only as comboPopUp's tag. onListPopulated and the chooser
 * dialog set it, and sending or reopening the chooser reads it. Scroll callbacks keep the send
 * button's bottom margin in step with the toolbar.
 */
package id.co.quasalix.appfeedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.ComboPopUp;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.baseview.edittext.MyEditText;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.productlist.cache.EmptyResultFeedback;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.List;

public class AppFeedbackActivity extends PopupActivity implements IAppFeedbackContract.IAppFeedBackView {

    public static void open(Context context) {
        open(context, null);
    }

    /**
     * REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one. The
     * email extra is added only when one is given.
     */
    public static void open(Context context, String email) {
        Intent intent = new Intent(context, AppFeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (email != null) {
            intent.putExtra("email", email);
        }
        context.startActivity(intent);
    }

    /**
     * Views are bound in initLayout. The selected feedback type has no field of its own and lives
     * in comboPopUp's tag.
     */
    private View tvSend;
    private HCustomProgressbar hcpView;
    private EditText tvFeedback;
    private EditText tvEmail;
    private ComboPopUp comboPopUp;
    private TextView tvFeedbackError;
    private TextView tvOrderIdError;
    private TextView tvFeedbackLength;
    private View llOrderId;
    private MyEditText etOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLayout();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Passes this activity both as the view the presenter calls back and as its Context.
        return new AppFeedbackPresenter(this, this);
    }

    /**
     * Binds views and sets their first visibility, then asks the presenter for the type list and
     * the email. Those calls come last because their callbacks write into comboPopUp and tvEmail.
     */
    private void initLayout() {
        addContentView(R.layout.activity_app_feedback);

        setTitle(getString(R.string.app_feedback));

        MyScrollView myScrollView = findViewById(R.id.myScrollView);
        // Repositions the send button while scrolling, and when scrolling stops also lets the
        // toolbar settle.
        myScrollView.setListener(new MyScrollListener() {

            @Override
            public void scroll(int dx) {
                relayout();
            }

            @Override
            public void move(float alpha) {

            }

            @Override
            public void flingTop(int velocity) {
            }

            @Override
            public void idle() {
                relayout();
                animateToolbar();
            }
        });

        hcpView = findViewById(R.id.hcpView);
        // Starts hidden; it is shown only while member info loads or feedback is being sent.
        hcpView.hideAnimation();

        comboPopUp = findViewById(R.id.comboPopUp);
        comboPopUp.setOnClickListener(this);

        tvFeedbackError = findViewById(R.id.tvFeedbackError);
        tvFeedbackError.setVisibility(View.GONE);

        tvOrderIdError = findViewById(R.id.tvOrderIdError);
        tvOrderIdError.setVisibility(View.GONE);

        etOrderId = findViewById(R.id.etOrderId);
        llOrderId = findViewById(R.id.llOrderId);
        // The order id row stays hidden until the order-problem type (code ORD) is picked in the
        // chooser.
        llOrderId.setVisibility(View.GONE);

        tvFeedback = findViewById(R.id.tvFeedback);
        tvFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Marks send as selected once any character is typed. tvSend and tvFeedbackLength
                // are bound further down, but before any user edit can fire this.
                tvSend.setSelected(s.toString().length() > 0);
                tvFeedbackLength.setText(getString(R.string.remain_character, s.length()));
            }
        });
        tvFeedback.setHint(R.string.app_feedback_comment_hint);
        tvFeedbackLength = findViewById(R.id.tvFeedbackLength);
        // Shows the starting length, 0 for an empty box.
        tvFeedbackLength.setText(getString(R.string.remain_character, tvFeedback.getText().toString().length()));

        tvEmail = findViewById(R.id.tvEmail);

        tvSend = findViewById(R.id.tvSend);
        tvSend.setOnClickListener(this);

        // Runs relayout once after a short delay, so the button gets its margin without waiting
        // for a scroll.
        tvSend.postDelayed(this::relayout, 10);

        // Cast to reach methods outside the base presenter type, such as setFeedbackTypes.
        AppFeedbackPresenter presenter = (AppFeedbackPresenter) this.presenter;
        // Fills the chooser; the presenter's first type becomes the default.
        presenter.setFeedbackTypes();

        // Fills the email field, fetching member info from the server when none is cached.
        presenter.loadMemberInfo();
    }

    /**
     * Sets the send button's bottom margin to the toolbar's height plus its current Y, so the
     * button follows the toolbar as it moves. For example, a 56 px toolbar at Y -20 gives a 36 px
     * margin.
     */
    private void relayout() {
        int bottom = toolbarHeight + getToolbarY();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tvSend.getLayoutParams();
        lp.bottomMargin = bottom;
        tvSend.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.comboPopUp) {
            showFeedbackType();
        } else if (id == R.id.tvSend) {
            submit();
        }
    }

    /**
     * Clears old errors before the presenter validates again. The feedback text is trimmed, but
     * the order id and email are passed as typed. The advertising id is passed in the slot the
     * presenter stores as the device id.
     */
    private void submit() {
        tvOrderIdError.setVisibility(View.GONE);
        tvFeedbackError.setVisibility(View.GONE);

        String advertisingId = UserData.getAdvertisingId(this);

        AppFeedbackPresenter presenter = (AppFeedbackPresenter) this.presenter;
        presenter.submit((AppFeedbackPresenter.FeedbackType) comboPopUp.getTag(),
                tvFeedback.getText().toString().trim(),
                etOrderId.getText().toString(),
                tvEmail.getText().toString(),
                advertisingId);
    }

    private void hideKeyboard() {
        // Only hide the keyboard when a view has focus
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showFeedbackType() {
        // The tag holds the currently chosen type, so the presenter can preselect it in the
        // chooser.
        AppFeedbackPresenter.FeedbackType feedbackType = (AppFeedbackPresenter.FeedbackType) comboPopUp.getTag();
        AppFeedbackPresenter presenter = (AppFeedbackPresenter) this.presenter;
        presenter.performFeedBackTypeDialog(feedbackType);
    }

    @Override
    public void onListPopulated(List<AppFeedbackPresenter.FeedbackType> list) {
        // The first entry becomes the default selection, so the list must not be empty. comboPopUp
        // is looked up again if it is not bound yet.
        if (comboPopUp == null) {
            comboPopUp = findViewById(R.id.comboPopUp);
        }
        comboPopUp.setText(list.get(0).name);
        comboPopUp.setTag(list.get(0));
    }

    @Override
    public void onShowFeedBackTypeDialog(List<AppFeedbackPresenter.FeedbackType> list, int index) {
        // Lists all types with the current one highlighted. Picking one shows or hides the order
        // id row, focuses it for ORD, and updates the combo text, tag and feedback hint.
        FullScreenListDialog dialog = new FullScreenListDialog(this, R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object item, int itemPosition, RecyclerView.ViewHolder viewHolder) {
                AppFeedbackPresenter.FeedbackType feedbackType = (AppFeedbackPresenter.FeedbackType) item;

                // Only ORD needs an order id; picking any other type hides the row again.
                llOrderId.setVisibility("ORD".equalsIgnoreCase(feedbackType.code) ? View.VISIBLE : View.GONE);

                if ("ORD".equalsIgnoreCase(feedbackType.code)) {
                    etOrderId.getEditText().requestFocus();
                }

                comboPopUp.setText(feedbackType.name);
                comboPopUp.setTag(feedbackType);

                tvFeedback.setHint(feedbackType.hint);

                dialog.dismiss();
            }

            @Override
            public void onLast(int addItemCount) {
            }
        });
        dialog.setTitle("Feedback Type");
        dialog.setSelectedIndex(index);
        dialog.setList(list);
        dialog.show();
    }

    @Override
    public void onMemberInfoLoading() {
        hcpView.showAnimation();
    }

    @Override
    public void onMemberInfoLoaded() {
        hcpView.hideAnimation();
    }

    @Override
    public void onMemberInfoLoadFailed(String errorMessage) {
        // Closes the screen when member info cannot be loaded.
        finish();
    }

    @Override
    public void setEmail(String email) {
        tvEmail.setText(email);
    }

    @Override
    public void setFeedbackText(String text) {
        tvFeedback.setText(text);
    }

    @Override
    public void onPermissionCheck() {
        // The presenter calls this for ordinary feedback, and it goes straight on to validation
        // and sending with no further check here.
        AppFeedbackPresenter presenter = (AppFeedbackPresenter) this.presenter;
        presenter.doSubmit();
    }

    @Override
    public void onOrderIdError(int stringResId) {
        // Shows the order id message and hides the keyboard so the message can be seen.
        tvOrderIdError.setText(stringResId);
        tvOrderIdError.setVisibility(View.VISIBLE);
        tvOrderIdError.setSelected(true);
        hideKeyboard();
    }

    @Override
    public void onFeedbackError(int stringResId) {
        tvFeedbackError.setText(stringResId);
        tvFeedbackError.setVisibility(View.VISIBLE);
        // Marks the feedback box itself as selected rather than the error label.
        tvFeedback.setSelected(true);
        hideKeyboard();
    }

    @Override
    public void oSubmitLoading() {
        hcpView.showAnimation();
    }

    @Override
    public void oSubmitSuccess(EmptyResultFeedback result) {
        hcpView.hideAnimation();
        // Shows the server's message; confirming closes the screen.
        SimpleAlertDialog.show(this,
                getString(R.string.app_feedback),
                result.message,
                (dialog, which) -> {
                    finish();
                    dialog.dismiss();
                });
    }

    @Override
    public void onSubmitFailed(String errorMessage) {
        hcpView.hideAnimation();
        // The form stays filled, so the user can send again.
        SimpleAlertDialog.show(this, getString(R.string.app_feedback), errorMessage);
    }

    @Override
    protected String getAppIndexingTitle() {
        // No app indexing title or URL for this screen.
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String getName() {
        return "AppFeedback";
    }

}
