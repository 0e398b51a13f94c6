package com.welmevia.ui.base

import androidx.fragment.app.Fragment
import com.welmevia.app.Injection
import com.welmevia.ui.informing.error.ErrorInformer
import com.welmevia.ui.informing.popupnotificator.OnScreenNotificator
import java.util.concurrent.ExecutorService

/**
 * Base for the app's fragments, which are hosted by a BaseActivity.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Throws UnsupportedOperationException unless the target fragment, the parent fragment or the
     * host activity implements [listenerClass].
     */
    fun checkActivityImplementation(listenerClass: Class<*>) {
        FragmentListenersInstantiationChecker(listenerClass).check(this)
    }

    /** Shows [message] in the app's error dialog. */
    open fun showError(message: String) {
        activity?.let { baseActivity.errorInformer.showErrorInfo(it, message) }
    }

    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    /** True while the fragment is added to its activity and has its view. */
    val isUiActive: Boolean
        get() = isAdded && view != null

    val notificator: OnScreenNotificator by lazy { Injection.provideOnScreenNotificator() }

    val errorInformer: ErrorInformer by lazy { Injection.provideErrorInformer() }

    val executorService: ExecutorService
        get() = Injection.provideExecutorsProvider().provideWorkerExecutorService()
}
