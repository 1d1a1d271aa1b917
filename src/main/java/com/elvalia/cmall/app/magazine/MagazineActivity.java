/*
 * Shows the magazines returned by GetMagazineService in two modes, a ViewPager of pages and a
 * grid, which switchClicked toggles between. magazineTempList holds the full result and backs the
 * pager; magazineList is filtered by the search box and backs the grid. position_select tracks the
 * current pager page and is read by the download and link handlers. checkLink shows only the link
 * icons whose address is non-empty. The public methods taking a View match the click-handler
 * signature.
 */
package com.elvalia.cmall.app.magazine;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.ads.WebviewActivity;
import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Magazine;
import com.elvalia.cmall.common.service.web.GetMagazineService;
import com.elvalia.cmall.common.service.web.UpdateLogMagazine;
import com.elvalia.cmall.util.Display;
import com.elvalia.cmall.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class MagazineActivity extends BaseActivity {
	ViewPager viewPager;
	GridView gridMagazine;
	MagazineAdapter magazineAdpater ;
	private FrameLayout layoutTop;
	private LinearLayout mDownload,mLayoutGrid;

    private LayoutInflater inflater;
    private TextView txDownload;
	/**
	 * Filtered by the search text; it is the list the grid adapter wraps.
	 */
	private ArrayList<Magazine.MagazineList> magazineList = new ArrayList<Magazine.MagazineList>();
	/**
	 * The full server result; pager positions and position_select index into it.
	 */
	private ArrayList<Magazine.MagazineList> magazineTempList = new ArrayList<Magazine.MagazineList>();

	private ImageView iconMagazineFb, iconMagazineYt, iconMagazineIg,iconMagazineWWW,iconMagazineTw,iconMagazineLink1;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Used by refresh and by MagazineAdapter to inflate views.
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refresh();
		GlobalVar.addCreditByViewingAds(this);
 	}

	@SuppressLint("NewApi")
	public void refresh(){
		
		// refresh inflates a fresh layout on each call. Its listeners are registered before the
		// network response arrives, and the view becomes the content at the end.
		View base_view = inflater.inflate(R.layout.magazine_activity, null);
		
		viewPager = (ViewPager) base_view.findViewById(R.id.image_pager);
		gridMagazine = (GridView) base_view.findViewById(R.id.gridMagazine);
		mDownload = (LinearLayout) base_view.findViewById(R.id.layout_download);
		iconMagazineFb = (ImageView) base_view.findViewById(R.id.ic_magazine_fb);
		iconMagazineYt = (ImageView) base_view.findViewById(R.id.ic_magazine_yt);
		iconMagazineIg = (ImageView) base_view.findViewById(R.id.ic_magazine_ig);
		iconMagazineWWW = (ImageView) base_view.findViewById(R.id.ic_magazine_www);
		iconMagazineTw = (ImageView) base_view.findViewById(R.id.ic_magazine_tw);
		iconMagazineLink1 = (ImageView) base_view.findViewById(R.id.ic_magazine_link1);
		layoutTop = (FrameLayout) base_view.findViewById(R.id.layout_top);
		txDownload=(TextView)base_view.findViewById(R.id.txDownload);
		mLayoutGrid=(LinearLayout)base_view.findViewById(R.id.layout_grid);
		
		GetMagazineService service = new GetMagazineService();
		// Both lists are refilled with the same response, and the first item's links set the
		// icons.
		service.start(Instant9Account.getAccount().getFbId(), GlobalVar.getLocation(), new GetMagazineService.GetMagazineServiceListner() {
			
			@Override
			public void onResponse(boolean success, Magazine magazine) {
				magazineList.clear();
				magazineList.addAll(magazine.getMagaList());

				magazineTempList.clear();
				magazineTempList.addAll(magazine.getMagaList());
				
				if(magazineTempList != null && magazineTempList.size() > 0){
					checkLink(magazineList.get(0));
				}
				
				viewPager.setAdapter(new MagazineListAdapter(MagazineActivity.this, magazineTempList));
				viewPager.setVisibility(View.VISIBLE);
				viewPager.setPageMargin(20);
				
				// The grid adapter is created once and wraps magazineList itself, so later edits
				// to that list appear after notifyDataSetChanged.
				if(magazineAdpater==null){
					magazineAdpater=new MagazineAdapter(MagazineActivity.this,magazineList);
					gridMagazine.setAdapter(magazineAdpater);
				}
				
				mLayoutGrid.setVisibility(View.GONE);
				// The pager was just made visible, so this call flips the screen to grid mode;
				// after loading, the grid is what the user sees.
				switchClicked(null);
				// initSearch runs only after loading because its watcher calls
				// notifyDataSetChanged on magazineAdpater, which is null before the first
				// response.
				initSearch();

			}
		});
		
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// This is the only place that moves position_select; download and the link buttons
				// read it.
				position_select = position;
				checkLink(magazineTempList.get(position));

			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});

		gridMagazine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Grid positions index the filtered list and pager pages index the full list, so
				// the id is matched across them. For example, if a search leaves one item that
				// sits at index 3 of the full list, tapping grid position 0 moves the pager to
				// page 3.
				String currentId = magazineList.get(position).getId();
				for(int i = 0; i < magazineTempList.size(); i++){
					if(currentId.equals(magazineTempList.get(i).getId())){
						// The grid is visible here, so this switches back to the pager before
						// scrolling.
						switchClicked(null);
						viewPager.setCurrentItem(i,true);
						break;
					}
				}
			}
		});

		this.setContentView(base_view);
	}
	
	/**
	 * Index into magazineTempList; it stays 0 until a page is selected.
	 */
	private int position_select = 0;
	
	/**
	 * A link that is null or an empty string hides its icon. A null item leaves every icon as it
	 * was.
	 */
	private void checkLink(Magazine.MagazineList magazineItem){
		if(magazineItem!=null){
			// Facebook
			if(magazineItem.getMagfacebook() != null && !magazineItem.getMagfacebook().equals("")) {
				iconMagazineFb.setVisibility(View.VISIBLE);
			} else {
				iconMagazineFb.setVisibility(View.GONE);
			}
			// Youtube
			if(magazineItem.getMagyoutube()!= null && !magazineItem.getMagyoutube().equals("")){
				iconMagazineYt.setVisibility(View.VISIBLE);
			} else {
				iconMagazineYt.setVisibility(View.GONE);
			}
			// Instagram
			if(magazineItem.getMagig() != null && !magazineItem.getMagig().equals("")) {
				iconMagazineIg.setVisibility(View.VISIBLE);
			} else {
				iconMagazineIg.setVisibility(View.GONE);
			}
			if(magazineItem.getMagweb() != null && !magazineItem.getMagweb().equals("")) {
				iconMagazineWWW.setVisibility(View.VISIBLE);
			} else {
				iconMagazineWWW.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * The pager's visibility decides the direction. Grid mode makes the download bar INVISIBLE,
	 * which keeps its space, and removes the top layout.
	 */
	public void switchClicked(View v) {
		
		if(viewPager.getVisibility() == View.VISIBLE) {
			viewPager.setVisibility(View.GONE);
			mLayoutGrid.setVisibility(View.VISIBLE);
			mDownload.setVisibility(View.INVISIBLE);
			layoutTop.setVisibility(View.GONE);
		} else {
			viewPager.setVisibility(View.VISIBLE);
			mLayoutGrid.setVisibility(View.GONE);
			mDownload.setVisibility(View.VISIBLE);
			layoutTop.setVisibility(View.VISIBLE);
		}
	}

	public void historyClicked(View v) {
		Intent intent = new Intent(MagazineActivity.this, MagazineHistoryActivity.class);
		// Opens the history screen for a result under request code 0.
		startActivityForResult(intent, 0);
	}

	@SuppressLint("WorldReadableFiles")
	private void CopyReadAssets()
	{
		// Copies a bundled PDF into the app's files directory under the same name; any exception
		// is only logged.
		AssetManager assetManager = getAssets();

		File outFile = new File(getFilesDir(), "pdf_free_test.pdf");

		InputStream in = null;
		OutputStream out = null;
		try {
			in = assetManager.open("pdf_free_test.pdf");
			out = openFileOutput(outFile.getName(), Context.MODE_WORLD_READABLE);

			copyFile(in, out);
			in.close();
			out.flush();
			out.close();
		} catch(Exception e){
			Log.e("tag", e.getMessage());
		}
	}

	/**
	 * Reads 1024-byte chunks until read returns -1 and writes only the bytes read, so the last
	 * partial chunk is not padded. The caller closes both streams.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while((read = in.read(buffer)) != -1){
			out.write(buffer, 0, read);
		}
	}

	public void downloadClicked(View v) {
		// The log entry and the download both use the item at position_select; with no magazine
		// there is nothing to download.
		if (magazineTempList.isEmpty()) {
			return;
		}
		updateLog(magazineTempList.get(position_select).getId());
		Tools.downloadAndOpenPDF(this,magazineTempList.get(position_select));
	}

	/**
	 * The log request's response is ignored, so a failure leaves no trace for the user.
	 */
	public void updateLog(String magid) {
		UpdateLogMagazine req = new UpdateLogMagazine();
		req.start(Instant9Account.getAccount().getFbId(), magid, new UpdateLogMagazine.UpdateProfileServiceListner() {
			@Override
			public void onResponse(boolean success, String resultCode) {

			}
		});
	}
	
	public void onYoutubeButtonClick(View view){
		if(magazineList != null) {
		}
	}

	/**
	 * Opens the current page's Facebook address with a generic VIEW intent; if no app can handle
	 * it, a dialog is shown instead.
	 */
	public void onFacebookButtonClick(View view){
		if(magazineList != null) {
			try {
				startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse(magazineTempList.get(position_select).getMagfacebook())));
			} catch (ActivityNotFoundException e) {
				Util.showDialog(this, "ไม่สามารถไปยังเฟสบุ๊คได้");
			}
		}
	}
	
	public void onIGButtonClick(View view){
		if(magazineList != null) {
			try {
				startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse(magazineTempList.get(position_select).getMagig())));
			} catch (ActivityNotFoundException e) {
				Util.showDialog(this, "ไม่สามารถไปยังเฟสบุ๊คได้");
			}
		}
	}

	/**
	 * Passes the current page's web address to WebviewActivity under the extra key "url".
	 */
	public void onWebsiteButtonClick(View view){
		if(magazineList != null) {
			try {
				Intent intent = new Intent(this, WebviewActivity.class);
				Bundle b = new Bundle();
				b.putString("url", magazineTempList.get(position_select).getMagweb());
				intent.putExtras(b);
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Util.showDialog(this, "ไม่สามารถเข้าเว็บไซต์ได้");
			}
		}
	}

	/**
	 * Parses the query string and returns the first "v" value, or "" if there is none; a query of
	 * v=abc&t=5 yields abc.
	 */
	private String getYoutubeId(String youTubeUrl)
	{
		List<NameValuePair> params = URLEncodedUtils.parse(URI.create(youTubeUrl), "UTF-8");
		for (NameValuePair param : params) {
			if (param.getName().equals("v")) {
				return param.getValue();
			}
		}
		return "";
	}

	/**
	 * The search box is looked up in the current content view, so the layout must already be set.
	 */
	private void initSearch(){
        final EditText etSearch = (EditText) findViewById(R.id.etSearch);
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Every edit rebuilds magazineList from the full list, keeping items whose detail
				// or title contains the keyword, ignoring case. An empty keyword keeps all items,
				// since indexOf("") is 0.
				String keyWord = etSearch.getText().toString().toLowerCase();
				magazineList.clear();
				for(int i = 0; i < magazineTempList.size(); i++){
					if(magazineTempList.get(i).getMagdetail().toLowerCase().indexOf(keyWord) >= 0 || magazineTempList.get(i).getMagtitle().toLowerCase().indexOf(keyWord) >= 0)
						magazineList.add(magazineTempList.get(i));
				}
				magazineAdpater.notifyDataSetChanged();
			}
		});
	}
	
	
	/**
	 * Reads the shared list passed in, so filtering magazineList changes what this adapter shows.
	 */
	class MagazineAdapter extends BaseAdapter {

		ArrayList<Magazine.MagazineList> data;

		public MagazineAdapter(Context context,ArrayList<Magazine.MagazineList> list1) {

			data=list1;

		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses the tag's ViewHolder when a recycled view is supplied, to skip repeated
		 * findViewById calls.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			if (convertView == null) {

				
				convertView = inflater.inflate(
						R.layout.item_magazine,parent,false);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView.findViewById(R.id.image);
				holder.root = (RelativeLayout) convertView.findViewById(R.id.root);

				
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Each cell is half the display width and a third taller than it, using integer
			// division: a width of 1080 gives 540 wide and 540 + 180 = 720 tall.
			int measuredWidth = Display.getDisplayWidth(MagazineActivity.this);
			int new_width=measuredWidth/2;
			int new_height=((new_width)/3)+new_width;
			holder.root.getLayoutParams().width=new_width;
			holder.root.getLayoutParams().height=new_height;

			// The image address is a fixed host plus the item's image1 value. Glide caches it on
			// disk and shows the placeholder until it loads.
			Glide.with(MagazineActivity.this)
					.load("https://www.magazine-host.example/" + data.get(position).getImage1())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.drawable.ic_placeholder_magazine)
					.into(holder.imageView);

			return convertView;
		}

		
		class ViewHolder {//Assigning Views to ViewHolders
			RelativeLayout root;
			ImageView imageView;

		}


	}
	
	/**
	 * Keeps one fragment per position in fragmentCache so that repeated getItem calls return the
	 * same instance. When isContainVdo is set, position 0 gets image index -1 and later positions
	 * are shifted down by one; otherwise the index equals the position.
	 */
	class SlideFragmentAdapter extends FragmentPagerAdapter {
        private final ArrayList<Magazine.MagazineList> files;
        private SparseArray<Fragment> fragmentCache;
        private boolean isContainVdo;

        public SlideFragmentAdapter(FragmentManager fm, ArrayList<Magazine.MagazineList> files) {
            super(fm);
            this.files = files;
            fragmentCache = new SparseArray<Fragment>();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (fragmentCache.get(position) == null) {
                if (isContainVdo) {
                    if (position == 0) {
                    	SlideMagazineFragment vdo = new SlideMagazineFragment(files.get(position), -1);
                        fragment = vdo;
                        fragmentCache.put(position, fragment);
                        vdo.setImageIndex(-1);
                    } else {
                    	SlideMagazineFragment img = new SlideMagazineFragment(files.get(position), position - 1);
                        fragment = img;
                        fragmentCache.put(position, fragment);
                        img.setImageIndex(position - 1);
                    }
                } else {
                    fragment = new SlideMagazineFragment(files.get(position), position);
                    fragmentCache.put(position, fragment);
                }
            } else {
                fragment = fragmentCache.get(position);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return files.size();
        }
    }
 
}
