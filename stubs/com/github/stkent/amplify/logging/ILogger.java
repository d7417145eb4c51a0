// Stands in for Amplify's ILogger; the app's logger only marks itself with it.
package com.github.stkent.amplify.logging;

public interface ILogger {
}
