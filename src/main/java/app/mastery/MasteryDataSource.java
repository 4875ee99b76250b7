/*
 * Data accessor contract that adds a stream emitting a word count as an Integer.
 */
package app.mastery;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

public interface MasteryDataSource extends DataAccessor
{
	Observable<Integer> getMasteredWordCount();
}
