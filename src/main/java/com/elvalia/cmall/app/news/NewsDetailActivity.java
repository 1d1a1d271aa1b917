/*
 * Shows one news item on its own screen. onCreate takes the item either from GetNewsListService,
 * using the "ids" extra and the first result, or from the object the list screen cached; both
 * routes end in refresh. refresh inflates news_detail, fills the gallery pager, header picture,
 * title, body and date, sets the content view, then loads a static map of the event location or
 * hides the map area. SlideFragmentAdapter turns each gallery position into a SlideFragment with
 * an image index.
 */
package com.elvalia.cmall.app.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvalia.cmall.BaseActivity;
import com.elvalia.cmall.R;
import com.elvalia.cmall.app.redeem.image.SlideFragment;
import com.elvalia.cmall.common.model.GalleryFile;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.News;
import com.elvalia.cmall.common.service.web.GetNewsListService;
import com.elvalia.cmall.util.ImageUtils;
import com.elvalia.cmall.util.Logger;
import com.elvalia.cmall.util.ObjectCacher;
import com.elvalia.cmall.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NewsDetailActivity extends BaseActivity {
    private LayoutInflater inflater;
    private News news;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        Intent getData = getIntent();
        // The id path runs only when an "ids" extra is present; "typeof" may be null and is passed
        // on as is. No content view is set until the service answers, and an empty answer leaves
        // the screen without one.
        if (getData != null && getData.getStringExtra("ids") != null) {
            String fbId = Instant9Account.getAccount().getFbId();
            String ids = getData.getStringExtra("ids");
            String typeOf = getData.getStringExtra("typeof");
            GetNewsListService service = new GetNewsListService();
            service.start(fbId, 1, ids, typeOf,
                    new GetNewsListService.GetNewsListServiceListner() {
                        @Override
                        public void onResponse(ArrayList<News> newsList) {
                            if (newsList.size() > 0) {
                                refresh(newsList.get(0));
                            }
                        }
                    });
        } else {
            // Without "ids", the item comes from the cache entry NewsFragment puts just before
            // starting this screen. The entry stays for a screen created again; after the process
            // was killed it is gone, and the screen closes.
            news = (News) ObjectCacher.get("news_instance", false);
            if (news == null) {
                finish();
                return;
            }
            refresh(news);
        }
    }

    public void refresh(News news) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // A new view tree is inflated on each call and becomes the whole content view, so calling
        // refresh again redraws the screen from scratch.
        View baseView = inflater.inflate(R.layout.news_detail, null);
        TextView titleText = (TextView) baseView.findViewById(R.id.news_title);
        TextView bodyText = (TextView) baseView.findViewById(R.id.news_body);
        TextView dateText = (TextView) baseView.findViewById(R.id.date);
        ImageView imageView = (ImageView) baseView.findViewById(R.id.imageView);
        ViewPager pager = (ViewPager) baseView.findViewById(R.id.image_pager);
        RelativeLayout mapLayout = (RelativeLayout) baseView.findViewById(R.id.map_layout);
        View header = baseView.findViewById(R.id.header);

        if (news.getGallery() != null) {
            ArrayList<String> imageUrls = new ArrayList<String>();
            for (int i = 0; i < news.getGallery().getFiles().size(); i++) {
                GalleryFile g = news.getGallery().getFiles().get(i);
                if (g.getType().equals("image")) {
                    imageUrls.add(g.getUrl());
                }
            }
            pager.setAdapter(new SlideFragmentAdapter(getSupportFragmentManager(), news.getGallery().getFiles()));
            // The header picture always uses file 0, whatever its type; with an empty file list
            // get(0) throws and the catch leaves the image empty.
            try {
                String url = "https://www.shopserver.example/" + news.getGallery().getFiles().get(0).getUrl();
                Logger.logInfo("image_news", url);
                ImageUtils.loadImage(this, url, imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Title and body are set before the date, so if formatting the event start fails, for
        // example on a null date, they stay set and only the date is left blank.
        try {
            titleText.setText(news.getTopic());
            bodyText.setText(news.getDescription());
            dateText.setText(sdf.format(news.getEventStart()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(baseView);
        if (news.getEventLocation() != null) {
            final double latitude = news.getEventLocation().getLatitude();
            final double longitude = news.getEventLocation().getLongitude();
            final ImageView mapImage = (ImageView) baseView.findViewById(R.id.map_fragment);
            ViewTreeObserver vto = mapImage.getViewTreeObserver();
            // The map size is only known after layout, so the URL is built in a pre-draw callback;
            // the listener stays registered, so it runs before each draw, and returning true lets
            // that draw go ahead.
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalWidth = mapImage.getMeasuredWidth();
                    int finalHeight = mapImage.getMeasuredHeight();
                    // With latitude 13.7, longitude 100.5 and a 400x300 measured view, center and
                    // marker both get "13.7,100.5" and size gets "400x300"; %7C is the encoded "|"
                    // between marker options.
                    String latLngString = latitude + "," + longitude;
                    String url = "https://maps.google.com/maps/api/staticmap?zoom=17&sensor=false&center=" + latLngString + "&size=" + finalWidth + "x" + finalHeight + "&markers=color:red%7Clabel:\t%7C" + latLngString;
                    ImageUtils.loadImage(NewsDetailActivity.this, url, mapImage);
                    return true;
                }
            });
            Util.setMapClickListener(mapImage, this, latitude, longitude);

        } else {
            // Without a location the whole map area is removed from layout rather than left blank.
            mapLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each gallery position to one SlideFragment and keeps created fragments in
     * fragmentCache, so a position asked for twice gets the same instance.
     */
    class SlideFragmentAdapter extends FragmentPagerAdapter {
        private final ArrayList<GalleryFile> files;
        private SparseArray<Fragment> fragmentCache;
        boolean isContainVdo;

        public SlideFragmentAdapter(FragmentManager fm, ArrayList<GalleryFile> files) {
            super(fm);
            this.files = files;
            fragmentCache = new SparseArray<>();
            // isContainVdo becomes true at the first file of type video or youtube, and the loop
            // stops there.
            for (GalleryFile file : files) {
                if (file.getType().equals("video") || file.getType().equals("youtube")) {
                    isContainVdo = true;
                    break;
                }
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (fragmentCache.get(position) == null) {
                // When any file is a video, position 0 gets image index -1 and each later position
                // one less than itself, so [video, image, image] gives -1, 0, 1; without a video
                // the index equals the position, so [image, image] gives 0, 1.
                if (isContainVdo) { //has video
                    if (position == 0) {
                        fragment = new SlideFragment(files.get(position), -1);
                        fragmentCache.put(position, fragment);
                        ((SlideFragment) fragment).setImageIndex(-1);
                    } else {
                        fragment = new SlideFragment(files.get(position), position - 1);
                        fragmentCache.put(position, fragment);
                        ((SlideFragment) fragment).setImageIndex(position - 1);
                    }
                } else {
                    fragment = new SlideFragment(files.get(position), position);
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
