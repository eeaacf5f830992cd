package com.norrora.tookit.file.demo

import androidx.lifecycle.ViewModel

/** The demo screen's view model: the screen keeps no state of its own beyond the fragment's. */
class FilePageModel : ViewModel()
