/*
 * Fetches the category list for the current language and country with a GET to getCategory.php and
 * turns each category element into a Category. The list goes to GetGroupListServiceListner on the
 * handler thread.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Category;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.Instant9Service;
import com.elvalia.cmall.common.service.XMLHelper;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetGroupListService {

    public void start(GetGroupListServiceListner listener) {
        HttpParameters p = new HttpParameters();
        p.addParam("lang", GlobalVar.getLanguage());
        p.addParam("country", GlobalVar.getCountry());

        // The two parameters travel only as p's string form appended to the script name.
        HttpRequest.request(Instant9Service.BASE_URL, "getCategory.php"
                + p, new HttpRequestListener() {
            boolean isCompleted;
            ArrayList<Category> categoryList;

            public void onCompletedInBackground(boolean success,
                                                String result) {
                if (success) {
                    String xml = result.trim();
                    Element root = XMLHelper.getRootElement(xml);
                    if (root != null) {
                        categoryList = new ArrayList<Category>();
                        NodeList nodeList = root.getElementsByTagName("category");
                        for (int j = 0, size = nodeList.getLength(); j < size; j++) {
                            Element categoryElem = (Element) nodeList.item(j);
                            Category category = new Category();
                            // The id comes from the attribute, and a missing id becomes an empty
                            // string. The name is the element's full text content, which includes
                            // the text of any nested elements.
                            category.setId(categoryElem.getAttribute("id"));
                            category.setName(categoryElem.getTextContent());
                            categoryList.add(category);
                        }

                        // Set whenever the reply parses, even if it holds no category elements; in
                        // that case the listener gets an empty list.
                        isCompleted = true;
                    }
                }
            }

            public void onCompleted(boolean success, String response) {
                // On failure nothing is called, so callers get no signal for a timeout or an
                // unparseable reply.
                if (success && isCompleted && listener != null) {
                    listener.onResponse(categoryList);
                }
            }
        });

    }

    public interface GetGroupListServiceListner {
        public void onResponse(ArrayList<Category> categoryList);
    }
}
