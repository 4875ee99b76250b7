/*
 * Supplies WordRepository by passing a WordDao from the wrapped provider to
 * DatabaseModule.provideWordRepository.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.data.persistence.room.word.WordDao;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WordRepositoryFactory implements Provider {
  private final DatabaseModule module;

  /**
   * This provider is asked on every get(). If it is a ProvideWordDaoFactory, each repository
   * request also reaches that factory's database provider.
   */
  private final Provider<WordDao> wordDaoProvider;

  public WordRepositoryFactory(DatabaseModule module, Provider<WordDao> wordDaoProvider) {
    this.module = module;
    this.wordDaoProvider = wordDaoProvider;
  }

  @Override
  public WordRepository get() {
    // A null from the module throws NullPointerException, and no repository is kept between calls.
    return Preconditions.checkNotNull(
        module.provideWordRepository(wordDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WordRepositoryFactory create(
      DatabaseModule module, Provider<WordDao> wordDaoProvider) {
    return new WordRepositoryFactory(module, wordDaoProvider);
  }
}
