/*
 * Keeps app settings and user state in one private SharedPreferences file, "instant9", behind
 * static getters and setters. getInstance(context) creates the single instance that holds the
 * context, and it must run before any static accessor, because each one dereferences instance.
 * Every setter opens a fresh editor and commits synchronously, and each getter supplies its own
 * default for a missing key. addCredit and its public wrappers keep per-source day and month
 * counters, storing dates as "dd MM yyyy" strings that stringToDate parses back and getDay and
 * getMonth compare.
 */
package com.elvalia.cmall.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.elvalia.cmall.common.model.Category;
import com.elvalia.cmall.common.model.LocationPoint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// get - set global variable
public class GlobalVar {

	/**
	 * Assigned once by getInstance and never replaced, so the context passed on the first call is
	 * the one every later read and write uses.
	 */
	public static GlobalVar instance;
	private Context context;
	/**
	 * Shared by all date writes and by stringToDate, so stored dates and parsed dates always use
	 * the same "dd MM yyyy" pattern.
	 */
	private static SimpleDateFormat mDateFormat = new SimpleDateFormat("dd MM yyyy", Locale.getDefault());

	private GlobalVar(Context context) {
		this.context = context;
	}

	/**
	 * Later calls ignore their context argument and return the first instance.
	 */
	public static GlobalVar getInstance(Context context) {
		if (instance == null) {
			instance = new GlobalVar(context);
		}
		return instance;
	}

	public SharedPreferences getSharedPreferences() {
		return context.getSharedPreferences("instant9", Context.MODE_PRIVATE);
	}

	/**
	 * Each call gives a new editor, so callers that need several puts before one commit must keep
	 * the editor they got.
	 */
	private Editor getEditor() {
		return getSharedPreferences().edit();

	}

	/**
	 * Defaults to true while the key is missing, so a fresh install reads as a first start until
	 * setFirstStart(false) is saved.
	 */
	public static boolean isFirstStart() {
		return instance.getSharedPreferences().getBoolean("is_first_start", true);
	}

	public static void setFirstStart(boolean firstStart) {
		Editor editor = instance.getEditor();
		editor.putBoolean("is_first_start", firstStart).commit();
	}

	/**
	 * The getter and setter for gift and news counts use the keys "gift_unused" and "news_unused",
	 * with 0 as the default.
	 */
	public static int getGiftUnreaded() {
		return instance.getSharedPreferences().getInt("gift_unused", 0);
	}

	public static void setGiftUnreaded(int amount) {
		Editor editor = instance.getEditor();
		editor.putInt("gift_unused", amount).commit();
	}

	public static int getNewsUnreaded() {
		return instance.getSharedPreferences().getInt("news_unused", 0);
	}

	public static void setNewsUnreaded(int amount) {
		Editor editor = instance.getEditor();
		editor.putInt("news_unused", amount).commit();
	}

	public static void checkGiftNotification() {
	}

	public static void checkNewsNotification() {
	}

	/**
	 * Grants at most one credit per calendar day and at most maxCreditPerMonth per calendar month
	 * for one source, whose four preference keys are passed in. With a limit of 2, day one raises
	 * both counts to 1, a repeat that day does nothing, day two resets the day count and raises
	 * the month count to 2, and from day three nothing is added until the month changes. A missing
	 * stored date defaults to today, so the first call resets nothing.
	 */
	@SuppressLint("NewApi")
	private static void addCredit(Activity activity, int maxCreditPerMonth, String lastMonthGetCreditConst, String creditInMonthConst, String lastDateGetCreditConst, String creditInDayConst,
			final OnClickListener onClicked) {
		SharedPreferences preferences = instance.getSharedPreferences();

		// One editor serves all three commits, and each commit runs before the next preference
		// read, so those reads see the reset values.
		Editor edit = instance.getEditor();

		Date currentDate = new Date();

		Date lastMonthDate = stringToDate(preferences.getString(lastMonthGetCreditConst, mDateFormat.format(currentDate)));

		// Months are compared as year*12 + month, so the same month in different years still
		// counts as a change.
		if (getMonth(currentDate) != getMonth(lastMonthDate)) {
			// reset
			edit.putString(lastMonthGetCreditConst, mDateFormat.format(currentDate));
			edit.putInt(creditInMonthConst, 0); // reset
			edit.commit();
		}

		// Read after the possible reset commit, so a new month starts from 0.
		int creditInMonth = preferences.getInt(creditInMonthConst, 0);
		if (creditInMonth < maxCreditPerMonth) {
			Date lastDate = stringToDate(preferences.getString(lastDateGetCreditConst, mDateFormat.format(currentDate)));
			// Days are compared as year*1000 + day of year, so a gap of exactly one year still
			// counts as a new day.
			if (getDay(currentDate) != getDay(lastDate)) {
				// A day has passed
				edit.putString(lastDateGetCreditConst, mDateFormat.format(currentDate)); // A day has passed
				edit.putInt(creditInDayConst, 0); // reset
				edit.commit();
			}
			int creditInDay = preferences.getInt(creditInDayConst, 0);
			// The daily limit is one credit; both counters rise together, so the month count stays
			// the total of the daily grants.
			if (creditInDay < 1) {
				// Add credit (1 credit)
				edit.putInt(creditInDayConst, creditInDay + 1);
				edit.putInt(creditInMonthConst, creditInMonth + 1);
				edit.commit();
			}
		}

	}

	/**
	 * Each wrapper gives its source its own prefix for the four keys, so sources count separately;
	 * Facebook sharing allows 9 credits a month, ads 10, and the others 2.
	 */
	public static void addCreditByFacebookSharing(Activity activity) {
		addCredit(activity, 9, "facebook_last_month_get_credit", "facebook_credit_in_month", "facebook_last_date_get_credit", "facebook_credit_in_day", null);
	}

	public static void addCreditByViewingCoupon(Activity activity) {
		addCredit(activity, 2, "coupon_last_month_get_credit", "coupon_credit_in_month", "coupon_last_date_get_credit", "coupon_credit_in_day", null);
	}

	/**
	 * Both delivery overloads share the same keys, so a call through either one counts against one
	 * budget.
	 */
	public static void addCreditByViewingDelivery(Activity activity, OnClickListener onClicked) {
		addCredit(activity, 2, "delivery_last_month_get_credit", "delivery_credit_in_month", "delivery_last_date_get_credit", "delivery_credit_in_day", onClicked);
	}

	public static void addCreditByViewingDelivery(Activity activity) {
		addCredit(activity, 2, "delivery_last_month_get_credit", "delivery_credit_in_month", "delivery_last_date_get_credit", "delivery_credit_in_day", null);
	}

	public static void addCreditByViewingMarket(Activity activity, OnClickListener onClicked) {
		addCredit(activity, 2, "market_last_month_get_credit", "market_credit_in_month", "market_last_date_get_credit", "market_credit_in_day", onClicked);
	}

	public static void addCreditByViewingMarket(Activity activity) {
		addCredit(activity, 2, "market_last_month_get_credit", "market_credit_in_month", "market_last_date_get_credit", "market_credit_in_day", null);
	}

	public static void addCreditByViewingAds(Activity activity) {
		addCredit(activity, 10, "ads_last_month_get_credit", "ads_credit_in_month", "ads_last_date_get_credit", "ads_credit_in_day", null);
	}

	public static boolean isFirstShopConfirm() {
		return instance.getSharedPreferences().getBoolean("first_time_shop", true);
	}

	public static void setFirstShopConfirm(boolean confirm) {
		Editor editor = instance.getEditor();
		editor.putBoolean("first_time_shop", confirm).commit();
	}

	/**
	 * Defaults to false, so a missing key reads as logged out.
	 */
	public static boolean isLoggedIn() {
		return instance.getSharedPreferences().getBoolean("is_logged_in", false);
	}

	public static void setLoggedIn(boolean login) {
		Editor editor = instance.getEditor();
		editor.putBoolean("is_logged_in", login).commit();
	}

	/**
	 * Writes the same "username" key as setCacherUsername, so either setter replaces the other's
	 * value.
	 */
	public static void setEmail(String email) {
		Editor editor = instance.getEditor();
		editor.putString("username", email).commit();
	}

	public static String getEmail() {
		return instance.getSharedPreferences().getString("username", "");
	}

	public static void setPassword(String password) {
		Editor editor = instance.getEditor();
		editor.putString("password", password).commit();
	}

	public static String getPassword() {
		return instance.getSharedPreferences().getString("password", "");
	}

	/**
	 * Reads the "lat,lng" string that setLocation writes and splits it at the comma into two
	 * string parts; when nothing has been saved, a fixed default point is returned.
	 */
	public static LocationPoint getLocation() {
		LocationPoint location;
		String locationString = instance.getSharedPreferences().getString("location", null);
		if (locationString != null) {
			String[] latLng = locationString.split(",");
			location = new LocationPoint(latLng[0], latLng[1]);
		} else {
			location = new LocationPoint(13.747301, 100.539003);
		}

		return location;
	}

	public static void setLocation(LocationPoint location) {
		Editor editor = instance.getEditor();
		// Latitude and longitude are joined with one comma, the format getLocation splits on.
		editor.putString("location", (location.getLatitude() + "," + location.getLongitude())).commit();
	}

	/**
	 * Stored as a float and widened to Double, with 1000 as the default when unset.
	 */
	public static Double getDistance() {
		return (double) instance.getSharedPreferences().getFloat("distance", 1000);
	}

	public static void setDistance(float distance) {
		Editor editor = instance.getEditor();
		editor.putFloat("distance", distance).commit();
	}

	/**
	 * Defaults to true while the key is missing.
	 */
	public static boolean isInstantOnly() {
		return instance.getSharedPreferences().getBoolean("instant_only", true);
	}

	public static void setInstantOnly(boolean instantOnly) {
		Editor editor = instance.getEditor();
		editor.putBoolean("instant_only", instantOnly).commit();
	}

	/**
	 * Gives the raw joined string with "" as the default, while getCategoryIdList uses "all" for a
	 * missing key.
	 */
	public static String getCategoryList() {
		return instance.getSharedPreferences().getString("category_list", "");
	}

	/**
	 * Parses the "|"-joined list that setCategory writes: " 3||5 " becomes "3||5", then "3|5",
	 * then ["3","5"]; a missing key gives ["all"], and a stored "" gives one empty string.
	 */
	public static ArrayList<String> getCategoryIdList() {
		String categoryIdListString = instance.getSharedPreferences().getString("category_list", "all");

		categoryIdListString = categoryIdListString.trim().replace(" ", "");
		// Replaces "||" with "|" until a pass returns the same string object, so a run like "|||"
		// ends as one "|".
		while (true) {
			String replacedString = categoryIdListString.replace("||", "|");
			if (categoryIdListString == replacedString) {
				break;
			}
			categoryIdListString = replacedString;
		}
		// split takes a regex, so the bar is escaped to match a literal "|".
		String[] categoryIdList = categoryIdListString.split("\\|");
		ArrayList<String> categoryIdArrayList = new ArrayList<String>();
		for (int i = 0; i < categoryIdList.length; i++) {
			categoryIdArrayList.add(categoryIdList[i]);
		}

		return categoryIdArrayList;
	}

	/**
	 * Saves the ids of enabled categories, matched to the flags by index; when the list and array
	 * sizes differ, nothing is written.
	 */
	public static void setCategory(ArrayList<Category> groupList, boolean[] isCategoryEnables) {
		if (groupList.size() == isCategoryEnables.length) {
			final int size = isCategoryEnables.length;
			String categoryIdListString = "";
			for (int i = 0; i < size; i++) {
				// Categories with an empty id are skipped even when enabled; ids A, B, C with
				// flags true, false, true give "A|C".
				if (isCategoryEnables[i] && groupList.get(i).getId().length() > 0) {
					categoryIdListString += groupList.get(i).getId() + "|";
				}
			}
			// Drops the trailing "|"; when nothing is enabled the empty string is saved as it is.
			if (categoryIdListString.length() > 0) {
				categoryIdListString = categoryIdListString.substring(0, categoryIdListString.length() - 1);
			}
			Editor editor = instance.getEditor();
			editor.putString("category_list", categoryIdListString).commit();
		}
	}

	/**
	 * Removing the key makes getCategoryIdList fall back to ["all"] and getCategoryList to "".
	 */
	public static void removeCatetory() {
		SharedPreferences settings = instance.getSharedPreferences();
		settings.edit().remove("category_list").commit();
	}

	private static Date stringToDate(String dateString) {
		Date date = null;
		if (dateString != null) {
			// A string that does not match "dd MM yyyy" throws ParseException, which is caught and
			// leaves date null, as does null input.
			try {
				date = mDateFormat.parse(dateString);
			} catch (ParseException e) {
			}
		}
		return date;
	}

	// Get day from Date, counted with its year
	private static int getDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Day of year is at most 366, so multiplying the year by 1000 keeps days distinct across
		// years; day 45 of year Y gives Y*1000 + 45.
		return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
	}

	private static int getMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH counts from 0, so December of year Y is Y*12 + 11 and the next January is
		// Y*12 + 12, one more.
		return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
	}

	public static boolean isSignupByFB() {
		return instance.getSharedPreferences().getBoolean("is_signup_by_fb", false);
	}

	public static void setSignupByFB(boolean login) {
		Editor editor = instance.getEditor();
		editor.putBoolean("is_signup_by_fb", login).commit();
	}

	/**
	 * Defaults to "0" when no version has been saved.
	 */
	public static String getLastVersion() {
		return instance.getSharedPreferences().getString("last_version", "0");
	}

	public static void setLastVersion(String lastVersion) {
		Editor editor = instance.getEditor();
		editor.putString("last_version", lastVersion).commit();
	}

	public static void setCountry(String country) {
		Editor editor = instance.getEditor();
		editor.putString("country", country).commit();
	}
	
	public static String getCountry() {
		return instance.getSharedPreferences().getString("country", "");
	}
	
	public static void setLanguage(String language){
		Editor editor = instance.getEditor();
		editor.putString("language", language).commit();
	}
	
	public static String getLanguage(){
		// Defaults to "TH" when no language has been saved.
		return instance.getSharedPreferences().getString("language", "TH");
	}
	
	public static void setFirstInstall(boolean isFirst){
		Editor editor = instance.getEditor();
		editor.putBoolean("first_install", isFirst).commit();
	}
	
	public static boolean isFirstInstall(){
		// Defaults to false, unlike isFirstStart, which defaults to true.
		return instance.getSharedPreferences().getBoolean("first_install",false);
	}
	
	public static void savePDFHistory(String history){
		Editor editor = instance.getEditor();
		editor.putString("pdfhistory", history).commit();
	}
	
	public static String getPDFHistory(){
		return instance.getSharedPreferences().getString("pdfhistory","");
	}
	
	public static String getXMLLanguage(){
		return instance.getSharedPreferences().getString("xmllanguage","");
	}
	
	public static void setXMLLanguage(String xml){
		Editor editor = instance.getEditor();
		editor.putString("xmllanguage", xml).commit();
	}
	
	/**
	 * Stored under the key "COUNT", with 0 as the default.
	 */
	public static void setCountShowUpdate(int count){
		Editor editor = instance.getEditor();
		editor.putInt("COUNT", count).commit();
	}
	
	public static int getCountShowUpdate(){
		return instance.getSharedPreferences().getInt("COUNT", 0);
	}
	
	public static String getCacherLogin(){
		return instance.getSharedPreferences().getString("login","");
	}
	
	public static void setCacherLogin(String xml){
		Editor editor = instance.getEditor();
		editor.putString("login", xml).commit();
	}
	
	/**
	 * Reads the same "username" key that setEmail and getEmail use.
	 */
	public static String getCacherUsername(){
		return instance.getSharedPreferences().getString("username","");
	}
	
	public static void setCacherUsername(String name){
		Editor editor = instance.getEditor();
		editor.putString("username", name).commit();
	}
	
	public static String getCacherName(){
		return instance.getSharedPreferences().getString("NAME","");
	}
	
	public static void setCacherName(String name){
		Editor editor = instance.getEditor();
		editor.putString("NAME", name).commit();
	}
	
	public static String getCacherImageGooglePlus(){
		return instance.getSharedPreferences().getString("IMAGE_GOOGLEPLUS","");
	}
	
	public static void setCacherImageGooglePlus(String name){
		Editor editor = instance.getEditor();
		editor.putString("IMAGE_GOOGLEPLUS", name).commit();
	}
	
	public static String getCacherTokenId(){
		return instance.getSharedPreferences().getString("TOKEN_ID","");
	}
	
	public static void setCacherTokenId(String name){
		Editor editor = instance.getEditor();
		editor.putString("TOKEN_ID", name).commit();
	}
	
	/**
	 * Takes no argument and always writes true; isFirstPopupEmail reads false until this has been
	 * called once.
	 */
	public static void setFirstPopupEmail(){
		Editor editor = instance.getEditor();
		editor.putBoolean("FIRST_EMAIL", true).commit();
	}
	
	public static boolean isFirstPopupEmail(){
		return instance.getSharedPreferences().getBoolean("FIRST_EMAIL", false);
	}
	
	/**
	 * The flag key is the caller's tag, so each tag has its own flag, false until
	 * setFirstEditProfile(tag) runs.
	 */
	public static boolean isFirstEditProfile(String tag){
		SharedPreferences preferences = instance.getSharedPreferences();
		return preferences.getBoolean(tag, false);
	}
	
	public static void setFirstEditProfile(String tag){
		Editor editor = instance.getEditor();
		editor.putBoolean(tag, true).commit();
	}
	
	public static void setFirstEditProfile(){
		Editor editor = instance.getEditor();
		editor.putBoolean("FIRST_EDIT_PROFILE", true).commit();
	}
		
	public static boolean isFirstEditProfile(){
		SharedPreferences preferences = instance.getSharedPreferences();
		return preferences.getBoolean("FIRST_EDIT_PROFILE", false);
	}
	
	/**
	 * Each name tag keys its own counter, which defaults to 0.
	 */
	public static void setPhoneCountSkip(String nameTag, int value){
		Editor editor = instance.getEditor();
		editor.putInt(nameTag, value).commit();
	}
	
	public static int getPhoneCountSkip(String nameTag){
		SharedPreferences preferences = instance.getSharedPreferences();
		return preferences.getInt(nameTag, 0);
	}
	
	public static void setSelectAll(boolean value){
		Editor editor = instance.getEditor();
		editor.putBoolean("select_all", value).commit();
	}
	/**
	 * Defaults to false when unset.
	 */
	public static boolean isSelectAll(){
		return  instance.getSharedPreferences().getBoolean("select_all", false);
	}
}
