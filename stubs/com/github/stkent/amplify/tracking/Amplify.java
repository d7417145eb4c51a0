// Stands in for Amplify's Amplify: decides from the configured rules whether to prompt, and records the answers.
package com.github.stkent.amplify.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import c.b.c.a.a.c_2;
import c.b.c.a.c.c.a_2;
import c.b.c.a.c.c.b_2;
import c.b.c.a.c.d_2;

import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Amplify {
    protected static Amplify shared;
    public final Application app;
    private final SharedPreferences prefs;
    protected c_2[] positiveCollectors = {}, criticalCollectors = {};
    protected final List<b_2> environmentRules = new ArrayList<>();
    protected int installDays, updateDays, crashDays;
    protected final Map<d_2, c.b.c.a.c.c.c_2> countRules = new EnumMap<>(d_2.class);
    protected final Map<d_2, a_2> cooldownRules = new EnumMap<>(d_2.class);

    protected Amplify(Application app) {
        this.app = app;
        prefs = app.getSharedPreferences("amplify", 0);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            prefs.edit().putLong("last_crash", System.currentTimeMillis()).commit();
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static Amplify getSharedInstance() { return shared; }

    public void promptIfReady(DefaultLayoutPromptView view) {
        if (shouldPrompt()) view.show(this);
    }

    public String getAppName() { return new c.b.c.a.d_2(app).getName(); }

    private boolean shouldPrompt() {
        for (b_2 rule : environmentRules) if (!rule.a(app)) return false;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            if (!new a_2(installDays).a(info.firstInstallTime) || !new a_2(updateDays).a(info.lastUpdateTime)) return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (!new a_2(crashDays).a(prefs.getLong("last_crash", 0))) return false;
        for (Map.Entry<d_2, c.b.c.a.c.c.c_2> rule : countRules.entrySet()) if (!rule.getValue().a(prefs.getInt("count_" + rule.getKey(), 0))) return false;
        for (Map.Entry<d_2, a_2> rule : cooldownRules.entrySet()) if (!rule.getValue().a(prefs.getLong("last_" + rule.getKey(), 0))) return false;
        return true;
    }

    // Records the answer and, when the user agreed, hands over to the first collector that can take it.
    public void onAnswer(d_2 event, Activity activity) {
        prefs.edit().putInt("count_" + event, prefs.getInt("count_" + event, 0) + 1).putLong("last_" + event, System.currentTimeMillis()).apply();
        c_2[] collectors = event == d_2.USER_GAVE_POSITIVE_FEEDBACK ? positiveCollectors : event == d_2.USER_GAVE_CRITICAL_FEEDBACK ? criticalCollectors : new c_2[0];
        for (c_2 collector : collectors) {
            if (collector.a(activity, new c.b.c.a.d_2(app), new c.b.c.a.f_2(), new c.b.c.a.e_2())) return;
        }
    }
}
