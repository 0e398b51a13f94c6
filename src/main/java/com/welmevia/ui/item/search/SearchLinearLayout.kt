package com.welmevia.ui.item.search

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row holding the selected tag chips and the text input of the search controls.
 */
class SearchLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
