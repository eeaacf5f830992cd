// Stand-in for the puzzle (collage) library com.xiaopo.flying.puzzle (see PuzzleLayout).
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

/** A layout whose areas are rectangles. */
public abstract class StraightPuzzleLayout extends PuzzleLayout {
    protected void addArea(float left, float top, float right, float bottom) {
        addArea(new PointF(left, top), new PointF(right, top), new PointF(right, bottom), new PointF(left, bottom));
    }
}
