package app.mastery;

import app.mvp.DataAccessor;

import io.reactivex.l_2;

public interface MasteryDataSource extends DataAccessor
{
	/**
	 * Emits the number stored as the user's mastered word count.
	 */
	l_2<Integer> getMasteredWordCount();
}
