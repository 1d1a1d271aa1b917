/*
 * Shop detail screen that builds a PlaceDetailViewModel for the shop ID in its arguments, binds it
 * to the layout, and hides the content behind a progress dialog until loading ends. Through
 * PlaceDetailListener, the view model calls back for loading, tab icons, the map, issue reports,
 * the cover menu and the redeem button. Redeeming first requires positive credit. It may then show
 * a redeem ad with display "Before" through AdsAgencyActivity, followed by a RedeemDialog.
 * Continuing from the dialog opens RedeemLandingActivity or, when the shop is not marked
 * isRatingLast, RatingActivity. When loading ends, user reviews and the blogger list are built
 * from the loaded Shop.
 */
package com.elvalia.cmall.app.redeem;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvalia.cmall.R;
import com.elvalia.cmall.app.ads.AdsAgencyActivity;
import com.elvalia.cmall.app.ads.WebviewActivity;
import com.elvalia.cmall.app.magazine.Tools;
import com.elvalia.cmall.app.place.blogger.BloggersAdapter;
import com.elvalia.cmall.app.place.userreview.UserReviewActivity;
import com.elvalia.cmall.app.place.userreview.UserReviewManager;
import com.elvalia.cmall.app.redeem.image.SlideFragmentAdapter;
import com.elvalia.cmall.app.report_problem.IssueboxActivity;
import com.elvalia.cmall.common.model.Agency;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.Instant9Account;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.customview.CreateDialog;
import com.elvalia.cmall.customview.CustomProgressDialog;
import com.elvalia.cmall.databinding.FragmentPlaceDetailBinding;
import com.elvalia.cmall.interfaces.PlaceDetailListener;
import com.elvalia.cmall.util.Display;
import com.elvalia.cmall.util.GetLanguage;
import com.elvalia.cmall.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PlaceDetailFragment extends Fragment implements PlaceDetailListener {
    FragmentPlaceDetailBinding mBinding;
    PlaceDetailViewModel placeViewModel;
    CustomProgressDialog progressDialog;
    /**
     * Y offset of the section chosen by a tab icon; it is written in the click handler and read by
     * the scroll runnable.
     */
    float yPosition = 0;
    /**
     * The shop ID travels in the arguments under "shop_id", which onCreateView reads back.
     */
    public static PlaceDetailFragment newInstance(String id) {
        PlaceDetailFragment fragment = new PlaceDetailFragment();
        Bundle args = new Bundle();
        args.putString("shop_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_place_detail, container, false);
        // Created before the view model loads, because onShownLoading and onHideLoading use it.
        progressDialog = new CustomProgressDialog(getActivity());
        // Falls back to an empty ID when the fragment has no arguments.
        String id = "";

        Bundle bundle = getArguments();

        if(bundle!=null){
            id = bundle.getString("shop_id");
        }
        // The view model receives this fragment as its listener, so loading callbacks arrive here.
        placeViewModel = new PlaceDetailViewModel(getActivity(),this,id);
        View rootView = mBinding.getRoot();
        mBinding.setViewmodel(placeViewModel);


        // Image strip height is 58% of the display width; for example, 1080 px gives 626.4, which
        // the int cast truncates to 626.
        mBinding.layoutImage.getLayoutParams().height = (int) (Display.getDisplayWidth(getActivity())*0.58f);



        // Starts with an empty slide adapter so the pager has one before any data exists.
        mBinding.layoutImage.setAdapter(new SlideFragmentAdapter(getFragmentManager(),new ArrayList<>()));
        placeViewModel.loadData();
        // Kept hidden until onHideLoading makes it visible.
        mBinding.root.setVisibility(View.GONE);

        setDisplay();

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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * With zero or negative credit, only a warning alert is shown and nothing else happens.
     */
    @Override
    public void onNext() {
        if (Instant9Account.getAccount().getCredit() <= 0) {
            CreateDialog createDialog = new CreateDialog(getActivity());
            createDialog.alert(GetLanguage.getLang().getSystemWarning().getWarning29());
        } else {
            Shop mShop = placeViewModel.mShop.get();

            // Only shops whose agency has at least one campaign are checked for an ad.
            if (mShop.getAgency() != null && mShop.getAgency().getCampaigns() != null && mShop.getAgency().getCampaigns().size() > 0) { // ads before , ads after , no-ads
                List<Agency.Campaign> campaigns = mShop.getAgency().getCampaigns();

                int positionAdsBefore = -1;

                // Takes the first campaign in list order that is both of type Redeem and displayed
                // Before; later matches are ignored.
                for (int i = 0; i <campaigns.size() ; i++) {
                    Agency.Campaign campaign = campaigns.get(i);

                    if (Agency.AgencyType.fromCode(campaign.getType()).equals(Agency.AgencyType.Redeem) && (Agency.AgencyDisplay.fromCode(campaign.getDisplay()).equals(Agency.AgencyDisplay.Before))) { // ads display before
                        positionAdsBefore = i;
                        break;
                    }

                }

                // Returns here; the redeem dialog appears later from onActivityResult when the ad
                // activity finishes.
                if (positionAdsBefore!=-1) {
                    Intent intent = new Intent(getActivity(), AdsAgencyActivity.class);
                    intent.putExtra("ads", mShop.getAgency().getCampaigns().get(positionAdsBefore));
                    startActivityForResult(intent, AdsAgencyActivity.REQUEST_ADS_CODE);
                    return;
                }
            }

            // ในกรณีที่ไม่มีโฆษณา , มีโฆษณา แต่ไม่เข้าเงื่อนไข หรือ ทำการเสร็จสิ้นการดูโฆษณาเรียบร้อยแล้ว
            showRedeemDialog();
        }
    }

    /**
     * Shown through the activity's platform FragmentManager, not this fragment's support manager.
     * The shop is passed as a parcelable argument.
     */
    private void showRedeemDialog() {
        final RedeemDialog dialog = new RedeemDialog();
        Bundle args = new Bundle();
        args.putParcelable("shop_instance", placeViewModel.mShop.get());
        dialog.setArguments(args);
        dialog.setRedeemListener(new RedeemDialog.RedeemListener() {
            @Override
            public void onLater() {
                dialog.dismiss();
            }

            @Override
            public void onContinue() {
                dialog.dismiss();
                redeem();
            }
        });
        dialog.show(getActivity().getFragmentManager(), "redeem");
    }

    /**
     * Shops marked isRatingLast go straight to the landing screen; all others go to RatingActivity
     * first.
     */
    private void redeem(){
        if(placeViewModel.mShop.get().isRatingLast()){
            Intent intent = new Intent(getActivity(), RedeemLandingActivity.class);
            intent.putExtra("shop_instance", placeViewModel.mShop.get());
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(), RatingActivity.class);
            intent.putExtra("shop_instance", placeViewModel.mShop.get());
            startActivity(intent);

        }
    }

    @Override
    public void onShownLoading() {
        progressDialog.show();
    }

    @Override
    public void onHideLoading() {
        // The content becomes visible even when no shop was loaded; only the shop-dependent setup
        // below is skipped.
        mBinding.root.setVisibility(View.VISIBLE);
        progressDialog.dismiss();
        if (placeViewModel.mShop.get() != null) {
            final Shop mShop = placeViewModel.mShop.get();

            // init review
            UserReviewManager.getInstance(getActivity()).init(mShop.getId(), mShop.getBranchId());
            // Called with the same argument as the refresh after a new review is added.
            mBinding.userReview.loadData(0);
            mBinding.userReview.addNewReview(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), UserReviewActivity.class);
                    // Request code 1000 matches the review branch in onActivityResult.
                    startActivityForResult(intent, 1000);
                }
            });


            if (mShop.getBloggerList() != null && mShop.getBloggerList().size() > 0) {
                BloggersAdapter adapter = new BloggersAdapter(getContext(),mShop.getBloggerList());
                mBinding.rvBlogger.setAdapter(adapter);
                mBinding.rvBlogger.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                mBinding.rvBlogger.setNestedScrollingEnabled(false);
                adapter.addOnItemClickedListener(new BloggersAdapter.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(int position) {
                        // Null or blank links do nothing. If no activity can open the link, a
                        // fixed message dialog is shown instead.
                        String linkBlogger = mShop.getBloggerList().get(position).getLink();
                        if(linkBlogger!=null){
                            try {
                                if (!linkBlogger.trim().isEmpty()) {
                                    Intent browserIntent = new Intent(getActivity(), WebviewActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("url", linkBlogger);
                                    browserIntent.putExtras(b);
                                    startActivity(browserIntent);
                                }
                            } catch (ActivityNotFoundException e) {
                                Util.showDialog(getActivity(),"ไม่สามารถเข้าเว็บไซต์ได้");
                            }

                        }
                    }
                });
            }else{
                // Hides the whole blogger section when the list is null or empty.
                mBinding.layoutBlogger.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReportIssueClicked() {
        Intent intent = new Intent(getActivity(), IssueboxActivity.class);
        Bundle b = new Bundle();
        b.putString("branch_id", placeViewModel.mShop.get().getBranchId());
        b.putString("shop_id", placeViewModel.mShop.get().getId());
        b.putString("ref_use", placeViewModel.mShop.get().getRefUse());
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void addIconTab(int ic_tab_menu) {
        View itemLayout = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_tab_shopdetail, null);
        ImageView iv = (ImageView) itemLayout.findViewById(R.id.ivPicture1);
        iv.setImageResource(ic_tab_menu);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yPosition = 0;
                switch (ic_tab_menu) {
                    case R.drawable.ic_shopdetail_tab_branch:
                        yPosition = mBinding.layoutInfoBranch.getY();
                        break;
                    case R.drawable.ic_shopdetail_tab_map:
                        yPosition = mBinding.layoutMap.getY();
                        break;
                    case R.drawable.ic_shopdetail_tab_termsandcondition:
                        yPosition = mBinding.layoutTermCondition.getY();
                        break;
                }
                // A click already runs on the UI thread, so runOnUiThread runs this immediately
                // rather than posting it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.scrollView.scrollTo(0, (int) yPosition);
                    }
                });
            }

        });
        mBinding.layoutTab.addView(itemLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The redeem dialog follows the ad for any result code, so leaving the ad early still
        // reaches the dialog.
        if (requestCode == AdsAgencyActivity.REQUEST_ADS_CODE) {
            showRedeemDialog();
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mBinding.userReview.loadData(0);
        }
    }

    @Override
    public void onMapClicked() {
        if (placeViewModel.mShop.get() != null && placeViewModel.mShop.get().getLocation() != null) {
            String uri = "geo:" + placeViewModel.mShop.get().getLocation().getLatitude() + "," + placeViewModel.mShop.get().getLocation().getLongitude() + "?q=" + placeViewModel.mShop.get().getLocation().getLatitude() + "," + placeViewModel.mShop.get().getLocation().getLongitude();
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        }
    }

    /**
     * All section titles and the redeem button label come from the current language bundle.
     */
    private void setDisplay(){
        DisplayLang displayLang = GetLanguage.getLang();
        mBinding.btnRedeem.setText(displayLang.getShopDetailPage().getUsein9_bt());
        mBinding.tvTitleInfoBranch.setText(displayLang.getShopDetailPage().getContent_txt1());
        mBinding.tvTitleTermsOfUse.setText(displayLang.getShopDetailPage().getContent_txt3());
        mBinding.tvTitleMap.setText(displayLang.getShopDetailPage().getContent_txt4());
        mBinding.tvTitleGuru.setText(displayLang.getShopDetailPage().getContent_txt2());
        mBinding.tvTitleReport.setText(displayLang.getIssuePage().getHeader_txt());
    }

    @Override
    public void onCoverMenuClicked() {
        // Appends the shop's menu PDF path to a fixed base address and passes the result to
        // Tools.downloadAndOpenPDF.
        Tools.downloadAndOpenPDF(getContext(), "https://www.shop-host.example/"+placeViewModel.mShop.get().getShopMenuPdf());
    }
}
