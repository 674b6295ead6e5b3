/*
 * Turns off the survey tip for one nature type. It writes false under "surveyTip" plus the type in
 * the "surveySp" preferences, which is the key SurveyTypeObserver reads before showing the tip.
 */
package app.tasklist.actions;

import android.content.SharedPreferences;

public final class SurveyTipDismisser extends tc.j_2 implements sc.a_2 {
    public final String natureType;

    public SurveyTipDismisser(String str) {
        super(0);
        this.natureType = str;
    }

    @Override
    public Object b() {
        String key = "surveyTip" + this.natureType;
        v8.e_2.h(key, "key");
        SharedPreferences sharedPreferences = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("surveySp", 0);
        v8.e_2.g(sharedPreferences, "sharedPreferences()");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        v8.e_2.g(edit, "editor");
        edit.putBoolean(key, false);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        return jc.m_2.a;
    }
}
