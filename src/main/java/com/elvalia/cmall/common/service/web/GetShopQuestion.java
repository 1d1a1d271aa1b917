/*
 * Requests the question set for a shop branch and parses the XML reply into a ShopQuestion. The
 * ShopQuestion holds the shop's id, branch and question count, plus a list of questions that each
 * carry their choices. The anonymous listener keeps shopQuestion and isCompleted across its two
 * callbacks. The background callback fills them, and onCompleted forwards both to the caller's
 * listener, so the caller must check isCompleted itself.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.Account;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.model.LocationPoint;
import com.elvalia.cmall.common.model.ShopQuestion;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GetShopQuestion {

    /**
     * account and location must be non-null because their fields are read directly.
     */
    public void start(Account account, String shopid,String branchid, LocationPoint location, GetShopQuestionServiceListner listener){
        HttpParameters params = new HttpParameters();
        params.addParam("fbid", account.getFbId());
        params.addParam("shopid", shopid);
        params.addParam("branchid", branchid);
        params.addParam("lat", location.getLatitude());
        params.addParam("long", location.getLongitude());
        params.addParam("lang", GlobalVar.getLanguage());
        params.addParam("country", GlobalVar.getCountry());
        params.addParam("os", "android");
        HttpRequest.request("https://www.shop-service.example/cm_service/", "getShopQuestion.php" + params, new HttpRequestListener() {
            boolean isCompleted;
            // Starts as an empty object so that onCompleted reports a non-null value, unless the
            // reply has no root element.
            ShopQuestion shopQuestion = new ShopQuestion();

            @Override
            public void onCompletedInBackground(boolean success, String result) {
                if(success){
                    Element root = XMLHelper.getRootElement(result.trim());
                    if(root == null){
                        shopQuestion = null;
                        return;
                    }
                    // Shop, Questions and Choices are created through a throwaway outer
                    // ShopQuestion instance, which the qualified new syntax needs for inner,
                    // non-static classes.
                    ShopQuestion.Shop shop = new ShopQuestion().new Shop();
                    // Only the first shop element in the whole document is used. A reply without
                    // one reports a failure with the empty ShopQuestion.
                    Element shopElement = (Element) root.getElementsByTagName("shop").item(0);
                    if(shopElement == null){
                        return;
                    }

                    shop.setId(shopElement.getAttribute("id"));       //ดึง attribute ออกมาจาก shop
                    shop.setBranchid(XMLHelper.getTextFromChild(shopElement, "branchid"));
                    shop.setNumquestion(XMLHelper.getTextFromChild(shopElement, "numquestion"));
                    ShopQuestion.Questions questions = new ShopQuestion().new Questions();   //สร้าง object Questions
                    // The questions element is searched across the whole document, and only the
                    // first one is used. When there is none, the shop is stored with a null
                    // question list and isCompleted is still set.
                    NodeList questionsNodeList = root.getElementsByTagName("questions");
                    Element questionsElement = (Element) questionsNodeList.item(0);  //get ข้อมูลจาก node questions
                    ArrayList<ShopQuestion.Questions> questionsList = new ArrayList<>();
                    if(questionsElement != null){
                        NodeList questionNodeList = questionsElement.getElementsByTagName("question");
                        int questionsSize = questionNodeList.getLength();
                        for(int i = 0; i<questionsSize;i++){
                            Element questionElement = (Element) questionNodeList.item(i);  //ดึงข้อมูล question แต่ล่ะอัน
                            questions = new ShopQuestion().new Questions();
                            questions.setId(questionElement.getAttribute("id"));
                            questions.setQuestiontitle(XMLHelper.getTextFromChild(questionElement, "questiontitle"));
                            questions.setType(XMLHelper.getTextFromChild(questionElement, "type"));
                            questions.setNumchoice(XMLHelper.getTextFromChild(questionElement, "numchoice")); //ดึงข้อมูลของตัวบนๆ  และใส่ให้ questions

                            ArrayList<ShopQuestion.Choices> choicesList = new ArrayList<>();
                            NodeList chioceslist = questionElement.getElementsByTagName("choices");
                            // Each question uses the first choices element among its descendants
                            // and reads that element's choice children in order.
                            Element choicesElement = (Element) chioceslist.item(0);
                            NodeList choiceNodeList = choicesElement.getElementsByTagName("choice"); //ดึงข้อมูล choices ออกมาจากแต่ล่ะ question
                            int choicesSize = choiceNodeList.getLength();
                            for(int n = 0; n < choicesSize; n++){
                                Element choicElement = (Element) choiceNodeList.item(n);  //ดึงข้อมูล choices แต่ล่ะอัน
                                if(choicElement != null) {
                                    ShopQuestion.Choices choices = new ShopQuestion().new Choices(); //สร้าง object choices
                                    choices.setId(choicElement.getAttribute("id"));
                                    choices.setChoicetitle(XMLHelper.getTextFromChild(choicElement, "choicetitle"));  //ดึงข้อมูลของตัวบนๆ  และใส่ให้ choices
                                    choicesList.add(choices);                 //เพิ่ม choices ที่ละอันๆลงไปใน array
                                    // Each added choice sets the same list on the question again.
                                    // A question with no choice elements therefore never has
                                    // setChoicesList called.
                                    questions.setChoicesList(choicesList);
                                }
                                else {
                                    choicesList = new ArrayList<>();
                                    questions.setChoicesList(choicesList);
                                }
                            }

                            questionsList.add(questions);
                        }
                        // The shop and the question list are attached only here, after every
                        // question has been parsed. A throw inside the loop leaves shopQuestion
                        // without either and isCompleted false.
                        shopQuestion.setShop(shop);
                        shopQuestion.setQuestionsList(questionsList);
                    }
                    else {
                        shopQuestion.setShop(shop);
                        shopQuestion.setQuestionsList(null);
                    }
                    isCompleted = true;
                }
            }

            @Override
            public void onCompleted(boolean success, String result) {
                // Called on every outcome: isCompleted is false for a transport failure, a reply
                // without a shop or an unparseable reply, and shopQuestion is null in the last case.
                if(listener != null){
                    listener.onResponse(isCompleted,shopQuestion);
                }
            }
        });
    }

    /**
     * Receives the parse flag and the result together on every completion.
     */
    public interface GetShopQuestionServiceListner{
        void onResponse(boolean isCompleted, ShopQuestion shopQuestion);
    }
}
