/*
 * Routes of the backend stand-in for the map SDK's web service (district search), part of the
 * plain stand-in in Backend.java: district and bus-line search, the cloud data searches and the nearby
 * data delete. They answer in the web service's own form ({status, count, ...}), not as BaseResult.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SdkRoutes {

    /** A seeded district: name, adcode, citycode, level, "lng,lat", children. */
    static final class District {
        final String name, adcode, citycode, level, center;
        final List<District> children = new ArrayList<>();

        District(District parent, String name, String adcode, String citycode, String level, String center) {
            this.name = name;
            this.adcode = adcode;
            this.citycode = citycode;
            this.level = level;
            this.center = center;
            if (parent != null) parent.children.add(this);
        }
    }

    static final District COUNTRY = new District(null, "中华人民共和国", "100000", "", "country", "116.3683244,39.915085");

    static {
        District gd = new District(COUNTRY, "广东省", "440000", "", "province", "113.266887,23.133306");
        District sz = new District(gd, "深圳市", "440300", "0755", "city", "114.057939,22.543527");
        new District(sz, "南山区", "440305", "0755", "district", "113.930413,22.533287");
        new District(sz, "福田区", "440304", "0755", "district", "114.055036,22.52153");
        new District(sz, "宝安区", "440306", "0755", "district", "113.883831,22.554986");
        District gz = new District(gd, "广州市", "440100", "020", "city", "113.264499,23.130061");
        new District(gz, "天河区", "440106", "020", "district", "113.36112,23.12467");
        District zj = new District(COUNTRY, "浙江省", "330000", "", "province", "120.152575,30.266619");
        new District(zj, "杭州市", "330100", "0571", "city", "120.209947,30.245853");
    }

    /** Seeded bus lines: id, name, type, citycode, start stop, end stop. */
    static final String[][] BUS_LINES = {
        {"440300010001", "M375路(深圳湾口岸--南山中心)", "普通公交", "0755", "深圳湾口岸", "南山中心"},
        {"440300010002", "M375路(南山中心--深圳湾口岸)", "普通公交", "0755", "南山中心", "深圳湾口岸"},
        {"440300010003", "B796路(科技园--海岸城)", "普通公交", "0755", "科技园", "海岸城"},
        {"440100010001", "B1路(天河--珠江新城)", "普通公交", "020", "天河", "珠江新城"},
    };

    /** Seeded cloud items: layer id, item id, name, "lng,lat", address, city, type (a field of the layer's own). */
    static final String[][] CLOUD_ITEMS = {
        {"layer-park", "1", "南山公园停车场", "113.9306,22.5333", "南山区南山大道", "深圳市", "公园"},
        {"layer-park", "2", "海岸城停车场", "113.9365,22.5170", "南山区文心五路", "深圳市", "商场"},
        {"layer-park", "3", "科技园停车场", "113.9530,22.5400", "南山区科技中一路", "深圳市", "园区"},
        {"layer-park", "4", "天河城停车场", "113.3245,23.1322", "天河区天河路", "广州市", "商场"},
        {"layer-shop", "1", "南山书城", "113.9300,22.5200", "南山区南海大道", "深圳市", "书店"},
    };

    /** The user ids whose nearby data a delete was sent for, in order. */
    public static final List<String> NEARBY_DELETED = new ArrayList<>();

    static void register() {
        // Nearby data delete. Form {key, userid} -> {status, info}: records the user id.
        Backend.route("POST", "/nearby/data/delete", r -> {
            Map<String, String> form = Backend.parseQuery(new String(r.bytes, StandardCharsets.UTF_8));
            synchronized (NEARBY_DELETED) {
                NEARBY_DELETED.add(form.getOrDefault("userid", ""));
            }
            return answer(new LinkedHashMap<>());
        });

        // Cloud item by id. Form {key, layerId, id, output, ts, scode} -> {status, info, count, datas:
        // [{_id, _name, _location "lng,lat", _address, _createtime, _updatetime, type}]}: the layer's
        // item of that id (none when there is no such item).
        Backend.route("POST", "/datasearch/id", r -> {
            Map<String, String> form = Backend.parseQuery(new String(r.bytes, StandardCharsets.UTF_8));
            List<Object> datas = new ArrayList<>();
            for (String[] item : CLOUD_ITEMS) {
                if (item[0].equals(form.get("layerId")) && item[1].equals(form.get("id"))) datas.add(cloudItem(item, -1));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count", datas.size());
            answer.put("datas", datas);
            return answer(answer);
        });

        // Cloud search in a city. Form {key, layerId, keywords, city, pageSize, pageNum (from 1), ...}
        // -> {status, info, count, datas: [item as above]}: the layer's items in that city (全国: all)
        // whose name holds the keywords, one page of them.
        Backend.route("POST", "/datasearch/local", r -> {
            Map<String, String> form = Backend.parseQuery(new String(r.bytes, StandardCharsets.UTF_8));
            String city = form.getOrDefault("city", "");
            List<String[]> found = new ArrayList<>();
            for (String[] item : CLOUD_ITEMS) {
                if (item[0].equals(form.get("layerId")) && item[2].contains(form.getOrDefault("keywords", ""))
                        && (city.isEmpty() || city.equals("全国") || item[5].startsWith(city))) found.add(item);
            }
            return cloudPage(form, found, null);
        });

        // Cloud search around a point. Form {key, layerId, keywords, center "lng,lat", radius (m),
        // pageSize, pageNum (from 1), ...} -> {status, info, count, datas: [item as above with
        // _distance (m)]}: the layer's items within the radius whose name holds the keywords, nearest
        // first, one page of them.
        Backend.route("POST", "/datasearch/around", r -> {
            Map<String, String> form = Backend.parseQuery(new String(r.bytes, StandardCharsets.UTF_8));
            String[] center = form.getOrDefault("center", "0,0").split(",");
            double lng = Double.parseDouble(center[0]), lat = Double.parseDouble(center[1]);
            int radius = parseInt(form.get("radius"), 3000);
            List<String[]> found = new ArrayList<>();
            Map<String[], Integer> distances = new java.util.HashMap<>();
            for (String[] item : CLOUD_ITEMS) {
                String[] at = item[3].split(",");
                int d = (int) Math.round(distance(lng, lat, Double.parseDouble(at[0]), Double.parseDouble(at[1])));
                if (item[0].equals(form.get("layerId")) && item[2].contains(form.getOrDefault("keywords", "")) && d <= radius) {
                    found.add(item);
                    distances.put(item, d);
                }
            }
            found.sort((a, b) -> distances.get(a) - distances.get(b));
            return cloudPage(form, found, distances);
        });

        // Bus stops by name. Form {keywords, city (citycode), offset, page (from 1)} -> {status, info,
        // count, busstops: [{id, name, location "lng,lat", citycode, adcode}]}: the stops of that city
        // whose name holds the keywords (taken from the seeded lines' end stops), one page of them.
        Backend.route("POST", "/bus/stopname", r -> {
            Map<String, String> form = Backend.parseQuery(new String(r.bytes, StandardCharsets.UTF_8));
            String keywords = form.getOrDefault("keywords", "");
            String city = form.getOrDefault("city", "");
            int page = Math.max(1, parseInt(form.get("page"), 1));
            int offset = Math.max(1, parseInt(form.get("offset"), 20));
            List<String[]> found = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (String[] line : BUS_LINES) {
                for (String stop : new String[]{line[4], line[5]}) {
                    if (stop.contains(keywords) && (city.isEmpty() || line[3].equals(city)) && !names.contains(stop)) {
                        names.add(stop);
                        found.add(new String[]{line[0] + "-" + names.size(), stop, line[3]});
                    }
                }
            }
            List<Object> stops = new ArrayList<>();
            for (int n = (page - 1) * offset; n < Math.min(found.size(), page * offset); n++) {
                String[] stop = found.get(n);
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", stop[0]);
                o.put("name", stop[1]);
                o.put("location", "113.93,22.53");
                o.put("citycode", stop[2]);
                o.put("adcode", "");
                stops.add(o);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count", String.valueOf(found.size()));
            answer.put("busstops", stops);
            return answer(answer);
        });

        // Bus lines by name. Form {keywords, city (citycode), offset, page (from 1)} -> {status, info,
        // count, buslines: [{id, name, type, citycode, start_stop, end_stop}]}: the lines of that city
        // whose name holds the keywords, one page of them.
        Backend.route("POST", "/bus/linename", r -> {
            Map<String, String> form = Backend.parseQuery(new String(r.bytes, StandardCharsets.UTF_8));
            String keywords = form.getOrDefault("keywords", "");
            String city = form.getOrDefault("city", "");
            int page = Math.max(1, parseInt(form.get("page"), 1));
            int offset = Math.max(1, parseInt(form.get("offset"), 20));
            List<String[]> found = new ArrayList<>();
            for (String[] line : BUS_LINES) {
                if (line[1].contains(keywords) && (city.isEmpty() || line[3].equals(city))) found.add(line);
            }
            List<Object> lines = new ArrayList<>();
            for (int n = (page - 1) * offset; n < Math.min(found.size(), page * offset); n++) {
                String[] line = found.get(n);
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", line[0]);
                o.put("name", line[1]);
                o.put("type", line[2]);
                o.put("citycode", line[3]);
                o.put("start_stop", line[4]);
                o.put("end_stop", line[5]);
                lines.add(o);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count", String.valueOf(found.size()));
            answer.put("buslines", lines);
            return answer(answer);
        });

        // District search. Form {keywords, subdistrict, page (from 1), offset, ...} -> {status, info,
        // count, districts: [{name, adcode, citycode, level, center, districts: [...]}]}: the districts
        // whose name holds the keywords (or whose adcode is them; none = the country), one page of
        // them, each with its children to the asked depth.
        Backend.route("POST", "/config/district", r -> {
            Map<String, String> form = Backend.parseQuery(new String(r.bytes, StandardCharsets.UTF_8));
            String keywords = form.getOrDefault("keywords", "");
            int depth = parseInt(form.get("subdistrict"), 1);
            int page = Math.max(1, parseInt(form.get("page"), 1));
            int offset = Math.max(1, parseInt(form.get("offset"), 20));
            List<District> found = new ArrayList<>();
            if (keywords.isEmpty()) found.add(COUNTRY);
            else find(COUNTRY, keywords, found);
            List<Object> districts = new ArrayList<>();
            for (int n = (page - 1) * offset; n < Math.min(found.size(), page * offset); n++) {
                districts.add(json(found.get(n), depth));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count", String.valueOf(found.size()));
            answer.put("districts", districts);
            return answer(answer);
        });
    }

    static Backend.Raw cloudPage(Map<String, String> form, List<String[]> found, Map<String[], Integer> distances) {
        int page = Math.max(1, parseInt(form.get("pageNum"), 1));
        int size = Math.max(1, parseInt(form.get("pageSize"), 20));
        List<Object> datas = new ArrayList<>();
        for (int n = (page - 1) * size; n < Math.min(found.size(), page * size); n++) {
            datas.add(cloudItem(found.get(n), distances == null ? -1 : distances.get(found.get(n))));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", found.size());
        answer.put("datas", datas);
        return answer(answer);
    }

    static Map<String, Object> cloudItem(String[] item, int distance) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("_id", item[1]);
        o.put("_name", item[2]);
        o.put("_location", item[3]);
        o.put("_address", item[4]);
        o.put("_createtime", "2024-05-01 10:00:00");
        o.put("_updatetime", "2024-05-01 10:00:00");
        if (distance >= 0) o.put("_distance", distance);
        o.put("type", item[6]);
        return o;
    }

    /** The web service's success answer: status 1 with the given fields. */
    static Backend.Raw answer(Map<String, Object> fields) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "1");
        answer.put("info", "OK");
        answer.put("infocode", "10000");
        answer.putAll(fields);
        return new Backend.Raw("application/json;charset=UTF-8", Backend.Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Metres between two points on the earth (haversine). */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static void find(District d, String keywords, List<District> found) {
        if (d.name.contains(keywords) || d.adcode.equals(keywords)) found.add(d);
        for (District c : d.children) find(c, keywords, found);
    }

    static Map<String, Object> json(District d, int depth) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("citycode", d.citycode);
        o.put("adcode", d.adcode);
        o.put("name", d.name);
        o.put("center", d.center);
        o.put("level", d.level);
        List<Object> children = new ArrayList<>();
        if (depth > 0) for (District c : d.children) children.add(json(c, depth - 1));
        o.put("districts", children);
        return o;
    }

    static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
