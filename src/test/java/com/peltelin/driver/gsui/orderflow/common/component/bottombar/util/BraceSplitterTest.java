/*
 * Pins BraceSplitter.split on short inputs. Text before a brace is split from the braced content.
 * With no leading brace the split comes after two characters. One character gives a null second
 * part, and an empty input gives null.
 */
package com.peltelin.driver.gsui.orderflow.common.component.bottombar.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BraceSplitterTest {

    @Test
    public void splitsOnBracesOrAfterTwoCharacters() {
        assertArrayEquals(new String[]{"Fee", "12.5"}, BraceSplitter.split("Fee{12.5}rest"));
        assertArrayEquals(new String[]{"ab", "}{cd}"}, BraceSplitter.split("ab}{cd}"));
        assertArrayEquals(new String[]{"a", null}, BraceSplitter.split("a"));
        assertNull(BraceSplitter.split(""));
    }
}
