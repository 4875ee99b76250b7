/*
 * Exposes a ContentRepository as ContentSource and a PaketListPresenterImpl as PaketListPresenter,
 * each by returning the argument itself; BinderFactory relies on bindFilter.
 */
package com.valvidor.vocabbuilder.injection.module;

import welrilor.PaketListPresenter;
import welrilor.PaketListPresenterImpl;
import welrilor.PaketListView;
import welrilor.ContentRepository;
import welrilor.ContentSource;

public class PaketListModule {

    ContentSource bindFilter(ContentRepository repository) {
        return repository;
    }

    PaketListPresenter<PaketListView, ContentSource> bindSource(
            PaketListPresenterImpl<PaketListView, ContentSource> presenter) {
        return presenter;
    }
}
