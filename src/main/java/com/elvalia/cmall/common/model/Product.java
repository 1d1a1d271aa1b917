package com.elvalia.cmall.common.model;

import java.io.Serializable;

/**
 * A product of a delivery shop. ShopDelivery only holds a list of these.
 */
public class Product implements Serializable {

}
