package com.valvidor.vocabbuilder.injection.module;

import list.ListLoader;
import list.ListLoaderImpl;
import list.ListPresenter;
import list.ListPresenterImpl;
import list.ListView;

/**
 * Both methods return their argument unchanged, only widening it to the interface type.
 */
public class ListBindingModule {

    ListPresenter bindList(ListPresenterImpl presenter) {
        return presenter;
    }

    ListLoader<ListView, ListPresenter> bindListLoader(ListLoaderImpl<ListView, ListPresenter> loader) {
        return loader;
    }
}
