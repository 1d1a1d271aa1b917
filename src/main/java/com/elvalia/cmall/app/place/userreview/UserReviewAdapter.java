/*
 * Shows UserReview items as rows with a reviewer name and a comment, each built from
 * item_user_review. onCreateViewHolder looks up the two text views once per holder and attaches
 * the click handler. onBindViewHolder fills them from the list. addUserReview appends to the held
 * list and redraws every row.
 */
package com.elvalia.cmall.app.place.userreview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.UserReview;
import com.elvalia.cmall.util.Utility;

import java.util.List;

public class UserReviewAdapter extends RecyclerView.Adapter<UserReviewAdapter.ItemHolder> {

    private Context context;
    private List<UserReview> data;
    private ICustomItemClickedListener listener;

    public UserReviewAdapter(Context context, List<UserReview> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data exists.
        return data != null ? data.size() : 0;
    }

    public UserReview getItem(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        UserReview userReview = data.get(position);
        holder.tvComment.setText(Utility.stringNotNull(userReview.getDetail()));
        holder.tvOwnerReviewName.setText(Utility.stringNotNull(userReview.getName()));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final ViewGroup mainGroup = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_user_review, viewGroup, false);
        final ItemHolder listHolder = new ItemHolder(mainGroup);
        mainGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onItemClicked(v, listHolder.getAdapterPosition());
                }
            }
        });

        return listHolder;
    }

    public void addItemClickedListener(ICustomItemClickedListener listener) {
        this.listener = listener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvOwnerReviewName;
        TextView tvComment;

        public ItemHolder(final View view) {
            super(view);
            tvOwnerReviewName = (TextView) view.findViewById(R.id.tv_owner_review);
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
        }
    }

    /**
     * Appends to the same list object passed to the constructor, so the caller's list grows too.
     * Unlike getItemCount, this needs that list to be non-null.
     */
    public void addUserReview(List<UserReview> data) {
        this.data.addAll(data);
        // notifyDataSetChanged rebinds every row, not just the appended range.
        notifyDataSetChanged();
    }

    public interface ICustomItemClickedListener {
        void onItemClicked(View view, int position);
    }
}
