// Stands in for Play services' obfuscated OnMapReadyCallback (e_2).
package com.google.android.gms.maps;

public interface e_2 {
    void a(c_2 map);
}
