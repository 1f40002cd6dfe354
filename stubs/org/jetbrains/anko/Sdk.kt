// Stand-in for Anko (org.jetbrains.anko), not the real library: the one TextView property the
// project uses.
package org.jetbrains.anko

import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
