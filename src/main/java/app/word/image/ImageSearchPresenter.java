/*
 * Image search contract that binds PresenterContract to BaseView; results go to the
 * ImageSearchView passed into each search.
 */
package app.word.image;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import app.mvp.BaseView;
import app.mvp.DataAccessor;

public interface ImageSearchPresenter<V, I extends DataAccessor> extends PresenterContract<BaseView, I> {

    void searchImage(String keyword, ImageSearchView imageSearchView);
}
