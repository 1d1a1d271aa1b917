/*
 * Navigator callbacks for login, plus a hook for failed validation.
 */
package com.elvalia.cmall.interfaces;

public interface LoginListener extends NavigatorListener {

    void onFailValidate();
}
