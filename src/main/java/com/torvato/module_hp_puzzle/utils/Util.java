/*
 * Builds the template lists once, when the class is first used, and shares them through public
 * static fields. Each entry pairs a thumbnail with a photo count and a position. For list k from 1
 * to 8 the count is k + 1 and the positions follow the order of the images; the home list has one
 * entry per count from 2 to 9, each at position 0. The fields are final, but the lists can still
 * be changed, and every screen sees such changes.
 */
package com.torvato.module_hp_puzzle.utils;

import com.torvato.module_hp_puzzle.R;
import com.torvato.module_hp_puzzle.entity.HpPuzzleMainImgEntity;

import java.util.ArrayList;
import java.util.List;

/** The templates: the home grid (list 0), and for the template tabs list k the ones for k + 1 photos. */
public class Util {
    /**
     * Empty at first; the static block below fills it, and Java runs it after every list field has
     * been set, because static initializers run in textual order.
     */
    public static final List<HpPuzzleMainImgEntity> mImgDataList0 = new ArrayList<>();
    /**
     * getPuzzleLayouts(2) has 8 slanted and then 2 straight layouts, so these ten positions cover
     * all of them in that order.
     */
    public static final List<HpPuzzleMainImgEntity> mImgDataList1 = templates(2, R.drawable.a_pt_2tu_1, R.drawable.a_pt_2tu_2,
            R.drawable.a_pt_2tu_3, R.drawable.a_pt_2tu_4, R.drawable.a_pt_2tu_5, R.drawable.a_pt_2tu_6, R.drawable.a_pt_2tu_7,
            R.drawable.a_pt_2tu_8, R.drawable.a_pt_2tu_9, R.drawable.a_pt_2tu_10);
    /**
     * For 3 photos, positions 0 to 8 all fall among the 24 slanted layouts that come first.
     */
    public static final List<HpPuzzleMainImgEntity> mImgDataList2 = templates(3, R.drawable.a_pt_3tu_1, R.drawable.a_pt_3tu_2,
            R.drawable.a_pt_3tu_3, R.drawable.a_pt_3tu_4, R.drawable.a_pt_3tu_5, R.drawable.a_pt_3tu_6, R.drawable.a_pt_3tu_7,
            R.drawable.a_pt_3tu_8, R.drawable.a_pt_3tu_9);
    /**
     * From 4 photos on there are no slanted themes, so the positions point straight at the
     * straight patterns.
     */
    public static final List<HpPuzzleMainImgEntity> mImgDataList3 = templates(4, R.drawable.a_pt_4tu_1, R.drawable.a_pt_4tu_2,
            R.drawable.a_pt_4tu_3, R.drawable.a_pt_4tu_4);
    public static final List<HpPuzzleMainImgEntity> mImgDataList4 = templates(5, R.drawable.a_pt_5tu_1, R.drawable.a_pt_5tu_2,
            R.drawable.a_pt_5tu_3, R.drawable.a_pt_5tu_4, R.drawable.a_pt_5tu_5);
    public static final List<HpPuzzleMainImgEntity> mImgDataList5 = templates(6, R.drawable.a_pt_6tu_1, R.drawable.a_pt_6tu_2,
            R.drawable.a_pt_6tu_3, R.drawable.a_pt_6tu_4, R.drawable.a_pt_6tu_5, R.drawable.a_pt_6tu_6);
    public static final List<HpPuzzleMainImgEntity> mImgDataList6 = templates(7, R.drawable.a_pt_7tu_1, R.drawable.a_pt_7tu_2,
            R.drawable.a_pt_7tu_3, R.drawable.a_pt_7tu_4);
    public static final List<HpPuzzleMainImgEntity> mImgDataList7 = templates(8, R.drawable.a_pt_8tu_1, R.drawable.a_pt_8tu_2,
            R.drawable.a_pt_8tu_3, R.drawable.a_pt_8tu_4, R.drawable.a_pt_8tu_5);
    public static final List<HpPuzzleMainImgEntity> mImgDataList8 = templates(9, R.drawable.a_pt_9tu_1, R.drawable.a_pt_9tu_2,
            R.drawable.a_pt_9tu_3, R.drawable.a_pt_9tu_4, R.drawable.a_pt_9tu_5);

    static {
        // The home grid: the first template for each number of photos.
        int[] homeImages = {R.mipmap.module_hp_puzzle_img1, R.mipmap.module_hp_puzzle_img2, R.mipmap.module_hp_puzzle_img3,
                R.mipmap.module_hp_puzzle_img4, R.mipmap.module_hp_puzzle_img5, R.mipmap.module_hp_puzzle_img6,
                R.mipmap.module_hp_puzzle_img8, R.mipmap.module_hp_puzzle_img9};
        for (int i = 0; i < homeImages.length; i++) {
            // Entry i gets count i + 2, so the eight images cover counts 2 to 9, each opening
            // position 0, the first layout.
            mImgDataList0.add(new HpPuzzleMainImgEntity(homeImages[i], i + 2, 0));
        }
    }

    /** The templates for count photos, the i-th opening layout i of PuzzleUtils.getPuzzleLayouts(count). */
    private static List<HpPuzzleMainImgEntity> templates(int count, int... images) {
        List<HpPuzzleMainImgEntity> list = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            // The position is the index in images, so reordering the arguments changes which
            // layout each thumbnail opens.
            list.add(new HpPuzzleMainImgEntity(images[i], count, i));
        }
        return list;
    }
}
