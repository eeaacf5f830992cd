/*
 * Robolectric tests of the wedding and budget pages of module_lzq_hunlitwo and of the screens they
 * open. Pages are hosted in a bare AppCompatActivity. Started activities are read back as recorded
 * intents and checked by class and extras, and pictures are compared by the resource id their
 * drawable was made from. The expected planning list is read from the hunlicehua.json asset, and
 * budget shares are checked against IntRatioCalculator rather than against fixed numbers.
 */
package com.example.module_lzq_hunlitwo

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.module_lzq_hunlitwo.activity.Activity_cehuatwo
import com.example.module_lzq_hunlitwo.activity.Activity_pintu
import com.example.module_lzq_hunlitwo.activity.Activity_yusuan
import com.example.module_lzq_hunlitwo.activity.QszxWebViewActivity
import com.example.module_lzq_hunlitwo.bean.Cehua_bean
import com.example.module_lzq_hunlitwo.bean.Yusuan_bean
import com.example.module_lzq_hunlitwo.fragment.Fragment_hunlithree
import com.example.module_lzq_hunlitwo.fragment.Fragment_hunlitwo
import com.example.module_lzq_hunlitwo.fragment.ListFragment
import com.example.module_lzq_hunlitwo.utils.IntRatioCalculator
import com.example.module_lzq_hunlitwo.utils.SP
import com.google.android.material.tabs.TabLayout
import com.torvato.module_hp_puzzle.fragment.HpPuzzleTypeFragment
import com.wedding.app.latestToast
import com.wedding.app.tapItem
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HunliPagesTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Creates, starts and resumes the host and adds the fragment synchronously. It then runs one
     * second of main-looper work, so posted and delayed tasks are done before any check.
     */
    private fun host(fragment: Fragment): ActivityController<AppCompatActivity> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return controller
    }

    /**
     * Robolectric's drawable shadow remembers the resource id the drawable was loaded from, so
     * pictures are compared by id rather than by pixels.
     */
    private fun imageRes(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * Pops the oldest intent the activity started and fails unless it targets the expected class;
     * it returns the intent so callers can check its extras.
     */
    private fun started(activity: android.app.Activity, expected: Class<*>): Intent {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return intent
    }

    /**
     * The planning entries as parsed from the asset, used as the expected titles and urls.
     */
    private fun cehuaList(): List<Cehua_bean> =
        com.google.gson.Gson().fromJson(context.assets.open("hunlicehua.json").reader(),
            object : com.google.gson.reflect.TypeToken<List<Cehua_bean>>() {}.type)

    @Test
    fun weddingPageTabsShowTheirPicturesAndMarkTheSelectedTab() {
        val activity = host(Fragment_hunlitwo()).get()
        val tabs = activity.findViewById<TabLayout>(R.id.tb_biaoqingbaomore)!!
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text)!!.text.toString() }
        assertEquals(listOf("场地设计", "婚礼妆造", "婚纱摄影", "婚房布置"), names)
        val pictures = listOf(R.mipmap.hunli1, R.mipmap.hunli2, R.mipmap.hunli3, R.mipmap.hunli4)
        // Selecting a tab and then idling lets the pager show that page and lets the tabs update
        // their icons.
        for (selected in listOf(0, 2, 3)) {
            tabs.getTabAt(selected)!!.select()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val icons = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<View>(R.id.tab_icon)!!.visibility }
            // Only the selected tab's icon is VISIBLE; the rest are INVISIBLE rather than GONE, so
            // they keep their space.
            assertEquals((0 until 4).map { if (it == selected) View.VISIBLE else View.INVISIBLE }, icons)
            // Pages are found by the tag "f" plus their position, and each one shows its own
            // picture, hunli1 to hunli4 in tab order.
            val page = activity.supportFragmentManager.findFragmentByTag("f$selected")!!.requireView()
            assertEquals(pictures[selected], imageRes(page.findViewById(R.id.iv_listhunliicon)!!))
        }
    }

    @Test
    fun aTabPageShownBeforeItsViewAndRebuiltKeepsItsPicture() {
        // a pager of the older kind marks the page visible before it makes its view
        val page = ListFragment.newInstance(1)
        // The hint is set before the fragment is attached, so the fragment cannot have built its
        // view yet.
        @Suppress("DEPRECATION") page.setUserVisibleHint(true)
        val pages = host(page).get().supportFragmentManager
        // Index 1 gives hunli2, the picture of the second tab.
        assertEquals(R.mipmap.hunli2, imageRes(page.requireView().findViewById(R.id.iv_listhunliicon)!!))
        // its view is dropped while the page is kept, then made again
        pages.beginTransaction().detach(page).commitNow()
        pages.beginTransaction().attach(page).commitNow()
        // The rebuilt view gets no new visibility hint, yet it still shows hunli2.
        assertEquals(R.mipmap.hunli2, imageRes(page.requireView().findViewById(R.id.iv_listhunliicon)!!))
    }

    @Test
    fun weddingPageEntriesOpenPlanningPuzzleAndEncyclopedia() {
        val activity = host(Fragment_hunlitwo()).get()
        // The planning and encyclopedia entries both open Activity_cehuatwo and differ only in the
        // "title" extra; the puzzle entry opens Activity_pintu.
        activity.findViewById<View>(R.id.iv_hunlitwo_cehua)!!.performClick()
        assertEquals("婚礼策划", started(activity, Activity_cehuatwo::class.java).getStringExtra("title"))
        activity.findViewById<View>(R.id.iv_hunlitwo_pintu)!!.performClick()
        started(activity, Activity_pintu::class.java)
        activity.findViewById<View>(R.id.iv_hunlitwo_baike)!!.performClick()
        assertEquals("婚礼百科", started(activity, Activity_cehuatwo::class.java).getStringExtra("title"))
    }

    @Test
    fun planningPageShowsItsTitleIconAndListAndOpensAnArticle() {
        val intent = Intent(context, Activity_cehuatwo::class.java).putExtra("title", "婚礼策划")
        val activity = Robolectric.buildActivity(Activity_cehuatwo::class.java, intent).setup().get()
        assertEquals("婚礼策划", activity.findViewById<TextView>(R.id.tv_cehuaname)!!.text.toString())
        // The header icon follows the title: hunli4 for "婚礼策划" here, and baike for "婚礼百科" below.
        assertEquals(R.mipmap.hunli4, imageRes(activity.findViewById(R.id.iv_cehautwoicon)!!))
        val list = activity.findViewById<RecyclerView>(R.id.rlcv_hunlitwocehua)!!
        val entries = cehuaList()
        // The adapter holds the asset's entries in file order.
        assertEquals(entries.map { it.title }, (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as Cehua_bean).title })
        tapItem(list, 1)
        // Tapping row 1 opens the article page with that entry's url in the "webViewUrl" extra.
        assertEquals(entries[1].url, started(activity, QszxWebViewActivity::class.java).getStringExtra("webViewUrl"))
        activity.findViewById<View>(R.id.iv_hunlitwo_cehuaback)!!.performClick()
        assertTrue(activity.isFinishing)

        val baike = Intent(context, Activity_cehuatwo::class.java).putExtra("title", "婚礼百科")
        val encyclopedia = Robolectric.buildActivity(Activity_cehuatwo::class.java, baike).setup().get()
        assertEquals(R.mipmap.baike, imageRes(encyclopedia.findViewById(R.id.iv_cehautwoicon)!!))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun budgetPageSeedsSplitsAndShowsAChangedBudgetOnReturn() {
        val controller = host(Fragment_hunlithree())
        val activity = controller.get()
        // With nothing stored, opening the budget page stores 10000 under "yusuan"; Robolectric
        // gives each test fresh preferences.
        assertEquals(10000, SP.getInt(context, "yusuan", 0))
        assertEquals("10000元 | ", activity.findViewById<TextView>(R.id.tv_hunlithree_zong)!!.text.toString())
        // The data is read anew on each call, so the second check sees the list after the budget
        // changes.
        val shares = { (activity.findViewById<RecyclerView>(R.id.rlcv_hunlithree_yusuan)!!.adapter as BaseQuickAdapter<*, *>).data }
        // The shares are IntRatioCalculator's split of 10000: 1000, 4500, 1800, 1400, 500 and 800.
        assertEquals(IntRatioCalculator.calculate(10000), shares().map { (it as Yusuan_bean).amount })

        // on a small phone the page scrolls down to the last planning entry
        val plans = activity.findViewById<RecyclerView>(R.id.rl_hunlithree_cehua)!!
        (plans.parent.parent as View).scrollBy(0, 10000)
        // Idling lets the list lay out the rows that the scroll brought into view.
        ShadowLooper.idleMainLooper()
        val last = cehuaList().size - 1
        val shown = Rect()
        val lastRow = plans.findViewHolderForAdapterPosition(last)!!.itemView
        // A visible rect as tall as the row means the last row is shown whole and not cut off at
        // the bottom of the screen.
        assertTrue(lastRow.getGlobalVisibleRect(shown) && shown.height() == lastRow.height)
        tapItem(plans, last)
        assertEquals(cehuaList()[last].url, started(activity, QszxWebViewActivity::class.java).getStringExtra("webViewUrl"))

        activity.findViewById<View>(R.id.tv_hunlithree_xiugai)!!.performClick()
        // The intent recorded from the edit button is used to build the real budget editor.
        val edit = Robolectric.buildActivity(Activity_yusuan::class.java, started(activity, Activity_yusuan::class.java)).setup().get()
        // Pausing the page now and resuming it later reproduces a return to it, and the page reads
        // the stored budget again on that return.
        controller.pause()
        edit.findViewById<EditText>(R.id.et_yusuan)!!.setText("8000")
        edit.findViewById<View>(R.id.tv_yusuan_queding)!!.performClick()
        controller.resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("8000元 | ", activity.findViewById<TextView>(R.id.tv_hunlithree_zong)!!.text.toString())
        // 8000 splits into 800, 3600, 1440, 1120, 400 and 640, which add up to 8000.
        assertEquals(IntRatioCalculator.calculate(8000), shares().map { (it as Yusuan_bean).amount })
    }

    @Test
    fun budgetEditingStoresATypedBudgetRefusesAnEmptyOneAndCancels() {
        val activity = Robolectric.buildActivity(Activity_yusuan::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_yusuan_queding)!!.performClick()
        assertEquals("请输入完整", latestToast())
        // more than an int holds is no budget either
        activity.findViewById<EditText>(R.id.et_yusuan)!!.setText("99999999999")
        activity.findViewById<View>(R.id.tv_yusuan_queding)!!.performClick()
        assertEquals("请输入完整", latestToast())
        activity.findViewById<EditText>(R.id.et_yusuan)!!.setText("5000")
        activity.findViewById<View>(R.id.tv_yusuan_queding)!!.performClick()
        assertEquals("修改成功", latestToast())
        // The accepted budget is stored under "yusuan", the key the budget page reads, and the
        // editor finishes.
        assertEquals(5000, SP.getInt(context, "yusuan", 0))
        assertTrue(activity.isFinishing)

        // A fresh editor is built for the cancel button because the first one is already
        // finishing.
        val cancelled = Robolectric.buildActivity(Activity_yusuan::class.java).setup().get()
        cancelled.findViewById<View>(R.id.tv_yusuan_quxiao)!!.performClick()
        assertTrue(cancelled.isFinishing)
    }

    @Test
    fun puzzleEntryShowsTheTemplatesAndGoesBack() {
        val activity = Robolectric.buildActivity(Activity_pintu::class.java).setup().get()
        // Idling completes any fragment work posted during creation, so fl_pintu holds its
        // fragment.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_pintu) is HpPuzzleTypeFragment)
        activity.findViewById<View>(R.id.iv_pintuback)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun articlePageLoadsTheGivenUrl() {
        val intent = Intent(context, QszxWebViewActivity::class.java).putExtra("webViewUrl", "https://example.org/a")
        val activity = Robolectric.buildActivity(QszxWebViewActivity::class.java, intent).setup().get()
        // Robolectric's WebView shadow records the last URL passed to loadUrl instead of loading
        // it.
        assertEquals("https://example.org/a", shadowOf(activity.findViewById<WebView>(R.id.web_view_content)!!).lastLoadedUrl)
        activity.findViewById<View>(R.id.iv_close)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
