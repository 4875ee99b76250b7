/*
 * Runs the sign-up screen: on creation it forwards to the product tour or to home, or else sets up
 * the terms-and-privacy checkbox together with the Google, Facebook and Firebase clients. Every
 * button handler first requires the checkbox to be ticked, then records an event and hands off to
 * the presenter, to the Google or Facebook SDK, or to another screen. A Google result comes back
 * through onActivityResult and is exchanged for a Firebase credential; it reaches the presenter
 * only after Firebase accepts it. Facebook results pass through the shared CallbackManager and a
 * Graph "me" request. The AuthView callbacks navigateToHome and onAccountReady both end on home.
 */
package com.valvidor.vocabbuilder.ui.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.product_tour.TourActivity;
import com.valvidor.vocabbuilder.ui.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import auth.AuthView;
import auth.ModelStore;
import auth.ModelValue;

public class RegisterActivity extends BaseActivity implements AuthView {

    private static final String TAG = RegisterActivity.class.getSimpleName();

    /**
     * Filled by getActivityComponent().inject in onCreate; it must be set before onAttach and
     * before any click handler runs.
     */
    @Inject
    ModelStore<AuthView, ModelValue> presenter;

    @BindView(R.id.name)
    EditText nameEdt;

    @BindView(R.id.email)
    EditText emailEdt;

    @BindView(R.id.password)
    EditText passwordEdt;

    @BindView(R.id.txt_sign_in_later)
    TextView txtSignInLater;

    /**
     * These three hold the trimmed values of the last registration attempt and are written only in
     * registerClick.
     */
    String userName;

    String userEmail;

    String userPassword;

    @BindView(R.id.checkBox)
    AppCompatCheckBox checkBox;

    private GoogleSignInClient googleSignInClient;
    private FirebaseAuth firebaseAuth;
    private CallbackManager callbackManager;

    /**
     * Refers to this activity itself and is passed to navigateTo as the starting context.
     */
    final Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialized before setContentView and before initAuthClients registers with
        // LoginManager, so the Facebook SDK is ready for both.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_register);

        // Injection comes before binding and onAttach: presenter is unset until this call, and the
        // visibility check below reads both a bound view and the presenter.
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));

        // Attaching gives the presenter this activity as its AuthView; onDestroy detaches it
        // again.
        presenter.onAttach(this);

        if (presenter.getDataManager().getPrefsHelper().isSignInLaterHidden()) {
            txtSignInLater.setVisibility(View.GONE);
        }

        // There are three exits, in priority order: the tour wins over a logged-in user, and
        // finish removes this screen so back does not return to it. Only a user who has seen the
        // tour and is not logged in gets the legal text and the auth clients.
        if (!presenter.isTourShown()) {
            navigateTo(context, TourActivity.class);
            finish();
        } else if (presenter.isUserLoggedIn()) {
            navigateToHome();
        } else {
            setupLegalText();
        }
    }

    @Override
    public void onDestroy() {
        // Detached before the superclass teardown, pairing with onAttach in onCreate.
        presenter.onDetach();

        super.onDestroy();
    }

    protected void setupLegalText() {
        SpannableString termsString = new SpannableString(getString(R.string.terms_of_use_link_text));
        // Each span covers its whole string, from 0 to its length, so the full link text is
        // clickable; code 0 opens the terms and code 1 the privacy policy.
        termsString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                launchLegalPage(RegisterActivity.this, 0);
            }
        }, 0, termsString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString policyString = new SpannableString(getString(R.string.privacy_policy_link_text));
        policyString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                launchLegalPage(RegisterActivity.this, 1);
            }
        }, 0, policyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // expandTemplate replaces the ^1 and ^2 placeholders of the template with the two spanned
        // strings and keeps their spans.
        CharSequence legals = TextUtils.expandTemplate(
                getString(R.string.register_activity_terms_and_privacy_text_template),
                termsString, policyString);
        checkBox.setText(legals);
        // Without LinkMovementMethod the spans would be drawn, but taps on them would not reach
        // onClick.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance());

        // This is the only place that assigns firebaseAuth, googleSignInClient and callbackManager.
        // onStart, googleLoginClick and onActivityResult dereference them.
        initAuthClients();
    }

    /**
     * Static entry point used by the spans' click handlers; it forwards the code unchanged to
     * openLegalPage.
     */
    static void launchLegalPage(RegisterActivity activity, int destination) {
        // Terms : 0, Privacy policy : 1
        activity.openLegalPage(destination);
    }

    private void openLegalPage(int destination) {
        // Terms : 0, Privacy policy : 1
        String contentToShow = "";
        // Any code other than 0 or 1 leaves contentToShow empty, and WebViewActivity's switch
        // sends that to its default case, the terms page.
        if (destination == 0) {
            contentToShow = "terms";
        } else if (destination == 1) {
            contentToShow = "privacy_policy";
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("contentToShow", contentToShow);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A Firebase session left from an earlier sign-in skips registration and goes straight to
        // home.
        if (firebaseAuth.getCurrentUser() != null) {
            navigateToHome();
        }
    }

    @Override
    public void navigateToHome() {
        navigateTo(context, HomeActivity.class);
        // finish removes the register screen, so pressing back from home does not return here.
        finish();
    }

    @Override
    public void onAccountReady() {
        navigateToHome();
    }

    protected void initAuthClients() {
        firebaseAuth = FirebaseAuth.getInstance();
        // requestIdToken makes the signed-in account carry the ID token that
        // firebaseAuthWithGoogle turns into a Firebase credential; requestEmail adds the address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);

        callbackManager = CallbackManager.Factory.create();
        // The callback is registered on the shared LoginManager and fires only when results are
        // fed through callbackManager in onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token alone has no profile: the "me" request brings the id, name and e-mail.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        (object, response) -> presenter.loginWithFacebook(object));
                // executeAsync returns at once; the lambda later passes the response's JSON object
                // to loginWithFacebook.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // A cancelled Facebook login leaves the screen as it is and shows no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                // Any Facebook error is shown as the generic network error string.
                setProgressValue(R.string.network_error);
            }
        });
    }

    @OnClick(R.id.google_sign_in_button)
    public void googleLoginClick(View view) {
        // Every click handler below repeats this checkbox gate; when the box is unticked, the only
        // effect is the agree-to-terms message.
        if (checkBox.isChecked()) {
            handleEvent("google_login_clicked", null);
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // Request code 9001 must match the check in onActivityResult, which is the only place
            // the Google result is read.
            startActivityForResult(signInIntent, 9001);
        } else {
            setProgressValue(R.string.register_msg_agree_terms_to_continue);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to callbackManager first, so the Facebook login started in
        // facebookLoginClick reaches its registered callback; the Google result is picked out
        // below by its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...)
        if (requestCode == 9001) {
            // getResult throws ApiException when sign-in failed or was cancelled; that case is
            // only logged, and the user sees nothing.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d(TAG, "firebaseAuthWithGoogle:" + account.getId());
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed, update UI appropriately
                Log.w(TAG, "Google sign in failed" + e.toString());
            }
        }

    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // The ID token requested in initAuthClients becomes the credential; no access token is
        // passed, hence the null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        // Passing this activity scopes the listener to it, so the completion callback is dropped
        // once the activity stops.
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> onFirebaseSignInComplete(acct, task));
    }

    private void onFirebaseSignInComplete(GoogleSignInAccount googleAccount, Task task) {
        if (task.isSuccessful()) {
            // Sign in success, pass the Google account on to the presenter
            Log.d(TAG, "signInWithCredential:success");
            firebaseAuth.getCurrentUser();
            presenter.loginWithGoogle(googleAccount);
        } else {
            // If sign in fails, display a message to the user.
            showMessage("Yetkilendirme hatas\u0131.");
            Log.w(TAG, "signInWithCredential:failure", task.getException());
        }
    }

    @OnClick(R.id.btnLogin)
    public void onGoToLoginClicked(View view) {
        if (!checkBox.isChecked()) {
            setProgressValue(R.string.register_msg_agree_terms_to_continue);
        } else {
            handleEvent("go_to_login_clicked", null);
            // The login screen is opened without finish, so back returns to this screen.
            navigateTo(context, LoginActivity.class);
        }
    }

    @OnClick(R.id.btnRegister)
    public void registerClick(View view) {
        if (!checkBox.isChecked()) {
            setProgressValue(R.string.register_msg_agree_terms_to_continue);
        } else {
            handleEvent("register_with_email_clicked", null);
            // All three inputs are trimmed, so a password with leading or trailing spaces is sent
            // without them.
            userName = nameEdt.getText().toString().trim();
            userEmail = emailEdt.getText().toString().trim();
            userPassword = passwordEdt.getText().toString().trim();
            presenter.register(userName, userEmail, userPassword);
        }
    }

    @OnClick(R.id.fb_login_button)
    public void facebookLoginClick(View view){
        if (!checkBox.isChecked()) {
            setProgressValue(R.string.register_msg_agree_terms_to_continue);
        } else {
            // The permissions are requested by name; the result returns through onActivityResult
            // and callbackManager to the callback set in initAuthClients.
            List<String> permissionList = new ArrayList<>();
            permissionList.add("email");
            permissionList.add("public_profile");
            permissionList.add("user_friends");

            handleEvent("facebook_login_clicked", null);
            LoginManager.getInstance().logInWithReadPermissions(this, permissionList);
        }
    }

    @OnClick(R.id.txt_sign_in_later)
    public void signInLaterButtonClicked(View view){
        if (!checkBox.isChecked()) {
            setProgressValue(R.string.register_msg_agree_terms_to_continue);
        } else {
            handleEvent("sign_in_later_clicked", null);
            // This method neither navigates nor finishes; what follows is up to the presenter.
            presenter.signInLater();
        }
    }
}
