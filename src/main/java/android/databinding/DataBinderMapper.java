/*
 * Maps layouts to their data-binding classes in both directions needed at runtime. getDataBinder
 * turns a layout resource id into a binding built by that binding class's static bind(view,
 * component). getLayoutId turns a root-view tag string such as "layout/item_news_0" into the
 * layout id. convertBrIdToString turns a BR field id back into its property name. The methods
 * share no state; the layout ids in getLayoutId match the cases in getDataBinder one for one, so a
 * tag resolved by one can be fed to the other.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;

  public DataBinderMapper() {
  }

  /**
   * Each known layout id dispatches to its own binding class, passing the view and component
   * through unchanged; adding a layout means adding a case here and a matching tag case in
   * getLayoutId.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case com.elvalia.cmall.R.layout.activity_user_review:
      return com.elvalia.cmall.databinding.ActivityUserReviewBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.buttom_navigation_view:
      return com.elvalia.cmall.databinding.ButtomNavigationViewBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.fragment_category:
      return com.elvalia.cmall.databinding.FragmentCategoryBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.fragment_language:
      return com.elvalia.cmall.databinding.FragmentLanguageBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.fragment_login:
      return com.elvalia.cmall.databinding.FragmentLoginBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.fragment_news_list:
      return com.elvalia.cmall.databinding.FragmentNewsListBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.fragment_place_detail:
      return com.elvalia.cmall.databinding.FragmentPlaceDetailBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.fragment_place_list:
      return com.elvalia.cmall.databinding.FragmentPlaceListBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.fragment_profile:
      return com.elvalia.cmall.databinding.FragmentProfileBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.fragment_rating:
      return com.elvalia.cmall.databinding.FragmentRatingBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.fragment_summary:
      return com.elvalia.cmall.databinding.FragmentSummaryBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.item_category:
      return com.elvalia.cmall.databinding.ItemCategoryBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.item_magazine_in_place:
      return com.elvalia.cmall.databinding.ItemMagazineInPlaceBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.item_news:
      return com.elvalia.cmall.databinding.ItemNewsBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.item_place:
      return com.elvalia.cmall.databinding.ItemPlaceBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.layout_bloggers:
      return com.elvalia.cmall.databinding.LayoutBloggersBinding.bind(view, bindingComponent);
      case com.elvalia.cmall.R.layout.popup_redeem:
      return com.elvalia.cmall.databinding.PopupRedeemBinding.bind(view, bindingComponent);
    }
    // Any layout id outside the switch, including 0 from a failed getLayoutId lookup, yields null
    // rather than an exception.
    return null;
  }

  /**
   * The multi-root-view form has no layouts mapped, so it returns null for every layout id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  /**
   * Resolves a root-view tag to its layout id, or 0 when the tag is null or not one of the listed
   * strings.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Each case constant is the String.hashCode of one tag, and the equals check inside it rules
    // out a different string with the same hash, so only an exact match returns an id. A tag with
    // another suffix, such as "layout/item_news_1", falls through to 0.
    final int code = tag.hashCode();
    switch(code) {
      case -2110620808: {
        if(tag.equals("layout/fragment_rating_0")) {
          return com.elvalia.cmall.R.layout.fragment_rating;
        }
        break;
      }
      case -1876721639: {
        if(tag.equals("layout/fragment_category_0")) {
          return com.elvalia.cmall.R.layout.fragment_category;
        }
        break;
      }
      case -1455977205: {
        if(tag.equals("layout/item_news_0")) {
          return com.elvalia.cmall.R.layout.item_news;
        }
        break;
      }
      case -986431952: {
        if(tag.equals("layout/fragment_login_0")) {
          return com.elvalia.cmall.R.layout.fragment_login;
        }
        break;
      }
      case -230995823: {
        if(tag.equals("layout/item_place_0")) {
          return com.elvalia.cmall.R.layout.item_place;
        }
        break;
      }
      case -113091100: {
        if(tag.equals("layout/fragment_place_detail_0")) {
          return com.elvalia.cmall.R.layout.fragment_place_detail;
        }
        break;
      }
      case 164552109: {
        if(tag.equals("layout/fragment_summary_0")) {
          return com.elvalia.cmall.R.layout.fragment_summary;
        }
        break;
      }
      case 400088658: {
        if(tag.equals("layout/activity_user_review_0")) {
          return com.elvalia.cmall.R.layout.activity_user_review;
        }
        break;
      }
      case 505668854: {
        if(tag.equals("layout/item_category_0")) {
          return com.elvalia.cmall.R.layout.item_category;
        }
        break;
      }
      case 945235955: {
        if(tag.equals("layout/fragment_language_0")) {
          return com.elvalia.cmall.R.layout.fragment_language;
        }
        break;
      }
      case 1062522754: {
        if(tag.equals("layout/item_magazine_in_place_0")) {
          return com.elvalia.cmall.R.layout.item_magazine_in_place;
        }
        break;
      }
      case 1589956162: {
        if(tag.equals("layout/layout_bloggers_0")) {
          return com.elvalia.cmall.R.layout.layout_bloggers;
        }
        break;
      }
      case 1757845336: {
        if(tag.equals("layout/buttom_navigation_view_0")) {
          return com.elvalia.cmall.R.layout.buttom_navigation_view;
        }
        break;
      }
      case 1771182609: {
        if(tag.equals("layout/fragment_news_list_0")) {
          return com.elvalia.cmall.R.layout.fragment_news_list;
        }
        break;
      }
      case 1810249585: {
        if(tag.equals("layout/fragment_place_list_0")) {
          return com.elvalia.cmall.R.layout.fragment_place_list;
        }
        break;
      }
      case 1940278000: {
        if(tag.equals("layout/fragment_profile_0")) {
          return com.elvalia.cmall.R.layout.fragment_profile;
        }
        break;
      }
      case 1975655941: {
        if(tag.equals("layout/popup_redeem_0")) {
          return com.elvalia.cmall.R.layout.popup_redeem;
        }
        break;
      }
    }
    // 0 is the shared "not found" result for unmatched hashes and for hash matches that failed
    // equals.
    return 0;
  }

  /**
   * Indexes sKeys directly, so id 11 gives "shopName", while 14 or -1 fail the bounds check and
   * give null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    /**
     * The position of each name equals its BR constant, from _all at 0 to viewmodel at 13;
     * inserting a name anywhere but the end shifts every later lookup unless BR changes with it.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"branchName"
      ,"distance"
      ,"haveCoverMenu"
      ,"haveInstantValue"
      ,"haveReportIssue"
      ,"instantCondition"
      ,"instantValue"
      ,"people"
      ,"point"
      ,"rate"
      ,"shopName"
      ,"view"
      ,"viewmodel"};
  }
}
