/*
 * Receives the query text when a search is submitted.
 */
package com.elvalia.cmall.interfaces;

public interface SearchSubmitListener {
    void onSubmit(String query);
}
