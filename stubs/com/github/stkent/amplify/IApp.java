// Stands in for Amplify's IApp: what a feedback collector is told about the app.
package com.github.stkent.amplify;

public interface IApp {
    String getName();

    String getVersionName();
}
