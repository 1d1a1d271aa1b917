/*
 * A RecyclerView adapter that shows each News as a row with a title and an optional picture, and
 * reports row taps through one ItemClickListener. The list passed to the constructor is the one
 * read by getItemCount and onBindViewHolder and rewritten in place by setList, so the caller
 * holding that list sees the same contents.
 */
package com.elvalia.cmall.app.news;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.News;
import com.elvalia.cmall.databinding.ItemNewsBinding;
import com.elvalia.cmall.interfaces.ItemClickListener;
import com.elvalia.cmall.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ItemHolder> {
    Context context;
    ArrayList<News> data;

    public NewsAdapter(Context context, ArrayList<News> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public NewsAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated through data binding from item_news and not attached to parent,
        // because the RecyclerView attaches it itself.
        ItemNewsBinding binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE)
                , R.layout.item_news, parent, false);

        final ItemHolder holder = new ItemHolder(binding.getRoot(), binding);
        holder.binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setOnItemClickListener must have been
                // called before any row is tapped; the position is looked up at the tap rather
                // than captured here, so it stays right after rows move.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // getGallery must be non-null for every item, since its file list is checked below without
        // a null test.
        News news = data.get(position);

        // The image loads only when the gallery has at least one file, using the URL of file 0.
        // Otherwise the picture of the row's earlier news is cleared.
        if (news.getGallery().getFiles().size() > 0) {
            ImageUtils.loadImage(context,
                    "https://www.shopserver.example/" + news.getGallery().getImageUrl(0),
                    holder.binding.image);
        } else {
            Glide.clear(holder.binding.image);
        }

        holder.binding.newsTitle.setText(news.getTopic());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setList(List<News> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }


    ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ItemNewsBinding binding;

        public ItemHolder(View v, ItemNewsBinding binding) {
            super(v.getRootView());
            this.binding = binding;
        }
    }
}
