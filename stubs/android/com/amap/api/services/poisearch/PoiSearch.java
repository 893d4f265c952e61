// Stand-in for AMap search SDK com.amap.api.services.poisearch.PoiSearch. Instead of AMap's servers
// it searches the place list shipped as the resource amap-places.json (stubs/data): a place matches
// when its title or snippet contains the keyword (an empty keyword matches all), its cityCode or
// cityName matches the query's city (when one is given) and, with a SearchBound, it lies within the
// radius (sorted by distance if asked). searchPOIAsyn posts the page to the listener on the main
// looper with code 1000 (success). Page numbers 0 and 1 both mean the first page.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static List<PoiItem> places;

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // The search runs synchronously on the calling thread here, before anything is posted;
        // AMap's searchPOIAsyn does its search off the calling thread.
        final PoiResult result = new PoiResult(query, search());
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    // This stub sends code 1000 every time; AMap passes an error code when a
                    // search fails.
                    l.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem p : places()) {
            if (!TextUtils.isEmpty(query.keyword) && !contains(p.getTitle(), query.keyword) && !contains(p.getSnippet(), query.keyword)) {
                continue;
            }
            if (!TextUtils.isEmpty(query.city) && !query.city.equals(p.getCityCode()) && !contains(p.getCityName(), query.city)) {
                continue;
            }
            if (bound != null && distance(bound.center, p.getLatLonPoint()) > bound.radius) {
                continue;
            }
            found.add(p);
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(distance(bound.center, a.getLatLonPoint()), distance(bound.center, b.getLatLonPoint()));
                }
            });
        }
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        int to = Math.min(found.size(), from + query.pageSize);
        return from < to ? new ArrayList<>(found.subList(from, to)) : new ArrayList<PoiItem>();
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private static synchronized List<PoiItem> places() {
        if (places == null) {
            try (Reader reader = new InputStreamReader(PoiSearch.class.getClassLoader().getResourceAsStream("amap-places.json"), "UTF-8")) {
                places = new Gson().fromJson(reader, new TypeToken<List<PoiItem>>() {
                }.getType());
            } catch (Exception e) {
                throw new IllegalStateException("amap-places.json not readable", e);
            }
        }
        return places;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** The category is not searched: the place list has none. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}
