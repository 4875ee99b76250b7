/*
 * Marker type for a tip's tap click handler, adding nothing to OnClickListener.
 */
package app.ui.tip;

import android.view.View;

public interface TipTapClickListener extends View.OnClickListener
{

}
