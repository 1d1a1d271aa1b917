/*
 * Binds Blogger records to RecyclerView rows inflated through data binding, each with a circular
 * image, highlight, name and vote figures. onCreateViewHolder builds an ItemHolder, whose
 * constructor sets the fixed captions from the display language, and links the row click to the
 * listener given to addOnItemClickedListener. onBindViewHolder fills the item values from the list
 * at the given position.
 */
package com.elvalia.cmall.app.place.blogger;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Blogger;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.databinding.LayoutBloggersBinding;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ImageUtils;

import java.util.ArrayList;

public class BloggersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater = null;
        /**
         * Held by reference as given to the constructor, so getItemCount and every bind read the
         * caller's list directly.
         */
        ArrayList<Blogger> data;
        Context context;
        /**
         * The row click handler calls this directly, so it has to be set before the list can be
         * tapped.
         */
        OnItemClickedListener listener;

        public BloggersAdapter(Context context, ArrayList<Blogger> data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final LayoutBloggersBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_bloggers, parent, false);
            final ItemHolder holder = new ItemHolder(binding.getRoot(), binding);
            // Attached once per created holder. Reading getAdapterPosition at click time gives the
            // row's current position, even after the holder is rebound to another item.
            holder.binding.layoutBlogger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemHolder itemHolder = (ItemHolder) holder;
            final LayoutBloggersBinding binding = itemHolder.binding;
            // The image path from the model is appended to a fixed host prefix to form the full
            // address.
            ImageUtils.loadImageCircular(context, "https://www.app-host.example/" + data.get(position).getImageUrl(), binding.imageViewBlogger);
            binding.textViewBloggerHighlight.setText(data.get(position).getHighlight());
            binding.textViewBloggerName.setText(data.get(position).getName());
            // The total adds likes and dislikes. For example, 7 likes and 3 dislikes give 10. The
            // like field then shows the raw count, 7, not a ratio.
            int totalVote = data.get(position).getLikeNumber() + data.get(position).getDislikeNumber();
            if (totalVote > 0) {
                binding.textViewLikePercent.setText(String.valueOf(data.get(position).getLikeNumber()));
                binding.textViewTotalVote.setText(String.valueOf(totalVote));
            } else {
                binding.textViewLikePercent.setText("0");
                binding.textViewTotalVote.setText("0");
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void addOnItemClickedListener(OnItemClickedListener listener) {
            this.listener = listener;
        }

        public class ItemHolder extends RecyclerView.ViewHolder {
            LayoutBloggersBinding binding;

            public ItemHolder(View viewGroup, LayoutBloggersBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                // The captions don't depend on the item, so they are set once per holder from the
                // shop detail page strings instead of on every bind.
                DisplayLang displayLang = GetLanguage.getLang();
                binding.txAgree.setText(displayLang.getShopDetailPage().getContent_txt5());
                binding.txTotalVote.setText(displayLang.getShopDetailPage().getContent_txt6());
                binding.txPeople.setText(displayLang.getShopDetailPage().getContent_txt7());

            }
        }

        public interface OnItemClickedListener {
            void onItemClicked(int position);
        }


    }
