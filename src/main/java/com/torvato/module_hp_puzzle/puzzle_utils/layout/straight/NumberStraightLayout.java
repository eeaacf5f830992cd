/*
 * Turns pattern theme of PuzzleUtils.patterns(count) into axis-aligned areas, one per cell, using
 * the same left, top, right and bottom fractions that patterns builds; column patterns swap the
 * two axes.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.straight;

import com.torvato.module_hp_puzzle.puzzle_utils.PuzzleUtils;
import com.xiaopo.flying.puzzle.StraightPuzzleLayout;

/** A layout of count rectangles: theme picks one of PuzzleUtils.patterns(count). */
public class NumberStraightLayout extends StraightPuzzleLayout {
    private final int count;
    private final int theme;

    public NumberStraightLayout(int count, int theme) {
        this.count = count;
        this.theme = theme;
    }

    public static int themeCount(int count) {
        // One theme per pattern: 2 for two photos and 6 for three.
        return PuzzleUtils.patterns(count).size();
    }

    public int getTheme() {
        return theme;
    }

    @Override
    protected void layout() {
        // A theme at or above themeCount(count) makes get throw IndexOutOfBoundsException.
        int[] pattern = PuzzleUtils.patterns(count).get(theme);
        int lines = pattern.length - 1;
        for (int j = 0; j < lines; j++) {
            int cells = pattern[j + 1];
            for (int l = 0; l < cells; l++) {
                float a = (float) l / cells, b = (float) j / lines, c = (float) (l + 1) / cells, d = (float) (j + 1) / lines;
                if (pattern[0] == 1) {
                    addArea(b, a, d, c);
                } else {
                    addArea(a, b, c, d);
                }
            }
        }
    }
}
