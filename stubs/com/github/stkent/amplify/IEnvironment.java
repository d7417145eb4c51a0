// Stands in for Amplify's IEnvironment: what a feedback collector is told about the Android environment.
package com.github.stkent.amplify;

public interface IEnvironment {
    String getAndroidVersionName();

    int getAndroidVersionCode();
}
