/*
 * Binds ProfileActivity's image, text and toolbar fields to their layout views and wires a tap on
 * the profile image to onProfileImageClicked. unbind nulls those fields, removes the click
 * listener kept in clickedView, and throws if the bindings were already cleared.
 */
package com.valvidor.vocabbuilder.ui.user.profile;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.valvidor.vocabbuilder.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View clickedView;

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // img_profile is both a field and a click target, so it is found once as a plain View and then
    // cast, instead of using findRequiredViewAsType like the other fields.
    view = Utils.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onProfileImageClicked'");
    target.imgProfile = Utils.castView(view, R.id.img_profile, "field 'imgProfile'", CircleImageView.class);
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on because onProfileImageClicked takes no arguments.
        target.onProfileImageClicked();
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPuan = Utils.findRequiredViewAsType(source, R.id.txt_puan, "field 'txtPuan'", TextView.class);
    target.txtMasteredWords = Utils.findRequiredViewAsType(source, R.id.txt_mastered_words, "field 'txtMasteredWords'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfile = null;
    target.txtName = null;
    target.txtPuan = null;
    target.txtMasteredWords = null;
    target.toolbar = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
