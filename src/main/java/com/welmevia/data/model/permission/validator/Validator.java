/*
 * Base type for the permission checks, each answering a yes-or-no isPermitted.
 */
package com.welmevia.data.model.permission.validator;

public abstract class Validator {

    public abstract boolean isPermitted();
}
