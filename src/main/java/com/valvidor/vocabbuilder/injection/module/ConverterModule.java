/*
 * Two binding methods that each return their argument as a supertype, letting the data and generic
 * presenters be requested by their view types.
 */
package com.valvidor.vocabbuilder.injection.module;

import presenter.common.DataPresenter;
import presenter.common.DataView;
import presenter.common.GenericPresenter;
import presenter.common.GenericView;

public class ConverterModule {

    DataView bindConverter(DataPresenter presenter) {
        return presenter;
    }

    GenericView<Object, DataView> bindSink(
            GenericPresenter<Object, DataView> presenter) {
        return presenter;
    }
}
