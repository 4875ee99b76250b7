/*
 * Exposes the view id R.id.view_off_screen as a single constant.
 */
package app.res;

import com.valvidor.vocabbuilder.R;

public final class ResourceIds {
    public static final int viewId = R.id.view_off_screen;
}
