/*
 * Room database whose DAO is reachable as getAppDao, dao() or appDao(), together with the schema
 * migrations from version 1 to 9. Room runs a Migration when the stored version equals its start
 * version, so an upgrade from version 1 applies each step in turn up to 9. Every step only adds
 * tables or columns, so existing rows are kept.
 */
package app.spider.com.data.db;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class ZalDB extends RoomDatabase {

    /**
     * Left abstract for Room to implement.
     */
    public abstract ContentDao getAppDao();

    /**
     * Same DAO as getAppDao; some callers use this name.
     */
    public ContentDao dao() {
        return getAppDao();
    }

    /**
     * Same DAO as getAppDao; some callers use this name.
     */
    public ContentDao appDao() {
        return getAppDao();
    }

    /**
     * SQLite rejects adding a NOT NULL column without a non-null default, so each such column
     * carries DEFAULT 0, and that 0 is what every existing row gets.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE movies add COLUMN reorder Integer NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE series add COLUMN reorder Integer NOT NULL DEFAULT 0");
        }
    };
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS keeps this statement from failing when the table is already there.
            // Room checks the migrated schema against its entities on open, so the column types
            // and nullability here have to match the entity.
            database.execSQL("CREATE TABLE IF NOT EXISTS `lastUpdate` ( `num` INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT, `id` TEXT, `name` TEXT, `img` TEXT, `type` TEXT, `category` TEXT, `container` TEXT, `url` TEXT, `date` TEXT)");
            database.execSQL("ALTER TABLE movies add COLUMN playerTime INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE series add COLUMN playerTime INTEGER NOT NULL DEFAULT 0");
            // selectedEpisod starts at 0 for every existing series row.
            database.execSQL("ALTER TABLE series add COLUMN selectedEpisod INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE episode add COLUMN playerTime INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE moviesCategory add COLUMN isLocked INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE seriesCategory add COLUMN isLocked INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing channel, movies and series rows get fav_cat_id 0 from the columns added
            // below.
            database.execSQL("CREATE TABLE IF NOT EXISTS `fav_category` ( `categoryId` INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT, `categoryName` TEXT, `type` TEXT)");
            database.execSQL("ALTER TABLE channel add COLUMN fav_cat_id INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE movies add COLUMN fav_cat_id INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE series add COLUMN fav_cat_id INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // In playerImages, x and y are NOT NULL while status may be NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `playerImages` ( `num` INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT, `url` TEXT, `x` INTEGER NOT NULL , `status` INTEGER , `y` INTEGER NOT NULL , `type` TEXT, `position` TEXT)");
        }
    };
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `localChannels` ( `id` INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT, `channelName` TEXT, `channelUrl` TEXT)");
        }
    };
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // lang has no NOT NULL or default, so existing movies and series rows get NULL.
            database.execSQL("ALTER TABLE movies add COLUMN lang TEXT");
            database.execSQL("ALTER TABLE series add COLUMN lang TEXT");
        }
    };


}
