/*
 * Stand-in for the customer-API server (ApiConfig.BASE_URL) that net/ApiService talks to, which
 * can't be had here. It serves all 47 endpoints of ApiService on 127.0.0.1 (JDK HttpServer, Gson),
 * keeps its state in memory and answers in the envelope the entity classes read:
 * {"Code":100,"Message":"","Data":...}; commands Data {"Status":1,"Data":payload} or
 * {"Status":0,"Data":"<message>"}; paged lists Data {"Count":n,"List":[...],"Ext":x}; lookups
 * Data [...] or a number. The caller is the customer whose access key comes in the AccessKey header.
 * Lookup data (providers, service cities, stations, airports, regions, car categories, comment
 * templates) is read from seed.json beside this file. Dispatching, driving, payment and invoice
 * delivery are done by other programs, not the app: the public control methods below stand in for
 * them (tests and the start command call them).
 */
package com.qualaro.rentcar.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

public class ApiServer {

    // 订单服务类型 1..8：名称、Service*/Order* 对象后缀、车型费用类型（GetAll 的 type）
    private static final String[] SERVICE_NAMES = {"", "日租", "半日租", "接机", "送机", "一口价", "自驾", "接站", "送站"};
    private static final String[] SERVICE_KEYS = {"", "Day", "Half", "DownHall", "UpHall", "Fixed", "Driving", "DownStation", "UpStation"};
    private static final int[] FEE_TYPES = {0, 1, 2, 3, 4, 7, 7, 5, 6};
    // 费用明细，下标与行程详情的 租金/公里/时长/停车/表/过路/门票/其他/调整 对应
    private static final String[] FEE_NAMES = {"租金", "公里费", "时长费", "停车费", "表费", "过路费", "门票", "其他", "调整"};

    // 状态：派车 5，服务中 7，待支付 10，已完成 11，取消 -1
    private static final int DISPATCHED = 5, IN_SERVICE = 7, TO_PAY = 10, FINISHED = 11, CANCELLED = -1;

    /** Every endpoint of ApiService: method and path, case as written there. */
    private static final Set<String> ROUTES = new HashSet<>(Arrays.asList((
            "GET android/Customer/info,PUT android/Customer/changephoto,POST android/Customer/register,"
            + "PUT android/Customer/findpwd,GET android/Sms/register,GET android/Sms/findpwd,"
            + "POST android/Customer/login,PUT android/Customer/changename,GET android/Common/getprovince,"
            + "GET android/Common/getcity,GET android/City/GetList,GET android/Station/getall,"
            + "GET android/Airport/getall,GET android/Common/getareas,GET android/CarCategory/GetAll,"
            + "POST android/car/togglecollect,GET android/order/OrderBaseList,GET android/order/basedetail,"
            + "PUT android/order/basecancel,GET android/invoice/getordertotal,POST android/order/add,"
            + "GET android/order/orderlist,GET android/order/detail,PUT android/order/cancel,"
            + "PUT android/order/changememo,GET android/arap/getlist,GET android/invoice/getlist,"
            + "GET android/invoice/getorderlist,POST android/invoice/add,GET android/Invoicetem/getlist,"
            + "GET android/Invoicetem/detail,POST android/Invoicetem/insert,PUT android/Invoicetem/update,"
            + "DELETE android/Invoicetem/delete,GET android/Address/getlist,GET android/Address/detail,"
            + "POST android/Address/insert,PUT android/Address/update,DELETE android/Address/delete,"
            + "GET android/mapaddress/getlist,GET android/mapaddress/detail,POST android/mapaddress/insert,"
            + "PUT android/mapaddress/update,DELETE android/mapaddress/delete,POST android/comment/sub,"
            + "GET android/comment/getlist,GET android/comment/gettemplate").split(",")));
    /** Endpoints that need no login. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(("android/Customer/register,"
            + "android/Customer/findpwd,android/Sms/register,android/Sms/findpwd,android/Customer/login,"
            + "android/Common/getprovince,android/Common/getcity,android/City/GetList,android/Station/getall,"
            + "android/Airport/getall,android/Common/getareas,android/CarCategory/GetAll,"
            + "android/comment/gettemplate").split(",")));
    /** Lists and the total: they have no Status, so a missing login answers Code 201 (token error). */
    private static final Set<String> LISTS = new HashSet<>(Arrays.asList(("android/order/OrderBaseList,"
            + "android/order/orderlist,android/arap/getlist,android/invoice/getlist,android/invoice/getorderlist,"
            + "android/Invoicetem/getlist,android/Address/getlist,android/mapaddress/getlist,"
            + "android/comment/getlist,android/invoice/getordertotal").split(",")));

    private final JsonObject seed;
    private HttpServer http;
    private volatile boolean down;
    private int seq = 1000;
    private final Random random = new Random();
    private final List<JsonObject> customers = new ArrayList<>(), orders = new ArrayList<>(),
            bases = new ArrayList<>(), comments = new ArrayList<>(), invoices = new ArrayList<>(),
            templates = new ArrayList<>(), addresses = new ArrayList<>(), places = new ArrayList<>();
    private final Map<Integer, JsonObject> keys = new HashMap<>();       // access key -> customer
    private final Map<String, String[]> codes = new HashMap<>();         // mobile -> code, purpose, time
    private final Map<String, Integer> fleet = new HashMap<>();          // "car:"plate / "driver:"mobile -> id
    private final Map<Integer, Set<Integer>> collected = new HashMap<>(); // customer id -> car ids

    private ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts a server on 127.0.0.1 on a free port. */
    public static ApiServer start() {
        try {
            final ApiServer server = new ApiServer();
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    server.serve(exchange);
                }
            });
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base URL, with trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println("ApiServer " + start().url());
    }

    // ---------------------------------------------------------------- control surface (other programs)

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[0];
    }

    /** A provider's back office adds a customer account; returns its id. */
    public synchronized int addCustomer(String mobile, String pwd, String inviteCode) {
        JsonObject provider = find(seed("providers"), "invite_code", inviteCode);
        if (provider == null) throw new IllegalArgumentException("no provider " + inviteCode);
        return id(newCustomer(mobile, pwd, provider));
    }

    /** A new access key for the (first) account of this phone, as a login gives it. */
    public synchronized int accessKey(String mobile) {
        JsonObject c = find(customers, "customer_mobile", mobile);
        if (c == null) throw new IllegalArgumentException("no customer " + mobile);
        return newKey(c);
    }

    /** Copies of what the server holds: customers, orders, bases, comments, invoices, templates, addresses, places. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) out.add(row.deepCopy());
        return out;
    }

    /** The dispatcher gives one car of a plain order to a driver: creates the base order, returns its id. */
    public synchronized int dispatch(int orderId, String driverName, String driverMobile, String plateNumber) {
        JsonObject o = find(orders, "id", orderId);
        if (o == null || num(o, "status") == CANCELLED) throw new IllegalArgumentException("no open order " + orderId);
        JsonObject me = find(customers, "id", num(o, "customer_id"));
        JsonObject provider = find(seed("providers"), "id", num(me, "boss_id"));
        int type = num(o, "order_service_type");
        JsonObject sub = sub(num(o, "car_category1_id"), num(o, "car_category2_id"));
        int perCar = fee(sub, type) * num(o, "days");
        JsonObject b = new JsonObject();
        int id = next();
        put(b, "id", id, "order_base_id", orderId, "order_sn", "D" + stamp() + id,
                "origin_boss_id", id(provider), "real_boss_id", id(provider), "geton_time", str(o, "geton_time"),
                "car_id", fleetId("car:" + plateNumber), "car_pic_url", str(sub, "pic_url"),
                "car_plate_number", plateNumber,
                "car_describe", str(o, "category1_name") + " " + str(o, "category2_name"),
                "driver_id", fleetId("driver:" + driverMobile), "driver_name", driverName, "driver_pic_url", "",
                "driver_mobile", driverMobile, "base_money", perCar, "hour_fee", (double) num(sub, "hour"),
                "km_fee", num(sub, "km"), "change_money", 0, "real_money", (double) perCar, "pay_money", 0,
                "pay_type", num(me, "pay_type"), "is_evaluated", 0, "is_invoiced", 0, "invoice_money", 0.0,
                "add_time", now(), "b_order_base_sn", str(o, "order_sn"), "b_customer_id", id(me));
        copy(o, b, "b_", "customer_name", "customer_mobile", "geton_time", "order_service_type", "car_nums",
                "require_content", "city_id", "car_category1_id", "car_category2_id", "base_money", "service_name",
                "category1_name", "category2_name");
        put(b, "b_origin_boss_id", id(provider), "b_origin_boss_name", str(provider, "name"),
                "b_city_name", str(find(seed("service_cities"), "id", num(o, "city_id")), "city_name"),
                "b_hour_fee", num(sub, "hour"), "b_km_fee", num(sub, "km"), "b_days", num(o, "days"));
        copy(o, b, "", "require_content", "geton_location", "geton_location_short", "getdown_location",
                "getdown_location_short");
        put(b, "geton_lat", String.valueOf(o.get("geton_lat")), "geton_lng", String.valueOf(o.get("geton_lng")),
                "getdown_lat", String.valueOf(o.get("getdown_lat")),
                "getdown_lng", String.valueOf(o.get("getdown_lng")));
        b.add("Order" + SERVICE_KEYS[type], o.get("Service" + SERVICE_KEYS[type]).deepCopy());
        JsonArray fees = new JsonArray();
        for (int k = 0; k < FEE_NAMES.length; k++) {
            fees.add(put(new JsonObject(), "id", id * 10 + k, "order_id", id, "fee_id", k + 1, "fee_name", FEE_NAMES[k], "sort_sn", k,
                    "status", 1, "money", k == 0 ? (double) perCar : 0.0));
        }
        b.add("ext_param1", fees);
        JsonArray route = new JsonArray();
        for (String end : new String[]{"geton", "getdown"}) {
            if (str(o, end + "_location_short").isEmpty()) continue;
            route.add(put(new JsonObject(), "way_name", str(o, end + "_location_short"),
                    "way_name_detail", str(o, end + "_location")));
        }
        b.add("ext_param3", route);
        b.addProperty("customer_id", id(me));
        status(b, DISPATCHED, "已派车");
        bases.add(b);
        o.addProperty("status", 1);
        return id;
    }

    /** The driver picks the customer up: the base order is in service. */
    public synchronized void startService(int baseId) {
        JsonObject b = base(baseId);
        b.addProperty("real_geton_time", now());
        status(b, IN_SERVICE, "服务中");
    }

    public synchronized void toPay(int baseId) {
        toPay(baseId, 0, 0);
    }

    /** The trip ends: over-distance and over-time fees are added and the base order waits for payment. */
    public synchronized void toPay(int baseId, int overKm, int overHours) {
        JsonObject b = base(baseId);
        JsonArray fees = b.getAsJsonArray("ext_param1");
        fees.get(1).getAsJsonObject().addProperty("money", (double) num(b, "km_fee") * overKm);
        fees.get(2).getAsJsonObject().addProperty("money", b.get("hour_fee").getAsDouble() * overHours);
        double sum = 0;
        for (JsonElement f : fees) sum += f.getAsJsonObject().get("money").getAsDouble();
        b.addProperty("real_money", sum);
        if (!b.has("real_geton_time")) b.addProperty("real_geton_time", now());
        b.addProperty("real_finish_time", now());
        status(b, TO_PAY, "待支付");
    }

    /** The customer has paid: the base order is finished (its bill settled, its money invoiceable). */
    public synchronized void finish(int baseId) {
        JsonObject b = base(baseId);
        if (num(b, "status_id") < TO_PAY) toPay(baseId);
        b.addProperty("pay_money", (int) Math.round(b.get("real_money").getAsDouble()));
        status(b, FINISHED, "已完成");
    }

    /** The invoice has been issued and sent: it moves to the done list. */
    public synchronized void shipInvoice(int invoiceId, String logisticalName, String logisticalCode) {
        JsonObject inv = find(invoices, "id", invoiceId);
        if (inv == null) throw new IllegalArgumentException("no invoice " + invoiceId);
        put(inv, "logistical_name", logisticalName, "logistical_code", logisticalCode, "status", 2);
    }

    /** The server is out of service (true) or back (false): while out, every request answers 503. */
    public void down(boolean out) {
        down = out;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String route = ex.getRequestMethod() + " " + path;
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            JsonObject p = new JsonObject();
            form(p, ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("form-urlencoded")) {
                form(p, body);
            } else if (body.trim().startsWith("{")) {
                // changephoto, changename and changememo send unquoted keys: the parser reads leniently
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    p.add(e.getKey(), e.getValue());
                }
            }
            if (down) {
                reply(ex, 503, "{\"Code\":503,\"Message\":\"out of service\"}");
                return;
            }
            if (!ROUTES.contains(route)) {
                reply(ex, 404, "{\"Code\":404,\"Message\":\"no such endpoint\"}");
                return;
            }
            JsonObject envelope = put(new JsonObject(), "Code", 100, "Message", "");
            synchronized (this) {
                JsonObject me = keys.get(toInt(ex.getRequestHeaders().getFirst("AccessKey")));
                if (me == null && LISTS.contains(path)) {
                    put(envelope, "Code", 201, "Message", "请先登录");
                    envelope.add("Data", JsonNull.INSTANCE);
                } else if (me == null && !OPEN.contains(path)) {
                    envelope.add("Data", fail("请先登录"));
                } else {
                    envelope.add("Data", answer(route, p, me));
                }
            }
            reply(ex, 200, envelope.toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "{\"Code\":500,\"Message\":\"" + e + "\"}");
        }
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void form(JsonObject p, String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonElement answer(String route, JsonObject p, JsonObject me) {
        JsonObject row;
        switch (route) {
            // 账户
            case "GET android/Sms/register":
            case "GET android/Sms/findpwd": {
                String mobile = str(p, "mobile");
                boolean register = route.endsWith("register");
                if (!mobile.matches("1\\d{10}")) return fail("手机号格式有误");
                if (!register && find(customers, "customer_mobile", mobile) == null) return fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, new String[]{code, register ? "register" : "findpwd", String.valueOf(System.currentTimeMillis())});
                // The code only goes to standard output and to the codes map, and no text message
                // reaches the phone, whereas a real SMS endpoint sends it to the phone; tests read
                // it back through smsCode.
                System.out.println("[ApiServer] 短信验证码 " + mobile + ": " + code);
                return ok("验证码已发送");
            }
            case "POST android/Customer/register": {
                String mobile = str(p, "mobile");
                String wrong = checkCode(mobile, str(p, "code"), "register");
                if (wrong != null) return fail(wrong);
                JsonObject provider = find(seed("providers"), "invite_code", str(p, "boss_id"));
                if (provider == null) return fail("邀请码无效");
                for (JsonObject c : customers) {
                    if (str(c, "customer_mobile").equals(mobile) && num(c, "boss_id") == id(provider)) return fail("该手机号已注册");
                }
                if (str(p, "pwd").isEmpty()) return fail("密码不能为空");
                codes.remove(mobile);
                return ok(id(newCustomer(mobile, str(p, "pwd"), provider)));
            }
            case "PUT android/Customer/findpwd": {
                String mobile = str(p, "mobile");
                String wrong = checkCode(mobile, str(p, "code"), "findpwd");
                if (wrong != null) return fail(wrong);
                if (str(p, "pwd").isEmpty()) return fail("密码不能为空");
                for (JsonObject c : customers) {
                    if (str(c, "customer_mobile").equals(mobile)) c.addProperty("pwd", str(p, "pwd"));
                }
                codes.remove(mobile);
                return ok("密码已更新");
            }
            case "POST android/Customer/login": {
                int bossId = num(p, "boss_id");
                List<JsonObject> accounts = new ArrayList<>();
                for (JsonObject c : customers) {
                    if (str(c, "customer_mobile").equals(str(p, "mobile")) && (bossId == 0 || num(c, "boss_id") == bossId)) accounts.add(c);
                }
                if (accounts.isEmpty()) return fail("该手机号未注册");
                if (accounts.size() > 1) {
                    JsonArray list = new JsonArray();
                    for (JsonObject c : accounts) list.add(put(new JsonObject(), "id", num(c, "boss_id"), "name", str(c, "boss_name")));
                    return put(new JsonObject(), "Status", 2, "Data", list);
                }
                if (!str(accounts.get(0), "pwd").equals(str(p, "pwd"))) return fail("密码错误");
                return ok(put(new JsonObject(), "ApiAccessKey", newKey(accounts.get(0)),
                        "ApiSecret", Long.toHexString(random.nextLong())));
            }
            case "GET android/Customer/info":
                row = me.deepCopy();
                row.remove("pwd");
                return ok(row);
            case "PUT android/Customer/changephoto": {
                if (str(p, "b64").isEmpty()) return fail("图片不能为空");
                String picUrl = "avatar/" + id(me) + "_" + next() + ".png";
                me.addProperty("pic_url", picUrl);
                return ok(picUrl);
            }
            case "PUT android/Customer/changename":
                if (str(p, "name").trim().isEmpty()) return fail("姓名不能为空");
                me.addProperty("customer_name", str(p, "name"));
                return ok("保存成功");

            // 查询
            case "GET android/Common/getprovince":
                return seed("provinces");
            case "GET android/Common/getcity":
                return filter(seed("cities"), "province_id", str(p, "pid"));
            case "GET android/Common/getareas":
                return filter(seed("areas"), "city_id", str(p, "cid"));
            case "GET android/City/GetList":
                return seed("service_cities");
            case "GET android/Station/getall":
                return filter(seed("stations"), "city_id", str(p, "city_id"));
            case "GET android/Airport/getall":
                return filter(seed("airports"), "city_id", str(p, "city_id"));
            case "GET android/CarCategory/GetAll":
                return categories(p, me);
            case "GET android/comment/gettemplate":
                return commentTemplates();

            // 订单
            case "POST android/order/add":
                return addOrder(p, me);
            case "GET android/order/orderlist": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject o : mine(orders, me)) if (num(o, "status") == 0) list.add(o);
                return page(list, p, 0.0);
            }
            case "GET android/order/detail":
                row = own(orders, num(p, "id"), me);
                return row == null ? fail("订单不存在") : ok(row);
            case "PUT android/order/cancel":
                row = own(orders, num(p, "id"), me);
                if (row == null || num(row, "status") == CANCELLED) return fail("订单不存在");
                if (num(row, "status") != 0) return fail("订单已派车，不能取消");
                row.addProperty("status", CANCELLED);
                return ok("订单已取消");
            case "GET android/order/OrderBaseList": {
                int type = num(p, "type");
                double due = 0;
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject b : mine(bases, me)) {
                    int s = num(b, "status_id");
                    if (type == 0 ? s >= DISPATCHED && s < TO_PAY : s == (type == 1 ? TO_PAY : FINISHED)) list.add(view(b, me));
                    if (s == TO_PAY) due += b.get("real_money").getAsDouble() - num(b, "pay_money");
                }
                return page(list, p, type == 1 ? due : 0.0);
            }
            case "GET android/order/basedetail":
                row = own(bases, num(p, "id"), me);
                return row == null ? fail("订单不存在") : ok(view(row, me));
            case "PUT android/order/basecancel":
                row = own(bases, num(p, "id"), me);
                if (row == null || num(row, "status_id") == CANCELLED) return fail("订单不存在");
                if (num(row, "status_id") >= IN_SERVICE) return fail("订单已开始服务，不能取消");
                status(row, CANCELLED, "已取消");
                return ok("订单已取消");
            case "PUT android/order/changememo":
                row = own(num(p, "type") == 1 ? orders : bases, num(p, "id"), me);
                if (row == null) return fail("订单不存在");
                row.addProperty("require_content", str(p, "memo"));
                if (row.has("b_require_content")) row.addProperty("b_require_content", str(p, "memo"));
                return ok("保存成功");
            case "POST android/car/togglecollect": {
                int car = num(p, "cid");
                if (!fleet.containsValue(car) || car == 0) return fail("车辆不存在");
                Set<Integer> cars = collected(me);
                boolean now = !cars.remove(car);
                if (now) cars.add(car);
                return ok(now);
            }

            // 评论
            case "POST android/comment/sub":
                return addComment(p, me);
            case "GET android/comment/getlist":
                return page(mine(comments, me), p, 0.0);

            // 账单
            case "GET android/arap/getlist":
                return page(bills(me, num(p, "type") == 2), p, 0.0);

            // 发票
            case "GET android/invoice/getordertotal":
                return new JsonPrimitive(invoiceable(me, null));
            case "GET android/invoice/getorderlist": {
                List<JsonObject> open = new ArrayList<>();
                double total = invoiceable(me, open);
                List<JsonObject> list = new ArrayList<>();
                for (int k = open.size() - 1; k >= 0; k--) list.add(view(open.get(k), me));
                return page(list, p, total);
            }
            case "POST android/invoice/add":
                return addInvoice(p, me);
            case "GET android/invoice/getlist": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject inv : mine(invoices, me)) if (num(inv, "status") == (num(p, "type") == 2 ? 2 : 1)) list.add(inv);
                return page(list, p, 0.0);
            }

            // 发票模板、收货地址、常用地址
            case "GET android/Invoicetem/getlist":
                return page(mine(templates, me), p, 0.0);
            case "GET android/Address/getlist":
                return page(mine(addresses, me), p, 0.0);
            case "GET android/mapaddress/getlist": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject pl : mine(places, me)) {
                    if (str(p, "city_id").isEmpty() || num(pl, "city_id") == num(p, "city_id")) list.add(pl);
                }
                return page(list, p, 0.0);
            }
            case "GET android/Invoicetem/detail":
            case "GET android/Address/detail":
            case "GET android/mapaddress/detail":
                row = own(table(route), num(p, "id"), me);
                return row == null ? fail("记录不存在") : ok(row);
            case "DELETE android/Invoicetem/delete":
            case "DELETE android/Address/delete":
            case "DELETE android/mapaddress/delete":
                row = own(table(route), num(p, "id"), me);
                if (row == null) return fail("记录不存在");
                table(route).remove(row);
                return ok("删除成功");
            case "POST android/Invoicetem/insert":
            case "PUT android/Invoicetem/update":
                row = pick(p, "type:i,title,license_code,bank_name,bank_account,taxpayer_mobile,taxpayer_address,memo,is_default:i");
                if (str(row, "title").isEmpty()) return fail("请输入发票抬头!");
                if (str(row, "license_code").isEmpty()) return fail("请输入企业税号!");
                return save(templates, row, route.startsWith("PUT") ? num(p, "id") : 0, me);
            case "POST android/Address/insert":
            case "PUT android/Address/update": {
                row = pick(p, "receiver_name,receiver_mobile,province_id:i,city_id:i,areas_id:i,detail,is_default:i");
                JsonObject province = find(seed("provinces"), "id", num(row, "province_id"));
                JsonObject city = find(seed("cities"), "id", num(row, "city_id"));
                JsonObject area = find(seed("areas"), "id", num(row, "areas_id"));
                if (province == null || city == null || area == null || num(city, "province_id") != id(province)
                        || num(area, "city_id") != id(city)) return fail("请选择所在地区!");
                if (str(row, "receiver_name").isEmpty()) return fail("请输入收件人姓名!");
                put(row, "province_name", str(province, "province_name"), "city_name", str(city, "city_name"),
                        "areas_name", str(area, "areas_name"));
                return save(addresses, row, route.startsWith("PUT") ? num(p, "id") : 0, me);
            }
            case "POST android/mapaddress/insert":
            case "PUT android/mapaddress/update":
                row = pick(p, "type:i,city_id:i,icon,address_name,address_short,address_detail,lat:d,lng:d");
                if (str(row, "address_name").isEmpty()) return fail("名字不能为空！");
                if (str(row, "address_detail").isEmpty()) return fail("地址不能为空！");
                return save(places, row, route.startsWith("PUT") ? num(p, "id") : 0, me);
            default:
                throw new IllegalStateException(route);
        }
    }

    private JsonElement categories(JsonObject p, JsonObject me) {
        int type = Math.max(1, Math.min(7, num(p, "type")));
        JsonArray out = new JsonArray();
        if (find(seed("service_cities"), "id", num(p, "city_id")) == null) return out;
        for (JsonElement e : seed("categories")) {
            JsonObject cat = e.getAsJsonObject(), c = bare(cat, 0);
            JsonArray subs = new JsonArray();
            for (JsonElement s : cat.getAsJsonArray("Sub")) {
                JsonObject sub = s.getAsJsonObject(), row = bare(sub, id(cat)), fees = new JsonObject();
                put(fees, "id", id(sub) * 10 + type, "boss_id", me == null ? 0 : num(me, "boss_id"),
                        "car_category_id", id(sub), "city_id", num(p, "city_id"), "airport_id", num(p, "air_id"),
                        "station_id", num(p, "sir_id"), "service_type_id", type,
                        "base_fee", (double) sub.getAsJsonArray("base").get(type - 1).getAsInt(),
                        "hour_fee", (double) num(sub, "hour"), "km_fee", (double) num(sub, "km"));
                row.add("ext_param1", fees);
                subs.add(row);
            }
            c.add("Sub", subs);
            out.add(c);
        }
        return out;
    }

    private static JsonObject bare(JsonObject category, int parent) {
        JsonObject c = new JsonObject();
        put(c, "id", id(category), "plat_id", 1, "parent_id", parent,
                "category_name", str(category, "category_name"), "pic_url", str(category, "pic_url"),
                "sort_sn", id(category), "status", 1);
        return c;
    }

    private JsonArray commentTemplates() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed("comment_templates")) {
            JsonObject t = e.getAsJsonObject(), row = new JsonObject();
            JsonArray tags = new JsonArray();
            StringBuilder ids = new StringBuilder();
            for (int k = 0; k < t.getAsJsonArray("tags").size(); k++) {
                JsonObject tag = new JsonObject();
                int tagId = (id(t) - 1) * 4 + k + 1;
                put(tag, "id", tagId, "plat_id", 1, "star", num(t, "star"),
                        "tag_name", t.getAsJsonArray("tags").get(k).getAsString());
                tags.add(tag);
                ids.append(k == 0 ? "" : ",").append(tagId);
            }
            put(row, "id", id(t), "plat_id", 1, "star", num(t, "star"), "title", str(t, "title"),
                    "tag_ids", ids.toString());
            row.add("ext_param1", tags);
            out.add(row);
        }
        return out;
    }

    private JsonObject addOrder(JsonObject p, JsonObject me) {
        int type = num(p, "order_service_type");
        if (type < 1 || type > 8) return fail("服务类型有误");
        JsonElement service = p.get("Service" + SERVICE_KEYS[type]);
        if (service == null || !service.isJsonObject()) return fail("请选择上下车地点");
        JsonObject s = service.getAsJsonObject();
        JsonObject city = find(seed("service_cities"), "id", num(p, "city_id"));
        if (city == null) return fail("该城市暂未开通服务");
        JsonObject sub = sub(num(p, "car_category1_id"), num(p, "car_category2_id"));
        if (sub == null) return fail("请选择车型");
        if (str(p, "geton_time").isEmpty()) return fail("上车时间不能为空");
        // 接送机、接送站：机场或车站一端取其名称
        boolean air = type <= 4;
        JsonObject stop = find(seed(air ? "airports" : "stations"), "id", num(s, air ? "service_airport_id" : "service_station_id"));
        String stopEnd = type == 3 || type == 7 ? "geton" : type == 4 || type == 8 ? "getdown" : null;
        if (stopEnd != null && (stop == null || num(stop, "city_id") != id(city))) return fail(air ? "请选择机场" : "请选择车站");
        int id = next(), nums = Math.max(1, num(p, "car_nums")), days = Math.max(1, num(s, "days"));
        JsonObject o = put(new JsonObject(), "id", id, "order_sn", "O" + stamp() + id);
        copy(p, o, "", "geton_time", "require_content", "city_id", "car_category1_id", "car_category2_id",
                "order_service_type", "customer_name", "customer_mobile");
        put(o, "car_nums", nums, "days", days, "service_name", SERVICE_NAMES[type],
                "category1_name", str(find(seed("categories"), "id", num(p, "car_category1_id")), "category_name"),
                "category2_name", str(sub, "category_name"), "base_money", (double) fee(sub, type) * days * nums,
                "real_money", 0.0);
        for (String end : new String[]{"geton", "getdown"}) {
            String name = end.equals(stopEnd) ? str(stop, air ? "airport_name" : "station_name") : null;
            put(o, end + "_location", name != null ? name : str(s, end + "_location"),
                    end + "_location_short", name != null ? name : str(s, end + "_location_short"),
                    end + "_lat", s.has(end + "_lat") ? s.get(end + "_lat").getAsDouble() : 0.0,
                    end + "_lng", s.has(end + "_lng") ? s.get(end + "_lng").getAsDouble() : 0.0);
        }
        put(o, "Service" + SERVICE_KEYS[type], s, "add_time", now(), "status", 0, "customer_id", id(me));
        orders.add(o);
        return ok(id);
    }

    private JsonObject addComment(JsonObject p, JsonObject me) {
        JsonObject b = own(bases, num(p, "oid"), me);
        if (b == null || num(b, "status_id") == CANCELLED) return fail("订单不存在");
        if (num(b, "status_id") < TO_PAY) return fail("行程未结束，不能评价");
        if (num(b, "is_evaluated") == 1) return fail("订单已评价");
        JsonObject template = null;
        for (JsonElement t : commentTemplates()) if (id(t.getAsJsonObject()) == num(p, "tid")) template = t.getAsJsonObject();
        if (template == null) return fail("选择评分！");
        StringBuilder names = new StringBuilder();
        for (String tagId : str(p, "ids").split(",")) {
            JsonObject tag = find(template.getAsJsonArray("ext_param1"), "id", toInt(tagId));
            if (tag == null) return fail("要选择标签哦！");
            names.append(names.length() == 0 ? "" : ",").append(str(tag, "tag_name"));
        }
        JsonObject c = new JsonObject();
        put(c, "id", next(), "order_id", id(b), "order_base_id", num(b, "order_base_id"),
                "score", num(template, "star"), "tag_ids", str(p, "ids"), "tag_name", names.toString(),
                "title", str(template, "title"), "content", str(p, "content"), "add_time", now());
        copy(b, c, "", "order_sn", "origin_boss_id", "real_boss_id", "car_id", "car_pic_url", "car_plate_number",
                "car_describe", "driver_id", "driver_name", "driver_pic_url", "driver_mobile", "b_customer_id");
        c.addProperty("customer_id", id(me));
        comments.add(c);
        b.addProperty("is_evaluated", 1);
        return ok(id(c));
    }

    /** Bills of the base orders that have a final amount: unsettled (to pay) or settled (finished). */
    private List<JsonObject> bills(JsonObject me, boolean settled) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : mine(bases, me)) {
            int s = num(b, "status_id");
            if (s != (settled ? FINISHED : TO_PAY)) continue;
            double amount = b.get("real_money").getAsDouble(), paid = num(b, "pay_money");
            JsonObject bill = new JsonObject();
            put(bill, "id", id(b), "boss_id", num(b, "real_boss_id"), "order_id", id(b),
                    "ar_sn", "AR" + str(b, "order_sn").substring(1), "type", 1, "amount", amount,
                    "real_amount", paid, "remainder_amount", amount - paid, "bed_amount", 0.0,
                    "pay_type", num(b, "pay_type"), "status", settled ? 3 : 1,
                    "add_time", str(b, "real_finish_time"), "subject", str(b, "b_service_name") + "费用");
            copy(b, bill, "", "real_geton_time", "real_finish_time", "car_plate_number", "driver_name", "driver_mobile", "driver_pic_url", "b_customer_id");
            out.add(bill);
        }
        return out;
    }

    /** Sum of the money not yet invoiced on finished base orders; fills open (oldest first) when given. */
    private double invoiceable(JsonObject me, List<JsonObject> open) {
        double total = 0;
        for (JsonObject b : bases) {
            if (num(b, "customer_id") != id(me) || num(b, "status_id") != FINISHED || left(b) < 0.005) continue;
            total += left(b);
            if (open != null) open.add(b);
        }
        return Math.round(total * 100) / 100.0;
    }

    private static double left(JsonObject b) {
        return b.get("real_money").getAsDouble() - b.get("invoice_money").getAsDouble();
    }

    private JsonObject addInvoice(JsonObject p, JsonObject me) {
        JsonObject template = own(templates, num(p, "iid"), me), addr = own(addresses, num(p, "aid"), me);
        if (template == null) return fail("请选择发票抬头");
        if (addr == null) return fail("请选择收货地址");
        List<JsonObject> open = new ArrayList<>();
        double total = invoiceable(me, open), money = 0;
        if (num(p, "type") == 1) {
            List<JsonObject> picked = new ArrayList<>();
            for (String oid : str(p, "oids").split(",")) {
                JsonObject b = own(bases, toInt(oid), me);
                if (b == null || !open.contains(b)) return fail("所选行程不可开票");
                if (!picked.contains(b)) picked.add(b);
            }
            for (JsonObject b : picked) {
                money += left(b);
                put(b, "invoice_money", b.get("real_money").getAsDouble(), "is_invoiced", 1);
            }
        } else if (num(p, "type") == 2) {
            money = Math.round(dbl(p, "money") * 100) / 100.0;
            if (money <= 0) return fail("开票金额不能为0！");
            if (money > total + 0.005) return fail("可开票余额不足！");
            double rest = money;
            for (JsonObject b : open) {
                double take = Math.min(rest, left(b));
                b.addProperty("invoice_money", b.get("invoice_money").getAsDouble() + take);
                if (left(b) < 0.005) b.addProperty("is_invoiced", 1);
                rest -= take;
            }
        } else {
            return fail("开票方式有误");
        }
        JsonObject inv = new JsonObject();
        put(inv, "id", next(), "type", num(p, "type"), "title", str(template, "title"),
                "license_code", str(template, "license_code"), "money", Math.round(money * 100) / 100.0,
                "memo", str(p, "content"), "status", 1, "apply_time", now(),
                "receiver_name", str(addr, "receiver_name"), "receiver_mobile", str(addr, "receiver_mobile"));
        inv.addProperty("taxpayer_address", str(addr, "province_name") + str(addr, "city_name")
                + str(addr, "areas_name") + str(addr, "detail"));
        put(inv, "logistical_name", "", "logistical_code", "", "oids", str(p, "oids"), "customer_id", id(me));
        invoices.add(inv);
        return ok(id(inv));
    }

    /** Inserts (id 0) or replaces one of the caller's rows; a new default clears the others. */
    private JsonObject save(List<JsonObject> list, JsonObject row, int id, JsonObject me) {
        if (id != 0) {
            JsonObject old = own(list, id, me);
            if (old == null) return fail("记录不存在");
            list.set(list.indexOf(old), row);
        } else {
            id = next();
            list.add(row);
        }
        put(row, "id", id, "customer_id", id(me));
        if (row.has("is_default") && num(row, "is_default") == 1) {
            for (JsonObject other : list) {
                if (other != row && num(other, "customer_id") == id(me)) other.addProperty("is_default", 0);
            }
        }
        return ok(id);
    }

    // ---------------------------------------------------------------- state helpers

    private int next() {
        return ++seq;
    }

    private JsonObject newCustomer(String mobile, String pwd, JsonObject provider) {
        JsonObject c = new JsonObject();
        put(c, "id", next(), "boss_id", id(provider), "customer_name", "", "customer_mobile", mobile,
                "pic_url", "", "boss_name", str(provider, "name"), "admin_name", str(provider, "admin_name"),
                "admin_mobile", str(provider, "admin_mobile"), "company_name", "", "company_address", "",
                "telephone", "", "pay_type", 1, "email", "", "pwd", pwd);
        customers.add(c);
        return c;
    }

    private int newKey(JsonObject customer) {
        int key;
        do {
            key = 100000 + random.nextInt(900000);
        } while (keys.containsKey(key));
        keys.put(key, customer);
        return key;
    }

    private String checkCode(String mobile, String code, String purpose) {
        String[] sent = codes.get(mobile);
        if (sent == null || !sent[1].equals(purpose) || !sent[0].equals(code)) return "验证码错误";
        if (System.currentTimeMillis() - Long.parseLong(sent[2]) > 5 * 60 * 1000) return "验证码已过期";
        return null;
    }

    private int fleetId(String key) {
        Integer id = fleet.get(key);
        if (id == null) fleet.put(key, id = next());
        return id;
    }

    private Set<Integer> collected(JsonObject me) {
        Set<Integer> cars = collected.get(id(me));
        if (cars == null) collected.put(id(me), cars = new HashSet<>());
        return cars;
    }

    private JsonObject sub(int categoryId, int subId) {
        JsonObject cat = find(seed("categories"), "id", categoryId);
        return cat == null ? null : find(cat.getAsJsonArray("Sub"), "id", subId);
    }

    private static int fee(JsonObject sub, int serviceType) {
        return sub.getAsJsonArray("base").get(FEE_TYPES[serviceType] - 1).getAsInt();
    }

    private JsonObject base(int id) {
        JsonObject b = find(bases, "id", id);
        if (b == null) throw new IllegalArgumentException("no base order " + id);
        return b;
    }

    private static void status(JsonObject b, int id, String text) {
        put(b, "status_id", id, "status_customer", text, "modified", now());
    }

    /** A base order as the app reads it: collected flag, whole-yuan invoiced money. */
    private JsonObject view(JsonObject b, JsonObject me) {
        JsonObject v = b.deepCopy();
        put(v, "ext_param2", collected(me).contains(num(b, "car_id")),
                "invoice_money", (int) Math.round(b.get("invoice_money").getAsDouble()));
        return v;
    }

    private List<JsonObject> table(String name) {
        if (name.contains("Invoicetem") || name.equals("templates")) return templates;
        if (name.contains("Address") || name.equals("addresses")) return addresses;
        if (name.contains("mapaddress") || name.equals("places")) return places;
        switch (name) {
            case "customers": return customers;
            case "orders": return orders;
            case "bases": return bases;
            case "comments": return comments;
            case "invoices": return invoices;
            default: throw new IllegalArgumentException(name);
        }
    }

    /** The caller's rows, newest first. */
    private static List<JsonObject> mine(List<JsonObject> list, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (int k = list.size() - 1; k >= 0; k--) if (num(list.get(k), "customer_id") == id(me)) out.add(list.get(k));
        return out;
    }

    private static JsonObject own(List<JsonObject> list, int id, JsonObject me) {
        JsonObject row = find(list, "id", id);
        return row != null && num(row, "customer_id") == id(me) ? row : null;
    }

    private static JsonObject page(List<JsonObject> rows, JsonObject p, double ext) {
        int page = Math.max(1, num(p, "page")), size = num(p, "pagesize") > 0 ? num(p, "pagesize") : 10;
        JsonArray list = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(rows.size(), page * size); k++) list.add(rows.get(k));
        JsonObject data = new JsonObject();
        data.addProperty("Count", rows.size());
        data.add("List", list);
        data.addProperty("Ext", Math.round(ext * 100) / 100.0);
        return data;
    }

    private static JsonArray filter(JsonArray rows, String key, String value) {
        if (value.isEmpty()) return rows;
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (str(e.getAsJsonObject(), key).equals(value)) out.add(e);
        return out;
    }

    private static JsonObject find(Iterable<? extends JsonElement> rows, String key, Object value) {
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (value instanceof Integer ? num(row, key) == (Integer) value : str(row, key).equals(value)) return row;
        }
        return null;
    }

    /** Form fields by spec "name[:i|:d],...": strings default to "", numbers to 0. */
    private static JsonObject pick(JsonObject p, String spec) {
        JsonObject row = new JsonObject();
        for (String field : spec.split(",")) {
            String[] f = field.split(":");
            if (f.length == 1) row.addProperty(f[0], str(p, f[0]));
            else if (f[1].equals("i")) row.addProperty(f[0], num(p, f[0]));
            else row.addProperty(f[0], dbl(p, f[0]));
        }
        return row;
    }

    private static void copy(JsonObject from, JsonObject to, String prefix, String... keys) {
        for (String k : keys) {
            JsonElement e = from.get(k);
            to.add(prefix + k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
    }

    private static JsonObject ok(Object payload) {
        return put(new JsonObject(), "Status", 1, "Data", payload);
    }

    /** Adds key, value pairs (numbers, booleans, JSON, else text) and returns the object. */
    private static JsonObject put(JsonObject o, Object... pairs) {
        for (int k = 0; k < pairs.length; k += 2) {
            Object v = pairs[k + 1];
            o.add((String) pairs[k], v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                    ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private JsonArray seed(String name) {
        return seed.getAsJsonArray(name);
    }

    private static JsonObject fail(String message) {
        return put(new JsonObject(), "Status", 0, "Data", message);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key) {
        return toInt(str(o, key));
    }

    private static int id(JsonObject o) {
        return num(o, "id");
    }

    private static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int toInt(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
