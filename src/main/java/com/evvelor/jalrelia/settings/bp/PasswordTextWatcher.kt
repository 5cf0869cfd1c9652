/*
 * Enables the Next button only while the trimmed Wi-Fi password is longer than six characters.
 */
package com.evvelor.jalrelia.settings.bp

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText

class PasswordTextWatcher(
    private val etValueWifiPwd: TextInputEditText,
    private val btnNext: TextView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Reads the field itself rather than s, trims it and needs at least 7 characters: "abc1234"
     * enables Next, while "abc123" does not.
     */
    override fun afterTextChanged(s: Editable?) {
        val pwd = etValueWifiPwd.text.toString().trim()
        btnNext.isEnabled = pwd.length > 6
    }
}
