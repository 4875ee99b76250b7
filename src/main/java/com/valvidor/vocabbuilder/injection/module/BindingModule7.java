package com.valvidor.vocabbuilder.injection.module;

import welrilor.WelriLorPresenter;
import welrilor.WelriLorPresenterImpl;
import welrilor.WelriLorView;
import welrilor.ContentRepository;
import welrilor.ContentSource;

public class BindingModule7 {

    /**
     * Returns the repository itself, typed as ContentSource.
     */
    ContentSource bindFilter(ContentRepository repository) {
        return repository;
    }

    /**
     * Returns the same presenter instance, widened to its interface.
     */
    WelriLorPresenter<WelriLorView, ContentSource> bindSource(
            WelriLorPresenterImpl<WelriLorView, ContentSource> presenter) {
        return presenter;
    }
}
