/*
 * Checks the budget split, the SP store and the starting state of the home view model.
 */
package com.example.module_lzq_hunlitwo.utils

import androidx.test.core.app.ApplicationProvider
import com.example.module_lzq_hunlitwo.other.MyHomeViewModel
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HunliRulesTest {
    @Test
    fun budgetSharesAreTheLabelledPercentsAndAddUpExactly() {
        // The six shares are 10, 45, 18, 14, 5 and 8 percent of the total.
        assertEquals(listOf(1000, 4500, 1800, 1400, 500, 800), IntRatioCalculator.calculate(10000))
        // 7 yuan: each share rounded down, the 3 left over to the shares that lost the most
        assertEquals(listOf(1, 3, 1, 1, 0, 1), IntRatioCalculator.calculate(7))
        assertEquals(listOf(0, 0, 0, 0, 0, 0), IntRatioCalculator.calculate(0))
        for (total in listOf(1, 99, 12345, 999_999_999)) {
            // The shares are summed as Long, and their sum must give back each total exactly.
            assertEquals(total.toLong(), IntRatioCalculator.calculate(total).sumOf { it.toLong() })
        }
    }

    @Test
    fun spKeepsWholeNumbersByKey() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(-1, SP.getInt(context, "yusuan", -1))
        SP.putInt(context, "yusuan", 5000)
        assertEquals(5000, SP.getInt(context, "yusuan", -1))
    }

    @Test
    fun homeViewModelStartsWithNoArticles() {
        val model = MyHomeViewModel()
        assertTrue(model.articleList.isEmpty())
        // its delayed log must not outlive this test
        model.cancel()
    }
}
