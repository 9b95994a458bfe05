/*
 * Checks ViewTreeHelper on a small tree: a LinearLayout holding a TextView and a FrameLayout, with
 * a Button inside the FrameLayout. It covers type search and the tree printout sent to standard
 * output.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class ViewTreeHelperTest {

    @Test
    public void findsByExactTypeAndPrintsTheTree() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        FrameLayout frame = new FrameLayout(context);
        Button button = new Button(context);
        root.addView(new TextView(context));
        root.addView(frame);
        frame.addView(button);
        ViewTreeHelper helper = new ViewTreeHelper(root);
        // The search goes into nested groups to reach the Button.
        assertSame(button, helper.findViewByType(Button.class));
        // A container can be found as well as a leaf.
        assertSame(frame, helper.findViewByType(FrameLayout.class));
        // No ImageView is in the tree, so the search gives null.
        assertNull(helper.findViewByType(android.widget.ImageView.class));

        // Standard output is swapped for a buffer and restored in finally, so a failing print
        // cannot leave it redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            helper.printTree();
        } finally {
            System.setOut(out);
        }
        // The first child prints last, with the closing branch.
        assertEquals(String.join(System.lineSeparator(), "LinearLayout", "├── FrameLayout", "│   └── Button",
                "└── TextView", ""), printed.toString());
    }
}
