/*
 * Holds one selectable country as an id and a display name, each read and written through a plain
 * getter and setter with no checks.
 */
package com.elvalia.cmall.common.model;

/**
 * One entry of getNation.php: the id that is saved on the account and the name that is shown.
 * Both stay null until set.
 */
public class Nation {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
