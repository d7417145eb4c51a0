// Stands in for Amplify's Amplify: decides from the configured rules whether to prompt, and records the answers.
package com.github.stkent.amplify.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.github.stkent.amplify.App;
import com.github.stkent.amplify.Device;
import com.github.stkent.amplify.Environment;
import com.github.stkent.amplify.feedback.IFeedbackCollector;
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView;
import com.github.stkent.amplify.tracking.rules.CooldownDaysRule;
import com.github.stkent.amplify.tracking.rules.GooglePlayStoreRule;
import com.github.stkent.amplify.tracking.rules.MaximumCountRule;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class Amplify {
    protected static Amplify sharedInstance;
    public final Application app;
    private final SharedPreferences prefs;
    protected IFeedbackCollector[] positiveCollectors = {}, criticalCollectors = {};
    protected final List<GooglePlayStoreRule> environmentRules = new ArrayList<>();
    protected int installDays, updateDays, crashDays;
    protected final Map<PromptInteractionEvent, MaximumCountRule> countRules = new EnumMap<>(PromptInteractionEvent.class);
    protected final Map<PromptInteractionEvent, CooldownDaysRule> cooldownRules = new EnumMap<>(PromptInteractionEvent.class);

    protected Amplify(Application app) {
        this.app = app;
        prefs = app.getSharedPreferences("amplify", 0);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            prefs.edit().putLong("last_crash", System.currentTimeMillis()).commit();
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }

    public static Amplify initSharedInstance(Application app) {
        if (sharedInstance == null || sharedInstance.app != app) sharedInstance = new Amplify(app);
        return sharedInstance;
    }

    public static Amplify getSharedInstance() { return sharedInstance; }

    // Amplify's configuration calls on the shared Amplify.
    public Amplify setPositiveFeedbackCollectors(IFeedbackCollector... collectors) { positiveCollectors = collectors; return this; }
    public Amplify setCriticalFeedbackCollectors(IFeedbackCollector... collectors) { criticalCollectors = collectors; return this; }
    public Amplify addEnvironmentBasedRule(GooglePlayStoreRule rule) { environmentRules.add(rule); return this; }
    public Amplify setInstallTimeCooldownDays(int days) { installDays = days; return this; }
    public Amplify setLastUpdateTimeCooldownDays(int days) { updateDays = days; return this; }
    public Amplify setLastCrashTimeCooldownDays(int days) { crashDays = days; return this; }
    public Amplify addTotalEventCountRule(PromptInteractionEvent event, MaximumCountRule rule) { countRules.put(event, rule); return this; }
    public Amplify addLastEventTimeRule(PromptInteractionEvent event, CooldownDaysRule rule) { cooldownRules.put(event, rule); return this; }

    public void promptIfReady(DefaultLayoutPromptView view) {
        if (shouldPrompt()) view.show(this);
    }

    public String getAppName() { return new App(app).getName(); }

    private boolean shouldPrompt() {
        for (GooglePlayStoreRule rule : environmentRules) if (!rule.shouldAllowFeedbackPrompt(app)) return false;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            if (!new CooldownDaysRule(installDays).shouldAllowFeedbackPrompt(info.firstInstallTime) || !new CooldownDaysRule(updateDays).shouldAllowFeedbackPrompt(info.lastUpdateTime)) return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (!new CooldownDaysRule(crashDays).shouldAllowFeedbackPrompt(prefs.getLong("last_crash", 0))) return false;
        for (Map.Entry<PromptInteractionEvent, MaximumCountRule> rule : countRules.entrySet()) if (!rule.getValue().shouldAllowFeedbackPrompt(prefs.getInt("count_" + rule.getKey(), 0))) return false;
        for (Map.Entry<PromptInteractionEvent, CooldownDaysRule> rule : cooldownRules.entrySet()) if (!rule.getValue().shouldAllowFeedbackPrompt(prefs.getLong("last_" + rule.getKey(), 0))) return false;
        return true;
    }

    // Records the answer and, when the user agreed, hands over to the first collector that can take it.
    public void onAnswer(PromptInteractionEvent event, Activity activity) {
        prefs.edit().putInt("count_" + event, prefs.getInt("count_" + event, 0) + 1).putLong("last_" + event, System.currentTimeMillis()).apply();
        IFeedbackCollector[] collectors = event == PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK ? positiveCollectors : event == PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK ? criticalCollectors : new IFeedbackCollector[0];
        for (IFeedbackCollector collector : collectors) {
            if (collector.tryCollectingFeedback(activity, new App(app), new Environment(), new Device())) return;
        }
    }
}
