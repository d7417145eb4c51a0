// Stands in for Amplify's IFeedbackCollector: takes the user to where feedback is given.
package com.github.stkent.amplify.feedback;

import android.app.Activity;

import com.github.stkent.amplify.IApp;
import com.github.stkent.amplify.IDevice;
import com.github.stkent.amplify.IEnvironment;

public interface IFeedbackCollector {
    boolean tryCollectingFeedback(Activity activity, IApp app, IEnvironment environment, IDevice device);
}
