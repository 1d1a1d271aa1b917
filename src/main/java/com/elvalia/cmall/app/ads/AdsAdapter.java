/*
 * Lists a campaign's gallery files in a RecyclerView below one header row, so adapter position p
 * shows data item p - 1. getItemViewType picks the header for position 0, a video row for files of
 * type "video" and an image row for the rest; onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. Image rows load their picture by URL. Video rows build a thumbnail
 * from the remote video on a background task and open VideoViewActivity from their play button.
 * Only image rows report clicks, to the listener set through addItemClickedListener, as a data
 * index.
 */
package com.elvalia.cmall.app.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.GalleryFile;
import com.elvalia.cmall.util.ImageUtils;

import java.util.ArrayList;

/**
 * @see RecyclerView.Adapter
 */
public class AdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;  // Declaring Variables
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_VIDEO = 2;
    private CustomItemClickListener listener;
    private ArrayList<GalleryFile> data;
    private Context context;

    public AdsAdapter(Context context, ArrayList<GalleryFile> data) {
        this.context = context;
        this.data = data;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 3 files give 4 rows, and null or empty data gives 1, the
        // header alone.
        return data != null && data.size() > 0 ? data.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VHItem) {
            GalleryFile galleryFile = getItem(position);
            VHItem VHItem = (VHItem) holder;
            // Files hold a path relative to the media host, so the full URL is the fixed prefix
            // plus getUrl.
            ImageUtils.loadImage(context, "https://www.media-cdn.example/" + galleryFile.getUrl(), VHItem.imageView);
        } else if (holder instanceof VHVideo) {
            final VHVideo vhItem = (VHVideo) holder;
            final GalleryFile galleryFile = getItem(position);
            // Each video row loads the thumbnail of the file it is bound to, once. A thumbnail that
            // arrives after its row was bound to another file is dropped.
            if (vhItem.thumbnailFile != galleryFile) {
                vhItem.thumbnailFile = galleryFile;
                // The thumbnail is decoded from the remote video on a background thread;
                // onPostExecute runs back on the UI thread, where the views may be touched.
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
                        if (vhItem.thumbnailFile != galleryFile) {
                            return;
                        }
                        vhItem.imageView.setImageBitmap(curThumb);
                        vhItem.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }.execute();
            }
            // The click listener is set again on every bind, even when the thumbnail is not
            // reloaded, so it always plays the file currently bound to the row.
            vhItem.btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String videoUrl = "https://www.media-cdn.example/" + galleryFile.getUrl();
                    Intent vdoIntent = new Intent(context, VideoViewActivity.class);
                    vdoIntent.putExtra("video_url", videoUrl);
                    context.startActivity(vdoIntent);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == TYPE_ITEM) {
            ViewGroup mainGroup = (ViewGroup) mInflater.inflate(R.layout.item_ads, viewGroup, false);
            final VHItem item = new VHItem(mainGroup);
            holder = item;
            mainGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time rather than captured at creation, and
                        // 1 is taken off for the header: tapping the row at adapter position 3
                        // reports data index 2.
                        listener.onItemClick(v, item.getAdapterPosition() - 1);
                    }
                }
            });
        } else if (viewType == TYPE_HEADER) {
            ViewGroup mainGroup = (ViewGroup) mInflater.inflate(R.layout.item_ads_header, viewGroup, false);
            holder = new VHHeader(mainGroup);
        } else if (viewType == TYPE_VIDEO) {
            ViewGroup mainGroup = (ViewGroup) mInflater.inflate(R.layout.slide_video_fragment_autoplay, viewGroup, false);
            holder = new VHVideo(mainGroup);
        } else {
            // The three known codes are handled above, so this is reached only if getItemViewType
            // returns a code with no layout here.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }


    private GalleryFile getItem(int position) {
        // position must be at least 1: position 0 is the header and has no file, and would read
        // index -1.
        return data.get(position - 1);
    }

    private boolean isPositionVideoFile(int position) {
        // Comparing from the literal keeps a null type from throwing; such a file gets an image
        // row.
        return "video".equals(getItem(position).getType());
    }

    @Override
    public int getItemViewType(int position) {
        // The header test must come first, because isPositionVideoFile would call getItem with
        // position 0.
        if (isPositionHeader(position))
            return TYPE_HEADER;
        if (isPositionVideoFile(position))
            return TYPE_VIDEO;

        return TYPE_ITEM;
    }

    public class VHItem extends RecyclerView.ViewHolder {
        ImageView imageView;

        public VHItem(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    public class VHVideo extends RecyclerView.ViewHolder {
        ImageView imageView;
        Button btnPlay;
        // The file whose thumbnail this row shows or is loading.
        GalleryFile thumbnailFile;

        public VHVideo(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.image);
            this.btnPlay = itemView.findViewById(R.id.img_play_video_btn);
        }
    }

    public class VHHeader extends RecyclerView.ViewHolder {

        public VHHeader(View itemView) {
            super(itemView);
        }
    }

    public interface CustomItemClickListener {
        public void onItemClick(View v, int position);
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and passing null turns
     * image-row clicks off.
     */
    public void addItemClickedListener(CustomItemClickListener listener) {
        this.listener = listener;
    }
}
