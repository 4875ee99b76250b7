/*
 * Static helper that builds a WordEntryPresenterImpl from a data source, a scheduler provider and
 * a disposable container that already exist.
 */
package app.word.entry;

import javax.inject.Provider;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class WordEntryPresenterFactory<V extends WordEntryView, I extends WordDataSource>
{

    /**
     * Passes the three arguments straight to the constructor, so each call returns a new presenter
     * instance.
     */
    public static <V extends WordEntryView, I extends WordDataSource> WordEntryPresenterImpl<V, I> create(I dataSource,
                                                                                                         SchedulerProvider schedulerProvider,
                                                                                                         CompositeDisposable disposableManager){
        return new WordEntryPresenterImpl<>(dataSource, schedulerProvider, disposableManager);
    }


}
