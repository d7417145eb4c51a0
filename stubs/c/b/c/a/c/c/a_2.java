// Stands in for Amplify's CooldownDaysRule (obfuscated name): allows the prompt once days have passed since an event.
package c.b.c.a.c.c;

import java.util.concurrent.TimeUnit;

public class a_2 {
    private final long days;

    public a_2(long days) { this.days = days; }

    public boolean a(long lastEventMillis) {
        return lastEventMillis == 0 || System.currentTimeMillis() - lastEventMillis >= TimeUnit.DAYS.toMillis(days);
    }
}
