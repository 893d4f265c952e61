// Part of the backend stand-in (stubs/server): the app's server, replaced by a small working one for the start and the tests.
package galdenex.app.com.devtools.server;

import static galdenex.app.com.devtools.server.BackendServer.map;
import static galdenex.app.com.devtools.server.BackendServer.money;
import static galdenex.app.com.devtools.server.BackendServer.now;
import static galdenex.app.com.devtools.server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stations: the query conditions and the list, nearest first, with the chosen conditions as filters;
 * the map (single stations or clusters), a station's detail, connectors, fees, use and services;
 * favourites, comments and feedback.
 */
final class StationApi {
    /** Keys of station/list that are paging or position, not filters. */
    private static final Set<String> NOT_FILTERS = Set.of("pageNum", "pageSize", "longitude", "latitude",
            "destinationLat", "destinationLng", "token");
    /** Map zoom levels below this get clusters instead of single stations. */
    private static final int AGGREGATE_BELOW = 14;
    /** Share of a station's connectors in use at each hour of the day (station/useSituation). */
    private static final double[] DAY_PROFILE = {0.15, 0.1, 0.1, 0.1, 0.1, 0.15, 0.2, 0.35, 0.55, 0.6, 0.55, 0.5,
            0.45, 0.45, 0.5, 0.5, 0.55, 0.6, 0.65, 0.7, 0.6, 0.45, 0.35, 0.25};

    /** A user's comment on a station: score and grades 1-5 stars. */
    record Comment(Store.User user, JsonObject station, String orderId, int score, String priceGrade,
                   String serverGrade, String envGrade, String content, List<String> tagIds, String imgUrls,
                   String creTime) {
    }

    /** A user's feedback, about a station or none (station null). */
    record Feedback(Store.User user, JsonObject station, String orderId, String content, List<String> tagIds,
                    String imgUrls, String creTime) {
    }

    private final Store st;
    /** Comments and feedback, newest first. */
    private final List<Comment> comments = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    /** Each user's favourite stations, newest first. */
    private final Map<Store.User, List<JsonObject>> favourites = new HashMap<>();

    private StationApi(Store st) {
        this.st = st;
    }

    static StationApi register(BackendServer s) {
        Store st = s.store;
        StationApi api = new StationApi(st);
        s.route("station/getQueryConditions", c -> st.seedArray("conditions"));
        s.route("station/list", c -> {
            double lat = c.getDouble("latitude", Double.NaN), lng = c.getDouble("longitude", Double.NaN);
            // Near a destination (a place searched for) when one is sent, else near the user.
            double toLat = c.getDouble("destinationLat", lat), toLng = c.getDouble("destinationLng", lng);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject station : st.stations) {
                if (matches(station, c)) found.add(station);
            }
            if (!Double.isNaN(toLat) && !Double.isNaN(toLng)) {
                found.sort(Comparator.comparingDouble(x -> metres(x, toLat, toLng)));
            }
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject station : c.page(found)) page.add(summary(station, lat, lng));
            return page;
        });
        s.route("station/map", api::mapInfo);
        s.route("station/summaryInfo", c -> summary(station(st, c), c.getDouble("latitude", Double.NaN),
                c.getDouble("longitude", Double.NaN)));
        s.route("station/preview", api::preview);
        s.route("station/equipments", c -> {
            String type = c.get("equipmentType");
            List<Object> list = new ArrayList<>();
            for (JsonElement e : station(st, c).getAsJsonArray("connectors")) {
                JsonObject con = e.getAsJsonObject();
                if (!type.isEmpty() && !type.equals(con.get("equipmentType").getAsString())) continue;
                list.add(map("connectorId", con.get("connectorId").getAsString(),
                        "connectorPower", con.get("connectorPower").getAsString(),
                        "connectorStatus", connectorStatusText(con.get("connectorStatus").getAsString()),
                        "parkStatus", parkStatusText(con.get("parkStatus").getAsString())));
            }
            return list;
        });
        s.route("station/feeTimeSlot", c -> priceSlots(station(st, c)));
        s.route("station/fee", c -> feeInfo(station(st, c)));
        s.route("station/useSituation", c -> useSituation(station(st, c), c.get("date").trim()));
        s.route("station/serviceInfo", c -> {
            JsonObject station = station(st, c);
            JsonObject o = new JsonObject();
            for (String k : new String[]{"hotline", "operatorName", "isNearCanopy", "isNearLounge", "isNearRestaurant",
                    "isNearStore", "isNearToilet"}) {
                o.add(k, station.get(k));
            }
            return o;
        });
        s.route("station/favorite", c -> {
            Store.User u = c.user();
            JsonObject station = station(st, c);
            List<JsonObject> mine = api.favourites.computeIfAbsent(u, k -> new ArrayList<>());
            mine.removeIf(x -> x == station);
            if ("1".equals(c.get("operationType"))) mine.add(0, station);
            return map("favoriteFlag", mine.contains(station) ? "1" : "0");
        });
        s.route("station/favorite/list", c -> {
            Store.User u = c.user();
            double lat = c.getDouble("latitude", Double.NaN), lng = c.getDouble("longitude", Double.NaN);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject station : c.page(api.favourites.getOrDefault(u, List.of()))) {
                page.add(summary(station, lat, lng));
            }
            return page;
        });
        s.route("station/getCommentTagInfo", c -> {
            JsonObject station = station(st, c);
            List<Object> list = new ArrayList<>();
            for (JsonObject tag : CommonApi.tags("1")) {
                String id = tag.get("tagId").getAsString();
                long n = api.comments.stream().filter(x -> x.station() == station && x.tagIds().contains(id)).count();
                if (n > 0) list.add(map("tagId", id, "tagName", tag.get("tagName").getAsString(), "tagNum", String.valueOf(n)));
            }
            return list;
        });
        s.route("station/getCommentList", c -> {
            JsonObject station = station(st, c);
            String tagId = c.get("tagId").trim();
            List<JsonObject> found = new ArrayList<>();
            for (Comment x : api.comments) {
                if (x.station() == station && (tagId.isEmpty() || x.tagIds().contains(tagId))) found.add(commentBean(x));
            }
            return c.page(found);
        });
        s.route("station/saveComment", c -> {
            Store.User u = c.user();
            JsonObject station = station(st, c);
            int score = c.getInt("score", 0);
            if (score < 1 || score > 5) throw new BackendServer.ApiError("3002", "请为电站评分");
            Comment x = new Comment(u, station, c.get("orderId"), score, c.get("priceGrade"), c.get("serverGrade"),
                    c.get("envGrade"), c.get("content").trim(), list(c.get("tagIds")), String.join(",", list(c.get("imgUrls"))),
                    now());
            api.comments.add(0, x);
            double sum = 0;
            int n = 0;
            for (Comment y : api.comments) {
                if (y.station() == station) {
                    sum += y.score();
                    n++;
                }
            }
            station.addProperty("commentScore", String.format(Locale.US, "%.1f", sum / n));
            return null;
        });
        s.route("station/feedback", c -> {
            Store.User u = c.user();
            JsonObject station = c.get("stationId").isEmpty() ? null : station(st, c);
            Feedback f = new Feedback(u, station, c.get("orderId"), c.get("content").trim(), list(c.get("tagIds")),
                    String.join(",", list(c.get("imgUrls"))), now());
            api.feedback.add(0, f);
            return null;
        });
        return api;
    }

    /** The user's comments, newest first, as CommentsBean (for user/commentList). */
    List<JsonObject> commentsOf(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Comment x : comments) {
            if (x.user() == u) list.add(commentBean(x));
        }
        return list;
    }

    /** The user's feedback, newest first, as FeedbackBean (for user/feedbackList). */
    List<JsonObject> feedbackOf(Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Feedback f : feedback) {
            if (f.user() == u) list.add(feedbackBean(f));
        }
        return list;
    }

    private static JsonObject feedbackBean(Feedback f) {
        JsonObject o = new JsonObject();
        o.addProperty("operatorId", f.station() == null ? "" : f.station().get("operatorId").getAsString());
        o.addProperty("stationId", f.station() == null ? "" : f.station().get("stationId").getAsString());
        o.addProperty("stationName", f.station() == null ? "" : f.station().get("stationName").getAsString());
        o.addProperty("content", f.content());
        o.addProperty("creTime", f.creTime());
        o.addProperty("imgUrls", f.imgUrls());
        o.addProperty("response", "");
        List<String> names = new ArrayList<>();
        for (JsonObject tag : CommonApi.tags("2")) {
            if (f.tagIds().contains(tag.get("tagId").getAsString())) names.add(tag.get("tagName").getAsString());
        }
        o.addProperty("tagNames", String.join(",", names));
        return o;
    }

    /** Whether the user has commented on the order (for order/list's isComment). */
    boolean hasComment(Store.User u, String orderId) {
        for (Comment x : comments) {
            if (x.user() == u && !orderId.isEmpty() && orderId.equals(x.orderId())) return true;
        }
        return false;
    }

    private static JsonObject station(Store st, BackendServer.Call c) {
        return st.station(c.get("operatorId"), c.get("stationId"));
    }

    /** The non-empty items of a list sent as "a,b,". */
    private static List<String> list(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(",")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    /** A comment as CommentsBean: score in half stars (ten-point), as the screens read it. */
    private static JsonObject commentBean(Comment x) {
        JsonObject o = new JsonObject();
        String name = str(x.user().info, "userName");
        o.addProperty("avatarUrl", str(x.user().info, "avatarUrl"));
        o.addProperty("userName", name.isEmpty() ? x.user().mobile : name);
        o.addProperty("commentDate", x.creTime());
        o.addProperty("commentImgs", x.imgUrls());
        o.addProperty("content", x.content());
        o.addProperty("score", String.valueOf(x.score() * 2));
        o.addProperty("stationName", x.station().get("stationName").getAsString());
        o.addProperty("operatorId", x.station().get("operatorId").getAsString());
        o.addProperty("stationId", x.station().get("stationId").getAsString());
        return o;
    }

    /**
     * The stations within radius metres of the point: one by one from zoom level AGGREGATE_BELOW on, below it
     * grouped by map cells of one tile (360 / 2^level degrees), a group of more than one sent as a cluster.
     */
    private Object mapInfo(BackendServer.Call c) {
        double lat = c.getDouble("latitude", 0), lng = c.getDouble("longitude", 0);
        double radius = c.getDouble("radius", Double.MAX_VALUE);
        int level = c.getInt("aggregationLevel", AGGREGATE_BELOW);
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject station : st.stations) {
            if (metres(station, lat, lng) <= radius) near.add(station);
        }
        near.sort(Comparator.comparingDouble(x -> metres(x, lat, lng)));
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        double cell = 360 / Math.pow(2, level);
        for (JsonObject station : near) {
            String key = level >= AGGREGATE_BELOW ? station.get("stationId").getAsString()
                    : Math.floor(station.get("stationLat").getAsDouble() / cell) + "|"
                    + Math.floor(station.get("stationLng").getAsDouble() / cell);
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(station);
        }
        List<Object> list = new ArrayList<>();
        for (List<JsonObject> group : groups.values()) {
            int free = 0, direct = 0, alternating = 0;
            double sumLat = 0, sumLng = 0;
            for (JsonObject station : group) {
                int[] n = connectorCounts(station);
                free += n[0] + n[2];
                direct += n[1];
                alternating += n[3];
                sumLat += station.get("stationLat").getAsDouble();
                sumLng += station.get("stationLng").getAsDouble();
            }
            JsonObject one = group.size() == 1 ? group.get(0) : null;
            list.add(map("stationLat", one != null ? one.get("stationLat").getAsString() : format6(sumLat / group.size()),
                    "stationLng", one != null ? one.get("stationLng").getAsString() : format6(sumLng / group.size()),
                    "isAggregate", one != null ? "0" : "1",
                    "totalStationQty", String.valueOf(group.size()),
                    "connectorAvaliable", String.valueOf(free),
                    "operatorId", one != null ? one.get("operatorId").getAsString() : "",
                    "stationId", one != null ? one.get("stationId").getAsString() : "",
                    "operatorLogo", one != null ? one.get("operatorLogo").getAsString() : "",
                    "operatorName", one != null ? one.get("operatorName").getAsString() : "",
                    "directTotal", String.valueOf(direct),
                    "alternatingTotal", String.valueOf(alternating)));
        }
        return list;
    }

    private static String format6(double v) {
        return String.format(Locale.US, "%.6f", v);
    }

    /** SiteDetailBean: the station, the signed-in user's favourite flag, its latest comments and the nearest other stations. */
    private Object preview(BackendServer.Call c) {
        JsonObject station = station(st, c);
        Store.User u = c.userOrNull();
        double lat = c.getDouble("latitude", Double.NaN), lng = c.getDouble("longitude", Double.NaN);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"operatorId", "stationId", "stationName", "address", "stationLng", "stationLat",
                "siteGuide", "stationImg", "busineHour", "operatorName", "labels", "demonLabels"}) {
            o.add(k, station.get(k));
        }
        o.add("position_type", station.get("positionType"));
        o.addProperty("commentScore", commentScore(station));
        o.addProperty("distance", distanceText(station, lat, lng));
        addCounts(o, station);
        o.addProperty("wanderingStation", "0");
        o.addProperty("commentableFlag", u != null ? "1" : "0");
        o.addProperty("favoriteFlag", u != null && favourites.getOrDefault(u, List.of()).contains(station) ? "1" : "0");
        JsonArray latest = new JsonArray();
        for (Comment x : comments) {
            if (x.station() == station && latest.size() < 3) latest.add(commentBean(x));
        }
        o.add("comments", latest);
        List<JsonObject> others = new ArrayList<>(st.stations);
        others.remove(station);
        double sLat = station.get("stationLat").getAsDouble(), sLng = station.get("stationLng").getAsDouble();
        others.sort(Comparator.comparingDouble(x -> metres(x, sLat, sLng)));
        JsonArray sugg = new JsonArray();
        for (JsonObject other : others.subList(0, Math.min(3, others.size()))) {
            JsonObject r = new JsonObject();
            for (String k : new String[]{"operatorId", "stationId", "stationName", "operatorName", "labels", "demonLabels"}) {
                r.add(k, other.get(k));
            }
            double from = Double.isNaN(lat) || Double.isNaN(lng) ? metres(other, sLat, sLng) : metres(other, lat, lng);
            r.addProperty("distance", String.format(Locale.US, "%.1f", from / 1000));
            r.addProperty("commentScore", commentScore(other));
            r.addProperty("totalPrice", summary(other, lat, lng).get("totalPrice").getAsString());
            sugg.add(r);
        }
        o.add("suggStations", sugg);
        return o;
    }

    /** FeiyongInfoBean: the period in force now, its prices with the station's discount, the day's lowest and highest price. */
    private static Object feeInfo(JsonObject station) {
        JsonObject slot = slotAt(station, LocalTime.now());
        double discount = station.get("discount").getAsDouble();
        double elec = slot.get("elecFee").getAsDouble(), serv = slot.get("servFee").getAsDouble();
        double min = Double.MAX_VALUE, max = 0;
        for (JsonElement e : station.getAsJsonArray("priceSlots")) {
            JsonObject p = e.getAsJsonObject();
            double total = p.get("elecFee").getAsDouble() + p.get("servFee").getAsDouble();
            min = Math.min(min, total);
            max = Math.max(max, total);
        }
        return map("curFeeTimeSlot", slot.get("startTime").getAsString() + "-" + slot.get("endTime").getAsString(),
                "electricityFee", slot.get("elecFee").getAsString(),
                "serviceFee", slot.get("servFee").getAsString(),
                "parkFee", station.get("parkFee").getAsString(),
                "discountElecPrice", discount < 1 ? String.format(Locale.US, "%.4f", elec * discount) : "-",
                "discountServPrice", discount < 1 ? String.format(Locale.US, "%.4f", serv * discount) : "-",
                "maxFee", money(max),
                "minFee", money(min));
    }

    /** DianjiaBean list: each price period of the day for each kind of connector the station has (1 direct, 2 alternating). */
    private static Object priceSlots(JsonObject station) {
        int[] counts = connectorCounts(station);
        List<Object> list = new ArrayList<>();
        for (String type : new String[]{"1", "2"}) {
            if (counts["1".equals(type) ? 1 : 3] == 0) continue;
            for (JsonElement e : station.getAsJsonArray("priceSlots")) {
                JsonObject p = e.getAsJsonObject();
                list.add(map("startTime", p.get("startTime").getAsString(), "endTime", p.get("endTime").getAsString(),
                        "elecFee", p.get("elecFee").getAsString(), "servFee", p.get("servFee").getAsString(),
                        "equipmentType", type));
            }
        }
        return list;
    }

    /**
     * SiteUseinfoBean list, one per hour: a day derived from the number of connectors and the hour
     * (the same for the same station and date).
     */
    private static Object useSituation(JsonObject station, String date) {
        int n = station.getAsJsonArray("connectors").size();
        Random r = new Random((station.get("stationId").getAsString() + date).hashCode());
        List<Object> list = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            long times = Math.round(n * DAY_PROFILE[h] * (0.7 + 0.6 * r.nextDouble()));
            list.add(map("hour", String.valueOf(h), "times", String.valueOf(times)));
        }
        return list;
    }

    /** The station's score as the screens read it: whole half-stars (ten-point scale) from its five-star average. */
    private static String commentScore(JsonObject station) {
        return String.valueOf(Math.round(station.get("commentScore").getAsDouble() * 2));
    }

    /** Connector state (0 offline, 1 free, 2 occupied, 3 charging, 255 fault) as the connector list shows it. */
    static String connectorStatusText(String code) {
        switch (code) {
            case "0": return "离线";
            case "1": return "空闲";
            case "2": return "占用";
            case "3": return "充电";
            case "255": return "故障";
            default: return "未知";
        }
    }

    private static String parkStatusText(String code) {
        return "0".equals(code) ? "空闲" : "1".equals(code) ? "占用" : "未知";
    }

    /** Every data key that is not paging or position filters: stationName by part, the others by value; "-1" is no filter. */
    private static boolean matches(JsonObject station, BackendServer.Call c) {
        for (String key : c.data.keySet()) {
            String want = c.get(key).trim();
            if (want.isEmpty() || "-1".equals(want) || NOT_FILTERS.contains(key)) continue;
            if ("stationName".equals(key)) {
                if (!station.get("stationName").getAsString().contains(want)
                        && !station.get("address").getAsString().contains(want)) return false;
            } else if ("operatorDiscountFlag".equals(key)) {
                if (station.get("discount").getAsDouble() >= 1.0) return false;
            } else {
                JsonElement have = station.get(key.trim());
                if (have == null || !have.getAsString().equals(want)) return false;
            }
        }
        return true;
    }

    private static double metres(JsonObject station, double lat, double lng) {
        return Store.distance(lat, lng, station.get("stationLat").getAsDouble(), station.get("stationLng").getAsDouble());
    }

    /** "850m" or "3.2km"; "" without a position. */
    private static String distanceText(JsonObject station, double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) return "";
        double m = metres(station, lat, lng);
        return m < 1000 ? Math.round(m) + "m" : String.format(Locale.US, "%.1fkm", m / 1000);
    }

    /** The price period in force at a time of day (the day's last one when none is). */
    static JsonObject slotAt(JsonObject station, LocalTime time) {
        String hm = time.toString().substring(0, 5);
        JsonObject last = null;
        for (JsonElement e : station.getAsJsonArray("priceSlots")) {
            last = e.getAsJsonObject();
            if (hm.compareTo(last.get("startTime").getAsString()) >= 0 && hm.compareTo(last.get("endTime").getAsString()) < 0) {
                return last;
            }
        }
        return last;
    }

    /** A station as the lists and the map card show it (SiteInfoBean). */
    private static JsonObject summary(JsonObject station, double lat, double lng) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"operatorId", "stationId", "stationName", "address", "operatorName", "operatorLogo",
                "stationLat", "stationLng", "parkFee", "isParkingFree"}) {
            o.add(k, station.get(k));
        }
        o.addProperty("commentScore", commentScore(station));
        o.add("labels", station.get("labels"));
        o.add("demonLabels", station.get("demonLabels"));
        addCounts(o, station);
        o.addProperty("distance", distanceText(station, lat, lng));
        JsonObject slot = slotAt(station, LocalTime.now());
        double total = slot.get("elecFee").getAsDouble() + slot.get("servFee").getAsDouble();
        o.addProperty("totalPrice", money(total));
        double discount = station.get("discount").getAsDouble();
        o.addProperty("discountTotalPrice", discount < 1 ? money(total * discount) : "-1");
        return o;
    }

    /** The connector counts as the station's card and detail show them. */
    private static void addCounts(JsonObject o, JsonObject station) {
        int[] counts = connectorCounts(station);
        o.addProperty("directAvaliable", String.valueOf(counts[0]));
        o.addProperty("directTotal", String.valueOf(counts[1]));
        o.addProperty("alternatingAvaliable", String.valueOf(counts[2]));
        o.addProperty("alternatingTotal", String.valueOf(counts[3]));
    }

    /** {direct free, direct total, alternating free, alternating total}; type 1 is direct, status 1 is free. */
    private static int[] connectorCounts(JsonObject station) {
        int[] n = new int[4];
        for (JsonElement e : station.getAsJsonArray("connectors")) {
            JsonObject con = e.getAsJsonObject();
            int base = "1".equals(con.get("equipmentType").getAsString()) ? 0 : 2;
            n[base + 1]++;
            if ("1".equals(con.get("connectorStatus").getAsString())) n[base]++;
        }
        return n;
    }
}
