/*
 * Holds the string keys the app shares between components: preference and storage names, keys for
 * cached objects such as those used with ObjectCacher, and a few fixed values. Nothing here is
 * computed; each field is a compile-time constant, so Java inlines its value into callers, and a
 * changed value only takes effect once those callers are recompiled. Several keys come in families
 * that must keep distinct texts, since two constants with the same string address one and the same
 * stored entry.
 */
package com.elvalia.cmall.util;

public class Constant {

	/**
	 * Four keys declared in one statement; each is still its own public static final String, for
	 * example Constant.AREA_ID is "area_id".
	 */
	public static final String LOGIN = "login",AREA_ID="area_id",RATE_TYPE="rate_type",COUNTRY = "country";
	public static final String CONFIRM_CODE = "confirm_code";
	public static final String URL_WEB = "URL_WEB";
	public static final String TOKEN_ID = "TOKEN_ID";
	public static final String COUNT = "COUNT";
	public static final String TAG = "ElvaLia";
	public static final String LAST_NEWS_ID = "last_news_id";
	public static final String LAST_GIFT_ID = "last_gift_id";
	public static final String NEWS_LIST = "news_list";
	public static final String GIFT_LIST = "gift_list";
	public static final String NEWS_ID = "news_id";
	public static final String CODE_ID = "code_id";
	/**
	 * The stored key text is "news_unused", and the gift one below is "gift_unused", not a
	 * spelling of the constant names, so anything reading these entries by literal must use those
	 * strings.
	 */
	public static final String NEWS_UNREADED = "news_unused";
	public static final String GIFT_UNREADED = "gift_unused";
	public static final String MESSAGE = "message";
	/**
	 * FIRST_INSTALL and IS_FIRST_START have different texts, so they address two separate stored
	 * flags.
	 */
	public static final String FIRST_INSTALL = "first_install";
	public static final String EDIT_EMAIL = "EDIT_EMAIL";
	public static final String EDIT_NAME = "EDIT_NAME";
	public static final String EDIT_LAST_NAME = "EDIT_LAST_NAME";
	public static final String EDIT_NATION = "EDIT_NATION";
	public static final String EDIT_TEL = "EDIT_TEL";
	public static final String EDIT_BIRTHDAY = "EDIT_BIRTHDAY";
	public static final String EDIT_GENDER = "EDIT_GENDER";
	public static final String FIRST_EDIT_PROFILE = "FIRST_EDIT_PROFILE";
	public static final String FIRST_EMAIL = "FIRST_EMAIL";
	public static final String IS_FIRST_START = "is_first_start";
	public static final String NAME = "NAME";
	public static final String IMAGE_GOOGLEPLUS = "IMAGE_GOOGLEPLUS";
	public static final String IS_SIGNUP_BY_FB = "is_signup_by_fb";
	public static final String IS_LOGGED_IN = "is_logged_in";
	/**
	 * Already carries a query with zoom 17, so further parameters such as a center or size have to
	 * be appended with "&", not "?".
	 */
	public static final String STATIC_MAP_URL = "https://maps.google.com/maps/api/staticmap?zoom=17&sensor=false";
	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	/**
	 * EMAIL has the same text as USERNAME, "username", so storing under either writes one and the
	 * same entry; changing one string would separate them.
	 */
	public static final String EMAIL = "username";
	public static final String LAST_VERSION = "last_version";
	public static final String CATEGORY_LIST = "category_list";
	/**
	 * Coupon credit is tracked by four keys: a daily count, the date it was last granted, a
	 * monthly count and the month it was last granted; the Facebook, ads, market and delivery
	 * blocks below repeat this four-part pattern, and their prefixes keep the counters apart.
	 */
	public static final String COUPON_CREDIT_IN_DAY = "coupon_credit_in_day";
	public static final String COUPON_LAST_DATE_GET_CREDIT = "coupon_last_date_get_credit";
	public static final String COUPON_CREDIT_IN_MONTH = "coupon_credit_in_month";
	public static final String COUPON_LAST_MONTH_GET_CREDIT = "coupon_last_month_get_credit";

	public static final String PAYBY = "payby";
	public static final String REF_USE = "ref_use";
	public static final String REF_CONFIRM_USE = "ref_confirm_use";
	public static final String FACEBOOK_CREDIT_IN_DAY = "facebook_credit_in_day";
	public static final String FACEBOOK_LAST_DATE_GET_CREDIT = "facebook_last_date_get_credit";
	public static final String FACEBOOK_CREDIT_IN_MONTH = "facebook_credit_in_month";
	public static final String FACEBOOK_LAST_MONTH_GET_CREDIT = "facebook_last_month_get_credit";
	public static final String ADS_CREDIT_IN_DAY = "ads_credit_in_day";
	public static final String ADS_LAST_DATE_GET_CREDIT = "ads_last_date_get_credit";
	public static final String ADS_CREDIT_IN_MONTH = "ads_credit_in_month";
	public static final String ADS_LAST_MONTH_GET_CREDIT = "ads_last_month_get_credit";
	public static final String MARKET_CREDIT_IN_DAY = "market_credit_in_day";
	public static final String MARKET_LAST_DATE_GET_CREDIT = "market_last_date_get_credit";
	public static final String MARKET_CREDIT_IN_MONTH = "market_credit_in_month";
	public static final String MARKET_LAST_MONTH_GET_CREDIT = "market_last_month_get_credit";
	public static final String DELIVERY_CREDIT_IN_DAY = "delivery_credit_in_day";
	public static final String DELIVERY_LAST_DATE_GET_CREDIT = "delivery_last_date_get_credit";
	public static final String DELIVERY_CREDIT_IN_MONTH = "delivery_credit_in_month";
	public static final String DELIVERY_LAST_MONTH_GET_CREDIT = "delivery_last_month_get_credit";
	public static final String DELIVERY_LIST = "delivery_list";
	public static final String BLOGGER_ID = "blogger_id";
	public static final String SHOP_ID = "shop_id";
	public static final String SHARED_IMAGE_VIEW = "shared_image_view";
	public static final String FB_SHARED_MSG = "fb_shared_msg";
	public static final String FB_USE_LOGO = "fb_use_logo";
	public static final String PRODUCT_LIST = "product_list";
	public static final String PLACE_LIST = "place_list";
	public static final	String MOBILE_LIST = "mobile_list";
	public static final	String LOCATION_ID = "location_id";
	public static final	String PLAN_LIST = "plan_list";

	public static final String PAYMENT_TYPE = "payment_type";
	public static final String PDFHISTORY = "pdfhistory";

	public static final String BARCODE = "barcode";
	public static final String LOCATION = "location";
	public static final String BRANCH_ID = "branch_id";
	public static final String DISTANCE = "distance";
	public static final String MARKET_TYPE = "market_type";
	public static final String MARKET_LIST = "market_list";
	public static final String MARKET_GROUP_INSTANCE = "market_group_instance";
	public static final String RESORT_CITY_INSTANCE = "resort_city_instance";
	public static final String RESORT_PACKAGE_INSTANCE = "resort_package_instance";
	public static final String REVIEW_INSTANCE = "review_instance";
	public static final String PRODUCT_INSTANCE = "product_instance";
	public static final String SHOP_INSTANCE = "shop_instance";
	public static final String OFFER_MENU_INSTANCE = "offer_menu_instance";
	public static final String PROMOTION_INSTANCE = "promotion_instance";
	public static final String ACTIVITY_INSTANCE = "activity_instance";
	public static final String DELIVERY_INSTANCE = "delivery_instance";
	public static final String NEWS_INSTANCE = "news_instance";
	/**
	 * This is the key GetLanguage.getLang reads from ObjectCacher without removing it, so the
	 * cached language object stays available for later calls.
	 */
	public static final String DISPLAYLANG_INSTANCE = "displaylang_instance";
	public static final String INSTANT9_PREF = "instant9";
	public static final String GROUP_LIST = "group_list";
	public static final String HISTORY_LIST = "history_list";
	public static final String ORDER_LIST = "order_list";
	public static final String OFFER_ENABLE = "offer_enable";
	public static final String INSTANT_ONLY = "instant_only";
	public static final String IS_MARKET = "is_market";
	public static final String FIRST_TIME_SHOP = "first_time_shop";
	public static final String XMLLANGUAGE = "xmllanguage";
	public static final String LANGUAGE = "language";


/**
 * Nested static class, so the page id is referenced as Constant.Instant9.FACEBOOK_PAGE_ID and kept
 * apart from the storage keys above.
 */
public static class Instant9 {
	public static final String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";
	}
}
