/*
 * Exposes its fields through getters only; getCityList returns the stored list itself, so every
 * caller sees and can change the same cities.
 */
package com.pelvevik.yizhixue.city.model;

import java.util.List;

// Province of the address picker with its cities.
public class ProvinceModel {
    private String pid;
    private String name;
    private List<CityModel> cityList;

    public String getPid() { return pid; }
    public String getName() { return name; }
    public List<CityModel> getCityList() { return cityList; }
}
