/*
 * Builds one ViewPager page for a gallery file, and onCreateView picks the layout by the file's
 * type. An "image" file loads a picture, a "video" file shows a thumbnail and plays the video
 * inline in a VideoView, and every other type gets the YouTube still image for the id in the URL's
 * v parameter. The video thumbnail is made once on a background task and kept in cache, so a later
 * view of the same fragment object shows it at once. imageIndex and scaleEnable are set only by
 * the constructors; the page with index 0 publishes its ImageView through ObjectCacher.
 */
package com.elvalia.cmall.app.ads;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.GalleryFile;
import com.elvalia.cmall.util.ImageUtils;
import com.elvalia.cmall.util.ObjectCacher;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Lint's ValidFragment check is suppressed because this fragment takes constructor arguments. The
 * GalleryFile is also kept in the arguments, where onCreateView reads it, so a fragment that
 * Android creates again through the empty constructor has it too.
 */
@SuppressLint("ValidFragment")
public class SlideFragmentAutoPlay extends Fragment {
    /**
     * Set by the pager adapter; in this class only the value 0 changes behaviour.
     */
    private int imageIndex;
    private GalleryFile galleryFile;

    /**
     * isLoadingThumbnail stops a view made again during a load from starting a second task; cache
     * keeps the finished bitmap for later views.
     */
    private boolean isLoadingThumbnail;
    private Bitmap cache;
    /**
     * Static, so one list is shared by every instance of this fragment.
     */
    private static ArrayList<String> imageUrls;
    private boolean scaleEnable;

    public SlideFragmentAutoPlay() {
        // Required empty public constructor
    }

    public SlideFragmentAutoPlay(GalleryFile galleryFile) {
        // Defaults to index 0 with scaling on.
        this(galleryFile, 0);
    }

    public SlideFragmentAutoPlay(GalleryFile galleryFile, int iIndex) {
        this(galleryFile, iIndex, true);
    }

    public SlideFragmentAutoPlay(GalleryFile galleryFile, int iIndex, boolean scaleEnable) {
        this.galleryFile = galleryFile;
        setImageIndex(iIndex);
        this.scaleEnable = scaleEnable;
        Bundle args = new Bundle();
        args.putSerializable("gallery_file", galleryFile);
        setArguments(args);
    }

    public static void setImageUrls(ArrayList<String> iUrls) {
        imageUrls = iUrls;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        galleryFile = (GalleryFile) getArguments().getSerializable("gallery_file");
        View view = null;

        if (galleryFile.getType().equals("image")) {
            view = inflater.inflate(R.layout.slide_image_fragment, null, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            // With scaling on the image is stretched to fill the page (FIT_XY); with it off the
            // image keeps its proportions inside the page (FIT_CENTER).
            if (scaleEnable) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            ImageUtils.loadImage(getActivity(), "https://www.media-cdn.example/" + galleryFile.getUrl(), imageView);
            if (imageIndex == 0) {
                // Published under "shared_image_view"; a later index-0 page that creates its view
                // replaces the earlier one.
                ObjectCacher.put("shared_image_view", imageView);
            }
            Button imgBtn = (Button) view.findViewById(R.id.img_display_btn);
            imgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else if (galleryFile.getType().equals("video")){
            view = inflater.inflate(R.layout.slide_video_fragment_autoplay, null, false);
            final ImageView thumbnail = (ImageView) view.findViewById(R.id.image);
            final VideoView videoView = (VideoView) view.findViewById(R.id.video_view);
            // On the first view the thumbnail task starts unless one is already running; once
            // cache holds a bitmap, later views show it and start playback at once.
            if (cache == null) {
                if (!isLoadingThumbnail) {
                    isLoadingThumbnail = true;
                    new AsyncTask<Void, Void, Void>() {
                        private Bitmap curThumb;

                        @Override
                        protected Void doInBackground(Void... params) {
                            curThumb = null;
                            curThumb = ThumbnailUtils.createVideoThumbnail("https://www.media-cdn.example/" + galleryFile.getUrl(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            // Kept on the UI thread, and shown in the page's current view, which
                            // may have been created again while the thumbnail loaded.
                            cache = curThumb;
                            isLoadingThumbnail = false;
                            // A null view means the page's view was destroyed during the load; the
                            // bitmap stays in cache for the next onCreateView.
                            if (getView() == null) {
                                return;
                            }
                            ImageView thumbnail = (ImageView) getView().findViewById(R.id.image);
                            VideoView videoView = (VideoView) getView().findViewById(R.id.video_view);
                            thumbnail.setImageBitmap(curThumb);
                            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            String videoUrl = "https://www.media-cdn.example/" + galleryFile.getUrl();
                            videoView.setVideoPath(videoUrl);
                            videoView.start();
                        }
                    }.execute();
                }
            }else {
                thumbnail.setImageBitmap(cache);
                // As after the first load, the video plays inline over the thumbnail.
                videoView.setVideoPath("https://www.media-cdn.example/" + galleryFile.getUrl());
                videoView.start();
            }
            final Button vdoBtn = (Button) view.findViewById(R.id.img_play_video_btn);
            vdoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button opens the video full screen in VideoViewActivity, separately
                    // from the inline playback.
                    String videoUrl = "https://www.media-cdn.example/" + galleryFile.getUrl();
                    Intent vdoIntent = new Intent(getActivity(), VideoViewActivity.class);
                    vdoIntent.putExtra("video_url", videoUrl);
                    getActivity().startActivity(vdoIntent);
                }
            });
        }else {
            // Every type other than "image" and "video", for example "youtube", takes this branch.
            view = inflater.inflate(R.layout.slide_video_fragment, null, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            Button vdoBtn = (Button) view.findViewById(R.id.img_play_video_btn);
            // A URL whose query holds v=abc gives the id abc and so loads the still image at
            // vi/abc/0.jpg; with no v the id is empty.
            ImageUtils.loadImage(getContext(), "http://img.youtube.com/vi/" + getYoutubeId(galleryFile.getUrl()) + "/0.jpg", imageView);
            vdoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        return view;
    }

    private String getYoutubeId(String url) {
        // Decodes the query as UTF-8 and returns the first v value, or an empty string when none
        // is present; URI.create throws IllegalArgumentException on a malformed URL.
        List<NameValuePair> results = URLEncodedUtils.parse(URI.create(url), "UTF-8");
        for (NameValuePair nvp : results) {
            if (nvp.getName().equals("v")) {
                return nvp.getValue();
            }
        }
        return "";
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }


}
