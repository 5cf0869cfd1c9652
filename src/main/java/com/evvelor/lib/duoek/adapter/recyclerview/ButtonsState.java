/*
 * Three states, named for hidden buttons, a visible left side or a visible right side.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

enum ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
