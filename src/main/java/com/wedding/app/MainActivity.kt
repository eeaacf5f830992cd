/*
 * Shows one of three pages at a time under a TabLayout: each tab is added unselected, and
 * selecting a tab replaces the container's fragment with a fresh instance built from that page's
 * constructor. The first tab is selected only on a fresh start.
 */
package com.wedding.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.module_lzq_hunlihome.fragment.Fragment_hunlihome
import com.example.module_lzq_hunlitwo.R
import com.example.module_lzq_hunlitwo.fragment.Fragment_hunlithree
import com.example.module_lzq_hunlitwo.fragment.Fragment_hunlitwo
import com.google.android.material.tabs.TabLayout

/** The app's start: the three home pages, one at a time, switched by the tabs at the bottom. */
class MainActivity : AppCompatActivity() {
    /**
     * The tab position indexes this list, so tab order and page order are the same; each entry
     * keeps a constructor, so every selection builds a new fragment.
     */
    private val pages = listOf<Pair<String, () -> Fragment>>(
        "请柬" to ::Fragment_hunlihome,
        "婚礼" to ::Fragment_hunlitwo,
        "预算" to ::Fragment_hunlithree,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabs = findViewById<TabLayout>(R.id.normalBar)!!
        pages.forEach { tabs.addTab(tabs.newTab().setText(it.first), false) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                supportFragmentManager.beginTransaction().replace(R.id.viewContainer, pages[tab.position].second()).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (savedInstanceState == null) tabs.getTabAt(0)!!.select()
    }
}
