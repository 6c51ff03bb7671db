package app.spider.com.data.db;

import androidx.room.j_2;
import androidx.room.s.a;

import f.v.a.b;

/**
 * The schema evolves through the chained steps MIGRATION_1_2 to MIGRATION_8_9. A further change
 * goes into a new step after the last one, because installed databases may already have run the
 * earlier ones. The resulting columns must match the Room entity definitions.
 */
public abstract class ZalDB extends j_2 {

    public abstract ContentDao getAppDao();

    public static final a MIGRATION_1_2 = new a(1, 2) {
        @Override
        public void a(b database) {
            // SQLite requires a DEFAULT when adding a NOT NULL column; existing rows get 0.
            database.w("ALTER TABLE movies add COLUMN reorder Integer NOT NULL DEFAULT 0");
            database.w("ALTER TABLE series add COLUMN reorder Integer NOT NULL DEFAULT 0");
        }
    };
    public static final a MIGRATION_2_3 = new a(2, 3) {
        @Override
        public void a(b database) {
            // IF NOT EXISTS lets this CREATE pass if the table is already present. The ALTER
            // statements after it have no such guard and fail if the column already exists.
            database.w("CREATE TABLE IF NOT EXISTS `lastUpdate` ( `num` INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT, `id` TEXT, `name` TEXT, `img` TEXT, `type` TEXT, `category` TEXT, `container` TEXT, `url` TEXT, `date` TEXT)");
            database.w("ALTER TABLE movies add COLUMN playerTime INTEGER NOT NULL DEFAULT 0");
            database.w("ALTER TABLE series add COLUMN playerTime INTEGER NOT NULL DEFAULT 0");
            // The column name "selectedEpisod" must stay as spelled, and the entity field must
            // match it.
            database.w("ALTER TABLE series add COLUMN selectedEpisod INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final a MIGRATION_3_4 = new a(3, 4) {
        @Override
        public void a(b database) {
            database.w("ALTER TABLE episode add COLUMN playerTime INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final a MIGRATION_4_5 = new a(4, 5) {
        @Override
        public void a(b database) {
            database.w("ALTER TABLE moviesCategory add COLUMN isLocked INTEGER NOT NULL DEFAULT 0");
            database.w("ALTER TABLE seriesCategory add COLUMN isLocked INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final a MIGRATION_5_6 = new a(5, 6) {
        @Override
        public void a(b database) {
            database.w("CREATE TABLE IF NOT EXISTS `fav_category` ( `categoryId` INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT, `categoryName` TEXT, `type` TEXT)");
            database.w("ALTER TABLE channel add COLUMN fav_cat_id INTEGER NOT NULL DEFAULT 0");
            database.w("ALTER TABLE movies add COLUMN fav_cat_id INTEGER NOT NULL DEFAULT 0");
            database.w("ALTER TABLE series add COLUMN fav_cat_id INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final a MIGRATION_6_7 = new a(6, 7) {
        @Override
        public void a(b database) {
            // x and y are NOT NULL but status allows NULL; the entity field types must agree.
            database.w("CREATE TABLE IF NOT EXISTS `playerImages` ( `num` INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT, `url` TEXT, `x` INTEGER NOT NULL , `status` INTEGER , `y` INTEGER NOT NULL , `type` TEXT, `position` TEXT)");
        }
    };
    public static final a MIGRATION_7_8 = new a(7, 8) {
        @Override
        public void a(b database) {
            database.w("CREATE TABLE IF NOT EXISTS `localChannels` ( `id` INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT, `channelName` TEXT, `channelUrl` TEXT)");
        }
    };
    public static final a MIGRATION_8_9 = new a(8, 9) {
        @Override
        public void a(b database) {
            // No DEFAULT is given, so existing rows get NULL for lang.
            database.w("ALTER TABLE movies add COLUMN lang TEXT");
            database.w("ALTER TABLE series add COLUMN lang TEXT");
        }
    };


}
