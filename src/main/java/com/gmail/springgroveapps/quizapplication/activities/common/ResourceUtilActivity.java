/*
 * Holds static, read-only tables that map quiz keys to Android resource ids, plus helpers that map
 * a clef code or a label name to a resource. Both tables are filled in static initializers when
 * the class loads, then wrapped as unmodifiable. The getters therefore return one shared instance
 * that callers cannot change. The class extends AppCompatActivity, but every member it declares is
 * static.
 */
package com.gmail.springgroveapps.quizapplication.activities.common;

import androidx.appcompat.app.AppCompatActivity;

import com.gmail.springgroveapps.quizapplication.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ResourceUtilActivity extends AppCompatActivity {

    /**
     * Each key joins a clef code ("tr" or "bs"), the letter "f" or "s", and a digit from 0 to 7,
     * for 32 entries. For example "bs" + "s" + "3" gives "bss3", which maps to R.mipmap.bs_s_3.
     * Any key outside this set makes get return null.
     */
    private final static Map<String, Integer> imageResourceMap;

    static {

        final Map<String, Integer> aMap = new HashMap<>();
        aMap.put("trf0", R.mipmap.tr_f_0);
        aMap.put("trf1", R.mipmap.tr_f_1);
        aMap.put("trf2", R.mipmap.tr_f_2);
        aMap.put("trf3", R.mipmap.tr_f_3);
        aMap.put("trf4", R.mipmap.tr_f_4);
        aMap.put("trf5", R.mipmap.tr_f_5);
        aMap.put("trf6", R.mipmap.tr_f_6);
        aMap.put("trf7", R.mipmap.tr_f_7);
        aMap.put("trs0", R.mipmap.tr_s_0);
        aMap.put("trs1", R.mipmap.tr_s_1);
        aMap.put("trs2", R.mipmap.tr_s_2);
        aMap.put("trs3", R.mipmap.tr_s_3);
        aMap.put("trs4", R.mipmap.tr_s_4);
        aMap.put("trs5", R.mipmap.tr_s_5);
        aMap.put("trs6", R.mipmap.tr_s_6);
        aMap.put("trs7", R.mipmap.tr_s_7);
        aMap.put("bsf0", R.mipmap.bs_f_0);
        aMap.put("bsf1", R.mipmap.bs_f_1);
        aMap.put("bsf2", R.mipmap.bs_f_2);
        aMap.put("bsf3", R.mipmap.bs_f_3);
        aMap.put("bsf4", R.mipmap.bs_f_4);
        aMap.put("bsf5", R.mipmap.bs_f_5);
        aMap.put("bsf6", R.mipmap.bs_f_6);
        aMap.put("bsf7", R.mipmap.bs_f_7);
        aMap.put("bss0", R.mipmap.bs_s_0);
        aMap.put("bss1", R.mipmap.bs_s_1);
        aMap.put("bss2", R.mipmap.bs_s_2);
        aMap.put("bss3", R.mipmap.bs_s_3);
        aMap.put("bss4", R.mipmap.bs_s_4);
        aMap.put("bss5", R.mipmap.bs_s_5);
        aMap.put("bss6", R.mipmap.bs_s_6);
        aMap.put("bss7", R.mipmap.bs_s_7);

        // The table is wrapped only after every put. Writes through the returned view throw
        // UnsupportedOperationException.
        imageResourceMap = Collections.unmodifiableMap(aMap);
    }

    /**
     * Holds eight entries for keys 0 through 7. Key 0 maps to ScoreResultMsg8, and every other key
     * maps to the message with its own number.
     */
    private final static Map<Integer, Integer> scoreMessageResMap;

    static {

        final Map<Integer, Integer> aMap = new HashMap<>();
        aMap.put(0, R.string.ScoreResultMsg8);
        aMap.put(1, R.string.ScoreResultMsg1);
        aMap.put(2, R.string.ScoreResultMsg2);
        aMap.put(3, R.string.ScoreResultMsg3);
        aMap.put(4, R.string.ScoreResultMsg4);
        aMap.put(5, R.string.ScoreResultMsg5);
        aMap.put(6, R.string.ScoreResultMsg6);
        aMap.put(7, R.string.ScoreResultMsg7);

        scoreMessageResMap = Collections.unmodifiableMap(aMap);
    }

    public static Map<String, Integer> getImageResourceMap() {
        return imageResourceMap;
    }

    public static Map<Integer, Integer> getScoreMessageResMap() {
        return scoreMessageResMap;
    }

    public static int getClefIconRes(String clef) {
        // Only "bs" selects the bs icon, and any other string gives the tr icon, matching
        // getClef's fallback. A null clef throws NullPointerException.
        return clef.equals("bs") ? R.mipmap.bs_f_0 : R.mipmap.tr_f_0;
    }

    public static int getButtonLabelRes(String label) {
        int msgResourceResult;
        // Switching on a null label throws NullPointerException.
        switch (label) {
            case "questionWhatMinorKey":
                msgResourceResult = R.string.questionWhatMinorKey;
                break;
            case "questionWhatMajorKey":
                msgResourceResult = R.string.questionWhatMajorKey;
                break;
            case "correct_answer":
                msgResourceResult = R.string.correct_answer;
                break;
            case "wrong_answer":
                msgResourceResult = R.string.wrong_answer;
                break;
            // Labels that start with "Com" map to button captions. For example, "ComMajFlat" gives
            // R.string.ButtonMajorFlats.
            case "ComAll":
                msgResourceResult = R.string.ButtonAll;
                break;
            case "ComMajor":
                msgResourceResult = R.string.ButtonMajor;
                break;
            case "ComMajSharp":
                msgResourceResult = R.string.ButtonMajorSharps;
                break;
            case "ComMajFlat":
                msgResourceResult = R.string.ButtonMajorFlats;
                break;
            case "ComMinor":
                msgResourceResult = R.string.ButtonMinor;
                break;
            case "ComMinSharp":
                msgResourceResult = R.string.ButtonMinorSharps;
                break;
            case "ComMinFlat":
                msgResourceResult = R.string.ButtonMinorFlats;
                break;
            case "WeakAnswers":
                msgResourceResult = R.string.ButtonWeak;
                break;
            default:
                // Any label not listed returns -1. Callers need to test for it before using the
                // value as a resource id.
                msgResourceResult = - 1;
        }
        return msgResourceResult;
    }
}
