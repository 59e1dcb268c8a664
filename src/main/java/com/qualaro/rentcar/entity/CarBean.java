/*
 * Serializable car choice for a rental: id, name, picture, rent price, texts describing
 * over-mileage and overtime charges, a count and a selection flag. Fields are public and all but
 * carCount and isSeleted also have accessors, so those two are only read or written directly.
 */
package com.qualaro.rentcar.entity;

import java.io.Serializable;

public class CarBean implements Serializable {

    public Integer id;
    public String carName;
    public String carPic;
    public Double rentPrice;
    public String ExceedKilometer; //超出公里处罚费用说明
    public String ExceedTime;  // 超出时间处罚费用说明
    public Integer carCount;
    public boolean isSeleted;

    /**
     * Copies each argument into its field with no null or range checks; the two Exceed fields need
     * no this. because their capitalized names differ from the lowercase parameters.
     */
    public CarBean(Integer id, String carName, String carPic, Double rentPrice, String exceedKilometer, String exceedTime, Integer carCount, boolean isSeleted) {
        this.id = id;
        this.carName = carName;
        this.carPic = carPic;
        this.rentPrice = rentPrice;
        ExceedKilometer = exceedKilometer;
        ExceedTime = exceedTime;
        this.carCount = carCount;
        this.isSeleted = isSeleted;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarPic() {
        return carPic;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public Double getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(Double rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getExceedKilometer() {
        return ExceedKilometer;
    }

    public void setExceedKilometer(String exceedKilometer) {
        ExceedKilometer = exceedKilometer;
    }

    public String getExceedTime() {
        return ExceedTime;
    }

    public void setExceedTime(String exceedTime) {
        ExceedTime = exceedTime;
    }
}
