package com.welmevia.ui.project.create;

/**
 * Lets a list screen supply the factory of its create button.
 */
public interface INewItemButtonProvider {

    ICreateItemFloatingButtonFactory provideCreateItemViewFactory();
}
