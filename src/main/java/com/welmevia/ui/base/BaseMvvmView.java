/*
 * Views of this kind build their own view model through createViewModel.
 */
package com.welmevia.ui.base;

public interface BaseMvvmView<VM> {
    VM createViewModel();
}
