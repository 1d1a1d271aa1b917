/*
 * Shows the user's used promotions as one list merged from three requests. Creating the view
 * starts a load that requests the instant, voucher and coupon types, and every response goes
 * through addPromotionList. When the third response is merged, the listener sorts the list newest
 * first, stores it in ObjectCacher under "history_list" and binds it to the ListView through
 * HistoryAdapter. The fields mPromotionList, mCounter and mListener describe the load in progress,
 * and startLoadHistory resets all of them.
 */
package com.elvalia.cmall.app.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Promotion;
import com.elvalia.cmall.common.service.web.GetPromotionListService;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ImageUtils;
import com.elvalia.cmall.util.ObjectCacher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HistoryFragment extends Fragment {

    private ListView mListView;
    private HistoryAdapter mAdapter;
    /**
     * Merged results of the current load. startLoadHistory gives it a new list each time, and it
     * stays null until the first load.
     */
    private ArrayList<Promotion> mPromotionList;
    /**
     * Number of responses the current load still waits for. It starts at 3, one for each request.
     */
    private Integer mCounter;
    /**
     * Identifies the current load. A response whose listener is not this object belongs to an
     * earlier load and is dropped.
     */
    private HistoryLoadListener mListener;

    public HistoryFragment() {
    }

    public static HistoryFragment newInstance() {
        HistoryFragment f = new HistoryFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with a null root, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_history, null);

        mListView = (ListView) view.findViewById(R.id.list_view);

        TextView tvTitleHistory = (TextView) view.findViewById(R.id.tv_title_history);
        tvTitleHistory.setText(GetLanguage.getLang().getProfilePage().getContent_txt7());

        // Loading starts every time the view is created, so coming back to this fragment fetches
        // all three lists again.
        onPageStarted();

        return view;
    }

    public void onPageStarted(){
        startLoadHistory(new HistoryLoadListener() {
            @Override
            public void onHistoryLoadCompleted(ArrayList<Promotion> promotionList) {
                // Sorts the merged list in place before the adapter gets the same list object.
                Collections.sort(promotionList, new SortByUsedDateComparator());

                ObjectCacher.put("history_list", promotionList);

                mAdapter = new HistoryAdapter(promotionList);
                mListView.setAdapter(mAdapter);

                setListeners();
            }
        });

    }

    private void setListeners(){

    }

    /**
     * Callback that receives the merged list once every response of a load has arrived.
     */
    private interface HistoryLoadListener{
        void onHistoryLoadCompleted(ArrayList<Promotion> HistoryList);
    }

    /**
     * Newest used date first. Promotions without a used date come last.
     */
    private class SortByUsedDateComparator implements Comparator<Promotion> {
        @Override
        public int compare(Promotion promotion1, Promotion promotion2) {
            // When exactly one date is null, Boolean.compare(false, true) is -1, so the dated
            // promotion sorts first. When both are null it returns 0.
            if (promotion1.getUsedDate() == null || promotion2.getUsedDate() == null)
                return Boolean.compare(promotion1.getUsedDate() == null, promotion2.getUsedDate() == null);
            // Operands are swapped to get descending order. A March 5 date compared with March 1
            // returns negative, so March 5 comes first.
            return promotion2.getUsedDate().compareTo(promotion1.getUsedDate());
        }
    }

    /**
     * Called once per service response. Each call appends its items and counts down. The listener
     * fires only on the call that brings the counter to zero, which is after the third response.
     * If a response never arrives, the list is never shown. Responses to an earlier load are
     * dropped.
     */
    private void addPromotionList(ArrayList<Promotion> promotionList, HistoryLoadListener listener) {
        // mPromotionList is null only before any load has started. The check compares listener
        // identity, not equality.
        if (mPromotionList != null && listener == mListener) {
            synchronized (mPromotionList) {
                mPromotionList.addAll(promotionList);

                synchronized (mCounter) {
                    --mCounter;
                    // Only the call that brings the counter exactly to zero fires, so the listener
                    // runs once for each load.
                    if (mCounter == 0) {
                        listener.onHistoryLoadCompleted(mPromotionList);
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void startLoadHistory(final HistoryLoadListener listener){
        // All three fields are reset before any request starts. A response that arrives at once
        // then sees the new list, counter and listener.
        mPromotionList = new ArrayList<>();
        mListener = listener;
        // Must equal the number of service.start calls below, or the completion callback never
        // fires.
        mCounter = 3;

        // One service object starts all three requests. Each request carries its own callback, and
        // every callback sends its result to the same listener.
        GetPromotionListService service = new GetPromotionListService();
        service.start(Instant9Account.getAccount().getFbId(), Promotion.Type.INSTANT_USED, new GetPromotionListService.GetPromotionListServiceListner() {
            @Override
            public void onResponse(ArrayList<Promotion> promotionList) {
                addPromotionList(promotionList, listener);
            }
        });

        service.start(Instant9Account.getAccount().getFbId(), Promotion.Type.VOUCHER_USED, new GetPromotionListService.GetPromotionListServiceListner() {
            @Override
            public void onResponse(ArrayList<Promotion> promotionList) {
                addPromotionList(promotionList, listener);
            }
        });

        service.start(Instant9Account.getAccount().getFbId(), Promotion.Type.COUPON_USED, new GetPromotionListService.GetPromotionListServiceListner() {
            @Override
            public void onResponse(ArrayList<Promotion> promotionList) {
                addPromotionList(promotionList, listener);
            }
        });

    }

    /**
     * Holds a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private class ViewHolder{
        ImageView logoImage;
        TextView headerText, instantValueText, dateUsedText;
        TextView tvShopName;
    }

    private class HistoryAdapter extends BaseAdapter{

        private ArrayList<Promotion> promotionList;
        private SimpleDateFormat sdf = new SimpleDateFormat("MMM d yyyy, h:mm a");

        public HistoryAdapter(ArrayList<Promotion> areaList){
            promotionList = areaList;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of an exception.
            return (promotionList != null) ? promotionList.size() : 0;
        }

        @Override
        public Promotion getItem(int position) {
            return promotionList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public boolean isViewNew(View convertView) {
            // A recycled view without a tag is treated as new and inflated again.
            return (convertView == null || (convertView != null && convertView.getTag() == null));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            Promotion promotion = promotionList.get(position);

            if (isViewNew(view)) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_history, parent, false);

                holder = new ViewHolder();
                holder.logoImage = (ImageView) view.findViewById(R.id.shop_logo);
                holder.headerText = (TextView) view.findViewById(R.id.text_header);
                holder.instantValueText = (TextView) view.findViewById(R.id.instant_value);
                holder.dateUsedText = (TextView) view.findViewById(R.id.text_date_used);
                holder.tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The logo URL is a fixed host prefix followed by the promotion's image1 path.
            ImageUtils.loadImage(getActivity(), "https://www.app-host.example/" + promotion.getImage1(), holder.logoImage);
            holder.instantValueText.setText(promotion.getName());
            holder.tvShopName.setText(promotion.getShopName());

            // The text is cleared when there is no date. Without this, a recycled row would keep
            // the previous promotion's date.
            if (promotion.getStrUsedDate() != null) {
                holder.dateUsedText.setText(promotion.getStrUsedDate());
            } else {
                holder.dateUsedText.setText("");
            }

            return view;
        }

        /**
         * Appends to the current list instead of replacing it, then asks the ListView to redraw.
         */
        public void setPromotionList(ArrayList<Promotion> promotionList){
            this.promotionList.addAll(promotionList);
            notifyDataSetChanged();
        }

    }

}
