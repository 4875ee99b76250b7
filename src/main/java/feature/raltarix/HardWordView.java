/*
 * View contract for the hard-word screen; it declares nothing beyond BaseView.
 */
package feature.raltarix;

import app.mvp.BaseView;

public interface HardWordView extends BaseView {

}
