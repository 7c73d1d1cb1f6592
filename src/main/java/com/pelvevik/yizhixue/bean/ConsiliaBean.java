/*
 * Gson fills a case's patient fields, all strings including patientAge, and the nested department
 * from the caseDepartmentEntity object. patientImages and prescriptionImages are single strings,
 * not lists, so if they carry several images, splitting them is left to the caller.
 */
package com.pelvevik.yizhixue.bean;

// Case record (Gson).
public class ConsiliaBean {
    private String id;
    private String patientName;
    private String patientAge;
    private String patientSex;
    private String patientPhone;
    private String patientDes;
    private String updateTime;
    private String patientImages;
    private String prescriptionImages;
    private CaseDepartmentEntityBean caseDepartmentEntity;

    public String getId() { return id; }
    public String getPatientName() { return patientName; }
    public String getPatientAge() { return patientAge; }
    public String getPatientSex() { return patientSex; }
    public String getPatientPhone() { return patientPhone; }
    public String getPatientDes() { return patientDes; }
    public String getUpdateTime() { return updateTime; }
    public String getPatientImages() { return patientImages; }
    public String getPrescriptionImages() { return prescriptionImages; }
    public CaseDepartmentEntityBean getCaseDepartmentEntity() { return caseDepartmentEntity; }

    /**
     * Parsed from the caseDepartmentEntity object; the field is null when that key is absent.
     */
    public static class CaseDepartmentEntityBean {
        private String id;
        private String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
