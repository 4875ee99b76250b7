/*
 * Opens the Room database "Vocab.db" once, in the constructor, and hands it and the data-access
 * objects read from it to the dependency graph. provideDatabase returns that stored instance. Each
 * DAO method reads from whatever AppDatabase it is passed, and provideWordRepository wraps a
 * WordDao in a new WordRepository.
 */
package com.valvidor.vocabbuilder.injection.module;

import android.app.Application;

import androidx.room.Room;

import app.raltarix.HardWordDao;
import app.notifications.NotificationDao;
import app.studytime2.StudyTimeRepository;
import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordDao;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;

import javax.inject.Singleton;

public class DatabaseModule {

  private AppDatabase database;

  public DatabaseModule(Application application) {
    // Room applies the listed migrations in sequence to bring an older file up to the current
    // schema; for example, a version-1 file runs 1→2, then 2→3, then 3→4.
    this.database = Room.databaseBuilder(application, AppDatabase.class, "Vocab.db")
        .addMigrations(AppDatabase.MIGRATION_1_2)
        .addMigrations(AppDatabase.MIGRATION_2_3_ELIGIBLE_STUDY_TYPES)
        .addMigrations(AppDatabase.MIGRATION_3_4).build();
  }

  /**
   * All six DAO methods read from the database parameter, not the field. The DAO factories in this
   * package pass in whatever their Provider<AppDatabase> yields.
   */
  @Singleton HardWordDao provideSessionDao(AppDatabase database) {
    return database.getHardWordDao();
  }

  @Singleton NotificationDao provideStatsDao(AppDatabase database) {
    return database.getNotificationDao();
  }

  @Singleton PaketDao providePaketDao(AppDatabase database) {
    return database.getPaketDao();
  }

  @Singleton StudyTimeRepository provideLexiconDao(AppDatabase database) {
    return database.getStudyTimeDao();
  }

  @Singleton UnitDao provideUnitDao(AppDatabase database) {
    return database.getUnitDao();
  }

  @Singleton WordDao provideWordDao(AppDatabase database) {
    return database.getWordDao();
  }

  @Singleton AppDatabase provideDatabase() {
    return this.database;
  }

  /**
   * Creates a new WordRepository on each call. This is the room.word WordRepository, a different
   * class from the app.word.WordRepository used by ProvideProfileSessionFactory.
   */
  @Singleton WordRepository provideWordRepository(WordDao wordDao) {
    return new WordRepository(wordDao);
  }
}
