/*
 * Splits a whole budget into six whole shares by fixed percentages, so that rounding never loses
 * or adds a unit.
 */
package com.example.module_lzq_hunlitwo.utils;

import java.util.ArrayList;
import java.util.List;

/** Splits a budget into the shares the budget page labels. */
public class IntRatioCalculator {
    /** The labelled shares in percent, in the page's order; they add up to 100. */
    private static final int[] PERCENTS = {10, 45, 18, 14, 5, 8};

    /**
     * Whole amounts in the PERCENTS shares of total that add up exactly to total: each share is
     * rounded down, and the amounts left over go one each to the shares that lost the most by it
     * (the earlier one first on a tie).
     */
    public static List<Integer> calculate(int total) {
        List<Integer> amounts = new ArrayList<>();
        long[] lost = new long[PERCENTS.length];
        int rest = total;
        for (int i = 0; i < PERCENTS.length; i++) {
            // Multiplying in long keeps a large total times 45 from overflowing an int.
            long exact = (long) total * PERCENTS[i];
            amounts.add((int) (exact / 100));
            lost[i] = exact % 100;
            rest -= amounts.get(i);
        }
        // The remainders add up to exactly 100 times rest, and each is below 100, so for a total
        // of zero or more, rest is at most 5. Setting a share's remainder to -1 keeps it from
        // being picked twice. Example: a total of 1234 rounds down to 123, 555, 222, 172, 61 and
        // 98, which sum to 1231, with remainders 40, 30, 12, 76, 70 and 72. The three units left
        // go to shares 4, 6 and 5, giving 123, 555, 222, 173, 62 and 99.
        for (; rest > 0; rest--) {
            int most = 0;
            for (int i = 1; i < lost.length; i++) {
                if (lost[i] > lost[most]) {
                    most = i;
                }
            }
            amounts.set(most, amounts.get(most) + 1);
            lost[most] = -1;
        }
        return amounts;
    }
}
