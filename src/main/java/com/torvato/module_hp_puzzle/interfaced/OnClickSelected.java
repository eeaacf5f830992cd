/*
 * One method only, so a lambda taking the chosen position can stand in for it.
 */
package com.torvato.module_hp_puzzle.interfaced;

/**
 * Callback that receives a selected position.
 */
public interface OnClickSelected {
    void selectPosition(int position);
}
