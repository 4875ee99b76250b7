package addpackage;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;

import app.mvp.BaseView;

/**
 * The screen that names a new own package; told once the package is stored.
 */
public interface AddPackageMvpView extends BaseView {

    void onPackageCreated(Paket paket);
}
