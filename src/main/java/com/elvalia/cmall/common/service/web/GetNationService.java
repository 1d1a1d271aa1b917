/*
 * Downloads the nation list from getNation.php and delivers it to a listener as Nation objects.
 * The anonymous request listener turns each nation element into a Nation, using its id attribute
 * as the id and its text as the name. It stores them in a field that onCompleted later passes on
 * together with a success flag.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.model.Nation;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetNationService {

    /**
     * Interface for GetNationServiceListner
     */
    public interface GetNationServiceListner {
        /**
         * success combines the request result with whether parsing finished. nationList is null
         * when the request failed or the reply had no parsable root.
         */
        void onResponse(boolean success, ArrayList<Nation> nationList);
    }

    /**
     * Start get nation from server.
     *
     * @param listner Service listner
     */
    public void start(final GetNationServiceListner listner) {
        String path = "getNation.php";
        HttpRequest.request("https://www.service.example/cm_service/", path, new HttpRequestListener() {
            ArrayList<Nation> nationList;
            boolean isCompleted;

            @Override
            public void onCompletedInBackground(boolean success, String response) {
                if (success) {
                    response = response.trim();
                    Element element = XMLHelper.getRootElement(response);
                    if (element != null) {
                        nationList = new ArrayList<>();
                        // getElementsByTagName searches all descendants, so nation elements at any
                        // depth under the root are collected, in document order.
                        NodeList nodeList = element.getElementsByTagName("nation");

                        int size = nodeList.getLength();
                        for (int index = 0; index < size; index++) {
                            Element nationElement = (Element) nodeList.item(index);
                            Nation nation = new Nation();
                            nation.setId(nationElement.getAttribute("id"));
                            nation.setName(nationElement.getTextContent());
                            nationList.add(nation);
                        }
                        // Set even when no nation elements exist, so an empty list still counts as
                        // success.
                        isCompleted = true;
                    }
                }
            }

            @Override
            public void onCompleted(boolean success, String value) {
                if (listner != null) {
                    listner.onResponse(success && isCompleted, nationList);
                }
            }
        });
    }
}
