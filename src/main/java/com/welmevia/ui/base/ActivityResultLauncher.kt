package com.welmevia.ui.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts activities for a result and hands the result to the callback given with each launch.
 * Must be created before the caller is started (e.g. as a property initializer).
 */
class ActivityResultLauncher<I, O> private constructor(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) {
    private var onResult: ((O) -> Unit)? = null

    private val launcher = caller.registerForActivityResult(contract) { result ->
        onResult?.invoke(result)
        onResult = null
    }

    fun launch(input: I, onResult: (O) -> Unit) {
        this.onResult = onResult
        launcher.launch(input)
    }

    companion object {
        fun registerActivityForResult(caller: ActivityResultCaller): ActivityResultLauncher<Intent, ActivityResult> =
            ActivityResultLauncher(caller, ActivityResultContracts.StartActivityForResult())

        /**
         * Same launcher with the input and output types named by the caller; they must be Intent and
         * ActivityResult (or their supertypes).
         */
        @JvmName("registerTypedActivityForResult")
        @Suppress("UNCHECKED_CAST")
        fun <I, O> registerActivityForResult(caller: ActivityResultCaller): ActivityResultLauncher<I, O> =
            ActivityResultLauncher(caller, ActivityResultContracts.StartActivityForResult() as ActivityResultContract<I, O>)
    }
}
