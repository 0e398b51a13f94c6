// Stand-in for FastAdapter extensions' drag callback interface (com.mikepenz.fastadapter_extensions, no fitting
// version served): written from the app's calls, not the library itself.
package com.mikepenz.fastadapter_extensions.drag;

public interface ItemTouchCallback {

    /** Called while an item is dragged from oldPosition to newPosition; true if the move was taken. */
    boolean itemTouchOnMove(int oldPosition, int newPosition);

    /** Called once when the dragged item is dropped. */
    void itemTouchDropped(int oldPosition, int newPosition);
}
