/*
 * Holds a place name, detail text and boxed latitude and longitude in public fields that callers
 * change directly.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

public class CarPlacePoiBean implements Serializable {
    public String placeName;
    public String placeDetail;
    public Double lat;
    public Double lng;

    /**
     * Neither constructor sets this flag, so it stays false until changed.
     */
    public boolean is_show = false;

    public CarPlacePoiBean(){

    }
    public CarPlacePoiBean (String placeName,String placeDetail, Double lat, Double lng){
        this.placeName = placeName;
        this.placeDetail = placeDetail;
        this.lat = lat;
        this.lng = lng;
    }

}
