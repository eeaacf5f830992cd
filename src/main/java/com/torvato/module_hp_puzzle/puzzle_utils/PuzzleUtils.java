/*
 * Turns a photo count into puzzle layouts. patterns lists the distinct ways to split the frame
 * into lines of evenly divided cells, and both layout classes pick from that list by theme;
 * getPuzzleLayouts lists every theme of both kinds, so a position in it picks one concrete layout.
 * patterns is computed again on every call, and its order has to stay stable because themes are
 * plain indexes into it.
 */
package com.torvato.module_hp_puzzle.puzzle_utils;

import com.torvato.module_hp_puzzle.puzzle_utils.layout.slant.NumberSlantLayout;
import com.torvato.module_hp_puzzle.puzzle_utils.layout.straight.NumberStraightLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The puzzle layouts for a number of photos: slanted ones (type 0) and straight ones (type 1). */
public class PuzzleUtils {
    /** At most this many cells side by side, and this many lines of cells. */
    private static final int MAX_CELLS = 3;
    /**
     * With at most 3 cells in each of 4 lines, counts above 12 give no pattern, so
     * getPuzzleLayouts returns an empty list for them.
     */
    private static final int MAX_LINES = 4;

    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        // Type 0 gives a slanted layout and any other type a straight one; theme must be below
        // that class's themeCount(count), because layout() indexes patterns with it.
        return type == 0 ? new NumberSlantLayout(count, theme) : new NumberStraightLayout(count, theme);
    }

    /** Every layout for count photos: the slanted ones first, then the straight ones. */
    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        // Slanted themes come first: for 2 photos, positions 0 to 7 are slanted and 8 and 9 are
        // straight.
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int theme = 0; theme < NumberSlantLayout.themeCount(count); theme++) {
            layouts.add(new NumberSlantLayout(count, theme));
        }
        for (int theme = 0; theme < NumberStraightLayout.themeCount(count); theme++) {
            layouts.add(new NumberStraightLayout(count, theme));
        }
        return layouts;
    }

    /**
     * The ways to cut a rectangle into count cells: lines of cells (rows, or columns when the first
     * number is 1) of the sizes that follow, each line cut evenly. No two give the same cells.
     */
    public static List<int[]> patterns(int count) {
        List<int[]> sizes = new ArrayList<>();
        // Size lists come out largest first; for 3 photos they are [3], [2, 1], [1, 2] and [1, 1,
        // 1].
        compositions(count, new ArrayList<>(), sizes);
        List<int[]> patterns = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Rows are tried before columns, so a column pattern survives only if no row pattern
        // already made the same cells.
        for (int columns = 0; columns < 2; columns++) {
            for (int[] lines : sizes) {
                List<String> cells = new ArrayList<>();
                for (int j = 0; j < lines.length; j++) {
                    for (int l = 0; l < lines[j]; l++) {
                        // Each cell is left, top, right and bottom as fractions of the frame: cell
                        // l of line j spans l/n to (l+1)/n across, where n is that line's size,
                        // and j/lines to (j+1)/lines down.
                        float[] cell = {(float) l / lines[j], (float) j / lines.length, (float) (l + 1) / lines[j], (float) (j + 1) / lines.length};
                        // For columns the two axes swap, so a row of the size list becomes a
                        // column.
                        cells.add(columns == 1 ? Arrays.toString(new float[]{cell[1], cell[0], cell[3], cell[2]}) : Arrays.toString(cell));
                    }
                }
                // Sorting makes the key ignore the order in which cells were made; both branches
                // compute each fraction the same way, so equal cells give equal strings.
                cells.sort(null);
                // For 2 photos this keeps [0, 2] and [0, 1, 1] and drops their column versions,
                // which repeat the same cells.
                if (seen.add(cells.toString())) {
                    int[] pattern = new int[lines.length + 1];
                    // pattern[0] is 0 for rows and 1 for columns, and the rest give the cells per
                    // line: [1, 2, 1] is two columns, the left one split in two.
                    pattern[0] = columns;
                    System.arraycopy(lines, 0, pattern, 1, lines.length);
                    patterns.add(pattern);
                }
            }
        }
        return patterns;
    }

    /** Every way to write rest as a sum of line sizes (largest first), added to out. */
    private static void compositions(int rest, List<Integer> lines, List<int[]> out) {
        if (rest == 0) {
            // The sizes are copied because lines is reused and changed as the recursion backs out.
            int[] sizes = new int[lines.size()];
            for (int i = 0; i < sizes.length; i++) {
                sizes[i] = lines.get(i);
            }
            out.add(sizes);
            return;
        }
        // Stops when four lines are used without reaching the total.
        if (lines.size() == MAX_LINES) {
            return;
        }
        // Trying the larger size first fixes the order of the output, and themes depend on that
        // order.
        for (int size = Math.min(MAX_CELLS, rest); size >= 1; size--) {
            lines.add(size);
            compositions(rest - size, lines, out);
            // Undoing the choice lets the next size start from the same prefix.
            lines.remove(lines.size() - 1);
        }
    }
}
