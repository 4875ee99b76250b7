/*
 * Turns the TestPresenter from its provider into the TestView type via
 * ActivityModule.provideTestPresenter, and throws NullPointerException on null. Both types are
 * parameterized over DictionaryKey and Dictionary, and Dictionary is what ProvideDictionaryFactory
 * builds from a TestInteractor. Each get() asks the provider and the module again and keeps
 * nothing.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.ui.test.TestPresenter;
import com.valvidor.vocabbuilder.ui.test.TestView;
import dagger.internal.Preconditions;
import testmvp.Dictionary;
import testmvp.DictionaryKey;

import javax.inject.Provider;

/**
 * A creation factory for the test view
 */
public final class ProvideTestPresenterFactory implements Provider {
    private final ActivityModule module;
    /**
     * Yields the TestPresenter handed to provideTestPresenter; it carries the same DictionaryKey
     * and Dictionary arguments as the result.
     */
    private final Provider<TestPresenter<DictionaryKey, Dictionary>> storeProvider;

    public ProvideTestPresenterFactory(ActivityModule module,
                                       Provider<TestPresenter<DictionaryKey, Dictionary>> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static ProvideTestPresenterFactory create(ActivityModule module,
                                                     Provider<TestPresenter<DictionaryKey, Dictionary>> storeProvider) {
        return new ProvideTestPresenterFactory(module, storeProvider);
    }

    @Override
    public TestView<DictionaryKey, Dictionary> get() {
        return Preconditions.checkNotNull(
                module.provideTestPresenter(storeProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
