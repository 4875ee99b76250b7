/*
 * Base class for the Room database. Room generates the subclass that implements the abstract DAO
 * getters, and the static Migration objects carry the SQL that moves an existing on-device schema
 * from one version to the next. A migration runs only if it is passed to the database builder, and
 * its SQL must leave the tables exactly as the entities describe, or Room's schema check fails
 * when the database opens.
 */
package com.valvidor.vocabbuilder.data.persistence.room;

import androidx.room.RoomDatabase;

import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordDao;

import app.raltarix.HardWordDao;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.notifications.NotificationDao;
import app.studytime2.StudyTimeRepository;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Two constants both cover version 2 to 3, each with different SQL, so which change an upgrade
     * from version 2 applies depends on which of them the builder is given.
     */
    public static final androidx.room.migration.Migration MIGRATION_2_3_ELIGIBLE_STUDY_TYPES = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE paketler  ADD COLUMN eligibleStudyTypes TEXT");
        }
    };

    public static final androidx.room.migration.Migration MIGRATION_3_4 = new androidx.room.migration.Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite will not add a NOT NULL column without a default, so DEFAULT 0 fills posId
            // for existing rows; englishDef is nullable and starts out NULL.
            database.execSQL("ALTER TABLE words  ADD COLUMN `posId` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE words  ADD COLUMN `englishDef` TEXT");
        }
    };

    public static final androidx.room.migration.Migration MIGRATION_2_3_DROP_NOTIFICATIONS = new androidx.room.migration.Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Uses plain DROP TABLE without IF EXISTS, so this fails if the notifications table is
            // already absent.
            database.execSQL("DROP TABLE notifications");
        }
    };


    public static final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Creates the table from scratch; its column names, types and NOT NULL flags must
            // match what Room expects for the entity behind study_time_records.
            database.execSQL("CREATE TABLE `study_time_records` (`recordId` INTEGER NOT NULL, `recordDate` INTEGER, `sessionDurationInMillis` INTEGER NOT NULL, PRIMARY KEY(`recordId`))");

        }
    };


    public abstract WordDao getWordDao();

    public abstract HardWordDao getHardWordDao();


    public abstract UnitDao getUnitDao();

    public abstract StudyTimeRepository getStudyTimeDao();

    public abstract NotificationDao getNotificationDao();

    public abstract PaketDao getPaketDao();
}
