/*
 * Keeps one shared Instant9Account, created on first use, which wraps the consumer Account and a
 * LocationPoint; callers reach both through the static accessors.
 */
package com.elvalia.cmall.common.model;

/**
 * Wraps consumer account
 */
public class Instant9Account {

    private static Instant9Account instance;
    private Account account;
    private LocationPoint location = new LocationPoint();

    private Instant9Account(){
    }

    /**
     * The first call creates the instance and its Account; every later call returns that same
     * object.
     */
    public static Instant9Account getInstance(){
        if (instance == null) {
            instance = new Instant9Account();
            instance.account = new Account();
        }
        return instance;
    }

    /**
     * Static shortcut that also creates the instance if it does not exist yet.
     */
    public static Account getAccount() {
        return getInstance().account;
    }

    public LocationPoint getLocation() {
        return location;
    }

    public void setLocation(LocationPoint location) {
        this.location = location;
    }

}
