// Stands in for Play services' obfuscated ActivityTransitionEvent view (e_2): E() transition type, C() activity type.
package com.google.android.gms.location;

public interface e_2 {
    int C();

    int E();
}
