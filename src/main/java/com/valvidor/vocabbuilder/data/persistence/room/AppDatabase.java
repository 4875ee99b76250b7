package com.valvidor.vocabbuilder.data.persistence.room;

import androidx.room.RoomDatabase;

import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordDao;

import app.raltarix.RaltaRixDao;
import j1.g_2;
import app.notifications.NotificationDao;
import studytime.StudyTimeDao;

/**
 * Migrations below step the schema version by version. Each SQL statement must leave tables
 * matching the entities Room validates against.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static final g1.b_2 MIGRATION_2_3_ELIGIBLE_STUDY_TYPES = new g1.b_2(2, 3) {
        @Override
        public void a(g_2 database) {
            // The new TEXT column is nullable, so existing package rows get NULL.
            database.h("ALTER TABLE paketler  ADD COLUMN eligibleStudyTypes TEXT");
        }
    };

    public static final g1.b_2 MIGRATION_3_4 = new g1.b_2(3, 4) {
        @Override
        public void a(g_2 database) {
            // SQLite requires a default when adding a NOT NULL column to a table with rows.
            // Existing words get posId 0.
            database.h("ALTER TABLE words  ADD COLUMN `posId` INTEGER NOT NULL DEFAULT 0");
            database.h("ALTER TABLE words  ADD COLUMN `englishDef` TEXT");
        }
    };

    public static final g1.b_2 MIGRATION_2_3_DROP_NOTIFICATIONS = new g1.b_2(2, 3) {
        @Override
        public void a(g_2 database) {
            // Removes the notifications table and all its rows.
            database.h("DROP TABLE notifications");
        }
    };


    public static final g1.b_2 MIGRATION_1_2 = new g1.b_2(1, 2) {
        @Override
        public void a(g_2 database) {
            // Column names, types and nullability must match the study-time entity exactly, or
            // Room's check after migration fails.
            database.h("CREATE TABLE `study_time_records` (`recordId` INTEGER NOT NULL, `recordDate` INTEGER, `sessionDurationInMillis` INTEGER NOT NULL, PRIMARY KEY(`recordId`))");

        }
    };


    public abstract WordDao getWordDao();

    public abstract StudyTimeDao getStudyTimeDao();


    public abstract UnitDao getUnitDao();

    public abstract RaltaRixDao getRaltaRixDao();

    public abstract NotificationDao getNotificationDao();

    public abstract PaketDao getPaketDao();
}
