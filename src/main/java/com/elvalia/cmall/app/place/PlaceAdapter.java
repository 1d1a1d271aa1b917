/*
 * Turns a list of Shop records into RecyclerView rows of two kinds: a full place row and a
 * magazine banner row, chosen per position from the shop's advert value. onCreateViewHolder
 * inflates the data-binding layout for the type. Each holder gets its own PlaceItemViewModel wired
 * to the shared navigator, so taps reach the hosting screen. onBindViewHolder writes the shop's
 * images, names, distance, instant value, rate count and rating straight into the views. It resets
 * each view whose value is missing, so a recycled row does not keep an earlier shop's content.
 * setList swaps the whole list and redraws.
 */
package com.elvalia.cmall.app.place;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import com.elvalia.cmall.R;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.databinding.ItemMagazineInPlaceBinding;
import com.elvalia.cmall.databinding.ItemPlaceBinding;
import com.elvalia.cmall.interfaces.PlaceItemNavigator;
import com.elvalia.cmall.util.Display;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.ImageUtils;
import com.elvalia.cmall.util.Utility;

import java.text.DecimalFormat;
import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    PlaceItemNavigator placeItemNavigator;
    /**
     * The adapter's own backing list. setList empties and refills it, so the list passed to the
     * constructor must be mutable.
     */
    List<Shop> data;
    /**
     * View type codes from getItemViewType. The value 2 is also the advert value that selects
     * magazine rows.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_MAGAZINE = 2;

    public PlaceAdapter(Context context, PlaceItemNavigator itemNavigator, List<Shop> shops) {
        this.context = context;
        this.placeItemNavigator = itemNavigator;
        this.data = shops;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any view type other than the two handled below, but getItemViewType only
        // yields those two.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (viewType == TYPE_ITEM) {
            ItemPlaceBinding itemPlaceBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_place, parent, false);
            holder = new ItemHolder(itemPlaceBinding.getRoot(), itemPlaceBinding);
        } else if (viewType == TYPE_MAGAZINE) {
            ItemMagazineInPlaceBinding binding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.item_magazine_in_place, parent, false);
            holder = new ItemMagazineHolder(binding.getRoot(), binding);
        }

        return holder;
    }

    public Shop getItem(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            Shop shop = getItem(position);
            // The holder's view model gets this shop, so its click handlers act on the shop now
            // shown rather than an earlier one.
            itemHolder.placeItemViewModel.setItem(shop);

            String imgLogoShop = shop.getImage1();
            // A missing or empty logo path cancels any pending load and removes the drawable, so a
            // recycled row does not show the previous shop's logo.
            if (imgLogoShop != null && !imgLogoShop.isEmpty()) {
                // The stored path is relative and is appended to a fixed base address.
                ImageUtils.loadImage(context, "https://www.shop-portal.example/" + imgLogoShop,
                        itemHolder.binding.imageLogoShop);
            }else{
                Glide.clear(itemHolder.binding.imageLogoShop);
                itemHolder.binding.imageLogoShop.setImageResource(0);
            }

            // Only the first gallery file is shown. With no files, an earlier shop's photo or load
            // is cleared from imageShop.
            if (shop.getGallery().getFiles().size() > 0){
                String image = "https://www.shop-portal.example/"
                        + shop.getGallery().getFiles().get(0).getUrl();
                if (image != null && !image.isEmpty()) {
                    ImageUtils.loadImage(context, image, itemHolder.binding.imageShop);
                }else{
                    itemHolder.binding.imageShop.setImageResource(0);
                }
            } else {
                Glide.clear(itemHolder.binding.imageShop);
            }

            itemHolder.binding.tvShopName.setText(Utility.stringNotNull(shop.getName()));
            itemHolder.binding.tvBranchName.setText(Utility.stringNotNull(shop.getBranchName()));
            // The pattern "#" prints the distance with no decimals, rounding half-even: 12.6
            // becomes "13" and 12.5 becomes "12".
            DecimalFormat dfNoDecimal = new DecimalFormat("#");
            // When the distance is null, the distance text and its label are cleared.
            if (shop.getDistance() != null) {
                itemHolder.binding.tvDistance.setText(dfNoDecimal.format(shop.getDistance()));
                itemHolder.binding.tvLbDistance.setText(GetLanguage.getLang().getPlacePage().getContent_txt7());
            } else {
                itemHolder.binding.tvDistance.setText("");
                itemHolder.binding.tvLbDistance.setText("");
            }

            // GONE takes the instant text out of the layout. Because holders are reused, the text
            // is made visible again whenever a later shop has a value.
            if (shop.getInstant() != null) {
                itemHolder.binding.tvInstantValue.setText(shop.getInstant().getValue());
                itemHolder.binding.tvInstantValue.setVisibility(View.VISIBLE);
            } else {
                itemHolder.binding.tvInstantValue.setVisibility(View.GONE);
            }

            // This overwrites the label set in the ItemHolder constructor with the rate count.
            // When the count is null, the text is cleared.
            if (shop.getNumberRate1() != null) {
                itemHolder.binding.tvPeople.setText((String.valueOf(shop.getNumberRate1())));
            } else {
                itemHolder.binding.tvPeople.setText("");
            }

            // With a rating value of 4.5, the bar shows 4.5 stars and the point text reads 4.5.
            // When calcRating returns null, the bar is set to zero and the text is blanked.
            Shop.Rating mRate = shop.calcRating();
            if (mRate != null) {
                itemHolder.binding.ratingbarProduct.setRating(mRate.getValue());
                itemHolder.binding.tvPoint.setText(String.valueOf(mRate.getValue()));
            } else {
                itemHolder.binding.ratingbarProduct.setRating(0);
                itemHolder.binding.tvPoint.setText("");
            }
        } else if (holder instanceof ItemMagazineHolder) {

            Shop shop = data.get(position);
            ItemMagazineHolder magazineHolder = (ItemMagazineHolder) holder;

            // Banner images are sized to 55% of the display width, so a 1080 px wide display gives
            // 594 px. The cast requires the adapter's context to be an Activity.
            magazineHolder.binding.imageMagazine.getLayoutParams().height
                    = (int) (Display.getDisplayWidth((Activity) context) * 0.55f);

            String image = "https://www.shop-portal.example/" + shop.getImage1();
            ImageUtils.loadImage(context, image, magazineHolder.binding.imageMagazine);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Advert value 2 gives a magazine row. Value 1, any other value, or a null shop gives a
        // place row. For example, advert values 0, 2 and 1 produce types 0, 2 and 0.
        return positionMagazine(position) != 2 ? TYPE_ITEM : TYPE_MAGAZINE;
    }

    /**
     * Returns 1 or 2 for advert values 1 or 2, and TYPE_ITEM (0) otherwise. getItemViewType only
     * tests the result against 2.
     */
    private int positionMagazine(final int position) {
        Shop shop = data.get(position);

        if (shop != null && shop.getAdvertValue() == 1) {
            return 1;
        } else if (shop != null && shop.getAdvertValue() == 2) {
            return 2;
        } else {
            return TYPE_ITEM;
        }
    }

    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the given elements into the adapter's list and redraws every row. Because data is
     * cleared before addAll, passing the adapter's own list would leave it empty.
     */
    public void setList(List<Shop> tasks) {
        data.clear();
        data.addAll(tasks);
        notifyDataSetChanged();
    }

    /**
     * Holder for place rows. Its view model is created once per holder with the adapter's
     * navigator. The form and people labels are set once from the current language when the holder
     * is built.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        ItemPlaceBinding binding;
        PlaceItemViewModel placeItemViewModel;

        public ItemHolder(View v, ItemPlaceBinding itemPlaceBinding) {
            super(itemPlaceBinding.getRoot());
            placeItemViewModel = new PlaceItemViewModel(v.getContext());
            placeItemViewModel.setNavigator(placeItemNavigator);
            itemPlaceBinding.setViewmodel(placeItemViewModel);
            binding = itemPlaceBinding;

            DisplayLang display = GetLanguage.getLang();
            itemPlaceBinding.tvLbForm.setText(display.getPlacePage().getContent_txt5());
            itemPlaceBinding.tvPeople.setText(display.getPlacePage().getContent_txt6());
        }
    }

    /**
     * Holder for magazine banner rows. Its view model gets the same navigator as place rows, so
     * handlers bound to it reach the same screen.
     */
    public class ItemMagazineHolder extends RecyclerView.ViewHolder {

        ItemMagazineInPlaceBinding binding;
        PlaceItemViewModel placeItemViewModel;

        public ItemMagazineHolder(View v, ItemMagazineInPlaceBinding binding) {
            super(binding.getRoot());
            placeItemViewModel = new PlaceItemViewModel(v.getContext());
            placeItemViewModel.setNavigator(placeItemNavigator);
            binding.setViewmodel(placeItemViewModel);
            this.binding = binding;
        }
    }
}
