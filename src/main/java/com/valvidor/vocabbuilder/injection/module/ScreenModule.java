/*
 * Re-types image-search objects: each method returns its argument as is, the repository as
 * ImageSearchDataSource and the presenter implementation as ImageSearchPresenter over Object.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.word.image.ImageSearchDataSource;
import app.word.image.ImageSearchPresenter;
import app.word.image.ImageSearchPresenterImpl;
import app.word.image.ImageSearchRepository;

public class ScreenModule {

    ImageSearchDataSource provideImageSearchDataSource(ImageSearchRepository word) {
        return word;
    }

    ImageSearchPresenter<Object, ImageSearchDataSource> bindSecond(ImageSearchPresenterImpl<Object, ImageSearchDataSource> presenter) {
        return presenter;
    }
}
