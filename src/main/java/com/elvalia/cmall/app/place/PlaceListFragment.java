/*
 * Shows one paged list of places and serves as both the navigator for row taps and the listener
 * for load results. onCreateView wires a PlaceViewModel, a PlaceAdapter and a scroll listener,
 * then loads page 1 with no key. The scroll listener requests the next page near the end of the
 * list. It is guarded by isLoading, which only onSuccess and onFailure clear. reload restarts from
 * page 1 with a new key, and the load callbacks show and hide the progress dialog.
 */
package com.elvalia.cmall.app.place;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvalia.cmall.R;
import com.elvalia.cmall.app.magazine.MagazineActivity;
import com.elvalia.cmall.app.redeem.PlaceDetailActivity;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.customview.CustomProgressDialog;
import com.elvalia.cmall.customview.DividerItemDecoration;
import com.elvalia.cmall.databinding.FragmentPlaceListBinding;
import com.elvalia.cmall.interfaces.PlaceItemNavigator;
import com.elvalia.cmall.interfaces.PlaceListListener;

import java.util.ArrayList;

public class PlaceListFragment extends Fragment implements PlaceItemNavigator, PlaceListListener {

    PlaceViewModel placeViewModel;
    /**
     * The filter flag passed to every load. It is read from the arguments in onCreateView before
     * the first load.
     */
    boolean instantOnly = true;
    CustomProgressDialog progressDialog;
    /**
     * How many rows from the end of the list trigger a request for the next page.
     */
    private int visibleThreshold = 3;
    /**
     * Starts true so that no scroll can request a page before page 1 has answered.
     */
    boolean isLoading = true;
    private int currentPage = 1;
    /**
     * The search key that page 1 was loaded with. The scroll listener pages on with it.
     */
    String key = "";
    private int totalItemCount;
    private int lastVisibleItem;

    public static PlaceListFragment newInstance(boolean all) {
        PlaceListFragment f = new PlaceListFragment();
        Bundle args = new Bundle();
        // The argument is stored under the key instantOnly, which onCreateView reads back.
        args.putBoolean("instantOnly", all);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        placeViewModel = new PlaceViewModel(getActivity());
        // Must be set before loadPlace, because loadPlace calls the listener immediately.
        placeViewModel.setPlaceListener(this);

        progressDialog = new CustomProgressDialog(getActivity());

        FragmentPlaceListBinding binding;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_place_list, container, false);
        View rootView = binding.getRoot();
        binding.setViewmodel(placeViewModel);

        RecyclerView recyclerView = binding.recyclerPlace;
        final PlaceAdapter placeAdapter = new PlaceAdapter(getContext(), this, new ArrayList<Shop>());
        recyclerView.setAdapter(placeAdapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext()));

        // Defaults to true if the argument is absent.
        instantOnly = getArguments().getBoolean("instantOnly", true);
        placeViewModel.loadPlace(currentPage, instantOnly, "");

        // Load the next page when the list is scrolled near its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The next page is requested when at most 3 rows remain past the last visible one.
                // With 20 rows and row 17 last visible, 20 <= 20 and page 2 is requested; with row
                // 16 last visible, nothing happens.
                if (!isLoading && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    currentPage = currentPage + 1;
                    placeViewModel.loadPlace(currentPage, instantOnly, key);
                    // Set right after the request, so further scroll events do not request the
                    // same page again.
                    isLoading = true;
                }
            }
        });

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog was created with this view's activity, so it is dismissed here. onHideLoading
        // only hides it.
        progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads page 1 again for a search key in place of the current list. Paging waits for its
     * answer and then goes on from page 1 with the same key.
     */
    public void reload(String key) {
        this.key = key;
        currentPage = 1;
        isLoading = true;
        // Clearing first means the page 1 answer fills an empty list instead of being appended to
        // the old rows.
        placeViewModel.items.clear();
        placeViewModel.loadPlace(currentPage, instantOnly, key);
    }

    @Override
    public void openShopDetail(Shop shop) {
        Intent intent = new Intent(getActivity(), PlaceDetailActivity.class);
        // The detail screen receives the shop's branch id under the key shop_id.
        intent.putExtra("shop_id", shop.getBranchId());
        startActivityForResult(intent, 0);
    }

    @Override
    public void openMagazine() {
        Intent intent = new Intent(getActivity(), MagazineActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onSuccess() {
        // Re-enables paging. currentPage stays at the page that was just loaded.
        isLoading = false;
    }

    @Override
    public void onFailure() {
        // The failure emptied the list, so paging starts over from page 1.
        currentPage = 0;
        isLoading = false;
    }

    @Override
    public void onShownLoading() {
        progressDialog.show();
    }

    @Override
    public void onHideLoading() {
        progressDialog.hide();
    }


}
