/*
 * Static helpers for Android screens: launching activities, verbose logging, cached asset fonts,
 * opening a map point, dp to pixel conversion, image service URLs, simple dialogs, MD5 hex
 * hashing, and finding views of one type to apply a font. Two pieces of static state are shared,
 * an application context and a font cache; setApplicationContext has to run before getTypeface
 * misses its cache, since loading reads assets through that context.
 */
package com.elvalia.cmall.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.service.web.SignUpV2Service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Util {
	/**
	 * Font cache keyed by the hashCode of the font file name; entries stay for the life of the
	 * process.
	 */
	private static SparseArray<Typeface> mTypefaceMap = new SparseArray<Typeface>();
	
	private static Context mApplicationContext;
	
	public static void startActivity(final Context context, final Class<? extends Activity> activityClass) {
		Intent intent = new Intent(context, activityClass);
		// NEW_TASK lets the start succeed when context is not an Activity, such as the application
		// context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);	
	}
	
	/**
	 * Joins the arguments with ", " and writes null ones as "null": log("a", null, 3) prints "a,
	 * null, 3" at verbose level under tag instant9.
	 */
	public static void log(Object... message) {
		
		StringBuilder string = new StringBuilder();
		for(int i = 0; i < message.length; i++)
		{
			if(i > 0)
				string.append(", ");
			
			if(message[i] != null)
				string.append(message[i].toString());
			else
				string.append("null");
		}
		
		Log.v("instant9", string.toString());
	}
	
	public static Typeface getTypeface(String fontName) {
		Typeface typeface = null; 
		int key = fontName.hashCode();
		typeface = mTypefaceMap.get(key);
		if(typeface == null)
		{
			try
			{
				// On a cache miss the font is read from assets/fonts/<fontName>; if loading
				// throws, null is returned and nothing is cached, so the next call tries again.
				typeface = Typeface.createFromAsset(mApplicationContext.getAssets(), "fonts/" + fontName);
				mTypefaceMap.put(key, typeface);
			}
			catch(Exception e)
			{
				typeface = null;
			}
		}
		
		return typeface;
	}
	
	public static boolean isPackageInstalled(Context context, String packageName) {

        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) { }

        return false;
    }
	
	public static void setMapClickListener(View view, final FragmentActivity fa, final double latitude, final double longitude) {
		
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.openMap(fa, latitude, longitude);
			}
		});
	}
	
	// Opens a geo intent only when the Sygic navigation app is not installed.
	public static void openMap(FragmentActivity fa, double latitude, double longitude) {

		if (!isPackageInstalled(fa, "com.sygic.aura")) {

			// For latitude 13.7 and longitude 100.5 this builds "geo:13.7,100.5?q=13.7,100.5"; the
			// q part asks the map app to mark that same point.
			String uriString = "geo:" + latitude + "," + longitude + "?q="
					+ latitude + ',' + longitude;
			fa.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse(uriString)));

		}
	}

	public static boolean hasPublishPermission() {
		return true;
	}

	public static void requestPublishPermission(Activity activity) {
	}

	private static final List<String> PERMISSIONS = Arrays
			.asList("publish_actions");

	public static void setApplicationContext(Context context) {
		mApplicationContext = context;
	}

	public static Context getApplicationContext() {
		return mApplicationContext;
	}

	public interface OnLoadImageListener {
		void onImageLoaded(Bitmap bitmap);
	}

	public static int dpToPixel(Context context, int dp) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        // Adding 0.5 before truncating rounds to nearest for non-negative values: 3 dp at density
        // 1.33 gives 3.99, plus 0.5 is 4.49, so 4 pixels.
        return (int) (px + 0.5);
    }

	public static String getScaledImageUrl(String url, float p) {
		// Uri.encode escapes the source URL so its own "?" and "&" do not split the outer query.
		return "http://www.imagehost.example/half.php?src=" + Uri.encode(url) + "&p=" + p;
	}

	public static String getRoundedImageUrl(String url, int radius, float scale) {
		return "http://demo.imageservice.example/instant9/apply-round-corner.php?source=" + Uri.encode(url) + "&radius=" + radius + "&scale=" + scale;
	}

	public static String getRoundedImageUrl(String url, int radius) {
		return getRoundedImageUrl(url, radius, 1);
	}

	public static void showDialog(Activity activity, String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage(message);
		// The button has no listener, so tapping it only dismisses the dialog.
		dialog.setPositiveButton("ปิด", null);
		dialog.show();
	}

	public static void showDialog(Activity activity, String message, String button) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setMessage(message);
		dialog.setPositiveButton(button, null);
		dialog.show();
	}

	public final static String md5(final String s) {
		final String MD5 = "MD5";
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance(MD5);
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for (byte aMessageDigest : messageDigest) {
				// Masking with 0xFF turns the signed byte into 0 to 255: byte -1 becomes "ff",
				// byte 10 becomes "a", padded to "0a"; the 16-byte digest gives 32 characters.
				String h = Integer.toHexString(0xFF & aMessageDigest);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only when MD5 is unavailable; callers then get an empty string instead of an
		// exception.
		return "";
	}
	

	public static <T extends View> ArrayList<T> findViews(View root, Class<T> clazz) {
		
		ArrayList<T> viewList = new ArrayList<T>();
		
		// A root that is not a ViewGroup yields an empty list; the root itself is never tested,
		// only its descendants.
		if(root == null || !ViewGroup.class.isInstance(root))
			return viewList;
		
		ViewGroup viewGroup = (ViewGroup) root;
		int childCount = viewGroup.getChildCount();
		for(int i = 0; i < childCount; i++) {
			View view = viewGroup.getChildAt(i);
			
			if(view != null) {
				// A matching view is collected and its children are not searched; a non-matching
				// one is searched recursively, so results come in depth-first child order.
				if(clazz.isInstance(view)) {
					viewList.add(clazz.cast(view));
				}
				else {
					viewList.addAll(findViews(view, clazz));
				}
			}
		}

		return viewList;
	}
	
	public static void setViewFont(View view, Typeface typeface) {
		// Below Honeycomb this does nothing; otherwise every TextView found, including subclasses
		// such as Button and EditText, gets the typeface.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ArrayList<TextView> textViewList = findViews(view, TextView.class);
			for (TextView textView : textViewList) {
				textView.setTypeface(typeface);
			}
		}
	}

	public static void reloadCredit() {

		Account account = Instant9Account.getAccount();
		account.setEmail(Instant9Account.getAccount().getEmail());
		SignUpV2Service signUpV2Service = new SignUpV2Service();
		signUpV2Service.start(account, new SignUpV2Service.SignUpV2ServiceListner() {
			@Override
			public void onResponse(boolean status, boolean isRegisterSuccess, String message, String version, String resultCode) {

			}

			@Override
			public void onFailure() {

			}
		}, "", "");


	}
}
