/*
 * Stores the edit screen's tool choice in two LiveData values that onToolClick sets together;
 * setValue requires the main thread, which is where click listeners run.
 */
package com.torvato.module_hp_puzzle.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.torvato.lib_base.viewModel.BaseViewModel;

/**
 * The editor's tools: 1 rotate, 2 flip horizontally, 3 flip vertically, 4 lines, 5 corners,
 * 6 padding. The current type is the last tool chosen; the current state tells the editor to act,
 * once for each tap (0: nothing to do).
 */
public class HpPuzzleEditViewModel extends BaseViewModel {
    /**
     * Both start at 0, meaning no tool chosen yet.
     */
    private final MutableLiveData<Integer> currentType = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> currentState = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getCurrentType() {
        return currentType;
    }

    public MutableLiveData<Integer> getCurrentState() {
        return currentState;
    }

    /** A tap on tool button number tool. */
    public void onToolClick(int tool) {
        currentType.setValue(tool);
        // currentType is set first, so an observer of currentState can already read the new type;
        // tapping the same tool again still notifies, because setValue dispatches even when the
        // value is equal.
        currentState.setValue(tool);
    }
}
