/*
 * Binds NotificationsActivity's recycler view and empty-state frame by id from a source view, and
 * clears them again on unbind. After unbind nulls both fields and its own target, a second call
 * throws IllegalStateException.
 */
package com.valvidor.vocabbuilder.ui.notifications;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvidor.vocabbuilder.R;

public class NotificationsActivity_ViewBinding implements Unbinder {
    private NotificationsActivity target;

    public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.layoutNoNotification = Utils.findRequiredViewAsType(source, R.id.frame_layout_no_content, "field 'layoutNoNotification'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NotificationsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.layoutNoNotification = null;
    }
}
