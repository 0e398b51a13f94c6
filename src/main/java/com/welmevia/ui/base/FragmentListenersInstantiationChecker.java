/*
 * Checks that each callback interface given at construction is implemented by the fragment's
 * target fragment, parent fragment or host activity. It throws UnsupportedOperationException
 * naming the first interface that none of them implements.
 */
package com.welmevia.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FragmentListenersInstantiationChecker {
    /**
     * Kept as a set, so a class passed twice is checked once, and with no classes check never
     * throws.
     */
    private Set<Class<?>> callbackClasses = new HashSet<>();

    public FragmentListenersInstantiationChecker(@NonNull Class<?>... classes) {
        callbackClasses.addAll(Arrays.asList(classes));
    }

    public void check(@NonNull Fragment fragment) {
        for (Class<?> callbackClass : callbackClasses) {
            if (!checkImplements(fragment.getTargetFragment(), callbackClass) && !checkImplements(fragment.getParentFragment(), callbackClass) &&
                    !checkImplements(fragment.getActivity(), callbackClass)) {
                throw new UnsupportedOperationException("This fragment need that target fragment, " +
                        "parent fragment or host activity implement callback interface " + callbackClass.getSimpleName());
            }
        }
    }

    private boolean checkImplements(@Nullable Object object, @NonNull Class<?> callbackClass) {
        // A null object, such as a missing target, a missing parent or a detached activity, counts
        // as not implementing.
        return object != null && (callbackClass.isAssignableFrom(object.getClass()));
    }
}
