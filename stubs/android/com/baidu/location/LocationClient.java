/*
 * Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (the SDK needs native
 * code and Baidu's servers, so it is not used here): the device's position is the one the run
 * sets in the system properties baidu.location.lat, baidu.location.lng and baidu.location.city.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * start() reports one fix to the registered listeners on the main thread: the set position with
 * loc type 61, or a failed fix (62) when latitude and longitude are not both set.
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<BDAbstractLocationListener>();
    private LocationClientOption option = new LocationClientOption();

    /**
     * The context is ignored here. The real client needs it to bind its location service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        final BDLocation location = new BDLocation();
        String lat = System.getProperty("baidu.location.lat");
        String lng = System.getProperty("baidu.location.lng");
        if (lat != null && lng != null) {
            location.locType = 61;
            location.latitude = Double.parseDouble(lat);
            location.longitude = Double.parseDouble(lng);
            location.city = System.getProperty("baidu.location.city");
        }
        location.coorType = option.coorType;
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /** A fix not yet reported is dropped. */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
