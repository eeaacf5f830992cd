// Stand-in for the puzzle (collage) library com.xiaopo.flying.puzzle, which no registry serves: a small
// working replacement written from this app's callers. A layout divides a rectangle into areas.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A division of a rectangle into convex areas, one per photo, in unit coordinates (0 to 1 on both
 * axes). Subclasses add their areas in layout(), which runs once, when the areas are first read.
 */
public abstract class PuzzleLayout {
    private final List<PointF[]> areas = new ArrayList<>();
    private boolean laidOut;

    protected abstract void layout();

    /** Adds an area: the corners of a convex polygon, clockwise. */
    protected void addArea(PointF... corners) {
        areas.add(corners);
    }

    public int getAreaCount() {
        return getAreas().size();
    }

    public List<PointF[]> getAreas() {
        if (!laidOut) {
            laidOut = true;
            layout();
        }
        return areas;
    }
}
