package com.elvalia.cmall.common.model;

/**
 * One category of a shop menu. GetMenu only holds a list of these.
 */
public class MenuCategory {

}
