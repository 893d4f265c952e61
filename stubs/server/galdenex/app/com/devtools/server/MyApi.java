// Part of the backend stand-in (stubs/server): the app's server, replaced by a small working one for the start and the tests.
package galdenex.app.com.devtools.server;

import static galdenex.app.com.devtools.server.BackendServer.TIME;
import static galdenex.app.com.devtools.server.BackendServer.map;
import static galdenex.app.com.devtools.server.BackendServer.money;
import static galdenex.app.com.devtools.server.BackendServer.now;
import static galdenex.app.com.devtools.server.BackendServer.num;
import static galdenex.app.com.devtools.server.BackendServer.r2;
import static galdenex.app.com.devtools.server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import galdenex.app.com.devtools.server.BackendServer.ApiError;
import galdenex.app.com.devtools.server.BackendServer.Call;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The user's own pages: profile, feedback and comments lists, points, balance and refunds, verifications,
 * charge cards, taxi perks, activities. Seed of its own: backend-my.json (rule pages, the charge cards
 * that can be bound, the battery-swap packages).
 * <p>
 * Charge cards: agreeing to the card terms gives the user a main card (cardType "1"); bound cards
 * (cardType "2") keep their own balance. prePaidCardBalance is the sum of all of them; order payments
 * (OrderApi) take from that sum, and the cards catch up (bound cards first, soonest expiry first) when
 * next read. Payments through Alipay, WeChat or UnionPay stay pending, as in OrderApi.
 */
final class MyApi {
    /** user/getBaseInfo's fields kept in the user's info. */
    private static final String[] PROFILE = {"userName", "gender", "bornDate", "curAreaId", "curAddress"};
    /** The fields a verification must carry, by kind. */
    private static final Map<String, String[]> AUTH_REQUIRED = Map.of("user", new String[]{"realName", "idCardNo"},
            "car", new String[]{"licencePlate", "vin"}, "driver", new String[]{"taxiCompanyId"});

    /** What this part keeps of one user. */
    private static final class Mine {
        /** IntegralBean, newest first; the oldest is the registration award. */
        final List<JsonObject> integral = new ArrayList<>();
        /** Each balance refund's steps (RefundListBean), by refundNo, oldest refund first. */
        final Map<String, List<JsonObject>> refunds = new LinkedHashMap<>();
        /** ChargeCardEntity: the main card first, then the bound ones. */
        final List<JsonObject> cards = new ArrayList<>();
        /** Each card's movements (ChargeCardDetailEntity), newest first. */
        final Map<String, List<JsonObject>> cardRecords = new HashMap<>();
        /** Orders whose charge-card share the cards have been charged with. */
        final Set<String> cardPaid = new HashSet<>();
        /** Main-card recharges waiting for their payment. */
        final Set<String> cardOrders = new HashSet<>();
        /** CardRefundInfo, newest first. */
        final List<JsonObject> cardRefunds = new ArrayList<>();
        /** Battery-swap packages bought (TaxiPerkInfo), newest first; refunded ones carry refundState. */
        final List<JsonObject> packages = new ArrayList<>();
        /** Verification data by kind: "user", "car", "driver". */
        final Map<String, JsonObject> auth = new HashMap<>();
        /** The personal (home) charger registration, or null. */
        JsonObject night;
        /** The device bound by user/userBindPhone, or null. */
        Map<String, Object> device;
    }

    private final Store st;
    private final StationApi stationApi;
    private final OrderApi orderApi;
    private final JsonObject seed;
    /** The charge cards that can be bound, by number (with their passwords). */
    private final Map<String, JsonObject> seedCards = new LinkedHashMap<>();
    private final Set<String> boundCards = new HashSet<>();
    /** Third-party accounts ("openType|openId") and their users. */
    private final Map<String, Store.User> openIds = new HashMap<>();
    private final Map<Store.User, Mine> mine = new HashMap<>();
    private int serial;

    private MyApi(Store st, StationApi stationApi, OrderApi orderApi, JsonObject seed) {
        this.st = st;
        this.stationApi = stationApi;
        this.orderApi = orderApi;
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("prePaidCards")) {
            seedCards.put(str(e.getAsJsonObject(), "cardNo"), e.getAsJsonObject());
        }
    }

    /** Registers the endpoints; the comments and feedback are StationApi's, the orders and balance movements OrderApi's. */
    static void register(BackendServer s, StationApi stationApi, OrderApi orderApi) {
        MyApi a = new MyApi(s.store, stationApi, orderApi, Store.load("backend-my.json"));
        a.userRoutes(s);
        a.accountRoutes(s);
        a.authRoutes(s);
        a.cardRoutes(s);
        a.taxiRoutes(s);
        a.cmsRoutes(s);
    }

    // ---- profile, lists, points, balance

    private void userRoutes(BackendServer s) {
        s.route("user/getBalance", c -> map("balance", str(c.user().info, "balance")));
        s.route("user/getBaseInfo", c -> {
            JsonObject i = c.user().info;
            return map("userName", str(i, "userName"), "gender", str(i, "gender"), "bornDate", str(i, "bornDate"),
                    "curAreaId", str(i, "curAreaId"), "curAreaName", areaName(str(i, "curAreaId")),
                    "curAddress", str(i, "curAddress"));
        });
        s.route("user/saveBaseInfo", c -> {
            Store.User u = c.user();
            for (String k : PROFILE) u.info.addProperty(k, c.get(k).trim());
            return null;
        });
        s.route("user/setPassword", c -> {
            Store.User u = c.user();
            if (!u.password.equals(c.get("oldPassword"))) throw new ApiError("-1", "原密码错误");
            if (c.get("newPassword").length() < 6) throw new ApiError("1004", "密码至少6位");
            u.password = c.get("newPassword");
            return null;
        });
        s.route("user/setMobile", c -> {
            Store.User u = c.user();
            String mobile = c.get("newMobile").trim();
            AccountApi.checkMobile(mobile);
            if (st.usersByMobile.containsKey(mobile)) throw new ApiError("1002", "该手机号已注册");
            AccountApi.useCode(st, c, mobile, "3");
            st.usersByMobile.remove(u.mobile);
            u.mobile = mobile;
            st.usersByMobile.put(mobile, u);
            return null;
        });
        // The picture goes up through common/uploadImg first; this takes its address.
        s.route("user/setAvatar", c -> {
            String url = c.get("avatarUrl").trim();
            if (url.isEmpty()) throw new ApiError("-1", "请上传头像");
            c.user().info.addProperty("avatarUrl", url);
            return map("imgUrl", url);
        });
        s.route("user/feedbackList", c -> c.page(stationApi.feedbackOf(c.user())));
        s.route("user/commentList", c -> c.page(stationApi.commentsOf(c.user())));
        s.route("user/integralList", c -> c.page(mine(c.user()).integral));
        s.route("integralRuleUrl", c -> map("integralRuleUrl", url("integralRuleUrl")));
        s.route("user/getBalanceList", c -> c.page(orderApi.balanceLog(c.user())));
        s.route("user/judgeRefund", this::refundBalance);
        s.route("user/getRefund", this::refundInfo);
        s.route("report/install", c -> {
            if (!"1".equals(str(c.user().info, "userAuthStatus"))) throw new ApiError("-1", "请先完成实名认证");
            return map("reportUrl", url("reportUrl"));
        });
        s.route("getPersonalStationRegister", c -> mine(c.user()).night);
        s.route("savePersonalStationRegister", c -> {
            Mine m = mine(c.user());
            m.night = c.data.deepCopy();
            m.night.remove("token");
            m.night.addProperty("registerTime", now());
            return m.night;
        });
    }

    /**
     * Refunds the whole balance. RefundActivity reads code "1" as done, "2" as an unpaid order to pay
     * first (chargeSeq) and "3" as a notice (data.msg); these codes come back as ApiError with data.
     */
    private Object refundBalance(Call c) {
        Store.User u = c.user();
        if (!unpaid(u).isEmpty()) throw new ApiError("2", "您有一笔订单尚未支付，请先完成支付", map("chargeSeq", unpaid(u)));
        double balance = num(u.info, "balance");
        if (balance <= 0) throw new ApiError("3", "您账户可退金额为0", map("msg", "您账户可退金额为0"));
        String refundNo = number("RF"), time = now(), amount = money(balance);
        u.info.addProperty("balance", "0.00");
        orderApi.balanceLog(u).add(0, map("finishTime", time, "money", "-" + amount, "orderType", "1",
                "refundNo", refundNo));
        List<JsonObject> steps = new ArrayList<>();
        steps.add(json(map("refund", "退款成功", "refundMsg", amount + "元已原路退回至充值账户", "refundTime", time)));
        steps.add(json(map("refund", "提交退款申请", "refundMsg", "退款金额" + amount + "元", "refundTime", time)));
        mine(u).refunds.put(refundNo, steps);
        throw new ApiError("1", "申请退款成功", null);
    }

    /** The refund steps (of refundNo, or of every refund); code "1" when the balance can be refunded, else "2". */
    private Object refundInfo(Call c) {
        Store.User u = c.user();
        Mine m = mine(u);
        String no = c.get("refundNo").trim();
        List<JsonObject> steps = new ArrayList<>();
        if (!no.isEmpty()) {
            if (!m.refunds.containsKey(no)) throw new ApiError("-1", "退款记录不存在");
            steps.addAll(m.refunds.get(no));
        } else {
            List<String> nos = new ArrayList<>(m.refunds.keySet());
            Collections.reverse(nos);
            for (String k : nos) steps.addAll(m.refunds.get(k));
        }
        boolean can = no.isEmpty() && num(u.info, "balance") > 0;
        throw new ApiError(can ? "1" : "2", can ? "可申请退款" : "暂无可退金额", map("refundResponse", steps));
    }

    // ---- the account: cancelling, third-party login, push binding

    private void accountRoutes(BackendServer s) {
        s.route("user/cancelAccountCheck", c -> {
            checkCancel(c.user());
            return null;
        });
        s.route("user/cancelAccount", c -> {
            Store.User u = c.user();
            checkCancel(u);
            st.usersByMobile.remove(u.mobile);
            openIds.values().removeIf(x -> x == u);
            mine.remove(u);
            st.endSessions(u);
            return null;
        });
        s.route("user/userBindPhone", c -> {
            mine(c.user()).device = "1".equals(c.get("bindCode"))
                    ? map("deviceCode", c.get("deviceCode"), "channelId", c.get("channelId")) : null;
            return null;
        });
        s.route("loginThirdparty", c -> {
            Store.User u = openIds.get(c.get("openType") + "|" + c.get("openId"));
            if (u == null) throw new ApiError("1007", "该账号尚未绑定手机号");
            return AccountApi.signIn(st, u);
        });
        // A new mobile number gets an account with a password nobody knows: it signs in through the third party.
        s.route("bindThirdparty", c -> {
            String openId = c.get("openId").trim(), mobile = c.get("mobile").trim();
            if (openId.isEmpty()) throw new ApiError("-1", "第三方账号信息缺失");
            AccountApi.checkMobile(mobile);
            AccountApi.useCode(st, c, mobile, "6");
            Store.User u = st.usersByMobile.get(mobile);
            if (u == null) u = st.addUser(mobile, UUID.randomUUID().toString());
            openIds.put(c.get("openType") + "|" + openId, u);
            return AccountApi.signIn(st, u);
        });
    }

    /** The codes MyAccountExitActivity explains: 5004 an unfinished order, 5002 money left on the balance. */
    private void checkCancel(Store.User u) {
        if (!unpaid(u).isEmpty()) throw new ApiError("5004", "您的账户中目前还有未完成的订单，请在订单完成后进行账户注销");
        if (num(u.info, "balance") != 0) throw new ApiError("5002", "您的账户目前余额不为0，无法进行用户注销");
    }

    // ---- verifications: the status is in the user's info ("" none, "1" approved, "3" driver's cancelled)

    private void authRoutes(BackendServer s) {
        s.route("auth/getUserAuthInfo", c -> authInfo(c.user(), "user", "userAuthStatus"));
        s.route("auth/saveUserAuthInfo", c -> saveAuth(c, "user", "userAuthStatus"));
        s.route("auth/getCarAuthInfo", c -> authInfo(c.user(), "car", "carAuthStatus"));
        s.route("auth/saveCarAuthInfo", c -> saveAuth(c, "car", "carAuthStatus"));
        s.route("auth/getDriverAuthInfo", c -> authInfo(c.user(), "driver", "driverAuthStatus"));
        s.route("auth/saveDriverAuthInfo", c -> saveAuth(c, "driver", "driverAuthStatus"));
        s.route("auth/cancelTaxiDriverInfo", c -> {
            Store.User u = c.user();
            if (!"1".equals(str(u.info, "driverAuthStatus"))) throw new ApiError("-1", "您还没有通过车主认证");
            u.info.addProperty("driverAuthStatus", "3");
            return null;
        });
    }

    /** The saved fields and authStatus. */
    private Object authInfo(Store.User u, String kind, String statusKey) {
        JsonObject o = mine(u).auth.containsKey(kind) ? mine(u).auth.get(kind).deepCopy() : new JsonObject();
        o.addProperty("authStatus", str(u.info, statusKey));
        return o;
    }

    /** Keeps what the screen sent; nobody reviews here, so the verification passes ("1") at once. */
    private Object saveAuth(Call c, String kind, String statusKey) {
        Store.User u = c.user();
        for (String k : AUTH_REQUIRED.get(kind)) {
            if (c.get(k).trim().isEmpty()) throw new ApiError("-1", "请填写完整的认证信息");
        }
        JsonObject o = c.data.deepCopy();
        o.remove("token");
        if ("driver".equals(kind)) o.addProperty("taxiCompanyName", CommonApi.taxiCompanyName(c.get("taxiCompanyId")));
        mine(u).auth.put(kind, o);
        u.info.addProperty(statusKey, "1");
        return null;
    }

    /** A field of the car verified with the taxi driver ("" without an approved driver verification). */
    private String taxiCar(Store.User u, String key) {
        JsonObject car = mine(u).auth.get("car");
        return "1".equals(str(u.info, "driverAuthStatus")) && car != null ? str(car, key) : "";
    }

    // ---- charge cards

    private void cardRoutes(BackendServer s) {
        s.route("prePaidCard/agreementUrl", c -> map("agreementUrl", url("prePaidCardAgreementUrl")));
        s.route("prePaidCard/rule", c -> map("ruleUrl", url("prePaidCardRuleUrl")));
        s.route("prePaidCard/cardRefundRule", c -> url("cardRefundRuleUrl"));
        s.route("prePaidCard/agreeCard", c -> {
            Store.User u = c.user();
            Mine m = mine(u);
            if (m.cards.isEmpty()) {
                JsonObject main = seed.getAsJsonObject("mainCard").deepCopy();
                main.addProperty("cardNo", "62018899" + String.format("%08d", Long.parseLong(u.userId)));
                main.addProperty("cardType", "1");
                main.addProperty("cardBalance", money(num(u.info, "prePaidCardBalance")));
                main.addProperty("cardFaceValue", "");
                main.addProperty("cardExpirationDate", "");
                m.cards.add(main);
            }
            u.info.addProperty("isAgreeCard", "1");
            return null;
        });
        s.route("prePaidCard/list", c -> {
            Mine m = synced(c.user());
            List<JsonObject> open = new ArrayList<>(), disabled = new ArrayList<>();
            for (JsonObject card : m.cards) (usable(card) ? open : disabled).add(card);
            return map("cardAvailableTotal", String.valueOf(open.size()), "cardDisabledTotal", String.valueOf(disabled.size()),
                    "cardList", c.page("2".equals(c.get("cardType")) ? disabled : open));
        });
        s.route("prePaidCard/bindScan", c -> {
            c.user();
            return entity(bindable(c.get("cardNo").trim()));
        });
        s.route("prePaidCard/saveCard", c -> {
            Store.User u = c.user();
            if (!"1".equals(str(u.info, "isAgreeCard"))) throw new ApiError("-1", "请先同意联联e行卡服务协议");
            JsonObject card = bindable(c.get("cardNo").trim());
            if (!str(card, "cardPassword").equals(c.get("cardPassword").trim())) throw new ApiError("-1", "卡密码错误");
            Mine m = synced(u);
            boundCards.add(str(card, "cardNo"));
            JsonObject e = entity(card);
            e.addProperty("cardBalance", "0.00");
            m.cards.add(e);
            move(m, e, num(card, "cardBalance"), "绑卡充值", "");
            addPrePaid(u, num(card, "cardBalance"));
            return e;
        });
        s.route("prePaidCard/cardDetail", c -> {
            Mine m = synced(c.user());
            JsonObject o = ownCard(m, c.get("cardNo").trim()).deepCopy();
            JsonArray records = new JsonArray();
            m.cardRecords.getOrDefault(str(o, "cardNo"), new ArrayList<>()).forEach(records::add);
            o.add("cardDetailList", records);
            return o;
        });
        s.route("prePaidCard/cardRecharge", c -> {
            Mine m = mine(c.user());
            if (!"1".equals(str(ownCard(m, c.get("cardNo").trim()), "cardType"))) throw new ApiError("-1", "只能向主卡充值");
            double amount = r2(c.getDouble("payAmount", 0));
            if (amount <= 0) throw new ApiError("-1", "充值金额需大于0");
            String no = number("PC");
            m.cardOrders.add(no);
            return map("orderInfo", no, "amount", money(amount));
        });
        s.route("prePaidCard/cardOrder/pay/result", c -> {
            Mine m = mine(c.user());
            String no = c.get("orderNo");
            if (!m.cardOrders.contains(no)) throw new ApiError("-1", "支付订单不存在");
            if (!"1".equals(c.get("opResult"))) throw new ApiError("-1", "未收到支付结果，订单仍未支付");
            m.cardOrders.remove(no);
            return null;
        });
        s.route("prePaidCard/cardRefundList", c -> {
            Mine m = synced(c.user());
            return map("cardRefundMoney", money(m.cards.isEmpty() ? 0 : num(m.cards.get(0), "cardBalance")),
                    "cardRefundList", c.page(m.cardRefunds));
        });
        // What is on the main card goes back; bound cards' money is not cash. Any msg is the app's success:
        // code "0" done, "2" an unpaid order first (chargeSeq).
        s.route("prePaidCard/cardRefund", c -> {
            Store.User u = c.user();
            if (!unpaid(u).isEmpty()) throw new ApiError("2", "当前有未完成订单，无法进行退款操作", map("chargeSeq", unpaid(u)));
            Mine m = synced(u);
            double amount = m.cards.isEmpty() ? 0 : num(m.cards.get(0), "cardBalance");
            if (amount <= 0) throw new ApiError("1", "暂无可退金额");
            move(m, m.cards.get(0), -amount, "退款", "");
            addPrePaid(u, -amount);
            m.cardRefunds.add(0, json(map("refundDate", now(), "refundMoney", money(amount), "refundState", "20")));
            return null;
        });
    }

    /** An unbound, unexpired seed card. */
    private JsonObject bindable(String cardNo) {
        JsonObject card = seedCards.get(cardNo);
        if (card == null) throw new ApiError("-1", "卡号不存在");
        if (boundCards.contains(cardNo)) throw new ApiError("-1", "该卡已被绑定");
        if (expired(card)) throw new ApiError("-1", "该卡已过期");
        return card;
    }

    private static JsonObject entity(JsonObject seedCard) {
        JsonObject e = seedCard.deepCopy();
        e.remove("cardPassword");
        e.addProperty("cardType", "2");
        return e;
    }

    private static JsonObject ownCard(Mine m, String cardNo) {
        for (JsonObject card : m.cards) {
            if (str(card, "cardNo").equals(cardNo)) return card;
        }
        throw new ApiError("-1", "卡片不存在");
    }

    /** The main card, or a bound card with money that has not expired. */
    private static boolean usable(JsonObject card) {
        return "1".equals(str(card, "cardType")) || !expired(card) && num(card, "cardBalance") > 0;
    }

    private static boolean expired(JsonObject card) {
        String date = str(card, "cardExpirationDate");
        return !date.isEmpty() && LocalDate.parse(date).isBefore(LocalDate.now());
    }

    /** The user's state with the cards caught up with what order payments took from prePaidCardBalance. */
    private Mine synced(Store.User u) {
        Mine m = mine(u);
        if (m.cards.isEmpty()) return m;
        double total = 0;
        for (JsonObject card : m.cards) total += num(card, "cardBalance");
        double diff = r2(num(u.info, "prePaidCardBalance") - total);
        for (OrderApi.Order o : orderApi.orders.values()) {
            if (diff < 0 && o.user == u && o.cardMoney > 0 && m.cardPaid.add(o.chargeSeq)) {
                spend(m, o.cardMoney, str(o.station, "stationName"), o.chargeSeq);
                diff = r2(diff + o.cardMoney);
            }
        }
        if (diff < 0) spend(m, -diff, "充电消费", "");
        if (diff > 0) move(m, m.cards.get(0), diff, "余额退回", "");
        return m;
    }

    /** Takes an amount off the usable cards: bound cards first, soonest expiry first, then the main card. */
    private static void spend(Mine m, double amount, String label, String chargeSeq) {
        List<JsonObject> order = new ArrayList<>();
        for (JsonObject card : m.cards) {
            if (!"1".equals(str(card, "cardType")) && usable(card)) order.add(card);
        }
        order.sort(Comparator.comparing(x -> str(x, "cardExpirationDate")));
        for (JsonObject card : m.cards) {
            if ("1".equals(str(card, "cardType"))) order.add(card);
        }
        double left = r2(amount);
        for (JsonObject card : order) {
            double part = "1".equals(str(card, "cardType")) ? left : Math.min(left, num(card, "cardBalance"));
            if (part <= 0) continue;
            move(m, card, -part, label, chargeSeq);
            left = r2(left - part);
        }
    }

    /** Changes a card's balance and records it ("1" money in, "0" out). */
    private static void move(Mine m, JsonObject card, double amount, String label, String chargeSeq) {
        card.addProperty("cardBalance", money(num(card, "cardBalance") + amount));
        m.cardRecords.computeIfAbsent(str(card, "cardNo"), k -> new ArrayList<>()).add(0, json(map(
                "stationName", label, "chargeDate", now(), "cardConsumeType", amount > 0 ? "1" : "0",
                "cardConsumeMoney", money(Math.abs(amount)), "chargeSeq", chargeSeq)));
    }

    private static void addPrePaid(Store.User u, double amount) {
        u.info.addProperty("prePaidCardBalance", money(num(u.info, "prePaidCardBalance") + amount));
    }

    // ---- taxi perks: battery-swap packages bought with the charge cards

    private void taxiRoutes(BackendServer s) {
        s.route("replaceBattery/taxiSubsidy", c -> {
            Store.User u = c.user();
            Mine m = synced(u);
            Map<String, Object> o = map("cardBalance", str(u.info, "prePaidCardBalance"), "vin", taxiCar(u, "vin"),
                    "isNameAuth", "1".equals(str(u.info, "userAuthStatus")) ? "1" : "0");
            if ("2".equals(c.get("chargeOrReplace"))) {
                double used = subsidized(m);
                o.put("replaceBatterySubsidized", money(used));
                o.put("replaceBatteryUnSubsidized", money(Math.max(0, subsidyLimit() - used)));
                JsonObject p = current(m);
                if (p != null) {
                    for (String k : new String[]{"packageId", "packageName", "packageTotalElect", "packageRemainingElect",
                            "effectTime", "expireTime"}) {
                        o.put(k, str(p, k));
                    }
                }
            }
            return o;
        });
        s.route("replaceBattery/packageList", c -> {
            double left = Math.max(0, subsidyLimit() - subsidized(mine(c.user())));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : taxiSeed().getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("packageSubsidyMoney", money(Math.min(num(p, "packageSubsidyMoney"), left)));
                list.add(p);
            }
            return map("replaceBatteryImageUrl", str(taxiSeed(), "replaceBatteryImageUrl"), "packageList", c.page(list));
        });
        s.route("replaceBattery/contract", c -> {
            Store.User u = c.user();
            return map("licencePlate", taxiCar(u, "licencePlate"), "vin", taxiCar(u, "vin"),
                    "validDate", str(seedPackage(c.get("packageId")), "validDate"));
        });
        s.route("replaceBattery/cardBuyPackage", this::buyPackage);
        s.route("replaceBattery/myPackage", c -> {
            Mine m = mine(c.user());
            JsonObject cur = current(m);
            Map<String, Object> o = new LinkedHashMap<>();
            for (String k : new String[]{"packageName", "buyTime", "effectTime", "packageTotalElect", "packageRemainingElect"}) {
                o.put(k, cur == null ? "" : str(cur, k));
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : m.packages) list.add(withState(p));
            o.put("packageList", c.page(list));
            return o;
        });
        // The refund list's rows show expireDate as the refund time.
        s.route("replaceBattery/refundPackage", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : mine(c.user()).packages) {
                if (!p.has("refundState")) continue;
                JsonObject r = p.deepCopy();
                r.addProperty("expireDate", str(p, "refundTime"));
                list.add(r);
            }
            return map("packageList", c.page(list));
        });
        // The rule is a page; this reply's data is read as a TaxiPerkInfo, which a page address is not.
        s.route("replaceBattery/packageRefundRule", c -> null);
        s.route("replaceBattery/packageApplyRefund", c -> {
            Store.User u = c.user();
            JsonObject p = current(mine(u));
            if (p == null) throw new ApiError("-1", "暂无可退款的套餐");
            return refundFigures(u, p);
        });
        // The figures are worked out again here, not taken from the screen.
        s.route("replaceBattery/saveRefund", c -> {
            Store.User u = c.user();
            Mine m = synced(u);
            JsonObject p = current(m);
            if (p == null || !str(p, "packageId").equals(c.get("packageId"))) throw new ApiError("-1", "暂无可退款的套餐");
            JsonObject f = refundFigures(u, p);
            for (String k : new String[]{"packageUsedElect", "packageUsedMoney", "packageRefundMoney"}) p.add(k, f.get(k));
            p.addProperty("refundState", "已退款");
            p.addProperty("refundTime", now());
            double refund = num(p, "packageRefundMoney");
            if (refund > 0) {
                move(m, m.cards.get(0), refund, "换电套餐退款", "");
                addPrePaid(u, refund);
            }
            return withState(p);
        });
        s.route("replaceBattery/order/detail", c -> {
            for (JsonObject p : mine(c.user()).packages) {
                if (str(p, "orderNo").equals(c.get("orderNo"))) return withState(p);
            }
            throw new ApiError("-1", "订单不存在");
        });
    }

    /** The checks TaxiPerkChangeThaillActivity makes, then the price less this month's subsidy left, from the cards. */
    private Object buyPackage(Call c) {
        Store.User u = c.user();
        Mine m = synced(u);
        JsonObject p = seedPackage(c.get("packageId"));
        if (taxiCar(u, "vin").isEmpty()) throw new ApiError("-1", "您暂未进行出租车认证，无法购买套餐");
        if (!"1".equals(str(u.info, "userAuthStatus"))) throw new ApiError("-1", "您暂未进行实名认证，无法购买套餐");
        if (current(m) != null) throw new ApiError("-1", "您本月还有未使用的换电套餐，请使用完毕后再进行购买");
        double subsidy = Math.min(num(p, "packageSubsidyMoney"), Math.max(0, subsidyLimit() - subsidized(m)));
        double pay = r2(num(p, "packageMoney") - subsidy);
        if (pay > num(u.info, "prePaidCardBalance")) throw new ApiError("-1", "联联e行卡余额不足，请充值后再购买");
        spend(m, pay, "购买" + str(p, "packageName"), "");
        addPrePaid(u, -pay);
        LocalDateTime now = LocalDateTime.now();
        String expire = now.plusDays(Long.parseLong(str(p, "validDate"))).format(TIME);
        JsonObject b = p.deepCopy();
        b.addProperty("orderNo", number("TP"));
        b.addProperty("packageSubsidyMoney", money(subsidy));
        b.addProperty("packagePayMoney", money(pay));
        b.addProperty("packageRemainingElect", str(p, "packageTotalElect"));
        b.addProperty("buyTime", now.format(TIME));
        b.addProperty("effectTime", now.format(TIME));
        b.addProperty("expireDate", expire);
        b.addProperty("expireTime", expire);
        b.addProperty("licencePlate", taxiCar(u, "licencePlate"));
        b.addProperty("vin", taxiCar(u, "vin"));
        m.packages.add(0, b);
        return withState(b);
    }

    /** The package in use: bought, not refunded, not expired. */
    private static JsonObject current(Mine m) {
        for (JsonObject p : m.packages) {
            if (!p.has("refundState") && LocalDateTime.parse(str(p, "expireDate"), TIME).isAfter(LocalDateTime.now())) return p;
        }
        return null;
    }

    private static JsonObject withState(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("packageState", p.has("refundState") ? "已退款"
                : !LocalDateTime.parse(str(p, "expireDate"), TIME).isAfter(LocalDateTime.now()) ? "已过期"
                : num(p, "packageRemainingElect") <= 0 ? "已用完" : "使用中");
        return o;
    }

    /** The package with what has been used of it and what comes back. */
    private JsonObject refundFigures(Store.User u, JsonObject p) {
        JsonObject o = withState(p);
        double total = num(p, "packageTotalElect"), used = total - num(p, "packageRemainingElect");
        double usedMoney = total > 0 ? r2(num(p, "packagePayMoney") * used / total) : 0;
        o.addProperty("packageUsedElect", String.valueOf((long) used));
        o.addProperty("packageUsedMoney", money(usedMoney));
        o.addProperty("packageRefundMoney", money(num(p, "packagePayMoney") - usedMoney));
        o.addProperty("haveUnfinishedOrder", unpaid(u).isEmpty() ? "0" : "1");
        return o;
    }

    /** The subsidy on this month's packages that were not refunded. */
    private static double subsidized(Mine m) {
        String month = LocalDate.now().toString().substring(0, 7);
        double sum = 0;
        for (JsonObject p : m.packages) {
            if (!p.has("refundState") && str(p, "buyTime").startsWith(month)) sum += num(p, "packageSubsidyMoney");
        }
        return r2(sum);
    }

    private double subsidyLimit() {
        return num(taxiSeed(), "monthlySubsidy");
    }

    private JsonObject seedPackage(String packageId) {
        for (JsonElement e : taxiSeed().getAsJsonArray("packages")) {
            if (str(e.getAsJsonObject(), "packageId").equals(packageId)) return e.getAsJsonObject();
        }
        throw new ApiError("-1", "套餐不存在");
    }

    private JsonObject taxiSeed() {
        return seed.getAsJsonObject("replaceBattery");
    }

    // ---- activities (seed "activities"; those without an articleType are type 5, 活动)

    private void cmsRoutes(BackendServer s) {
        s.route("cms/activity", c -> {
            String type = c.get("articleType").trim();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : st.seedArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (type.isEmpty() || type.equals(a.has("articleType") ? str(a, "articleType") : "5")) list.add(activity(a, false));
            }
            return c.page(list);
        });
        // HuodongDetailActivity shows the first item's summary as the article's body.
        s.route("cms/activityContent", c -> {
            for (JsonElement e : st.seedArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "id").equals(c.get("articleId"))) return List.of(activity(a, true));
            }
            throw new ApiError("-1", "活动不存在");
        });
    }

    private static Object activity(JsonObject a, boolean content) {
        return map("id", str(a, "id"), "href", str(a, "href"), "title", str(a, "title"),
                "summary", str(a, content ? "content" : "summary"), "imageHref", str(a, "imageHref"),
                "activityStartTime", str(a, "activityStartTime"), "activityEndTime", str(a, "activityEndTime"));
    }

    // ---- helpers

    private Mine mine(Store.User u) {
        return mine.computeIfAbsent(u, k -> {
            Mine m = new Mine();
            JsonObject award = seed.getAsJsonObject("registerIntegral").deepCopy();
            award.addProperty("creTime", now());
            m.integral.add(award);
            return m;
        });
    }

    /** The user's order that is charging or not yet paid (OrderApi's), or "". */
    private String unpaid(Store.User u) {
        for (OrderApi.Order o : orderApi.ordersOf(u)) {
            if (!OrderApi.PAID.equals(o.state)) return o.chargeSeq;
        }
        return "";
    }

    private String areaName(String areaId) {
        for (JsonElement e : st.seedArray("areas")) {
            if (str(e.getAsJsonObject(), "areaId").equals(areaId)) return str(e.getAsJsonObject(), "areaName");
        }
        return "";
    }

    private String url(String name) {
        return str(seed.getAsJsonObject("urls"), name);
    }

    private String number(String prefix) {
        return BackendServer.number(prefix, ++serial);
    }

    private static JsonObject json(Map<String, Object> m) {
        return BackendServer.GSON.toJsonTree(m).getAsJsonObject();
    }
}
