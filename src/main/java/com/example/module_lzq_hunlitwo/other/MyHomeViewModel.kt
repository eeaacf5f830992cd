/*
 * Keeps the home page's article list as Compose state and runs coroutines in its own scope.
 * Composables that read articleList recompose when the list is replaced. The scope is cancelled
 * when the view model is cleared.
 */
package com.example.module_lzq_hunlitwo.other

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.example.module_lzq_hunlitwo.other.ArticleUtils.Article
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * SupervisorJob keeps one failed child from cancelling the others, and Dispatchers.Default runs
 * them off the main thread.
 */
class MyHomeViewModel() : ViewModel(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {


    // 使用 mutableStateOf 创建状态，并提供 getter 和 setter
    private val articleListState = mutableStateOf<List<Article>>(emptyList())

    var articleList: List<Article>
        get() = articleListState.value
        /**
         * Only this class can replace the list.
         */
        private set(value) {
            articleListState.value = value
        }

    init {

        launch {

            // Suspends for 1000 ms without blocking a Default thread.
            delay(1000)

            LogUtils.d("HomePage: 加载请柬1文章")

        }
    }

    // The scope's work ends with the view model.
    override fun onCleared() {
        // This cancels the delegated SupervisorJob, which stops the init coroutine if it is still
        // waiting.
        cancel()
    }
}
