/*
 * Runs ArticleUtils and MyHomeViewModel against one local ArticleServer that serves a TSV file.
 * The tests run in name order because the last one stops the server that the others need.
 */
package com.example.module_lzq_hunlihome.other

import articles.ArticleServer
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import java.nio.file.Path
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner

/** ArticleUtils against the article server's replacement in stubs/, started on this machine. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ArticleUtilsTest {
    companion object {
        /**
         * Port 0 lets the system pick a free port; the base URL property is set once, when the
         * companion is first initialised, and points at that port.
         */
        private val server = ArticleServer.start(0, Path.of("stubs/articles/articles.tsv")).also {
            System.setProperty("articles.baseUrl", "http://127.0.0.1:${it.address.port}/")
        }
    }

    @Test
    fun a_theArticlesOfACategory() = runBlocking {
        assertEquals(listOf(6, 7, 8), ArticleUtils.getArticleList("请柬2").first().map { it.id })
        assertEquals(listOf(1, 2, 3, 4, 5), ArticleUtils.getArticleList("请柬1").first().map { it.id })
        assertEquals(emptyList<Int>(), ArticleUtils.getArticleList("没有").first().map { it.id })
    }

    @Test
    fun b_theHomeViewModelKeepsTitledArticlesWithACoverOncePerLink() {
        // what utilcodex's provider does when the app starts on a device (Robolectric does not start it)
        Utils.init(ApplicationProvider.getApplicationContext())
        val model = MyHomeViewModel()
        // The model loads in the background, so this polls up to 100 times at 50 ms, about five
        // seconds.
        for (i in 0 until 100) {
            if (model.articleList.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf(1, 2), model.articleList.map { it.id })
        // Cancelling the model's coroutine scope stops its work once the test is over.
        model.cancel()
    }

    @Test
    fun c_aServerThatIsDownGivesNoArticles() = runBlocking {
        server.stop(0)
        // With the server stopped, the flow still emits once, and what it emits is an empty list.
        assertEquals(emptyList<Int>(), ArticleUtils.getArticleList("请柬1").first().map { it.id })
    }
}
