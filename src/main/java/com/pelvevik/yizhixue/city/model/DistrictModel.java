/*
 * The constructor fixes both strings and nothing can change them afterwards, so a district stays
 * as created; nulls are accepted.
 */
package com.pelvevik.yizhixue.city.model;

// District of the address picker.
public class DistrictModel {
    private String name;
    private String aid;

    public DistrictModel(String name, String aid) {
        this.name = name;
        this.aid = aid;
    }

    public String getName() { return name; }
    public String getAid() { return aid; }
}
