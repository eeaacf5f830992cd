/*
 * Defines the article data shapes: a Parcelable Article record that can travel in a Bundle, and a
 * private response envelope whose nested Data holds a list of articles with a total count.
 */
package com.example.module_lzq_hunlitwo.other

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Declared as an object, so the nested types are reached by name, as in ArticleUtils.Article, with
 * no instance.
 */
object ArticleUtils {
    // 接口基础URL
    private const val ARTICLE_BASE_URL = "https://articles.example/"

    // 数据模型：文章基础数据
    @Parcelize
    data class Article(
        val article_link: String,    // 文章链接
        val category: String,        // 文章分类
        val cover: String?,          // 封面图片
        val create_time: String,     // 创建时间
        val id: Int,                 // 文章ID
        val keyword: String,         // 关键词
        val remark: String,          // 备注
        val status: Int,             // 文章状态
        val title: String?           // 文章标题
    ) : Parcelable

    // 响应结果实体
    private data class ArticleResult(
        val code: Int,
        val data: Data,
        val msg: String
    ) {
        /**
         * The articles sit two levels down, under data.data_list, beside total.
         */
        data class Data(
            val data_list: List<Article>,
            val total: Int
        )
    }
}
