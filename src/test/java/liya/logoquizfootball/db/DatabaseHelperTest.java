/*
 * Loads the levels through LevelHelper from the bundled database, once on a fresh install and once
 * after a version 3 database named foot with an answered row has been written first. Utils.LEVELS
 * is cleared before each test so that initLevels must fill it anew.
 */
package liya.logoquizfootball.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import liya.logoquizfootball.Model.Level;
import liya.logoquizfootball.Model.Logo;
import liya.logoquizfootball.Utils.Utils;

/**
 * The shipped database, and the upgrade of an older one.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.LEVELS = null;
    }

    private void assertTheTeamsOfGetUpdateSql() {
        new LevelHelper(app).initLevels();
        // Logo counts of levels 1 to 4, 323 logos in all.
        int[] sizes = {48, 69, 101, 105};
        assertEquals(4, Utils.LEVELS.size());
        for (int i = 0; i < 4; i++) {
            Level level = Utils.LEVELS.get(i);
            assertEquals(i + 1, level.getDifficulty());
            assertEquals(sizes[i], level.getLogos().size());
            for (Logo logo : level.getLogos()) {
                assertEquals(0, logo.getAnswerd());
                // Every logo id needs a drawable named img plus the id; getIdentifier returns 0
                // when there is none.
                assertNotEquals("img" + logo.getId(), 0,
                        app.getResources().getIdentifier("img" + logo.getId(), "drawable", app.getPackageName()));
            }
        }
    }

    @Test
    public void aFreshInstallHoldsTheTeamsEachWithItsImage() {
        assertTheTeamsOfGetUpdateSql();
        assertEquals("Parma", new LogoHelper(app).getLogo(584).getName());
    }

    @Test
    public void anOlderDatabaseGetsTheTeamTableRewritten() {
        File path = app.getDatabasePath("foot");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE team (id INTEGER PRIMARY KEY, fr TEXT, en TEXT, es TEXT, country_id INTEGER,"
                + " image TEXT, rating INTEGER, difficulty INTEGER, answered INTEGER NOT NULL DEFAULT 0)");
        old.execSQL("CREATE TABLE country (id INTEGER PRIMARY KEY, fr TEXT)");
        // The old row is marked answered, yet every logo listed afterwards must read unanswered.
        old.execSQL("INSERT INTO team VALUES (?, ?, '', '', ?, ?, ?, ?, ?)",
                new Object[] {1, "Old Club", 3, "1", 100, 5, 1});
        // Version 3 is below the 4 the helper reports afterwards, so opening the file takes the
        // upgrade path.
        old.setVersion(3);
        old.close();

        assertTheTeamsOfGetUpdateSql();
        SQLiteDatabase upgraded = new DatabaseHelper(app).getReadableDatabase();
        assertEquals(4, upgraded.getVersion());
    }
}
