package com.valvidor.vocabbuilder.ui.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import app.login.LoginInteractorContract;
import app.login.LoginPresenterContract;
import app.login.LoginView;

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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.user.password_reset.ResetPasswordActivity;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Sign-in with e-mail and password, Google or Facebook. A user who is already signed in goes on to
 * Home at once; "forgot password" opens the reset screen.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    private static final String TAG = LoginActivity.class.getSimpleName();

    @Inject
    LoginPresenterContract<LoginView, LoginInteractorContract> presenter;

    private EditText emailEdt;
    private EditText passwordEdt;
    private GoogleSignInClient googleSignInClient;
    private FirebaseAuth firebaseAuth;
    private CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_login);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setupToolbarWithTitle("Giriş Yap");

        emailEdt = findViewById(R.id.email);
        passwordEdt = findViewById(R.id.password);
        // Trimmed like the register form trims them, so a password signed up with still matches.
        findViewById(R.id.btnLogin).setOnClickListener(v -> presenter.onLogin(
                emailEdt.getText().toString().trim(), passwordEdt.getText().toString().trim()));
        findViewById(R.id.txt_forgot_password).setOnClickListener(v -> navigateTo(this, ResetPasswordActivity.class));
        findViewById(R.id.google_sign_in_button).setOnClickListener(v -> {
            handleEvent("google_login_clicked", null);
            startActivityForResult(googleSignInClient.getSignInIntent(), 9001);
        });
        findViewById(R.id.fb_login_button).setOnClickListener(v -> {
            handleEvent("facebook_login_clicked", null);
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        });

        firebaseAuth = FirebaseAuth.getInstance();
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token alone has no profile: the "me" request brings the id, name and e-mail.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        (object, response) -> presenter.onFacebookSignIn(object));
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                setProgressValue(R.string.network_error);
            }
        });

        presenter.checkAutoLogin();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9001) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                // The server login follows only once Firebase has taken the Google account.
                firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                        .addOnCompleteListener(this, task -> {
                            if (task.isSuccessful()) {
                                presenter.onGoogleSignIn(account);
                            } else {
                                showMessage("Yetkilendirme hatas\u0131.");
                            }
                        });
            } catch (ApiException e) {
                Log.w(TAG, "Google sign in failed" + e.toString());
            }
        }
    }

    @Override
    public void openHomeScreen() {
        navigateTo(this, HomeActivity.class);
        finish();
    }

    /**
     * After a sign-in Home starts afresh, so back does not return to the login or register forms.
     */
    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
