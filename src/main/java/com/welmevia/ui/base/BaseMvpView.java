/*
 * Views of this kind build their own presenter through createPresenter.
 */
package com.welmevia.ui.base;

public interface BaseMvpView<T> {
    T createPresenter();
}
