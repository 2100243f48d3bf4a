// Stands in for the app's server (the real backend can't be had): a plain HTTP server on 127.0.0.1. It routes on the
// trailing "module/method" of the path (hosts and prefixes vary per call site), answers in the envelopes the app
// parses ({"status","msg","rows"} plus "other"/"total" where a screen reads them), keeps the records of
// stubs/server/data.json in memory and does writes for real. RSA-encrypted fields are decrypted with
// stubs/server/private_key.pem, the pair of the public key in utils/RSAUtil.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    /**
     * p: query, form and multipart params (a file part gives the path of its saved copy); h: request headers.
     * The answer is a JSONObject, or a byte[] sent as a PDF body (see pdf).
     */
    public interface Route {
        Object answer(Map<String, String> p, Headers h) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final JSONObject data;
    private final PrivateKey key;
    private HttpServer http;

    /** dir: the folder holding data.json and private_key.pem, e.g. "stubs/server" from the project root. */
    public StandInServer(String dir) throws Exception {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dir, "data.json")), UTF_8));
        String pem = new String(Files.readAllBytes(Paths.get(dir, "private_key.pem")), UTF_8);
        key = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem.replaceAll("-----[^-]+-----|\\s", ""))));
        routes();
    }

    private void routes() {
        accountRoutes();
        searchRoutes();
        bookingRoutes();
        orderRoutes();
        mineRoutes();
        invoiceRoutes();
        messageRoutes();
        calendarRoutes();
        aVoyageRoutes();
        routes.put("user/login", (p, h) -> {
            JSONObject u = find("users", "userPhone", decrypt(p.get("account")));
            if (u == null) return fail("用户不存在");
            if (!u.getString("password").equals(decrypt(p.get("password")))) return fail("密码错误");
            return ok(open(u));
        });
        routes.put("user/findCurrCustomerinfo", (p, h) -> {
            JSONObject u = user(p, h);
            return u == null ? envelope(9000, "登录已失效，请重新登录", null) : ok(open(u));
        });
        routes.put("user/saveWebShowType", (p, h) -> {
            user(p, h).put("webShowType", Integer.valueOf(p.get("status")));
            return ok("");
        });
        routes.put("apporder/findUserCenterMsgCount", (p, h) -> ok(find("centerCounts", "userId", p.get("userId"))));
        routes.put("voyage/findHotSearch", (p, h) -> ok(data.get("hotSearch")));
        routes.put("voyage/findPhoneSearchCondition", (p, h) -> ok(data.get("searchCondition")));
        routes.put("voyage/findPhonePromptVoyage", (p, h) -> ok(voyages(v -> v.getBooleanValue("prompt"))));
        routes.put("voyage/findVouageListBySearch", (p, h) -> {
            String c = p.get("cabinType"), n = p.get("canNum");
            Matcher month = Pattern.compile("(\\d{4})年(\\d{1,2})月").matcher(p.getOrDefault("trivalTime", ""));
            String ym = month.matches() ? String.format("%s-%02d", month.group(1), Integer.valueOf(month.group(2))) : "";
            List<JSONObject> list = voyages(v -> {
                String date = v.getString("sailingDate");
                int days = v.getIntValue("days"), price = lowest(v, c, n);
                return price != -1 && date.startsWith(ym)
                        && is(p.get("keyword"), k -> (v.getString("voyageNo") + v.getString("cruiseName") + v.getString("cruiseCompany") + v.getString("routes")).contains(k))
                        && is(p.get("starCity"), k -> k.equals(v.getString("orignPort")))
                        && is(p.get("targetcity"), k -> Arrays.asList(v.getString("routes").split("-")).contains(k))
                        && is(p.get("ship"), k -> k.equals(v.getString("cruiseName")) || k.equals(v.getString("cruiseCompany")))
                        && is(p.get("activity"), k -> k.equals(v.getString("activity")))
                        && is(p.get("starTime"), k -> date.compareTo(k) >= 0)
                        && is(p.get("endTime"), k -> date.compareTo(k) <= 0)
                        && is(p.get("minDay"), k -> days >= Integer.parseInt(k))
                        && is(p.get("maxDay"), k -> days <= Integer.parseInt(k))
                        && is(p.get("limitPrice"), k -> price >= Integer.parseInt(k))
                        && is(p.get("maxPrice"), k -> price <= Integer.parseInt(k));
            });
            String sort = p.getOrDefault("sortPrice", "");
            if (!sort.isEmpty()) list.sort(Comparator.comparingInt(v -> (sort.equals("从高到低") ? -1 : 1) * lowest(v, c, n)));
            int rows = Integer.parseInt(p.getOrDefault("rows", "5")), from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * rows;
            return ok(list.subList(Math.min(from, list.size()), Math.min(from + rows, list.size())));
        });
    }

    /** Routes of register, passwords, agreement. */
    private void accountRoutes() {
    }

    /** Routes of search, voyage lists, daily picks. */
    private void searchRoutes() {
    }

    /** Routes of voyage detail, booking, price alerts, sharing (both generations). */
    private void bookingRoutes() {
        routes.put("voyage/findVoyageDetail", (p, h) -> {
            List<JSONObject> list = voyages(v -> v.getString("voyageNo").equals(p.get("voyageNo")));
            if (list.isEmpty()) return fail("航次不存在");
            JSONObject v = list.get(0);
            v.put("storeward", v.getString("reason"));
            v.put("sailingDateShort", v.getString("sailingDate").substring(5));
            v.put("voyageImgList", Arrays.asList(v.getString("voyageImg")));
            v.put("cabinTypeList", cabins(v));
            return ok(v);
        });
        routes.put("order/findTraficAndInsurance", (p, h) -> ok(data.getJSONObject("booking").getJSONObject("traficAndInsurance")));
        routes.put("p/findAddtionPrice", (p, h) -> ok(data.getJSONObject("booking").getJSONObject("addtionPrice")));
        routes.put("p/findCabinStockStatus", (p, h) -> {
            for (Object o : JSON.parseArray(p.get("cabinList"))) {
                JSONObject c = (JSONObject) o, room = room(c.getString("inventoryNo"));
                if (room == null || room.getIntValue("stock") < c.getIntValue("stock")) return ok("0");
            }
            return ok("1");
        });
        routes.put("order/createOrder", (p, h) -> {
            JSONObject u = p.containsKey("loginUserId") ? find("users", "id", p.get("loginUserId")) : user(p, h);
            List<JSONObject> list = voyages(v -> v.getString("voyageNo").equals(p.get("voyageNo")));
            JSONArray items = JSON.parseArray(p.getOrDefault("itemList", "[]"));
            if (u == null || list.isEmpty() || items.isEmpty()) return fail("请选择舱房");
            JSONObject v = list.get(0);
            JSONArray orders = data.getJSONArray("orders");
            String no = String.format("O%s%04d", v.getString("voyageNo").substring(2), orders.size() + 1);
            boolean sure = true;
            JSONArray itemList = new JSONArray(), cabinList = new JSONArray(), addtionList = new JSONArray();
            for (Object o : items) {
                JSONObject i = (JSONObject) o, room = room(i.getString("inventoryNo"));
                int rooms = i.getIntValue("bookRoomNum"), stay = room.getIntValue("maxInStay");
                sure &= rooms <= room.getIntValue("stock");
                itemList.add(new JSONObject(true).fluentPut("cabinType", room.getString("cabinType")).fluentPut("inventoryNo", i.getString("inventoryNo"))
                        .fluentPut("bookRoomNum", rooms).fluentPut("peoplelive", rooms * stay).fluentPut("peerPrice", room.getIntValue("peerPrice"))
                        .fluentPut("salePrice", i.getString("salePrice")).fluentPut("code", "").fluentPut("isBecomeRandom", "0").fluentPut("orderNo", no));
                for (int r = 0; r < rooms; r++) {
                    cabinList.add(new JSONObject(true).fluentPut("roomId", no + "-R" + (cabinList.size() + 1)).fluentPut("cabinType", room.getString("cabinType"))
                            .fluentPut("canNum", stay).fluentPut("clientList", new JSONArray()));
                }
            }
            for (Object o : JSON.parseArray(p.getOrDefault(p.containsKey("addtionalList") ? "addtionalList" : "additionalList", "[]"))) {
                JSONObject a = (JSONObject) o, named = addtion(a.getString("addtionId"));
                addtionList.add(new JSONObject(true).fluentPut("additionalName", named == null ? a.getString("additionalName") : named.getString("name"))
                        .fluentPut("num", a.getIntValue("num")).fluentPut("costPrice", a.getIntValue("unitPrice")).fluentPut("unitPrice", a.getString("unitPrice"))
                        .fluentPut("type", a.getOrDefault("type", 1)).fluentPut("addtionId", a.getOrDefault("addtionId", "")));
            }
            JSONObject order = new JSONObject(true);
            order.fluentPut("salesOrderId", no).fluentPut("userId", u.getString("id")).fluentPut("voyage", v.getString("voyageNo"))
                    .fluentPut("shipName", v.getString("cruiseName")).fluentPut("cruiseCompany", v.getString("cruiseCompany")).fluentPut("cruiseLogo", v.getString("cruiseLogo"))
                    .fluentPut("sailingdate", v.getString("sailingDate")).fluentPut("endDate", v.getString("endDate")).fluentPut("weekStart", v.getString("weekDay"))
                    .fluentPut("dayNum", v.getString("date")).fluentPut("route", v.getString("routes")).fluentPut("orderStatus", sure ? 1 : 0)
                    .fluentPut("statusNew", sure ? "1" : "0").fluentPut("salseOrder", "1").fluentPut("payType", "0")
                    .fluentPut("receivables", Integer.parseInt(p.get("receivables"))).fluentPut("alereadypaid", 0)
                    .fluentPut("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')).fluentPut("cancelTime", "")
                    .fluentPut("bookPeople", p.get("bookPeople")).fluentPut("bookTel", p.get("bookTel")).fluentPut("remark", p.getOrDefault("remark", ""))
                    .fluentPut("contractStatus", 0).fluentPut("contractMoney", "0").fluentPut("sureImg", "").fluentPut("salesImg", "").fluentPut("invoiced", false)
                    .fluentPut("itemList", itemList).fluentPut("addtionList", addtionList).fluentPut("cabinList", cabinList);
            orders.add(order);
            return ok(no).fluentPut("other", new JSONObject().fluentPut("title", sure ? "请在预留时间内填写名单" : ""));
        });
        routes.put("order/findOrderStatus", (p, h) -> {
            JSONObject o = find("orders", "salesOrderId", p.get("orderNo"));
            return o == null ? fail("订单不存在") : ok(o.getString("orderStatus"));
        });
        routes.put("voyage/findVoyageAllPriceListByVoyageNo", (p, h) -> {
            JSONArray rows = new JSONArray();
            for (Object c : cabins(voyages(v -> v.getString("voyageNo").equals(p.get("voyageNo"))).get(0))) rows.addAll(((JSONObject) c).getJSONArray("priceList"));
            return ok(rows);
        });
        routes.put("voyage/findAppVoyageAllPriceListByVoyageNo", (p, h) -> {
            JSONArray rows = cabins(voyages(v -> v.getString("voyageNo").equals(p.get("voyageNo"))).get(0));
            List<JSONObject> alerts = alerts(user(p, h), p.get("voyageNo"));
            for (Object o : rows) {
                JSONObject c = (JSONObject) o;
                c.put("cabinTypeName", c.remove("cabinTypeEnd"));
                c.put("list", c.remove("priceList"));
                for (Object r : c.getJSONArray("list")) {
                    JSONObject room = (JSONObject) r;
                    room.put("isSelected", alerts.stream().anyMatch(a -> a.getString("inventoryNo").equals(room.getString("inventoryNo"))) ? 1 : 0);
                }
            }
            return ok(rows);
        });
        routes.put("voyage/findUserPriceReduce", (p, h) -> ok(alerts(user(p, h), p.get("voyageNo"))));
        routes.put("voyage/savePriceReduce", (p, h) -> {
            JSONObject u = user(p, h);
            JSONArray all = data.getJSONArray("priceAlerts");
            all.removeAll(alerts(u, p.get("voyageNo")));
            for (Object o : JSON.parseArray(p.get("data"))) {
                JSONObject a = (JSONObject) o;
                String id = a.getString("id");
                all.add(new JSONObject(true).fluentPut("id", id == null || id.equals("0") ? "P" + System.nanoTime() : id)
                        .fluentPut("inventoryNo", a.getString("inventoryNo")).fluentPut("voyageNo", p.get("voyageNo"))
                        .fluentPut("cabinType", a.getString("cabinType")).fluentPut("storeCustomersId", u.getString("id")));
            }
            return ok("");
        });
        routes.put("voyage/exportVoyagePriceTxt", (p, h) -> ok(priceText(voyages(v -> v.getString("voyageNo").equals(p.get("voyageNo"))).get(0), p)));
        routes.put("p/exportMultiVoyagePriceTxtWeb", (p, h) -> {
            List<JSONObject> list = voyages(v -> is(p.get("voyageNo"), v.getString("voyageNo")::equals)
                    && is(p.get("cruiseName"), k -> Arrays.asList(k.split(",")).contains(v.getString("cruiseName")))
                    && is(p.get("month"), k -> Arrays.stream(k.split(",")).anyMatch(m -> m.replaceAll("(\\d+)年(\\d+)月", "$1-$2").equals(v.getString("sailingDate").substring(0, 7).replace("-0", "-"))))
                    && !Arrays.asList(p.getOrDefault("delVoyageNoList", "").split(",")).contains(v.getString("voyageNo")));
            if ("look".equals(p.get("type"))) {
                JSONArray rows = new JSONArray();
                for (JSONObject v : list) rows.add(new JSONObject(true).fluentPut("voyageNo", v.getString("voyageNo")).fluentPut("shortName", v.getString("cruiseName") + " " + v.getString("sailingDate")));
                return ok(rows);
            }
            StringBuilder b = new StringBuilder();
            for (JSONObject v : list) b.append(b.length() > 0 ? "\n\n" : "").append(priceText(v, p));
            return ok(b.toString());
        });
        routes.put("voyage/findRoutePDF", (p, h) -> pdf("Route " + p.get("voyageNo")));
    }

    static final String[] BEDS = {"双人间", "三人间", "四人间"};

    /** The cabin types of voyage v (in the detail's list shape): per type, its rooms for 2, 3 and 4 persons that have a price. */
    static JSONArray cabins(JSONObject v) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < CABINS.length; i++) {
            JSONArray prices = v.getJSONObject("prices").getJSONArray(CABINS[i]), rooms = new JSONArray();
            for (int n = 0; n < 3; n++) {
                if (prices.getIntValue(n) == -1) continue;
                String no = v.getString("voyageNo") + "-" + SMALL[i].toUpperCase().charAt(0) + (n + 2);
                rooms.add(new JSONObject(true).fluentPut("cabinType", CABINS[i] + BEDS[n]).fluentPut("maxInStay", n + 2).fluentPut("peerPrice", prices.getIntValue(n))
                        .fluentPut("stock", String.valueOf(2 - n)).fluentPut("inventoryNo", no).fluentPut("cabinId", no).fluentPut("id", "")
                        .fluentPut("salesNumber", 0).fluentPut("twoSureFlag", false));
            }
            if (rooms.isEmpty()) continue;
            list.add(new JSONObject(true).fluentPut("cabinTypeEnd", CABINS[i]).fluentPut("smallPrice", String.valueOf(lowest(v, CABINS[i], null)))
                    .fluentPut("voyageNo", v.getString("voyageNo")).fluentPut("priceList", rooms));
        }
        return list;
    }

    /** The room of inventoryNo ("voyageNo-XN"), or null. */
    JSONObject room(String inventoryNo) {
        String voyageNo = inventoryNo.substring(0, Math.max(0, inventoryNo.indexOf('-')));
        for (JSONObject v : voyages(v -> v.getString("voyageNo").equals(voyageNo))) {
            for (Object c : cabins(v)) {
                for (Object r : ((JSONObject) c).getJSONArray("priceList")) {
                    if (((JSONObject) r).getString("inventoryNo").equals(inventoryNo)) return (JSONObject) r;
                }
            }
        }
        return null;
    }

    /** A's add-on of addtionId, or null. */
    JSONObject addtion(String addtionId) {
        JSONObject a = data.getJSONObject("booking").getJSONObject("addtionPrice");
        List<Object> all = new ArrayList<>(Arrays.asList(a.get("traffic1Price"), a.get("traffic2Price")));
        for (String k : new String[]{"traffic3", "traffic4", "insurance", "vip"}) all.addAll(a.getJSONArray(k));
        for (Object o : all) if (((JSONObject) o).getString("addtionId").equals(addtionId)) return (JSONObject) o;
        return null;
    }

    /** The price alerts user u saved for voyageNo. */
    List<JSONObject> alerts(JSONObject u, String voyageNo) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray("priceAlerts")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("storeCustomersId").equals(u.getString("id")) && a.getString("voyageNo").equals(voyageNo)) list.add(a);
        }
        return list;
    }

    /** The price text of voyage v for sharing: ship, date, route, then each room's price per person plus p's money (cabinTypeEnd and cabinNum narrow the rooms). */
    static String priceText(JSONObject v, Map<String, String> p) {
        int money = Integer.parseInt(p.getOrDefault("money", "0").trim());
        StringBuilder b = new StringBuilder(v.getString("cruiseName") + "【" + v.getString("cruiseCompany") + "】\n" + v.getString("sailingDate") + " "
                + v.getString("weekDay") + "出发 " + v.getString("date") + "\n航线：" + v.getString("routes"));
        for (Object c : cabins(v)) {
            if (!is(p.get("cabinTypeEnd"), k -> Arrays.stream(k.split(",")).anyMatch(t -> t.startsWith(((JSONObject) c).getString("cabinTypeEnd"))))) continue;
            for (Object r : ((JSONObject) c).getJSONArray("priceList")) {
                JSONObject room = (JSONObject) r;
                if (!is(p.get("cabinNum"), k -> Arrays.asList(k.split(",")).contains(room.getString("maxInStay")))) continue;
                b.append("\n").append(room.getString("cabinType")).append(" ￥").append(room.getIntValue("peerPrice") + money).append("/人");
            }
        }
        return b.toString();
    }

    /** Routes of orders, passengers, documents, payment (both generations). */
    private void orderRoutes() {
    }

    /** Routes of the Mine tab's account and service screens. */
    private void mineRoutes() {
    }

    /** Routes of invoices, payment records, A's user screens. */
    private void invoiceRoutes() {
    }

    /** Routes of messages. */
    private void messageRoutes() {
    }

    /** Routes of the sailing calendar. */
    private void calendarRoutes() {
    }

    /** Routes of A's voyage search, filters, quotations, preferences. */
    private void aVoyageRoutes() {
    }

    // ---- helpers for routes ----

    static final String[] CABINS = {"内舱", "海景", "阳台", "套房"}, SMALL = {"nei", "hai", "yang", "tao"}, WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** v (a filter param) unset or empty, or passes test. */
    static boolean is(String v, Predicate<String> test) {
        return v == null || v.isEmpty() || test.test(v);
    }

    /** The lowest per-person price of voyage v, -1 if none; cabinType and canNum (2-4 persons), when set, narrow the cabins. */
    static int lowest(JSONObject v, String cabinType, String canNum) {
        int min = -1;
        for (String c : CABINS) {
            JSONArray prices = v.getJSONObject("prices").getJSONArray(c);
            for (int i = 0; i < prices.size(); i++) {
                int price = prices.getIntValue(i);
                if (price != -1 && (min == -1 || price < min) && is(cabinType, c::equals) && is(canNum, String.valueOf(i + 2)::equals)) min = price;
            }
        }
        return min;
    }

    /**
     * The voyages that pass test, in the shape the lists read: data.json's record plus the day span, week day, end date,
     * lowest prices and the twelve per-person prices (listPrice: per cabin type, for 2, 3 and 4 persons; -1 = none).
     */
    List<JSONObject> voyages(Predicate<JSONObject> test) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray("voyages")) {
            JSONObject v = new JSONObject(new LinkedHashMap<>((JSONObject) o));
            if (!test.test(v)) continue;
            LocalDate start = LocalDate.parse(v.getString("sailingDate"));
            int days = v.getIntValue("days");
            v.put("date", days + "天" + (days - 1) + "晚");
            v.put("weekDay", WEEK[start.getDayOfWeek().getValue() % 7]);
            v.put("endDate", start.plusDays(days - 1).toString());
            v.put("smallPrice", String.valueOf(lowest(v, null, null)));
            JSONObject small = new JSONObject(true);
            JSONArray listPrice = new JSONArray();
            for (int i = 0; i < CABINS.length; i++) {
                small.put(SMALL[i], lowest(v, CABINS[i], null));
                for (int n = 0; n < 3; n++) {
                    listPrice.add(new JSONObject(true).fluentPut("cabinTypeEnd", CABINS[i]).fluentPut("maxInStay", n + 2)
                            .fluentPut("peerPrice", v.getJSONObject("prices").getJSONArray(CABINS[i]).getIntValue(n)));
                }
            }
            v.put("cabinPriceSmall", small);
            v.put("listPrice", listPrice);
            list.add(v);
        }
        return list;
    }

    /** A one-page PDF file showing line (ASCII), for the document routes. */
    static byte[] pdf(String line) {
        String text = "BT /F1 18 Tf 40 760 Td (" + line.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(ISO_8859_1);
    }

    static JSONObject envelope(int status, String msg, Object rows) {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("msg", msg);
        if (rows != null) o.put("rows", rows);
        return o;
    }

    static JSONObject ok(Object rows) {
        return envelope(200, "成功", rows);
    }

    static JSONObject fail(String msg) {
        return envelope(400, msg, null);
    }

    /** The first record of table whose field equals value, or null. */
    JSONObject find(String table, String field, Object value) {
        for (Object o : data.getJSONArray(table)) {
            JSONObject r = (JSONObject) o;
            if (value != null && value.toString().equals(r.getString(field))) return r;
        }
        return null;
    }

    /** The caller: by the userId param (B), else by the token header (A). */
    JSONObject user(Map<String, String> p, Headers h) {
        return p.containsKey("userId") ? find("users", "id", p.get("userId")) : find("users", "token", h.getFirst("token"));
    }

    /** A user record as sent out: without the password. */
    static JSONObject open(JSONObject u) {
        JSONObject c = new JSONObject(new LinkedHashMap<>(u));
        c.remove("password");
        return c;
    }

    String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), UTF_8);
    }

    // ---- HTTP ----

    /** Starts on 127.0.0.1 at a free port and returns the port. */
    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String[] seg = ex.getRequestURI().getPath().split("/+");
        String name = seg.length >= 2 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : "";
        Route route = routes.get(name);
        int code = 200;
        Object answer;
        try {
            Map<String, String> p = params(ex);
            answer = route == null ? null : route.answer(p, ex.getRequestHeaders());
            if (answer == null) {
                code = 404;
                answer = envelope(404, "no route " + name, null);
            }
        } catch (Exception e) {
            code = 500;
            answer = envelope(500, e.toString(), null);
        }
        boolean file = answer instanceof byte[];
        byte[] out = file ? (byte[]) answer : JSON.toJSONString(answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "application/pdf" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, UTF_8), p);
        if (type.startsWith("multipart/form-data")) multipart(new String(body, ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), p);
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(String body, String boundary, Map<String, String> p) throws IOException {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            if (sep < 0 || !name.find()) continue;
            byte[] value = part.substring(sep + 4, part.length() - 2).getBytes(ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, sep));
            if (file.find()) {
                File f = File.createTempFile("upload", file.group(1));
                f.deleteOnExit();
                Files.write(f.toPath(), value);
                p.put(name.group(1), f.getPath());
            } else {
                p.put(name.group(1), new String(value, UTF_8));
            }
        }
    }
}
