/*
 * Maps the write screen's concrete interactor and presenter to their interfaces, returning each
 * argument itself; StoreFactory calls provideDataSource.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.write.WriteInteractor;
import app.write.WriteInteractorImpl;
import app.write.WritePresenter;
import app.write.WritePresenterContract;
import app.write.WriteView;

public class DataModule {

    WriteInteractor provideDataSource(WriteInteractorImpl addRepository) {
        return addRepository;
    }

    WritePresenterContract<WriteView, WriteInteractor> provideDataObservable(WritePresenter<WriteView, WriteInteractor> addPresenter) {
        return addPresenter;
    }
}
