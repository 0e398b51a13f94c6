// Stand-in for Anko's appcompat-v7 helpers (org.jetbrains.anko.appcompat.v7, not served): written from the app's
// calls, not the library itself. The property and the function are in separate files: their JVM names clash.
package org.jetbrains.anko.appcompat.v7

import androidx.appcompat.widget.Toolbar

var Toolbar.navigationIconResource: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setNavigationIcon(v)
