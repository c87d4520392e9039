// Stand-in for AMap's com.amap.api.location.AMapLocationClient (AMap location SDK, not served): a
// stand-in device. After startLocation it reports a fix to its listener on the main thread, then
// again every interval ms unless the option says once, until onDestroy. The fix is read from these
// system properties when it is reported (so a test or the start can set them at any time):
//   amap.location.country, amap.location.province, amap.location.city, amap.location.district
//     (address parts; "" when unset, and "" when the option needs no address)
//   amap.location.errorCode (int, 0 when unset; e.g. 12 = no location permission)
// With none of them set, the fix has an empty address and error code 0.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String country = "", province = "", city = "", district = "";
            if (option.needAddress) {
                country = System.getProperty("amap.location.country", "");
                province = System.getProperty("amap.location.province", "");
                city = System.getProperty("amap.location.city", "");
                district = System.getProperty("amap.location.district", "");
            }
            int errorCode = Integer.getInteger("amap.location.errorCode", 0);
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(country, province, city, district, errorCode));
            }
            if (started && !option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void onDestroy() {
        started = false;
        handler.removeCallbacks(report);
        listener = null;
    }
}
