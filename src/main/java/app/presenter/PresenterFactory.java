/*
 * Builds HomeRepositoryImpl instances for injection, despite the factory name. Each get() call
 * pulls one value from each of ten providers and constructs a new repository, so nothing is cached
 * between calls. The static newInstance mirrors the constructor, and because the class sits in the
 * same package it can reach the repository's package-private constructor.
 */
package app.presenter;

import android.content.Context;

import app.billing.BillingManager;
import app.raltarix.HardWordRepository;
import app.notifications.NotificationRepository;
import app.studytime2.StudyTimeUseCase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class PresenterFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> networkProvider;
    private final Provider<WordRepository> wordDaoProvider;
    private final Provider<PaketRepository> paketDaoProvider;
    private final Provider<UnitRxRepository> unitDaoProvider;
    /**
     * Several provider names do not match what they supply: this one yields the
     * HardWordRepository, networkProvider the ApiService, repositoryProvider the
     * NotificationRepository and analyticsProvider the StudyTimeUseCase.
     */
    private final Provider<HardWordRepository> dataManagerProvider;
    private final Provider<BillingManager> billingProvider;
    private final Provider<NotificationRepository> repositoryProvider;
    private final Provider<StudyTimeUseCase> analyticsProvider;

    /**
     * All ten parameter types differ, so swapping two arguments at a call site fails to compile
     * instead of wiring the wrong dependency.
     */
    public PresenterFactory(
            Provider<Context> contextProvider
            , Provider<AppPreferences> prefsProvider
            , Provider<ApiService> networkProvider
            , Provider<WordRepository> wordDaoProvider
            , Provider<PaketRepository> paketDaoProvider
            , Provider<UnitRxRepository> unitDaoProvider
            , Provider<HardWordRepository> dataManagerProvider
            , Provider<BillingManager> billingProvider
            , Provider<NotificationRepository> repositoryProvider
            , Provider<StudyTimeUseCase> analyticsProvider
    ) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.billingProvider = billingProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PresenterFactory newInstance(
            Provider<Context> contextProvider
            , Provider<AppPreferences> prefsProvider
            , Provider<ApiService> networkProvider
            , Provider<WordRepository> wordDaoProvider
            , Provider<PaketRepository> paketDaoProvider
            , Provider<UnitRxRepository> unitDaoProvider
            , Provider<HardWordRepository> dataManagerProvider
            , Provider<BillingManager> billingProvider
            , Provider<NotificationRepository> repositoryProvider
            , Provider<StudyTimeUseCase> analyticsProvider
    ) {
        // Passes the providers in constructor order; no provider is resolved here, only stored.
        return new PresenterFactory(contextProvider, prefsProvider, networkProvider, wordDaoProvider, paketDaoProvider, unitDaoProvider, dataManagerProvider, billingProvider, repositoryProvider, analyticsProvider);
    }

    /**
     * The covariant return type narrows the raw Provider's Object to the concrete repository type.
     */
    @Override
    public HomeRepositoryImpl get() {
        // Arguments follow HomeRepositoryImpl's parameter order. Java evaluates them left to
        // right, so each call invokes the providers once each, from context through study time.
        return new HomeRepositoryImpl(
                this.contextProvider.get(),
                this.prefsProvider.get(),
                this.networkProvider.get(),
                this.wordDaoProvider.get(),
                this.paketDaoProvider.get(),
                this.unitDaoProvider.get(),
                this.dataManagerProvider.get(),
                this.billingProvider.get(),
                this.repositoryProvider.get(),
                this.analyticsProvider.get());
    }
}
