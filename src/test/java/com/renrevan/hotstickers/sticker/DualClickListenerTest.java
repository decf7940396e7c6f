/*
 * Checks that DualClickListener passes item 0 to its first listener and item 1 to its second, in
 * the order clicked, and drops any other value, including the positive-button constant.
 */
package com.renrevan.hotstickers.sticker;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DualClickListenerTest {
    @Test
    public void forwardsItemsZeroAndOneAndDropsOthers() {
        List<String> clicks = new ArrayList<>();
        DualClickListener listener = new DualClickListener(
                (dialog, which) -> clicks.add("first " + which),
                (dialog, which) -> clicks.add("second " + which));
        for (int which : new int[] { 1, 0, 2, DialogInterface.BUTTON_POSITIVE }) {
            listener.onClick(null, which);
        }
        assertEquals(List.of("second 1", "first 0"), clicks);
    }
}
