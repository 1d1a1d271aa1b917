/*
 * Requests the detail of one shop branch for a user and location, parses the XML reply into a Shop
 * on the request's background callback, and hands it to a listener from the completion callback.
 * The anonymous HttpRequestListener keeps the parsed Shop and an isCompleted flag between its two
 * callbacks. onCompletedInBackground fills them, and onCompleted reports only when the transport
 * succeeded and the parse reached its last step. A reply with no root element, or a parse step
 * that throws, leaves isCompleted false, so onCompleted does not call the listener. Nested lists
 * are built from the reply's child elements: bloggers, rates, gallery files, mobile offers,
 * credit-card offers and agency campaigns.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Agency;
import com.elvalia.cmall.common.model.Blogger;
import com.elvalia.cmall.common.model.CreditCard;
import com.elvalia.cmall.common.model.Gallery;
import com.elvalia.cmall.common.model.GalleryFile;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.model.Instant;
import com.elvalia.cmall.common.model.LocationPoint;
import com.elvalia.cmall.common.model.Mobile;
import com.elvalia.cmall.common.model.Rate;
import com.elvalia.cmall.common.model.Shop;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetShopDetailService {

  /**
   * Builds the query from the arguments plus the app-wide language and country, then issues the
   * request. location must be non-null because its latitude and longitude are read directly. The
   * type=mobile parameter is added only when isTrueYou is set; otherwise the parameter is left out
   * entirely.
   */
  public void start(String fbId, String branchId, LocationPoint location, boolean isTrueYou,
                    GetShopDetailServiceListener listener) {
    HttpParameters params = new HttpParameters();
    params.addParam("fbid", fbId);
    params.addParam("branchid", branchId);
    params.addParam("lat", location.getLatitude().toString());
    params.addParam("long", location.getLongitude().toString());
    params.addParam("lang", GlobalVar.getLanguage());
    params.addParam("country", GlobalVar.getCountry());
    if(isTrueYou) {
      params.addParam("type", "mobile");
    }

    params.addParam("os", "android");
    // The parameters object is concatenated onto the script name, so its string form supplies the
    // query part of the request path.
    HttpRequest.request("https://www.shop-service.example/cm_service/", "getShopDetail.php" + params,
        new HttpRequestListener() {
          // Set only after every parse step has run, so onCompleted never reports a Shop that was
          // only partly filled.
          boolean isCompleted;
          // Written on the background callback and read in onCompleted. It stays null when the
          // reply has no root.
          Shop shop;

          @Override
          public void onCompletedInBackground(boolean success, String result) {
            if (success) {
              // The reply is trimmed before parsing. A null root ends the parse with isCompleted
              // still false.
              Element root = XMLHelper.getRootElement(result.trim());
              if (root == null) {
                return;
              }

              Element shopElement = XMLHelper.getChildElement(root, "shop");

              shop = new Shop();
              shop.setId(shopElement.getAttribute("id"));
              shop.setName(XMLHelper.getTextFromChild(shopElement, "shop_name"));
              // The menu text is stored twice: trimmed here, and untrimmed through setShopMenuText
              // further down.
              shop.setMenuText(
                  XMLHelper.getTextFromChild(shopElement, "shop_menushop_text").trim());
              shop.setDescription(
                  XMLHelper.getTextFromChild(shopElement, "shop_descipt").trim());
              shop.setBranchId(XMLHelper.getTextFromChild(shopElement, "branch_id"));
              shop.setBranchName(XMLHelper.getTextFromChild(shopElement, "branch_name"));
              shop.setLocationId(XMLHelper.getTextFromChild(shopElement, "location_id"));
              shop.setImage1(XMLHelper.getTextFromChild(shopElement, "image1"));
              shop.setImage2(XMLHelper.getTextFromChild(shopElement, "image2"));
              shop.setLocation(new LocationPoint(
                  XMLHelper.getTextFromChild(shopElement, "lat"),
                  XMLHelper.getTextFromChild(shopElement, "long")));
              // Distance and compass are parsed with Double.valueOf outside any try. A non-numeric
              // value therefore throws, and the parse stops before isCompleted is set.
              shop.setDistance(
                  Double.valueOf(XMLHelper.getTextFromChild(shopElement, "distance")));
              shop.setCompass(
                  Double.valueOf(XMLHelper.getTextFromChild(shopElement, "compass")));
              // Only the exact text "1" marks the shop as rating-last. Any other value, such as
              // "0", leaves the flag false.
              shop.setRatingLast(XMLHelper.getTextFromChild(shopElement, "rate_type").equals("1"));
              Element deliveryElement = XMLHelper.getChildElement(shopElement, "delivery");
              shop.setDeliveryText(XMLHelper.getTextFromChild(deliveryElement, "textdisplay"));
              shop.setDeliveryImage(XMLHelper.getTextFromChild(deliveryElement, "image"));
              Element marketElement = XMLHelper.getChildElement(shopElement, "market");
              shop.setMarketText(XMLHelper.getTextFromChild(marketElement, "textdisplay"));
              shop.setMarketImage(XMLHelper.getTextFromChild(marketElement, "image"));

              shop.setShopMenuCover(
                  XMLHelper.getTextFromChild(shopElement, "shop_menushop_cover"));
              shop.setShopMenuPdf(
                  XMLHelper.getTextFromChild(shopElement, "shop_menushop_pdf"));
              shop.setShopMenuText(
                  XMLHelper.getTextFromChild(shopElement, "shop_menushop_text"));
              // A bad number_rate1 value is caught and logged, unlike distance. In that case
              // setNumberRate1 is never called.
              try {
              int numberRate = Integer.valueOf(XMLHelper.getTextFromChild(shopElement, "number_rate1"));
                  shop.setNumberRate1(numberRate);
              } catch (Exception e) {
                e.printStackTrace();
              }
              Element bloggerElement = XMLHelper.getChildElement(shopElement, "bloggers");
              // The blogger list is set only when at least one blogger element exists; otherwise
              // setBloggerList is never called.
              if (bloggerElement != null) {
                NodeList bloggerNode = bloggerElement.getElementsByTagName("blogger");
                if (bloggerNode != null) {
                  if (bloggerNode.getLength() > 0) {
                    ArrayList<Blogger> bloggersList = new ArrayList<>();
                    for (int i = 0; i < bloggerNode.getLength(); i++) {
                      Blogger blogger = new Blogger();
                      Element bloggerSubElement = (Element) bloggerNode.item(i);

                      blogger.setId(bloggerSubElement.getAttribute("id"));
                      blogger.setName(XMLHelper.getTextFromChild(bloggerSubElement, "name"));
                      blogger.setImageUrl(XMLHelper.getTextFromChild(bloggerSubElement, "image"));
                      blogger.setHighlight(
                          XMLHelper.getTextFromChild(bloggerSubElement, "highlight"));
                      blogger.setLink(XMLHelper.getTextFromChild(bloggerSubElement, "link"));

                      // A like or dislike count that is not an integer falls back to 0, so one bad
                      // count does not drop the blogger.
                      try {
                        blogger.setLikeNumber(Integer.valueOf(
                            XMLHelper.getTextFromChild(bloggerSubElement, "like")));
                      } catch (NumberFormatException e) {
                        e.printStackTrace();
                        blogger.setLikeNumber(0);
                      }
                      try {
                        blogger.setDislikeNumber(Integer.valueOf(
                            XMLHelper.getTextFromChild(bloggerSubElement, "dislike")));
                      } catch (NumberFormatException e) {
                        e.printStackTrace();
                        blogger.setDislikeNumber(0);
                      }

                      bloggersList.add(blogger);
                    }
                    shop.setBloggerList(bloggersList);
                  }
                }
              }

              Element rateNewElement = XMLHelper.getChildElement(shopElement, "rate_new");

              // Get rate list
              ArrayList<Rate> rateList = new ArrayList<>();
              // Scans the fixed slots rate1 to rate5 under rate_new. A slot becomes a Rate only
              // when its name attribute is non-blank, and the Rate keeps the slot number as its
              // position. For example, if rate2 has an empty name, the list holds positions 1, 3,
              // 4 and 5. A slot whose value is not an integer, or that fails in any other way, is
              // skipped silently and does not affect the other slots.
              for (int j = 1; j <= 5; j++) {
                String rateString = "rate" + j;
                try {
                  String name = XMLHelper.getAttributeFromChild(rateNewElement, rateString, "name").trim();
                  if (name.equals("")) {
                    // exist but empty string
                  } else {
                    Rate rate = new Rate();
                    rate.setPosition(j);
                    rate.setName(name);
                    rate.setValue(Integer.valueOf(XMLHelper.getTextFromChild(rateNewElement, rateString)));
                    rateList.add(rate);
                  }
                } catch (Exception e) {
                }
              }
              shop.setRateList(rateList);

              shop.setRefUse(XMLHelper.getTextFromChild(shopElement, "ref_use"));
              shop.setConfirmCode(XMLHelper.getTextFromChild(shopElement, "confirm_code"));
              shop.setNearby(XMLHelper.getTextFromChild(shopElement, "nearby"));
              // The flag is first set from an exact "1". The check below then turns it on for any
              // text other than "0", so "2", for example, also yields true.
              shop.setLuckyDraw(XMLHelper.getTextFromChild(shopElement, "luckydraw").equals("1"));

              Element luckyDrawElement = XMLHelper.getChildElement(shopElement, "luckydraw");
              if (!luckyDrawElement.getTextContent().equals("0")) {
                shop.setLuckyDraw(true);
              }

              Element instantElement = XMLHelper.getChildElement(shopElement, "instant");
              if (instantElement != null) {
                Instant instant = new Instant();
                instant.setId(instantElement.getAttribute("id"));
                // An instant with an empty id attribute is treated as absent and is not attached
                // to the shop.
                if (!instant.getId().equals("")) {
                  instant.setName(XMLHelper.getTextFromChild(instantElement, "instant_name"));
                  instant.setCondition(
                      XMLHelper.getTextFromChild(instantElement, "instant_condition"));
                  instant.setValue(XMLHelper.getTextFromChild(instantElement, "instant_value"));
                  // An instant_type that is missing or not an integer falls back to type code 2.
                  try {
                    instant.setType(Instant.getType(Integer.valueOf(
                        XMLHelper.getTextFromChild(instantElement, "instant_type"))));
                  } catch (Exception e) {
                    instant.setType(Instant.getType(2));
                  }

                  shop.setInstant(instant);
                }
              }

              Element galleryElement = XMLHelper.getChildElement(shopElement, "gallery");
              if (galleryElement != null) {
                Gallery gallery = new Gallery();

                NodeList fileNodeList = galleryElement.getElementsByTagName("file");
                int fileSize = fileNodeList.getLength();
                for (int j = 0; j < fileSize; j++) {
                  Element fileElement = (Element) fileNodeList.item(j);
                  String fileUrl = fileElement.getTextContent();
                  // Files whose URL text is blank after trimming are skipped. The stored URL is
                  // the untrimmed text.
                  if (fileUrl.trim().length() > 0) {
                    GalleryFile file = new GalleryFile();
                    file.setUrl(fileUrl);
                    file.setType(fileElement.getAttribute("type"));
                    gallery.addFile(file);
                  }
                }

                shop.setGallery(gallery);
              }
              // mobileList and creditCardList are read without the null check that bloggers and
              // gallery get. The parse therefore relies on the reply carrying both elements; if
              // either is missing the parse throws and the listener is not called.
              Element mobileListElement = XMLHelper.getChildElement(shopElement, "mobileList");
              ArrayList<Mobile> mobileList = new ArrayList<>();
              NodeList mobileNodeList = mobileListElement.getElementsByTagName("mobile");
              int mobileSize = mobileNodeList.getLength();
              for (int j = 0; j < mobileSize; j++) {
                  Element mobileElement = (Element) mobileNodeList.item(j);
                  Mobile mobile = new Mobile();
                  mobile.setIspName(XMLHelper.getTextFromChild(mobileElement , "isp_name"));
                  mobile.setIspType(XMLHelper.getTextFromChild(mobileElement , "isp_type"));
                  mobile.setIspPromotion(XMLHelper.getTextFromChild(mobileElement , "isp_promotion"));
                  mobile.setIspCallNumber(XMLHelper.getTextFromChild(mobileElement , "isp_call_number"));
                  mobile.setIspCondition(XMLHelper.getTextFromChild(mobileElement , "isp_condition"));
                  mobileList.add(mobile);
              }
              shop.setMobileList(mobileList);
              Element creditCardListElement = XMLHelper.getChildElement(shopElement, "creditCardList");
              ArrayList<CreditCard> creditCardList = new ArrayList<>();
              NodeList creditCardNodeList = creditCardListElement.getElementsByTagName("creditCard");
              int creditCardSize = creditCardNodeList.getLength();
              for (int j = 0; j < creditCardSize; j++) {
                  Element creditCardElement = (Element) creditCardNodeList.item(j);
                  CreditCard creditCard = new CreditCard();
                  creditCard.setBankName(XMLHelper.getTextFromChild(creditCardElement , "bankName"));
                  creditCard.setBankPromotion(XMLHelper.getTextFromChild(creditCardElement , "bank_promotion"));
                  creditCardList.add(creditCard);
              }
              shop.setCreditCardList(creditCardList);
              // A missing or non-numeric numquestion is ignored, and setNumquestion is never
              // called.
              try {
                  shop.setNumquestion(Integer.parseInt(XMLHelper.getTextFromChild(shopElement , "numquestion")));
              } catch (Exception ignored) {
              }
              // agency_redemp is looked up under the root, not under the shop element.
              Element agencyRedempElement = XMLHelper.getChildElement(root , "agency_redemp");
              ArrayList<Agency.Campaign> campaigns = new ArrayList<>();
              // Stays null when there are no campaigns, so the shop's agency is null in that case.
              // Otherwise a single Agency receives the shared campaigns list.
              Agency rootAgency = null;
              NodeList campaignNodeList = agencyRedempElement.getElementsByTagName("campaign");
              int campaignSize = campaignNodeList.getLength();
              if(campaignSize > 0) {
                  rootAgency = new Agency();
              }
              for (int j = 0; j < campaignSize; j++) {
                  Element campaignElement = (Element) campaignNodeList.item(j);
                  Agency.Campaign campaign = new Agency.Campaign();

                  campaign.setCampaignId(campaignElement.getAttribute("id"));
                  campaign.setDisplay(XMLHelper.getTextFromChild(campaignElement , "display"));
                  campaign.setType(XMLHelper.getTextFromChild(campaignElement , "type"));
                  campaign.setPartnerId(XMLHelper.getTextFromChild(campaignElement , "partnerid"));

                  campaign.setName(XMLHelper.getTextFromChild(campaignElement , "name"));
                  campaign.setDetail(XMLHelper.getTextFromChild(campaignElement , "detail"));

                  campaign.setYoutube1(XMLHelper.getTextFromChild(campaignElement , "youtube1"));
                  campaign.setWeb(XMLHelper.getTextFromChild(campaignElement , "web"));
                  campaign.setEmail(XMLHelper.getTextFromChild(campaignElement , "email"));
                  campaign.setTel(XMLHelper.getTextFromChild(campaignElement , "tel"));
                  campaign.setLabelLink(XMLHelper.getTextFromChild(campaignElement , "labellink"));
                  campaign.setLink(XMLHelper.getTextFromChild(campaignElement , "link"));
                  campaign.setPdf(XMLHelper.getTextFromChild(campaignElement , "pdf"));

                    Element campaignGalleryElement = XMLHelper.getChildElement(campaignElement, "gallery");
                    if (campaignGalleryElement != null) {
                        Gallery gallery = new Gallery();
                        NodeList fileNodeList = campaignGalleryElement.getElementsByTagName("file");
                        int fileSize = fileNodeList.getLength();
                        for (int y = 0; y < fileSize; y++) {
                            Element fileElement = (Element) fileNodeList.item(y);
                            String fileUrl = fileElement.getTextContent();
                            if (fileUrl.trim().length() > 0) {
                                GalleryFile file = new GalleryFile();
                                file.setUrl(fileUrl);
                                file.setType(fileElement.getAttribute("type"));
                                gallery.addFile(file);
                            }
                        }

                        campaign.setGallery(gallery);
                    }
                   campaigns.add(campaign);
                   // The same list instance is set on each iteration, so after the loop the agency
                   // holds all campaigns in document order.
                   rootAgency.setCampaigns(campaigns);
              }
              shop.setAgency(rootAgency);
              isCompleted = true;
            }
          }

          @Override
          public void onCompleted(boolean success, String result) {
            // Both the transport result and the parse flag must be true. If either is false the
            // listener gets no call at all, not even with null.
            if (success && isCompleted) {
              if (listener != null) listener.onResponse(shop);
            }
          }
        });
  }

  public interface GetShopDetailServiceListener {
    void onResponse(Shop shop);
  }
}
