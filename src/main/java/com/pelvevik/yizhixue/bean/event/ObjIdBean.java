/*
 * The constructor stores objId unchecked, null included, in a public field any holder may
 * reassign.
 */
package com.pelvevik.yizhixue.bean.event;

// EventBus event carrying the object id whose comments are shown.
public class ObjIdBean {
    public String objId;

    public ObjIdBean(String objId) { this.objId = objId; }
}
