/*
 * Picks pattern theme / 4 and tilt theme % 4, then adds each cell as four bounding lines in unit
 * coordinates. The lines between lines of cells and the cuts inside each line are both tilted,
 * while the frame's edges stay straight. Adjacent cells are built from the same line, so they meet
 * without gaps.
 */
package com.torvato.module_hp_puzzle.puzzle_utils.layout.slant;

import com.torvato.module_hp_puzzle.puzzle_utils.PuzzleUtils;
import com.xiaopo.flying.puzzle.SlantPuzzleLayout;

/**
 * A layout of count quadrilaterals: a pattern of PuzzleUtils.patterns(count) whose inner lines are
 * slanted by one of TILTS; theme picks both. Only layouts of up to three photos are slanted.
 */
public class NumberSlantLayout extends SlantPuzzleLayout {
    private static final float[] TILTS = {0.1f, -0.1f, 0.2f, -0.2f};
    private static final int MAX_COUNT = 3;
    private final int count;
    private final int theme;

    public NumberSlantLayout(int count, int theme) {
        this.count = count;
        this.theme = theme;
    }

    public static int themeCount(int count) {
        // Counts above 3 give 0 themes, so getPuzzleLayouts lists no slanted layouts for them; 2
        // photos give 2 patterns times 4 tilts, 8 themes.
        return count > MAX_COUNT ? 0 : PuzzleUtils.patterns(count).size() * TILTS.length;
    }

    public int getTheme() {
        return theme;
    }

    @Override
    protected void layout() {
        // For 2 photos, theme 5 takes pattern 5 / 4 = 1, which is [0, 1, 1], and tilt 5 % 4 = 1,
        // which is -0.1.
        int[] pattern = PuzzleUtils.patterns(count).get(theme / TILTS.length);
        float tilt = TILTS[theme % TILTS.length];
        boolean columns = pattern[0] == 1;
        int lines = pattern.length - 1;
        for (int j = 0; j < lines; j++) {
            float[] top = across(j, lines, tilt, columns);
            // The bottom line of line j is built the same way as the top line of line j + 1, so
            // they match exactly.
            float[] bottom = across(j + 1, lines, tilt, columns);
            int cells = pattern[j + 1];
            for (int l = 0; l < cells; l++) {
                float[] left = along(l, cells, tilt, columns);
                float[] right = along(l + 1, cells, tilt, columns);
                if (columns) {
                    // Both branches pass the cell's top, right, bottom and left edges on screen:
                    // in columns the across lines are vertical and the along lines horizontal, so
                    // the variable names trade places.
                    addArea(left, bottom, right, top);
                } else {
                    addArea(top, right, bottom, left);
                }
            }
        }
    }

    /** Line i of n between lines of cells; the outer ones are the rectangle's edges. */
    private static float[] across(int i, int n, float tilt, boolean columns) {
        float y = (float) i / n, t = i == 0 || i == n ? 0 : tilt;
        return line(0, y - t, 1, y + t, columns);
    }

    /** Line i of n between the cells of one line of cells. */
    private static float[] along(int i, int n, float tilt, boolean columns) {
        // Inner cuts run from x + t at the top to x - t at the bottom, and the two outer cuts stay
        // upright.
        float x = (float) i / n, t = i == 0 || i == n ? 0 : tilt;
        return line(x + t, 0, x - t, 1, columns);
    }

    /**
     * Each line is x1, y1, x2, y2; swapping x and y turns a row layout into its column version, as
     * patterns does for cells.
     */
    private static float[] line(float x1, float y1, float x2, float y2, boolean columns) {
        return columns ? new float[]{y1, x1, y2, x2} : new float[]{x1, y1, x2, y2};
    }
}
