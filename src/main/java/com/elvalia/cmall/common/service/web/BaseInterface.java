/*
 * Single callback for reporting that a service call failed.
 */
package com.elvalia.cmall.common.service.web;

public interface BaseInterface {
    public void onFailure();
}
