/*
 * Fills the four view fields of a NotificationsAdapter row holder from its inflated item view, and
 * nulls them again on unbind. The constructor must run before the holder's setPosition uses any of
 * those fields. A second unbind throws IllegalStateException because the target is already null.
 */
package com.valvidor.vocabbuilder.ui.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotificationsAdapter.ViewHolder target;

    public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type; the quoted field
        // name appears in that error.
        target.notificationText = Utils.findRequiredViewAsType(source, R.id.notificationText, "field 'notificationText'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
        target.notificationDateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'notificationDateTxt'", TextView.class);
        target.notificationLayout = Utils.findRequiredViewAsType(source, R.id.notificationLayout, "field 'notificationLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        NotificationsAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a repeated unbind hit the exception above.
        this.target = null;

        target.notificationText = null;
        target.img = null;
        target.notificationDateTxt = null;
        target.notificationLayout = null;
    }
}
