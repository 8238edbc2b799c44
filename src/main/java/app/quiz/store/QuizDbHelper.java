/*
 * Creates and seeds the quiz SQLite database on first open, and turns on foreign key enforcement
 * each time a writable connection opens. onCreate runs one transaction that builds four tables and
 * a view. It fills access with one row per quiz name, and fills Response with zeroed counter rows
 * for each key that a quiz covers. The two seeding helpers begin and end their own transactions,
 * nested inside the outer one. The view rolls Response counters up per key, and QuizStore reads
 * and updates these tables through this helper.
 */
package app.quiz.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Handles creation of tables and population with initial values.
 */
class QuizDbHelper extends SQLiteOpenHelper {
    /**
     * Fixes the database file name and schema version 1; the null factory means the default cursor
     * factory is used.
     */
    public QuizDbHelper(Context context) {
        super(context, "dbData.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables and seed rows are created only when the opened file's path contains the same name
        // passed to the constructor; otherwise onCreate leaves the database empty.
        if (db.getPath().contains("dbData.db")) {
            // One outer transaction wraps table creation and both seeding steps, so the schema and
            // seed rows commit together; the helpers' own begin and end calls nest inside it.
            db.beginTransaction();

            createTables(db);
            insertAccessNames(db);
            insertResponses(db);

            // Without this mark, endTransaction would roll back the new tables and every seeded
            // row.
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=1;");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Deliberately empty.
    }

    private void createTables(SQLiteDatabase db) {
        // The view first sums is_correct, total_count and total_time_taken over all Response rows
        // that share sign_count, key_type and sign_type, so one key's counters from every quiz
        // name are merged. percent_score is correct divided by total, times 100, rounded to an
        // integer. avg_time is total time divided by correct, times 100, rounded. Each is 0 when
        // its divisor is 0. Example: sums of 3 correct, 4 total and 12 time give percent_score 75
        // and avg_time 400.0.
        String[] tables = {
                "CREATE TABLE Response (_id INTEGER PRIMARY KEY AUTOINCREMENT, quiz_name TEXT, sign_count INTEGER, "
                        + "sign_type TEXT, key_type TEXT, is_Correct INTEGER, total_count INTEGER, total_time_taken INTEGER )",
                "CREATE TABLE Quiz (_id INTEGER PRIMARY KEY AUTOINCREMENT, quiz_name TEXT, quiz_score INTEGER )",
                "CREATE TABLE access (_id INTEGER PRIMARY KEY AUTOINCREMENT, quiz_name TEXT, last_run TEXT )",
                "CREATE TABLE Custom (_id INTEGER PRIMARY KEY AUTOINCREMENT, sign_count INTEGER, sign_type TEXT, "
                        + "is_major_selected INTEGER, is_minor_selected INTEGER )",
                "CREATE VIEW vw_Response_Percentage as select a.sign_count as sign_count, a.key_type as key_type, "
                        + "a.sign_type as sign_type, a.is_correct as is_correct, a.total_count as total_count, "
                        + "(case when a.total_count = 0 then 0 else cast(round((cast(a.is_correct as real) / "
                        + "cast(a.total_count as real)) * 100 ,0) as integer) end) as percent_score, "
                        + "(case when a.is_correct = 0 then 0 else cast(round((cast(a.total_time_taken as real) / "
                        + "cast(a.is_correct as real)) * 100,0) as real) end) as avg_time "
                        + "from (select sign_count, key_type, sign_type, sum(is_correct) as is_correct, "
                        + "sum(total_count) as total_count, sum(total_time_taken) as total_time_taken "
                        + "from response group by sign_count,key_type,sign_type) a "
        };

        for (String table : tables) {
            db.execSQL(table);
        }
    }

    /**
     * Inserts the necessary data for the access table.
     *
     * @param db the database object
     */
    private void insertAccessNames(SQLiteDatabase db) {
        // Initialize access table with quiz types.
        String[] quizNames = {
                "ComAll",
                "ComMajor",
                "ComMinor",
                "ComMajFlat",
                "ComMinFlat",
                "ComMajSharp",
                "ComMinSharp"

        };

        // The seven inserts share one transaction nested in onCreate's. Each row gets only
        // quiz_name, so last_run stays null until a run updates it.
        try {
            db.beginTransaction();

            for (String name : quizNames) {
                ContentValues access = new ContentValues();
                access.put("quiz_name", name);

                db.insert("access", null, access);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts the necessary data for progress in the Response Table.
     *
     * @param db the database object
     */
    private void insertResponses(SQLiteDatabase db) {
        // List of quiz names
        String[] quizNames = {
                "ComAll",
                "ComMajor",
                "ComMinor",
                "ComMajFlat",
                "ComMinFlat",
                "ComMajSharp",
                "ComMinSharp"
        };

        // List of sign types and key types
        String[] signTypes = {"Sharps", "Flats"};
        String[] keyTypes = {"Major", "Minor"};

        // Walks every quiz, key type, sign type and sign count from 0 to 7, and keeps only the
        // combinations a quiz covers. That yields 32 rows for ComAll, 16 each for ComMajor and
        // ComMinor, and 8 for each of the four narrow quizzes, 96 in total.
        try {
            db.beginTransaction();

            // Iterate over all possible combinations
            for (String quiz : quizNames) {
                for (String keyType : keyTypes) {
                    for (String signType : signTypes) {
                        for (int signCount = 0; signCount <= 7; signCount++) {

                            // Determine whether to insert this record based on quiz type, keyType, and signType
                            boolean shouldInsert = false;

                            // The name is first mapped to a rule number. A name that matches no
                            // case keeps -1 and falls to the default branch, so it gets no rows.
                            int quizRule = -1; // -1 when the quiz name is not recognised

                            switch (quiz) {
                                case "ComAll":
                                    quizRule = 0; // Rule value for ComAll
                                    break;
                                case "ComMajor":
                                    quizRule = 1; // Rule value for ComMajor
                                    break;
                                case "ComMinor":
                                    quizRule = 2; // Rule value for ComMinor
                                    break;
                                case "ComMajFlat":
                                    quizRule = 3; // Rule value for ComMajFlat
                                    break;
                                case "ComMajSharp":
                                    quizRule = 4; // Rule value for ComMajSharp
                                    break;
                                case "ComMinFlat":
                                    quizRule = 5; // Rule value for ComMinFlat
                                    break;
                                case "ComMinSharp":
                                    quizRule = 6; // Rule value for ComMinSharp
                                    break;
                            }

                            // Switch on the quizRule variable instead of the quiz string
                            switch (quizRule) {
                                case 0: // For ComAll
                                    shouldInsert = true; // Insert for all quiz types
                                    break;
                                case 1: // For ComMajor
                                    shouldInsert = keyType.equals("Major");
                                    break;
                                case 2: // For ComMinor
                                    shouldInsert = keyType.equals("Minor");
                                    break;
                                // Narrow quizzes need both the key type and the sign type to
                                // match; ComMajFlat, for example, keeps only Major with Flats,
                                // across the eight sign counts 0 to 7.
                                case 3: // For ComMajFlat
                                    shouldInsert = keyType.equals("Major") && signType.equals("Flats");
                                    break;
                                case 4: // For ComMajSharp
                                    shouldInsert = keyType.equals("Major") && signType.equals("Sharps");
                                    break;
                                case 5: // For ComMinFlat
                                    shouldInsert = keyType.equals("Minor") && signType.equals("Flats");
                                    break;
                                case 6: // For ComMinSharp
                                    shouldInsert = keyType.equals("Minor") && signType.equals("Sharps");
                                    break;

                                default:
                                    shouldInsert = false; // Default case (no insertion)
                                    break;
                            }


                            // Each seeded row starts with zero correct, zero answered and zero
                            // time. The view therefore reports 0 percent for it, and queries that
                            // filter on total_count > 0 skip it until it is answered.
                            if (shouldInsert) {
                                // Create ContentValues object to insert a single row
                                ContentValues response = new ContentValues();
                                response.put("quiz_name", quiz);
                                response.put("sign_type", signType);
                                response.put("key_type", keyType);
                                response.put("sign_count", signCount);
                                response.put("is_Correct", 0);
                                response.put("total_count", 0);
                                response.put("total_time_taken", 0);

                                // Insert data into the Response table
                                db.insert("Response", null, response);
                            }
                        }
                    }
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


}
