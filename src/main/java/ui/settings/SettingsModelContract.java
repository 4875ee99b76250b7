/*
 * Marker contract for the settings model that adds nothing to DataAccessor.
 */
package ui.settings;

import app.mvp.DataAccessor;

public interface SettingsModelContract extends DataAccessor {

}
