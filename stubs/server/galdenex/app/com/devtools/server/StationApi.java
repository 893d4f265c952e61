package galdenex.app.com.devtools.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Stations: the query conditions and the list, nearest first, with the chosen conditions as filters. */
final class StationApi {
    /** Keys of station/list that are paging or position, not filters. */
    private static final Set<String> NOT_FILTERS = Set.of("pageNum", "pageSize", "longitude", "latitude",
            "destinationLat", "destinationLng", "token");

    private StationApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("station/getQueryConditions", c -> st.seedArray("conditions"));
        s.route("station/list", c -> {
            double lat = c.getDouble("latitude", Double.NaN), lng = c.getDouble("longitude", Double.NaN);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject station : st.stations) {
                if (matches(station, c)) found.add(station);
            }
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                found.sort(Comparator.comparingDouble(x -> metres(x, lat, lng)));
            }
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject station : c.page(found)) page.add(summary(station, lat, lng));
            return page;
        });
    }

    /** Every data key that is not paging or position filters: stationName by part, the others by value. */
    private static boolean matches(JsonObject station, BackendServer.Call c) {
        for (String key : c.data.keySet()) {
            String want = c.get(key).trim();
            if (want.isEmpty() || NOT_FILTERS.contains(key)) continue;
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

    static double metres(JsonObject station, double lat, double lng) {
        return Store.distance(lat, lng, station.get("stationLat").getAsDouble(), station.get("stationLng").getAsDouble());
    }

    /** "850m" or "3.2km"; "" without a position. */
    static String distanceText(JsonObject station, double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) return "";
        double m = metres(station, lat, lng);
        return m < 1000 ? Math.round(m) + "m" : String.format(Locale.US, "%.1fkm", m / 1000);
    }

    /** The price period in force now. */
    static JsonObject currentSlot(JsonObject station) {
        String now = LocalTime.now().toString().substring(0, 5);
        JsonObject last = null;
        for (JsonElement e : station.getAsJsonArray("priceSlots")) {
            JsonObject slot = e.getAsJsonObject();
            last = slot;
            if (now.compareTo(slot.get("startTime").getAsString()) >= 0 && now.compareTo(slot.get("endTime").getAsString()) < 0) {
                return slot;
            }
        }
        return last;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** A station as the lists and the map card show it (SiteInfoBean). */
    static JsonObject summary(JsonObject station, double lat, double lng) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"operatorId", "stationId", "stationName", "address", "operatorName", "operatorLogo",
                "stationLat", "stationLng", "parkFee", "isParkingFree", "commentScore"}) {
            o.add(k, station.get(k));
        }
        o.add("labels", station.get("labels"));
        o.add("demonLabels", station.get("demonLabels"));
        int[] counts = connectorCounts(station);
        o.addProperty("directAvaliable", String.valueOf(counts[0]));
        o.addProperty("directTotal", String.valueOf(counts[1]));
        o.addProperty("alternatingAvaliable", String.valueOf(counts[2]));
        o.addProperty("alternatingTotal", String.valueOf(counts[3]));
        o.addProperty("distance", distanceText(station, lat, lng));
        JsonObject slot = currentSlot(station);
        double total = slot.get("elecFee").getAsDouble() + slot.get("servFee").getAsDouble();
        o.addProperty("totalPrice", money(total));
        o.addProperty("discountTotalPrice", money(total * station.get("discount").getAsDouble()));
        return o;
    }

    /** {direct free, direct total, alternating free, alternating total}; type 1 is direct, status 1 is free. */
    static int[] connectorCounts(JsonObject station) {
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
