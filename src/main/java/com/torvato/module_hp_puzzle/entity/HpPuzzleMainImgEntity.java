/*
 * A fixed triple of ints; nothing changes after construction.
 */
package com.torvato.module_hp_puzzle.entity;

/** A puzzle template: its thumbnail, its number of photos and its index in PuzzleUtils.getPuzzleLayouts. */
public class HpPuzzleMainImgEntity {
    private final int img;
    /**
     * type is the number of photos, for example 2 to 9 across the home grid.
     */
    private final int type;
    /**
     * typePosition is 0 for every home grid entry, and the index within its list otherwise.
     */
    private final int typePosition;

    public HpPuzzleMainImgEntity(int img, int type, int typePosition) {
        this.img = img;
        this.type = type;
        this.typePosition = typePosition;
    }

    public int getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public int getTypePosition() {
        return typePosition;
    }
}
