/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiSearch (the SDK needs Baidu's
 * search server, so it is not used here): searches the places in poi_data.txt beside this class.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A city search finds the places of that city whose name, address or category contains the
 * keyword. The answer reaches the listener on the main thread, as a server reply would.
 */
public class PoiSearch {

    /** Each place: city, name, address, category, latitude, longitude (BD09LL). */
    private static List<String[]> places;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Every match comes back in one answer. The real search pages its results, ten places each by
     * default.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (String[] place : places()) {
            if (cityName(place[0]).equals(cityName(option.city))
                    && (place[1].contains(option.keyword) || place[2].contains(option.keyword)
                    || place[3].contains(option.keyword))) {
                PoiInfo info = new PoiInfo();
                info.name = place[1];
                info.address = place[2];
                info.location = new LatLng(Double.parseDouble(place[4]), Double.parseDouble(place[5]));
                found.add(info);
            }
        }
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = found;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    /**
     * No answers reach the listener after this.
     */
    public void destroy() {
        listener = null;
    }

    /** Baidu takes a city with or without its "市". */
    private static String cityName(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static synchronized List<String[]> places() {
        if (places == null) {
            places = new ArrayList<String[]>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("poi_data.txt"), "UTF-8"))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        places.add(line.split("\\|"));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }
}
