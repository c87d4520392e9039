// Stand-in for AMap's com.amap.api.location.AMapLocation (AMap location SDK, not served): one fix as
// the stand-in AMapLocationClient reports it: address parts and an error code (0 = none).
package com.amap.api.location;

public class AMapLocation {

    private final String country;
    private final String province;
    private final String city;
    private final String district;
    private final int errorCode;

    AMapLocation(String country, String province, String city, String district, int errorCode) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.errorCode = errorCode;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
