/*
 * A Promotion subtype that adds no fields or behaviour of its own.
 */
package com.elvalia.cmall.common.model;

public class Voucher extends Promotion {

	private static final long serialVersionUID = 4906987931459977421L;

}
