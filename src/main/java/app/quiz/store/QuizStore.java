/*
 * Wraps one writable SQLite connection, opened in the constructor through QuizDbHelper, and
 * exposes reads and writes over the quiz tables. Response holds per-key answer counters, Quiz
 * holds per-run scores, access holds last-run text and Custom holds custom key selections. Most
 * methods bracket their work in a transaction on the shared database field, and the query methods
 * copy cursor rows into QuizProgress, Key or map results before closing the cursor. Response
 * updates are matched by quiz name and key fields, while summaries join access rows with per-quiz
 * score averages. After close, reopen assigns a fresh connection from the helper.
 */
package app.quiz.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.music.Key;
import app.music.Question;
import app.music.QuizProgress;
import app.music.QuizSession;

import app.util.RangeChecker;
import app.util.ScoreCalc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data access class for Quiz Repository.
 */
public class QuizStore {
    /**
     * The helper owns the connection; close and reopen both go through it.
     */
    private final SQLiteOpenHelper dbHelper;
    /**
     * Not final because reopen replaces it; every query and update uses whichever connection it
     * currently holds.
     */
    private SQLiteDatabase database;

    /**
     * Instantiates a new {@code QuizStore} using the {@link QuizDbHelper}.
     *
     * @param context of the calling activity
     */
    public QuizStore(Context context) {
        dbHelper = new QuizDbHelper(context);
        // Opening writable here makes the helper's onCreate, when it is needed, run at
        // construction rather than on the first query.
        this.database = dbHelper.getWritableDatabase();
    }

    /**
     * Returns last_run from the first access row matching the quiz name, or an empty string when
     * no row matches; if several rows match, only the first is read.
     */
    private String getLastRun(String quizType) {
        String lastrun = "";

        Cursor c = null;
        try {
            database.beginTransaction();
            String[] quizNameCol = {"quiz_name", "last_run"};
            String quizNameWhereClause = "quiz_name=?";

            String[] quizNameArgs = {quizType};

            c = database.query("access", quizNameCol, quizNameWhereClause, quizNameArgs, null, null, null);

            // Success is marked right after the query, before the cursor is read, so the read-only
            // transaction always ends as committed.
            database.setTransactionSuccessful();

            if (c.getCount() > 0) {
                c.moveToFirst();
                lastrun = c.getString(c.getColumnIndex("last_run"));
            }
        } finally {
            database.endTransaction();
        }

        // The cursor is closed only after the transaction ends; if the query threw, c is still
        // null and the exception propagates once endTransaction has run.
        if (c != null) {
            c.close();
        }


        return lastrun;
    }

    /**
     * Adds one score row for a quiz run and returns its new row id. A null name inserts nothing
     * and returns 0, and a failed insert returns -1.
     */
    public long insertQuizScore(String quizName, int score) {
        long insertedId = 0;

        if (quizName != null) {


            ContentValues values = new ContentValues();
            values.put("quiz_name", quizName);
            values.put("quiz_score", score);


            try {
                database.beginTransaction();
                insertedId = database.insert("Quiz", null, values);
                database.setTransactionSuccessful();
            } finally {
                // Always call endTransaction in a finally block to release the database
                database.endTransaction();
            }


        }

        return insertedId;
    }

    /**
     * Sets last_run on every access row with that quiz name and returns how many rows changed,
     * writing the name back unchanged alongside. A null name returns 0, and so does a name with no
     * access row.
     */
    public long updateLastRun(String quizName, String lastrun) {
        long rowsAffected = 0;

        if (quizName != null) {
            ContentValues values = new ContentValues();
            values.put("quiz_name", quizName);
            values.put("last_run", lastrun);


            try {
                database.beginTransaction();
                String quizNameWhereClause = "quiz_name = ?";
                String[] quizNameArgs = {quizName};
                rowsAffected = database.update("access", values, quizNameWhereClause, quizNameArgs);
                database.setTransactionSuccessful();
            } finally {
                // Always call endTransaction in a finally block to release the database
                database.endTransaction();
            }


        }

        return rowsAffected;
    }

    /**
     * Replaces the whole Custom table with one row per session and returns how many inserts
     * succeeded. A null list leaves the table untouched and returns 0; an empty list clears it and
     * returns 0.
     */
    public long replaceCustomSelections(List<QuizSession> answersCustom) {
        long rowsAffectedTotal = 0;

        if (answersCustom != null) {
            database.beginTransaction();
            // The delete runs in the same transaction as the inserts, so an exception while
            // building or inserting a row rolls back the delete as well, and the previous
            // selections remain.
            database.delete("Custom", null, null);
            try {

                for (QuizSession answerObj : answersCustom) {

                    ContentValues values = new ContentValues();
                    // Each row stores the answer key's sign count and accidental, plus two session
                    // flags written as 1 or 0.
                    values.put("sign_count", answerObj.getAnswerKey().getSharpFlatCount());
                    values.put("sign_type", answerObj.getAnswerKey().getAccidental());
                    values.put("is_minor_selected", answerObj.getComplete() ? 1 : 0);
                    values.put("is_major_selected", answerObj.getCorrect() ? 1 : 0);

                    if (database.insert("Custom", null, values) != -1) {
                        rowsAffectedTotal++;
                    }


                }


                database.setTransactionSuccessful();
            } finally {
                // Always call endTransaction in a finally block to release the database
                database.endTransaction();
            }


        }

        return rowsAffectedTotal;
    }

    /**
     * Reports whether any Response row has been answered at least once; seeded rows keep
     * total_count 0, so a freshly created database gives false.
     */
    public boolean hasResponses() {
        boolean result = false;


        Cursor c = null;
        try {
            database.beginTransaction();
            String query = "select count(_id) from Response where total_count > 0; ";

            c = database.rawQuery(query, null);
            database.setTransactionSuccessful();

            // The count query always yields one row; its value tells whether any response exists
            if (c.moveToFirst() && c.getInt(0) > 0) {

                result = true;
            }
            c.close();
        } finally {
            // Always call endTransaction in a finally block to release the database
            database.endTransaction();
        }


        return result;
    }

    /**
     * A null or empty name zeroes the counters of every Response row and deletes every Quiz score;
     * any other name limits both statements to that quiz. Response rows are kept and only zeroed.
     * If either statement throws, success is never marked, so endTransaction rolls back both and
     * false is returned.
     */
    public boolean resetQuiz(String quizName) {

        String responseUpdateQuery;
        String quizDeleteQuery;
        // Starts empty so that the unfiltered statements bind no arguments.
        Object[] queryArgs = new Object[0];
        boolean isSuccess = false;

        if (quizName == null || quizName.isEmpty())
        {
            responseUpdateQuery = "update Response set is_correct = 0, total_count=0, total_time_taken = 0";
            quizDeleteQuery = "delete from Quiz;";
        } else  {
            responseUpdateQuery = "update Response set is_correct = 0, total_count=0 , total_time_taken = 0"
                    + " where quiz_name = ?";
            quizDeleteQuery = "delete from Quiz where quiz_name = ?;";

            // Both filtered statements have one placeholder, so the same single argument serves
            // each.
            queryArgs = new Object[]{quizName};
        }


        try {
            database.beginTransaction();
            database.execSQL(responseUpdateQuery, queryArgs);
            database.execSQL(quizDeleteQuery, queryArgs);
            database.setTransactionSuccessful();
            isSuccess = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            isSuccess = false;
        } finally {
            database.endTransaction();

        }


        return isSuccess;
    }

    /**
     * For each answered question, adds 1 to total_count of the matching Response rows. A correct
     * answer also adds 1 to is_Correct and, when the bonus is positive, adds the bonus to
     * total_time_taken. All updates share one transaction: any exception, including one from a
     * null quizName or list, returns false and rolls back every earlier update in the list.
     */
    public boolean updateResponses(String quizName, ArrayList<Question> answerQuestionList) {

        try {
            database.beginTransaction();

            for (Question question : answerQuestionList) {
                Key aKey = question.getTopic();
                // Create query to update the response (correct or incorrect) for the selected key
                StringBuilder whereClause = new StringBuilder();
                // Text values of the WHERE clause are bound as arguments
                List<Object> bindArgs = new ArrayList<>();
                // Define the table name and columns
                String tableName = "Response";
                whereClause.append("Where ");


                // WeakAnswers is not among the seeded quiz names, so its answers are credited to
                // every quiz's row for the key that has already been answered, rather than to rows
                // of its own.
                if (quizName.equals("WeakAnswers")) {
                    whereClause.append("total_count").append(" > 0").append(" AND ");

                    // Append conditions using key type, sign type, and sign count
                    whereClause.append("key_type").append(" = ? ");
                    bindArgs.add(aKey.getMode());
                    whereClause.append(" AND ").append("sign_type").append(" = ? ");
                    bindArgs.add(aKey.getAccidental());
                    // The sign count is an int and is appended directly; the text values go into
                    // bindArgs in the same order as their placeholders.
                    whereClause.append(" AND ").append("sign_count").append(" = ").append(aKey.getSharpFlatCount());

                } else {
                    // Other quizzes match exactly one seeded row per key that the quiz covers; a
                    // key outside the quiz updates no rows and raises no error.
                    whereClause.append("quiz_name").append(" = ? ");
                    bindArgs.add(quizName);
                    // Append conditions using key type, sign type, and sign count
                    whereClause.append(" AND ").append("key_type").append(" = ? ");
                    bindArgs.add(aKey.getMode());
                    whereClause.append(" AND ").append("sign_type").append(" = ? ");
                    bindArgs.add(aKey.getAccidental());
                    whereClause.append(" AND ").append("sign_count").append(" = ").append(aKey.getSharpFlatCount());

                }

                whereClause.append(" ");

                StringBuilder updateStatement = new StringBuilder();
                updateStatement.append("SET ");

                // Define the columns to update
                String columnToIncrement = "total_count";
                String incrementValue = "1";  // Value to increment
                updateStatement.append(columnToIncrement).append(" = ");
                updateStatement.append(columnToIncrement).append(" ");
                updateStatement.append("+ ").append(incrementValue).append(" ");


                // Example: a correct answer with bonus 5 builds UPDATE Response SET total_count =
                // total_count + 1 , is_Correct = is_Correct + 1 , total_time_taken =
                // total_time_taken + 5, followed by the WHERE clause; an incorrect answer keeps
                // only the total_count part.
                if (question.isCorrect()) {

                    columnToIncrement = "is_Correct";
                    incrementValue = "1";  // Value to increment
                    updateStatement.append(", ").append(columnToIncrement).append(" = ");
                    updateStatement.append(columnToIncrement).append(" ");
                    updateStatement.append("+ ").append(incrementValue).append(" ");

                    // Time accumulates only for correct answers, which matches the view dividing
                    // total_time_taken by is_correct to get avg_time.
                    if (question.getBonus() > 0) {


                        columnToIncrement = "total_time_taken";
                        updateStatement.append(", ").append(columnToIncrement).append(" = ");
                        updateStatement.append(columnToIncrement).append(" ");
                        updateStatement.append("+ ").append(question.getBonus()).append(" ");
                    }

                }


                // Build the full SQL query
                String sqlQuery = "UPDATE " + tableName + " " + updateStatement.toString() + " " + whereClause.toString();


                // Perform the update operation
                database.execSQL(sqlQuery, bindArgs.toArray());


            }
            // Reached only after every question's update has run, so the whole list commits
            // together or not at all.
            database.setTransactionSuccessful();

        } catch (Exception exception) {
            return false;// error found
        } finally {
            database.endTransaction();

        }

        return true;
    }


    /**
     * Retrieves the quiz scores for a particular quiz
     *
     * @param quizName for which to fetch scores.
     * @return {@code List} of {@link QuizProgress}
     */
    public List<QuizProgress> getQuizScores(String quizName) {
        // Builds one QuizProgress per stored score for the name, with the score held as its rank;
        // a name with no scores gives an empty list.
        Cursor c = null;
        List<QuizProgress> progressList = new ArrayList<>();


        try {
            database.beginTransaction();
            String[] quizScoreCols = {"quiz_name", "quiz_score"};
            String quizScoreWhereClause = "quiz_name=?";

            String[] quizScoreArgs = {quizName};

            c = database.query("Quiz", quizScoreCols, quizScoreWhereClause, quizScoreArgs, null, null, null);

            database.setTransactionSuccessful();

            if (c.getCount() > 0) {


                while (c.moveToNext()) {
                    String quizType = c.getString(c.getColumnIndex("quiz_name"));
                    int aScore = Integer.parseInt(c.getString(c.getColumnIndex("quiz_score")));

                    QuizProgress progress = new QuizProgress(quizType);
                    progress.setRank(aScore);
                    progressList.add(progress);
                }
            }
        } finally {
            database.endTransaction();
        }

        if (c != null) {
            c.close();
        }


        return progressList;
    }

    /**
     * Closes the helper's connection; the database field keeps pointing at the closed connection
     * until reopen replaces it.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * Counts the days since the stored last run of a quiz type.
     *
     * @param quizType (all,major etc) whose last run is used
     * @return the days since the last run, or 0 if no last run is stored
     */
    public int getDaysSinceLastRun(String quizType)
    {
        int days = 0;
        String lastRun = getLastRun(quizType);
        // A never-run quiz yields null and an unknown one yields ""; both give 0 days.
        if (lastRun != null && !lastRun.isEmpty())
        {
            days = ScoreCalc.daysSince(lastRun, ScoreCalc.now());

        }
        return days;
    }

    /**
     * Retrieves the answer statistics per key, lowest percent score first.
     * The first five entries are flagged as finished.
     *
     * @return {@code List} of {@link QuizProgress}
     */
    public List<QuizProgress> getAnswerStats() {
        // Reads the view, so each entry merges one key's counters across all quiz names, and
        // never-answered keys are skipped. Percent ties put the slower key first and then the
        // larger sign count: two keys at 50 percent with avg_time 300 and 200 take ranks 1 and 2
        // in that order. The answered count goes to answered, the correct count to streak and the
        // percent to rank.
        Cursor c = null;
        List<QuizProgress> progressList = new ArrayList<>();

        try {
            database.beginTransaction();
            String query = "select sign_type, key_type, sign_count, is_correct, total_count, " +
                    "percent_score, avg_time " +
                    "from vw_Response_Percentage " +
                    "where total_count > 0 " +
                    "order by percent_score asc, avg_time desc, sign_count desc ";

            c = database.rawQuery(query, null);
            database.setTransactionSuccessful();

            if (c.getCount() > 0) {
                int rank = 1;
                while (c.moveToNext()) {
                    Key answerKey = new Key(c.getString(c.getColumnIndex("sign_type")),
                            Integer.parseInt(c.getString(c.getColumnIndex("sign_count"))),
                            c.getString(c.getColumnIndex("key_type")));
                    QuizProgress progress = new QuizProgress(answerKey);
                    progress.setAnswered(Integer.parseInt(c.getString(c.getColumnIndex("total_count"))));
                    progress.setStreak(Integer.parseInt(c.getString(c.getColumnIndex("is_correct"))));
                    progress.setRank(Integer.parseInt(c.getString(c.getColumnIndex("percent_score"))));
                    progress.setFinished(rank <= 5);
                    progressList.add(progress);
                    rank++;


                }

            }
        } finally {
            database.endTransaction();
        }


        if (c != null) {
            c.close();
        }


        return progressList;
    }

    /**
     * Retrieves the quiz statistics for a particular quiz
     *
     * @param quizType (all,major etc) for which to fetch summary.
     * @return {@code List} of {@link QuizProgress}
     */
    public List<QuizProgress> getQuizSignStats(String quizType) {
        // Yields one entry per key that the quiz covers. The zero-sign Sharps and Flats rows are
        // summed into one entry per key type, while signed rows pass through unchanged. For
        // ComMajor, the two Major rows at count 0 become one entry and the 14 signed rows follow,
        // 15 entries in all, in no guaranteed order. Each percent is computed as in the view and
        // is 0 for unanswered keys.
        Cursor c = null;
        List<QuizProgress> infoList = new ArrayList<>();
        StringBuilder builder = new StringBuilder();

        // Keys without signs are grouped per key type; the quiz name is bound to both placeholders
        builder.append("select quiz_name, sign_count,key_type,sign_type, (case when total_count = 0 then 0 ")
                .append("else cast(round((cast(is_correct as real) / cast(total_count as real)) * 100 ,0) as integer) end) as percent_score ")
                .append("from (select quiz_name, sign_count,key_type, 'N/A' as sign_type, sum(is_correct) as is_correct, sum(total_count) ")
                .append("as total_count ")
                .append("from Response where quiz_name = ? and sign_count = 0 ")
                .append("group by quiz_name, sign_count,key_type ")
                .append("union all ")

                .append("select quiz_name, sign_count,key_type, sign_type,is_correct, total_count ")
                .append("from Response ")
                .append("where quiz_name = ? ")
                .append("and sign_count <> 0) ");

        String query = builder.toString();

        try {
            database.beginTransaction();

            c = database.rawQuery(query, new String[]{quizType, quizType});
            database.setTransactionSuccessful();

            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    Key answerKey = new Key(c.getString(c.getColumnIndex("sign_type")),
                            Integer.parseInt(c.getString(c.getColumnIndex("sign_count"))),
                            c.getString(c.getColumnIndex("key_type")));
                    QuizProgress progress = new QuizProgress(answerKey);
                    progress.setRank(Integer.parseInt(c.getString(c.getColumnIndex("percent_score"))));
                    infoList.add(progress);
                }
            }
        } finally {
            database.endTransaction();
        }

        if (c != null) {
            c.close();
        }

        return infoList;
    }


    /**
     * Returns one summary per access row, keyed by quiz name; the left join keeps quizzes with no
     * scores, and coalesce gives them average 0 and count 0. The average, the score count (held as
     * streak) and the last_run text (held as title) feed RangeChecker.computeWeight. A duplicate
     * name in access would replace the earlier map entry.
     */
    public Map<String, QuizProgress> getQuizSummaries() {
        Cursor c = null;
        Map<String, QuizProgress> progressMap = new HashMap<>();


        try {
            database.beginTransaction();
            String query = "select a.quiz_name as quiz_name, a.last_run as last_run, coalesce(q.avg_score,0) as avg_score, coalesce(q.count_score,0) as count_score " +
                    "from (select quiz_name, last_run from access) " +
                    " a left join (select quiz_name, avg(quiz_score) as avg_score, count(quiz_score) as count_score from Quiz group by quiz_name) " +
                    "q on a.quiz_name = q.quiz_name ";

            c = database.rawQuery(query, null);

            database.setTransactionSuccessful();

            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    QuizProgress progress = new QuizProgress();

                    progress.setCategory(c.getString(c.getColumnIndex("quiz_name")));
                    // avg returns a real, so the text is parsed as a double, while the count is
                    // parsed as an int.
                    progress.setAverage(Double.parseDouble(c.getString(c.getColumnIndex("avg_score"))));
                    progress.setStreak(Integer.parseInt(c.getString(c.getColumnIndex("count_score"))));
                    progress.setTitle(c.getString(c.getColumnIndex("last_run")));
                    progress.setWeight(RangeChecker.computeWeight(progress.getAverage(), progress.getTitle(), progress.getStreak()));
                    progressMap.put(progress.getCategory(), progress);
                }
            }
        } finally {
            database.endTransaction();
        }


        if (c != null) {
            c.close();
        }
        return progressMap;
    }

    /**
     * Turns each Custom row that has at least one flag set into one or two keys, one per flagged
     * mode, keyed by sign type, count and mode joined together. Example: a row with sign_type
     * Flats, sign_count 2 and both flags set adds Flats2Major and Flats2Minor. A later row that
     * produces the same key name overwrites the earlier entry.
     */
    public Map<String, Key> getCustomSelections() {
        Cursor c = null;
        Map<String, Key> selections = new HashMap<>();


        try {
            database.beginTransaction();
            String query = "select sign_count,sign_type,is_major_selected,is_minor_selected from Custom where is_major_selected=1 or is_minor_selected=1";

            c = database.rawQuery(query, null);

            database.setTransactionSuccessful();

            if (c.getCount() > 0) {

                while (c.moveToNext()) {
                    int signCount = Integer.parseInt(c.getString(c.getColumnIndex("sign_count")));
                    String signType = c.getString(c.getColumnIndex("sign_type"));
                    int majorSelected = Integer.parseInt(c.getString(c.getColumnIndex("is_major_selected")));
                    int minorSelected = Integer.parseInt(c.getString(c.getColumnIndex("is_minor_selected")));
                    String keyType = "";
                    String keyName = "";
                    if (majorSelected == 1) {
                        keyType = "Major";
                        keyName = signType + signCount + keyType;
                        Key answerKey = new Key(signType, signCount, keyType);
                        selections.put(keyName, answerKey);
                    }

                    if (minorSelected == 1) {
                        keyType = "Minor";
                        keyName = signType + signCount + keyType;
                        Key answerKey = new Key(signType, signCount, keyType);
                        selections.put(keyName, answerKey);
                    }
                }
            }
        } finally {
            database.endTransaction();
        }


        if (c != null) {
            c.close();
        }


        return selections;
    }


    /**
     * Merges each key's counters across all quiz names as the view does, but breaks percent ties
     * by more answers first, then by larger sign count, and keeps only five. Rows with total_count
     * 0 are dropped before summing, so never-answered keys never appear, and fewer than five
     * answered keys give a shorter list.
     */
    public ArrayList<Key> getWeakestSigns() {
        Cursor c = null;
        ArrayList<Key> infoList = new ArrayList<>();


        try {
            database.beginTransaction();
            String query = "select sign_count,key_type,sign_type, is_correct,total_count,percent_score " +
                    "from(" +
                    "select sign_count, key_type,sign_type,is_correct,total_count, " +
                    "(case when total_count = 0 then 0 " +
                    "else cast(round((cast(is_correct as real) / cast(total_count as real)) * 100 ,0) as integer) end) as percent_score " +
                    "from (select sign_count, key_type, sign_type, sum(is_correct) as is_correct, sum(total_count) as total_count from response where total_count>0 " +
                    "group by sign_count,key_type,sign_type) " +
                    ") " +
                    "order by percent_score asc, total_count desc, sign_count desc limit 5 ";

            c = database.rawQuery(query, null);

            database.setTransactionSuccessful();

            if (c.getCount() > 0) {

                while (c.moveToNext()) {
                    Key aKey = new Key(c.getString(c.getColumnIndex("sign_type")),
                            Integer.parseInt(c.getString(c.getColumnIndex("sign_count"))),
                            c.getString(c.getColumnIndex("key_type")));
                    infoList.add(aKey);
                }
            }
        } finally {
            database.endTransaction();
        }


        if (c != null) {
            c.close();
        }


        return infoList;
    }


    public void reopen() {
        // getWritableDatabase hands back the helper's open connection if it has one, and opens a
        // new one after close.
        this.database = dbHelper.getWritableDatabase();
    }

    /* Keeps only the latest 60 scores of each quiz name. */

    public boolean trimQuizHistory() {
        // Returns true once the delete commits; any exception is printed, and false is returned
        // with nothing deleted.
        boolean isSuccess = false;

        try {
            database.beginTransaction();
            // Ranks each score by counting the older rows, with smaller _id, that share its quiz
            // name, plus 1. Rows where the name's count minus that rank is at least 60 are
            // deleted. With 62 scores, ranks 1 and 2 give 61 and 60 and are deleted, while rank 3
            // gives 59 and stays, leaving the 60 highest ids.
            database.execSQL("delete from quiz where _id in ( select f._id from ( select " +
                    "q._id, d.cnt, (select count(*) from quiz t where t._id < q._id" +
                    " and t.quiz_name = q.quiz_name) + 1 as Rank from quiz q inner join " +
                    "(select quiz_name, count(quiz_name) as cnt from quiz" +
                    " group by quiz_name) d " +
                    "on d.quiz_name = q.quiz_name ) f where (f.cnt-rank)>=60) ");
            database.setTransactionSuccessful();
            isSuccess = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            isSuccess = false;
        } finally {
            database.endTransaction();

        }


        return isSuccess;
    }


}
