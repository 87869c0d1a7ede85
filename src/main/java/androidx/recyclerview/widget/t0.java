/*
 * RecyclerView's OnItemTouchListener under the short name the app's compiled Java implements it by:
 * c is onInterceptTouchEvent, a onTouchEvent, e onRequestDisallowInterceptTouchEvent.
 */
package androidx.recyclerview.widget;

import android.view.MotionEvent;

public interface t0 extends RecyclerView.OnItemTouchListener {
    boolean c(RecyclerView recyclerView, MotionEvent event);

    void a(RecyclerView recyclerView, MotionEvent event);

    void e(boolean disallow);

    @Override
    default boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return c(recyclerView, event);
    }

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        a(recyclerView, event);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        e(disallow);
    }
}
