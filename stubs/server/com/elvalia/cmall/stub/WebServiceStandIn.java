/*
 * Stands in for the app's web service, which can't be reached here. It answers each
 * cm_service/*.php that a class in common/service/web calls, in the XML that class parses,
 * computed from the request and from data.xml beside this file, and keeps in memory what
 * clients send. Tests and the start run it in process and point the app at it with the system
 * property cmall.server (see HttpRequest).
 */
package com.elvalia.cmall.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One HttpServer on 127.0.0.1. Requests are handled one at a time on its dispatcher thread, so
 * the in-memory state needs no locking.
 */
public class WebServiceStandIn {
    /** getList.php's type for used instants, Promotion.Type.INSTANT_USED.getNum(). */
    static final String INSTANT_USED = "1";
    static final int PAGE_SIZE = 6, NEWS_PAGE_SIZE = 5, REVIEW_PAGE_SIZE = 5;
    static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer server;
    private final Document data;
    private final Map<String, Element> accountsByEmail = new HashMap<>(), accountsByFbId = new HashMap<>();
    /** Used instants, newest first, each a getList.php data element with the account's fbid. */
    private final List<Element> uses = new ArrayList<>();
    /** Rates sent for each shop id, rate1 to rate5. */
    private final Map<String, List<int[]>> rates = new HashMap<>();
    /** Report answers and magazine reads as clients send them; no reply reads them back. */
    private final List<Map<String, String>> answers = new ArrayList<>(), magazineLogs = new ArrayList<>();
    private int counter;

    private WebServiceStandIn(int port) throws Exception {
        data = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(WebServiceStandIn.class.getResourceAsStream("data.xml"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cm_service/", this::handle);
        server.start();
    }

    public static WebServiceStandIn start(int port) throws Exception {
        return new WebServiceStandIn(port);
    }

    /** The value for cmall.server, for example http://127.0.0.1:8099. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] body;
        try {
            String name = exchange.getRequestURI().getPath().substring("/cm_service/".length());
            Map<String, String> p = params(exchange);
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            write(answer(name, p, "TH".equalsIgnoreCase(p.get("lang"))).getDocumentElement(), xml);
            body = xml.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            code = f.code;
            body = f.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (NumberFormatException e) {
            code = 400;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", (code == 200 ? "text/xml" : "text/plain") + "; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * Writes an element as XML text. (The XML transformer that android-all puts on the class path
     * under Robolectric can't be loaded outside surefire.)
     */
    private static void write(Node node, StringBuilder xml) {
        if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
            xml.append(escape(node.getNodeValue()));
            return;
        }
        if (node.getNodeType() != Node.ELEMENT_NODE) {
            return;
        }
        xml.append('<').append(node.getNodeName());
        for (int i = 0; i < node.getAttributes().getLength(); i++) {
            Node a = node.getAttributes().item(i);
            xml.append(' ').append(a.getNodeName()).append("=\"").append(escape(a.getNodeValue()).replace("\"", "&quot;")).append('"');
        }
        xml.append('>');
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            write(c, xml);
        }
        xml.append("</").append(node.getNodeName()).append('>');
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The query's parameters and, for a multipart form POST, its fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher m = PART_NAME.matcher(part);
                if (head > 0 && m.find() && m.start() < head) {
                    p.put(m.group(1), part.substring(head + 4, part.length() - 2));
                }
            }
        }
        return p;
    }

    private Document answer(String name, Map<String, String> p, boolean th) {
        switch (name) {
            case "getdisplaylang.php": need(p, "lang"); return copyAll(xml(), first("displaylang"), th);
            case "signup.php": return signUp(p, th);
            case "changeProfile.php": return changeProfile(p, th);
            case "getNation.php": return copyAll(xml(), first("nations"), th);
            case "getCategory.php": need(p, "lang"); return copyAll(xml(), first("categories"), th);
            case "getShopListPlace.php": return shopList(p, th);
            case "getShopDetail.php": return shopDetail(p, th);
            case "getUReview.php": return reviews(p);
            case "addUReview.php": return addReview(p);
            case "rate.php": return rate(p, th);
            case "useInstant.php": return useInstant(p, th);
            case "getList.php": return usedList(p);
            case "getShopQuestion.php": return shopQuestions(p, th);
            case "ansQuestion.php": return answerQuestion(p, th);
            case "getNewsList.php": return news(p, th);
            case "getMagList.php": return magazines(p, th);
            case "logMag.php": return logMagazine(p, th);
            default: throw new Fail(404, "No such service: " + name);
        }
    }

    /** The account for email, made on its first sign-up, with its stored profile fields. */
    private Document signUp(Map<String, String> p, boolean th) {
        String email = need(p, "email").trim().toLowerCase();
        Element xml = xml();
        if (!email.matches("[^@\\s.]+(\\.[^@\\s.]+)*@[^@\\s.]+(\\.[^@\\s.]+)+")) {
            return result(xml, false, message("bad_email", th));
        }
        Element account = accountsByEmail.get(email);
        result(xml, true, message(account == null ? "welcome" : "welcome_back", th));
        add(xml, "version", data.getDocumentElement().getAttribute("version"));
        if (account == null) {
            String in9Id = String.valueOf(100000 + ++counter);
            account = data.createElement("account");
            for (String tag : new String[]{"in9_id", "fbid", "email", "pass", "credit", "name", "bdate", "gender", "nation", "tel"}) {
                add(account, tag, "");
            }
            set(account, "in9_id", in9Id);
            set(account, "fbid", "em" + in9Id);
            set(account, "email", email);
            set(account, "credit", data.getDocumentElement().getAttribute("credit"));
            accountsByEmail.put(email, account);
            accountsByFbId.put("em" + in9Id, account);
        }
        copyAll(xml, account, false);
        return xml.getOwnerDocument();
    }

    private Document changeProfile(Map<String, String> p, boolean th) {
        Element account = account(p);
        for (String tag : new String[]{"name", "bdate", "gender", "nation", "email", "tel"}) {
            if (p.containsKey(tag)) {
                set(account, tag, p.get(tag));
            }
        }
        accountsByEmail.put(text(account, "email").trim().toLowerCase(), account);
        return result(xml(), true, message("profile_saved", th));
    }

    /**
     * One entry a branch: those of the categories in cat ("|"-separated; empty or "all" for
     * every one), with an instant only when show is 1, with key in the shop or branch name, within
     * distance km of lat/long, nearest first, one page at a time. The first page without a key
     * also holds the newest magazine's banner.
     */
    private Document shopList(Map<String, String> p, boolean th) {
        double lat = Double.parseDouble(need(p, "lat")), lng = Double.parseDouble(need(p, "long"));
        double radius = p.containsKey("distance") ? Double.parseDouble(p.get("distance")) : Double.MAX_VALUE;
        int page = Math.max(1, Integer.parseInt(need(p, "page")));
        List<String> cats = Arrays.asList(p.getOrDefault("cat", "").split("\\|"));
        boolean allCats = cats.contains("") || cats.contains("all");
        boolean instantOnly = "1".equals(p.get("show")), mobile = !"none".equals(p.get("type"));
        String key = p.getOrDefault("key", "").trim().toLowerCase();
        List<Element[]> found = new ArrayList<>();
        for (Element shop : children(first("shops"))) {
            if ((!allCats && !cats.contains(shop.getAttribute("cat"))) || (instantOnly && child(shop, "instant") == null)) {
                continue;
            }
            for (Element branch : children(shop, "branch")) {
                String names = (text(shop, "shop_name") + " " + text(branch, "branch_name")).toLowerCase();
                if (names.contains(key) && distance(lat, lng, branch) <= radius) {
                    found.add(new Element[]{shop, branch});
                }
            }
        }
        found.sort(Comparator.comparingDouble(e -> distance(lat, lng, e[1])));
        Element xml = xml();
        for (Element[] e : page(found, page, PAGE_SIZE)) {
            Element entry = add(xml, "shop", null);
            entry.setAttribute("id", e[0].getAttribute("id"));
            for (String tag : new String[]{"shop_name", "shop_menushop_text", "image1", "image2", "instant", "mobileList"}) {
                if (child(e[0], tag) != null && (mobile || !tag.equals("mobileList"))) {
                    copy(entry, child(e[0], tag), th);
                }
            }
            add(entry, "advert", "0");
            Element galley = add(entry, "galley", null);
            for (Element file : children(child(e[0], "gallery"), "file")) {
                if (file.getAttribute("type").equals("image")) {
                    add(galley, "image", file.getTextContent());
                }
            }
            addBranch(entry, e[0], e[1], lat, lng, th);
        }
        if (page == 1 && key.isEmpty()) {
            Element magazine = children(first("magazines")).get(0);
            List<Element> entries = children(xml);
            Element banner = (Element) xml.insertBefore(xml.getOwnerDocument().createElement("shop"), entries.size() > 2 ? entries.get(2) : null);
            add(banner, "shop_name", text(magazine, "magtitle"));
            add(banner, "image1", text(magazine, "image1"));
            add(banner, "advert", "2");
            add(banner, "number_rate1", "0");
        }
        return xml.getOwnerDocument();
    }

    /** One branch by branchid, with its shop's fields, and the shop's campaigns beside it. */
    private Document shopDetail(Map<String, String> p, boolean th) {
        Element branch = branch(need(p, "branchid"));
        Element shop = (Element) branch.getParentNode();
        Element xml = xml();
        Element out = add(xml, "shop", null);
        out.setAttribute("id", shop.getAttribute("id"));
        for (Element e : children(shop)) {
            if (!e.getTagName().equals("branch") && !e.getTagName().equals("agency_redemp")) {
                copy(out, e, th);
            }
        }
        for (String tag : new String[]{"delivery", "market", "mobileList", "creditCardList"}) {
            if (child(shop, tag) == null) {
                add(out, tag, null);
            }
        }
        add(out, "luckydraw", "0");
        add(out, "branch_id", branchId(branch));
        add(out, "location_id", child(branch, "location_name").getAttribute("id"));
        add(out, "lat", branch.getAttribute("lat"));
        add(out, "long", branch.getAttribute("long"));
        add(out, "confirm_code", shop.getAttribute("confirm_code"));
        add(out, "numquestion", shop.getAttribute("questions").isEmpty() ? 0 : shop.getAttribute("questions").split(" ").length);
        addBranch(out, shop, branch, Double.parseDouble(need(p, "lat")), Double.parseDouble(need(p, "long")), th);
        if (child(shop, "agency_redemp") != null) {
            copy(xml, child(shop, "agency_redemp"), th);
        } else {
            add(xml, "agency_redemp", null);
        }
        return xml.getOwnerDocument();
    }

    /**
     * Adds what the list and the detail share: the branch, its distance (km) and compass from the
     * caller, the rating from the data and the rates sent, and a new ref_use.
     */
    private void addBranch(Element out, Element shop, Element branch, double lat, double lng, boolean th) {
        copyAll(out, branch, th);
        double lat2 = Double.parseDouble(branch.getAttribute("lat")), lng2 = Double.parseDouble(branch.getAttribute("long"));
        add(out, "distance", String.format(Locale.US, "%.2f", distance(lat, lng, branch)));
        double y = Math.sin(Math.toRadians(lng2 - lng)) * Math.cos(Math.toRadians(lat2));
        double x = Math.cos(Math.toRadians(lat)) * Math.sin(Math.toRadians(lat2))
                - Math.sin(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lng2 - lng));
        add(out, "compass", String.format(Locale.US, "%.0f", (Math.toDegrees(Math.atan2(y, x)) + 360) % 360));
        add(out, "rate_type", shop.getAttribute("rate_type"));
        add(out, "ref_use", "RU" + ++counter);
        int rated = Integer.parseInt(shop.getAttribute("rated"));
        List<int[]> sent = rates.getOrDefault(shop.getAttribute("id"), new ArrayList<>());
        add(out, "number_rate1", rated + sent.size());
        Element rateNew = add(out, "rate_new", null);
        String[] names = shop.getAttribute("rates").split("\\|");
        for (int j = 0; j < names.length; j++) {
            String[] rate = names[j].split(":");
            double sum = Integer.parseInt(rate[1]) * rated;
            for (int[] s : sent) {
                sum += s[j];
            }
            add(rateNew, "rate" + (j + 1), Math.round(sum / Math.max(1, rated + sent.size()))).setAttribute("name", rate[0]);
        }
    }

    /** The reviews of a shop's branch, newest first, a page at a time (pageid 0 is the first). */
    private Document reviews(Map<String, String> p) {
        String shopId = need(p, "shopid"), branchId = need(p, "branchid");
        List<Element> found = new ArrayList<>();
        for (Element review : children(first("reviews"))) {
            if (review.getAttribute("shop").equals(shopId) && review.getAttribute("branch").equals(branchId)) {
                found.add(review);
            }
        }
        Element xml = xml();
        for (Element review : page(found, Math.max(1, Integer.parseInt(p.getOrDefault("pageid", "1"))), REVIEW_PAGE_SIZE)) {
            copy(xml, review, false);
        }
        return xml.getOwnerDocument();
    }

    private Document addReview(Map<String, String> p) {
        Element account = account(p);
        Element review = data.createElement("ureview");
        review.setAttribute("id", "r" + ++counter);
        review.setAttribute("shop", need(p, "shopid"));
        review.setAttribute("branch", need(p, "branchid"));
        add(review, "datetime", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date()));
        add(review, "cusid", text(account, "in9_id"));
        add(review, "name", text(account, "name").isEmpty() ? text(account, "email") : text(account, "name"));
        add(review, "utitle", p.getOrDefault("title", ""));
        add(review, "detail", need(p, "detail"));
        for (String tag : new String[]{"image1", "image2", "image3"}) {
            add(review, tag, "");
        }
        first("reviews").insertBefore(review, first("reviews").getFirstChild());
        Element xml = xml();
        add(xml, "result", "1");
        copy(xml, review, false);
        return xml.getOwnerDocument();
    }

    private Document rate(Map<String, String> p, boolean th) {
        account(p);
        Element shop = shop(need(p, "shopID"));
        int[] sent = new int[5];
        for (int i = 0; i < 5; i++) {
            sent[i] = Integer.parseInt(need(p, "rate" + (i + 1)));
        }
        rates.computeIfAbsent(shop.getAttribute("id"), k -> new ArrayList<>()).add(sent);
        return result(xml(), true, message("thanks_rate", th));
    }

    /**
     * Uses the branch's instant for the account: one credit, recorded with its date for
     * getList.php, answered with a new confirm code and its barcode image.
     */
    private Document useInstant(Map<String, String> p, boolean th) {
        Element account = account(p);
        Element branch = branch(need(p, "branchID"));
        Element shop = (Element) branch.getParentNode();
        Element instant = child(shop, "instant");
        Element xml = xml();
        if (instant == null || !instant.getAttribute("id").equals(need(p, "instantid"))) {
            return result(xml, false, message("no_instant", th));
        }
        int credit = Integer.parseInt(text(account, "credit"));
        if (credit <= 0) {
            return result(xml, false, message("no_credit", th));
        }
        set(account, "credit", String.valueOf(credit - 1));
        String code = String.format("%06d", 100003L * ++counter % 1000000);
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("MMM d yyyy h:mma", Locale.ENGLISH);
        Element use = data.createElement("data");
        use.setAttribute("fbid", text(account, "fbid"));
        add(use, "data_id", instant.getAttribute("id"));
        add(use, "data_name", text(instant, "instant_name"));
        add(use, "data_desc", text(instant, "instant_value"));
        add(use, "data_condition", text(instant, "instant_condition"));
        add(use, "shop_name", text(shop, "shop_name")).setAttribute("id", shop.getAttribute("id"));
        add(use, "branch_name", text(branch, "branch_name")).setAttribute("id", branchId(branch));
        copy(use, child(branch, "location_name"), false);
        add(use, "data_date", format.format(now));
        add(use, "data_used", format.format(now));
        add(use, "data_expired", format.format(new Date(now.getTime() + 24 * 3600 * 1000L)));
        add(use, "image1", text(shop, "image1"));
        add(use, "ref_use", p.getOrDefault("refUse", ""));
        add(use, "rateType", shop.getAttribute("rate_type"));
        add(use, "ref_confirm_use", code);
        uses.add(0, use);
        result(xml, true, message("used", th));
        add(xml, "ref_confirm_use", code);
        add(xml, "barcode", "barcode/" + code + ".png");
        return xml.getOwnerDocument();
    }

    /** The account's used instants, newest first; it has no vouchers or coupons. */
    private Document usedList(Map<String, String> p) {
        String fbId = text(account(p), "fbid");
        Element xml = xml();
        if (need(p, "type").equals(INSTANT_USED)) {
            for (Element use : uses) {
                if (use.getAttribute("fbid").equals(fbId)) {
                    copy(xml, use, false);
                }
            }
        }
        return xml.getOwnerDocument();
    }

    private Document shopQuestions(Map<String, String> p, boolean th) {
        Element shop = shop(need(p, "shopid"));
        Element xml = xml();
        Element out = add(xml, "shop", null);
        out.setAttribute("id", shop.getAttribute("id"));
        add(out, "branchid", need(p, "branchid"));
        Element questions = add(xml, "questions", null);
        for (Element question : children(first("questions"))) {
            if ((" " + shop.getAttribute("questions") + " ").contains(" " + question.getAttribute("id") + " ")) {
                copy(questions, question, th);
            }
        }
        add(out, "numquestion", children(questions).size());
        return xml.getOwnerDocument();
    }

    /** Stores an answer: a question of the shop with its choice, or free text alone. */
    private Document answerQuestion(Map<String, String> p, boolean th) {
        account(p);
        Element shop = shop(need(p, "shopid"));
        need(p, "branchid");
        String question = p.get("questionid[]");
        Element xml = xml();
        if (question != null && !(" " + shop.getAttribute("questions") + " ").contains(" " + question + " ")) {
            return result(xml, false, message("no_question", th));
        }
        if (question == null && p.getOrDefault("freetext", "").trim().isEmpty()) {
            return result(xml, false, message("empty_answer", th));
        }
        answers.add(p);
        return result(xml, true, message("thanks_report", th));
    }

    /** The news with the given ids, or else one page of them, newest first. */
    private Document news(Map<String, String> p, boolean th) {
        int page = Math.max(1, Integer.parseInt(need(p, "page")));
        List<String> ids = Arrays.asList(p.getOrDefault("ids", "").split("[,|]"));
        List<Element> found = new ArrayList<>();
        for (Element news : children(first("newsList"))) {
            if (ids.contains("") || ids.contains(news.getAttribute("id"))) {
                found.add(news);
            }
        }
        Element xml = xml();
        for (Element news : ids.contains("") ? page(found, page, NEWS_PAGE_SIZE) : found) {
            copy(xml, news, th);
        }
        return xml.getOwnerDocument();
    }

    /** The magazines, for a caller within km of their lat/long; an empty list for one farther away. */
    private Document magazines(Map<String, String> p, boolean th) {
        Element magazines = first("magazines"), xml = xml(), out = add(xml, "magazines", null);
        if (distance(Double.parseDouble(need(p, "lat")), Double.parseDouble(need(p, "long")), magazines) <= Double.parseDouble(magazines.getAttribute("km"))) {
            copyAll(out, magazines, th);
        }
        return xml.getOwnerDocument();
    }

    private Document logMagazine(Map<String, String> p, boolean th) {
        account(p);
        String magId = need(p, "magid");
        for (Element magazine : children(first("magazines"))) {
            if (magazine.getAttribute("id").equals(magId)) {
                magazineLogs.add(p);
                return result(xml(), true, message("logged", th));
            }
        }
        return result(xml(), false, message("no_magazine", th));
    }

    private static String need(Map<String, String> p, String key) {
        if (!p.containsKey(key)) {
            throw new Fail(400, "Missing parameter: " + key);
        }
        return p.get(key);
    }

    private Element account(Map<String, String> p) {
        Element account = accountsByFbId.get(need(p, "fbid"));
        if (account == null) {
            throw new Fail(403, "No account for fbid " + p.get("fbid"));
        }
        return account;
    }

    private Element shop(String id) {
        for (Element shop : children(first("shops"))) {
            if (shop.getAttribute("id").equals(id)) {
                return shop;
            }
        }
        throw new Fail(404, "No shop " + id);
    }

    private Element branch(String id) {
        for (Element shop : children(first("shops"))) {
            for (Element branch : children(shop, "branch")) {
                if (branchId(branch).equals(id)) {
                    return branch;
                }
            }
        }
        throw new Fail(404, "No branch " + id);
    }

    private static String branchId(Element branch) {
        return child(branch, "branch_name").getAttribute("id");
    }

    /** Great-circle distance in km from lat/lng to the branch (or other element with lat and long). */
    private static double distance(double lat, double lng, Element branch) {
        double lat2 = Math.toRadians(Double.parseDouble(branch.getAttribute("lat")));
        double dLat = lat2 - Math.toRadians(lat);
        double dLng = Math.toRadians(Double.parseDouble(branch.getAttribute("long")) - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        return list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
    }

    private String message(String id, boolean th) {
        for (Element message : children(first("messages"))) {
            if (message.getAttribute("id").equals(id)) {
                return th ? message.getAttribute("th") : message.getTextContent();
            }
        }
        return id;
    }

    private static Document result(Element xml, boolean success, String message) {
        add(xml, "result", success ? "1" : "0");
        add(xml, "message", message);
        return xml.getOwnerDocument();
    }

    /** The root element of a new reply. */
    private static Element xml() {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            return (Element) doc.appendChild(doc.createElement("xml"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Element first(String tag) {
        return (Element) data.getElementsByTagName(tag).item(0);
    }

    private static Element child(Element parent, String tag) {
        List<Element> found = children(parent, tag);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<Element> children(Element parent) {
        return children(parent, null);
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static String text(Element parent, String tag) {
        return child(parent, tag).getTextContent();
    }

    private static void set(Element parent, String tag, String text) {
        child(parent, tag).setTextContent(text);
    }

    private static Element add(Element parent, String tag, Object text) {
        Element e = parent.getOwnerDocument().createElement(tag);
        if (text != null) {
            e.setTextContent(String.valueOf(text));
        }
        return (Element) parent.appendChild(e);
    }

    /**
     * Copies src under parent. An element with a th attribute holds its Thai text there: it
     * replaces the English one for th, and the attribute itself is left out of the reply.
     */
    private static Element copy(Element parent, Element src, boolean th) {
        Element e = (Element) parent.appendChild(parent.getOwnerDocument().importNode(src, true));
        NodeList all = e.getElementsByTagName("*");
        for (int i = -1; i < all.getLength(); i++) {
            Element x = i < 0 ? e : (Element) all.item(i);
            if (x.hasAttribute("th")) {
                if (th) {
                    x.setTextContent(x.getAttribute("th"));
                }
                x.removeAttribute("th");
            }
        }
        return e;
    }

    /** Copies each child of src under parent. */
    private static Document copyAll(Element parent, Element src, boolean th) {
        for (Element e : children(src)) {
            copy(parent, e, th);
        }
        return parent.getOwnerDocument();
    }

    /** Answered as an HTTP error with this status. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
