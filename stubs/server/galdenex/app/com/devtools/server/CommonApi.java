// Part of the backend stand-in (stubs/server): the app's server, replaced by a small working one for the start and the tests.
package galdenex.app.com.devtools.server;

import static galdenex.app.com.devtools.server.BackendServer.map;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Common lookups: areas, operators, tags, station search by name, taxi companies, image uploads. */
final class CommonApi {
    /** Comment tags (type 1) with the star grades they fit, and feedback tags (type 2) for any grade. */
    private static final Object[][] TAGS = {
            {"101", "1", "充电速度快", 4, 5}, {"102", "1", "环境整洁", 4, 5}, {"103", "1", "服务热情", 4, 5},
            {"104", "1", "停车方便", 3, 5}, {"105", "1", "价格实惠", 3, 5}, {"106", "1", "位置好找", 3, 5},
            {"107", "1", "设备一般", 2, 3}, {"108", "1", "充电慢", 1, 3}, {"109", "1", "车位被占", 1, 3},
            {"110", "1", "设备故障", 1, 2}, {"111", "1", "服务差", 1, 2},
            {"201", "2", "设备故障", 1, 5}, {"202", "2", "无法启动充电", 1, 5}, {"203", "2", "车位被燃油车占用", 1, 5},
            {"204", "2", "站点位置不准", 1, 5}, {"205", "2", "价格与实际不符", 1, 5}, {"206", "2", "其他问题", 1, 5}};
    private static final String[][] TAXI_COMPANIES = {{"T01", "城东出租汽车有限公司"}, {"T02", "西湖出租汽车有限公司"},
            {"T03", "钱江出租汽车有限公司"}, {"T04", "运河出租汽车有限公司"}};

    private final BackendServer server;
    /** Uploaded pictures by file name, served back under /img/. */
    private final Map<String, byte[]> images = new HashMap<>();

    private CommonApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        Store st = s.store;
        CommonApi api = new CommonApi(s);
        s.route("common/getShaAreas", c -> st.seedArray("areas"));
        s.route("common/getOperators", c -> st.seedArray("operators"));
        s.route("common/getStationList", c -> {
            String name = c.get("stationName").trim();
            List<Object> list = new ArrayList<>();
            for (JsonObject station : st.stations) {
                if (!station.get("stationName").getAsString().contains(name)
                        && !station.get("address").getAsString().contains(name)) continue;
                JsonObject o = new JsonObject();
                for (String k : new String[]{"stationName", "address", "operatorLogo", "operatorId", "stationId",
                        "stationLat", "stationLng"}) {
                    o.add(k, station.get(k));
                }
                o.addProperty("type", 0);
                list.add(o);
            }
            return list;
        });
        s.route("common/getTagList", c -> {
            int grade = c.getInt("tagGrade", 0);
            List<Object> list = new ArrayList<>();
            for (Object[] t : TAGS) {
                if (t[1].equals(c.get("tagType")) && (grade == 0 || grade >= (int) t[3] && grade <= (int) t[4])) {
                    list.add(map("tagId", t[0], "tagName", t[2]));
                }
            }
            return list;
        });
        s.route("common/getTaxiCompanys", c -> {
            List<Object> list = new ArrayList<>();
            for (String[] t : TAXI_COMPANIES) list.add(map("companyId", t[0], "companyName", t[1]));
            return list;
        });
        s.route("common/uploadImg", api::upload);
        s.page("img", "image/jpeg", api.images::get);
    }

    /** The name of a taxi company by its id, or "". */
    static String taxiCompanyName(String companyId) {
        for (String[] t : TAXI_COMPANIES) {
            if (t[0].equals(companyId)) return t[1];
        }
        return "";
    }

    /** The tags of a type ("1" comment, "2" feedback) as {tagId, tagName}. */
    static List<JsonObject> tags(String tagType) {
        List<JsonObject> list = new ArrayList<>();
        for (Object[] t : TAGS) {
            if (!t[1].equals(tagType)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("tagId", (String) t[0]);
            o.addProperty("tagName", (String) t[2]);
            list.add(o);
        }
        return list;
    }

    /** Keeps the part "picture" and answers its address on this server (CommonFeed imgUrl). */
    private Object upload(BackendServer.Call c) {
        byte[] picture = c.files.get("picture");
        if (picture == null || picture.length == 0) throw new BackendServer.ApiError("1010", "请选择图片");
        String name = (images.size() + 1) + (isPng(picture) ? ".png" : ".jpg");
        images.put(name, picture);
        return map("imgUrl", server.url() + "img/" + name);
    }

    private static boolean isPng(byte[] b) {
        return b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }
}
