/*
 * Callback contract for AddressSelector, with one method per level (province, city and area). Each
 * method receives the selector, the chosen item and its position.
 */
package com.qualaro.rentcar.module.cityaddrseleter;

import com.qualaro.rentcar.entity.CitiesBean;
import com.qualaro.rentcar.entity.ProvincesBean;
import com.qualaro.rentcar.entity.AreasBean;

public interface AddressSelectListener {
     void onProvinceSelected(AddressSelector selector, ProvincesBean province, int position);

     void onCitySelected(AddressSelector selector, CitiesBean city, int position);

     void onAreaSelected(AddressSelector selector, AreasBean area, int position);

}
