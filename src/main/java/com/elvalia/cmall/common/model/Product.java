package com.elvalia.cmall.common.model;

/**
 * A product of a delivery shop. ShopDelivery only holds a list of these.
 */
public class Product {

}
