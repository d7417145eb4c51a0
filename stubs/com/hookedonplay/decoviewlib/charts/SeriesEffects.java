// Stands in for DecoView's draw effects.
package com.hookedonplay.decoviewlib.charts;

public class SeriesEffects {
    public enum Effect { EFFECT_SPIRAL_OUT, EFFECT_SPIRAL_OUT_FILL }
}
