/*
 * Marker type for a tip's OK click handler, adding nothing to OnClickListener.
 */
package app.ui.tip;

import android.view.View;

public interface TipOkClickListener extends View.OnClickListener
{

}
