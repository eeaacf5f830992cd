/*
 * Drives the puzzle home screen, the template list screen and the template tabs fragment. It
 * checks that each opens the editor with a template's photo count and layout index. The tabs
 * switch which Util template list a grid shows, and they reset its scroll. The list screen asks
 * for gallery access before it opens the editor, with an extra that makes the editor pick photos
 * first. The home screen's GIF button is kept for members.
 */
package com.torvato.module_hp_puzzle

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvato.module_hp_puzzle.activity.HpPuzzleEditActivity
import com.torvato.module_hp_puzzle.activity.HpPuzzleTypeListActivity
import com.torvato.module_hp_puzzle.fragment.HpPuzzleTypeFragment
import com.torvato.module_hp_puzzle.utils.Util
import com.wedding.app.answerPermissions
import com.wedding.app.latestToast
import com.wedding.app.tapDialogButton
import com.wedding.app.tapItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The puzzle home, the template list and the template tabs fragment. */
@RunWith(RobolectricTestRunner::class)
class PuzzleTemplatesTest {
    /**
     * Fails unless an activity was started and it is the editor. It returns the intent so its
     * extras can be checked.
     */
    private fun editorIntent(started: Intent?): Intent {
        assertEquals(HpPuzzleEditActivity::class.java.name, started!!.component!!.className)
        return started
    }

    @Test
    fun homeGridOpensTheEditorWithTheTemplatesCountAndLayout() {
        val activity = Robolectric.buildActivity(HpPuzzleMainActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.puzzle_img_rv)!!
        // The home grid shows exactly one item per entry of mImgDataList0.
        assertEquals(Util.mImgDataList0.size, grid.adapter!!.itemCount)
        tapItem(grid, 3)
        val editor = editorIntent(shadowOf(activity).nextStartedActivity)
        // The defaults 0 and -1 differ from real values, so a missing extra fails the assertion
        // instead of passing by chance.
        assertEquals(Util.mImgDataList0[3].type, editor.getIntExtra("puzzleType", 0))
        assertEquals(Util.mImgDataList0[3].typePosition, editor.getIntExtra("puzzleTypePosition", -1))
    }

    @Test
    fun homeButtonsOpenTheTemplateListAndKeepGifForMembers() {
        val activity = Robolectric.buildActivity(HpPuzzleMainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.to_gif_bt)!!.performClick()
        // For a non-member, nothing is started and only the member toast appears.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("开通会员后可使用该功能", latestToast())
        activity.findViewById<View>(R.id.to_puzzle_list)!!.performClick()
        assertEquals(HpPuzzleTypeListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Eight tabs; a tab shows its own templates, from the top, and marks itself. */
    private fun checkTabs(tabs: RecyclerView, grid: RecyclerView) {
        assertEquals(8, tabs.adapter!!.itemCount)
        // Before any tap, the first tab's list, mImgDataList1, is shown.
        assertEquals(Util.mImgDataList1, (grid.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data)
        // The grid is scrolled away from the top first, so the check that a tab switch returns to
        // position 0 means something.
        grid.scrollToPosition(8)
        // Tab index 4 maps to mImgDataList5, since the tab lists begin at mImgDataList1.
        tapItem(tabs, 4)
        assertEquals(Util.mImgDataList5, (grid.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data)
        assertEquals(0, (grid.layoutManager as GridLayoutManager).findFirstVisibleItemPosition())
        // Only the tapped tab shows its selection marker. The first tab's marker is hidden again
        // but keeps its space, as INVISIBLE.
        assertEquals(View.VISIBLE, tabs.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.iv_selected)!!.visibility)
        assertEquals(View.INVISIBLE, tabs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_selected)!!.visibility)
    }

    @Test
    fun templateListTabsAndATemplateOpeningTheEditorOnceTheGalleryIsAllowed() {
        val activity = Robolectric.buildActivity(HpPuzzleTypeListActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.puzzle_img_rv)!!
        checkTabs(activity.findViewById(R.id.puzzle_tab_rv)!!, grid)
        // the tabs left template five's list shown
        tapItem(grid, 1)
        // peek leaves the queue untouched. No editor may start before the gallery dialog is
        // answered.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        tapDialogButton()
        answerPermissions(activity)
        val editor = editorIntent(shadowOf(activity).nextStartedActivity)
        assertEquals(Util.mImgDataList5[1].type, editor.getIntExtra("puzzleType", 0))
        assertEquals(Util.mImgDataList5[1].typePosition, editor.getIntExtra("puzzleTypePosition", -1))
        // Templates opened from the list tell the editor to start by picking photos.
        assertEquals(true, editor.getBooleanExtra("isSelectFile", false))
    }

    @Test
    fun templateTabsFragmentOpensTheEditorWithTheTemplate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment is hosted in a plain activity. commitNow attaches it synchronously, so its
        // views exist for the lookups below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HpPuzzleTypeFragment()).commitNow()
        val grid = activity.findViewById<RecyclerView>(R.id.typeList)!!
        checkTabs(activity.findViewById(R.id.typeTabList)!!, grid)
        tapItem(grid, 2)
        val editor = editorIntent(shadowOf(activity).nextStartedActivity)
        // After checkTabs, the grid shows mImgDataList5. Templates on tab 5 hold 5 + 1 = 6 photos,
        // as PuzzleUtilsFilesTest requires.
        assertEquals(6, editor.getIntExtra("puzzleType", 0))
        assertEquals(2, editor.getIntExtra("puzzleTypePosition", -1))
    }
}
