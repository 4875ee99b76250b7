/*
 * Base RecyclerView view holder that keeps the position its adapter passes to setPosition; the
 * value is zero until that call.
 */
package app.mvp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PositionViewHolder extends RecyclerView.ViewHolder {

    private int pos;

    public PositionViewHolder(View itemView) {
        super(itemView);
    }

    public void setPosition(int pos) {
        this.pos = pos;
    }
}
