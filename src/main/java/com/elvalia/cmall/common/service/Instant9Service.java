/*
 * Base URLs for the web service and its images; the UAT and production pairs hold identical
 * strings, and callers append script names after the trailing slash.
 */
package com.elvalia.cmall.common.service;

public class Instant9Service {
	public static final String BASE_UAT_URL = "https://www.shop-service.example/cm_service/";
	public static final String BASE_IMAGE_UAT_URL = "https://www.shop-service.example/";
	
	public static final String BASE_URL = "https://www.shop-service.example/cm_service/";
	public static final String BASE_IMAGE_URL = "https://www.shop-service.example/";
}
