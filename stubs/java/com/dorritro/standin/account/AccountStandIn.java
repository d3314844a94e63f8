/*
 * Stand-in for the account server (a sign-in service, not rebuilt): a small HTTP server on 127.0.0.1 (okhttp's
 * MockWebServer) that answers the requests of the account SDK (com.dorritro.lms.sdk.LMS) from the accounts it holds.
 * Register adds an account (60103 for an e-mail already registered), a wrong password is refused (and after five the account locks for a while), delete
 * removes it; e-mailed codes are kept in a mailbox the caller can read. Answers use the server's envelope
 * {"code": 2000 on success, "data": the answer as JSON text}. start() saves its address as the SDK's server setting.
 * Third-party sign-in (Google, Facebook) cannot be checked here and is always refused; a code e-mailed for sign-in
 * (QUICK_LOGIN) signs in. Two-step verification: a secret handed out is confirmed with the current TOTP code of it
 * (RFC 6238), after which sign-in asks for the code (1111) and takes the current one; authenticatorCode gives it.
 * It also serves the Wi-Fi devices' firmware the cloud offers (api/v1/firmware/latest, added by addFirmware) and its packages.
 * It serves the products' operating manuals (api/v1/outProduce/operateManual/getByProductId: a PDF per product id, added
 * by addManual), and the newest package (a zip) of each software a test adds with addSoft: its page by soft code
 * (api/v1/soft/page), its download address (api/v1/soft/downloadUrl) and the file. The signed-in account may set its
 * own password without an e-mailed code (api/v1/user/updatePassword).
 * It holds each account's mall orders (added with addOrder): the signed-in account pages them by status and product
 * type, reads one by its number and deletes finished (3) or refunded (5) ones.
 * It holds the IR reports the signed-in account uploads (api/v1/report/add, with the pictures through api/v1/file/upload),
 * pages them by product type (api/v1/report/list) and deletes them by id (api/v1/report/delete).
 * It keeps the feedback the signed-in account sends (api/v1/feedback/add, in progress: status 1), lists it by status
 * (api/v1/feedback/list) and deletes it by id (api/v1/feedback/delete).
 * It answers the AI assistant from what it holds: the questions it knows (added by addAiProblem, each with its answer),
 * offered as the guide and matched to a question by its id or by the words it shares with the title; each account's
 * question quota, which starts at none and is never granted here (the trial order is refused, nothing is sold), shrinks by one per
 * answer; with none left the answer is refused (69015). Nothing is sold here: no purchase adds questions.
 */
package com.dorritro.standin.account;

import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.UrlConstant;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class AccountStandIn {

    public static final int OK = 2000;
    public static final int TWO_FACTOR = 1111;
    public static final int WRONG_PASSWORD = 60002;
    public static final int NO_ACCOUNT = 60003;
    public static final int WRONG_CODE = 60301;
    public static final int WRONG_OLD_PASSWORD = 60323;
    public static final int THIRD_PARTY_REFUSED = 60508;
    public static final int EMAIL_REGISTERED = 60103;
    public static final int LOCKED = 60572;
    public static final int BAD_REQUEST = 60000;
    public static final int QUOTA_USED_UP = 69015;


    /** Wrong passwords allowed before the account locks, and how long it stays locked. */
    public static final int MAX_TRIES = 5;
    public static final int LOCK_SECONDS = 300;

    private static final Gson GSON = new Gson();
    private static final Pattern FILE_PATH = Pattern.compile("^/files/([0-9a-f-]+)$");

    private static final class Account {
        String email;
        String password;
        String userName;
        String dorritroId;
        String profilePicture;
        int twoFactorStatus;
        /** The authenticator's secret (Base32): the one in use, and one handed out and not yet confirmed. */
        String secret;
        String pendingSecret;
        int failedTries;
        long lockedUntil;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** The last code e-mailed to each address, by purpose: "address|operationType". */
    private final Map<String, String> mailbox = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Firmware offered by product type ("TS004", "TS004Pro", "TC007"), and its packages by the same key. */
    private final Map<String, JsonObject> firmware = new HashMap<>();
    private final Map<String, byte[]> firmwarePackages = new HashMap<>();
    /** Each product's operating manual (a PDF) by product id. */
    private final Map<String, byte[]> manuals = new HashMap<>();
    /** The newest package of each software: its page record by soft code, its zip by soft id. */
    private final Map<String, JsonObject> softs = new HashMap<>();
    private final Map<String, byte[]> softPackages = new HashMap<>();
    /** Each account's orders by e-mail, newest first. */
    private final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** Each account's IR reports by e-mail, newest first. */
    private final Map<String, List<JsonObject>> reports = new HashMap<>();
    private int nextReportId = 1;
    /** Each account's feedback by e-mail, newest first. */
    private final Map<String, List<JsonObject>> feedback = new HashMap<>();
    private int nextFeedbackId = 1;
    /** The assistant's questions ({id, title, answer}) and each account's questions left. */
    private final List<JsonObject> aiProblems = new ArrayList<>();
    private final Map<String, Integer> aiQuestionsLeft = new HashMap<>();
    /** The answers given, by record id: {email, question, content, likes}. */
    private final Map<Long, JsonObject> aiRecords = new HashMap<>();
    private long nextRecordId = 1L;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10000001L;

    private MockWebServer server;

    public synchronized void start() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (AccountStandIn.this) {
                    return answer(request);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        LMS.getInstance();
        UrlConstant.setBaseUrl(getBaseUrl(), false);
    }

    /** Shuts the server down outside the lock, so that a request still being answered can finish. */
    public void stop() throws IOException {
        MockWebServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.shutdown();
        }
    }

    public String getBaseUrl() {
        return server.url("/").toString();
    }

    /** An account the server holds from the start. */
    public synchronized void addAccount(String email, String password, String userName) {
        Account account = new Account();
        account.email = email;
        account.password = password;
        account.userName = userName;
        account.dorritroId = String.valueOf(nextId++);
        accounts.put(email, account);
    }

    public synchronized boolean hasAccount(String email) {
        return accounts.containsKey(email);
    }

    public synchronized String getUserName(String email) {
        Account account = accounts.get(email);
        return account == null ? null : account.userName;
    }

    /** The cloud offers [data] as firmware [version] of the product type, with the notes [updateStr]. */
    public synchronized void addFirmware(String productType, String version, String updateStr, byte[] data) {
        JsonObject offer = new JsonObject();
        offer.addProperty("version", version);
        offer.addProperty("softName", productType + " firmware");
        offer.addProperty("size", String.format(java.util.Locale.ROOT, "%.2f", data.length / 1048576.0));
        offer.addProperty("updateStr", updateStr);
        firmware.put(productType, offer);
        firmwarePackages.put(productType, data);
    }

    /** The operating manual (a PDF) the server holds for the product id. */
    public synchronized void addManual(String productId, byte[] pdf) {
        manuals.put(productId, pdf);
    }

    /** The newest package (a zip) of the software softCode (e.g. a VCI's firmware), of version versionNo ("V1.06"), with its size in MB. */
    public synchronized void addSoft(String softCode, String versionNo, byte[] zip) {
        int id = softPackages.size() + 1;
        JsonObject config = new JsonObject();
        config.addProperty("versionNo", versionNo);
        JsonObject detail = new JsonObject();
        detail.add("softConfig", config);
        JsonObject record = new JsonObject();
        record.addProperty("softCode", softCode);
        record.addProperty("softName", softCode + "_" + versionNo);
        record.addProperty("maxUpdateVersionSoftId", id);
        record.addProperty("renewSoftPackageNotUnZipSize", String.format(Locale.ROOT, "%.2f", zip.length / 1048576.0));
        record.add("maxVersionDetailResVO", detail);
        softs.put(softCode, record);
        softPackages.put(String.valueOf(id), zip);
    }

    /**
     * An order of the account, newest so far: one good (a year of the named software at the price), paid in money.
     * Status 2 is being processed, 3 finished, 5 refunded; product type 0 is software, 3 gateway, 4 AI.
     */
    public synchronized void addOrder(String email, String orderNo, int status, int productType, String productName, double price) {
        JsonObject good = new JsonObject();
        good.addProperty("softCode", "CARSW");
        good.addProperty("productName", productName);
        good.addProperty("productPrice", price);
        good.addProperty("msrpPrice", price);
        good.addProperty("salesModel", 0);
        good.addProperty("specification", 1);
        JsonArray goods = new JsonArray();
        goods.add(good);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        order.addProperty("createTime", gmt.format(new Date()));
        order.addProperty("status", status);
        order.addProperty("chargeType", 0);
        order.addProperty("productType", productType);
        order.addProperty("totalAmount", price);
        order.addProperty("sn", "SN" + orderNo);
        order.add("mallOrderDetailsResVOS", goods);
        orders.computeIfAbsent(email, key -> new ArrayList<>()).add(0, order);
    }

    /** The numbers of the account's orders, newest first. */
    public synchronized List<String> getOrderNumbers(String email) {
        List<String> numbers = new ArrayList<>();
        for (JsonObject order : orders.getOrDefault(email, new ArrayList<>())) {
            numbers.add(order.get("orderNo").getAsString());
        }
        return numbers;
    }

    /** The texts of the feedback the account holds, newest first. */
    public synchronized List<String> getFeedbackContents(String email) {
        List<String> contents = new ArrayList<>();
        for (JsonObject entry : feedback.getOrDefault(email, new ArrayList<>())) {
            contents.add(entry.get("content").getAsString());
        }
        return contents;
    }

    /** A question the assistant knows, with the answer it gives to it. */
    public synchronized void addAiProblem(String id, String title, String answer) {
        JsonObject problem = new JsonObject();
        problem.addProperty("id", id);
        problem.addProperty("title", title);
        problem.addProperty("answer", answer);
        aiProblems.add(problem);
    }

    /** The questions the account may still ask the assistant. */
    public synchronized int getAiQuestionsLeft(String email) {
        return aiQuestionsLeft.getOrDefault(email, 0);
    }

    /** The account asks for its second factor at sign-in. */
    public synchronized void setTwoFactor(String email, boolean on) {
        accounts.get(email).twoFactorStatus = on ? 1 : 0;
    }

    /**
     * The code the account's authenticator app shows now (TOTP, RFC 6238: 6 digits, 30 s, HMAC-SHA1) for the
     * secret handed out last, null if none.
     */
    public synchronized String authenticatorCode(String email) {
        Account account = accounts.get(email);
        String secret = account == null ? null : account.pendingSecret != null ? account.pendingSecret : account.secret;
        return secret == null ? null : totp(secret, System.currentTimeMillis() / 30000);
    }

    /** The code last e-mailed to the address for the purpose (CaptchaCodeType value), null if none. */
    public synchronized String readMail(String address, String operationType) {
        return mailbox.get(address + "|" + operationType);
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        JsonObject body = readBody(request);
        Account user = signedIn(request);
        Matcher file = FILE_PATH.matcher(path);
        if (file.matches() && files.containsKey(file.group(1))) {
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(files.get(file.group(1))));
        }
        if (path.startsWith("/firmware/") && firmwarePackages.containsKey(path.substring("/firmware/".length()))) {
            return new MockResponse().setBody(new Buffer().write(firmwarePackages.get(path.substring("/firmware/".length()))));
        }
        if (path.startsWith("/manuals/") && manuals.containsKey(path.substring("/manuals/".length()))) {
            return new MockResponse().setHeader("Content-Type", "application/pdf").setBody(new Buffer().write(manuals.get(path.substring("/manuals/".length()))));
        }
        if (path.startsWith("/soft/") && softPackages.containsKey(path.substring("/soft/".length()))) {
            return new MockResponse().setHeader("Content-Type", "application/zip").setBody(new Buffer().write(softPackages.get(path.substring("/soft/".length()))));
        }
        if (path.startsWith("/h5/statement/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h1>Statement " + path.substring("/h5/statement/".length()) + "</h1></body></html>");
        }
        switch (request.getMethod() + " " + path) {
            case "POST /api/v1/captcha/send":
                return sendCaptcha(body);
            case "POST /api/v1/user/register":
                return register(body);
            case "POST /api/v1/user/login":
                return login(body);
            case "POST /api/v1/user/thirdLogin":
                // type 4: the code e-mailed for a sign-in (QUICK_LOGIN); Google and Facebook cannot be checked here
                return "4".equals(string(body, "type")) ? codeLogin(body) : envelope(THIRD_PARTY_REFUSED, null);
            case "POST /api/v1/captcha/verify": {
                String sent = mailbox.get(string(body, "contactWay") + "|" + string(body, "operationType"));
                return envelope(sent != null && sent.equals(string(body, "captcha")) ? OK : WRONG_CODE, null);
            }
            case "POST /api/v1/user/checkRegister":
                return envelope(OK, new com.google.gson.JsonPrimitive(accounts.containsKey(string(body, "userAccount"))));
            case "POST /api/v1/user/updatePassword": {
                Account account = accounts.get(string(body, "email"));
                String password = string(body, "password");
                if (account == null || password.isEmpty() || !password.equals(string(body, "confirmPassword"))) {
                    return envelope(BAD_REQUEST, null);
                }
                // the signed-in account sets its own password without a code
                boolean own = account == user && string(body, "validateCode").isEmpty();
                if (!own && !takeCode(account.email, "2", string(body, "validateCode"))) {
                    return envelope(WRONG_CODE, null);
                }
                account.password = password;
                return envelope(OK, null);
            }
            case "POST /api/v1/user/forgetPassword":
                return forgetPassword(body);
            case "GET /api/v1/statement":
                return statement(url.queryParameter("type"));
            case "POST /api/v1/firmware/latest": {
                // the package offered for the product type (its download address with it), or no data
                JsonObject offer = firmware.get(string(body, "productType"));
                if (offer == null) {
                    return envelope(OK, null);
                }
                JsonObject data = offer.deepCopy();
                data.addProperty("sn", string(body, "sn"));
                data.addProperty("downUrl", getBaseUrl() + "firmware/" + string(body, "productType"));
                return envelope(OK, data);
            }
            case "POST /api/v1/outProduce/operateManual/getByProductId": {
                // the product's manual (its PDF's address, name and size), 404 for a product without one
                byte[] pdf = manuals.get(string(body, "productId"));
                if (pdf == null) {
                    return new MockResponse().setResponseCode(404);
                }
                JsonObject data = new JsonObject();
                data.addProperty("productId", string(body, "productId"));
                data.addProperty("url", getBaseUrl() + "manuals/" + string(body, "productId"));
                data.addProperty("fileName", "manual_" + string(body, "productId") + ".pdf");
                data.addProperty("fileSize", pdf.length);
                data.addProperty("version", 1);
                data.addProperty("languageId", string(body, "languageId"));
                return envelope(OK, data);
            }
            case "POST /api/v1/soft/page": {
                // one page of the newest package of the soft code for the device (no records without one)
                JsonArray records = new JsonArray();
                if (softs.containsKey(string(body, "softCode"))) {
                    JsonObject record = softs.get(string(body, "softCode")).deepCopy();
                    record.addProperty("sn", string(body, "sn"));
                    records.add(record);
                }
                JsonObject data = new JsonObject();
                data.addProperty("total", records.size());
                data.add("records", records);
                return objectEnvelope(data);
            }
            case "POST /api/v1/soft/downloadUrl": {
                // the package's address on this server
                if (!softPackages.containsKey(string(body, "softId"))) {
                    return envelope(BAD_REQUEST, null);
                }
                JsonObject data = new JsonObject();
                data.addProperty("downUrl", getBaseUrl() + "soft/" + string(body, "softId"));
                return objectEnvelope(data);
            }
            case "POST /api/v1/app/checkUpdate":
                return envelope(OK, new JsonObject());
            case "POST /api/v1/baseinfo/outBaseInfo/getAIProblem":
                return aiGuide(user, body);
            default:
                break;
        }
        if (!path.startsWith("/api/v1/user/") && !path.startsWith("/api/v1/file/") && !path.startsWith("/api/v1/pay/outMallOrder/")
                && !path.startsWith("/api/v1/report/") && !path.startsWith("/api/v1/baseinfo/outBaseInfo/")
                && !path.startsWith("/api/v1/feedback/")) {
            return new MockResponse().setResponseCode(404);
        }
        if (user == null) {
            return new MockResponse().setResponseCode(401).setStatus("HTTP/1.1 401 Unauthorized");
        }
        switch (request.getMethod() + " " + path) {
            case "GET /api/v1/user/info":
                return envelope(OK, profile(user));
            case "POST /api/v1/user/updateInfo":
                if (body.has("userName")) {
                    user.userName = body.get("userName").getAsString();
                }
                if (body.has("profilePicture")) {
                    user.profilePicture = body.get("profilePicture").getAsString();
                }
                return envelope(OK, profile(user));
            case "POST /api/v1/user/editPassword":
                if (!user.password.equals(string(body, "oldPwd"))) {
                    return envelope(WRONG_OLD_PASSWORD, null);
                }
                user.password = string(body, "password");
                return envelope(OK, null);
            case "POST /api/v1/user/delete":
                if (!takeCode(user.email, "5", string(body, "validateCode"))) {
                    return envelope(WRONG_CODE, null);
                }
                accounts.remove(user.email);
                orders.remove(user.email);
                reports.remove(user.email);
                feedback.remove(user.email);
                tokens.values().removeIf(user.email::equals);
                return envelope(OK, null);
            case "POST /api/v1/user/twoFactor/secret": {
                byte[] key = new byte[10];
                random.nextBytes(key);
                user.pendingSecret = base32(key);
                JsonObject data = new JsonObject();
                data.addProperty("secret", user.pendingSecret);
                return envelope(OK, data);
            }
            case "POST /api/v1/user/twoFactor/open":
                if (user.pendingSecret == null || !totpMatches(user.pendingSecret, string(body, "code"))) {
                    return envelope(WRONG_CODE, null);
                }
                user.secret = user.pendingSecret;
                user.pendingSecret = null;
                user.twoFactorStatus = 1;
                return envelope(OK, null);
            case "POST /api/v1/user/twoFactor/close":
                if (user.twoFactorStatus != 1 || !totpMatches(user.secret, string(body, "code"))) {
                    return envelope(WRONG_CODE, null);
                }
                user.twoFactorStatus = 0;
                user.secret = null;
                return envelope(OK, null);
            case "POST /api/v1/user/logout":
                tokens.remove(token(request));
                return envelope(OK, null);
            case "POST /api/v1/pay/outMallOrder/orderList":
                return orderList(user, body);
            case "GET /api/v1/pay/outMallOrder/orderDateils": {
                JsonObject order = findOrder(user, url.queryParameter("orderNo"));
                return order == null ? envelope(BAD_REQUEST, null) : envelope(OK, order);
            }
            case "POST /api/v1/pay/outMallOrder/deleteOrderByIds":
                return deleteOrders(user, body);
            case "POST /api/v1/report/add":
                return addReport(user, body);
            case "POST /api/v1/report/list":
                return reportList(user, body);
            case "POST /api/v1/report/delete":
                return deleteReports(user, body);
            case "POST /api/v1/feedback/add":
                return addFeedback(user, body);
            case "POST /api/v1/feedback/list":
                return feedbackList(user, body);
            case "POST /api/v1/feedback/delete":
                return deleteFeedback(user, body);
            case "POST /api/v1/pay/outMallOrder/submitTrialOrder":
                // a billing order: the stand-in grants no trial, as it sells nothing
                return envelope(BAD_REQUEST, null);
            case "POST /api/v1/baseinfo/outBaseInfo/getAIByImage":
                return aiAnswer(user, body);
            case "POST /api/v1/baseinfo/outBaseInfo/ai/likes": {
                JsonObject record = body.has("recordId") ? aiRecords.get(body.get("recordId").getAsLong()) : null;
                if (record == null || !record.get("email").getAsString().equals(user.email)) {
                    return envelope(BAD_REQUEST, null);
                }
                record.addProperty("likes", body.has("likes") ? body.get("likes").getAsInt() : 0);
                return envelope(OK, null);
            }
            case "POST /api/v1/file/upload": {
                byte[] picture = uploadedFile(request);
                if (picture == null) {
                    return envelope(BAD_REQUEST, null);
                }
                String id = UUID.randomUUID().toString();
                files.put(id, picture);
                JsonObject data = new JsonObject();
                data.addProperty("fileSecret", id);
                data.addProperty("url", getBaseUrl() + "files/" + id);
                return envelope(OK, data);
            }
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    /** One page (current from 1, size) of the account's orders whose status and product type are among those asked. */
    private MockResponse orderList(Account user, JsonObject body) {
        int current = body.has("current") ? body.get("current").getAsInt() : 1;
        int size = body.has("size") ? body.get("size").getAsInt() : 10;
        if (current < 1 || size < 1) {
            return envelope(BAD_REQUEST, null);
        }
        Set<Integer> statuses = numbers(body, "orderStatus");
        Set<Integer> types = numbers(body, "productTypes");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders.getOrDefault(user.email, new ArrayList<>())) {
            if ((statuses.isEmpty() || statuses.contains(order.get("status").getAsInt()))
                    && (types.isEmpty() || types.contains(order.get("productType").getAsInt()))) {
                found.add(order);
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(found.size(), current * size); i++) {
            records.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", found.size());
        data.addProperty("current", current);
        data.addProperty("size", size);
        return envelope(OK, data);
    }

    private JsonObject findOrder(Account user, String orderNo) {
        for (JsonObject order : orders.getOrDefault(user.email, new ArrayList<>())) {
            if (order.get("orderNo").getAsString().equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** Deletes the listed orders of the account; none if one is not the account's or is not finished or refunded. */
    private MockResponse deleteOrders(Account user, JsonObject body) {
        JsonElement numbers = body.get("orderNos");
        if (numbers == null || !numbers.isJsonArray() || numbers.getAsJsonArray().isEmpty()) {
            return envelope(BAD_REQUEST, null);
        }
        List<JsonObject> doomed = new ArrayList<>();
        for (JsonElement number : numbers.getAsJsonArray()) {
            JsonObject order = findOrder(user, number.getAsString());
            int status = order == null ? 0 : order.get("status").getAsInt();
            if (status != 3 && status != 5) {
                return envelope(BAD_REQUEST, null);
            }
            doomed.add(order);
        }
        orders.get(user.email).removeAll(doomed);
        return envelope(OK, null);
    }

    /** The questions the assistant knows, and the signed-in account's quota (none for a guest). */
    private MockResponse aiGuide(Account user, JsonObject body) {
        JsonArray problems = new JsonArray();
        for (JsonObject problem : aiProblems) {
            JsonObject question = new JsonObject();
            question.addProperty("id", problem.get("id").getAsString());
            question.addProperty("title", problem.get("title").getAsString());
            problems.add(question);
        }
        JsonObject data = aiQuota(user == null ? 0 : aiQuestionsLeft.getOrDefault(user.email, 0));
        data.addProperty("carBrand", string(body, "carBrand"));
        data.addProperty("isProfessionalInformation", "0");
        data.add("problemDescriptions", problems);
        data.add("faultCodeCarInfos", new JsonArray());
        return envelope(OK, data);
    }

    /**
     * The answer to the question asked: that of the known question with its id, else of the one whose title shares
     * the most words with it; none known: no content, and no question used. With no questions left: refused.
     */
    private MockResponse aiAnswer(Account user, JsonObject body) {
        int left = aiQuestionsLeft.getOrDefault(user.email, 0);
        if (left <= 0) {
            return envelope(QUOTA_USED_UP, aiQuota(0));
        }
        String question = string(body, "question");
        JsonObject found = null;
        int bestShared = 0;
        for (JsonObject problem : aiProblems) {
            if (problem.get("id").getAsString().equals(string(body, "descriptionId"))) {
                found = problem;
                break;
            }
            int shared = sharedWords(question, problem.get("title").getAsString());
            if (shared > bestShared) {
                bestShared = shared;
                found = problem;
            }
        }
        if (found == null) {
            return envelope(OK, aiQuota(left));
        }
        left--;
        aiQuestionsLeft.put(user.email, left);
        long recordId = nextRecordId++;
        JsonObject record = new JsonObject();
        record.addProperty("email", user.email);
        record.addProperty("question", question);
        record.addProperty("content", found.get("answer").getAsString());
        record.addProperty("likes", 0);
        aiRecords.put(recordId, record);
        JsonObject data = aiQuota(left);
        data.addProperty("recordId", recordId);
        data.addProperty("content", found.get("answer").getAsString());
        return envelope(OK, data);
    }

    /** The quota fields every answer carries: limited (1), nothing unlimited is sold here. */
    private static JsonObject aiQuota(int left) {
        JsonObject data = new JsonObject();
        data.addProperty("remainingTimes", String.valueOf(left));
        data.addProperty("limited", 1);
        data.addProperty("unlimitedExpirationTime", 0);
        return data;
    }

    /** The number of words (three letters or more, any case) the two texts have in common. */
    private static int sharedWords(String a, String b) {
        Set<String> words = new HashSet<>();
        for (String word : a.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (word.length() >= 3) {
                words.add(word);
            }
        }
        int shared = 0;
        Set<String> counted = new HashSet<>();
        for (String word : b.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (words.contains(word) && counted.add(word)) {
                shared++;
            }
        }
        return shared;
    }

    private static Set<Integer> numbers(JsonObject body, String key) {
        Set<Integer> set = new HashSet<>();
        JsonElement value = body.get(key);
        if (value != null && value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                set.add(element.getAsInt());
            }
        }
        return set;
    }

    private MockResponse sendCaptcha(JsonObject body) {
        String address = string(body, "contactWay");
        String operation = string(body, "operationType");
        if (address.isEmpty() || operation.isEmpty()) {
            return envelope(BAD_REQUEST, null);
        }
        boolean known = accounts.containsKey(address);
        if ("1".equals(operation) && known) {
            return envelope(EMAIL_REGISTERED, null);
        }
        if (!"1".equals(operation) && !known) {
            return envelope(NO_ACCOUNT, null);
        }
        mailbox.put(address + "|" + operation, String.format("%04d", random.nextInt(10000)));
        return envelope(OK, null);
    }

    private boolean takeCode(String address, String operation, String code) {
        String sent = mailbox.get(address + "|" + operation);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        mailbox.remove(address + "|" + operation);
        return true;
    }

    private MockResponse register(JsonObject body) {
        String email = string(body, "email");
        String password = string(body, "password");
        if (email.isEmpty() || password.isEmpty() || !password.equals(string(body, "confirmPassword"))) {
            return envelope(BAD_REQUEST, null);
        }
        if (accounts.containsKey(email)) {
            return envelope(EMAIL_REGISTERED, null);
        }
        if (!takeCode(email, "1", string(body, "validateCode"))) {
            return envelope(WRONG_CODE, null);
        }
        addAccount(email, password, email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')));
        return envelope(OK, null);
    }

    private MockResponse login(JsonObject body) {
        Account account = accounts.get(string(body, "account"));
        if (account == null) {
            return envelope(NO_ACCOUNT, null);
        }
        long now = System.currentTimeMillis();
        if (account.lockedUntil > now) {
            return locked(account, now);
        }
        if (!account.password.equals(string(body, "password"))) {
            account.failedTries++;
            if (account.failedTries >= MAX_TRIES) {
                account.failedTries = 0;
                account.lockedUntil = now + LOCK_SECONDS * 1000L;
                return locked(account, now);
            }
            JsonObject data = new JsonObject();
            data.addProperty("remainTryTimes", MAX_TRIES - account.failedTries);
            data.addProperty("lockTimeSeconds", LOCK_SECONDS);
            return envelope(WRONG_PASSWORD, data);
        }
        account.failedTries = 0;
        if (account.twoFactorStatus == 1 && string(body, "verifyCode").isEmpty()) {
            return envelope(TWO_FACTOR, null);
        }
        if (account.twoFactorStatus == 1 && account.secret != null && !totpMatches(account.secret, string(body, "verifyCode"))) {
            return envelope(WRONG_CODE, null);
        }
        return session(account);
    }

    /** Signs in with the code e-mailed for it (QUICK_LOGIN, "6"). */
    private MockResponse codeLogin(JsonObject body) {
        Account account = accounts.get(string(body, "email"));
        if (account == null) {
            return envelope(NO_ACCOUNT, null);
        }
        if (!takeCode(account.email, "6", string(body, "authCode"))) {
            return envelope(WRONG_CODE, null);
        }
        return session(account);
    }

    private MockResponse session(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.email);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("account", account.email);
        return envelope(OK, data);
    }

    private MockResponse locked(Account account, long now) {
        JsonObject data = new JsonObject();
        data.addProperty("lockTimeSeconds", (account.lockedUntil - now + 999) / 1000);
        return envelope(LOCKED, data);
    }

    private MockResponse forgetPassword(JsonObject body) {
        Account account = accounts.get(string(body, "email"));
        if (account == null) {
            return envelope(NO_ACCOUNT, null);
        }
        String password = string(body, "password");
        if (password.isEmpty() || !password.equals(string(body, "confirmPassword"))) {
            return envelope(BAD_REQUEST, null);
        }
        if (!takeCode(account.email, "4", string(body, "validateCode"))) {
            return envelope(WRONG_CODE, null);
        }
        account.password = password;
        account.failedTries = 0;
        account.lockedUntil = 0;
        return envelope(OK, null);
    }

    private MockResponse statement(String type) {
        if (!"21".equals(type) && !"22".equals(type)) {
            return envelope(BAD_REQUEST, null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("legalDocumentsH5Url", getBaseUrl() + "h5/statement/" + type);
        data.addProperty("htmlContent", "<h1>Statement " + type + "</h1>");
        return envelope(OK, data);
    }

    private JsonObject profile(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("email", account.email);
        data.addProperty("userName", account.userName);
        data.addProperty("dorritroId", account.dorritroId);
        data.addProperty("twoFactorStatus", account.twoFactorStatus);
        data.addProperty("userIdentity", 0);
        if (account.profilePicture != null) {
            data.addProperty("profilePicture", account.profilePicture);
            data.addProperty("url", getBaseUrl() + "files/" + account.profilePicture);
        }
        return data;
    }

    private Account signedIn(RecordedRequest request) {
        String email = tokens.get(token(request));
        return email == null ? null : accounts.get(email);
    }

    private static String token(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    /** The bytes of the form part named "file" of a multipart request, null without one. */
    private static byte[] uploadedFile(RecordedRequest request) {
        MediaType type = request.getHeader("Content-Type") == null ? null : MediaType.parse(request.getHeader("Content-Type"));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            return null;
        }
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                if (disposition != null && disposition.contains("name=\"file\"")) {
                    return part.body().readByteArray();
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /** Keeps the report (its content as the app sent it) for the account, with an id and the time. */
    private MockResponse addReport(Account user, JsonObject body) {
        if (string(body, "reportContent").isEmpty()) {
            return envelope(BAD_REQUEST, null);
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", nextReportId++);
        report.addProperty("createTime", System.currentTimeMillis());
        report.addProperty("productType", body.has("productType") ? body.get("productType").getAsInt() : 0);
        report.addProperty("reportContent", string(body, "reportContent"));
        reports.computeIfAbsent(user.email, k -> new ArrayList<>()).add(0, report);
        JsonObject data = new JsonObject();
        data.addProperty("id", report.get("id").getAsInt());
        return envelope(OK, data);
    }

    /** One page ("current" from 1, "size") of the account's reports of the product type. */
    private MockResponse reportList(Account user, JsonObject body) {
        int current = body.has("current") ? body.get("current").getAsInt() : 1;
        int size = body.has("size") ? body.get("size").getAsInt() : 10;
        int productType = body.has("productType") ? body.get("productType").getAsInt() : 0;
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject report : reports.getOrDefault(user.email, new ArrayList<>())) {
            if (report.get("productType").getAsInt() == productType) {
                all.add(report);
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", all.size());
        return envelope(OK, data);
    }

    /** Deletes the account's reports of the ids given. */
    private MockResponse deleteReports(Account user, JsonObject body) {
        if (!body.has("ids") || !body.get("ids").isJsonArray()) {
            return envelope(BAD_REQUEST, null);
        }
        Set<Integer> ids = new HashSet<>();
        body.getAsJsonArray("ids").forEach(id -> ids.add(id.getAsInt()));
        reports.getOrDefault(user.email, new ArrayList<>()).removeIf(report -> ids.contains(report.get("id").getAsInt()));
        return envelope(OK, null);
    }

    /** A feedback of a problem type, in progress (status 1). */
    private MockResponse addFeedback(Account user, JsonObject body) {
        if (string(body, "content").isEmpty()) {
            return envelope(BAD_REQUEST, null);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextFeedbackId++);
        entry.addProperty("type", string(body, "type"));
        entry.addProperty("content", string(body, "content"));
        entry.addProperty("status", 1);
        entry.addProperty("createTime", System.currentTimeMillis());
        feedback.computeIfAbsent(user.email, k -> new ArrayList<>()).add(0, entry);
        JsonObject data = new JsonObject();
        data.addProperty("id", entry.get("id").getAsInt());
        return envelope(OK, data);
    }

    /** The account's feedback of the status asked. */
    private MockResponse feedbackList(Account user, JsonObject body) {
        int status = body.has("status") ? body.get("status").getAsInt() : 1;
        JsonArray list = new JsonArray();
        for (JsonObject entry : feedback.getOrDefault(user.email, new ArrayList<>())) {
            if (entry.get("status").getAsInt() == status) {
                list.add(entry);
            }
        }
        return envelope(OK, list);
    }

    /** Deletes the account's feedback of the ids given. */
    private MockResponse deleteFeedback(Account user, JsonObject body) {
        if (!body.has("ids") || !body.get("ids").isJsonArray()) {
            return envelope(BAD_REQUEST, null);
        }
        Set<Integer> ids = new HashSet<>();
        body.getAsJsonArray("ids").forEach(id -> ids.add(id.getAsInt()));
        feedback.getOrDefault(user.email, new ArrayList<>()).removeIf(entry -> ids.contains(entry.get("id").getAsInt()));
        return envelope(OK, null);
    }

    /** The TOTP code of the Base32 secret for the 30 s step, 6 digits. */
    private static String totp(String secret, long step) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(unbase32(secret), "HmacSHA1"));
            byte[] hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16) | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.ROOT, "%06d", binary % 1000000);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A code of this step or the one before (the authenticator's clock may lag). */
    private static boolean totpMatches(String secret, String code) {
        long step = System.currentTimeMillis() / 30000;
        return totp(secret, step).equals(code) || totp(secret, step - 1).equals(code);
    }

    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private static String base32(byte[] data) {
        StringBuilder out = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : data) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                out.append(BASE32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            out.append(BASE32.charAt((buffer << (5 - bits)) & 31));
        }
        return out.toString();
    }

    private static byte[] unbase32(String text) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            buffer = (buffer << 5) | BASE32.indexOf(c);
            bits += 5;
            if (bits >= 8) {
                out.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }

    private static JsonObject readBody(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        if (type == null || !type.startsWith("application/json")) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(request.getBody().clone().readString(StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static MockResponse envelope(int code, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        if (data != null) {
            envelope.addProperty("data", GSON.toJson(data));
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(envelope.toString());
    }

    /** A success whose data is a JSON object, not JSON text: the firmware pages read it so (FirmwareBean, SoftDownBean). */
    private static MockResponse objectEnvelope(JsonObject data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", OK);
        envelope.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(envelope.toString());
    }
}
