/*
 * Registration screen that collects a name, email and password for the presenter and also offers
 * Facebook sign-in. onCreateView injects the presenter, binds the views and attaches this fragment
 * as the presenter's view. initViews then registers a Facebook login callback: a successful login
 * starts a Graph "me" request, and the profile JSON it returns goes to the presenter. The
 * presenter answers through navigateToHome or navigateToHomeFromFacebook, and both open
 * HomeActivity and finish the host activity. onActivityResult must pass results on to the
 * CallbackManager, or the Facebook callback never fires.
 */
package com.valvidor.vocabbuilder.ui.user.register.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.user.login.LoginActivity;

import app.di.ActivityComponent;

import app.ui.common.BaseFragment;

import java.util.Collections;

import javax.inject.Inject;

import org.json.JSONObject;

import app.auth.AuthDataManager;
import app.auth.LoginMvpPresenter;
import app.auth.LoginMvpView;

public class FirstFragment extends BaseFragment implements LoginMvpView {
    /**
     * Created in initViews and read again in onActivityResult, where it hands the login result to
     * the callback registered with LoginManager.
     */
    private CallbackManager callbackManager;

    @BindView(R.id.fb_login_button)
    RelativeLayout btnFbLogin;

    @BindView(R.id.name)
    EditText nameEdt;

    @BindView(R.id.email)
    EditText emailEdt;

    @BindView(R.id.password)
    EditText passwordEdt;

    /**
     * Hold the trimmed inputs from the latest registerClick and are overwritten on every click.
     */
    String emailText;
    String nameText;
    String passwordText;
    @BindView(R.id.btnRegister)
    TextView btnRegister;

    /**
     * Filled by the activity component in onCreateView, or through FirstFragmentInjector, and used
     * for both form registration and the Facebook profile.
     */
    @Inject
    LoginMvpPresenter<LoginMvpView,AuthDataManager> presenter;


    @Override
    protected void initViews(View v) {

        callbackManager = CallbackManager.Factory.create();
        // The callback sits on the LoginManager singleton, so it gets results only when
        // onActivityResult below passes them through callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            private void onMeGraphResult(JSONObject object, GraphResponse response) {
                presenter.onFacebookProfileReceived(object);
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful login gives only an access token, so this asynchronous Graph "me"
                // request fetches the profile and the lambda forwards its JSON to the presenter.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> onMeGraphResult(object, response));
                Bundle parameters = new Bundle();
                // Limits the response to these fields and asks for a 120 by 120 picture.
                parameters.putString("fields", "id,name,email,picture.width(120).height(120)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // A cancelled login does nothing and leaves the form as it was.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                // A Facebook error passes the network error string resource to setProgressValue.
                setProgressValue(R.string.network_error);
            }
        });

        btnFbLogin.setOnClickListener(v1 -> loginWithFacebook(v1));


    }

    private void loginWithFacebook(View v1) {
        // Asks only for the public_profile permission; the outcome comes back later through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }

    @OnClick(R.id.btnLogin)
    public void goToLoginActivity() {
        launchActivity(getContext(), LoginActivity.class);
        // Finishing the host activity means Back from the login screen does not return here.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call the Facebook callback registered in initViews never receives the login
        // result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.first_frag, container, false);
        ActivityComponent component = getActivityComponent();
        // If no component is available, injection, view binding and attachView are all skipped;
        // inside the block, inject runs first so the presenter is set before attachView.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);

        }
        return view;
    }

    @Override
    public void navigateToHome() {
        // Shows a fixed success message and then leaves for the home screen.
        showMessage("\u00dcye kayd\u0131 ba\u015far\u0131yla ger\u00e7ekle\u015fti.");
        openHomeActivity();
    }

    @Override
    public void navigateToHomeFromFacebook() {
        showMessage("Ba\u015far\u0131yla oturum a\u00e7\u0131ld\u0131.");
        openHomeActivity();
    }

    public void openHomeActivity() {
        launchActivity(getContext(), HomeActivity.class);
        getActivity().finish();
    }

    @OnClick(R.id.btnRegister)
    public void registerClick() {
        nameText = nameEdt.getText().toString().trim();
        emailText = emailEdt.getText().toString().trim();
        passwordText = passwordEdt.getText().toString().trim();

        presenter.onRegisterClicked(nameText, emailText, passwordText);
    }
}
