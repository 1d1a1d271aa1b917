/*
 * Fetches the magazine list for a user and location from the remote service and hands it to a
 * caller-supplied listener. start builds the query parameters, appends them to the getMagList.php
 * path and passes an anonymous HttpRequestListener to HttpRequest.request. That listener's
 * onCompletedInBackground parses the XML into Magazine.MagazineList items and sets a completion
 * flag. onCompleted then reports success only when both the request and the parse succeeded. Both
 * callbacks share the Magazine object and the flag, so the code depends on the parse callback
 * running before onCompleted.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.model.LocationPoint;
import com.elvalia.cmall.common.model.Magazine;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetMagazineService {
    /**
     * Interface for GetMagazineService
     */
    public interface GetMagazineServiceListner {
        /**
         * success is true only when the request succeeded and the XML was parsed without
         * exception. The Magazine is passed even on failure, and in that case no list has been set
         * on it.
         */
        void onResponse(boolean success, Magazine magazineList);
    }

    /**
     * Start get Magazine.
     *
     * @param fbId               Facebook Id
     * @param currentLocation    Current Location
     * @param listner            Magazine service listner
     */
    public void start(String fbId, LocationPoint currentLocation, final GetMagazineServiceListner listner) {
        HttpParameters params = new HttpParameters();
        params.addParam("fbid", fbId);
        // currentLocation and its latitude and longitude must be non-null, since toString is
        // called on each.
        params.addParam("lat", currentLocation.getLatitude().toString());
        params.addParam("long", currentLocation.getLongitude().toString());
        params.addParam("lang", GlobalVar.getLanguage());
        params.addParam("country", GlobalVar.getCountry());

        String path = "getMagList.php" + params;
        HttpRequest.request("https://www.service.example/cm_service/", path, new HttpRequestListener() {
            // Created empty up front so onCompleted always has an object to pass, unlike the other
            // services here, whose list field stays null on failure.
            Magazine magazineList = new Magazine();
            boolean isCompleted;

            @Override
            public void onCompletedInBackground(boolean success, String response) {
                if (success) {
                    response = response.trim();
                    Element element = XMLHelper.getRootElement(response);
                    if (element != null) {
                        try {
                            ArrayList<Magazine.MagazineList> magaList = new ArrayList<>();
                            // Only the first magazines element is read. Any exception in this
                            // block, such as one from a missing magazines element, is caught, so
                            // isCompleted stays false.
                            Element magazineElement = (Element) element.getElementsByTagName("magazines").item(0);

                            NodeList magaNodeList = magazineElement.getElementsByTagName("mag");
                            int size = magaNodeList.getLength();
                            for (int index = 0; index < size; index++) {
                                Element subMagaElement = (Element) magaNodeList.item(index);
                                Magazine.MagazineList maga = new Magazine.MagazineList();
                                maga.setId(subMagaElement.getAttribute("id"));
                                maga.setMagtitle(XMLHelper.getTextFromChild(subMagaElement, "magtitle"));
                                maga.setImage1(XMLHelper.getTextFromChild(subMagaElement, "image1"));
                                maga.setMagdetail(XMLHelper.getTextFromChild(subMagaElement, "magdetail"));
                                maga.setMagyoutube(XMLHelper.getTextFromChild(subMagaElement, "magyoutube"));
                                maga.setMagig(XMLHelper.getTextFromChild(subMagaElement, "magig"));
                                maga.setMagfacebook(XMLHelper.getTextFromChild(subMagaElement, "magfacebook"));
                                maga.setMagweb(XMLHelper.getTextFromChild(subMagaElement, "magweb"));
                                maga.setMaglink1(XMLHelper.getTextFromChild(subMagaElement, "maglink1"));
                                maga.setMaglink2(XMLHelper.getTextFromChild(subMagaElement, "maglink2"));
                                magaList.add(maga);
                            }
                            // The list is attached only after every mag element has been read, so
                            // a failure partway through leaves the Magazine without any list.
                            magazineList.setMagaList(magaList);
                            isCompleted = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onCompleted(boolean success, String value) {
                if (listner != null) {
                    listner.onResponse(success && isCompleted, magazineList);
                }
            }
        });
    }
}
