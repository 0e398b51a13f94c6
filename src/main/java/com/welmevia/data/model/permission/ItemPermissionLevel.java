/*
 * IntDef naming the ten allowed permission level values. Because retention is SOURCE, the
 * annotation is gone after compilation and only lint checks values. ItemPermission itself stores
 * and parcels the level as a plain int without this annotation. The levels rise in steps of ten
 * from 0 to 80, then jump to 100.
 */
package com.welmevia.data.model.permission;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {
        ItemPermissionLevel.PERMISSION_NONE,
        ItemPermissionLevel.PERMISSION_VIEW,
        ItemPermissionLevel.PERMISSION_VIEW_COMMENT,
        ItemPermissionLevel.PERMISSION_ADDCHILD,
        ItemPermissionLevel.PERMISSION_ASSIGN,
        ItemPermissionLevel.PERMISSION_COMPLETE_ASSIGN,
        ItemPermissionLevel.PERMISSION_MODIFY,
        ItemPermissionLevel.PERMISSION_SHARE,
        ItemPermissionLevel.PERMISSION_ARCHIVE,
        ItemPermissionLevel.PERMISSION_EVERYTHING
})
@Retention(RetentionPolicy.SOURCE)
public @interface ItemPermissionLevel {

    int PERMISSION_NONE = 0;
    int PERMISSION_VIEW = 10;
    int PERMISSION_VIEW_COMMENT = 20;
    int PERMISSION_ADDCHILD = 30;
    int PERMISSION_ASSIGN = 40;
    int PERMISSION_COMPLETE_ASSIGN = 50;
    int PERMISSION_MODIFY = 60;
    int PERMISSION_SHARE = 70;
    int PERMISSION_ARCHIVE = 80;
    // 100 rather than 90. No value between ARCHIVE and this is defined.
    int PERMISSION_EVERYTHING = 100;
}
