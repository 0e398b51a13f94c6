package com.welmevia.widget.fab;

/**
 * A floating button or menu that lists show and hide while they scroll.
 */
public interface FloatingButton {

    void show(boolean animate);

    void hide(boolean animate);

    boolean isShown();
}
