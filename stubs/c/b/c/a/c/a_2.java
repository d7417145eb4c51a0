// Stands in for Amplify's configuration calls (obfuscated name) on the shared Amplify.
package c.b.c.a.c;

import android.app.Application;

import c.b.c.a.a.c_2;
import c.b.c.a.c.c.b_2;

import com.github.stkent.amplify.tracking.Amplify;

public class a_2 extends Amplify {
    private a_2(Application app) { super(app); }

    public static a_2 a(Application app) {
        if (shared == null || shared.app != app) shared = new a_2(app);
        return (a_2) shared;
    }

    public a_2 b(c_2[] collectors) { positiveCollectors = collectors; return this; }
    public a_2 a(c_2[] collectors) { criticalCollectors = collectors; return this; }
    public a_2 a(b_2 rule) { environmentRules.add(rule); return this; }
    public a_2 a(int days) { installDays = days; return this; }
    public a_2 b(int days) { updateDays = days; return this; }
    public a_2 c(int days) { crashDays = days; return this; }
    public a_2 b(d_2 event, c.b.c.a.c.c.c_2 rule) { countRules.put(event, rule); return this; }
    public a_2 a(d_2 event, c.b.c.a.c.c.a_2 rule) { cooldownRules.put(event, rule); return this; }
}
