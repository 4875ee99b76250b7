/*
 * Presenter contract for the mastery screen: a count-loading request plus the inherited
 * dictionary-enabled query, declared again here.
 */
package app.mastery;

import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface MasteryPresenterContract <V extends MasteryView ,I extends DataAccessor>
        extends PresenterContract <V, I>
{
	void loadMasteredWordCount();

	@Override
	boolean isDictionaryEnabled();
}
