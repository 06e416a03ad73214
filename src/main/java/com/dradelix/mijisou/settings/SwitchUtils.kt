/*
 * Sets a SwitchCompat's checked state without firing its listener. The listener is detached, the
 * state is set, then the given listener is reattached, so updates made from code are not mistaken
 * for user toggles.
 */
package com.dradelix.mijisou.settings

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

fun SwitchCompat.setSwitchChecked(
    isChecked: Boolean,
    checkedListener: CompoundButton.OnCheckedChangeListener?
) {
    applyCheckedWithoutListener(isChecked, checkedListener)
}

private fun SwitchCompat.applyCheckedWithoutListener(
    isChecked: Boolean,
    checkedListener: CompoundButton.OnCheckedChangeListener?
) {
    setOnCheckedChangeListener(null)
    setChecked(isChecked)
    // A null argument leaves the switch with no listener.
    setOnCheckedChangeListener(checkedListener)
}
