/*
 * Opens the app's prepackaged SQLite database through SQLiteAssetHelper and, whenever the version
 * stored on the device is lower than the one declared here, rebuilds the team table from SQL text
 * held in this class. Other code uses the public constants to name tables and columns, so they
 * have to match both the shipped database and the column list inside the INSERT text. The
 * constructor fixes the file name and version. The library then calls onUpgrade, which empties
 * team and runs the single statement built by getUpdateSql. The only mutable state is the
 * updateSql field, which getUpdateSql overwrites on every call.
 */
package liya.logoquizfootball.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Subclasses SQLiteAssetHelper rather than a plain SQLiteOpenHelper, so the first open copies a
 * ready-made database out of the app's assets instead of creating tables in code. Only onUpgrade
 * is overridden, which replaces the library's own upgrade handling with the delete-and-reinsert of
 * team below. No onCreate logic is defined here, because the schema arrives inside the shipped
 * file.
 */
public class DatabaseHelper extends SQLiteAssetHelper {

	/**
	 * Raising this number is what makes onUpgrade run on devices whose stored version is lower.
	 * For example, a device holding version 3 opens the helper and gets onUpgrade(db, 3, 4).
	 * Because onUpgrade ignores both numbers, a device at version 1 gets exactly the same rebuild.
	 * A device already at 4 gets no call, so changing the team rows in getUpdateSql alone reaches
	 * only devices that also see a higher version here.
	 */
	private static final int DATABASE_VERSION = 4;

    /**
     * Passed to the library as the database name. SQLiteAssetHelper uses it both as the on-device
     * database file name and as the name of the asset it copies on first open, so renaming it
     * points the helper at a different file and leaves the old one unused.
     */
    private static final String DB_NAME = "foot";
    /**
     * Table name exposed for other code. onUpgrade never touches this table, so its rows survive
     * every version bump.
     */
    public static final String TABLE_ACATAR_IMAGES = "avatar_images";
    /**
     * The same table name is also written literally in the DELETE text in onUpgrade and in the
     * INSERT text in getUpdateSql. Changing this constant alone would leave the upgrade still
     * clearing and refilling the table called team.
     */
    public static final String TABLE_TEAM = "team";
    /**
     * Exposed for queries elsewhere. The upgrade path leaves this table as it is, while team rows
     * are reinserted with numeric country_id values such as 5, 14 or 56.
     */
    public static final String TABLE_COUNTRY = "country";


	// table column names
	public static final String KEY_ID = "id";
	/**
	 * In the team INSERT, image is given as quoted text. Usually it is the row id as a string, so
	 * id 84 gets '84', but some rows carry other text such as 'img284'. Whatever reads this column
	 * receives the stored text unchanged.
	 */
	public static final String KEY_IMAGE = "image";
	/**
	 * Column name for other code. It does not appear in the team INSERT, so the upgrade never
	 * writes it.
	 */
	public static final String KEY_IS_MALE = "is_male";
    /**
     * The INSERT in getUpdateSql does not list this column. Every team row recreated by onUpgrade
     * therefore takes whatever default the table schema gives answered, or NULL if there is none.
     * Any value held before the upgrade is lost, because the DELETE removes the old rows first.
     */
    public static final String KEY_ANSWERED = "answered";
    /**
     * In the upgrade script, each team row has an empty string for en. A reader that picks this
     * column gets '' rather than NULL for those rows.
     */
    public static final String KEY_NAME_EN = "en";
    /**
     * Column name for other code. It is not part of the team INSERT, so onUpgrade does not write
     * it.
     */
    public static final String KEY_COUNTRY_EN = "country_en";
    /**
     * Like en, es is inserted as an empty string for team rows, so any query using it sees ''
     * after an upgrade.
     */
    public static final String KEY_NAME_ES = "es";
    /**
     * Column name for other code. The team upgrade does not write it.
     */
    public static final String KEY_COUNTRY_ES = "country_es";
    /**
     * The upgrade script puts each club's display name in fr. For example, row 84 stores
     * 'Anderlecht' here. Some stored names keep a leading or trailing space exactly as written,
     * such as ' NEC Nijmegen', so comparisons against them are sensitive to that spacing.
     */
    public static final String KEY_NAME_FR = "fr";
    /**
     * Column name for other code. It is not written by the team upgrade.
     */
    public static final String KEY_COUNTRY_FR = "country_fr";

    /**
     * Column in team that holds a plain integer per row, for example 14 for Anderlecht or 16 for
     * Flamengo. The INSERT names this column country_id literally, so it has to stay equal to this
     * constant.
     */
    public static final String KEY_TEAM_COUNTRY = "country_id";
    /**
     * In the rows inserted by getUpdateSql, rating is an integer from 3000 (Feirense) up to 7525
     * (Vasco da Gama).
     */
    public static final String KEY_RATING = "rating";
    /**
     * In the rows inserted by getUpdateSql, difficulty is an integer from 1 to 4. For example,
     * Atlético Mineiro has 1 and Anderlecht has 3.
     */
    public static final String KEY_DIFFICULTY = "difficulty";

	// Logcat tag
	public static final String LOG = "Database Helper";

    /**
     * Set by getUpdateSql and then returned by it. Each call builds the same text again and
     * overwrites this field, so its value is the script as of the most recent call, and it is null
     * until the first call.
     */
    private String updateSql;

    /**
     * Only a Context is needed from callers. The database name and version are fixed here, so
     * every instance opens the same file and applies the same upgrade rule.
     */
    public DatabaseHelper(Context context) {
        // Passing null as the factory makes queries use the default cursor type. Passing
        // DATABASE_VERSION is what the library compares against the stored version to decide
        // whether onUpgrade runs.
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    /**
     * очищает таблицу команд и заново заполняет её
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DELETE with no WHERE clause removes every row of team. That leaves the table with
        // exactly the rows from the script afterwards, instead of the old rows mixed with new
        // ones. The statement keeps the table itself, with its columns and defaults, which the
        // INSERT relies on.
        String delTeamTableSql = "DELETE FROM team";
        // Builds the whole INSERT as one string before any statement runs. The text is constant,
        // so building it first costs nothing in correctness but keeps the two execSQL calls next
        // to each other.
        String createTeamTableSql = getUpdateSql();
        // Must run before the INSERT. Reversing the two calls would insert the new rows and then
        // wipe them, leaving team empty.
        db.execSQL(delTeamTableSql);
        // The script is a single INSERT with many VALUES tuples, so one execSQL call loads every
        // row. If SQLite rejects any part of it, execSQL throws, no rows from this statement are
        // kept, and the exception leaves onUpgrade without reaching the log line.
        db.execSQL(createTeamTableSql);
        // Reached only after both statements have run without throwing. It writes at error level
        // under the tag shown, so it appears even in logcat views filtered to errors.
        Log.e("tanna", "db updated");
    }

    /**
     * Returns one SQL INSERT statement listing every team row that onUpgrade loads. The text is
     * rebuilt on each call and also stored in updateSql. Its column list fixes the meaning of each
     * position in the tuples, independent of the order of the KEY_ constants above.
     */
    public String getUpdateSql() {
        // Each tuple follows the backtick-quoted column list in order: id, fr, en, es, country_id,
        // image, rating, difficulty. For example, (84, 'Anderlecht', '', '', 14, '84', 6900, 3)
        // stores id 84, French name Anderlecht, empty en and es, country_id 14, image '84', rating
        // 6900 and difficulty 3. SQLite accepts the backticks as identifier quotes. A single quote
        // inside a name would have to be doubled to keep the literal intact, and the last tuple
        // must end with a semicolon rather than a comma.
        updateSql = "INSERT INTO `team` (`id`, `fr`, `en`, `es`, `country_id`, `image`, `rating`, `difficulty`) VALUES\n" +
                "(79, 'Standard Liège', '', '', 14, '79', 6250, 3),\n" +
                "(84, 'Anderlecht', '', '', 14, '84', 6900, 3),\n" +
                "(85, 'KRC Genk', '', '', 14, '85', 6000, 3),\n" +
                "(87, ' Racing Club Mechelen', '', '', 14, '87', 3500, 4),\n" +
                "(89, 'Royal Antwerp', '', '', 14, '89', 4250, 4),\n" +
                "(97, 'OH Leuven', '', '', 14, '97', 3900, 4),\n" +
                "(102, 'KVC Westerlo', '', '', 14, '102', 4250, 4),\n" +
                "(107, 'Zulte Waregem', '', '', 14, '107', 4250, 4),\n" +
                "(112, 'Atlético Mineiro', '', '', 16, '112', 6770, 1),\n" +
                "(113, 'Esporte Clube Bahia', '', '', 16, '113', 5962, 3),\n" +
                "(117, 'Criciúma', '', '', 16, '117', 4765, 4),\n" +
                "(118, 'Cruzeiro', '', '', 16, '118', 7075, 2),\n" +
                "(119, 'Flamengo', '', '', 16, '119', 6962, 2),\n" +
                "(120, 'Fluminense', '', '', 16, '120', 6843, 2),\n" +
                "(121, 'Grêmio', '', '', 16, '121', 7412, 4),\n" +
                "(122, 'Guarani', '', '', 16, '122', 5095, 4),\n" +
                "(123, 'Internacional', '', '', 16, '123', 7300, 3),\n" +
                "(125, 'Náutico Capibaribe', '', '', 16, '125', 5010, 4),\n" +
                "(126, 'Palmeiras', '', '', 16, '126', 7481, 2),\n" +
                "(127, 'Paraná', '', '', 16, '127', 4595, 4),\n" +
                "(129, 'Ponte Preta', '', '', 16, '129', 5687, 4),\n" +
                "(130, 'Portuguesa', '', '', 16, '130', 5095, 4),\n" +
                "(132, 'Santos', '', '', 16, '132', 6850, 2),\n" +
                "(134, 'São Paulo', '', '', 16, '134', 7187, 2),\n" +
                "(135, 'Sport Recife', '', '', 16, '135', 6648, 3),\n" +
                "(136, 'Vasco da Gama', '', '', 16, '136', 7525, 3),\n" +
                "(137, 'Esporte Clube Vitória', '', '', 16, '137', 5891, 2),\n" +
                "(236, 'Bournemouth', '', '', 5, '236', 5050, 3),\n" +
                "(239, 'Aston Villa', '', '', 5, 'img239.png.png', 6450, 1),\n" +
                "(241, 'Barnsley', '', '', 5, '241', 5200, 3),\n" +
                "(244, 'Birmingham', '', '', 5, '244', 5880, 2),\n" +
                "(247, 'Blackburn Rovers', '', '', 5, '247', 5500, 2),\n" +
                "(248, 'Blackpool', '', '', 5, '248', 5060, 3),\n" +
                "(249, 'Bolton', '', '', 5, '249', 5750, 2),\n" +
                "(251, 'Bradford City', '', '', 5, '251', 4250, 3),\n" +
                "(252, 'Brentford', '', '', 5, '252', 4600, 3),\n" +
                "(253, 'Brighton & Hove Albion', '', '', 5, '253', 5550, 4),\n" +
                "(254, 'Bristol City', '', '', 5, '254', 5050, 4),\n" +
                "(255, 'Bristol Rovers', '', '', 5, '255', 3885, 4),\n" +
                "(256, 'Burnley', '', '', 5, 'img256.png.png', 5450, 2),\n" +
                "(257, 'Bury FC', '', '', 5, '257', 3600, 4),\n" +
                "(258, 'Cambridge', '', '', 5, '258', 3408, 4),\n" +
                "(259, 'Cardiff City', '', '', 5, '259', 6000, 3),\n" +
                "(260, 'Carlisle Utd', '', '', 5, '260', 4050, 4),\n" +
                "(262, 'Charlton Athletic', '', '', 5, '262', 5450, 2),\n" +
                "(265, 'Cheltenham Town', '', '', 5, '265', 3600, 3),\n" +
                "(267, 'Chesterfield', '', '', 5, '267', 3750, 4),\n" +
                "(269, 'Colchester', '', '', 5, '269', 4000, 3),\n" +
                "(272, 'Coventry City', '', '', 5, '272', 4462, 4),\n" +
                "(274, 'Crewe Alexandra', '', '', 5, '274', 3950, 4),\n" +
                "(275, 'Crystal Palace', '', '', 5, 'img275.png.png', 5850, 2),\n" +
                "(277, 'Derby County', '', '', 5, '277', 5500, 2),\n" +
                "(278, 'Doncaster', '', '', 5, '278', 5050, 3),\n" +
                "(281, 'Everton', '', '', 5, 'img281.png.png', 7050, 1),\n" +
                "(282, 'Exeter', '', '', 5, '282', 3650, 4),\n" +
                "(284, 'Fulham', '', '', 5, 'img284', 6450, 1),\n" +
                "(286, 'Gillingham', '', '', 5, '286', 4000, 3),\n" +
                "(290, 'Hartlepool', '', '', 5, '290', 3676, 3),\n" +
                "(293, 'Huddersfield Town', '', '', 5, '293', 5250, 4),\n" +
                "(294, 'Hull City', '', '', 5, 'img294.png.png', 5850, 1),\n" +
                "(296, 'Ipswich Town', '', '', 5, '296', 5500, 3),\n" +
                "(300, 'Leeds Utd', '', '', 5, '300', 5650, 2),\n" +
                "(302, 'Leicester City', '', '', 5, 'img302.png.png', 5750, 2),\n" +
                "(303, 'Leyton Orient', '', '', 5, '303', 4100, 4),\n" +
                "(310, 'Mansfield Town', '', '', 5, '310', 3350, 4),\n" +
                "(313, 'Middlesbrough', '', '', 5, '313', 5650, 2),\n" +
                "(314, 'Millwall', '', '', 5, '314', 5300, 3),\n" +
                "(316, 'Newcastle', '', '', 5, 'img316.png.png', 6950, 1),\n" +
                "(317, 'Northampton', '', '', 5, '317', 3600, 4),\n" +
                "(319, 'Norwich City', '', '', 5, 'img319', 6200, 2),\n" +
                "(320, 'Nottingham Forest', '', '', 5, '320', 5700, 2),\n" +
                "(321, 'Notts County', '', '', 5, '321', 4250, 3),\n" +
                "(322, 'Oldham Athletic', '', '', 5, '322', 3900, 4),\n" +
                "(323, 'Oxford', '', '', 5, '323', 3700, 3),\n" +
                "(324, 'Peterborough', '', '', 5, '324', 4900, 4),\n" +
                "(325, 'Plymouth', '', '', 5, '325', 3650, 4),\n" +
                "(326, 'Port Vale', '', '', 5, '326', 3950, 3),\n" +
                "(327, 'Portsmouth', '', '', 5, '327', 4350, 2),\n" +
                "(328, 'Preston North End', '', '', 5, '328', 4500, 3),\n" +
                "(329, 'Queens Park Rangers', '', '', 5, 'img329.png.png', 5800, 3),\n" +
                "(330, 'Reading', '', '', 5, '330', 5750, 1),\n" +
                "(331, 'Rochdale AFC', '', '', 5, '331', 3500, 3),\n" +
                "(332, 'Rotherham United', '', '', 5, '332', 4150, 3),\n" +
                "(333, 'Scunthorpe', '', '', 5, '333', 4000, 3),\n" +
                "(334, 'Sheffield Utd', '', '', 5, '334', 5050, 3),\n" +
                "(335, 'Sheffield Wednesday', '', '', 5, '335', 5350, 4),\n" +
                "(336, 'Shrewsbury Town', '', '', 5, '336', 3800, 4),\n" +
                "(339, 'Southampton', '', '', 5, 'img339.png.png', 6250, 1),\n" +
                "(340, 'Southend Utd', '', '', 5, '340', 3650, 4),\n" +
                "(345, 'Stevenage', '', '', 5, '345', 4000, 4),\n" +
                "(347, 'Stoke', '', '', 5, 'img347.png.png', 6200, 1),\n" +
                "(348, 'Sunderland', '', '', 5, 'img348.png.png', 6250, 1),\n" +
                "(350, 'Swansea', '', '', 5, 'img350.png.png', 6300, 1),\n" +
                "(351, 'Swindon Town', '', '', 5, '351', 4400, 3),\n" +
                "(352, 'Torquay', '', '', 5, '352', 3500, 3),\n" +
                "(354, 'Tranmere Rovers', '', '', 5, '354', 4177, 4),\n" +
                "(355, 'Walsall', '', '', 5, '355', 4050, 3),\n" +
                "(356, 'Watford', '', '', 5, '356', 5700, 2),\n" +
                "(358, 'West Bromwich Albion', '', '', 5, 'img358.png.png', 6400, 1),\n" +
                "(359, 'West Ham ', '', '', 5, 'img359.png.png', 6353, 1),\n" +
                "(361, 'Wigan', '', '', 5, '361', 5850, 1),\n" +
                "(363, 'Wolverhampton', '', '', 5, '363', 5350, 1),\n" +
                "(364, 'Wrexham', '', '', 5, '364', 3350, 3),\n" +
                "(365, 'Wycombe', '', '', 5, '365', 3550, 3),\n" +
                "(366, 'Yeovil Town', '', '', 5, '366', 4600, 3),\n" +
                "(374, 'AJ Auxerre', '', '', 32, '374', 6100, 1),\n" +
                "(376, 'AS Monaco FC', '', '', 32, '376', 7500, 1),\n" +
                "(377, 'AS Nancy Lorraine', '', '', 32, '377', 6250, 1),\n" +
                "(378, 'AS Saint-Etienne', '', '', 32, '378', 6900, 1),\n" +
                "(384, 'Chamois Niortais FC', '', '', 32, '384', 5100, 3),\n" +
                "(385, 'Dijon FCO', '', '', 32, '385', 5650, 3),\n" +
                "(386, 'En Avant de Guingamp', '', '', 32, '386', 5750, 2),\n" +
                "(389, 'FC Metz', '', '', 32, '389', 5700, 1),\n" +
                "(391, 'FC Nantes', '', '', 32, '391', 6000, 2),\n" +
                "(392, 'Girondins Bordeaux', '', '', 32, '392', 7000, 1),\n" +
                "(395, 'FC Istres OP', '', '', 32, '395', 5100, 2),\n" +
                "(396, 'La Berrichonne', '', '', 32, '396', 5300, 3),\n" +
                "(397, 'Havre Athletic Club', '', '', 32, '397', 5800, 3),\n" +
                "(399, 'LOSC', '', '', 32, '399', 7100, 1),\n" +
                "(400, 'Montpellier HSC', '', '', 32, '400', 6500, 1),\n" +
                "(401, 'Nîmes Olympique', '', '', 32, '401', 5250, 4),\n" +
                "(403, 'OGC Nice', '', '', 32, '403', 6500, 1),\n" +
                "(411, 'Racing Club de Lens', '', '', 32, '411', 6300, 1),\n" +
                "(415, 'Angers SCO', '', '', 32, '415', 5500, 4),\n" +
                "(416, 'SC Bastia', '', '', 32, '416', 5850, 2),\n" +
                "(417, 'Stade Malherbe Caen', '', '', 32, '417', 5850, 3),\n" +
                "(421, 'Stade Rennais FC', '', '', 32, '421', 6750, 1),\n" +
                "(423, 'Toulouse FC', '', '', 32, '423', 6600, 1),\n" +
                "(424, 'Valenciennes FC', '', '', 32, '424', 6000, 2),\n" +
                "(431, 'Nürnberg', '', '', 3, '431', 6200, 2),\n" +
                "(436, 'Bochum', '', '', 3, '436', 5600, 2),\n" +
                "(438, 'Mönchengladbach', '', '', 3, '438', 6900, 2),\n" +
                "(439, 'Dynamo Dresde', '', '', 3, '439', 5100, 3),\n" +
                "(440, 'Eintracht Francfort', '', '', 3, '440', 6400, 2),\n" +
                "(443, 'FC Köln', '', '', 3, '443', 5950, 2),\n" +
                "(444, 'FSV Mainz', '', '', 3, '444', 6200, 2),\n" +
                "(447, 'Düsseldorf', '', '', 3, '447', 5700, 3),\n" +
                "(449, 'Hannover SV ', '', '', 3, '449', 7150, 2),\n" +
                "(451, 'FSV Frankfurt', '', '', 3, '451', 5200, 3),\n" +
                "(461, 'SC Freiburg', '', '', 3, '461', 6150, 2),\n" +
                "(462, 'Kaiserslautern', '', '', 3, '462', 5850, 2),\n" +
                "(463, 'St. Pauli', '', '', 3, '463', 5700, 3),\n" +
                "(464, 'HSV Hamburg', '', '', 3, '464', 7500, 1),\n" +
                "(465, 'Werder Bremen', '', '', 3, '465', 7300, 1),\n" +
                "(468, 'Munich 1860', '', '', 3, '468', 5500, 2),\n" +
                "(474, 'Wolfsburg', '', '', 3, '474', 7400, 1),\n" +
                "(492, 'ADO Den Haag', '', '', 56, '492', 5550, 3),\n" +
                "(495, 'AZ', '', '', 56, '495', 6750, 2),\n" +
                "(496, 'Ajax', '', '', 56, '496', 7250, 1),\n" +
                "(497, 'SC Cambuur', '', '', 56, '497', 4350, 3),\n" +
                "(500, 'De Graafschap', '', '', 56, '500', 5000, 3),\n" +
                "(503, 'FC Emmen', '', '', 56, '503', 3650, 4),\n" +
                "(505, 'FC Den Bosch', '', '', 56, '505', 4450, 4),\n" +
                "(506, 'FC Groningen', '', '', 56, '506', 6100, 3),\n" +
                "(508, 'FC Twente', '', '', 56, '508', 6850, 1),\n" +
                "(509, 'FC Utrecht', '', '', 56, '509', 5750, 2),\n" +
                "(510, 'Volendam', '', '', 56, '510', 4100, 4),\n" +
                "(511, 'Zwolle', '', '', 56, '511', 5000, 3),\n" +
                "(512, 'Feyenoord', '', '', 56, '512', 6950, 1),\n" +
                "(513, 'Fortuna Sittard', '', '', 56, '513', 3750, 4),\n" +
                "(514, 'Go Ahead Eagles', '', '', 56, '514', 4250, 3),\n" +
                "(515, 'Helmond Sport', '', '', 56, '515', 3650, 4),\n" +
                "(519, 'Maastricht', '', '', 56, '519', 4000, 3),\n" +
                "(520, 'NAC Breda', '', '', 56, '520', 5650, 4),\n" +
                "(521, ' NEC Nijmegen', '', '', 56, '521', 5750, 4),\n" +
                "(523, 'PSV', '', '', 56, '523', 7150, 1),\n" +
                "(526, 'RKC Waalwijk', '', '', 56, '526', 4850, 4),\n" +
                "(527, 'Roda JC', '', '', 56, '527', 5500, 3),\n" +
                "(528, 'sc Heerenveen', '', '', 56, '528', 6350, 1),\n" +
                "(529, 'Heracles', '', '', 56, '529', 5250, 3),\n" +
                "(531, 'Sparta Rotterdam', '', '', 56, '531', 5000, 3),\n" +
                "(534, 'Venlo', '', '', 56, '534', 5250, 3),\n" +
                "(535, 'SC Veendam', '', '', 56, '535', 3700, 4),\n" +
                "(536, 'Vitesse', '', '', 56, '536', 6600, 2),\n" +
                "(537, 'Willem II', '', '', 56, '537', 5000, 2),\n" +
                "(543, 'Ascoli', '', '', 40, '543', 5250, 3),\n" +
                "(544, 'Atalanta', '', '', 40, '544', 6350, 2),\n" +
                "(545, 'US Avellino', '', '', 40, '545', 4500, 4),\n" +
                "(546, 'Bari', '', '', 40, '546', 5750, 3),\n" +
                "(547, 'Bologna', '', '', 40, '547', 6300, 2),\n" +
                "(548, 'Brescia', '', '', 40, '548', 5850, 3),\n" +
                "(549, 'Cagliari', '', '', 40, '549', 6900, 2),\n" +
                "(550, 'Carpi', '', '', 40, '550', 4506, 4),\n" +
                "(554, 'Cesena', '', '', 40, '554', 5950, 4),\n" +
                "(556, 'Chievo Verona', '', '', 40, '556', 6300, 2),\n" +
                "(559, 'Cremonese', '', '', 40, '559', 4850, 4),\n" +
                "(560, 'Empoli', '', '', 40, '560', 5800, 2),\n" +
                "(565, 'Genoa', '', '', 40, '565', 6800, 2),\n" +
                "(569, 'Juve Stabia', '', '', 40, '569', 5700, 3),\n" +
                "(572, 'Lecce', '', '', 40, '572', 5100, 2),\n" +
                "(573, 'AlbinoLeffe', '', '', 40, '573', 4950, 4),\n" +
                "(577, 'Modena', '', '', 40, '577', 5700, 2),\n" +
                "(582, 'Novara', '', '', 40, '582', 5850, 3),\n" +
                "(583, 'Padova', '', '', 40, '583', 5700, 3),\n" +
                "(584, 'Parma', '', '', 40, '584', 6700, 1),\n" +
                "(585, 'Perugia', '', '', 40, '858', 4500, 4),\n" +
                "(586, 'Pescara', '', '', 40, '586', 6000, 3),\n" +
                "(593, 'Reggina', '', '', 40, '593', 5750, 2),\n" +
                "(595, 'Sampdoria', '', '', 40, '595', 6650, 1),\n" +
                "(597, 'Siena', '', '', 40, '597', 6150, 2),\n" +
                "(599, 'Spezia', '', '', 40, '599', 5700, 3),\n" +
                "(600, 'Torino', '', '', 40, '600', 6450, 1),\n" +
                "(601, 'Trapani', '', '', 40, '601', 4750, 4),\n" +
                "(604, 'Udinese', '', '', 40, '604', 7400, 1),\n" +
                "(606, 'Vicenza', '', '', 40, '606', 5150, 2),\n" +
                "(708, 'Boavista', '', '', 57, '708', 3500, 3),\n" +
                "(709, 'Desportivo das Aves', '', '', 57, '709', 3500, 4),\n" +
                "(710, 'Os Belenenses', '', '', 57, '710', 5250, 4),\n" +
                "(712, 'Club Sport Marítimo', '', '', 57, '712', 5750, 3),\n" +
                "(713, 'Penafiel', '', '', 57, '713', 3250, 4),\n" +
                "(717, 'Gil Vicente', '', '', 57, '717', 4500, 3),\n" +
                "(719, 'Beira-Mar', '', '', 57, '719', 4300, 3),\n" +
                "(723, 'Sporting Clube de Braga', '', '', 57, '723', 7100, 3),\n" +
                "(726, 'União Desportiva de Leiria', '', '', 57, '726', 3500, 4),\n" +
                "(727, 'Vit. Guimarães', '', '', 57, '727', 5750, 2),\n" +
                "(728, 'Vitória Futebol Clube (Setúbal)', '', '', 57, '728', 5250, 3),\n" +
                "(784, 'Almería', '', '', 27, '784', 6250, 2),\n" +
                "(786, 'Athletic Bilbao', '', '', 27, '786', 7450, 2),\n" +
                "(800, 'Osasuna', '', '', 27, '800', 6900, 3),\n" +
                "(807, 'Numancia', '', '', 27, '807', 5750, 3),\n" +
                "(809, 'Córdoba', '', '', 27, '809', 5750, 4),\n" +
                "(810, 'Deportivo La Coruna', '', '', 27, '810', 6500, 2),\n" +
                "(812, 'Elche', '', '', 27, '812', 6250, 3),\n" +
                "(815, 'Getafe', '', '', 27, '815', 6800, 2),\n" +
                "(816, 'Granada', '', '', 27, '816', 6650, 2),\n" +
                "(817, 'Hércules', '', '', 27, '817', 5750, 3),\n" +
                "(818, 'Levante', '', '', 27, '818', 6750, 3),\n" +
                "(820, 'Celta Vigo', '', '', 27, '820', 6500, 2),\n" +
                "(821, 'Espanyol Barcelona', '', '', 27, '821', 6950, 1),\n" +
                "(822, 'Mallorca', '', '', 27, '822', 6750, 3),\n" +
                "(825, 'Rayo Vallecano', '', '', 27, '825', 6600, 3),\n" +
                "(826, 'R. Betis', '', '', 27, '826', 7050, 1),\n" +
                "(833, 'R. Sociedad', '', '', 27, '833', 7000, 1),\n" +
                "(835, 'Real Sporting de Gijon', '', '', 27, '835', 6250, 3),\n" +
                "(838, 'Valladolid', '', '', 27, '838', 6500, 2),\n" +
                "(839, 'Zaragoza', '', '', 27, '839', 6750, 3),\n" +
                "(844, 'Sevilla', '', '', 27, '844', 7500, 1),\n" +
                "(848, 'Las Palmas', '', '', 27, '848', 5750, 4),\n" +
                "(851, 'Villarreal', '', '', 27, '851', 6900, 1),\n" +
                "(953, 'ESTAC Troyes', '', '', 32, '953', 5800, 3),\n" +
                "(962, 'Clermont Foot', '', '', 32, '962', 5200, 4),\n" +
                "(968, 'Boulogne', '', '', 32, '968', 5100, 3),\n" +
                "(969, 'FC Lorient', '', '', 32, '969', 6250, 2),\n" +
                "(972, 'FC Sochaux-Montbé', '', '', 32, '972', 6250, 2),\n" +
                "(973, 'Tours FC', '', '', 32, '973', 5400, 3),\n" +
                "(995, 'Stade de Reims', '', '', 32, '995', 6000, 1),\n" +
                "(1002, 'Stade Brestois', '', '', 32, '1002', 5800, 3),\n" +
                "(1003, 'Stade Lavallois', '', '', 32, '1003', 5250, 4),\n" +
                "(1027, 'Málaga', '', '', 27, '1027', 7000, 3),\n" +
                "(1064, 'Benevento Calcio', '', '', 40, '1064', 4900, 3),\n" +
                "(1068, 'Catania', '', '', 40, '1068', 6600, 1),\n" +
                "(1069, 'Palermo', '', '', 40, '1069', 6200, 1),\n" +
                "(1070, 'Cittadella Padova', '', '', 40, '1070', 5600, 4),\n" +
                "(1073, 'Frosinone Calcio', '', '', 40, '1073', 4850, 4),\n" +
                "(1075, 'Hellas Verona', '', '', 40, '1075', 6000, 2),\n" +
                "(1077, 'Livorno', '', '', 40, '1077', 6000, 2),\n" +
                "(1081, 'Calcio Pise', '', '', 40, '1081', 5000, 3),\n" +
                "(1090, 'Ternana', '', '', 40, '1090', 5250, 4),\n" +
                "(1095, 'Eintracht brunswick', '', '', 3, '1095', 5700, 3),\n" +
                "(1096, 'Augsburg ', '', '', 3, '1096', 5800, 2),\n" +
                "(1097, 'Energie Cottbus', '', '', 3, '1097', 5550, 4),\n" +
                "(1101, 'Hertha Berlin', '', '', 3, '1101', 6000, 1),\n" +
                "(1104, 'Greuther Fürth', '', '', 3, '1104', 5750, 3),\n" +
                "(1151, 'Rio Ave', '', '', 57, '1151', 4748, 4),\n" +
                "(1154, 'Paços de Ferreira', '', '', 57, '1154', 4750, 4),\n" +
                "(1155, 'Feirense', '', '', 57, '1155', 3000, 4),\n" +
                "(1158, 'Estoril-Praia', '', '', 57, '1158', 4850, 3),\n" +
                "(1161, 'Académica de Coimbra', '', '', 57, '1161', 5400, 4),\n" +
                "(1162, 'Varzim', '', '', 57, '1162', 4000, 4),\n" +
                "(1174, 'Leixões', '', '', 57, '1174', 4250, 4),\n" +
                "(1176, 'Freamunde', '', '', 57, '1176', 3500, 4),\n" +
                "(1181, 'Associação Naval', '', '', 57, '1181', 3250, 4),\n" +
                "(1182, 'Oliveirense', '', '', 57, '1182', 3500, 4),\n" +
                "(1193, 'Nacional da Madeira', '', '', 57, '1193', 5000, 3),\n" +
                "(1197, 'Portimonense', '', '', 57, '1197', 3750, 3),\n" +
                "(1202, 'Olhanense', '', '', 57, '1202', 4450, 4),\n" +
                "(1212, 'Trofense', '', '', 57, '1212', 3250, 4),\n" +
                "(1283, 'Goiás', '', '', 16, '1283', 5095, 2),\n" +
                "(1306, 'Ceará', '', '', 16, '1306', 4707, 4),\n" +
                "(1309, 'Coritiba', '', '', 16, '1309', 5950, 4),\n" +
                "(1348, 'América (MG)', '', '', 16, '1348', 4862, 4),\n" +
                "(1351, 'Atlético Paranaense', '', '', 16, '1351', 6133, 3),\n" +
                "(1352, 'Avaí', '', '', 16, '1352', 5612, 3),\n" +
                "(1507, 'SC Paderborn', '', '', 3, '1507', 5250, 4),\n" +
                "(1945, 'MK Dons', '', '', 5, '1945', 4700, 4),\n" +
                "(1960, 'Atlético Goianiense', '', '', 16, '1960', 4630, 3),\n" +
                "(2007, 'Figueirense', '', '', 16, '2007', 5250, 4),\n" +
                "(2019, 'São Caetano', '', '', 16, '2019', 5578, 4),\n" +
                "(2133, 'AC Ajaccio', '', '', 32, '2133', 5750, 2),\n" +
                "(2295, 'Waasland-Beveren', '', '', 14, '2295', 3750, 4),\n" +
                "(2349, 'Varese', '', '', 40, '2349', 5500, 4),\n" +
                "(2360, 'Crotone', '', '', 40, '2360', 5500, 4),\n" +
                "(2450, 'Alcorcón', '', '', 27, '2450', 5800, 3),\n" +
                "(2732, 'Hoffenheim', '', '', 3, '2732', 6750, 2),\n" +
                "(3199, 'Arles-Avignon', '', '', 32, '3199', 5600, 3),\n" +
                "(3208, 'Evian TG FC', '', '', 32, '3208', 5900, 3),\n" +
                "(3223, 'Sassuolo', '', '', 40, '3223', 5750, 3),\n" +
                "(3226, 'Grosseto', '', '', 40, '3226', 5050, 4),\n" +
                "(3236, 'Burton Albion', '', '', 5, '3236', 3500, 4),\n" +
                "(3607, 'AFC Wimbledon', '', '', 5, '3607', 3350, 4),\n" +
                "(4072, 'Virtus Lanciano', '', '', 40, '4072', 5250, 4),\n" +
                "(4084, 'K Beerschot Antwerpen', '', '', 14, '4084', 4750, 4),\n" +
                "(4085, 'KSV Roeselare', '', '', 14, '4085', 3750, 4),\n" +
                "(4496, 'Lommel United', '', '', 14, '4496', 4000, 4),\n" +
                "(4749, 'Ingolstadt 04', '', '', 3, '4749', 5200, 4),\n"+
                "(9999, 'Excelsior Rotterdam', '', '', 56, '9999', 4650, 4),\n"+
                "(10000, 'KAA Gent', '', '', 14, '10000', 5750, 3),\n"+
                "(10001, 'Lierse', '', '', 14, '10001', 5000, 3),\n"+
                "(10002, 'KV Mechelen ', '', '', 14, '10002', 4750, 4),\n"+
                "(10003, 'Charleroi', '', '', 14, '10003', 4500, 4),\n"+
                "(10004, 'Lokeren', '', '', 14, '10004', 4500, 4),\n"+
                "(10005, 'K. Sint-Truidense VV', '', '', 14, '10005', 4250, 4),\n"+
                "(10006, 'RAEC Mons', '', '', 14, '10006', 4000, 4),\n"+
                "(10007, 'Olympic Charleroi-Marchienne', '', '', 14, '10007', 3600, 4),\n"+
                "(10008, 'Club Brugge KV', '', '', 14, '10008', 6400, 2),\n"+
                "(10009, 'Cercle Brugge KSV', '', '', 14, '10009', 4250, 2),\n"+
                "(10010, 'Kortrijk', '', '', 14, '10010', 4100, 3),\n"+
                "(10011, 'Oostende', '', '', 14, '10011', 4009, 3),\n"+
                "(10012, 'RWDM Brussels', '', '', 14, '10012', 4000, 4),\n"+
                "(10013, 'SC Eendracht Alost', '', '', 14, '10013', 4000, 4),\n"+
                "(10014, 'KAS Eupen', '', '', 14, '10014', 3900, 4),\n"+
                "(10015, 'FCV Dender', '', '', 14, '10015', 3600, 4),\n"+
                "(10016, 'AFC Tubize', '', '', 14, '10016', 3500, 4);";
        // Returns the field just assigned, so the caller gets the text built on this call.
        return updateSql;
    }

}
