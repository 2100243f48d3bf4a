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
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    /**
     * p: query, form and multipart params (a file part gives the path of its saved copy); h: request headers.
     * The answer is a JSONObject, a byte[] sent as a PDF body (see pdf), or a String sent as an HTML page.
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
            return u == null ? expired() : ok(open(u));
        });
        routes.put("user/saveWebShowType", (p, h) -> {
            user(p, h).put("webShowType", Integer.valueOf(p.get("status")));
            return ok("");
        });
        routes.put("apporder/findUserCenterMsgCount", (p, h) -> {
            JSONObject u = user(p, h);
            if (u == null) return ok(null);
            // the Mine tab's counts, from the caller's orders (cancelled ones left out) and followed voyages
            int[] n = new int[7]; // two-sure, reserved, unpaid, orders, cabins, persons, money
            for (JSONObject o : mine("orders", u.getString("id"))) {
                if (cancelled(o)) continue;
                n[0] += o.getIntValue("orderStatus") == 0 ? 1 : 0;
                n[1] += o.getIntValue("orderStatus") == 1 ? 1 : 0;
                n[2] += o.getIntValue("receivables") > o.getIntValue("alereadypaid") ? 1 : 0;
                n[3]++;
                for (Object i : o.getJSONArray("itemList")) {
                    n[4] += ((JSONObject) i).getIntValue("bookRoomNum");
                    n[5] += ((JSONObject) i).getIntValue("peoplelive");
                }
                n[6] += o.getIntValue("receivables");
            }
            return ok(new JSONObject(true).fluentPut("countTwosure", n[0]).fluentPut("countRemain", n[1]).fluentPut("countUnpay", n[2])
                    .fluentPut("totalOrderCount", n[3]).fluentPut("totalCabinNum", n[4]).fluentPut("totalPerson", n[5])
                    .fluentPut("totalMoney", String.format("%,.2f", (double) n[6]))
                    .fluentPut("reduceVoyageCount", mine("careCabins", u.getString("id")).stream().map(c -> c.getString("voyageNo")).distinct().count())
                    .fluentPut("msgCount", unread(messages(u, null))));
        });
        routes.put("voyage/findHotSearch", (p, h) -> ok(data.get("hotSearch")));
        routes.put("voyage/findPhoneSearchCondition", (p, h) -> ok(data.get("searchCondition")));
        routes.put("voyage/findPhonePromptVoyage", (p, h) -> ok(voyages(v -> v.getBooleanValue("prompt"))));
        routes.put("voyage/findVouageListBySearch", (p, h) -> {
            // B posts single values, A comma-joined choices (and voyageStartCity, voyageNo); A also reads total and smallPriceList
            String c = p.get("cabinType"), n = p.get("canNum");
            List<JSONObject> list = voyages(v -> {
                String date = v.getString("sailingDate");
                int days = v.getIntValue("days"), price = lowest(v, c, n);
                return price != -1
                        && is(p.get("trivalTime"), k -> any(k, t -> date.startsWith(month(t))))
                        && is(p.get("keyword"), k -> (v.getString("voyageNo") + v.getString("cruiseName") + v.getString("cruiseCompany") + v.getString("routes")).contains(k))
                        && is(p.get("voyageNo"), k -> k.equals(v.getString("voyageNo")))
                        && is(p.get("starCity"), k -> any(k, v.getString("orignPort")::equals))
                        && is(p.get("voyageStartCity"), k -> any(k, v.getString("orignPort")::equals))
                        && is(p.get("targetcity"), k -> any(k, Arrays.asList(v.getString("routes").split("-"))::contains))
                        && is(p.get("ship"), k -> any(k, s -> s.equals(v.getString("cruiseName")) || s.equals(v.getString("cruiseCompany"))))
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
            List<JSONObject> page = page(list, p, 15);
            for (JSONObject v : page) {
                JSONArray small = new JSONArray();
                for (String cabin : CABINS) small.add(String.valueOf(lowest(v, cabin, null)));
                v.put("smallPriceList", small);
            }
            return ok(page).fluentPut("total", list.size());
        });
    }

    /** Routes of register, passwords, agreement. */
    private void accountRoutes() {
        routes.put("user/sendPhoneCode", (p, h) -> {
            String phone = p.get("phone");
            boolean known = find("users", "userPhone", phone) != null;
            if ("1".equals(p.get("type")) && known) return fail("该手机号已注册");
            if ("2".equals(p.get("type")) && !known) return fail("该手机号未注册");
            codes.put(phone, String.format("%06d", new Random().nextInt(1000000)));
            return ok("");
        });
        routes.put("user/checkPhoneCode", (p, h) -> code(p.get("phone"), p) ? ok("") : fail("验证码无效"));
        routes.put("user/registerUser", (p, h) -> {
            boolean a = p.containsKey("role");
            String phone = p.get("loginAccount"), role = a ? p.get("role") : p.get("type");
            String pwd = a ? decrypt(p.get("password")) : p.get("password"), sure = a ? decrypt(p.get("passwordSure")) : p.get("passwordSure");
            if (!code(phone, p)) return fail("验证码无效");
            if (find("users", "userPhone", phone) != null) return fail("该手机号已注册");
            if (!pwd.equals(sure)) return fail("两次密码输入不一致");
            codes.remove(phone);
            JSONArray users = data.getJSONArray("users");
            String id = String.valueOf(1001 + users.size());
            JSONObject u = new JSONObject(true).fluentPut("id", id).fluentPut("loginAccount", phone).fluentPut("userPhone", phone)
                    .fluentPut("password", pwd).fluentPut("token", "token-" + id).fluentPut("role", role).fluentPut("classLevel", "A")
                    .fluentPut("type", "1".equals(role) ? 1 : 2).fluentPut("webShowType", 1).fluentPut("headLogo", "");
            for (String k : new String[]{"realName", "storeName", "province", "city", "provinceId", "cityId", "districtId", "location", "weixin"}) {
                u.put(k, p.getOrDefault(k, ""));
            }
            u.put("district", p.getOrDefault("district", p.getOrDefault("districe", "")));
            users.add(u);
            return ok(open(u));
        });
        routes.put("user/findBackPassword", (p, h) -> {
            JSONObject u = find("users", "userPhone", p.get("userPhone"));
            if (u == null) return fail("该手机号未注册");
            if (!code(p.get("userPhone"), p)) return fail("验证码无效");
            String pwd = decrypt(p.get("passwordNew"));
            if (!pwd.equals(decrypt(p.get("passwordSure")))) return fail("两次密码输入不一致");
            codes.remove(p.get("userPhone"));
            u.put("password", pwd);
            return ok("");
        });
        routes.put("user/updateUserPassByPhone", (p, h) -> {
            JSONObject u = user(p, h);
            if (u == null || !u.getString("userPhone").equals(p.get("phone"))) return fail("手机号与当前账号不一致");
            if (!code(p.get("phone"), p)) return fail("验证码无效");
            codes.remove(p.get("phone"));
            u.put("password", p.get("passwordNew"));
            return ok("");
        });
        routes.put("user/updateUserPassword", (p, h) -> {
            JSONObject u = user(p, h);
            if (u == null) return expired();
            if (!u.getString("password").equals(p.get("passwordOld"))) return fail("原密码错误");
            if (!p.get("passwordNew").equals(p.get("passwordNewSure"))) return fail("两次密码输入不一致");
            u.put("password", p.get("passwordNew"));
            return ok("");
        });
        routes.put("phone/service", (p, h) -> "<html><head><meta charset=\"utf-8\"><title>用户服务协议</title></head>"
                + "<body><h3>用户服务协议</h3><p>本协议是您与平台之间关于注册、登录和使用本平台服务所订立的协议。</p></body></html>");
    }

    /** The codes user/sendPhoneCode "sent", by phone. */
    private final Map<String, String> codes = new HashMap<>();

    /** The last code sent to phone and not yet used, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    private boolean code(String phone, Map<String, String> p) {
        return phone != null && p.containsKey("code") && p.get("code").equals(codes.get(phone));
    }

    /** Routes of search, voyage lists, daily picks. */
    private void searchRoutes() {
        routes.put("voyage/findLikeVoyageNoList", (p, h) -> {
            String k = p.getOrDefault("date", "").toUpperCase();
            return ok(voyages(v -> (v.getString("voyageNo") + v.getString("cruiseName") + v.getString("routes")).contains(k)));
        });
        routes.put("user/findDayVoyageList", (p, h) -> ok(data.get("dayVoyages")));
        for (Object o : data.getJSONArray("dayVoyages")) {
            String[] seg = ((JSONObject) o).getString("imgPath").split("/");
            routes.put(seg[seg.length - 2] + "/" + seg[seg.length - 1], (p, h) -> png());
        }
    }

    /** Any of the comma-joined values k passes test. */
    static boolean any(String k, Predicate<String> test) {
        return Arrays.stream(k.split(",")).anyMatch(test);
    }

    /** The sailing-date prefix a travel time names: "2027年5月" gives 2027-05, "20270501" 2027-05-01; a label (a holiday) none. */
    static String month(String t) {
        Matcher m = Pattern.compile("(\\d{4})年(\\d{1,2})月").matcher(t);
        if (m.matches()) return String.format("%s-%02d", m.group(1), Integer.valueOf(m.group(2)));
        return t.matches("\\d{8}") ? t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6) : "";
    }

    /** A small picture (PNG) for the daily picks' image paths. */
    static byte[] png() throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Routes of voyage detail, booking, price alerts, sharing (both generations). */
    private void bookingRoutes() {
        routes.put("voyage/findVoyageDetail", (p, h) -> {
            JSONObject v = voyage(p.get("voyageNo"));
            if (v == null) return fail("航次不存在");
            v.put("storeward", v.getString("reason"));
            v.put("sailingDateShort", v.getString("sailingDate").substring(5));
            v.put("voyageImgList", Arrays.asList(v.getString("voyageImg")));
            v.put("cabinTypeList", cabins(v));
            return ok(v);
        });
        routes.put("order/findTraficAndInsurance", (p, h) -> {
            JSONObject v = voyage(p.get("voyageNo"));
            if (v == null) return fail("航次不存在");
            JSONObject all = data.getJSONObject("booking").getJSONObject("traficAndInsurance"), r = new JSONObject(new LinkedHashMap<>(all));
            r.put("traficList", all.getJSONArray("traficList").stream().filter(t -> ((JSONObject) t).getString("port").equals(v.getString("orignPort"))).toArray());
            return ok(r); // the transfers to the voyage's port
        });
        routes.put("p/findAddtionPrice", (p, h) -> ok(data.getJSONObject("booking").getJSONObject("addtionPrice")));
        routes.put("p/findCabinStockStatus", (p, h) -> {
            for (Object o : JSON.parseArray(p.get("cabinList"))) {
                JSONObject c = (JSONObject) o, room = room(c.getString("inventoryNo"));
                if (room == null || room.getIntValue("stock") < c.getIntValue("stock")) return ok("0");
            }
            return ok("1");
        });
        routes.put("order/createOrder", (p, h) -> {
            JSONObject u = user(p, h), v = voyage(p.get("voyageNo"));
            JSONArray items = JSON.parseArray(p.getOrDefault("itemList", "[]"));
            if (u == null || v == null || items.isEmpty()) return fail("请选择舱房");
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
            for (String k : new String[]{"dockingPeople", "dockingTel", "startDeleteTime", "startDeleteTimeHaveShow", "remainTime", "paystateMsg"}) order.put(k, "");
            orders.add(order.fluentPut("payShow", "1").fluentPut("insuranceType", 0)); // the keys of the other orders, which A's order detail reads
            return ok(no).fluentPut("other", new JSONObject().fluentPut("title", sure ? "请在预留时间内填写名单" : ""));
        });
        routes.put("order/findOrderStatus", (p, h) -> {
            JSONObject o = find("orders", "salesOrderId", p.get("orderNo"));
            return o == null ? fail("订单不存在") : ok(o.getString("orderStatus"));
        });
        routes.put("voyage/findVoyageAllPriceListByVoyageNo", (p, h) -> {
            JSONArray rows = new JSONArray();
            for (Object c : cabins(voyage(p.get("voyageNo")))) rows.addAll(((JSONObject) c).getJSONArray("priceList"));
            return ok(rows);
        });
        routes.put("voyage/findAppVoyageAllPriceListByVoyageNo", (p, h) -> {
            JSONArray rows = cabins(voyage(p.get("voyageNo")));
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
            JSONArray all = data.getJSONArray("careCabins");
            all.removeAll(alerts(u, p.get("voyageNo")));
            for (Object o : JSON.parseArray(p.get("data"))) {
                JSONObject a = (JSONObject) o;
                String id = a.getString("id");
                all.add(new JSONObject(true).fluentPut("id", id == null || id.equals("0") ? "P" + System.nanoTime() : id)
                        .fluentPut("inventoryNo", a.getString("inventoryNo")).fluentPut("voyageNo", p.get("voyageNo"))
                        .fluentPut("cabinType", a.getString("cabinType")).fluentPut("userId", u.getString("id")));
            }
            return ok("");
        });
        routes.put("voyage/exportVoyagePriceTxt", (p, h) -> ok(priceText(voyage(p.get("voyageNo")), p)));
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
        JSONObject v = voyage(voyageNo);
        for (Object c : v == null ? new JSONArray() : cabins(v)) {
            for (Object r : ((JSONObject) c).getJSONArray("priceList")) {
                if (((JSONObject) r).getString("inventoryNo").equals(inventoryNo)) return (JSONObject) r;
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

    /** The price alerts (followed cabins) user u saved for voyageNo. */
    List<JSONObject> alerts(JSONObject u, String voyageNo) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : mine("careCabins", u.getString("id"))) if (a.getString("voyageNo").equals(voyageNo)) list.add(a);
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
        java.util.function.Function<Map<String, String>, JSONObject> order = p -> find("orders", "salesOrderId", p.get("orderNo"));
        java.util.function.Function<String, String> img = path -> "http://img.example/upload/" + Paths.get(path).getFileName();
        // a record in the list/detail shape: without the nested lists, with the sums; names: B's clientList of names
        java.util.function.BiFunction<JSONObject, Boolean, JSONObject> shape = (o, names) -> {
            JSONObject r = new JSONObject(new LinkedHashMap<>(o));
            r.remove("itemList");
            r.remove("addtionList");
            r.remove("cabinList");
            int rooms = 0, people = 0;
            for (Object i : o.getJSONArray("itemList")) {
                rooms += ((JSONObject) i).getIntValue("bookRoomNum");
                people += ((JSONObject) i).getIntValue("peoplelive"); // all the people of the rooms booked
            }
            JSONArray clients = new JSONArray();
            for (Object c : o.getJSONArray("cabinList")) {
                for (Object t : ((JSONObject) c).getJSONArray("clientList")) clients.add(((JSONObject) t).getString("traveler"));
            }
            if (names) r.put("clientList", clients);
            r.put("cabinNum", rooms);
            r.put("personNumber", people);
            r.put("maxPerson", people);
            r.put("actualMoney", o.getIntValue("receivables"));
            r.put("notreceived", o.getIntValue("receivables") - o.getIntValue("alereadypaid"));
            return r;
        };
        // the document routes: type pdfPath answers the file's URL, any other type the PDF itself
        java.util.function.BiFunction<String, String, Route> doc = (name, text) -> (p, h) -> {
            JSONObject o = order.apply(p);
            if (o == null) return fail("订单不存在");
            if ("pdfPath".equals(p.get("type"))) return ok("http://b2b.example/app/" + name + "?orderNo=" + o.getString("salesOrderId") + "&type=down");
            return pdf(text + " " + o.getString("salesOrderId"));
        };
        routes.put("order/findOrderList", (p, h) -> {
            JSONObject u = user(p, h);
            if (u == null) return expired();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : mine("orders", u.getString("id"))) {
                int owed = o.getIntValue("receivables") - o.getIntValue("alereadypaid");
                if (is(p.get("orderStatus"), k -> k.equals(o.getString("orderStatus")))
                        && is(p.get("payStatus"), k -> !cancelled(o) && (k.equals("1") ? owed > 0 : o.getIntValue("alereadypaid") > 0))
                        && is(p.get("voyageNo"), k -> k.equals(o.getString("voyage")))
                        && is(p.get("orderNo"), k -> o.getString("salesOrderId").contains(k))
                        && is(p.get("shipName"), k -> k.equals(o.getString("shipName")))) {
                    list.add(shape.apply(o, true));
                }
            }
            if ("1".equals(p.get("orderBySail"))) list.sort(Comparator.comparing(o -> o.getString("sailingdate")));
            else list.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
            return ok(page(list, p, 10));
        });
        routes.put("order/findOrderCount", (p, h) -> {
            JSONObject u = user(p, h);
            if (u == null) return expired();
            int[] n = new int[5];
            for (JSONObject o : mine("orders", u.getString("id"))) {
                n[0]++;
                n[1 + Integer.parseInt(o.getString("statusNew"))]++;
            }
            return ok(new JSONObject(true).fluentPut("countAll", n[0]).fluentPut("countTwo", n[1]).fluentPut("countReserve", n[2])
                    .fluentPut("countSure", n[3]).fluentPut("countCancel", n[4]));
        });
        routes.put("order/findOrderDetail", (p, h) -> {
            JSONObject o = order.apply(p);
            if (o == null) return fail("订单不存在");
            boolean a = String.valueOf(h.getFirst("User-Agent")).startsWith("clientapp"); // A reads clientList as objects
            return ok(new JSONObject(true).fluentPut("orderDetail", shape.apply(o, !a)).fluentPut("itemList", o.get("itemList"))
                    .fluentPut("addtionList", o.get("addtionList")));
        });
        routes.put("order/applyCancelOrder", (p, h) -> {
            JSONObject o = order.apply(p);
            if (o == null || cancelled(o)) return fail("订单不可取消");
            o.put("orderStatus", 6);
            o.put("statusNew", "3");
            o.put("cancelTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return ok("");
        });
        routes.put("order/sureOrderByClient", (p, h) -> {
            JSONObject o = order.apply(p);
            if (o == null || cancelled(o)) return fail("订单不可确认");
            o.put("sureImg", p.containsKey("sureImg") ? img.apply(p.get("sureImg")) : p.getOrDefault("sureImgPath", ""));
            o.put("orderStatus", 3);
            o.put("statusNew", "2");
            return ok("");
        });
        routes.put("uploadimage/uploadFileTemp", (p, h) -> p.containsKey("uploadFile") ? ok(img.apply(p.get("uploadFile"))) : fail("请选择图片"));
        routes.put("order/updateOrderSalesImg", (p, h) -> {
            String slip = p.containsKey("salesImg") ? img.apply(p.get("salesImg")) : p.get("salesImgPath");
            if (slip == null) return fail("请上传水单");
            for (Object no : JSON.parseArray(p.get("orderNo"))) {
                JSONObject o = find("orders", "salesOrderId", no);
                if (o == null) return fail("订单不存在");
                o.put("salesImg", slip);
            }
            return ok("");
        });
        routes.put("order/findOrderWaterImgList", (p, h) -> {
            JSONObject o = order.apply(p);
            JSONArray rows = new JSONArray();
            if (o != null && !o.getString("salesImg").isEmpty()) rows.add(new JSONObject(true).fluentPut("orderNo", o.get("salesOrderId")).fluentPut("waterImg", o.get("salesImg")));
            return ok(rows);
        });
        routes.put("order/findOrderClient", (p, h) -> {
            JSONObject o = order.apply(p);
            if (o == null) return fail("订单不存在");
            JSONArray cabins = new JSONArray();
            for (Object x : o.getJSONArray("cabinList")) {
                JSONObject c = new JSONObject(new LinkedHashMap<>((JSONObject) x));
                JSONArray clients = new JSONArray();
                for (int i = 0; i < c.getIntValue("canNum"); i++) {
                    JSONArray saved = ((JSONObject) x).getJSONArray("clientList");
                    JSONObject t = new JSONObject(true).fluentPut("id", "0").fluentPut("roomId", c.get("roomId"));
                    for (String k : new String[]{"sex", "traveler", "travelerTel", "documentNo", "documentImg", "idcardInfoImg"}) t.put(k, "");
                    if (i < saved.size()) t.putAll(saved.getJSONObject(i));
                    clients.add(t);
                }
                c.put("clientList", clients);
                cabins.add(c);
            }
            return ok(new JSONObject(true).fluentPut("salseOrder", o.getIntValue("salseOrder")).fluentPut("insuranceType", o.getIntValue("insuranceType"))
                    .fluentPut("contractMoney", o.get("contractMoney")).fluentPut("insuranceList", data.get("insurances")).fluentPut("cabinList", cabins));
        });
        // saves the posted clientList into its cabins: id "0" adds a traveller, another id replaces that one's fields
        java.util.function.BiConsumer<JSONObject, String> saveClients = (o, json) -> {
            for (Object x : JSON.parseArray(json)) {
                JSONObject t = (JSONObject) x;
                for (Object c : o.getJSONArray("cabinList")) {
                    JSONArray saved = ((JSONObject) c).getJSONArray("clientList");
                    if (!((JSONObject) c).getString("roomId").equals(t.getString("roomId"))) continue;
                    JSONObject old = null;
                    for (Object s : saved) if (((JSONObject) s).getString("id").equals(t.getString("id"))) old = (JSONObject) s;
                    if (old == null && saved.size() < ((JSONObject) c).getIntValue("canNum")) {
                        saved.add(old = new JSONObject(true));
                        t.put("id", t.getString("roomId") + "-C" + saved.size());
                    }
                    if (old != null) old.putAll(t);
                }
            }
        };
        routes.put("order/saveOrderClientInfoPartApp", (p, h) -> {
            JSONObject o = order.apply(p);
            if (o == null) return fail("订单不存在");
            saveClients.accept(o, p.get("clientList"));
            if ("3".equals(p.get("status"))) o.put("salseOrder", "2");
            return ok("");
        });
        routes.put("order/saveOrderClientInfoPartWeb", (p, h) -> {
            JSONObject o = order.apply(p);
            if (o == null) return fail("订单不存在");
            saveClients.accept(o, p.get("clientList"));
            o.put("bookPeople", p.get("bookPeople"));
            o.put("bookTel", p.get("bookTel"));
            o.put("contractMoney", p.get("contractMoney"));
            o.put("insuranceType", Integer.valueOf(p.get("type")));
            o.put("contractStatus", 2);
            return ok("");
        });
        Route contract = doc.apply("p/findContractInfo", "Contract");
        routes.put("p/findContractInfo", (p, h) -> {
            JSONObject o = order.apply(p);
            return o != null && o.getIntValue("contractStatus") < 2 ? fail("合同未生成") : contract.answer(p, h);
        });
        routes.put("p/findOrderTeamPDF", doc.apply("p/findOrderTeamPDF", "Group notice"));
        routes.put("p/findOrderRoutePDF", doc.apply("p/findOrderRoutePDF", "Shore excursions"));
        routes.put("order/findOrderDetailPDF", doc.apply("order/findOrderDetailPDF", "Order confirmation"));
        // payment parameters: the payment itself happens in the payer's app (none here)
        routes.put("weixin/findWXPayAppParam", (p, h) -> {
            JSONObject o = order.apply(p);
            if (o == null || cancelled(o)) return fail("订单不可支付");
            // The prepay id is built from the order number and the sign is the fixed text SIGN,
            // unlike WeChat Pay, which checks a sign computed over these fields with the merchant
            // key, so the WeChat app cannot complete a payment with them.
            return ok(new JSONObject(true).fluentPut("noncestr", "n" + o.get("salesOrderId")).fluentPut("partnerid", "1900000109")
                    .fluentPut("prepayid", "wx" + o.get("salesOrderId")).fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("sign", "SIGN"));
        });
        routes.put("order/findAliAppPayParam", (p, h) -> {
            JSONObject o = order.apply(p);
            if (o == null || cancelled(o)) return fail("订单不可支付");
            // The sign is the fixed text SIGN, unlike an Alipay app payment string, which must be
            // signed with the merchant key before the Alipay SDK accepts it, so no payment can go
            // through with it.
            return ok("app_id=2021000000000000&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + o.get("salesOrderId")
                    + "\",\"total_amount\":\"" + (o.getIntValue("receivables") - o.getIntValue("alereadypaid")) + "\"}&sign=SIGN");
        });
        routes.put("p/findVoyageLimitPrice", (p, h) -> find("voyages", "voyageNo", p.get("voyageNo")) == null ? fail("航次不存在") : ok(data.get("voyageRules")));
        routes.put("p/findVoyageTimeList", (p, h) -> {
            JSONObject v = voyage(p.get("voyageNo"));
            if (v == null) return fail("航次不存在");
            String[] ports = v.getString("routes").split("-");
            LocalDate start = LocalDate.parse(v.getString("sailingDate"));
            int days = v.getIntValue("days");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < days; i++) {
                // first port on day 1, last on the last day, the others on the days after the first; the rest at sea
                int port = i == days - 1 ? ports.length - 1 : i < ports.length - 1 ? i : -1;
                LocalDate d = start.plusDays(i);
                rows.add(new JSONObject(true).fluentPut("day", i + 1).fluentPut("sailingDate", d.toString()).fluentPut("weekDay", WEEK[d.getDayOfWeek().getValue() % 7])
                        .fluentPut("arrivecity", port < 0 ? "海上巡游" : ports[port]).fluentPut("boardtime", port <= 0 ? "" : "08:00")
                        .fluentPut("offtime", port < 0 || i == days - 1 ? "" : "17:00"));
            }
            return ok(rows).fluentPut("other", v.get("voyageImg"));
        });
    }

    /** Routes of the Mine tab's account and service screens. */
    private void mineRoutes() {
        routes.put("apporder/updateUserLogo", (p, h) -> {
            JSONObject u = user(p, h);
            if (u == null || p.get("headLogo") == null) return fail("上传失败");
            u.put("headLogo", new File(p.get("headLogo")).toURI().toString());
            return ok(u.getString("headLogo"));
        });
        routes.put("user/updateUserinfo", (p, h) -> {
            JSONObject u = user(p, h);
            for (String k : new String[]{"realName", "province", "city", "district", "location", "weixin"}) {
                if (p.containsKey(k)) u.put(k, p.get(k));
            }
            return ok("");
        });
        routes.put("user/findModalTitle", (p, h) -> {
            JSONObject t = find("modalTitles", "userId", p.get("userId"));
            return ok(t != null ? t : new JSONObject().fluentPut("type", 5));
        });
        routes.put("user/updateModalTitle", (p, h) -> {
            JSONObject t = own("modalTitles", p.get("userId"));
            t.put("type", Integer.valueOf(p.get("type")));
            for (String k : new String[]{"title", "name", "phone", "address"}) t.put(k, p.get(k));
            return ok("");
        });
        routes.put("user/findSystemBankList", (p, h) -> ok(data.get("systemBanks")));
        routes.put("user/findSystemPersonList", (p, h) -> ok(data.get("systemPersons")));
        routes.put("user/findAddMoneyInfo", (p, h) -> ok(own("addMoney", p.get("userId"))));
        routes.put("user/updateAddMoneyInfo", (p, h) -> {
            JSONObject m = own("addMoney", p.get("userId"));
            m.put("currType", Integer.valueOf(p.get("currType")));
            if (p.containsKey("moneyWholeTwo")) m.put("moneyWholeTwo", Integer.valueOf(p.get("moneyWholeTwo")));
            return ok("");
        });
        routes.put("apporder/findUserSalerAndKefuer", (p, h) -> ok(mine("serviceStaff", p.get("loginUserId"))));
        routes.put("user/findChildUserList", (p, h) -> {
            JSONArray list = new JSONArray();
            for (Object o : data.getJSONArray("childUsers")) {
                if (p.get("userId").equals(((JSONObject) o).getString("parentId"))) list.add(o);
            }
            return ok(list);
        });
        routes.put("user/insertChildUser", (p, h) -> {
            if (find("users", "loginAccount", p.get("loginAccount")) != null || find("childUsers", "loginAccount", p.get("loginAccount")) != null) {
                return fail("该手机号已注册");
            }
            if (!code(p.get("loginAccount"), p)) return fail("验证码无效");
            codes.remove(p.get("loginAccount"));
            JSONObject c = new JSONObject(true).fluentPut("id", p.get("userId") + "-" + p.get("loginAccount")).fluentPut("parentId", p.get("userId"))
                    .fluentPut("loginAccount", p.get("loginAccount"));
            for (String k : new String[]{"realName", "password", "weixin"}) c.put(k, p.get(k));
            data.getJSONArray("childUsers").add(c);
            return ok("");
        });
        routes.put("user/updateChildUser", (p, h) -> {
            JSONObject c = find("childUsers", "id", p.get("id"));
            if (c == null || !p.get("userId").equals(c.getString("parentId"))) return fail("子账户不存在");
            for (String k : new String[]{"realName", "password", "weixin"}) c.put(k, p.get(k));
            return ok("");
        });
        routes.put("apporder/findUserCareVoyage", (p, h) -> ok(voyages(v -> mine("careCabins", p.get("userId")).stream().anyMatch(c -> c.getString("voyageNo").equals(v.getString("voyageNo"))))));
    }

    /** Routes of invoices, payment records, A's user screens. */
    private void invoiceRoutes() {
        routes.put("invoce/findUserInvoceList", (p, h) -> {
            String uid = user(p, h).getString("id");
            int moneyUn = 0, money = 0, num = 0;
            for (JSONObject o : mine("orders", uid)) if (!o.getBooleanValue("invoiced")) moneyUn += o.getIntValue("alereadypaid");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : mine("invoceTitles", uid)) {
                JSONObject r = new JSONObject(new LinkedHashMap<>(t));
                int m = 0, n = 0;
                for (JSONObject i : mine("invoces", uid)) if (t.getString("invoceTiteId").equals(i.getString("invoceTitleId"))) { m += i.getIntValue("money"); n++; }
                r.fluentPut("numTotal", n).fluentPut("moneyTotal", String.valueOf(m)).put("moneyTotalUn", moneyUn);
                money += m;
                num += n;
                rows.add(r);
            }
            return ok(rows).fluentPut("total", new JSONObject().fluentPut("moneyTotal", String.valueOf(money)).fluentPut("numTotal", String.valueOf(num)));
        });
        routes.put("invoce/findInvoceDetail", (p, h) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject i : mine("invoces", user(p, h).getString("id"))) if (i.getString("invoceTitleId").equals(p.get("invoceTiteId"))) rows.add(i);
            return ok(page(rows, p, 15));
        });
        routes.put("invoce/findInvoceList", (p, h) -> {
            List<JSONObject> rows = new ArrayList<>();
            int money = 0;
            for (JSONObject i : mine("invoces", user(p, h).getString("id"))) {
                rows.add(new JSONObject(new LinkedHashMap<>(i)).fluentPut("invoceMoney", i.get("money")).fluentPut("createTimeMonth", i.getString("createTime").substring(0, 7)));
                money += i.getIntValue("money");
            }
            return ok(page(rows, p, 15)).fluentPut("other", new JSONObject().fluentPut("numTotal", String.valueOf(rows.size())).fluentPut("moneyTotal", String.valueOf(money)));
        });
        routes.put("invoce/findUnInvoceOrderList", (p, h) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : mine("orders", user(p, h).getString("id"))) {
                if (!o.getBooleanValue("invoiced") && o.getIntValue("alereadypaid") > 0) {
                    rows.add(new JSONObject().fluentPut("orderNo", o.get("salesOrderId")).fluentPut("alereadypaid", o.getString("alereadypaid")).fluentPut("payTime", o.get("createTime")));
                }
            }
            return ok(rows);
        });
        routes.put("invoce/saveOrderInvoce", (p, h) -> {
            String uid = user(p, h).getString("id");
            for (String no : p.get("data").split(",")) {
                JSONObject o = find("orders", "salesOrderId", no);
                if (o == null || !uid.equals(o.getString("userId")) || o.getBooleanValue("invoiced")) return fail("订单不可开票");
            }
            for (String no : p.get("data").split(",")) find("orders", "salesOrderId", no).put("invoiced", true);
            JSONObject i = new JSONObject(true).fluentPut("userInvoceId", data.getJSONArray("invoces").size() + 1).fluentPut("userId", uid).fluentPut("orderNos", p.get("data"));
            for (String k : new String[]{"invoceTitleId", "invoceTtile", "money", "maxMoney", "remainMoney", "typeMsg", "beizhu"}) i.put(k, p.get(k));
            data.getJSONArray("invoces").add(i.fluentPut("status", 1).fluentPut("createTime", now()).fluentPut("imgList", new JSONArray()));
            return ok("");
        });
        routes.put("invoce/saveInvoceTitle", (p, h) -> {
            JSONObject t = new JSONObject(true).fluentPut("invoceTiteId", String.valueOf(data.getJSONArray("invoceTitles").size() + 1));
            t.putAll(p);
            t.put("type", Integer.valueOf(p.get("type")));
            data.getJSONArray("invoceTitles").add(t.fluentPut("userId", user(p, h).getString("id")).fluentPut("createTime", now()));
            return ok("");
        });
        routes.put("p/downloadInvoicePDF", (p, h) -> pdf("Invoice " + p.get("id")));
        routes.put("order/findOrdeWaterList", (p, h) -> {
            List<JSONObject> rows = new ArrayList<>();
            int money = 0;
            for (JSONObject w : mine("waters", user(p, h).getString("id"))) {
                money += w.getIntValue("money");
                JSONArray orders = new JSONArray().fluentAdd(new JSONObject().fluentPut("orderNo", w.get("orderNo")));
                rows.add(new JSONObject(new LinkedHashMap<>(w)).fluentPut("createTimeMonth", w.getString("createTime").substring(0, 7)).fluentPut("waterOrderList", orders));
            }
            return ok(page(rows, p, 15)).fluentPut("other", new JSONObject().fluentPut("moneyTotal", String.valueOf(money)).fluentPut("countTotal", String.valueOf(rows.size())));
        });
        routes.put("user/updateCurrCustomerinfo", (p, h) -> {
            JSONObject u = user(p, h);
            for (String k : new String[]{"storeName", "province", "city", "district", "provinceId", "cityId", "districtId", "location", "realName", "weixin"}) {
                if (p.containsKey(k)) u.put(k, p.get(k));
            }
            return ok("");
        });
        routes.put("p/findUserSalerFooter", (p, h) -> ok(find("salers", "userId", user(p, h).getString("id"))));
        routes.put("apporder/findUserCareVoyageForCabin", (p, h) -> {
            List<JSONObject> care = mine("careCabins", user(p, h).getString("id")), rows = new ArrayList<>();
            for (JSONObject v : voyages(v -> true)) {
                JSONArray cabins = new JSONArray();
                for (JSONObject c : care) {
                    if (!c.getString("voyageNo").equals(v.getString("voyageNo"))) continue;
                    cabins.add(new JSONObject(new LinkedHashMap<>(c)).fluentPut("peerPrice", room(c.getString("inventoryNo")).getString("peerPrice")).fluentPut("isSelected", 0));
                }
                if (cabins.isEmpty()) continue;
                JSONObject r = new JSONObject(true);
                for (String k : new String[]{"voyageNo", "cruiseName", "sailingDate", "weekDay"}) r.put(k, v.get(k));
                rows.add(r.fluentPut("listPrice", cabins));
            }
            return ok(page(rows, p, 15));
        });
        routes.put("voyage/savePriceReduceBatch", (p, h) -> {
            String uid = user(p, h).getString("id");
            JSONArray care = data.getJSONArray("careCabins");
            for (Object o : JSON.parseArray(p.get("voyageList"))) {
                JSONObject v = (JSONObject) o;
                care.removeIf(c -> uid.equals(((JSONObject) c).getString("userId")) && v.getString("voyageNo").equals(((JSONObject) c).getString("voyageNo")));
                for (Object d : v.getJSONArray("data")) care.add(new JSONObject(true).fluentPut("id", "P" + System.nanoTime()).fluentPut("userId", uid).fluentPut("voyageNo", v.get("voyageNo")).fluentPutAll((JSONObject) d));
            }
            return ok("");
        });
    }

    /** Order o was cancelled (orderStatus 6). */
    static boolean cancelled(JSONObject o) {
        return o.getIntValue("orderStatus") == 6;
    }

    /** The records of table that belong to user uid. */
    List<JSONObject> mine(String table, String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray(table)) if (uid.equals(((JSONObject) o).getString("userId"))) list.add((JSONObject) o);
        return list;
    }

    /** The user's record in table; one who has none, as a new account, gets an empty one ({userId} only). */
    JSONObject own(String table, String uid) {
        JSONObject r = find(table, "userId", uid);
        if (r == null) data.getJSONArray(table).add(r = new JSONObject(true).fluentPut("userId", uid));
        return r;
    }

    /** The page of list the page param asks for (the first when none), size records a page. */
    static List<JSONObject> page(List<JSONObject> list, Map<String, String> p, int size) {
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** Routes of messages. */
    private void messageRoutes() {
        routes.put("user/findUserMsgList", (p, h) -> {
            return ok(page(messages(user(p, h), p.get("type")), p, 15));
        });
        routes.put("apporder/findUserMsgCount", (p, h) -> ok(new JSONObject().fluentPut("msgCount", unread(messages(user(p, h), null)))));
        routes.put("user/findUserMsgTypeList", (p, h) -> {
            JSONArray rows = new JSONArray();
            for (String t : new String[]{"1", "2"}) {
                rows.add(new JSONObject(true).fluentPut("type", t).fluentPut("isShowMsg", unread(messages(user(p, h), t)) > 0 ? 1 : 0));
            }
            return ok(rows);
        });
    }

    /** The messages of user u (all types when type is null), newest first, each with its voyage as voyageInfo. */
    List<JSONObject> messages(JSONObject u, String type) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : u == null ? new ArrayList<JSONObject>() : mine("messages", u.getString("id"))) {
            JSONObject m = new JSONObject(new LinkedHashMap<>(o));
            if (!is(type, m.getString("type")::equals)) continue;
            JSONObject v = voyage(m.getString("voyageNo")), info = new JSONObject(true);
            for (String f : new String[]{"voyageNo", "cruiseName", "cruiseLogo", "sailingDate", "weekDay", "date", "routes"}) info.put(f, v.get(f));
            info.put("listPrice", m.remove("priceList"));
            m.put("voyageInfo", info);
            list.add(m);
        }
        list.sort(Comparator.comparing((JSONObject m) -> m.getString("createTime")).reversed());
        return list;
    }

    static int unread(List<JSONObject> list) {
        return (int) list.stream().filter(m -> m.getIntValue("isRead") == 0).count();
    }

    /** Routes of the sailing calendar. */
    private void calendarRoutes() {
        routes.put("voyage/findAppCalanderList", (p, h) -> {
            Map<String, JSONObject> months = new LinkedHashMap<>(), days = new HashMap<>();
            List<JSONObject> list = voyages(v -> true);
            list.sort(Comparator.comparing(v -> v.getString("sailingDate")));
            for (JSONObject v : list) {
                String[] ymd = v.getString("sailingDate").split("-");
                String m = String.valueOf(Integer.parseInt(ymd[1])), dd = String.valueOf(Integer.parseInt(ymd[2]));
                JSONObject month = months.computeIfAbsent(ymd[0] + ymd[1], k -> new JSONObject(true).fluentPut("year", ymd[0])
                        .fluentPut("month", m).fluentPut("monthLong", ymd[0] + "年" + m + "月").fluentPut("dayList", new JSONArray()));
                JSONObject day = days.computeIfAbsent(v.getString("sailingDate"), k -> {
                    JSONObject d = new JSONObject(true).fluentPut("day", dd).fluentPut("weekDay", v.get("weekDay")).fluentPut("dayVoyageList", new JSONArray());
                    month.getJSONArray("dayList").add(d);
                    return d;
                });
                JSONObject item = new JSONObject(true).fluentPut("id", v.get("voyageNo"));
                for (String f : new String[]{"voyageNo", "cruiseName", "cruiseCompany", "routes", "smallPrice", "sailingDate", "date"}) item.put(f, v.get(f));
                day.getJSONArray("dayVoyageList").add(item);
            }
            return ok(new ArrayList<>(months.values()));
        });
    }

    /** Routes of A's voyage search, filters, quotations, preferences. */
    private void aVoyageRoutes() {
        routes.put("user/findUserSetting", (p, h) -> {
            JSONObject u = user(p, h);
            if (u == null) return expired();
            return ok(new JSONObject(true).fluentPut("listStartCity", data.get("preferCities")).fluentPut("listPortCity", data.get("preferPorts"))
                    .fluentPut("userCurrSet", own("userSettings", u.getString("id"))));
        });
        routes.put("user/settingDefaultData", (p, h) -> {
            JSONObject u = user(p, h), port = find("preferPorts", "id", p.get("portCityId"));
            if (u == null) return expired();
            if (port == null || find("preferCities", "cityName", p.get("startCity")) == null) return fail("城市或港口不存在");
            own("userSettings", u.getString("id")).fluentPut("userStartCity", p.get("startCity")).fluentPut("currPortCityId", port.getString("id")).put("currPortCity", port.getString("cityName"));
            return ok("");
        });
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

    /** Voyage voyageNo in the shape of voyages(...), or null. */
    JSONObject voyage(String voyageNo) {
        List<JSONObject> list = voyages(v -> v.getString("voyageNo").equals(voyageNo));
        return list.isEmpty() ? null : list.get(0);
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

    /** The answer to a caller without a valid session: the app sends the user to login. */
    static JSONObject expired() {
        return envelope(9000, "登录已失效，请重新登录", null);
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

    /** The caller: by the userId or loginUserId param (B), else by the token header (A). */
    JSONObject user(Map<String, String> p, Headers h) {
        String id = p.containsKey("userId") ? p.get("userId") : p.get("loginUserId");
        return id != null ? find("users", "id", id) : find("users", "token", h.getFirst("token"));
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
        boolean file = answer instanceof byte[], page = answer instanceof String;
        byte[] out = file ? (byte[]) answer : page ? ((String) answer).getBytes(UTF_8) : JSON.toJSONString(answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "application/pdf" : page ? "text/html;charset=utf-8" : "application/json;charset=utf-8");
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
