package com.qualaro.rentcar.module.cityaddrseleter;

import com.qualaro.rentcar.entity.CitysBean;
import com.qualaro.rentcar.entity.ProvincesBean;
import com.qualaro.rentcar.entity.TareasBean;

/**
 * Callbacks for each step of an address selection; position is the index of the chosen item in its
 * list.
 */
public interface AddressSelectListener {
     void onProvinceSelected(AddressSelector selector, ProvincesBean province, int position);

     void onCitySelected(AddressSelector selector, CitysBean city, int position);

     void onAreaSelected(AddressSelector selector, TareasBean area, int position);

}
