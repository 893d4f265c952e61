// Part of the backend stand-in (stubs/server): the app's server, replaced by a small working one for the start and the tests.
package galdenex.app.com.devtools.server;

import static galdenex.app.com.devtools.server.BackendServer.TIME;
import static galdenex.app.com.devtools.server.BackendServer.map;
import static galdenex.app.com.devtools.server.BackendServer.money;
import static galdenex.app.com.devtools.server.BackendServer.now;
import static galdenex.app.com.devtools.server.BackendServer.num;
import static galdenex.app.com.devtools.server.BackendServer.r2;
import static galdenex.app.com.devtools.server.StationApi.connectorStatusText;
import static galdenex.app.com.devtools.server.StationApi.slotAt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import galdenex.app.com.devtools.server.BackendServer.ApiError;
import galdenex.app.com.devtools.server.BackendServer.Call;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Charging, orders, coupons and payment. A session started on a free connector meters energy at the
 * connector's power from its start, priced by the station's periods, until it is stopped or the battery
 * is full; it then is an unpaid order that balance, coupon and charge card pay. Third-party payments
 * (Alipay, WeChat, BOC, UnionPay) stay pending: nothing here can confirm them.
 */
final class OrderApi {
    /** Order states as the app's screens read them. */
    static final String CHARGING = "20", UNPAID = "40", PAID = "50";
    /** The car on the other end: battery size (kWh) and the state of charge a session starts at (%). */
    private static final double BATTERY_KWH = 60;
    private static final int START_SOC = 30;
    /** Starting needs this much in the wallet (balance + charge card), the amount the app's low-balance dialog names. */
    private static final double MIN_WALLET = 50;
    /** Recharge cards: number → {password, amount}; each can be used once. */
    private static final Map<String, String[]> RECHARGE_CARDS = Map.of(
            "88880001", new String[]{"123456", "100.00"},
            "88880002", new String[]{"654321", "200.00"});
    private static final ZoneId ZONE = ZoneId.systemDefault();

    /** A charging session and the order it becomes. */
    static final class Order {
        final String chargeSeq;
        final Store.User user;
        final JsonObject station, connector;
        final long start;
        long end;
        String state = CHARGING;
        /** "1": a parking ticket can be printed; "3": it has been. */
        String discount = "1";
        double elect, elecFee, servFee;
        double couponMoney, cardMoney, accountMoney;

        Order(String chargeSeq, Store.User user, JsonObject station, JsonObject connector, long start) {
            this.chargeSeq = chargeSeq;
            this.user = user;
            this.station = station;
            this.connector = connector;
            this.start = start;
        }

        double total() {
            return r2(r2(elecFee) + r2(servFee));
        }

        /** The station's discount off the total. */
        double operatorDiscount() {
            return r2(total() - r2(total() * station.get("discount").getAsDouble()));
        }

        double due() {
            return r2(total() - operatorDiscount());
        }

        double kw() {
            return connector.get("connectorPower").getAsDouble();
        }

        /** When the battery is full at the connector's power. */
        long fullAt() {
            return start + (long) (BATTERY_KWH * (100 - START_SOC) / 100 / kw() * 3_600_000);
        }
    }

    /** A user's copy of a seed coupon. */
    static final class UserCoupon {
        final String userCouponId;
        final JsonObject coupon;
        final LocalDate start, end;
        boolean used;

        UserCoupon(String userCouponId, JsonObject coupon, LocalDate start) {
            this.userCouponId = userCouponId;
            this.coupon = coupon;
            this.start = start;
            this.end = start.plusDays(coupon.get("days").getAsInt());
        }

        /** "1" usable, "2" used, "3" expired: the couponType of coupon/list. */
        String status() {
            return used ? "2" : LocalDate.now().isAfter(end) ? "3" : "1";
        }
    }

    /** A payment asked of a channel, for an order or a recharge (pay/result's orderType "0" or "3"). */
    private static final class Payment {
        final String orderNo;
        final Store.User user;
        String orderInfo;
        boolean paid;

        Payment(String orderNo, Store.User user) {
            this.orderNo = orderNo;
            this.user = user;
        }
    }

    private final Store st;
    private final StationApi stationApi;
    private final String base;
    final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Store.User, List<UserCoupon>> coupons = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Set<String> usedRechargeCards = new HashSet<>();
    private final Map<Store.User, List<Map<String, Object>>> balanceLog = new HashMap<>();
    private int serial;

    private OrderApi(Store st, StationApi stationApi, String base) {
        this.st = st;
        this.stationApi = stationApi;
        this.base = base;
    }

    /** Registers the endpoints; the comments (StationApi) tell which orders have been commented on. */
    static OrderApi register(BackendServer s, StationApi stationApi) {
        OrderApi a = new OrderApi(s.store, stationApi, s.url());
        s.route("order/unpaidCheck", c -> {
            a.checkOpen(c.user());
            return null;
        });
        s.route("charging/scan", a::scan);
        s.route("charging/start", a::start);
        s.route("charging/query", c -> a.reading(a.mine(c)));
        s.route("charging/stop", c -> {
            Order o = a.mine(c);
            if (CHARGING.equals(o.state)) a.finish(o, a.st.now());
            return map("chargeSeq", o.chargeSeq, "orderState", o.state);
        });
        s.route("charging/detail", c -> map("ifGw", false, "chargeUrl", a.base + "page/order/" + a.mine(c).chargeSeq));
        s.route("charging/printTicket", c -> {
            Order o = a.mine(c);
            if (CHARGING.equals(o.state)) throw new ApiError("-1", "充电尚未结束，不能打印小票");
            if ("3".equals(o.discount)) throw new ApiError("-1", "小票已打印");
            o.discount = "3";
            return null;
        });
        s.route("order/detail", c -> a.detail(a.mine(c)));
        s.route("order/list", c -> {
            List<Object> list = new ArrayList<>();
            for (Order o : a.ordersOf(c.user())) list.add(a.listItem(o));
            return c.page(list);
        });
        s.route("coupon/list", c -> {
            List<Object> list = new ArrayList<>();
            for (UserCoupon uc : a.coupons(c.user())) {
                if (uc.status().equals(c.get("couponType"))) list.add(couponBean(uc, null));
            }
            return c.page(list);
        });
        s.route("coupon/avaliable", a::available);
        s.route("coupon/rules", c -> {
            List<JsonElement> rules = new ArrayList<>();
            a.st.seedArray("couponRules").forEach(rules::add);
            return c.page(rules);
        });
        s.route("order/pay", a::pay);
        s.route("order/pay/result", c -> {
            Payment p = a.payments.get(c.get("orderNo"));
            if (p == null || p.user != c.user()) throw new ApiError("-1", "支付订单不存在");
            if ("1".equals(c.get("opResult"))) {
                if (!p.paid) a.payments.remove(p.orderInfo);
                return null;
            }
            if (!p.paid) throw new ApiError("-1", "未收到支付结果，订单仍未支付");
            return null;
        });
        s.route("recharge/queryByCardNo", c -> map("amount", a.rechargeCard(c.get("rechargeCardNo").trim())[1]));
        s.route("recharge/pay", a::recharge);
        s.page("page/connector", a::connectorPage);
        s.page("page/order", a::orderPage);
        return a;
    }

    // ---- charging

    /** -1001 with the chargeSeq of an unpaid order, -1002 with that of a running one. */
    private void checkOpen(Store.User u) {
        for (Order o : ordersOf(u)) {
            if (UNPAID.equals(o.state)) throw new ApiError("-1001", "您有一笔订单尚未支付，请先完成支付", map("chargeSeq", o.chargeSeq));
        }
        for (Order o : ordersOf(u)) {
            if (CHARGING.equals(o.state)) throw new ApiError("-1002", "您有一笔充电中的订单", map("chargeSeq", o.chargeSeq));
        }
    }

    private Object scan(Call c) {
        JsonObject[] found = connector(c.get("operatorId").trim(), c.get("qrCode").trim());
        JsonObject station = found[0], con = found[1];
        String id = con.get("connectorId").getAsString();
        JsonObject slot = slotAt(station, LocalTime.now());
        return map("ifGw", station.has("ifGw") && station.get("ifGw").getAsBoolean(), // the ECharge H5 flow: no seeded station has it
                "chargeUrl", base + "page/connector/" + id,
                "operatorId", station.get("operatorId").getAsString(),
                "stationName", station.get("stationName").getAsString(),
                "connectorId", id,
                "equipmentId", con.get("equipmentId").getAsString(),
                "connectorStatus", connectorStatusText(con.get("connectorStatus").getAsString()),
                "curFeeTimeSlot", slot.get("startTime").getAsString() + "-" + slot.get("endTime").getAsString(),
                "electricityFee", slot.get("elecFee").getAsString(),
                "serviceFee", slot.get("servFee").getAsString());
    }

    /** Starts a session on a free connector (connectorId, or qrCode) for the signed-in user. */
    private Object start(Call c) {
        Store.User u = c.user();
        checkOpen(u);
        if (balance(u, "balance") + balance(u, "prePaidCardBalance") < MIN_WALLET) {
            throw lowBalance(u, "钱包余额（余额+联联e行卡）不足" + money(MIN_WALLET) + "元，请先充值");
        }
        String id = c.get("connectorId").trim();
        JsonObject[] found = connector(c.get("operatorId").trim(), id.isEmpty() ? c.get("qrCode").trim() : id);
        Order o = new Order(number(), u, found[0], found[1], st.now());
        orders.put(o.chargeSeq, o);
        found[1].addProperty("connectorStatus", "3");
        return map("chargeSeq", o.chargeSeq);
    }

    /** The free connector whose qrCode is the code, or whose connectorId it is (a pile number typed in). */
    private JsonObject[] connector(String operatorId, String code) {
        for (JsonObject station : st.stations) {
            if (!operatorId.isEmpty() && !operatorId.equals(station.get("operatorId").getAsString())) continue;
            for (JsonElement e : station.getAsJsonArray("connectors")) {
                JsonObject con = e.getAsJsonObject();
                if (code.equals(con.get("qrCode").getAsString()) || code.equals(con.get("connectorId").getAsString())) {
                    String status = con.get("connectorStatus").getAsString();
                    if (!"1".equals(status)) throw new ApiError("-1", "该充电接口当前状态为“" + connectorStatusText(status) + "”，暂不能充电");
                    return new JsonObject[]{station, con};
                }
            }
        }
        throw new ApiError("-1", "未找到该充电桩，请核对二维码或桩编号");
    }

    /** Brings a running session up to now: metered, or ended when the battery became full. */
    private void tick(Order o) {
        if (!CHARGING.equals(o.state)) return;
        long now = st.now();
        if (now >= o.fullAt()) {
            finish(o, o.fullAt());
        } else {
            meter(o, now);
        }
    }

    /** Ends the session: fees fixed, the order waits for payment, the connector is free again. */
    private void finish(Order o, long at) {
        meter(o, at);
        o.end = at;
        o.state = UNPAID;
        o.connector.addProperty("connectorStatus", "1");
    }

    /** Energy from the start until `until` at the connector's power, each part priced by its period. */
    private static void meter(Order o, long until) {
        double e = 0, ef = 0, sf = 0;
        for (long t = o.start; t < until; ) {
            LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(t), ZONE);
            JsonObject slot = slotAt(o.station, at.toLocalTime());
            String endTime = slot.get("endTime").getAsString();
            LocalDateTime bound = "24:00".equals(endTime) ? at.toLocalDate().plusDays(1).atStartOfDay()
                    : at.toLocalDate().atTime(LocalTime.parse(endTime));
            long b = bound.atZone(ZONE).toInstant().toEpochMilli();
            long next = b > t ? Math.min(until, b) : until;
            double kwh = o.kw() * (next - t) / 3_600_000d;
            e += kwh;
            ef += kwh * slot.get("elecFee").getAsDouble();
            sf += kwh * slot.get("servFee").getAsDouble();
            t = next;
        }
        o.elect = e;
        o.elecFee = ef;
        o.servFee = sf;
    }

    /** ChargeingInfoBean. */
    private Object reading(Order o) {
        boolean on = CHARGING.equals(o.state);
        int soc = (int) Math.min(100, START_SOC + o.elect / BATTERY_KWH * 100);
        double volt = "1".equals(o.connector.get("equipmentType").getAsString()) ? 360 + 1.2 * soc : 220;
        double kw = on ? o.kw() : 0;
        return map("chargeSeq", o.chargeSeq, "orderState", o.state,
                "chargingTime", String.valueOf(seconds(o)),
                "elect", fmt("%.2f", o.elect), "sumFee", money(o.total()), "soc", String.valueOf(soc),
                "power", fmt("%.1f", kw), "voltage", fmt("%.1f", on ? volt : 0), "current", fmt("%.1f", kw * 1000 / volt),
                "equipmentId", o.connector.get("equipmentId").getAsString());
    }

    // ---- orders

    /** The signed-in user's order named by chargeSeq, brought up to now. */
    private Order mine(Call c) {
        Store.User u = c.user();
        Order o = orders.get(c.get("chargeSeq").trim());
        if (o == null || o.user != u) throw new ApiError("-1", "订单不存在");
        tick(o);
        return o;
    }

    /** The user's orders, newest first. */
    List<Order> ordersOf(Store.User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.user == u) {
                tick(o);
                list.add(0, o);
            }
        }
        return list;
    }

    /** OrderDetailInfoBean. */
    private Object detail(Order o) {
        List<Object> cards = new ArrayList<>();
        if (o.cardMoney > 0) cards.add(map("cardName", "联联e行卡", "cardNo", "", "cardPayMoney", money(o.cardMoney)));
        return map("chargeSeq", o.chargeSeq, "orderState", o.state,
                "operatorId", o.station.get("operatorId").getAsString(),
                "stationId", o.station.get("stationId").getAsString(),
                "stationName", o.station.get("stationName").getAsString(),
                "equipmentId", o.connector.get("equipmentId").getAsString(),
                "equipmentType", "1".equals(o.connector.get("equipmentType").getAsString()) ? "直流" : "交流",
                "startTime", time(o.start), "chargingTime", String.valueOf(seconds(o)), "elect", fmt("%.2f", o.elect),
                "chargingFee", money(o.elecFee), "serviceMoney", money(o.servFee), "totalMoney", money(o.total()),
                "discount", o.discount, "discountMoney", money(o.couponMoney),
                "operatorDiscountMoney", money(o.operatorDiscount()),
                "taxiDiscountMoney", "0.00", "actualTaxiDiscountMoney", "0.00",
                "payMoney", money(paidOrDue(o)), "accountPayMoney", money(o.accountMoney), "cardsPayMoney", cards,
                "wxPayMoney", "0.00", "zfbPaymoney", "0.00", "otherPayWay", "", "otherPayMoneyStr", "",
                "balanceMoney", money(balance(o.user, "balance")));
    }

    /** OrderListBean. */
    private Object listItem(Order o) {
        return map("chargeSeq", o.chargeSeq, "connectorId", o.connector.get("connectorId").getAsString(),
                "operatorId", o.station.get("operatorId").getAsString(),
                "operatorName", o.station.get("operatorName").getAsString(),
                "stationName", o.station.get("stationName").getAsString(), "orderState", o.state,
                "startTime", time(o.start), "endTime", o.end == 0 ? "" : time(o.end),
                "paidMoney", money(paidOrDue(o)), "isComment", stationApi.hasComment(o.user, o.chargeSeq) ? "1" : "0");
    }

    private static double paidOrDue(Order o) {
        return PAID.equals(o.state) ? r2(o.cardMoney + o.accountMoney) : o.due();
    }

    private long seconds(Order o) {
        return ((o.end == 0 ? st.now() : o.end) - o.start) / 1000;
    }

    // ---- coupons

    /** The user's coupons; a user's first coupon call gets a copy of each seed coupon. */
    private List<UserCoupon> coupons(Store.User u) {
        return coupons.computeIfAbsent(u, k -> {
            List<UserCoupon> list = new ArrayList<>();
            for (JsonElement e : st.seedArray("coupons")) list.add(new UserCoupon(number(), e.getAsJsonObject(), LocalDate.now()));
            return list;
        });
    }

    /** Usable coupons whose limit the consumeMoney (or the order's total) reaches, with what each takes off. */
    private Object available(Call c) {
        Store.User u = c.user();
        Order o = orders.get(c.get("orderNo"));
        if (o != null && o.user != u) o = null;
        double consume = c.getDouble("consumeMoney", o == null ? 0 : o.total());
        double service = o == null ? consume : r2(o.servFee);
        List<Object> list = new ArrayList<>();
        for (UserCoupon uc : coupons(u)) {
            if ("1".equals(uc.status()) && uc.coupon.get("consumeLimit").getAsDouble() <= consume) {
                list.add(couponBean(uc, discount(uc, service)));
            }
        }
        return c.page(list);
    }

    /** Type "2" takes discountData tenths off the service fee (9 = 90%); other types take discountData yuan off. */
    private static double discount(UserCoupon uc, double service) {
        double data = uc.coupon.get("discountData").getAsDouble();
        return "2".equals(uc.coupon.get("type").getAsString()) ? r2(service * (10 - data) / 10) : data;
    }

    /** CouponBean; couponProperty "0": a public coupon. */
    private static Object couponBean(UserCoupon uc, Double discountMoney) {
        JsonObject cp = uc.coupon;
        return map("couponId", cp.get("couponId").getAsString(), "userCouponId", uc.userCouponId,
                "type", cp.get("type").getAsString(), "discountData", cp.get("discountData").getAsString(),
                "discountMsg", cp.get("discountMsg").getAsString(), "useLimitDesc", cp.get("useLimitDesc").getAsString(),
                "couponProperty", "0", "startTime", uc.start.toString(), "endTime", uc.end.toString(),
                "discountMoney", discountMoney == null ? null : money(discountMoney));
    }

    // ---- payment

    /**
     * Pays an unpaid order: the station's discount, then the coupon (at most the service fee), then the
     * charge card's cardPayAmount; channel 6 takes the rest from the balance and the order is paid, the
     * other channels get a pending payment whose orderInfo the app hands to that channel's SDK.
     */
    private Object pay(Call c) {
        Store.User u = c.user();
        Order o = mine(c);
        if (!UNPAID.equals(o.state)) throw new ApiError("-1", "该订单当前不需支付");
        double due = o.due(), coupon = 0, card = 0;
        UserCoupon uc = null;
        String ucId = c.get("userCouponId"), cId = c.get("couponId");
        if (!ucId.isEmpty() || !cId.isEmpty()) {
            for (UserCoupon x : coupons(u)) {
                boolean named = ucId.isEmpty() ? cId.equals(x.coupon.get("couponId").getAsString()) : ucId.equals(x.userCouponId);
                if (named && "1".equals(x.status())) uc = x;
            }
            if (uc == null) throw new ApiError("-1", "优惠券不可用");
            if (uc.coupon.get("consumeLimit").getAsDouble() > o.total()) throw new ApiError("-1", "订单金额未达到优惠券使用条件");
            coupon = Math.min(Math.min(discount(uc, r2(o.servFee)), r2(o.servFee)), due);
        }
        String use = c.get("usePrePaidCard");
        if ("1".equals(use) || "3".equals(use)) {
            card = Math.max(0, Math.min(r2(c.getDouble("cardPayAmount", 0)), r2(due - coupon)));
            if (card > balance(u, "prePaidCardBalance")) throw lowBalance(u, "联联e行卡余额不足");
        }
        double rest = r2(due - coupon - card);
        String channel = c.get("channel");
        Payment p = new Payment(number(), u);
        if ("6".equals(channel)) {
            if (rest > balance(u, "balance")) throw lowBalance(u, "账户余额不足，请先充值或选择其他支付方式");
            setBalance(u, "balance", balance(u, "balance") - rest);
            setBalance(u, "prePaidCardBalance", balance(u, "prePaidCardBalance") - card);
            if (uc != null) uc.used = true;
            o.couponMoney = coupon;
            o.cardMoney = card;
            o.accountMoney = rest;
            o.state = PAID;
            if (rest > 0) log(u, "0", "-" + money(rest));
            p.paid = true;
            p.orderInfo = p.orderNo;
        } else {
            p.orderInfo = orderInfo(channel, p.orderNo, rest, "充电订单" + o.chargeSeq);
        }
        payments.put(p.orderInfo, p);
        return map("orderInfo", p.orderInfo, "discount", o.discount, "balance", money(balance(u, "balance")));
    }

    /** Channel 7 puts a recharge card's amount on the balance; 0 and 3 get a pending payment of payAmount. */
    private Object recharge(Call c) {
        Store.User u = c.user();
        String channel = c.get("channel");
        if ("7".equals(channel)) {
            String no = c.get("rechargeCardNo").trim();
            String[] card = rechargeCard(no);
            if (!card[0].equals(c.get("rechargeCardPwd").trim())) throw new ApiError("-1", "充值卡密码错误");
            usedRechargeCards.add(no);
            setBalance(u, "balance", balance(u, "balance") + Double.parseDouble(card[1]));
            log(u, "3", card[1]);
            return map("amount", card[1], "orderInfo", "true");
        }
        double amount = r2(c.getDouble("payAmount", 0));
        if (amount <= 0) throw new ApiError("-1", "充值金额需大于0");
        Payment p = new Payment(number(), u);
        p.orderInfo = orderInfo(channel, p.orderNo, amount, "账户充值");
        payments.put(p.orderInfo, p);
        return map("amount", money(amount), "orderInfo", p.orderInfo);
    }

    /** An unused recharge card: {password, amount}. */
    private String[] rechargeCard(String no) {
        String[] card = RECHARGE_CARDS.get(no);
        if (card == null) throw new ApiError("-1", "充值卡不存在");
        if (usedRechargeCards.contains(no)) throw new ApiError("-1", "该充值卡已使用");
        return card;
    }

    /** What the channel's SDK is handed. The stand-in holds no merchant keys, so nothing is signed. */
    private static String orderInfo(String channel, String orderNo, double amount, String subject) {
        switch (channel) {
            case "0": // Alipay app-pay order string
                String biz = BackendServer.GSON.toJson(map("out_trade_no", orderNo, "total_amount", money(amount),
                        "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
                return "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                        + "&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0&sign=";
            case "3": // WeChat PayReq fields
                return BackendServer.GSON.toJson(map("appid", "YOUR_WX_APP_ID", "partnerid", "YOUR_WX_MCH_ID",
                        "prepayid", "wx" + orderNo, "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
            case "8": // BOC web pay sign data
                return "orderNo=" + orderNo + "&orderAmount=" + money(amount) + "&curCode=001&orderTime=" + orderNo.substring(0, 14);
            case "9": // UnionPay transaction number
                return orderNo;
            default:
                throw new ApiError("-1", "不支持的支付方式");
        }
    }

    /** -2004 for a taxi card holder (the app then also offers packages), -2003 otherwise. */
    private static ApiError lowBalance(Store.User u, String msg) {
        return new ApiError("1".equals(u.info.get("taxiCardFlag").getAsString()) ? "-2004" : "-2003", msg);
    }

    private static double balance(Store.User u, String key) {
        return num(u.info, key);
    }

    private static void setBalance(Store.User u, String key, double value) {
        u.info.addProperty(key, money(value));
    }

    private void log(Store.User u, String orderType, String money) {
        balanceLog(u).add(0, map("finishTime", now(), "money", money, "orderType", orderType));
    }

    /** The user's balance movements, newest first (BalanceDetailBean: orderType "0" charging, "3" recharge). */
    List<Map<String, Object>> balanceLog(Store.User u) {
        return balanceLog.computeIfAbsent(u, k -> new ArrayList<>());
    }

    // ---- pages the app's web view shows

    private String connectorPage(String connectorId) {
        for (JsonObject station : st.stations) {
            for (JsonElement e : station.getAsJsonArray("connectors")) {
                JsonObject con = e.getAsJsonObject();
                if (!con.get("connectorId").getAsString().equals(connectorId)) continue;
                JsonObject slot = slotAt(station, LocalTime.now());
                return page("扫码充电", "<p>请在App中确认充电信息后启动充电。</p>",
                        "充电站", station.get("stationName").getAsString(), "运营商", station.get("operatorName").getAsString(),
                        "充电接口编号", connectorId, "充电桩编号", con.get("equipmentId").getAsString(),
                        "接口状态", connectorStatusText(con.get("connectorStatus").getAsString()),
                        "额定功率", con.get("connectorPower").getAsString() + " kW",
                        "当前时段", slot.get("startTime").getAsString() + "-" + slot.get("endTime").getAsString(),
                        "电费", slot.get("elecFee").getAsString() + " 元/度", "服务费", slot.get("servFee").getAsString() + " 元/度");
            }
        }
        return null;
    }

    private String orderPage(String chargeSeq) {
        Order o = orders.get(chargeSeq);
        if (o == null) return null;
        tick(o);
        String state = CHARGING.equals(o.state) ? "充电中" : UNPAID.equals(o.state) ? "待支付" : "已支付";
        return page("订单详情", "", "订单号", o.chargeSeq, "订单状态", state,
                "充电站", o.station.get("stationName").getAsString(), "充电接口编号", o.connector.get("connectorId").getAsString(),
                "开始时间", time(o.start), "结束时间", o.end == 0 ? "--" : time(o.end), "充电时长", seconds(o) / 60 + " 分钟",
                "充电电量", fmt("%.2f", o.elect) + " 度", "电费", money(o.elecFee) + " 元", "服务费", money(o.servFee) + " 元",
                "订单金额", money(o.total()) + " 元", "运营商优惠", money(o.operatorDiscount()) + " 元",
                "优惠券", money(o.couponMoney) + " 元", PAID.equals(o.state) ? "实付" : "应付", money(paidOrDue(o)) + " 元");
    }

    private static String page(String title, String note, String... rows) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><table>");
        for (int i = 0; i + 1 < rows.length; i += 2) b.append("<tr><td>").append(rows[i]).append("</td><td>").append(rows[i + 1]).append("</td></tr>");
        return b.append("</table>").append(note).append("</body></html>").toString();
    }

    // ---- helpers

    /** A new order, payment or coupon number. */
    private String number() {
        return BackendServer.number("", ++serial);
    }

    private static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).format(TIME);
    }

    private static String fmt(String format, double v) {
        return String.format(Locale.US, format, v);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
