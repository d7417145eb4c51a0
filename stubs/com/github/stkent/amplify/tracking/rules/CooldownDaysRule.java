// Stands in for Amplify's CooldownDaysRule: allows the prompt once days have passed since an event.
package com.github.stkent.amplify.tracking.rules;

import java.util.concurrent.TimeUnit;

public class CooldownDaysRule {
    private final long days;

    public CooldownDaysRule(long days) { this.days = days; }

    public boolean shouldAllowFeedbackPrompt(long lastEventMillis) {
        return lastEventMillis == 0 || System.currentTimeMillis() - lastEventMillis >= TimeUnit.DAYS.toMillis(days);
    }
}
