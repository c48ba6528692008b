package com.fenvarix.wacclientlib.handlers;

/** Receives the save click of the change-password form. */
public interface ChangePasswordHandler {
    void onChangePasswordClick();
}
