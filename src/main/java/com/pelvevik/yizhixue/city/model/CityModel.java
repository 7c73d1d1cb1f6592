/*
 * Exposes its three private fields through getters only; getDistrictList returns the stored list
 * itself, so every caller shares and can change it.
 */
package com.pelvevik.yizhixue.city.model;

import java.util.List;

// City of the address picker with its districts.
public class CityModel {
    private String cid;
    private String name;
    private List<DistrictModel> districtList;

    public String getCid() { return cid; }
    public String getName() { return name; }
    public List<DistrictModel> getDistrictList() { return districtList; }
}
