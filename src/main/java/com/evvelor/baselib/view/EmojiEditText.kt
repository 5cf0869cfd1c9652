package com.evvelor.baselib.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text that refuses emoji: typed or pasted emoji characters are dropped.
 */
class EmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        filters = filters + InputFilter { source, start, end, _, _, _ ->
            val kept = StringBuilder()
            var changed = false
            var i = start
            while (i < end) {
                val cp = Character.codePointAt(source, i)
                val n = Character.charCount(cp)
                if (isEmoji(cp)) changed = true else kept.appendCodePoint(cp)
                i += n
            }
            if (changed) kept else null
        }
    }

    private fun isEmoji(cp: Int): Boolean {
        val type = Character.getType(cp)
        return type == Character.SURROGATE.toInt() ||
            type == Character.OTHER_SYMBOL.toInt() && cp >= 0x2600 ||
            cp in 0x1F000..0x1FAFF ||
            cp == 0x200D || cp == 0xFE0F
    }
}
