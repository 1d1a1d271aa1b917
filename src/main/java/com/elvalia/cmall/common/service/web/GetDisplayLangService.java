/*
 * Fetches the localized interface text for the app's screens from a remote service and turns the
 * XML reply into one DisplayLang object. start builds the request query from the language and
 * country held in GlobalVar, defaulting the language to EN, or from coordinates when a location is
 * given and both values read as empty. It sends the request with HttpRequest. Its anonymous
 * listener first caches the trimmed reply in GlobalVar and parses it, then reports to the caller's
 * GetDisplayLangServiceListner. parseXml is static and keeps no state: it finds one element per
 * screen section, copies child texts into a matching page model, and attaches every model to the
 * DisplayLang it returns, or returns null when no root element is found. The two listener
 * callbacks share the parsed result and a completion flag.
 */
package com.elvalia.cmall.common.service.web;

import com.elvalia.cmall.common.GlobalVar;
import com.elvalia.cmall.common.model.AnimationPage;
import com.elvalia.cmall.common.model.AnswerPage;
import com.elvalia.cmall.common.model.CodePage;
import com.elvalia.cmall.common.model.CountryPage;
import com.elvalia.cmall.common.model.DeliPage;
import com.elvalia.cmall.common.model.DeliProductPage;
import com.elvalia.cmall.common.model.DelilistPage;
import com.elvalia.cmall.common.model.DisplayLang;
import com.elvalia.cmall.common.model.FaqPage;
import com.elvalia.cmall.common.model.ForgetPassPage;
import com.elvalia.cmall.common.model.GiftPage;
import com.elvalia.cmall.common.model.GreetingPage;
import com.elvalia.cmall.common.model.HttpParameters;
import com.elvalia.cmall.common.model.IntroDelilist;
import com.elvalia.cmall.common.model.IntroDelivery;
import com.elvalia.cmall.common.model.IntroMarket;
import com.elvalia.cmall.common.model.IntroMarketList;
import com.elvalia.cmall.common.model.IntroPlace;
import com.elvalia.cmall.common.model.IntroShopDetail;
import com.elvalia.cmall.common.model.IntroShopShop;
import com.elvalia.cmall.common.model.IntroShopShopList;
import com.elvalia.cmall.common.model.IssuePage;
import com.elvalia.cmall.common.model.LangPage;
import com.elvalia.cmall.common.model.LocationPage;
import com.elvalia.cmall.common.model.LocationPoint;
import com.elvalia.cmall.common.model.LoginMailPage;
import com.elvalia.cmall.common.model.MarketInvoicePage;
import com.elvalia.cmall.common.model.MarketListPage;
import com.elvalia.cmall.common.model.MarketOrderPage;
import com.elvalia.cmall.common.model.MarketPage;
import com.elvalia.cmall.common.model.MarketProductPage;
import com.elvalia.cmall.common.model.MenuPage;
import com.elvalia.cmall.common.model.MenuPageStatus;
import com.elvalia.cmall.common.model.PlacePage;
import com.elvalia.cmall.common.model.PlanPage;
import com.elvalia.cmall.common.model.Profile_Page;
import com.elvalia.cmall.common.model.RatePage;
import com.elvalia.cmall.common.model.ReviewPage;
import com.elvalia.cmall.common.model.SettingPage;
import com.elvalia.cmall.common.model.ShopDetailPage;
import com.elvalia.cmall.common.model.ShopShopInvoicePage;
import com.elvalia.cmall.common.model.ShopShopListPage;
import com.elvalia.cmall.common.model.ShopShopOrderPage;
import com.elvalia.cmall.common.model.ShopShopPage;
import com.elvalia.cmall.common.model.ShopShopProductPage;
import com.elvalia.cmall.common.model.SignupConfirmPage;
import com.elvalia.cmall.common.model.SignupDetailPage;
import com.elvalia.cmall.common.model.SignupPage;
import com.elvalia.cmall.common.model.SystemWarning;
import com.elvalia.cmall.common.model.TipPage;
import com.elvalia.cmall.common.model.UseInstantPage;
import com.elvalia.cmall.common.model.UserReviewPage;
import com.elvalia.cmall.common.service.HttpRequest;
import com.elvalia.cmall.common.service.HttpRequestListener;
import com.elvalia.cmall.common.service.XMLHelper;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Get Display Language.
 */
public class GetDisplayLangService {

    /**
     * Start.
     *
     * @param location the location
     * @param listener the listener
     */
    public void start(LocationPoint location, final GetDisplayLangServiceListner listener) {

        // Request parameters are collected here and become the query string once they are
        // concatenated onto the script name in the request call below.
        HttpParameters params = new HttpParameters();
        // An empty language in GlobalVar is replaced with EN before the branch below reads it, so
        // the value sent is the default instead of a blank one; an empty country is not defaulted
        // and is sent as it is.
        if (GlobalVar.getLanguage().equals("")) {
            GlobalVar.setLanguage("EN");
        }
        // Coordinates go out only when both the language and the country read as empty strings and
        // a location is supplied; every other combination sends lang and country instead.
        if (GlobalVar.getLanguage().equals("") && GlobalVar.getCountry().equals("")) {
            if (location != null) {
                // Latitude and longitude are objects turned into text with toString, so both must
                // be non-null whenever a location is passed in.
                params.addParam("lat", location.getLatitude().toString());
                params.addParam("long", location.getLongitude().toString());
            } else {
                // Without a location, the lang and country keys are still added even though both
                // are empty here, so the server always receives those two keys in this branch.
                params.addParam("lang", GlobalVar.getLanguage());
                params.addParam("country", GlobalVar.getCountry());
            }
        } else {
            // The common path: the current GlobalVar language and country are sent. For example,
            // after the default above, lang is EN and country is whatever was stored, possibly an
            // empty string.
            params.addParam("lang", GlobalVar.getLanguage());
            params.addParam("country", GlobalVar.getCountry());
        }

        // The endpoint is the base URL followed by the script name with params appended through
        // string concatenation, which uses the string form that HttpParameters produces. The
        // anonymous listener passed here receives both callbacks for this single request and keeps
        // its results in its own fields.
        HttpRequest.request("https://www.cmall-service.example/cm_service/", "getdisplaylang.php" + params, new HttpRequestListener() {
            // Starts as an empty DisplayLang, so a transport failure reaches the caller with this
            // blank object instead of null; only a parse that finds no root element replaces it
            // with null.
            DisplayLang displayLang = new DisplayLang();
            // Defaults to false, so any path that never reaches the background parse reports
            // failure even when the transport flag itself is true.
            boolean isCompleted;

            // Does the heavier work for the reply, caching the raw XML and building the
            // DisplayLang, so that onCompleted only has to forward what was stored in the shared
            // fields.
            @Override
            public void onCompletedInBackground(boolean success, String result) {
                // On transport failure nothing is cached or parsed, and the shared fields keep
                // their initial values: an empty DisplayLang and false.
                if (success) {
                    // Trimming strips surrounding whitespace, and XML allows nothing before an XML
                    // declaration. The trimmed text, not the raw result, is what gets cached and
                    // parsed.
                    String s = result.trim();
                    // The reply text is cached in GlobalVar before parsing, so it is kept even
                    // when parseXml returns null or throws partway through the sections.
                    GlobalVar.setXMLLanguage(s);
                    // parseXml replaces the placeholder DisplayLang; a null result here means the
                    // text produced no root element.
                    displayLang = parseXml(s);
                    // isCompleted is set only after parsing returns a DisplayLang, so an exception
                    // in parseXml or a text with no root element reports failure.
                    isCompleted = displayLang != null;
                }
            }

            // Reads the fields set by onCompletedInBackground, so the outcome it reports depends
            // on HttpRequest running that callback first for this request. The result string
            // handed on is the original reply, not the trimmed text that was parsed.
            @Override
            public void onCompleted(boolean success, String result) {
                // The listener may be null. Success is reported only when the transport succeeded
                // and the background step parsed a DisplayLang. A text with no root element gives
                // false with a null DisplayLang.
                if (listener != null)
                    listener.onResponse(success && isCompleted, displayLang, result);
            }
        });
    }

    /**
     * Parse xml.
     *
     * @param result the result
     * @return the display lang
     */

    public static DisplayLang parseXml(String result) {
        // Created up front and filled only when a root element exists; otherwise it is dropped and
        // null is returned in its place.
        DisplayLang displayLang = new DisplayLang();
        // XMLHelper supplies the root element for the text. A null root is the one case parseXml
        // reports through its return value; sections below that dereference a missing element
        // throw NullPointerException instead.
        Element root = XMLHelper.getRootElement(result);
        // Every section below is read only inside this branch, and each follows one pattern: find
        // the section element, create a new model, and copy child texts into it with setters named
        // after the child tags.
        if (root != null) {

            //****** Greeting Page ******//
            GreetingPage greetingPage = new GreetingPage();
            // getElementsByTagName searches every descendant of the root, not just direct
            // children. item(0) takes the first match in document order, so a greeting_page nested
            // anywhere is found and any later ones are ignored.
            NodeList greetingNodeList = root.getElementsByTagName("greeting_page");
            // item(0) returns null when the tag is absent. That null is handed on to XMLHelper,
            // and how a null element is handled is left to XMLHelper.
            Element greetingElement = (Element) greetingNodeList.item(0);

            // Each setter receives the text XMLHelper reads for the named child tag; tag and
            // setter names line up, so header_txt feeds setHeader_txt and footer_txt feeds
            // setFooter_txt.
            greetingPage.setHeader_txt(XMLHelper.getTextFromChild(greetingElement, "header_txt"));
            greetingPage.setFaq_bt(XMLHelper.getTextFromChild(greetingElement, "faq_bt"));
            greetingPage.setTip_bt(XMLHelper.getTextFromChild(greetingElement, "tip_bt"));
            greetingPage.setFb_bt(XMLHelper.getTextFromChild(greetingElement, "fb_bt"));
            greetingPage.setGg_bt(XMLHelper.getTextFromChild(greetingElement, "gg_bt"));
            greetingPage.setIn9_bt(XMLHelper.getTextFromChild(greetingElement, "in9_bt"));
            greetingPage.setSignup_bt(XMLHelper.getTextFromChild(greetingElement, "signup_bt"));
            greetingPage.setFooter_txt(XMLHelper.getTextFromChild(greetingElement, "footer_txt"));
            greetingPage.setBack_bt(XMLHelper.getTextFromChild(greetingElement, "back_bt"));

            //****** Faq Page ******//
            FaqPage faqPage = new FaqPage();
            // The same root-wide search runs for each page, so a tag such as faq_page should
            // appear once in the reply; only its first occurrence in document order is read.
            NodeList faqNodeList = root.getElementsByTagName("faq_page");
            Element faqElement = (Element) faqNodeList.item(0);

            faqPage.setCancel_bt(XMLHelper.getTextFromChild(faqElement, "cancel_bt"));
            faqPage.setHeader_txt(XMLHelper.getTextFromChild(faqElement, "header_txt"));
            faqPage.setContent_txt(XMLHelper.getTextFromChild(faqElement, "content_txt"));

            //****** Tip Page ******//
            TipPage tipPage = new TipPage();
            // tip_page has the same three fields as faq_page, cancel_bt, header_txt and
            // content_txt, read into a separate TipPage model.
            NodeList tipNodeList = root.getElementsByTagName("tip_page");
            Element tipElement = (Element) tipNodeList.item(0);

            tipPage.setCancel_bt(XMLHelper.getTextFromChild(tipElement, "cancel_bt"));
            tipPage.setHeader_txt(XMLHelper.getTextFromChild(tipElement, "header_txt"));
            tipPage.setContent_txt(XMLHelper.getTextFromChild(tipElement, "content_txt"));

            //****** Signup Page ******//
            SignupPage signupPage = new SignupPage();
            // signup_page is read both for its flat texts and, below, for a nested popup, so this
            // element is dereferenced later in the method.
            NodeList signupNodeList = root.getElementsByTagName("signup_page");
            Element signupElement = (Element) signupNodeList.item(0);

            // The flat signup fields are read in tag order: header, the six input box labels,
            // numbered content texts, and the signup and confirm buttons.
            signupPage.setHeader_txt(XMLHelper.getTextFromChild(signupElement, "header_txt"));
            signupPage.setEmail_txtbox(XMLHelper.getTextFromChild(signupElement, "email_txtbox"));
            signupPage.setPass_txtbox(XMLHelper.getTextFromChild(signupElement, "pass_txtbox"));
            signupPage.setConpass_txtbox(XMLHelper.getTextFromChild(signupElement, "conpass_txtbox"));
            signupPage.setNickname_txtbox(XMLHelper.getTextFromChild(signupElement, "nickname_txtbox"));
            signupPage.setBirthday_txtbox(XMLHelper.getTextFromChild(signupElement, "birthday_txtbox"));
            signupPage.setGender_txtbox(XMLHelper.getTextFromChild(signupElement, "gender_txtbox"));
            signupPage.setContent_txt1(XMLHelper.getTextFromChild(signupElement, "content_txt1"));
            signupPage.setContent_txt2(XMLHelper.getTextFromChild(signupElement, "content_txt2"));
            signupPage.setSignup_bt(XMLHelper.getTextFromChild(signupElement, "signup_bt"));
            signupPage.setContent_txt4(XMLHelper.getTextFromChild(signupElement, "content_txt4"));
            signupPage.setContent_txt5(XMLHelper.getTextFromChild(signupElement, "content_txt5"));
            signupPage.setConfirm_bt(XMLHelper.getTextFromChild(signupElement, "confirm_bt"));

            //popup
            SignupPage.Popup popupSignup = new SignupPage().new Popup();
            // This search starts from signupElement rather than the root, so only a popup inside
            // signup_page is taken. If signup_page is missing, signupElement is null, this call
            // throws NullPointerException, and the exception leaves parseXml.
            NodeList popupPignupNodeList = signupElement.getElementsByTagName("popup");
            // The first popup under signup_page is used; when there is none, item(0) gives null
            // and the two reads below receive a null element.
            Element popupSignupElement = (Element) popupPignupNodeList.item(0);
            popupSignup.setContent_txt3(XMLHelper.getTextFromChild(popupSignupElement, "content_txt2"));
            popupSignup.setSubmit_bt(XMLHelper.getTextFromChild(popupSignupElement, "submit_bt"));
            // Links the filled popup into signupPage. The throwaway SignupPage created only to
            // construct the inner Popup is not kept anywhere.
            signupPage.setPopup(popupSignup);

            //****** LoginEmail Page ******//
            LoginMailPage loginMailPage = new LoginMailPage();
            // loginemail_page carries flat texts plus a popup with a variable number of
            // content_txt entries and page-level content_txt entries picked out by id.
            NodeList loginMailNodeList = root.getElementsByTagName("loginemail_page");
            Element loginMailElement = (Element) loginMailNodeList.item(0);

            // Six flat texts are copied here before the popup and the id-selected texts are
            // handled.
            loginMailPage.setHeader_txt(XMLHelper.getTextFromChild(loginMailElement, "header_txt"));
            loginMailPage.setEmail_txtbox(XMLHelper.getTextFromChild(loginMailElement, "email_txtbox"));
            loginMailPage.setPass_txtbox(XMLHelper.getTextFromChild(loginMailElement, "pass_txtbox"));
            loginMailPage.setSignup_bt(XMLHelper.getTextFromChild(loginMailElement, "signup_bt"));
            loginMailPage.setLogin_bt(XMLHelper.getTextFromChild(loginMailElement, "login_bt"));
            loginMailPage.setForgetpass_bt(XMLHelper.getTextFromChild(loginMailElement, "forgetpass_bt"));

            // Gathers every content_txt entry of the login popup in document order; an empty list
            // is stored when the popup has none.
            ArrayList<LoginMailPage.ContentTxt> contextTxtList = new ArrayList<>();
            //popup
            LoginMailPage.PopupLoginMail popupLoginMail = new LoginMailPage().new PopupLoginMail();

            // Searched under loginemail_page only. The login page must exist, since calling
            // getElementsByTagName on a null element throws.
            NodeList popupLoginNodeList = loginMailElement.getElementsByTagName("popup");
            // The first popup is required, because popupLoginElement is dereferenced right below.
            // A loginemail_page with no popup makes parseXml throw NullPointerException.
            Element popupLoginElement = (Element) popupLoginNodeList.item(0);

            //context txtlist
            NodeList popupLoginContentTxtNodeList = popupLoginElement.getElementsByTagName("content_txt");
            // getLength is read once. The NodeList is live, but nothing changes the document
            // during the loop, so the count stays valid for every index used.
            int popupLoginsSize = popupLoginContentTxtNodeList.getLength();
            // Each content_txt becomes one ContentTxt holding its id attribute and full text. For
            // example, an element with id 2 and text Hello yields an entry with id 2 and name
            // Hello.
            for (int i = 0; i < popupLoginsSize; i++) {
                Element popupLoginContentTxtElement = (Element) popupLoginContentTxtNodeList.item(i);
                // ContentTxt is an inner class and needs an enclosing LoginMailPage, so a
                // throwaway instance is created for each entry; loginMailPage itself is not that
                // instance.
                LoginMailPage.ContentTxt contentTxt = new LoginMailPage().new ContentTxt();
                // getAttribute returns an empty string, not null, when the id attribute is
                // missing, so every entry ends up with a non-null id.
                contentTxt.setContent_id(popupLoginContentTxtElement.getAttribute("id"));
                // getTextContent joins the text of all descendants, so any markup nested inside a
                // content_txt is flattened into one string.
                contentTxt.setContent_name(popupLoginContentTxtElement.getTextContent());
                contextTxtList.add(contentTxt);
            }
            // The list is attached only after the loop has finished, so the popup receives every
            // entry at once.
            popupLoginMail.setContextTextList(contextTxtList);
            // submit_bt is read from the popup element, separately from the repeated content_txt
            // entries.
            popupLoginMail.setSubmit_bt(XMLHelper.getTextFromChild(popupLoginElement, "submit_bt"));

            // This search covers every descendant of loginemail_page, including the popup's own
            // content_txt elements already gathered above, so those are examined again here by id.
            NodeList ContentTxtNodeList = loginMailElement.getElementsByTagName("content_txt");
            int popupContextSize = ContentTxtNodeList.getLength();
            // Only ids 4 and 3 are used and others are skipped. When several elements share an id,
            // the later one in document order wins: with two elements of id 3, the text of the
            // second ends up in context_3.
            for (int i = 0; i < popupContextSize; i++) {
                Element popupLoginContentTxtElement = (Element) ContentTxtNodeList.item(i);
                String id = popupLoginContentTxtElement.getAttribute("id");

                // The comparison is exact, so an id written as 04 or with spaces matches neither
                // branch. id is never null, because getAttribute yields an empty string for a
                // missing attribute.
                if (id.equals("4")) {
                    loginMailPage.setContext_4(popupLoginContentTxtElement.getTextContent());

                } else if (id.equals("3")) {
                    loginMailPage.setContext_3(popupLoginContentTxtElement.getTextContent());
                }
            }
            // The popup is linked only after both loops, so loginMailPage is complete once this
            // line runs.
            loginMailPage.setPopupLoginMail(popupLoginMail);

            //****** ForgetPass Page ******//
            ForgetPassPage forgetPassPage = new ForgetPassPage();
            // forgetpass_page provides four flat texts and one popup with two fields.
            NodeList forgetPassNodeList = root.getElementsByTagName("forgetpass_page");
            Element forgetPassElement = (Element) forgetPassNodeList.item(0);

            forgetPassPage.setHeader_txt(XMLHelper.getTextFromChild(forgetPassElement, "header_txt"));
            forgetPassPage.setContent_txt(XMLHelper.getTextFromChild(forgetPassElement, "content_txt"));
            forgetPassPage.setEmail_txtbox(XMLHelper.getTextFromChild(forgetPassElement, "email_txtbox"));
            forgetPassPage.setSendpass_bt(XMLHelper.getTextFromChild(forgetPassElement, "sendpass_bt"));

            //popup
            ForgetPassPage.PopupForgetPass popupForgetPass = new ForgetPassPage().new PopupForgetPass();
            // The popup lookup is scoped to forgetpass_page and requires that page to exist, since
            // forgetPassElement is dereferenced here.
            NodeList popupForgetPassNodeList = forgetPassElement.getElementsByTagName("popup");
            Element popupForgetPassElement = (Element) popupForgetPassNodeList.item(0);
            popupForgetPass.setContent_txt(XMLHelper.getTextFromChild(popupForgetPassElement, "content_txt"));
            popupForgetPass.setSubmit_bt(XMLHelper.getTextFromChild(popupForgetPassElement, "submit_bt"));
            forgetPassPage.setPopupForgetPass(popupForgetPass);

            //****** Setting Page ******//
            SettingPage settingPage = new SettingPage();
            // setting_page holds only flat child texts and has no popup, so this element is never
            // dereferenced directly in this method.
            NodeList settingNodeList = root.getElementsByTagName("setting_page");
            Element settingsElement = (Element) settingNodeList.item(0);

            settingPage.setHeader_txt(XMLHelper.getTextFromChild(settingsElement, "header_txt"));
            settingPage.setContent_txt1(XMLHelper.getTextFromChild(settingsElement, "content_txt1"));
            settingPage.setContent_txt2(XMLHelper.getTextFromChild(settingsElement, "content_txt2"));
            settingPage.setContent_txt3(XMLHelper.getTextFromChild(settingsElement, "content_txt3"));
            settingPage.setSelpro_bt(XMLHelper.getTextFromChild(settingsElement, "selpro_bt"));
            settingPage.setSelall_bt(XMLHelper.getTextFromChild(settingsElement, "selall_bt"));
            settingPage.setFaq_bt(XMLHelper.getTextFromChild(settingsElement, "faq_bt"));
            settingPage.setHowto_bt(XMLHelper.getTextFromChild(settingsElement, "howto_bt"));
            settingPage.setLang_bt(XMLHelper.getTextFromChild(settingsElement, "lang_bt"));
            settingPage.setCountry_bt(XMLHelper.getTextFromChild(settingsElement, "country_bt"));

            //****** Intro_Place Page ******//
            IntroPlace introPlace = new IntroPlace();
            // intro_place supplies a header and three numbered content texts, read into their own
            // model apart from place_page.
            NodeList introPlaceNodeList = root.getElementsByTagName("intro_place");
            Element introPlaceElement = (Element) introPlaceNodeList.item(0);

            introPlace.setHeader_txt(XMLHelper.getTextFromChild(introPlaceElement, "header_txt"));
            introPlace.setContent_txt1(XMLHelper.getTextFromChild(introPlaceElement, "content_txt1"));
            introPlace.setContent_txt2(XMLHelper.getTextFromChild(introPlaceElement, "content_txt2"));
            introPlace.setContent_txt3(XMLHelper.getTextFromChild(introPlaceElement, "content_txt3"));


            //****** Place Page ******//
            PlacePage placePage = new PlacePage();
            // place_page maps content_txt1 to content_txt7 one to one onto setContent_txt1 to
            // setContent_txt7, after its header.
            NodeList placePageNodeList = root.getElementsByTagName("place_page");
            Element placePageElement = (Element) placePageNodeList.item(0);

            placePage.setHeader_txt(XMLHelper.getTextFromChild(placePageElement, "header_txt"));
            placePage.setContent_txt1(XMLHelper.getTextFromChild(placePageElement, "content_txt1"));
            placePage.setContent_txt2(XMLHelper.getTextFromChild(placePageElement, "content_txt2"));
            placePage.setContent_txt3(XMLHelper.getTextFromChild(placePageElement, "content_txt3"));
            placePage.setContent_txt4(XMLHelper.getTextFromChild(placePageElement, "content_txt4"));
            placePage.setContent_txt5(XMLHelper.getTextFromChild(placePageElement, "content_txt5"));
            placePage.setContent_txt6(XMLHelper.getTextFromChild(placePageElement, "content_txt6"));
            placePage.setContent_txt7(XMLHelper.getTextFromChild(placePageElement, "content_txt7"));

            //****** Plan Page ******//
            PlanPage planPage = new PlanPage();
            // plan_page and location_page below have only one or two flat texts each, and each
            // section is looked up from the root independently.
            NodeList planNodeList = root.getElementsByTagName("plan_page");
            Element planElement = (Element) planNodeList.item(0);

            planPage.setHeader_txt(XMLHelper.getTextFromChild(planElement, "header_txt"));
            planPage.setContent_txt(XMLHelper.getTextFromChild(planElement, "content_txt"));

            //****** Location Page ******//
            LocationPage locationPage = new LocationPage();
            NodeList locationNodeList = root.getElementsByTagName("location_page");
            Element locationElement = (Element) locationNodeList.item(0);

            locationPage.setHeader_txt(XMLHelper.getTextFromChild(locationElement, "header_txt"));

            //****** IntroShopDetail Page ******//
            IntroShopDetail introShopDetail = new IntroShopDetail();
            // intro_shopdetail is a separate section from shopdetail_page, each with its own model
            // and element.
            NodeList introShopDetailNodeList = root.getElementsByTagName("intro_shopdetail");
            Element introShopDetailElement = (Element) introShopDetailNodeList.item(0);

            introShopDetail.setHeader_txt(XMLHelper.getTextFromChild(introShopDetailElement, "header_txt"));
            introShopDetail.setContent_txt1(XMLHelper.getTextFromChild(introShopDetailElement, "content_txt1"));
            introShopDetail.setContent_txt2(XMLHelper.getTextFromChild(introShopDetailElement, "content_txt2"));
            introShopDetail.setContent_txt3(XMLHelper.getTextFromChild(introShopDetailElement, "content_txt3"));

            //****** Shop Detail Page ******//
            ShopDetailPage shopDetailPage = new ShopDetailPage();
            // shopdetail_page has no header_txt; it supplies nine numbered content texts and the
            // usein9_bt label.
            NodeList shopDetailNodeList = root.getElementsByTagName("shopdetail_page");
            Element shopDetailElement = (Element) shopDetailNodeList.item(0);

            shopDetailPage.setContent_txt1(XMLHelper.getTextFromChild(shopDetailElement, "content_txt1"));
            shopDetailPage.setContent_txt2(XMLHelper.getTextFromChild(shopDetailElement, "content_txt2"));
            shopDetailPage.setContent_txt3(XMLHelper.getTextFromChild(shopDetailElement, "content_txt3"));
            shopDetailPage.setContent_txt4(XMLHelper.getTextFromChild(shopDetailElement, "content_txt4"));
            shopDetailPage.setContent_txt5(XMLHelper.getTextFromChild(shopDetailElement, "content_txt5"));
            shopDetailPage.setContent_txt6(XMLHelper.getTextFromChild(shopDetailElement, "content_txt6"));
            shopDetailPage.setContent_txt7(XMLHelper.getTextFromChild(shopDetailElement, "content_txt7"));
            shopDetailPage.setContent_txt8(XMLHelper.getTextFromChild(shopDetailElement, "content_txt8"));
            shopDetailPage.setContent_txt9(XMLHelper.getTextFromChild(shopDetailElement, "content_txt9"));
            shopDetailPage.setUsein9_bt(XMLHelper.getTextFromChild(shopDetailElement, "usein9_bt"));

            //****** Menu Page ******//
            MenuPage menuPage = new MenuPage();
            // Only content_txt1 is read from menu_page. Menu availability flags come from a
            // different tag, menu_app, further down.
            NodeList menuPageNodeList = root.getElementsByTagName("menu_page");
            Element menuPageElement = (Element) menuPageNodeList.item(0);

            menuPage.setContent_txt1(XMLHelper.getTextFromChild(menuPageElement, "content_txt1"));

            //****** Use Instant Page ******//
            UseInstantPage useInstantPage = new UseInstantPage();
            // useinstant_page provides flat texts including separate before-use and after-use
            // submit labels, plus a popup read below.
            NodeList useInstantNodeList = root.getElementsByTagName("useinstant_page");
            Element useInstantElement = (Element) useInstantNodeList.item(0);

            useInstantPage.setContent_txt(XMLHelper.getTextFromChild(useInstantElement, "content_txt"));
            useInstantPage.setSubmit_bt(XMLHelper.getTextFromChild(useInstantElement, "submit_bt"));
            useInstantPage.setCancel_bt(XMLHelper.getTextFromChild(useInstantElement, "cancel_bt"));
            useInstantPage.setContent_txt1(XMLHelper.getTextFromChild(useInstantElement, "content_txt1"));
            useInstantPage.setContent_txt2(XMLHelper.getTextFromChild(useInstantElement, "content_txt2"));
            useInstantPage.setContent_txt3(XMLHelper.getTextFromChild(useInstantElement, "content_txt3"));
            // Two submit labels are stored side by side on the same model, one read from
            // submit_bt_use_before and one from submit_bt_use_after.
            useInstantPage.setSubmit_bt_use_before(XMLHelper.getTextFromChild(useInstantElement, "submit_bt_use_before"));
            useInstantPage.setSubmit_bt_use_after(XMLHelper.getTextFromChild(useInstantElement, "submit_bt_use_after"));
            // popup
            UseInstantPage.PopupUseInstantPage popupUseInstantPage = new UseInstantPage().new PopupUseInstantPage();
            // Requires useinstant_page, because the popup search dereferences useInstantElement.
            NodeList popupUseInstantNodeList = useInstantElement.getElementsByTagName("popup");
            // The first popup under useinstant_page is taken; this popup carries three texts,
            // including a cancel label.
            Element popupUseInstantElement = (Element) popupUseInstantNodeList.item(0);
            popupUseInstantPage.setContent_txt(XMLHelper.getTextFromChild(popupUseInstantElement, "content_txt"));
            popupUseInstantPage.setCancel_bt(XMLHelper.getTextFromChild(popupUseInstantElement, "cancel_bt"));
            popupUseInstantPage.setSubmit_bt(XMLHelper.getTextFromChild(popupUseInstantElement, "submit_bt"));
            // The inner PopupUseInstantPage was created through a throwaway UseInstantPage and is
            // linked into useInstantPage here.
            useInstantPage.setPopupUseInstantPage(popupUseInstantPage);

            //****** Rate Page ******//
            RatePage ratePage = new RatePage();
            // rate_page supplies two content texts, a cancel label and separate before and after
            // submit labels; it has no popup.
            NodeList rateNodeList = root.getElementsByTagName("rate_page");
            Element rateElement = (Element) rateNodeList.item(0);

            ratePage.setContent_txt1(XMLHelper.getTextFromChild(rateElement, "content_txt1"));
            ratePage.setContent_txt2(XMLHelper.getTextFromChild(rateElement, "content_txt2"));
            ratePage.setCancel_bt(XMLHelper.getTextFromChild(rateElement, "cancel_bt"));
            ratePage.setSubmit_bt_rate_before(XMLHelper.getTextFromChild(rateElement, "submit_bt_rate_before"));
            ratePage.setSubmit_bt_rate_after(XMLHelper.getTextFromChild(rateElement, "submit_bt_rate_after"));

            //****** Gift Page ******//
            GiftPage giftPage = new GiftPage();
            // gift_page supplies a header, a content text and, below, one popup.
            NodeList giftNodeList = root.getElementsByTagName("gift_page");
            Element giftElement = (Element) giftNodeList.item(0);

            giftPage.setHeader_txt(XMLHelper.getTextFromChild(giftElement, "header_txt"));
            giftPage.setContent_txt(XMLHelper.getTextFromChild(giftElement, "content_txt"));

            //PopupGiftPage
            GiftPage.PopupGiftPage popupGift = new GiftPage().new PopupGiftPage();
            // giftElement must be present, because the popup lookup starts from it.
            NodeList popupGiftNodeList = giftElement.getElementsByTagName("popup");
            Element popupGiftElement = (Element) popupGiftNodeList.item(0);

            popupGift.setContent_txt(XMLHelper.getTextFromChild(popupGiftElement, "content_txt"));
            popupGift.setSubmit_bt(XMLHelper.getTextFromChild(popupGiftElement, "submit_bt"));
            giftPage.setPopupGiftPage(popupGift);

            //****** System Warning ******//
            SystemWarning systemWarning = new SystemWarning();
            // system_warning holds both a set of popups and flat numbered warning texts, and both
            // are read below from the same element.
            NodeList systemNodeList = root.getElementsByTagName("system_warning");
            Element systemElement = (Element) systemNodeList.item(0);

            // popup
            ArrayList<SystemWarning.PopupWarning> warningList = new ArrayList<SystemWarning.PopupWarning>();
            // Every popup under system_warning is gathered, not only the first, because this
            // section holds several warnings told apart by their id attribute. system_warning must
            // exist, since this call dereferences its element.
            NodeList popupWarningNodeList = systemElement.getElementsByTagName("popup");
            int popupWarningSize = popupWarningNodeList.getLength();

            // One PopupWarning per popup element in document order; for three popups with ids a, b
            // and c, the list holds three entries in that order.
            for (int i = 0; i < popupWarningSize; i++) {
                Element popupWarningElement = (Element) popupWarningNodeList.item(i);
                // A fresh SystemWarning is created only to enclose the inner PopupWarning; it is
                // not the systemWarning object being filled.
                SystemWarning.PopupWarning popupWarning = new SystemWarning().new PopupWarning();
                // A popup without an id attribute gets an empty-string id, which still produces an
                // entry in the list.
                popupWarning.setId(popupWarningElement.getAttribute("id"));
                // Each warning popup has four texts, content, goto, submit and cancel, read from
                // that popup's own children.
                popupWarning.setContent_txt(XMLHelper.getTextFromChild(popupWarningElement, "content_txt"));
                popupWarning.setGoto_bt(XMLHelper.getTextFromChild(popupWarningElement, "goto_bt"));
                popupWarning.setSubmit_bt(XMLHelper.getTextFromChild(popupWarningElement, "submit_bt"));
                popupWarning.setCancel_bt(XMLHelper.getTextFromChild(popupWarningElement, "cancel_bt"));
                warningList.add(popupWarning);
            }
            // An empty list is attached when system_warning has no popup descendants.
            systemWarning.setWarningList(warningList);


            // Flat warning texts are read by exact tag name, warning1 through warning23 and then
            // warning29; a warningN child with any other number is not copied.
            systemWarning.setWarning1(XMLHelper.getTextFromChild(systemElement, "warning1"));
            systemWarning.setWarning2(XMLHelper.getTextFromChild(systemElement, "warning2"));
            systemWarning.setWarning3(XMLHelper.getTextFromChild(systemElement, "warning3"));
            systemWarning.setWarning4(XMLHelper.getTextFromChild(systemElement, "warning4"));
            systemWarning.setWarning5(XMLHelper.getTextFromChild(systemElement, "warning5"));
            systemWarning.setWarning6(XMLHelper.getTextFromChild(systemElement, "warning6"));
            systemWarning.setWarning7(XMLHelper.getTextFromChild(systemElement, "warning7"));
            systemWarning.setWarning8(XMLHelper.getTextFromChild(systemElement, "warning8"));
            systemWarning.setWarning9(XMLHelper.getTextFromChild(systemElement, "warning9"));
            systemWarning.setWarning10(XMLHelper.getTextFromChild(systemElement, "warning10"));
            systemWarning.setWarning11(XMLHelper.getTextFromChild(systemElement, "warning11"));
            systemWarning.setWarning12(XMLHelper.getTextFromChild(systemElement, "warning12"));
            systemWarning.setWarning13(XMLHelper.getTextFromChild(systemElement, "warning13"));
            systemWarning.setWarning14(XMLHelper.getTextFromChild(systemElement, "warning14"));
            systemWarning.setWarning15(XMLHelper.getTextFromChild(systemElement, "warning15"));
            systemWarning.setWarning16(XMLHelper.getTextFromChild(systemElement, "warning16"));
            systemWarning.setWarning17(XMLHelper.getTextFromChild(systemElement, "warning17"));
            systemWarning.setWarning18(XMLHelper.getTextFromChild(systemElement, "warning18"));
            systemWarning.setWarning19(XMLHelper.getTextFromChild(systemElement, "warning19"));
            systemWarning.setWarning20(XMLHelper.getTextFromChild(systemElement, "warning20"));
            systemWarning.setWarning21(XMLHelper.getTextFromChild(systemElement, "warning21"));
            systemWarning.setWarning22(XMLHelper.getTextFromChild(systemElement, "warning22"));
            systemWarning.setWarning23(XMLHelper.getTextFromChild(systemElement, "warning23"));
            systemWarning.setWarning29(XMLHelper.getTextFromChild(systemElement, "warning29"));

            //****** Animation Page ******//

            NodeList animationNodeList = root.getElementsByTagName("animation_page");
            // animation_page is required: its element is dereferenced on the next line, so a reply
            // without it makes parseXml throw NullPointerException.
            Element animationElement = (Element) animationNodeList.item(0);
            // ani_lang, ani_country and ani_email are each looked up under animation_page, and
            // each must exist, since its first match is dereferenced.
            NodeList animationLangNodeList = animationElement.getElementsByTagName("ani_lang");
            Element animationLangElement = (Element) animationLangNodeList.item(0);
            // Holds the ani_lang entries; the country and email groups below get their own lists
            // of the same AnimationList type.
            ArrayList<AnimationPage.AnimationList> animationList = new ArrayList<AnimationPage.AnimationList>();
            AnimationPage animationPage = new AnimationPage();
            // Every ani_content_txt descendant of ani_lang is collected, each with its id
            // attribute and full text content.
            NodeList popupAnimationNodeList = animationLangElement.getElementsByTagName("ani_content_txt");
            int popupAnimationSize = popupAnimationNodeList.getLength();
            for (int i = 0; i < popupAnimationSize; i++) {
                Element popupAnimationElement = (Element) popupAnimationNodeList.item(i);
                // The inner AnimationList needs an enclosing AnimationPage, so a throwaway one is
                // created for each entry instead of using animationPage.
                AnimationPage.AnimationList animation = new AnimationPage().new AnimationList();
                animation.setId(popupAnimationElement.getAttribute("id"));
                animation.setAni_content_txt(popupAnimationElement.getTextContent());
                animationList.add(animation);
            }

            // Stored as the language list; the two blocks below repeat the same loop for
            // ani_country and ani_email.
            animationPage.setAnimationLangList(animationList);
            // Country
            NodeList animationCountryNodeList = animationElement.getElementsByTagName("ani_country");
            Element animationCountryElement = (Element) animationCountryNodeList.item(0);
            ArrayList<AnimationPage.AnimationList> animationCountryList = new ArrayList<>();

            // The search is scoped to ani_country, so texts under ani_lang or ani_email are not
            // mixed in unless they are nested inside it.
            NodeList popupAnimationCountrynNodeList = animationCountryElement.getElementsByTagName("ani_content_txt");
            int popupAnimationCountrySize = popupAnimationCountrynNodeList.getLength();
            for (int i = 0; i < popupAnimationCountrySize; i++) {
                Element popupAnimationElement = (Element) popupAnimationCountrynNodeList.item(i);
                AnimationPage.AnimationList animation = new AnimationPage().new AnimationList();
                animation.setId(popupAnimationElement.getAttribute("id"));
                animation.setAni_content_txt(popupAnimationElement.getTextContent());
                animationCountryList.add(animation);
            }
            // An empty list is stored when ani_country has no ani_content_txt children.
            animationPage.setAnimationCountryList(animationCountryList);

            // Email
            NodeList animationEmailNodeList = animationElement.getElementsByTagName("ani_email");
            Element animationEmailElement = (Element) animationEmailNodeList.item(0);
            ArrayList<AnimationPage.AnimationList> animationEmailList = new ArrayList<>();

            // Same id and text extraction as the two groups above, scoped to ani_email.
            NodeList popupAnimationEmailNodeList = animationEmailElement.getElementsByTagName("ani_content_txt");
            int popupAnimationEmailSize = popupAnimationEmailNodeList.getLength();
            for (int i = 0; i < popupAnimationEmailSize; i++) {
                Element popupAnimationElement = (Element) popupAnimationEmailNodeList.item(i);
                AnimationPage.AnimationList animation = new AnimationPage().new AnimationList();
                animation.setId(popupAnimationElement.getAttribute("id"));
                animation.setAni_content_txt(popupAnimationElement.getTextContent());
                animationEmailList.add(animation);
            }
            // After this, animationPage holds three independent lists built by identical loops.
            animationPage.setAnimationEmailList(animationEmailList);

            //****** Delivery ******//

            //IntroDelivery
            IntroDelivery introDelivery = new IntroDelivery();
            // The delivery sections that follow, intro_delivery, deli_page, intro_delilist,
            // delilist_page and deliproduct_page, are each looked up from the root on their own.
            NodeList introDeliveryNodeList = root.getElementsByTagName("intro_delivery");
            Element introDeliveryElement = (Element) introDeliveryNodeList.item(0);

            introDelivery.setContent_txt1(XMLHelper.getTextFromChild(introDeliveryElement, "content_txt1"));

            //DeliPage
            DeliPage deliPage = new DeliPage();
            NodeList deliPageNodeList = root.getElementsByTagName("deli_page");
            Element deliPageElement = (Element) deliPageNodeList.item(0);

            deliPage.setHeader_txt(XMLHelper.getTextFromChild(deliPageElement, "header_txt"));

            //IntroDelilistPage
            IntroDelilist introDelilist = new IntroDelilist();
            NodeList introDeliNodeList = root.getElementsByTagName("intro_delilist");
            Element introDeliElement = (Element) introDeliNodeList.item(0);

            introDelilist.setContent_txt1(XMLHelper.getTextFromChild(introDeliElement, "content_txt1"));
            introDelilist.setContent_txt2(XMLHelper.getTextFromChild(introDeliElement, "content_txt2"));
            introDelilist.setContent_txt3(XMLHelper.getTextFromChild(introDeliElement, "content_txt3"));


            //DeliListPage
            DelilistPage delilistPage = new DelilistPage();
            // delilist_page supplies a header, a content text and a popup.
            NodeList deliNodeList = root.getElementsByTagName("delilist_page");
            Element deliElement = (Element) deliNodeList.item(0);

            delilistPage.setHeader_txt(XMLHelper.getTextFromChild(deliElement, "header_txt"));
            delilistPage.setContent_txt(XMLHelper.getTextFromChild(deliElement, "content_txt"));

            //PopupDelilistPage
            DelilistPage.PopupDelilistPage popupDeli = new DelilistPage().new PopupDelilistPage();
            // The popup search requires delilist_page, because deliElement is dereferenced here.
            NodeList popupDeliNodeList = deliElement.getElementsByTagName("popup");
            Element popupDeliElement = (Element) popupDeliNodeList.item(0);

            popupDeli.setContent_txt(XMLHelper.getTextFromChild(popupDeliElement, "content_txt"));
            popupDeli.setSubmit_bt(XMLHelper.getTextFromChild(popupDeliElement, "submit_bt"));
            delilistPage.setPopupDelilistPage(popupDeli);

            //DeliProduct
            DeliProductPage deliProductPage = new DeliProductPage();
            // deliproduct_page provides only a header text.
            NodeList deliProductNodeList = root.getElementsByTagName("deliproduct_page");
            Element deliProductElement = (Element) deliProductNodeList.item(0);

            deliProductPage.setHeader_txt(XMLHelper.getTextFromChild(deliProductElement, "header_txt"));

            //****** IntroMarketPage ******//
            IntroMarket introMarket = new IntroMarket();
            // The market sections mirror the delivery ones: an intro section, a page header, an
            // intro list, a list page with popup, and product, order and invoice pages.
            NodeList introMarketNodeList = root.getElementsByTagName("intro_market");
            Element introMarketElement = (Element) introMarketNodeList.item(0);

            introMarket.setContent_txt1(XMLHelper.getTextFromChild(introMarketElement, "content_txt1"));


            //****** MarketPage ******//
            MarketPage marketPage = new MarketPage();
            NodeList marketPageNodeList = root.getElementsByTagName("market_page");
            Element marketPageElement = (Element) marketPageNodeList.item(0);

            marketPage.setHeader_txt(XMLHelper.getTextFromChild(marketPageElement, "header_txt"));

            //****** IntroMarketList ******//
            IntroMarketList introMarketList = new IntroMarketList();
            NodeList introMarketListNodeList = root.getElementsByTagName("intro_marketlist");
            Element introMarketListElement = (Element) introMarketListNodeList.item(0);

            introMarketList.setContent_txt1(XMLHelper.getTextFromChild(introMarketListElement, "content_txt1"));
            introMarketList.setContent_txt2(XMLHelper.getTextFromChild(introMarketListElement, "content_txt2"));
            introMarketList.setContent_txt3(XMLHelper.getTextFromChild(introMarketListElement, "content_txt3"));

            //MarketListPage
            MarketListPage marketListPage = new MarketListPage();
            // marketlist_page supplies a header, numbered texts, a next label and a popup.
            NodeList marketListPageNodeList = root.getElementsByTagName("marketlist_page");
            Element marketListPageElement = (Element) marketListPageNodeList.item(0);

            marketListPage.setHeader_txt(XMLHelper.getTextFromChild(marketListPageElement, "header_txt"));
            marketListPage.setContent_txt2(XMLHelper.getTextFromChild(marketListPageElement, "content_txt2"));
            marketListPage.setContent_txt3(XMLHelper.getTextFromChild(marketListPageElement, "content_txt4"));
            marketListPage.setNext_bt(XMLHelper.getTextFromChild(marketListPageElement, "next_bt"));

            //popup
            MarketListPage.PopupMarketListPage popupMarketListPage = new MarketListPage().new PopupMarketListPage();
            // Requires marketlist_page, because the popup search starts from
            // marketListPageElement.
            NodeList popupMarketListPageNodeList = marketListPageElement.getElementsByTagName("popup");
            Element popupMarketListPageElement = (Element) popupMarketListPageNodeList.item(0);

            popupMarketListPage.setContent_txt(XMLHelper.getTextFromChild(popupMarketListPageElement, "content_txt"));
            popupMarketListPage.setSubmit_bt(XMLHelper.getTextFromChild(popupMarketListPageElement, "submit_bt"));
            marketListPage.setPopupMarketListPage(popupMarketListPage);

            //****** MarketProductPage ******//
            MarketProductPage marketProductPage = new MarketProductPage();
            NodeList marketProductPageNodeList = root.getElementsByTagName("marketproduct_page");
            Element marketProductPageElement = (Element) marketProductPageNodeList.item(0);

            marketProductPage.setHeader_txt(XMLHelper.getTextFromChild(marketProductPageElement, "header_txt"));

            //****** MarketOrderPage ******//
            MarketOrderPage marketOrderPage = new MarketOrderPage();
            // marketorder_page supplies five numbered content texts and an order label.
            NodeList marketOrderPageNodeList = root.getElementsByTagName("marketorder_page");
            Element marketOrderPageElement = (Element) marketOrderPageNodeList.item(0);

            marketOrderPage.setContent_txt1(XMLHelper.getTextFromChild(marketOrderPageElement, "content_txt1"));
            marketOrderPage.setContent_txt2(XMLHelper.getTextFromChild(marketOrderPageElement, "content_txt2"));
            marketOrderPage.setContent_txt3(XMLHelper.getTextFromChild(marketOrderPageElement, "content_txt3"));
            marketOrderPage.setContent_txt4(XMLHelper.getTextFromChild(marketOrderPageElement, "content_txt4"));
            marketOrderPage.setContent_txt5(XMLHelper.getTextFromChild(marketOrderPageElement, "content_txt5"));
            marketOrderPage.setOrder_bt(XMLHelper.getTextFromChild(marketOrderPageElement, "order_bt"));

            //****** MarketInvoicePage ******//
            MarketInvoicePage marketInvoicePage = new MarketInvoicePage();
            // marketinvoice_page supplies two content texts, two confirm labels and a tel_txtbox
            // label.
            NodeList marketInvoicePageNodeList = root.getElementsByTagName("marketinvoice_page");
            Element marketInvoicePageElement = (Element) marketInvoicePageNodeList.item(0);

            marketInvoicePage.setContent_txt1(XMLHelper.getTextFromChild(marketInvoicePageElement, "content_txt1"));
            marketInvoicePage.setContent_txt2(XMLHelper.getTextFromChild(marketInvoicePageElement, "content_txt2"));
            marketInvoicePage.setConfirm_bt(XMLHelper.getTextFromChild(marketInvoicePageElement, "confirm_bt"));
            marketInvoicePage.setTel_txtbox(XMLHelper.getTextFromChild(marketInvoicePageElement, "tel_txtbox"));
            marketInvoicePage.setConfirmorder_bt(XMLHelper.getTextFromChild(marketInvoicePageElement, "confirmorder_bt"));

            //****** ShopShop  Page ******//

            //IntroShopShop
            IntroShopShop introShopShop = new IntroShopShop();
            // The shopshop sections repeat the market pattern with their own tag names and models.
            NodeList introShopShopNodeList = root.getElementsByTagName("intro_shopshop");
            Element introShopShopElement = (Element) introShopShopNodeList.item(0);

            introShopShop.setContent_txt1(XMLHelper.getTextFromChild(introShopShopElement, "content_txt1"));


            //ShopShop Page
            ShopShopPage shopShopPage = new ShopShopPage();
            NodeList shopShopPageNodeList = root.getElementsByTagName("shopshop_page");
            Element shopShopPageElement = (Element) shopShopPageNodeList.item(0);

            shopShopPage.setHeader_txt(XMLHelper.getTextFromChild(shopShopPageElement, "header_txt"));

            //IntroShopShopList
            IntroShopShopList introShopShopList = new IntroShopShopList();
            NodeList introShopShopListNodeList = root.getElementsByTagName("intro_shopshoplist");
            Element introShopShopListElement = (Element) introShopShopListNodeList.item(0);

            introShopShopList.setContent_txt1(XMLHelper.getTextFromChild(introShopShopListElement, "content_txt1"));
            introShopShopList.setContent_txt2(XMLHelper.getTextFromChild(introShopShopListElement, "content_txt2"));
            introShopShopList.setContent_txt3(XMLHelper.getTextFromChild(introShopShopListElement, "content_txt3"));

            //ShopShopListPage
            ShopShopListPage shopShopListPage = new ShopShopListPage();
            // shopshoplist_page supplies a header, three numbered texts, a next label and, below,
            // a popup.
            NodeList ShopShopListPageNodeList = root.getElementsByTagName("shopshoplist_page");
            Element ShopShopListPageElement = (Element) ShopShopListPageNodeList.item(0);

            shopShopListPage.setHeader_txt(XMLHelper.getTextFromChild(ShopShopListPageElement, "header_txt"));
            shopShopListPage.setContent_txt1(XMLHelper.getTextFromChild(ShopShopListPageElement, "content_txt1"));
            shopShopListPage.setContent_txt2(XMLHelper.getTextFromChild(ShopShopListPageElement, "content_txt2"));
            shopShopListPage.setContent_txt3(XMLHelper.getTextFromChild(ShopShopListPageElement, "content_txt3"));
            shopShopListPage.setNext_bt(XMLHelper.getTextFromChild(ShopShopListPageElement, "next_bt"));

            //popup
            ShopShopListPage.PopupShopShopListPage popupShopShopListPage = new ShopShopListPage().new PopupShopShopListPage();
            // Requires shopshoplist_page, because its element is dereferenced for the popup
            // search.
            NodeList popupShopShopListPageNodeList = ShopShopListPageElement.getElementsByTagName("popup");
            Element popupShopShopListPageElement = (Element) popupShopShopListPageNodeList.item(0);

            popupShopShopListPage.setContent_txt(XMLHelper.getTextFromChild(popupShopShopListPageElement, "content_txt"));
            popupShopShopListPage.setSubmit_bt(XMLHelper.getTextFromChild(popupShopShopListPageElement, "submit_bt"));
            shopShopListPage.setPopupShopShopListPage(popupShopShopListPage);

            //ShopShopProductPage
            ShopShopProductPage shopShopProductPage = new ShopShopProductPage();
            NodeList shopShopProductPageNodeList = root.getElementsByTagName("shopshopproduct_page");
            Element shopShopProductPageElement = (Element) shopShopProductPageNodeList.item(0);

            shopShopProductPage.setHeader_txt(XMLHelper.getTextFromChild(shopShopProductPageElement,"header_txt"));

            //ShopShopOrderPage
            ShopShopOrderPage shopShopOrderPage = new ShopShopOrderPage();
            // shopshoporder_page supplies five numbered content texts and an order label.
            NodeList shopShopOrderPageNodeList = root.getElementsByTagName("shopshoporder_page");
            Element shopShopOrderPageElement = (Element) shopShopOrderPageNodeList.item(0);

            shopShopOrderPage.setContent_txt1(XMLHelper.getTextFromChild(shopShopOrderPageElement, "content_txt1"));
            shopShopOrderPage.setContent_txt2(XMLHelper.getTextFromChild(shopShopOrderPageElement, "content_txt2"));
            shopShopOrderPage.setContent_txt3(XMLHelper.getTextFromChild(shopShopOrderPageElement, "content_txt3"));
            shopShopOrderPage.setContent_txt4(XMLHelper.getTextFromChild(shopShopOrderPageElement, "content_txt4"));
            shopShopOrderPage.setContent_txt5(XMLHelper.getTextFromChild(shopShopOrderPageElement, "content_txt5"));
            shopShopOrderPage.setOrder_bt(XMLHelper.getTextFromChild(shopShopOrderPageElement, "order_bt"));

            //ShopShopInvoicePage
            ShopShopInvoicePage shopShopInvoicePage = new ShopShopInvoicePage();
            // shopshopinvoice_page supplies the same five fields as marketinvoice_page, read into
            // its own model.
            NodeList shopShopInvoicePageNodeList = root.getElementsByTagName("shopshopinvoice_page");
            Element shopShopInvoicePageElement = (Element) shopShopInvoicePageNodeList.item(0);

            shopShopInvoicePage.setContent_txt1(XMLHelper.getTextFromChild(shopShopInvoicePageElement, "content_txt1"));
            shopShopInvoicePage.setContent_txt2(XMLHelper.getTextFromChild(shopShopInvoicePageElement, "content_txt2"));
            shopShopInvoicePage.setConfirm_bt(XMLHelper.getTextFromChild(shopShopInvoicePageElement, "confirm_bt"));
            shopShopInvoicePage.setTel_txtbox(XMLHelper.getTextFromChild(shopShopInvoicePageElement,"tel_txtbox"));
            shopShopInvoicePage.setConfirmorder_bt(XMLHelper.getTextFromChild(shopShopInvoicePageElement,"confirmorder_bt"));


            //****** Review Page ******//
            ReviewPage reviewPage = new ReviewPage();
            // review_page supplies two content texts, like and dislike labels, and a popup.
            NodeList reviewPageNodeList = root.getElementsByTagName("review_page");
            Element reviewPageElement = (Element) reviewPageNodeList.item(0);

            reviewPage.setContent_txt1(XMLHelper.getTextFromChild(reviewPageElement, "content_txt1"));
            reviewPage.setContent_txt2(XMLHelper.getTextFromChild(reviewPageElement, "content_txt2"));
            reviewPage.setLike_bt(XMLHelper.getTextFromChild(reviewPageElement, "like_bt"));
            reviewPage.setDislike_bt(XMLHelper.getTextFromChild(reviewPageElement, "dislike_bt"));
            // Popup
            ReviewPage.Popup popupReview = new ReviewPage().new Popup();
            // The popup search requires review_page; ReviewPage.Popup is an inner class created
            // through a throwaway ReviewPage.
            NodeList popupReviewNodeList = reviewPageElement.getElementsByTagName("popup");
            Element popupReviewElement = (Element) popupReviewNodeList.item(0);
            popupReview.setContent_txt(XMLHelper.getTextFromChild(popupReviewElement, "content_txt"));
            popupReview.setSubmit_bt(XMLHelper.getTextFromChild(popupReviewElement, "submit_bt"));
            reviewPage.setPopup(popupReview);



            //****** SignupDetailPage ******//
            SignupDetailPage signupDetailPage = new SignupDetailPage();
            // signupdetail_page supplies a header, an edit label and a submit label.
            NodeList signupDetailPageNodeList = root.getElementsByTagName("signupdetail_page");
            Element signupDetailPageElement = (Element) signupDetailPageNodeList.item(0);

            signupDetailPage.setHeader_txt(XMLHelper.getTextFromChild(signupDetailPageElement, "header_txt"));
            signupDetailPage.setEdit_bt(XMLHelper.getTextFromChild(signupDetailPageElement, "edit_bt"));
            signupDetailPage.setSubmit_bt(XMLHelper.getTextFromChild(signupDetailPageElement, "submit_bt"));

            //****** SignupConfirm ******//
            SignupConfirmPage signupConfirmPage = new SignupConfirmPage();
            // signupconfirm_page has the same three flat texts as signupdetail_page plus a popup.
            NodeList signupConfirmPageNodeList = root.getElementsByTagName("signupconfirm_page");
            Element signupConfirmPageElement = (Element) signupConfirmPageNodeList.item(0);

            signupConfirmPage.setHeader_txt(XMLHelper.getTextFromChild(signupConfirmPageElement, "header_txt"));
            signupConfirmPage.setEdit_bt(XMLHelper.getTextFromChild(signupConfirmPageElement, "edit_bt"));
            signupConfirmPage.setSubmit_bt(XMLHelper.getTextFromChild(signupConfirmPageElement, "submit_bt"));
            //Popup
            SignupConfirmPage.PopupConfirm popupSignupConfirm = new SignupConfirmPage().new PopupConfirm();
            // The numeric suffix keeps these locals apart from the signup popup variables declared
            // earlier in the same method, since Java forbids reusing a local name in one scope.
            NodeList popupPignupNodeList1 = signupConfirmPageElement.getElementsByTagName("popup");
            Element popupSignupElement1 = (Element) popupPignupNodeList1.item(0);
            popupSignupConfirm.setContent_txt(XMLHelper.getTextFromChild(popupSignupElement1, "content_txt"));
            popupSignupConfirm.setSubmit_bt(XMLHelper.getTextFromChild(popupSignupElement1, "submit_bt"));
            signupConfirmPage.setPopup(popupSignupConfirm);

            //****** LangPage ******//
            LangPage langPage = new LangPage();
            // lang_page supplies eight flat labels, including header, faq, tip, howto, back,
            // submit, footer and one content text.
            NodeList langPageNodeList = root.getElementsByTagName("lang_page");
            Element langPageElement = (Element) langPageNodeList.item(0);

            langPage.setHeader_txt(XMLHelper.getTextFromChild(langPageElement, "header_txt"));
            langPage.setFaq_bt(XMLHelper.getTextFromChild(langPageElement, "faq_bt"));
            langPage.setTip_bt(XMLHelper.getTextFromChild(langPageElement, "tip_bt"));
            langPage.setFooter_txt(XMLHelper.getTextFromChild(langPageElement, "footer_txt"));
            langPage.setHowto_bt(XMLHelper.getTextFromChild(langPageElement, "howto_bt"));
            langPage.setBack_bt(XMLHelper.getTextFromChild(langPageElement, "back_bt"));
            langPage.setSubmit_bt(XMLHelper.getTextFromChild(langPageElement, "submit_bt"));
            langPage.setContent_txt1(XMLHelper.getTextFromChild(langPageElement, "content_txt1"));

            //****** CountryPage ******//
            CountryPage countryPage = new CountryPage();
            // country_page supplies a header, a back label and a submit label.
            NodeList countryPageNodeList = root.getElementsByTagName("country_page");
            Element countryPageElement = (Element) countryPageNodeList.item(0);

            countryPage.setHeader_txt(XMLHelper.getTextFromChild(countryPageElement, "header_txt"));
            countryPage.setBack_bt(XMLHelper.getTextFromChild(countryPageElement, "back_bt"));
            countryPage.setSubmit_bt(XMLHelper.getTextFromChild(countryPageElement, "submit_bt"));

            //****** CodePage ******//
            CodePage codePage = new CodePage();
            // code_page supplies a cancel label and a content text, plus a popup that requires
            // this element.
            NodeList codePageNodeList = root.getElementsByTagName("code_page");
            Element codePageElement = (Element) codePageNodeList.item(0);

            codePage.setCancel_bt(XMLHelper.getTextFromChild(codePageElement, "cancel_bt"));
            codePage.setContent_txt1(XMLHelper.getTextFromChild(codePageElement, "content_txt1"));

            //PopupCodePage
            CodePage.PopupCodePage popupCodePage = new CodePage().new PopupCodePage();
            NodeList popupCodePageNodeList = codePageElement.getElementsByTagName("popup");
            Element popupCodePageElement = (Element) popupCodePageNodeList.item(0);
            // This popup carries content_txt2 along with submit and cancel labels.
            popupCodePage.setContent_txt2(XMLHelper.getTextFromChild(popupCodePageElement, "content_txt2"));
            popupCodePage.setSubmit_bt(XMLHelper.getTextFromChild(popupCodePageElement, "submit_bt"));
            popupCodePage.setCancel_bt(XMLHelper.getTextFromChild(popupCodePageElement, "cancel_bt"));
            codePage.setPopupCodePage(popupCodePage);

            //****** MenuPageStatus ******//
            MenuPageStatus menuPageStatus = new MenuPageStatus();
            // Menu availability comes from a tag named menu_app, not menu_page. This element is
            // only passed to XMLHelper and is not dereferenced in this method.
            NodeList menuPageStatusNodeList = root.getElementsByTagName("menu_app");
            Element menuPageStatusElement = (Element) menuPageStatusNodeList.item(0);
            // MenuPageData is a static nested class, so it is built directly without an enclosing
            // MenuPageStatus. Each entry pairs the status attribute of a child tag with that
            // child's text.
            menuPageStatus.setPlace_status(new MenuPageStatus.MenuPageData(XMLHelper.getAttributeFromChild(menuPageStatusElement, "place", "status"), XMLHelper.getTextFromChild(menuPageStatusElement, "place")));
            menuPageStatus.setPlan_status(new MenuPageStatus.MenuPageData(XMLHelper.getAttributeFromChild(menuPageStatusElement, "plan", "status"), XMLHelper.getTextFromChild(menuPageStatusElement, "plan")));
            // The child tags read are place, plan, mar, gift, deli, new and shop; mar feeds
            // setMarket and new feeds setNews.
            menuPageStatus.setMarket(new MenuPageStatus.MenuPageData(XMLHelper.getAttributeFromChild(menuPageStatusElement, "mar", "status"), XMLHelper.getTextFromChild(menuPageStatusElement, "mar")));
            menuPageStatus.setGift_status(new MenuPageStatus.MenuPageData(XMLHelper.getAttributeFromChild(menuPageStatusElement, "gift", "status"), XMLHelper.getTextFromChild(menuPageStatusElement, "gift")));
            menuPageStatus.setDeli(new MenuPageStatus.MenuPageData(XMLHelper.getAttributeFromChild(menuPageStatusElement, "deli", "status"), XMLHelper.getTextFromChild(menuPageStatusElement, "deli")));
            menuPageStatus.setNews(new MenuPageStatus.MenuPageData(XMLHelper.getAttributeFromChild(menuPageStatusElement, "new", "status"), XMLHelper.getTextFromChild(menuPageStatusElement, "new")));
            menuPageStatus.setShop(new MenuPageStatus.MenuPageData(XMLHelper.getAttributeFromChild(menuPageStatusElement, "shop", "status"), XMLHelper.getTextFromChild(menuPageStatusElement, "shop")));

            //****** Profile Page ******//
            Profile_Page profilePage = new Profile_Page();
            // profile_page supplies a header, seven numbered content texts and a submit label.
            NodeList profilePageNodeList = root.getElementsByTagName("profile_page");
            Element profilePageElement = (Element) profilePageNodeList.item(0);

            profilePage.setHeader_txt(XMLHelper.getTextFromChild(profilePageElement, "header_txt"));
            profilePage.setContent_txt1(XMLHelper.getTextFromChild(profilePageElement, "content_txt1"));
            profilePage.setContent_txt2(XMLHelper.getTextFromChild(profilePageElement, "content_txt2"));
            profilePage.setContent_txt3(XMLHelper.getTextFromChild(profilePageElement, "content_txt3"));
            profilePage.setContent_txt4(XMLHelper.getTextFromChild(profilePageElement, "content_txt4"));
            profilePage.setContent_txt5(XMLHelper.getTextFromChild(profilePageElement, "content_txt5"));
            profilePage.setContent_txt6(XMLHelper.getTextFromChild(profilePageElement, "content_txt6"));
            profilePage.setContent_txt7(XMLHelper.getTextFromChild(profilePageElement, "content_txt7"));
            profilePage.setSubmit_bt(XMLHelper.getTextFromChild(profilePageElement, "submit_bt"));

            //****** Issue  Page ******//
            IssuePage issuePage = new IssuePage();
            // issue_page is optional here: when it is absent, issuePage stays as freshly
            // constructed and is still attached to displayLang.
            NodeList issuePageNodeList = root.getElementsByTagName("issue_page");
            Element issuePageElement = (Element) issuePageNodeList.item(0);
            if (issuePageElement != null) {
                issuePage.setHeader_txt(XMLHelper.getTextFromChild(issuePageElement, "header_txt"));
                issuePage.setSubmit_bt(XMLHelper.getTextFromChild(issuePageElement, "submit_bt"));

            }

            //****** Choose Page ******//
            IssuePage issuePage1 = new IssuePage();
            // choose_page fills a second IssuePage, stored with setIssuePage1, and uses the extra
            // content_txt1 field as well as header and submit.
            NodeList issuePage1NodeList = root.getElementsByTagName("choose_page");
            Element issuePage1Element = (Element) issuePage1NodeList.item(0);
            // choose_page is optional in the same way: when it is missing, issuePage1 keeps its
            // constructed defaults.
            if (issuePage1Element != null) {
                issuePage1.setHeader_txt(XMLHelper.getTextFromChild(issuePage1Element, "header_txt"));
                issuePage1.setContent_txt1(XMLHelper.getTextFromChild(issuePage1Element, "content_txt1"));
                issuePage1.setSubmit_bt(XMLHelper.getTextFromChild(issuePage1Element, "submit_bt"));
            }

            //****** AnswerPage  Page ******//
            AnswerPage answerPage = new AnswerPage();
            NodeList answerPageNodeList = root.getElementsByTagName("answer_page");
            Element answerPageElement = (Element) answerPageNodeList.item(0);

            // answer_page is guarded like the two sections above; when it is absent, answerPage is
            // attached with its defaults.
            if (answerPageElement != null) {
                answerPage.setHeader_txt1(XMLHelper.getTextFromChild(answerPageElement, "header_txt1"));
                answerPage.setHeader_txt2(XMLHelper.getTextFromChild(answerPageElement, "header_txt2"));
                answerPage.setContent_txt1(XMLHelper.getTextFromChild(answerPageElement, "content_txt1"));
                answerPage.setContent_txt2(XMLHelper.getTextFromChild(answerPageElement, "content_txt2"));
                answerPage.setContent_txt3(XMLHelper.getTextFromChild(answerPageElement, "content_txt3"));
                answerPage.setSubmit_bt(XMLHelper.getTextFromChild(answerPageElement, "submit_bt"));
            }

            //****** UserReview  Page ******//
            UserReviewPage userReviewPage = new UserReviewPage();
            // The tag read is usereview_page. Its element is passed to XMLHelper whether or not it
            // was found.
            NodeList userReviewPageNodeList = root.getElementsByTagName("usereview_page");
            Element userReviewPageElement = (Element) userReviewPageNodeList.item(0);

            // userReviewPage is the first model attached to displayLang, ahead of the greeting
            // page and the others.
            userReviewPage.setHeader_txt1(XMLHelper.getTextFromChild(userReviewPageElement, "header_txt1"));
            userReviewPage.setContent_txt1(XMLHelper.getTextFromChild(userReviewPageElement, "content_txt1"));
            userReviewPage.setContent_txt2(XMLHelper.getTextFromChild(userReviewPageElement, "content_txt2"));
            userReviewPage.setSubmit_bt(XMLHelper.getTextFromChild(userReviewPageElement, "submit_bt"));

            // set value


            displayLang.setUserReviewPage(userReviewPage);

            //Greeting Page
            displayLang.setGreetingPage(greetingPage);
            //Faq Page
            displayLang.setFaqPage(faqPage);
            //Tip Page
            displayLang.setTipPage(tipPage);
            //Signup Page
            displayLang.setSignupPage(signupPage);
            // Login Mail Page
            displayLang.setLoginMailPage(loginMailPage);
            // ForgetPass_mail
            displayLang.setForgetPassPage(forgetPassPage);
            //Setting Page
            displayLang.setSettingPage(settingPage);
            //Intro Place
            displayLang.setIntroPlace(introPlace);
            //Place
            displayLang.setPlacePage(placePage);
            //Plan  Page
            displayLang.setPlanPage(planPage);
            //Location  Page
            displayLang.setLocationPage(locationPage);
            //Intro Shopdetail Page
            displayLang.setIntroShopDetail(introShopDetail);
            //Shop Detail Page
            displayLang.setShopDetailPage(shopDetailPage);
            //UseInstant Page
            displayLang.setUseInstantPage(useInstantPage);
            //Rate Page
            displayLang.setRatePage(ratePage);
            //Gift Page
            displayLang.setGiftPage(giftPage);
            //System Warning
            displayLang.setSystemWarning(systemWarning);
            //Animation Page
            displayLang.setAnimationPage(animationPage);
            //Delivery
            displayLang.setIntroDelivery(introDelivery);
            //DeliPage
            displayLang.setDeliPage(deliPage);
            //IntroDelilistPage
            displayLang.setIntroDelilist(introDelilist);
            //DelilistPage
            displayLang.setDelilistPage(delilistPage);
            //DeliProduct
            displayLang.setDeliProductPage(deliProductPage);
            //IntroMarketPage
            displayLang.setIntroMarket(introMarket);
            //MarketPage
            displayLang.setMarketPage(marketPage);
            //IntroMarketList
            displayLang.setIntroMarketList(introMarketList);
            //MarketListPage
            displayLang.setMarketListPage(marketListPage);
            //MarketProductPage
            displayLang.setMarketProductPage(marketProductPage);
            //MarketOrderPage
            displayLang.setMarketOrderPage(marketOrderPage);
            //MarketInvoicePage
            displayLang.setMarketInvoicePage(marketInvoicePage);
            //IntroShopShop
            displayLang.setIntroShopShop(introShopShop);
            //ShopShopPage
            displayLang.setShopShopPage(shopShopPage);
            //IntroShopShopList
            displayLang.setIntroShopShopList(introShopShopList);
            //ShopShopListPage
            displayLang.setShopShopListPage(shopShopListPage);
            //ShopShopProductPage
            displayLang.setShopShopProductPage(shopShopProductPage);
            //ShopShopOrderPage
            displayLang.setShopShopOrderPage(shopShopOrderPage);
            //ShopShopInvoicePage
            displayLang.setShopShopInvoicePage(shopShopInvoicePage);
            //Review Page
            displayLang.setReviewPage(reviewPage);
            //SignupDetailPage
            displayLang.setSignupDetailPage(signupDetailPage);
            //SignupConfirm
            displayLang.setSignupConfirmPage(signupConfirmPage);
            //Lang
            displayLang.setLangPage(langPage);
            //Country Page
            displayLang.setCountryPage(countryPage);
            //Code Page
            displayLang.setCodePage(codePage);
            //MenuPageStatus
            displayLang.setMenuPageStatus(menuPageStatus);
            //Profile Page
            displayLang.setProfilePage(profilePage);
            //Issue page
            displayLang.setIssuePage(issuePage);
            //Choose
            displayLang.setIssuePage1(issuePage1);
            //Answer Page
            displayLang.setAnswerPage(answerPage);
        } else {
            // Text with no root element yields null instead of an empty DisplayLang, and the
            // listener in start turns that into a failed result.
            displayLang = null;
        }
        // A new object is returned on each call and parseXml keeps no state between calls, so it
        // can be run directly on XML text such as the reply cached in GlobalVar.
        return displayLang;
    }

    /**
     * Display Language Service Listener
     */
    public interface GetDisplayLangServiceListner {
        /**
         * Two-argument form; start in this class calls only the three-argument form.
         */
        void onResponse(boolean isSuccess, DisplayLang displayLang);

        /**
         * Called by start with the success flag, the DisplayLang (an empty object after a
         * transport failure, null when no root element was found) and the untrimmed reply text.
         */
        void onResponse(boolean isSuccess, DisplayLang displayLang, String result);
    }
}
