/*
 * Checks under Robolectric that a drag starting near the left edge finishes the class task screen
 * only when it is long enough, and that the main screen stays open under the same long drag.
 */
package com.pelvizo.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelvizo.helper.ui.activity.ExamineTaskActivity;
import com.pelvizo.helper.ui.activity.MainActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Closing a screen by dragging it from the left edge.
 */
public class SwipeBackTest extends AppTestBase {

    @Test
    public void dragFromTheLeftEdgeClosesOnlyScreensThatKeepTheGestureOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamineTaskActivity.class)
                .putExtra("title", "星火1班").putExtra("classId", 101).putExtra("studentNum", 30);
        ExamineTaskActivity examine = Robolectric.buildActivity(ExamineTaskActivity.class, intent).setup().get();
        drag(examine.getWindow().getDecorView(), 2, 200, 60, 200);
        frames(examine, 500);
        assertFalse(examine.isFinishing());
        // This drag differs from the first only in its fourth argument, 250 instead of 60, so only
        // the distance decides whether the screen closes.
        drag(examine.getWindow().getDecorView(), 2, 200, 250, 200);
        frames(examine, 500);
        assertTrue(examine.isFinishing());

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        drag(main.getWindow().getDecorView(), 2, 200, 250, 200);
        frames(main, 500);
        assertFalse(main.isFinishing());
    }
}
