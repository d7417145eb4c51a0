// Stands in for DBFlow's com.raizlabs.android.dbflow.config.DatabaseHolder.
package com.raizlabs.android.dbflow.config;

public class DatabaseHolder extends d_2 {
}
