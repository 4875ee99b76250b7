/*
 * Presenter contract for loading three user lists and for reporting whether the dictionary feature
 * is on.
 */
package app.social;

import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface SocialMvpPresenter<V extends SocialMvpView, I extends DataAccessor> extends PresenterContract<V, I> {


    void loadRanking();

    @Override
    boolean isDictionaryEnabled();

    void loadFollowing();


    void loadFollowers();
}
