/*
 * Shows FileUtilsFragment as the whole content of the activity.
 */
package com.norrora.tookit.file.demo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the file toolkit's demo screen. */
class FileUtilsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, the fragment manager restores the fragment by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, FileUtilsFragment()).commit()
        }
    }
}
