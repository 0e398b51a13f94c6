// Stand-in for Anko's appcompat-v7 helpers (org.jetbrains.anko.appcompat.v7, not served): written from the app's
// calls, not the library itself.
package org.jetbrains.anko.appcompat.v7

import androidx.appcompat.widget.Toolbar

fun Toolbar.setNavigationIconResource(resId: Int) = setNavigationIcon(resId)
