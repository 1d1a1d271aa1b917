/*
 * Requests one page of news items filtered by ids and a type. It parses the XML reply into News
 * objects with event dates, an optional event location and a gallery, and gives the list to a
 * listener. start puts fbid, page, ids, typeof, language, country and fixed os and ver values into
 * the query. The anonymous request listener fills newsList in onCompletedInBackground and flags
 * completion. onCompleted forwards the list only when the request and the parse both succeeded, so
 * on failure the listener is never called.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Gallery;
import com.elvalia.cmall.common.model.GalleryFile;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.model.LocationPoint;
import com.elvalia.cmall.common.model.News;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetNewsListService {
    /**
     * Interface for GetNewsListService
     */
    public interface GetNewsListServiceListner {
        /**
         * Called only on success; callers get no callback at all when the request or parsing
         * fails.
         */
        void onResponse(ArrayList<News> newsList);
    }

    /**
     * Start get news from server.
     *
     * @param fbId     Facebook Id
     * @param id       Ids
     * @param typeOf   Type of the ids
     * @param page     Page number for service
     * @param listner  Service listner
     */
    public void start(String fbId, int page, String id, String typeOf, final GetNewsListServiceListner listner) {
        HttpParameters params = new HttpParameters();
        params.addParam("fbid", fbId);
        params.addParam("page", String.valueOf(page));
        params.addParam("os", "android");
        params.addParam("ids", id);
        params.addParam("typeof", typeOf);
        params.addParam("lang", GlobalVar.getLanguage());
        params.addParam("country", GlobalVar.getCountry());
        params.addParam("ver", "2");

        // The query comes from the string form of params, appended directly to the script name.
        String path = "getNewsList.php" + params;
        HttpRequest.request("https://www.service.example/cm_service/", path, new HttpRequestListener() {
            ArrayList<News> newsList;
            boolean isCompleted;

            @Override
            public void onCompletedInBackground(boolean success, String response) {
                if (success) {
                    response = response.trim();
                    Element element = XMLHelper.getRootElement(response);
                    if (element != null) {
                        newsList = new ArrayList<>();
                        NodeList newsNodeList = element.getElementsByTagName("news");

                        int newsSize = newsNodeList.getLength();
                        for (int newsIndex = 0; newsIndex < newsSize; newsIndex++) {
                            Element newsElement = (Element) newsNodeList.item(newsIndex);
                            News news = new News();
                            news.setId(newsElement.getAttribute("id"));
                            news.setTopic(XMLHelper.getTextFromChild(newsElement, "news_topic"));
                            news.setBody(XMLHelper.getTextFromChild(newsElement, "news_body"));
                            news.setDescription(XMLHelper.getTextFromChild(newsElement, "news_Desc"));
                            // Both event dates use the pattern dd/MM/yyyy, so the day comes before
                            // the month.
                            news.setEventStart(XMLHelper.getDateFromChild(newsElement, "news_eventStart", "dd/MM/yyyy"));
                            news.setEventEnd(XMLHelper.getDateFromChild(newsElement, "news_eventEnd", "dd/MM/yyyy"));
                            // If building a LocationPoint from the lat and long child texts throws
                            // NumberFormatException, the news keeps a null event location instead
                            // of the whole parse failing.
                            try {
                                LocationPoint eventPoint = new LocationPoint(
                                        XMLHelper.getTextFromChild(newsElement, "news_eventLat"),
                                        XMLHelper.getTextFromChild(newsElement, "news_eventLong")
                                );
                                news.setEventLocation(eventPoint);
                            } catch (NumberFormatException e) {
                                news.setEventLocation(null);
                            }

                            // Each news element is expected to contain a gallery child. Its file
                            // elements become GalleryFile entries that carry the element text as
                            // the URL and the type attribute as the type.
                            Element galleryElement = XMLHelper.getChildElement(newsElement, "gallery");
                            Gallery gallery = new Gallery();

                            NodeList fileNodeList = galleryElement.getElementsByTagName("file");
                            int fileSize = fileNodeList.getLength();
                            for (int fileIndex = 0; fileIndex < fileSize; fileIndex++) {
                                Element fileElement = (Element) fileNodeList.item(fileIndex);
                                String fileUrl = fileElement.getTextContent();
                                // Files with empty text are skipped, so a gallery of three file
                                // elements with one empty yields two entries.
                                if (fileUrl.length() > 0) {
                                    GalleryFile galleryFile = new GalleryFile();
                                    galleryFile.setUrl(fileElement.getTextContent());
                                    galleryFile.setType(fileElement.getAttribute("type"));
                                    gallery.addFile(galleryFile);
                                }
                            }

                            news.setGallery(gallery);
                            newsList.add(news);
                        }
                        // Set after the loop, so a reply with a valid root but no news elements
                        // still reports success with an empty list.
                        isCompleted = true;
                    }
                }
            }

            @Override
            public void onCompleted(boolean success, String value) {
                // Parse results are read here, relying on onCompletedInBackground having already
                // run and set isCompleted.
                if (success && isCompleted && listner != null) {
                    listner.onResponse(newsList);
                }
            }
        });
    }
}
