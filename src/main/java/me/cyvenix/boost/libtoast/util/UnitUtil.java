/*
 * Converts density-independent dp values to whole pixels by multiplying by the display density and
 * rounding.
 */
package me.cyvenix.boost.libtoast.util;

import android.content.Context;

public class UnitUtil {

    /**
     * Turns dp into whole pixels by the display density.
     */
    public static int toPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
