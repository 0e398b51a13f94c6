/*
 * Lists the actions a user can take on an item, each tied to the lowest permission level that
 * allows it; higher numbers demand more access, from View at 10 up to Delete and ChangePermissions
 * at 100.
 */
package com.welmevia.data.model.item;

public enum ItemAction {

    AddAttachment(30),
    AddSubItem(30),
    Archive(80),
    Assign(40),
    AddParticipant(60),
    Comment(20),
    CompleteAssign(50),
    CreateItemAtProject(30),
    CreateItemAtClient(30),
    Delete(100),
    Modify(60),
    Restore(50),
    Share(70),
    Track(50),
    View(10),
    ChangePermissions(100);

    private final int minPermission;

    ItemAction(int minPermission) {
        this.minPermission = minPermission;
    }

    public int getMinPermission() {
        return minPermission;
    }

}
