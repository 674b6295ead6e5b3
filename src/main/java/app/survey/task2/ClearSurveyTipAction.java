/*
 * Clears the survey tip flag for one case: when invoked, it writes false under the key "surveyTip"
 * followed by the registration number into the "surveySp" shared preferences.
 */
package app.survey.task2;

import android.content.SharedPreferences;

import jc.m_2;
import sc.a_2;
import app.util.collections.j_2;
import v8.e_2;

public final class ClearSurveyTipAction extends j_2 implements a_2 {
    public final String registNo;

    public ClearSurveyTipAction(String str) {
        super(0);
        this.registNo = str;
    }

    @Override
    public Object b() {
        String key = "surveyTip" + this.registNo;
        e_2.h(key, "key");
        SharedPreferences sharedPreferences = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("surveySp", 0);
        e_2.g(sharedPreferences, "sharedPreferences()");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        e_2.g(editor, "editor");
        editor.putBoolean(key, false);
        // apply makes the new value visible in memory at once and writes it to disk in the
        // background.
        editor.apply();
        return m_2.a;
    }
}
