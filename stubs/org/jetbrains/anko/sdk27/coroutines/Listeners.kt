// Stand-in for Anko's sdk27 coroutine listener helpers (org.jetbrains.anko.sdk27.coroutines, not served): written
// from the app's calls, not the library itself. Each handler is launched on [context] (the main thread by default).
package org.jetbrains.anko.sdk27.coroutines

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

private fun run(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    GlobalScope.launch(context, block = block)
}

fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v -> run(context) { handler(v) } }
}

fun CompoundButton.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(buttonView: CompoundButton?, isChecked: Boolean) -> Unit
) {
    setOnCheckedChangeListener { b, checked -> run(context) { handler(b, checked) } }
}

fun View.onFocusChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View, hasFocus: Boolean) -> Unit
) {
    setOnFocusChangeListener { v, focus -> run(context) { handler(v, focus) } }
}

fun TextView.textChangedListener(context: CoroutineContext = Dispatchers.Main, init: TextWatcherBuilder.() -> Unit) {
    addTextChangedListener(TextWatcherBuilder(context).apply(init))
}

/**
 * Only an afterTextChanged handler can be set on this builder, and its other two callbacks do
 * nothing, unlike Anko's text watcher builder, which also takes beforeTextChanged and
 * onTextChanged handlers.
 */
class TextWatcherBuilder(private val context: CoroutineContext) : TextWatcher {
    private var after: (suspend CoroutineScope.(Editable?) -> Unit)? = null

    fun afterTextChanged(listener: suspend CoroutineScope.(Editable?) -> Unit) {
        after = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val handler = after ?: return
        run(context) { handler(s) }
    }
}
