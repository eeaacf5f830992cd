// Stand-in for the puzzle (collage) library com.xiaopo.flying.puzzle (see PuzzleLayout).
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

/** A layout whose areas are quadrilaterals cut by slanted lines. */
public abstract class SlantPuzzleLayout extends PuzzleLayout {
    /** Adds the quadrilateral bounded by four lines, each given by two points (x1, y1, x2, y2). */
    protected void addArea(float[] top, float[] right, float[] bottom, float[] left) {
        addArea(cross(top, left), cross(top, right), cross(bottom, right), cross(bottom, left));
    }

    /** Where two lines, each through two points, meet. */
    private static PointF cross(float[] a, float[] b) {
        float dax = a[2] - a[0], day = a[3] - a[1], dbx = b[2] - b[0], dby = b[3] - b[1];
        float t = ((b[0] - a[0]) * dby - (b[1] - a[1]) * dbx) / (dax * dby - day * dbx);
        return new PointF(a[0] + t * dax, a[1] + t * day);
    }
}
