package com.valvidor.vocabbuilder.ui.user.edit_profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;

import app.alarm.ImageStorage;
import app.profile.ProfileHelper;
import app.profile.ProfileMvpPresenter;
import app.profile.ProfileMvpView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Edits the signed-in user's name, e-mail and password, and sets the profile photo (picked and
 * cropped, then stored and uploaded). The password changes only when a new one is typed.
 */
public class EditProfileActivity extends BaseActivity implements ProfileMvpView {

    @Inject
    ProfileMvpPresenter<ProfileMvpView, ProfileHelper> presenter;

    private CircleImageView imgProfile;
    private EditText nameEdt;
    private EditText emailEdt;
    private EditText oldPasswordEdt;
    private EditText newPasswordEdt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setupToolbarWithTitle("Profili Düzenle");

        imgProfile = findViewById(R.id.img_profile);
        nameEdt = findViewById(R.id.name);
        emailEdt = findViewById(R.id.email);
        oldPasswordEdt = findViewById(R.id.et_old_password);
        newPasswordEdt = findViewById(R.id.et_new_password);

        User user = presenter.getUser();
        nameEdt.setText(user.getName());
        emailEdt.setText(user.getEmail());
        showProfileImage();

        imgProfile.setOnClickListener(v -> CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this));
        findViewById(R.id.btn_save).setOnClickListener(v -> saveProfile());
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void saveProfile() {
        User user = presenter.getUser();
        user.setName(nameEdt.getText().toString().trim());
        user.setEmail(emailEdt.getText().toString().trim());
        String newPassword = newPasswordEdt.getText().toString().trim();
        // Left empty, the user keeps the "NOT_CHANGED" passwords and the server keeps the old one.
        if (!newPassword.isEmpty()) {
            user.setOldPass(oldPasswordEdt.getText().toString().trim());
            user.setNewPass(newPassword);
        }
        presenter.updateProfile(user);
    }

    private void showProfileImage() {
        Picasso.with(this)
                .load(ImageStorage.getProfileImageFile(this))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.drawable.user)
                .into(imgProfile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), CropImage.getActivityResult(data).getUri());
                    imgProfile.setImageBitmap(bitmap);
                    presenter.onBitmapSelected(bitmap, this);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showMessage("Fotoğraf kırpılamadı");
            }
        }
    }

    @Override
    public void showUpdateSuccess() {
        finish();
    }
}
