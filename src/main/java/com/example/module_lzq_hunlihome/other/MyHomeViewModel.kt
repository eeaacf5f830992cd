/*
 * Loads a filtered article list into Compose state one second after the view model is created. The
 * work runs on Dispatchers.Default in a scope the class owns itself, not in viewModelScope.
 */
package com.example.module_lzq_hunlihome.other

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class MyHomeViewModel : ViewModel(),CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {

    /**
     * Starts empty, and the UI sees only what the collector assigns; each reassignment notifies
     * Compose readers.
     */
    var articleList by mutableStateOf(listOf<ArticleUtils.Article>())

    init{

        launch {
            delay(1000)
            LogUtils.d("HomePage: 加载请柬1文章")
            // Errors from this flow are not caught here; SupervisorJob only keeps them from
            // cancelling other children of the scope.
            ArticleUtils.getArticleList("请柬1")
                .transform { source ->
                    // Keep only articles with a title and a cover, one per link
                    emit(
                        source.filter { !it.title.isNullOrEmpty() && !it.cover.isNullOrEmpty() }
                            .distinctBy { it.article_link }
                    )
                }
                .collectLatest {
                    // collectLatest cancels an unfinished block when a newer list arrives, so the
                    // latest emission wins.
                    articleList = it
                }
        }
    }

    // The scope's work ends with the view model.
    override fun onCleared() {
        // Also stops a pending delay or collection, if one is still running.
        cancel()
    }
}
