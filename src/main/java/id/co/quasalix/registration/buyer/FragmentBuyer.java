/*
 * Runs the buyer sign-up form: it pre-fills fields from social-login intent extras, checks each
 * field when it loses focus, and on submit runs the whole form through a chain of checks before
 * posting the new account. Submitting starts in registration(), which checks the name and email
 * locally, and continues through callbacks: banned-word check, duplicate check, server email
 * check, local password and phone checks, phone-in-use check, date and sex checks, then submit().
 * After the account is posted, a second duplicate check confirms it exists and login() signs in
 * before the success screen opens. The focus checks use their own calls that show an inline
 * progress bar instead of the full-screen hcpView overlay. The text fields, the phone number and
 * the birth date live in fields shared by both paths.
 */
package id.co.quasalix.registration.buyer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.MyDateEditView;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.baseview.MyPhoneView;
import id.co.quasalix.baseview.myradiobutton.MyGroupRadioButtonView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginQuasalixApi;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.registration.RegistrationActivity;
import id.co.quasalix.registration.RegistrationBaseFragment;
import id.co.quasalix.registration.buyer.api.EmailBannedApi;
import id.co.quasalix.registration.buyer.api.EmailDuplicatedApi;
import id.co.quasalix.registration.buyer.api.EmailValidationApi;
import id.co.quasalix.registration.buyer.api.PhoneCallback;
import id.co.quasalix.registration.buyer.api.PhoneNoValidationApi;
import id.co.quasalix.registration.buyer.api.RegistrationApi;
import id.co.quasalix.registration.buyer.success.RegistrationSuccessActivity;
import id.co.quasalix.sellerstore.FloatingImageView;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.WebViewActivity;

import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * One onClick handles both the social sign-up link and the register button, telling them apart by
 * view id.
 */
public class FragmentBuyer extends RegistrationBaseFragment implements View.OnClickListener {
    private MyEditTextView nameView;
    private MyEditTextView emailView;
    private MyPasswordView passwordView;
    private MyPasswordView confirmPasswordView;
    private MyDateEditView dateView;
    private MyGroupRadioButtonView radioGroupSex;
    private TextView tvRegistration;

    private HCustomProgressbar hcpView;
    private MyScrollView scrollView;
    private View tvFillFacebook;
    private FloatingImageView ivPhoto;

    /**
     * Set only in submit() just before the registration request goes out, and cleared in each of
     * its three callbacks; while it is true, registration() and submit() return at once so a
     * second tap cannot post twice.
     */
    private boolean processing;
    /**
     * Filled by the check methods as they read the views and later used by submit(), login() and
     * the success screen; phoneNumber is the 4-digit prefix joined to the suffix, for example
     * "0812" + "3456789" gives "08123456789".
     */
    private String name,email,password,phoneNumber;
    /**
     * Milliseconds from dateView.getTime(), where 0 means the date is not complete yet.
     */
    private long birthDateTime;
    /**
     * True when the birth date lies between the minimum-age and adult-age cutoffs, that is, old
     * enough to register but under the adult age; it is passed on to the success screen.
     */
    private boolean isSixTeenYearsOld;
    private MyPhoneView phoneNoView;
    /**
     * Social-login values read from the host activity's intent; snsType being non-empty is what
     * makes submit() send them with the registration.
     */
    private String snsImage;
    private String snsName;
    private String snsToken;
    private String snsType;
    private String snsId;

    /**
     * Wires every view of the form: it reads the social extras first, because the name and email
     * views use them for pre-filling, then attaches the per-field focus checks, the date watcher,
     * the disabled register button and the link handling of the terms text.
     */
    @Override
    protected void init(LayoutInflater inflater, final ViewGroup container) {
        scrollView = container.findViewById(R.id.scrollView);
        // Only the idle callback acts, so the toolbar animation runs when scrolling stops, not on
        // each scroll step.
        scrollView.setListener(new MyScrollListener() {
            @Override
            public void scroll(int y) {
            }

            @Override
            public void flingTop(int velocity) {
            }

            @Override
            public void idle() {
                animateToolbar();
            }

            @Override
            public void move(float dy) {
            }
        });

        // Starts as empty so the later length check has a value when there is no host activity; an
        // intent without the extra leaves it null, which the check also allows.
        String snsEmail = "";
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            snsName = intent.getStringExtra("name");
            snsEmail = intent.getStringExtra("email");
            snsImage = intent.getStringExtra("photo");
            snsType = intent.getStringExtra("sns");
            snsId = intent.getStringExtra("snsId");
            snsToken = intent.getStringExtra("snsToken");
        }

        View tvFacebook = container.findViewById(R.id.tvFacebook);
        tvFacebook.setOnClickListener(this);
        hcpView = container.findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        tvFillFacebook = container.findViewById(R.id.tvFillFacebook);
        tvFillFacebook.setVisibility(View.GONE);

        ivPhoto = (FloatingImageView) container.findViewById(R.id.ivPhoto);
        ivPhoto.setVisibility(View.GONE);
        // The photo view stays hidden unless the social login supplied a non-empty image URL.
        if(snsImage!=null && snsImage.length()>0) {
            ivPhoto.setVisibility(View.VISIBLE);
            GlideImageView.loadImageUrl(getContext(), snsImage, 0, ivPhoto);
        }


        nameView = container.findViewById(R.id.nameView);
        nameView.setHint("Nama");
        nameView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkFieldName();
                }
            }
        });
        // A social name is put in and locked so it cannot be edited; either a name or an email
        // from a social login hides the social sign-up link and the optional label and shows the
        // pre-filled notice instead.
        if(snsName!=null && snsName.length()>0) {
            nameView.setShowClearButton(false);
            nameView.setText(snsName);
            nameView.setEditEnabled(false);
            tvFillFacebook.setVisibility(View.VISIBLE);
            tvFacebook.setVisibility(View.GONE);
            container.findViewById(R.id.llOptionalLabel).setVisibility(View.GONE);
        }

        emailView = container.findViewById(R.id.emailView);
        emailView.setHint("Email");
        // On blur the local format check runs first, and only a well-formed address goes on to the
        // server chain: banned words, then duplicate, then server validity.
        emailView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if(checkFieldEmail()){
                        checkFieldEmailBanned();
                    }
                }
            }
        });
        if(snsEmail!=null && snsEmail.length()>0) {
            emailView.setText(snsEmail);
            tvFillFacebook.setVisibility(View.VISIBLE);
            tvFacebook.setVisibility(View.GONE);
            container.findViewById(R.id.llOptionalLabel).setVisibility(View.GONE);
        }

        passwordView = container.findViewById(R.id.passwordView);
        passwordView.setHint("Password");
        // On blur the length check runs first and stores the text in password; the letter, digit,
        // space and same-as-email rules run only after it passes.
        passwordView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if(checkFieldPassword()){
                        Pattern letter = Pattern.compile("[a-zA-Z]");
                        Pattern digit = Pattern.compile("[0-9]");

                        boolean hasLetter = letter.matcher(password).find();
                        boolean hasDigit = digit.matcher(password).find();

                        // A password must contain at least one ASCII letter and one digit and no
                        // space, so "abcdef" and "abc 123" both fail; this branch returns early,
                        // so it sets the eye icon itself before leaving.
                        if (password.contains(" ") || !(hasLetter && hasDigit)) {
                            passwordView.setError("Password harus menggunakan kombinasi huruf dan angka tanpa spasi.");
                            passwordView.setEyeVisibility(hasFocus);
                            return;
                        }else if(password.equals(email)){

                            passwordView.setError("Tidak bisa menggunakan huruf dan angka yang sama dengan alamat email");
                        }
                    }
                }
                // Reached when the field gains focus, when a check passes, or after the
                // same-as-email error, so the eye toggle shows only while the field has focus.
                passwordView.setEyeVisibility(hasFocus);
            }
        });

        confirmPasswordView =  container.findViewById(R.id.confirmPassword);
        confirmPasswordView.setHint("Konfirmasi Password");
        confirmPasswordView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Compares with the password field, which holds whatever the last password
                    // check read, so the result depends on the password field having been checked
                    // before.
                    checkFieldConfirmPassword();
                }
                confirmPasswordView.setEyeVisibility(hasFocus);
            }
        });

        phoneNoView = container.findViewById(R.id.phoneNoView);
        // Focus on the prefix and on the suffix run the same phone check when either loses focus;
        // only the prefix also resets the hint when it gains focus.
        phoneNoView.setPrefixFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkFieldPhone();
                } else {
                    phoneNoView.setHint("Nomor Ponsel");
                }
            }
        });
        phoneNoView.setSuffixFocusListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkFieldPhone();
                }
            }
        });

        dateView = container.findViewById(R.id.dateView);
        dateView.setHint("Tanggal Lahir");
        dateView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks the age on every edit, so typing a full date can enable or disable the
                // register button straight away.
                checkFieldDate();
            }
        });

        radioGroupSex = container.findViewById(R.id.radioGroupSex);
        // Posted so the call runs on a later pass of the UI thread's message loop, after the radio
        // group view has been set up.
        radioGroupSex.post(new Runnable() {
            @Override
            public void run() {
                radioGroupSex.setChecked(false, 0);
            }
        });

        tvRegistration = container.findViewById(R.id.tvRegistration);
        // The register button starts disabled; only a date accepted by checkFieldDate enables it.
        checkReadySubmit(false);

        // The terms text is a format string from resources with the secure domain inserted, then
        // turned into spans by Html.fromHtml so its anchors become URLSpan objects.
        String termCondition = String.format(Locale.getDefault(), getString(R.string.bottom_text_fragment_buyer), APIResManager.SECURE_API_QUASALIX_DOMAIN);

        TextView termView = container.findViewById(R.id.tvTermCondition);
        termView.setText(Html.fromHtml(termCondition));
        // Links in the terms text are opened in the in-app web view
        termView.setMovementMethod(new MovementMethod() {
            @Override
            public void initialize(TextView widget, Spannable text) {
            }

            @Override
            public boolean onKeyDown(TextView widget, Spannable text, int keyCode, KeyEvent event) {
                return false;
            }

            @Override
            public boolean onKeyUp(TextView widget, Spannable text, int keyCode, KeyEvent event) {
                return false;
            }

            @Override
            public boolean onKeyOther(TextView view, Spannable text, KeyEvent event) {
                return false;
            }

            @Override
            public void onTakeFocus(TextView widget, Spannable text, int direction) {
            }

            @Override
            public boolean onTrackballEvent(TextView widget, Spannable text, MotionEvent event) {
                return false;
            }

            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                int action = event.getAction();

                // Only press and release are handled; moves and cancels fall through and return
                // false.
                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // The touch point is turned into text coordinates by removing the padding and
                    // adding the scroll offset, then into a line and a character offset, so the
                    // span lookup finds the link actually under the finger.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // Only spans that cover the touched character count; the cast below expects
                    // every clickable span here to be a URLSpan, as Html.fromHtml produces for
                    // anchors.
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    if (link.length != 0) {
                        // Pressing only selects the link text as visual feedback; releasing over
                        // it opens the URL and clears that selection.
                        if (action == MotionEvent.ACTION_UP) {
                            WebViewActivity.open(getContext(), ((URLSpan)link[0]).getURL());
                            Selection.removeSelection(buffer);
                        } else if (action == MotionEvent.ACTION_DOWN) {
                            Selection.setSelection(buffer,
                                    buffer.getSpanStart(link[0]),
                                    buffer.getSpanEnd(link[0]));
                        }
                        // Returning true consumes the event, so the TextView does not run its own
                        // click handling on a link.
                        return true;
                    } else {
                        Selection.removeSelection(buffer);
                    }
                }
                return false;
            }

            @Override
            public boolean canSelectArbitrarily() {
                return false;
            }

            @Override
            public boolean onGenericMotionEvent(TextView widget, Spannable text, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Same name rules as registration() but without moving focus or scrolling: the trimmed name
     * must be at least 3 characters, so "  Al " fails as 2.
     */
    private void checkFieldName() {
        nameView.setError("");

        name = nameView.getText().trim();
        if (name.length() <= 0) {
            nameView.setError("Mohon masukkan nama Anda");
        }else if(name.length() < 3){
            nameView.setError("Mohon masukkan nama minimal 3 karakter");
        }

    }

    /**
     * Returns whether the trimmed email is non-empty and matches the platform EMAIL_ADDRESS
     * pattern; the caller uses the result to decide whether to start the server checks.
     */
    private boolean checkFieldEmail() {
        emailView.setError("");

        email = emailView.getText().trim();
        if (email.length() <= 0) {
            emailView.setError("Mohon masukkan email Anda");
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailView.setError("Maaf, alamat email yang anda masukkan tidak valid. Mohon masukkan alamat email yang lain");
            return false;
        }

        return true;
    }

    /**
     * Length is counted without trimming, so spaces count toward the 6 to 15 range; only the
     * length is checked here, and the caller applies the remaining rules.
     */
    private boolean checkFieldPassword() {
        passwordView.setError("");

        password = passwordView.getText();
        if (password.length() <= 0) {
            passwordView.setError("Silahkan masukkan password");
            return false;
        } else if (password.length() < 6 || password.length() > 15) {
            passwordView.setError("Anda harus memasukkan 6~15 karakter tanpa spasi dan kombinasi huruf dan angka");
            return false;
        }


        return true;
    }

    private void checkFieldConfirmPassword() {
        confirmPasswordView.setError("");

        if (confirmPasswordView.getText().trim().length() <= 0) {
            confirmPasswordView.setError("Silahkan masukkan password");
        } else if (!confirmPasswordView.getText().trim().equals(password)) {
            confirmPasswordView.setError("Pengulangan (konfirmasi) password tidak sesuai");
        }

    }

    /**
     * The checks run in a fixed order and stop at the first failure: both parts empty, prefix not
     * exactly 4 characters starting with "08", suffix empty, suffix 5 or fewer characters, suffix
     * over 9 characters.
     */
    private void checkFieldPhone() {
        phoneNoView.setError("");

        String prefix = phoneNoView.getPrefix().trim();
        String suffix = phoneNoView.getSuffix().trim();

        if (prefix.length() == 0 && suffix.length() == 0) {
            phoneNoView.setError("Mohon masukkan nomor ponsel Anda");
            return;
        } else if (prefix.length() != 4 || !prefix.startsWith("08")) {
            phoneNoView.setError("Mohon masukkan 4 digit pertama nomor ponsel (08XX)");
            return;
        } else if (suffix.length() == 0) {
            phoneNoView.setError("Mohon masukkan bagian belakang nomor ponsel");
            return;
        } else if (suffix.length() <= 5) {
            phoneNoView.setError("Bagian belakang nomor ponsel harus lebih dari 5 karakter");
            return;
        } else if (suffix.length() > 9) {
            phoneNoView.setError("Bagian belakang nomor ponsel tidak boleh lebih dari 9 karakter");
            return;
        } else {
            // Only a number that passed every local check is stored and sent to the server to see
            // whether it is already in use.
            phoneNumber = prefix + suffix;
            checkPhoneNoExistforField(phoneNumber);
        }

    }

    /**
     * The minor flag is cleared first, so a date that fails a check never leaves a stale true
     * behind.
     */
    private void checkFieldDate(){
        isSixTeenYearsOld = false;

        dateView.setError("");

        birthDateTime = dateView.getTime();
        if (birthDateTime == 0) {
            dateView.setError("Mohon isi tanggal lahir dengan lengkap");
            return;
        }

        // Age limits come from the cached preload data, with 13 and 17 used when no preload is
        // cached.
        Preload preload = AppData.getInstance(getContext()).getPreload();
        int minAge = preload == null ? 13 : preload.getRegMinAge();
        int adultAge = preload == null ? 17 : preload.getAdultAge();

        birthDateTime = dateView.getTime();

        // Each cutoff is the current moment with only the year moved back, so with the defaults a
        // birth date after today-minus-13-years is too young and one after today-minus-17-years
        // counts as a minor.
        Calendar adultCal = Calendar.getInstance();
        adultCal.set(Calendar.YEAR, adultCal.get(Calendar.YEAR) - adultAge);
        Calendar minCal = Calendar.getInstance();
        minCal.set(Calendar.YEAR, minCal.get(Calendar.YEAR) - minAge);

        // With the defaults, someone aged 15 is born after the 17-year cutoff and before the
        // 13-year cutoff, so the flag is true; someone aged 20 is born before both cutoffs, so it
        // is false.
        isSixTeenYearsOld = birthDateTime > adultCal.getTimeInMillis() && birthDateTime < minCal.getTimeInMillis();
        // Too young is an error that disables submit, while a minor only gets a warning and still
        // enables it.
        if (birthDateTime > minCal.getTimeInMillis()) {
            dateView.setError(String.format(Locale.getDefault(), "Minimal usia %d tahun", minAge));
            checkReadySubmit(false);
            return;
        }else if(isSixTeenYearsOld){
            dateView.setWarning("Anda akan terdaftar sebagai pengguna dibawah umur");
            isSixTeenYearsOld = true;
        }

        checkReadySubmit(true);
    }

    /**
     * The registration button starts disabled and gets its click listener only here. It is enabled
     * only after checkFieldDate accepts a date, and disabled again when it rejects a date below the
     * minimum age. Every field is rechecked in registration() on click.
     */
    private void checkReadySubmit(boolean readySubmit) {
        if (readySubmit) {
            tvRegistration.setSelected(true);
            tvRegistration.setEnabled(true);
            tvRegistration.setOnClickListener(this);
        } else {
            tvRegistration.setSelected(false);
            tvRegistration.setEnabled(false);
        }
    }

    /**
     * Start of the submit chain behind the register button; each failure sets the field's error,
     * focuses the field and scrolls it to the top, and a success moves on asynchronously through
     * checkEmailBanned().
     */
    private void registration() {
        if (processing) {
            return;
        }

        nameView.setError("");
        name = nameView.getText().trim();
        if (name.length() <= 0) {
            nameView.setError("Mohon masukkan nama Anda");
            nameView.requestFocus();
            scrollView.scrollTo(0, nameView.getTop());
            return;
        }else if(name.length() < 3){
            nameView.setError("Mohon masukkan nama minimal 3 karakter");
            nameView.requestFocus();
            scrollView.scrollTo(0, nameView.getTop());
            return;
        }

        emailView.setError("");
        email = emailView.getText().trim();
        if (email.length() <= 0) {
            emailView.setError("Mohon masukkan email Anda");
            emailView.requestFocus();
            scrollView.scrollTo(0, emailView.getTop());
            return;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailView.setError("Maaf, alamat email yang anda masukkan tidak valid. Silahkan masukkan alamat email yang lain.");
            emailView.requestFocus();
            scrollView.scrollTo(0, emailView.getTop());
            return;
        }

        int length = email.length() - ".co.id".length() - 3;
        if (length >= 0) {
            String emailDomain = email.substring(length, email.length());
            if ("@xl.co.id".equalsIgnoreCase(emailDomain)) {
                emailView.setError("Tidak dapat menggunakan email dengan domain @XL.co.id");
                emailView.requestFocus();
                scrollView.scrollTo(0, emailView.getTop());
                return;
            }
        }

        // From here the chain continues only inside API callbacks, so nothing after this call can
        // depend on its outcome.
        checkEmailBanned();
    }

    /**
     * Focus-time version of the banned-word check; it uses the email view's inline spinner and
     * does not move focus, so leaving the field never jumps the scroll position.
     */
    private void checkFieldEmailBanned() {
        emailView.setError("");
        emailView.setProgressBar(View.VISIBLE);

        EmailBannedApi api = new EmailBannedApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                emailView.setProgressBar(View.GONE);
                if (isAdded()) {
                    SimpleAlertDialog.show(getContext(), getString(R.string.registration), message);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                emailView.setProgressBar(View.GONE);

                String res = ConvertUtil.toString(response.json);
                // The server's answer is read as text, and anything other than "0" is taken as a
                // banned word in the address.
                if(!"0".equalsIgnoreCase(res)) {
                    emailView.setError("Maaf, alamat email yang Anda isi menggunakan kata yang dilarang : " + email);
                }else{
                    checkFieldEmailExist(true);
                }
            }
        });
        api.addParam("content", email, false);
        api.addParam("gubunCode", "05,01");
        api.execute();
    }

    /**
     * When isvalidation is true, a "Y" (already registered) becomes an inline error and any other
     * answer moves on to the server validity check; when false, "Y" opens the success screen and
     * anything else shows the generic API error.
     */
    private void checkFieldEmailExist(final boolean isvalidation) {
        emailView.setError("");
        emailView.setProgressBar(View.VISIBLE);

        EmailDuplicatedApi api = new EmailDuplicatedApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                emailView.setProgressBar(View.GONE);

                if (isAdded()) {
                    SimpleAlertDialog.show(getContext(), getString(R.string.registration), message);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                emailView.setProgressBar(View.GONE);
                String res = ConvertUtil.toString(response.json);
                if ("Y".equalsIgnoreCase(res)) {
                    if (!isvalidation) {
                        RegistrationSuccessActivity.open(getContext(),email,password,phoneNumber,isSixTeenYearsOld,loginReferrer);
                        finish();
                    } else {
                        emailView.setError("Email sudah terdaftar, mohon masukan email lainnya. atau, Lupa password?");
                    }
                } else {
                    if (!isvalidation) {
                        SimpleAlertDialog.show(getContext(), getString(R.string.registration), getString(R.string.error_api));
                    } else {
                        checkValidFieldEmail();
                    }
                }
            }
        });
        api.addParam("memID", email, false);
        api.execute();
    }

    /**
     * Last step of the focus-time email chain; any answer other than "Y" marks the address as
     * invalid, and a pass shows nothing.
     */
    private void checkValidFieldEmail() {
        emailView.setError("");
        emailView.setProgressBar(View.VISIBLE);

        EmailValidationApi api = new EmailValidationApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                emailView.setProgressBar(View.GONE);

                if (isAdded()) {
                    SimpleAlertDialog.show(getContext(), getString(R.string.registration), message);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                emailView.setProgressBar(View.GONE);

                String res = ConvertUtil.toString(response.json);
                if (!"Y".equalsIgnoreCase(res)) {
                    emailView.setError("Maaf, alamat email yang anda masukkan tidak valid. Silahkan masukkan alamat email yang lain.");
                }
            }
        });
        api.addParam("memID", email, false);
        api.execute();
    }

    /**
     * Submit-time banned-word check: it shows the full-screen overlay while waiting and, on
     * success, continues to checkEmailExist(true).
     */
    private void checkEmailBanned() {
        emailView.setError("");
        hcpView.showAnimation();

        EmailBannedApi api = new EmailBannedApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                hcpView.hideAnimation();

                if (isAdded()) {
                    SimpleAlertDialog.show(getContext(), getString(R.string.registration), message);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                hcpView.hideAnimation();

                String res = ConvertUtil.toString(response.json);
                // Same "0" rule as the focus check; on failure the email field is focused and
                // scrolled into view, which ends the chain.
                if(!"0".equalsIgnoreCase(res)) {
                    emailView.setError("Maaf, alamat email yang Anda isi menggunakan kata yang dilarang : " + email);
                    emailView.requestFocus();
                    scrollView.scrollTo(0, emailView.getTop());
                }else{
                    checkEmailExist(true);
                }
            }
        });
        api.addParam("content", email, false);
        api.addParam("gubunCode", "05,01");
        api.execute();
    }

    /**
     * Used twice in the submit path: with true before registering, where "Y" means the email is
     * taken, and with false after registering, where "Y" confirms the new account exists and leads
     * to login().
     */
    private void checkEmailExist(final boolean isvalidation) {
        emailView.setError("");
        hcpView.showAnimation();

        EmailDuplicatedApi api = new EmailDuplicatedApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                hcpView.hideAnimation();

                if (isAdded()) {
                    SimpleAlertDialog.show(getContext(), getString(R.string.registration), message);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                hcpView.hideAnimation();
                String res = ConvertUtil.toString(response.json);
                if ("Y".equalsIgnoreCase(res)) {
                    if (!isvalidation) {
                        // The login starts 800 ms after the account is confirmed rather than at
                        // once; posting on hcpView runs it on the UI thread.
                        hcpView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                login();
                            }
                        }, 800);
                    } else {
                        emailView.setError("Email sudah terdaftar, mohon masukan email lainnya. atau, Lupa password?");
                        emailView.requestFocus();
                        scrollView.scrollTo(0, emailView.getTop());
                    }
                } else {
                    // After a registration, any answer other than "Y" means the new account could
                    // not be confirmed, so the generic API error is shown and no login is tried.
                    if (!isvalidation) {
                        SimpleAlertDialog.show(getContext(), getString(R.string.registration), getString(R.string.error_api));
                    } else {
                        checkValidEmail();
                    }
                }
            }
        });
        api.addParam("memID", email, false);
        api.execute();
    }

    /**
     * Signs in with the email and password that were just registered. Both the error path and a
     * zero error code open the success screen and finish this screen; a non-zero code shows the
     * already-registered dialog and opens the main page.
     */
    private void login() {
        LoginQuasalixApi api = new LoginQuasalixApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // A failed login still counts the registration as done, so the success screen
                // opens anyway.
                RegistrationSuccessActivity.open(getContext(),email,password,phoneNumber,isSixTeenYearsOld,loginReferrer);
                finish();
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {

                String res = ConvertUtil.toString(apiResponse.json);

                // The response is a page whose redirect target carries the login error code
                String find = "location.replace('";
                int s = res.indexOf(find);
                if (s >= 0) {
                    // The text between the marker and the next "')" is taken as the redirect
                    // target and percent-decoded when non-empty. A decoding failure is swallowed
                    // and the undecoded text is parsed instead.
                    int e = res.indexOf("')", s);
                    if (e >= 0) {
                        s += find.length();
                        res = res.substring(s, e);
                        if(res.length()>0){
                            try {
                                res = URLDecoder.decode(res,"UTF-8");
                            }catch (Exception err){}
                        }
                        // The query parameter is read from the decoded target, for example
                        // "…?errorCode=3" gives "3"; a value that converts to 0 leads to the
                        // success branch.
                        Uri uri = Uri.parse(res);
                        String errorCode = uri.getQueryParameter("errorCode");
                        if(ConvertUtil.toInt(errorCode)!=0){
                            // The dialog's button opens the main page; this fragment is not
                            // finished on this path.
                            SimpleAlertDialog.show(getContext(), "", "Mohon maaf, Anda sudah pernah mendaftar sebelumnya",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MainPageActivity.open(getContext());
                                    }
                                });
                        }
                        else{

                            // Falls back to the activity when the fragment has no context; if
                            // neither exists, the success screen is not opened and the screen
                            // stays as it is.
                            Context context = getContext();
                            if (context == null) {
                                context = getActivity();
                            }
                            if (context == null) {
                                return;
                            }

                            RegistrationSuccessActivity.open(context,email,password,phoneNumber,isSixTeenYearsOld,loginReferrer);
                            finish();
                        }
                        // Once a redirect is parsed, the callback ends here; a response without
                        // both markers does nothing, leaving the user on this screen with no
                        // dialog.
                        return;
                    }
                }
            }
        });

        // The empty return URL is passed as the login's redirect setting.
        api.setEmail(email);
        api.setPassword(password);
        api.setReturnUrl("");
        api.execute();
    }

    /**
     * Submit-time server validity check; only a "Y" moves on to validation(), which runs the local
     * password and phone checks.
     */
    private void checkValidEmail() {
        emailView.setError("");
        hcpView.showAnimation();

        EmailValidationApi api = new EmailValidationApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                hcpView.hideAnimation();

                if (isAdded()) {
                    SimpleAlertDialog.show(getContext(), getString(R.string.registration), message);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                hcpView.hideAnimation();
                String res = ConvertUtil.toString(response.json);
                if (!"Y".equalsIgnoreCase(res)) {
                    emailView.setError("Maaf, alamat email yang anda masukkan tidak valid. Silahkan masukkan alamat email yang lain.");
                    emailView.requestFocus();
                    scrollView.scrollTo(0, emailView.getTop());
                } else {
                    validation();
                }
            }
        });
        api.addParam("memID", email, false);
        api.execute();
    }

    /**
     * Local checks that come after the email's server checks; they stop at the first failing field
     * and, if all pass, start the phone-in-use request.
     */
    private void validation() {
        passwordView.setError("");

        password = passwordView.getText();
        if (password.length() <= 0) {
            passwordView.setError("Silahkan masukkan password");
            passwordView.requestFocus();
            scrollView.scrollTo(0, passwordView.getTop());
            return;
        } else if (password.length() < 6 || password.length() > 15) {
            passwordView.setError("Anda harus memasukkan 6~15 karakter tanpa spasi");
            passwordView.requestFocus();
            scrollView.scrollTo(0, passwordView.getTop());
            return;
        }

        // These rules match the password focus listener: at least one ASCII letter and one digit
        // and no space, and not equal to the email.
        Pattern letter = Pattern.compile("[a-zA-Z]");
        Pattern digit = Pattern.compile("[0-9]");
        boolean hasLetter = letter.matcher(password).find();
        boolean hasDigit = digit.matcher(password).find();
        if (password.contains(" ") || !(hasLetter && hasDigit)) {
            passwordView.setError("Password harus menggunakan kombinasi huruf dan angka tanpa spasi.");
            passwordView.requestFocus();
            scrollView.scrollTo(0, passwordView.getTop());
            return;
        }else if(password.equals(email)){
            passwordView.setError("Tidak bisa menggunakan huruf dan angka yang sama dengan alamat email");
            passwordView.requestFocus();
            scrollView.scrollTo(0, passwordView.getTop());
            return;
        }

        confirmPasswordView.setError("");
        // Unlike the focus check, an empty confirmation is not given its own message here; it
        // simply fails the equality test.
        if (!confirmPasswordView.getText().trim().equals(password)) {
            confirmPasswordView.setError("Pengulangan (konfirmasi) password tidak sesuai");
            confirmPasswordView.requestFocus();
            scrollView.scrollTo(0, confirmPasswordView.getTop());
            return;
        }

        phoneNoView.setError("");

        String prefix = phoneNoView.getPrefix().trim();
        // Same limits as checkFieldPhone(): a 4-character prefix starting with "08" and a 6 to 9
        // character suffix.
        if (prefix.length() != 4 || !prefix.startsWith("08")) {
            phoneNoView.setError("Mohon masukkan 4 digit pertama nomor ponsel (08XX)");
            phoneNoView.requestFocus();
            scrollView.scrollTo(0, phoneNoView.getTop());
            return;
        }

        String suffix = phoneNoView.getSuffix().trim();

        if (suffix.length() == 0) {
            phoneNoView.setError("Mohon masukkan bagian belakang nomor ponsel");
            phoneNoView.requestFocus();
            scrollView.scrollTo(0, phoneNoView.getTop());
            return;
        } else if (suffix.length() <= 5) {
            phoneNoView.setError("Bagian belakang nomor ponsel harus lebih dari 5 karakter");
            phoneNoView.requestFocus();
            scrollView.scrollTo(0, phoneNoView.getTop());
            return;
        } else if (suffix.length() > 9) {
            phoneNoView.setError("Bagian belakang nomor ponsel tidak boleh lebih dari 9 karakter");
            phoneNoView.requestFocus();
            scrollView.scrollTo(0, phoneNoView.getTop());
            return;
        } else {
            // phoneNumber is rebuilt here because submit() splits it at index 4 to recover the two
            // parts it sends.
            phoneNumber = prefix + suffix;
            checkPhoneNoExist(phoneNumber);
        }

    }

    /**
     * Focus-time phone check: it only reports a number that is in use, with no further step when
     * the number is free.
     */
    private void checkPhoneNoExistforField(final String phone) {
        phoneNoView.setProgressBar(View.VISIBLE);

        PhoneNoValidationApi api = new PhoneNoValidationApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                phoneNoView.setProgressBar(View.GONE);

                if (isAdded()) {
                    SimpleAlertDialog.show(getContext(), getString(R.string.registration), message);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                phoneNoView.setProgressBar(View.GONE);

                PhoneCallback res = (PhoneCallback) response.json;
                // The response body is cast to PhoneCallback, and only a result of "N"
                // (case-insensitive) is accepted; any other value, including an empty one, is
                // treated as a number already in use.
                if (!"N".equalsIgnoreCase(res.result)) {
                    phoneNoView.setError("Nomor ponsel yang Anda masukan sudah digunakan / sudah terverifikasi, Mohon masukan nomor ponsel lainnya");
                    phoneNoView.requestFocus();
                    scrollView.scrollTo(0, phoneNoView.getTop());
                }
            }
        });
        api.addParam("prtblTlphnNO", phone);
        api.execute();
    }

    /**
     * Submit-time phone check; a free number continues to validation1(), any other result stops
     * the chain at the phone field.
     */
    private void checkPhoneNoExist(final String phone) {
        hcpView.showAnimation();

        PhoneNoValidationApi api = new PhoneNoValidationApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                hcpView.hideAnimation();

                if (isAdded()) {
                    SimpleAlertDialog.show(getContext(), getString(R.string.registration), message);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                hcpView.hideAnimation();

                PhoneCallback res = (PhoneCallback) response.json;
                if (!"N".equalsIgnoreCase(res.result)) {
                    phoneNoView.setError("Nomor ponsel yang Anda masukan sudah digunakan / sudah terverifikasi, Mohon masukan nomor ponsel lainnya");
                    phoneNoView.requestFocus();
                    scrollView.scrollTo(0, phoneNoView.getTop());
                } else {
                    validation1();
                }
            }
        });
        api.addParam("prtblTlphnNO", phone);
        api.execute();
    }

    /**
     * Last local checks before posting: the birth date must be complete and a sex must be chosen.
     * The minimum-age rule is not rechecked here; the register button is only enabled while
     * checkFieldDate accepts the date.
     */
    private void validation1() {
        birthDateTime = dateView.getTime();
        if (birthDateTime == 0) {
            dateView.setError("Mohon isi tanggal lahir dengan lengkap");
            scrollView.scrollTo(0, dateView.getTop());
            return;
        }

        // getChecked() gives -1 when no option is chosen; the chain stops at this dialog until the
        // user chooses one and taps register again.
        if (radioGroupSex.getChecked() == -1) {
            SimpleAlertDialog.show(getContext(), getString(R.string.registration), "Mohon pilih jenis kelamin Anda");
        } else {
            submit();
        }
    }

    /**
     * Builds and sends the registration request; the overlay stays up and processing stays true
     * until one of the three callbacks clears them.
     */
    private void submit() {
        if (processing) {
            return;
        }
        // phoneNumber always has a 4-character prefix when it was built by validation(), so this
        // split gives back exactly the prefix and suffix the user typed.
        String prefix = phoneNumber.substring(0, 4);
        String suffix = phoneNumber.substring(4);

        if (prefix.length() <= 0) {
            SimpleAlertDialog.show(getContext(), getString(R.string.registration), "Mohon masukkan nomor ponsel Anda");
            return;
        }

        if (suffix.length() <= 0) {
            SimpleAlertDialog.show(getContext(), getString(R.string.registration), "Mohon masukkan nomor ponsel Anda");
            return;
        }

        hcpView.showAnimation();

        // Set only after the local checks pass, so a dialog raised above does not block a later
        // retry.
        processing = true;

        Preload preload = AppData.getInstance(getContext()).getPreload();
        int adultAge = preload == null ? 17 : preload.getAdultAge();
        Calendar calendar = Calendar.getInstance();
        // Adult status counts whole 365-day years with no leap days; with adultAge 17 the
        // threshold is 17 × 31,536,000,000 = 536,112,000,000 ms. The long cast matters because
        // 31,536,000,000 does not fit in an int.
        boolean adultCrtf = (calendar.getTimeInMillis() - birthDateTime) >= adultAge * ((long) 365 * 24 * 60 * 60 * 1000);

        RegistrationApi api = new RegistrationApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                hcpView.hideAnimation();
                processing = false;
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                hcpView.hideAnimation();
                processing = false;
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                hcpView.hideAnimation();
                processing = false;

                // Registration success is not read from this response; the follow-up duplicate
                // check decides whether to log in.
                checkEmailExist(false);
            }
        });

        // The same Calendar is reused to split the birth date into day, month and year for the
        // request.
        calendar.setTimeInMillis(birthDateTime);
        // Choice 0 is sent as "M" and any other checked choice as "F".
        String sex = radioGroupSex.getChecked() == 0 ? "M":"F";

        api.addParam("adltCrtfYN", adultCrtf ? "Y":"N");
        api.addParam("birthDay", Integer.toString(calendar.get(Calendar.DATE)));
        api.addParam("referralCode", "");
        api.addParam("xlPostPaid", "false");
        api.addParam("smsRcvYN", "Y");
        api.addParam("agreementAll", "Y");

        api.addParam("accessToken","");

        // The social keys are added as empty defaults here; for a social sign-up the block below
        // adds snsName, snsImage and accessToken again with the social values.
        api.addParam("snsName","");
        api.addParam("snsImage","");
        api.addParam("fbId","");
        api.addParam("emailRcvYN","Y");
        api.addParam("method", "registMember");
        api.addParam("memID", email);
        api.addParam("memScrtNO", password);
        api.addParam("confirm_password", password);
        api.addParam("day", Integer.toString(calendar.get(Calendar.DATE)));
        // Calendar.MONTH is zero-based, so a March birthday is sent as 2.
        api.addParam("month", Integer.toString(calendar.get(Calendar.MONTH)));
        api.addParam("year", Integer.toString(calendar.get(Calendar.YEAR)));
        api.addParam("memPrtblTlphnNO1", prefix);
        api.addParam("memPrtblTlphnNO2", suffix);
        api.addParam("memNM", name);
        api.addParam("sex", sex);

        // Only a non-empty social type adds the social fields; snsImage is added again only when a
        // photo URL was supplied.
        if (snsType != null && snsType.length() > 0) {
            api.addParam("snsIdName", snsType);
            api.addParam("snsName", snsName);
            api.addParam("accessToken", snsToken);

            if(snsImage != null && snsImage.length() > 0) {
                api.addParam("snsImage", snsImage);
            }

            if ("facebook".equalsIgnoreCase(snsId)) {
                api.addParam("fbId", snsId);
            }
        }

        api.execute();
    }

    /**
     * Returning false leaves back handling to the caller.
     */
    @Override
    public boolean back() {
        return false;
    }

    @Override
    public void reload() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void start() {

    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_registration_buyer;
    }

    @Override
    public String getTitle() {
        return "Register Buyer";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFacebook:
                loginWithFacebook();
                break;
            case R.id.tvRegistration:
                registration();
                break;
        }
    }

    /**
     * Shows the overlay before handing off to the social login; onResume hides it again when the
     * user returns. The cast requires the host activity to be a RegistrationActivity, or it throws
     * ClassCastException.
     */
    private void loginWithFacebook() {
        hcpView.showAnimation();
        RegistrationActivity activity = (RegistrationActivity)getActivity();
        LoginActivity.loginWithFacebook(activity, null, null);
    }

    /**
     * Clears any overlay left up by a hand-off such as the social login when this screen comes
     * back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        hcpView.hideAnimation();
    }
}
