/*
 * Views of this kind supply a ViewModelProvider factory through createViewModel.
 */
package com.welmevia.ui.base;

import androidx.lifecycle.ViewModelProvider;

public interface BaseViewModelView {
    ViewModelProvider.Factory createViewModel();
}
