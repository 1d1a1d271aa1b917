/*
 * Fetches one page of user reviews for a shop branch and parses each ureview element into a
 * UserReview. The listener's fields carry the list from the background callback to onCompleted.
 * onCompleted reports the list only when the request succeeded and the reply had a root element;
 * otherwise the caller hears nothing.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.model.UserReview;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;
import com.elvalia.cmall.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetUserReviewService {

  /**
   * page is sent as pageid, and account supplies both the fbid and the cusid values.
   */
  public void start(Account account, String shopId, String branchId, int page,
                    GetUserReviewServiceListener listener) {
    HttpParameters params = new HttpParameters();
    params.addParam("fbid", account.getFbId());
    params.addParam("cusid", account.getIn9Id());
    params.addParam("shopid", shopId);
    params.addParam("branchid", branchId);
    params.addParam("pageid", page);
    params.addParam("os", "android");
    params.addParam("lang", GlobalVar.getLanguage());
    params.addParam("country", GlobalVar.getCountry());
    HttpRequest.request("https://www.shop-service.example/cm_service/", "getUReview.php" + params,
        new HttpRequestListener() {
          boolean isCompleted;
          List<UserReview> userReviews;

          @Override
          public void onCompletedInBackground(boolean success, String result) {
            if (success) {
              String s = result.trim();
              // The trimmed raw reply is logged before it is parsed.
              Logger.logInfo(s);
              Element root = XMLHelper.getRootElement(s);

              if (root == null) {
                return;
              }

              // The list is created only after a root is found. A reply with no ureview elements
              // therefore still reports an empty list rather than null.
              userReviews = new ArrayList<>();
              NodeList reviewNodeList = root.getElementsByTagName("ureview");

              int size = reviewNodeList.getLength();
              for (int i = 0; i < size; i++)
              {
                Element element = (Element)reviewNodeList.item(i);

                String id = element.getAttribute("id");
                // Reviews without an id are dropped. DOM getAttribute returns an empty string for
                // a missing attribute, so the isEmpty test is the one that applies in that case.
                if (id == null || id.isEmpty()) {
                  continue;
                }

                UserReview userReview = new UserReview();
                userReview.setId(id);
                userReview.setDateTime(XMLHelper.getTextFromChild(element, "datetime"));
                userReview.setCusId(XMLHelper.getTextFromChild(element, "cusid"));
                userReview.setName(XMLHelper.getTextFromChild(element, "name"));
                userReview.setTitle(XMLHelper.getTextFromChild(element, "utitle"));
                userReview.setDetail(XMLHelper.getTextFromChild(element, "detail"));
                userReview.setImage1(XMLHelper.getTextFromChild(element, "image1"));
                userReview.setImage2(XMLHelper.getTextFromChild(element, "image2"));
                userReview.setImage3(XMLHelper.getTextFromChild(element, "image3"));

                userReviews.add(userReview);
              }

              isCompleted = true;
            }
          }

          @Override
          public void onCompleted(boolean success, String result) {
            if (success && isCompleted) {
              if (listener != null) listener.onResponse(userReviews);
            }
          }
        });
  }

  public interface GetUserReviewServiceListener {
    void onResponse(List<UserReview> userReviews);
  }
}
