/*
 * Fetches the user's promotions of one type from getList.php and hands them to a listener as
 * Promotion objects. start sends fbid, the numeric type code, a fixed os value, language and
 * country. The anonymous request listener turns each data element into a Promotion with text
 * fields, shop, branch and location ids and names, several dates and an image gallery, then flags
 * completion. onCompleted passes the list on only when the request and the parse both succeeded;
 * otherwise the listener is not called.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Gallery;
import com.elvalia.cmall.common.model.GalleryFile;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.model.Promotion;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetPromotionListService {
    /**
     * Interface for GetPromotionListService
     */
    public interface GetPromotionListServiceListner {
        /**
         * Invoked only on success, so the list is non-null whenever it arrives, though it may be
         * empty.
         */
        void onResponse(ArrayList<Promotion> promotionList);
    }

    /**
     * Start get promotion from server.
     *
     * @param fbId       Facebook Id
     * @param type       Promotion Type
     * @param listner    Service listner
     */
    public void start(String fbId, Promotion.Type type, final GetPromotionListServiceListner listner) {
        HttpParameters params = new HttpParameters();
        params.addParam("fbid", fbId);
        // The enum value is sent as its number from getNum, and the same Type is also stamped on
        // every parsed Promotion below.
        params.addParam("type", String.valueOf(type.getNum()));
        params.addParam("os", "android");
        params.addParam("lang", GlobalVar.getLanguage());
        params.addParam("country", GlobalVar.getCountry());

        String path = "getList.php" + params;
        HttpRequest.request("https://www.service.example/cm_service/", path, new HttpRequestListener() {
            ArrayList<Promotion> promotionList;
            boolean isCompleted;

            @Override
            public void onCompletedInBackground(boolean success, String response) {
                if (success) {
                    response = response.trim();
                    Element element = XMLHelper.getRootElement(response);
                    if (element != null) {
                        promotionList = new ArrayList<>();
                        // Every data element below the root, at any depth, becomes one Promotion,
                        // kept in document order.
                        NodeList dataNodeList = element.getElementsByTagName("data");

                        int dataSize = dataNodeList.getLength();
                        for (int dataIndex = 0; dataIndex < dataSize; dataIndex++) {
                            Element dataElement = (Element) dataNodeList.item(dataIndex);
                            Promotion promotion = new Promotion();
                            promotion.setPromotionType(type);

                            promotion.setId(XMLHelper.getTextFromChild(dataElement, "data_id"));
                            promotion.setName(XMLHelper.getTextFromChild(dataElement, "data_name"));
                            promotion.setDescription(XMLHelper.getTextFromChild(dataElement, "data_desc"));
                            promotion.setCondition(XMLHelper.getTextFromChild(dataElement, "data_condition"));

                            // shop_name, branch_name and location_name each supply two values: the
                            // id attribute as the id and the element text as the name.
                            promotion.setShopId(XMLHelper.getAttributeFromChild(dataElement, "shop_name", "id"));
                            promotion.setShopName(XMLHelper.getTextFromChild(dataElement, "shop_name"));

                            promotion.setBranchId(XMLHelper.getAttributeFromChild(dataElement, "branch_name", "id"));
                            promotion.setBranchName(XMLHelper.getTextFromChild(dataElement, "branch_name"));

                            promotion.setLocationId(XMLHelper.getAttributeFromChild(dataElement, "location_name", "id"));
                            promotion.setLocationName(XMLHelper.getTextFromChild(dataElement, "location_name"));

                            promotion.setDate(XMLHelper.getDateFromChild(dataElement, "data_date"));
                            // data_used is read twice, once parsed as a date and once kept as raw
                            // text. The other date fields use getDateFromChild without an explicit
                            // pattern.
                            promotion.setUsedDate(XMLHelper.getDateFromChild(dataElement, "data_used"));
                            promotion.setStrUsedDate(XMLHelper.getTextFromChild(dataElement, "data_used"));
                            promotion.setExpiredDate(XMLHelper.getDateFromChild(dataElement, "data_expired"));

                            promotion.setImage1(XMLHelper.getTextFromChild(dataElement, "image1"));
                            promotion.setRefUse(XMLHelper.getTextFromChild(dataElement, "ref_use"));
                            // Rating is marked as last only when the rateType text is exactly 1;
                            // any other text, including an empty one, gives false.
                            promotion.setRatingLast(XMLHelper.getTextFromChild(dataElement, "rateType").equals("1") );

                            Gallery gallery = new Gallery();
                            // The child looked up is named galley. When it is absent, the
                            // promotion still gets an empty Gallery rather than null.
                            Element galleryElement = XMLHelper.getChildElement(dataElement, "galley");
                            if (galleryElement != null) {
                                NodeList imageNodeList = galleryElement.getElementsByTagName("image");
                                int imageSize = imageNodeList.getLength();
                                for (int imageIndex = 0; imageIndex < imageSize; imageIndex++) {
                                    Element imageElement = (Element) imageNodeList.item(imageIndex);
                                    GalleryFile galleryFile = new GalleryFile();
                                    galleryFile.setUrl(imageElement.getTextContent());
                                    // Every gallery entry is typed image, unlike the news gallery,
                                    // which copies a type attribute.
                                    galleryFile.setType("image");
                                    gallery.addFile(galleryFile);
                                }
                            }

                            promotion.setGallery(gallery);
                            promotionList.add(promotion);
                        }
                        // Reached only when a root element was found; a null root leaves
                        // promotionList null and isCompleted false.
                        isCompleted = true;
                    }
                }
            }

            @Override
            public void onCompleted(boolean success, String value) {
                if (success && isCompleted && listner != null) {
                    listner.onResponse(promotionList);
                }
            }
        });
    }
}
