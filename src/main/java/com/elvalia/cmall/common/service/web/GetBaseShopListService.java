/*
 * Requests shops near a location, filtered by location, group, category, mobile operator and a
 * search key, and parses the XML reply into Shop objects with ratings, an instant offer, an image
 * gallery and mobile promotions. start encodes everything into the service path and issues a GET
 * through HttpRequest. The anonymous listener parses into its own fields on the worker thread, and
 * onCompleted later hands the list, or a failure, to GetShopListServiceListner on the handler
 * thread.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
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
import com.elvalia.cmall.common.service.Instant9Service;
import com.elvalia.cmall.common.service.XMLHelper;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetBaseShopListService {

    /**
     * Operator filter sent as the service parameter; ALL stands for no filter and is never sent.
     */
    public enum MobileType {
        ALL("all"), AIS("1"), DTAC("2"), TRUEMOVE("3");

        private String val;

        MobileType(String val) {
            this.val = val;
        }

        public String getVal() {
            return val;
        }
    }

    /**
     * Script name that the encoded parameters are appended to.
     */
    private String name = "getShopListPlace.php";

    /**
     * location, distance and pageNo must be non-null, because their values are read directly, and
     * toString on a null Double or Integer throws before any request is made.
     */
    public void start(String fbid, String locationid, String shopID, boolean show, boolean offer, LocationPoint location, Double distance, String group, String category, Integer pageNo,
                      MobileType mobileType, String filter, GetShopListServiceListner listener) {

        HttpParameters p = new HttpParameters();
        p.addParam("fbid", fbid);
        p.addParam("locationid", locationid);
        p.addParam("shopID", shopID);
        // The booleans become flags: show gives "1" or "0", and offer selects type "mobile" or
        // "none".
        p.addParam("show", show ? "1" : "0");
        p.addParam("type", offer  ? "mobile" : "none");
        p.addParam("lat", location.getLatitude());
        p.addParam("long", location.getLongitude());
        p.addParam("distance", distance.toString());
        p.addParam("group", group);
        p.addParam("cat", category);
        p.addParam("page", pageNo.toString());
        p.addParam("lang", GlobalVar.getLanguage());
        p.addParam("country", GlobalVar.getCountry());
        // A null or ALL mobileType leaves out service entirely, and a null or empty filter leaves
        // out key, so the server gets no constraint for either.
        if (mobileType != null && mobileType != MobileType.ALL) {
            p.addParam("service", mobileType.getVal());
        }
        if (filter != null && filter.length() > 0) {
            p.addParam("key", filter);
        }
        p.addParam("os", "android");

        // No values map is passed, so this is a GET with every parameter in the path.
        HttpRequest.request(Instant9Service.BASE_URL, name + p, new HttpRequestListener() {
            // Written by onCompletedInBackground on the worker thread and read later by
            // onCompleted. isCompleted turns true only after every shop element has been parsed.
            boolean isCompleted;
            ArrayList<Shop> shopList;

            public void onCompletedInBackground(boolean success, String result) {
                if (success) {
                    String xml = result.trim();
                    Element root = XMLHelper.getRootElement(xml);
                    if (root != null) {
                        shopList = new ArrayList<Shop>();
                        // Matches shop elements at any depth, and each per-shop child lookup below
                        // also finds the first match anywhere inside that shop.
                        NodeList nodeList = root.getElementsByTagName("shop");
                        for (int i = 0, size = nodeList.getLength(); i < size; i++) {
                            Element shopElem = (Element) nodeList.item(i);
                            Shop shop = new Shop();
                            // A shop without an id attribute gets the fixed id "MG".
                            if (shopElem.getAttribute("id").equals("")) {
                                shop.setId("MG");
                            } else {
                                shop.setId(shopElem.getAttribute("id"));
                            }
                            shop.setName(XMLHelper.getTextFromChild(shopElem, "shop_name"));

                            shop.setMenuText(XMLHelper.getTextFromChild(shopElem, "shop_menushop_text").trim());

                            shop.setBranchId(XMLHelper.getAttributeFromChild(shopElem, "branch_name", "id"));
                            shop.setBranchName(XMLHelper.getTextFromChild(shopElem, "branch_name"));
                            shop.setLocationId(XMLHelper.getAttributeFromChild(shopElem, "location_name", "id"));
                            shop.setLocationName(XMLHelper.getTextFromChild(shopElem, "location_name"));
                            shop.setImage1(XMLHelper.getTextFromChild(shopElem, "image1"));
                            shop.setImage2(XMLHelper.getTextFromChild(shopElem, "image2"));
                            shop.setNearby(XMLHelper.getTextFromChild(shopElem, "nearby"));
                            // advert is stored twice: as a flag that is true only for exactly "1",
                            // and as an integer that falls back to 0 when the text is missing or
                            // not a number, such as "" or "yes".
                            shop.setAdvert(XMLHelper.getTextFromChild(shopElem, "advert").trim().equals("1"));

                            try {
                                int adValue = Integer.parseInt(XMLHelper.getTextFromChild(shopElem, "advert").trim());
                                shop.setAdvertValue(adValue);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                shop.setAdvertValue(0);
                            }

                            // distance and compass are left unset when the text is not a valid
                            // double, including when the element is missing and the text is empty.
                            try {
                                shop.setDistance(Double.valueOf(XMLHelper.getTextFromChild(shopElem, "distance")));
                            } catch (NumberFormatException ex) {
                            }
                            try {
                                shop.setCompass(Double.valueOf(XMLHelper.getTextFromChild(shopElem, "compass")));
                            } catch (NumberFormatException ex) {
                            }
                            // Unlike distance and compass, this parse has no catch, so a missing
                            // or non-numeric number_rate1 throws out of onCompletedInBackground,
                            // and neither onResponse nor onFailure is then called.
                            int numberRate = Integer.valueOf(XMLHelper.getTextFromChild(shopElem, "number_rate1"));
                            shop.setNumberRate1(numberRate);
                            Element rateNewElem = XMLHelper.getChildElement(shopElem, "rate_new");
                            // Reads up to five rating criteria, rate1 to rate5, under rate_new;
                            // each one gets its position j and the shared number_rate1 count.
                            ArrayList<Rate> rateList = new ArrayList<Rate>();
                            for (int j = 1; j <= 5; j++) {
                                String rateName = "rate" + j;
                                try {
                                    // This local name shadows the script-name field inside the
                                    // loop. A criterion is skipped when its name attribute is
                                    // empty, its value is not an integer or rate_new is missing,
                                    // so positions can have gaps: with rate1 named and valued 4
                                    // and rate2 unnamed, the list holds one Rate at position 1.
                                    String name = XMLHelper.getAttributeFromChild(rateNewElem, rateName, "name").trim();
                                    if (!name.equals("")) {
                                        Rate rate = new Rate();
                                        rate.setPosition(j);
                                        rate.setNumber(numberRate);
                                        rate.setName(name);
                                        rate.setValue(Integer.valueOf(XMLHelper.getTextFromChild(rateNewElem, rateName)));
                                        rateList.add(rate);
                                    }
                                } catch (Exception ex) {

                                }
                            }
                            shop.setRateList(rateList);

                            // ratingLast is true only when rate_type is exactly "1".
                            shop.setRatingLast(XMLHelper.getTextFromChild(shopElem, "rate_type").equals("1"));

                            shop.setRefUse(XMLHelper.getTextFromChild(shopElem, "ref_use"));

                            Element instantElem = XMLHelper.getChildElement(shopElem, "instant");
                            if (instantElem != null) {
                                Instant instant = new Instant();
                                instant.setId(instantElem.getAttribute("id"));
                                // An instant with an empty id is ignored. Otherwise it is attached
                                // only if the whole block succeeds, including parsing instant_type
                                // as an integer, because any exception here skips setInstant.
                                if (!instant.getId().equals("")) {
                                    try {
                                        instant.setName(XMLHelper.getTextFromChild(instantElem, "instant_name"));
                                        instant.setType(Instant.getType(Integer.valueOf(XMLHelper.getTextFromChild(instantElem, "instant_type"))));
                                        instant.setValue(XMLHelper.getTextFromChild(instantElem, "instant_value"));
                                        shop.setInstant(instant);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }

                            // Each shop always gets a Gallery, which is empty when the galley
                            // element or non-empty image paths are absent; every file is typed
                            // "image".
                            Element galleryElem = XMLHelper.getChildElement(shopElem, "galley");
                            Gallery gallery = new Gallery();
                            if (galleryElem != null) {
                                NodeList fileNodeList = galleryElem.getElementsByTagName("image");
                                for (int j = 0, fileSize = fileNodeList.getLength(); j < fileSize; j++) {
                                    Element fileElem = (Element) fileNodeList.item(j);
                                    String path = fileElem.getTextContent();
                                    if (path.length() > 0) {
                                        GalleryFile file = new GalleryFile();
                                        file.setUrl(path);
                                        file.setType("image");
                                        gallery.addFile(file);
                                    }
                                }
                            }
                            shop.setGallery(gallery);

                            // Mobile
                            Element mobileListElem = XMLHelper.getChildElement(shopElem, "mobileList");
                            // Each shop also always gets a mobile list, which is empty when
                            // mobileList is absent; missing sub-fields become empty strings.
                            ArrayList<Mobile> mobileList = new ArrayList<Mobile>();
                            if (mobileListElem != null) {
                                NodeList mobileNodeList = mobileListElem.getElementsByTagName("mobile");
                                for (int j = 0, mobileSize = mobileNodeList.getLength(); j < mobileSize; j++) {
                                    Element mobileElem = (Element) mobileNodeList.item(j);
                                    Mobile mobile = new Mobile();
                                    mobile.setIspName(XMLHelper.getTextFromChild(mobileElem, "isp_name"));
                                    mobile.setIspType(XMLHelper.getTextFromChild(mobileElem, "isp_type"));
                                    mobile.setIspPromotion(XMLHelper.getTextFromChild(mobileElem, "isp_promotion"));
                                    mobile.setIspCallNumber(XMLHelper.getTextFromChild(mobileElem, "isp_call_number"));
                                    mobile.setIspCondition(XMLHelper.getTextFromChild(mobileElem, "isp_condition"));
                                    mobileList.add(mobile);
                                }
                            }
                            shop.setMobileList(mobileList);

                            shopList.add(shop);
                        }

                        isCompleted = true;
                    }
                }
            }

            public void onCompleted(boolean success, String response) {
                // If the request failed, timed out or the reply did not parse, onFailure is called
                // instead of onResponse.
                if (success && isCompleted && listener != null) {
                    listener.onResponse(shopList);
                } else if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }

    public interface GetShopListServiceListner {
        public void onResponse(ArrayList<Shop> shopList);

        public void onFailure();
    }
}
