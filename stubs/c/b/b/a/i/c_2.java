// Stands in for MPAndroidChart's OnChartGestureListener (obfuscated name).
package c.b.b.a.i;

import android.view.MotionEvent;

public interface c_2 {
    void a(MotionEvent me, b_2.a_2 gesture);
    void b(MotionEvent me, b_2.a_2 gesture);
    void b(MotionEvent me);
    void c(MotionEvent me);
    void a(MotionEvent me);
    void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);
    void a(MotionEvent me, float scaleX, float scaleY);
    void b(MotionEvent me, float dX, float dY);
}
