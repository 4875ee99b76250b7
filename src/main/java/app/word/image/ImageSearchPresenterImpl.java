/*
 * Runs an image search through the data source's network helper on the IO scheduler. It reports
 * the result on the main thread to the view passed into each call and keeps the subscription in
 * the base presenter's CompositeDisposable.
 */
package app.word.image;

import app.mvp.BaseView;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ImageSearchPresenterImpl<V, I extends ImageSearchDataSource> extends BasePresenter<BaseView, I>
        implements ImageSearchPresenter<V, I>{

    @Inject
    ImageSearchPresenterImpl(I dataManager, SchedulerProvider schedulerProvider,
                             CompositeDisposable disposableManager){
        super(dataManager, schedulerProvider, disposableManager);
    }

    @Override
    public void searchImage(String keyword, ImageSearchView imageSearchView) {
        getCompositeDisposable()
                .add(getDataManager()
                .getNetworkHelper()
                .searchImages(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageListResponse -> {
                        // Two cases share the not-found message: an error flag in the response and
                        // an empty image list. Only a list that is not empty reaches showImages.
                        if(imageListResponse.getError()){
                            imageSearchView.showError("Resim bulunamadı");
                        } else {
                            if(imageListResponse.getImages().size() > 0){
                                imageSearchView.showImages(imageListResponse.getImages());
                            } else {
                                imageSearchView.showError("Resim bulunamadı");
                            }
                        }
                }, throwable -> {
                        // A failed request shows the throwable's localized message instead of the
                        // fixed not-found text.
                        imageSearchView.showError(throwable.getLocalizedMessage());
                }));
    }
}
