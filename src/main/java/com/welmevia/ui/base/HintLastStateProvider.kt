package com.welmevia.ui.base

/**
 * Remembers whether the user has dismissed a hint.
 */
interface HintLastStateProvider {
    var isHintDismissedByUser: Boolean
}
