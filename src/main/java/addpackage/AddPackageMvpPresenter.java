package addpackage;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

/**
 * Stores a new own package and reports it to the view through onPackageCreated.
 */
public interface AddPackageMvpPresenter<V extends AddPackageMvpView, I extends AddPackageMvpInteractor> extends PresenterContract<V, I> {

    void createPackage(Paket paket);
}
