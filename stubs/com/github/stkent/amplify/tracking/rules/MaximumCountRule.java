// Stands in for Amplify's MaximumCountRule: allows the prompt while an event happened fewer times than the maximum.
package com.github.stkent.amplify.tracking.rules;

public class MaximumCountRule {
    private final int max;

    public MaximumCountRule(int max) { this.max = max; }

    public boolean shouldAllowFeedbackPrompt(int count) { return count < max; }
}
