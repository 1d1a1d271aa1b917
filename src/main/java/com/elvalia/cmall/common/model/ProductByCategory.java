package com.elvalia.cmall.common.model;

/**
 * Products of one category. ProductCategory only holds a list of these.
 */
public class ProductByCategory {

}
