/*
 * Marker type for a tip's close click handler, adding nothing to OnClickListener.
 */
package app.ui.tip;

import android.view.View;

public interface TipCloseClickListener extends View.OnClickListener
{

}
