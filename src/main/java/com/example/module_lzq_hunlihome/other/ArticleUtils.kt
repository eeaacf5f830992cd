/*
 * Fetches one category's article list over HTTP and exposes it as a Flow. The Retrofit service is
 * built lazily on the first collection, with its base URL taken from the "articles.baseUrl" system
 * property or else the default constant. getArticleList runs the suspend request when collected,
 * emits only the nested list, and replaces any failure with an empty list.
 */
package com.example.module_lzq_hunlihome.other

import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.parcelize.Parcelize
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

object ArticleUtils {
    private const val ARTICLE_BASE_URL = "https://articles.example/"

    // 创建 Retrofit API 实例
    private inline fun <reified T> createApi(baseUrl: String): T {
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder().apply {
                    // Connect and read timeouts are each 15 seconds, and BODY logging writes full
                    // request and response bodies to the log.
                    readTimeout(15000, TimeUnit.MILLISECONDS)
                    connectTimeout(15000, TimeUnit.MILLISECONDS)
                    addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    })
                }.build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(T::class.java)
    }

    // 获取文章列表 API 实例
    private val articleApi: ArticleApiService by lazy {
        // The property is read only once, on first access, so later changes are ignored; Retrofit
        // rejects a base URL not ending in "/".
        createApi<ArticleApiService>(System.getProperty("articles.baseUrl") ?: ARTICLE_BASE_URL)
    }

    /**
     * Each collection sends a new request, and the trailing catch makes a network or parse error
     * look like a category with no articles.
     */
    fun getArticleList(category: String): Flow<List<Article>> = flow {
        val response: ArticleResult = articleApi.getArticleList(category = category)
        emit(response.data.data_list)
    }.catch { emit(emptyList()) }

    // 文章 API 接口
    private interface ArticleApiService {
        /**
         * The defaults ask for page 1 with 1000 items, so at most 1000 articles come back and no
         * further pages are fetched.
         */
        @GET("api/v1/article")
        suspend fun getArticleList(
            @Query("category") category: String,
            @Query("page") page: Int = 1,
            @Query("page_size") pageSize: Int = 1000,
        ): ArticleResult
    }

    // API 返回结果
    private data class ArticleResult(
        val code: Int,
        val data: Data,
        val msg: String
    ) {
        /**
         * Gson maps JSON keys to these field names directly, which is why they keep snake_case.
         */
        data class Data(
            val data_list: List<Article>,
            val total: Int
        )
    }

    // 文章数据类
    @Parcelize
    data class Article(
        val article_link: String,
        val category: String,
        val cover: String?,
        val create_time: String,
        val id: Int,
        val keyword: String,
        val remark: String,
        val status: Int,
        val title: String?,
    ) : Parcelable
}
