/*
 * Inflates two project layouts with DataBindingUtil and checks the generated binding classes. The
 * returned ViewDataBinding casts to the layout's binding, and its fields are the same view objects
 * findViewById returns. Variables reach the views after executePendingBindings, and the bound
 * presenter handles clicks.
 */
package id.co.quasalix.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.BR;
import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.PresenterDialog;

/** The project's bindings made through DataBindingUtil: views found by tag and id, variables shown. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own activity and inflater.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void dialogTitleShowsItsVariablesAndCallsThePresenter() {
        FrameLayout parent = new FrameLayout(activity);
        // A placeholder child sits at index 0, so with attachToParent true the inflated root must
        // be appended at index 1.
        parent.addView(new View(activity));
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.view_dialog_title, parent, true);
        ViewDialogTitleBinding binding = (ViewDialogTitleBinding) inflated;
        assertSame(parent.getChildAt(1), binding.getRoot());
        assertSame(binding.getRoot().findViewById(R.id.tvTitle), binding.tvTitle);
        assertSame(binding.getRoot().findViewById(R.id.llClose), binding.llClose);

        binding.setTitle("Filter");
        // setVariable returns true for titleColor, a variable of this layout, and false for
        // product, which the layout does not declare.
        assertTrue(binding.setVariable(BR.titleColor, 0xff000000));
        assertFalse(binding.setVariable(BR.product, null));
        binding.executePendingBindings();
        assertEquals("Filter", binding.tvTitle.getText().toString());
        // 0xff000000 is opaque black, compared with the current text colour as an int.
        assertEquals(0xff000000, binding.tvTitle.getCurrentTextColor());
        View subTitle = ((ViewGroup) binding.tvTitle.getParent()).getChildAt(1);
        // With only the title set, the second child of the title's parent is GONE.
        assertEquals(View.GONE, subTitle.getVisibility());

        Dialog dialog = new Dialog(activity);
        dialog.show();
        // The presenter wraps the shown dialog, so clicking llClose after rebinding must dismiss
        // it.
        binding.setPresenter(new PresenterDialog(dialog));
        binding.executePendingBindings();
        binding.llClose.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void viewsFoundByIdAndRebindPostedToTheMainThread() {
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.dialog_instant_payment_success, null, false);
        DialogInstantPaymentSuccessBinding binding = (DialogInstantPaymentSuccessBinding) inflated;
        assertSame(binding.getRoot().findViewById(R.id.tvPrice), binding.tvPrice);
        assertSame(binding.getRoot().findViewById(R.id.tvOK), binding.tvOK);
        // Right after inflation the first bind is only scheduled. Running the main looper applies
        // it and clears the pending flag.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
