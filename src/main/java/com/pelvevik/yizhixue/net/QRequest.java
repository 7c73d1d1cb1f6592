/*
 * Every API call goes through post, which builds an OkHttpUtils form POST to BASE_URL plus the
 * endpoint name and adds the key/value pairs in the order given. It tags the request with an int
 * id and runs it asynchronously with the caller's QCallback. That id comes back to the listener as
 * requestCode, which is how one fragment's onSuccess tells its several calls apart. First-page and
 * later-page list calls use separate endpoints and codes, so a listener can replace on one and
 * append on the other.
 */
package com.pelvevik.yizhixue.net;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * One static method per API call: posts its parameters as a form to BASE_URL + method name,
 * tagged with the request code the caller's onSuccess handles. Calls whose answer no caller
 * handles get codes of their own (1190-1197).
 * share types: "0" goods, "1" information, "4" tools/books, "6"/"7" vip cards, "8" seeding group,
 * "9" seeding, "10" offline, "12" shop goods, "13" daily study, "16"/"17" trailer, "19"
 * discussion, "20" moments. collection types: "0" information, "1" course, "2" tools.
 */
public class QRequest {

    /** Base address of the API; tests and the start point it elsewhere. */
    public static String BASE_URL = System.getProperty("yizhixue.api", "http://localhost:8080/api/");

    /**
     * kv alternates key, value, key, value. The loop stops when no full pair is left, so an odd
     * trailing key is dropped: ("token", t, "id") sends only token.
     */
    private static void post(String method, int id, QCallback callback, String... kv) {
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(BASE_URL + method);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            // A null value is sent as an empty string, so every key listed is always present in
            // the form.
            builder.addParams(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        // The id set here is the int the QCallback receives and passes on as requestCode.
        builder.id(id);
        // execute returns at once; the reply arrives later through the callback.
        builder.build().execute(callback);
    }

    /**
     * Sends only the token; the reply is tagged 1674.
     */
    public static void buyHeYuan(String token, QCallback callback) {
        post("buyHeYuan", 1674, callback, "token", token);
    }

    /**
     * Tagged 1696, apart from clickZan's 1693, so one listener can tell undoing praise from giving
     * it.
     */
    public static void cancleClickZan(String token, String id, QCallback callback) {
        post("cancleClickZan", 1696, callback, "token", token, "id", id);
    }

    /**
     * Reply tagged 1204; classId and userId are both sent, with null sent as empty.
     */
    public static void classDetail(String token, String classId, String userId, QCallback callback) {
        post("classDetail", 1204, callback, "token", token, "classId", classId, "userId", userId);
    }

    /**
     * Four fields, tagged 1695; commentContext is sent as given, or empty when null.
     */
    public static void clickDiscuss(String token, String commentId, String commentObjectId, String commentContext, QCallback callback) {
        post("clickDiscuss", 1695, callback,
                "token", token, "commentId", commentId, "commentObjectId", commentObjectId, "commentContext", commentContext);
    }

    /**
     * Counterpart of cancleClickZan on the same id, tagged 1693.
     */
    public static void clickZan(String token, String id, QCallback callback) {
        post("clickZan", 1693, callback, "token", token, "id", id);
    }

    /**
     * type comes from the collection table above, e.g. "1" for a course; tagged 1194, within the
     * codes no caller handles.
     */
    public static void collection(String token, String objectId, String type, String name, String subType, QCallback callback) {
        post("collection", 1194, callback,
                "token", token, "objectId", objectId, "type", type, "name", name, "subType", subType);
    }

    /**
     * Token goes last here, and the form keeps argument order, so callers must pass momentId
     * first.
     */
    public static void delDiscuss(String momentId, String commentId, String token, QCallback callback) {
        post("delDiscuss", 1702, callback, "momentId", momentId, "commentId", commentId, "token", token);
    }

    /**
     * Tagged 1936; objectId names the talk, as in talkInfo.
     */
    public static void deleteTalk(String token, String objectId, QCallback callback) {
        post("deleteTalk", 1936, callback, "token", token, "objectId", objectId);
    }

    /**
     * Takes id before token, like getFriendsDetail; tagged 1704.
     */
    public static void delFriends(String id, String token, QCallback callback) {
        post("delFriends", 1704, callback, "id", id, "token", token);
    }

    /**
     * Keyed by discussionId, tagged 1918.
     */
    public static void dianzan(String token, String discussionId, QCallback callback) {
        post("dianzan", 1918, callback, "token", token, "discussionId", discussionId);
    }

    /**
     * Unlike dianzan this sends objectId; tagged 1928.
     */
    public static void dianzanDetail(String token, String objectId, QCallback callback) {
        post("dianzanDetail", 1928, callback, "token", token, "objectId", objectId);
    }

    /**
     * Keyed by zoneId, tagged 1935.
     */
    public static void fenxiangyouli(String token, String zoneId, QCallback callback) {
        post("fenxiangyouli", 1935, callback, "token", token, "zoneId", zoneId);
    }

    /**
     * Needs no token; tagged 1101, the same code modifyPhone uses, so a listener handling both
     * sees one code.
     */
    public static void forgotPassword(String phone, String code, QCallback callback) {
        post("forgotPassword", 1101, callback, "phone", phone, "code", code);
    }

    /**
     * Tagged 1121, with type passed through unchanged.
     */
    public static void getAdvert(String token, String type, QCallback callback) {
        post("getAdvert", 1121, callback, "token", token, "type", type);
    }

    /**
     * Both getBanner overloads share 1114; this one sends no zoneId field at all.
     */
    public static void getBanner(String token, String type, QCallback callback) {
        post("getBanner", 1114, callback, "token", token, "type", type);
    }

    /**
     * Adds zoneId but is still tagged 1114, so the listener cannot tell by code which overload
     * replied.
     */
    public static void getBanner(String token, String type, String zoneId, QCallback callback) {
        post("getBanner", 1114, callback, "token", token, "type", type, "zoneId", zoneId);
    }

    /**
     * Token only, tagged 1650.
     */
    public static void getCartList(String token, QCallback callback) {
        post("getCartList", 1650, callback, "token", token);
    }

    /**
     * First page of the class list, tagged 1124; getClazzListMore uses 1177 for later pages.
     */
    public static void getClazzList(String token, String type, String page, String size, QCallback callback) {
        post("getClazzList", 1124, callback, "token", token, "type", type, "page", page, "size", size);
    }

    /**
     * Same fields as getClazzList, but tagged 1177 so a listener can append instead of replace.
     */
    public static void getClazzListMore(String token, String type, String page, String size, QCallback callback) {
        post("getClazzListMore", 1177, callback, "token", token, "type", type, "page", page, "size", size);
    }

    /**
     * Sends no token; tagged 1006.
     */
    public static void getCode(String phone, String type, QCallback callback) {
        post("getCode", 1006, callback, "phone", phone, "type", type);
    }

    /**
     * Token only, tagged 2004.
     */
    public static void getDzManageList(String token, QCallback callback) {
        post("getDzManageList", 2004, callback, "token", token);
    }

    /**
     * Tagged 1725, next to the detail (1723) and list (1722) calls.
     */
    public static void getEveryDayRecord(String token, String id, QCallback callback) {
        post("getEveryDayRecord", 1725, callback, "token", token, "id", id);
    }

    /**
     * Detail for one id, tagged 1723.
     */
    public static void getEveryDayStudyDetail(String token, String id, QCallback callback) {
        post("getEveryDayStudyDetail", 1723, callback, "token", token, "id", id);
    }

    /**
     * Paged list tagged 1722; every page returns under this one code.
     */
    public static void getEveryDayStudyLists(String token, String page, String size, QCallback callback) {
        post("getEveryDayStudyLists", 1722, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Tagged 1190, the first of the codes no caller handles.
     */
    public static void getFollow(String token, String teacherId, QCallback callback) {
        post("getFollow", 1190, callback, "token", token, "teacherId", teacherId);
    }

    /**
     * id first, token second; tagged 1703.
     */
    public static void getFriendsDetail(String id, String token, QCallback callback) {
        post("getFriendsDetail", 1703, callback, "id", id, "token", token);
    }

    /**
     * Tagged 1708, keyed by userId rather than id.
     */
    public static void getFriendsTopMsg(String userId, String token, QCallback callback) {
        post("getFriendsTopMsg", 1708, callback, "userId", userId, "token", token);
    }

    /**
     * Sends page without size, tagged 1637.
     */
    public static void getHomeHotClass(String token, String page, QCallback callback) {
        post("getHomeHotClass", 1637, callback, "token", token, "page", page);
    }

    /**
     * Tagged 1117; name is sent as given.
     */
    public static void getIndex(String token, String name, QCallback callback) {
        post("getIndex", 1117, callback, "token", token, "name", name);
    }

    /**
     * The caller picks the request code, so several index lists on one screen can share a callback
     * and still be told apart.
     */
    public static void getIndexListsData(String token, String indexType, int requestCode, String page, String size, QCallback callback) {
        post("getIndexListsData", requestCode, callback,
                "token", token, "indexType", indexType, "page", page, "size", size);
    }

    /**
     * No key/value pairs, so post's loop never runs and the form carries no fields.
     */
    public static void getLevel(QCallback callback) {
        post("getLevel", 1613, callback);
    }

    /**
     * Six fields, tagged 1125; any null filter such as keyword is sent empty.
     */
    public static void getMedicine(String token, String page, String size, String firstType, String secType, String keyword, QCallback callback) {
        post("getMedicine", 1125, callback,
                "token", token, "page", page, "size", size, "firstType", firstType, "secType", secType, "keyword", keyword);
    }

    /**
     * Tagged 1707, keyed by userId.
     */
    public static void getMineListNon(String userId, String token, QCallback callback) {
        post("getMineListNon", 1707, callback, "userId", userId, "token", token);
    }

    /**
     * Tagged 1195, one of the codes no caller handles.
     */
    public static void getNewsNum(String token, QCallback callback) {
        post("getNewsNum", 1195, callback, "token", token);
    }

    /**
     * Tagged 1224, with toolId and parentId.
     */
    public static void getNewTool(String token, String toolId, String parentId, QCallback callback) {
        post("getNewTool", 1224, callback, "token", token, "toolId", toolId, "parentId", parentId);
    }

    /**
     * First page tagged 1510, a code setDrugSearch also uses.
     */
    public static void getNewToolList(String token, String page, String size, String toolId, String typeId, String keyword, QCallback callback) {
        post("getNewToolList", 1510, callback,
                "token", token, "page", page, "size", size, "toolId", toolId, "typeId", typeId, "keyword", keyword);
    }

    /**
     * Later pages of getNewToolList, tagged 1516.
     */
    public static void getNewToolListMore(String token, String page, String size, String toolId, String typeId, String keyword, QCallback callback) {
        post("getNewToolListMore", 1516, callback,
                "token", token, "page", page, "size", size, "toolId", toolId, "typeId", typeId, "keyword", keyword);
    }

    /**
     * Tagged 1634; keyed by offlineTrainId like getOfflineInfo.
     */
    public static void getOfflineHBInfo(String token, String offlineTrainId, QCallback callback) {
        post("getOfflineHBInfo", 1634, callback, "token", token, "offlineTrainId", offlineTrainId);
    }

    /**
     * Detail keyed by offlineTrainId, tagged 1628.
     */
    public static void getOfflineInfo(String token, String offlineTrainId, QCallback callback) {
        post("getOfflineInfo", 1628, callback, "token", token, "offlineTrainId", offlineTrainId);
    }

    /**
     * The endpoint name differs from getOfflineList only by a capital L, but it is a separate
     * endpoint, tagged 1635.
     */
    public static void getOffLineList(String token, String page, String size, QCallback callback) {
        post("getOffLineList", 1635, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Lower-case variant, tagged 1626; its later pages use getOfflineListMore (1627).
     */
    public static void getOfflineList(String token, String page, String size, QCallback callback) {
        post("getOfflineList", 1626, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Later pages for getOffLineList, tagged 1636.
     */
    public static void getOffLineListMore(String token, String page, String size, QCallback callback) {
        post("getOffLineListMore", 1636, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Later pages for getOfflineList, tagged 1627.
     */
    public static void getOfflineListMore(String token, String page, String size, QCallback callback) {
        post("getOfflineListMore", 1627, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Token only, tagged 1411.
     */
    public static void getOpenAd(String token, QCallback callback) {
        post("getOpenAd", 1411, callback, "token", token);
    }

    /**
     * Sends type and page but no size; tagged 1658.
     */
    public static void getOrderlist(String token, String type, String page, QCallback callback) {
        post("getOrderlist", 1658, callback, "token", token, "type", type, "page", page);
    }

    /**
     * First page tagged 1622; the More call uses 1623.
     */
    public static void getOrderSeedingList(String token, String page, String size, QCallback callback) {
        post("getOrderSeedingList", 1622, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Later pages, tagged 1623.
     */
    public static void getOrderSeedingListMore(String token, String page, String size, QCallback callback) {
        post("getOrderSeedingListMore", 1623, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Sends type and page, no size; tagged 1675.
     */
    public static void getPartnerOrderList(String token, String type, String page, QCallback callback) {
        post("getPartnerOrderList", 1675, callback, "token", token, "type", type, "page", page);
    }

    /**
     * NewestFragment replaces its list on 1115. Fields go out in the order page, size, firstType,
     * secType, isHot, keyword, teacherId.
     */
    public static void getPublicList(String token, String page, String size, String firstType, String secType, String isHot, String keyword, String teacherId, QCallback callback) {
        post("getPublicList", 1115, callback,
                "token", token, "page", page, "size", size, "firstType", firstType, "secType", secType, "isHot", isHot, "keyword", keyword, "teacherId", teacherId);
    }

    /**
     * Same eight fields as getPublicList, tagged 1167, which NewestFragment appends.
     */
    public static void getPublicListMore(String token, String page, String size, String firstType, String secType, String isHot, String keyword, String teacherId, QCallback callback) {
        post("getPublicListMore", 1167, callback,
                "token", token, "page", page, "size", size, "firstType", firstType, "secType", secType, "isHot", isHot, "keyword", keyword, "teacherId", teacherId);
    }

    /**
     * Token only, tagged 1520.
     */
    public static void getRebateList(String token, QCallback callback) {
        post("getRebateList", 1520, callback, "token", token);
    }

    /**
     * Sends both the group id and the seeding id; tagged 1621.
     */
    public static void getSeedingHBInfo(String token, String seedinggroupId, String seedingId, QCallback callback) {
        post("getSeedingHBInfo", 1621, callback,
                "token", token, "seedinggroupId", seedinggroupId, "seedingId", seedingId);
    }

    /**
     * LiveDetailsFragment reads the name from this reply under 1620.
     */
    public static void getSeedingInfo(String token, String classId, QCallback callback) {
        post("getSeedingInfo", 1620, callback, "token", token, "classId", classId);
    }

    /**
     * Tagged 1617; type is passed through.
     */
    public static void getSeedingList(String token, String type, QCallback callback) {
        post("getSeedingList", 1617, callback, "token", token, "type", type);
    }

    /**
     * Tagged 1611; getShareHBInfo2 sends the same fields to another endpoint under 1719.
     */
    public static void getShareHBInfo(String token, String goodsId, QCallback callback) {
        post("getShareHBInfo", 1611, callback, "token", token, "goodsId", goodsId);
    }

    /**
     * Same goodsId form as getShareHBInfo, tagged 1719.
     */
    public static void getShareHBInfo2(String token, String goodsId, QCallback callback) {
        post("getShareHBInfo2", 1719, callback, "token", token, "goodsId", goodsId);
    }

    /**
     * Token only, tagged 1113.
     */
    public static void getSpeciaList(String token, QCallback callback) {
        post("getSpeciaList", 1113, callback, "token", token);
    }

    /**
     * Keyed by classId, tagged 1412.
     */
    public static void getStudentList(String token, String classId, QCallback callback) {
        post("getStudentList", 1412, callback, "token", token, "classId", classId);
    }

    /**
     * Keyed by id, tagged 1108; getToolTypeInfo uses 1110.
     */
    public static void getToolInfo(String token, String id, QCallback callback) {
        post("getToolInfo", 1108, callback, "token", token, "id", id);
    }

    /** Tools of 名医工具 (bare array of ToolBean: id, typeName). */
    public static void getToolList(String token, QCallback callback) {
        post("getToolList", 1225, callback, "token", token);
    }

    /**
     * Keyed by id, tagged 1110.
     */
    public static void getToolTypeInfo(String token, String id, QCallback callback) {
        post("getToolTypeInfo", 1110, callback, "token", token, "id", id);
    }

    /**
     * Token only, tagged 1616.
     */
    public static void getUpLv(String token, QCallback callback) {
        post("getUpLv", 1616, callback, "token", token);
    }

    /**
     * Token only, tagged 1656.
     */
    public static void getUserAtteStatus(String token, QCallback callback) {
        post("getUserAtteStatus", 1656, callback, "token", token);
    }

    /**
     * Keyed by orderId, tagged 1662.
     */
    public static void goodsOrderOk(String token, String orderId, QCallback callback) {
        post("goodsOrderOk", 1662, callback, "token", token, "orderId", orderId);
    }

    /**
     * Sends orderId plus paySelect, tagged 1660.
     */
    public static void goOnPayOrder(String token, String orderId, String paySelect, QCallback callback) {
        post("goOnPayOrder", 1660, callback, "token", token, "orderId", orderId, "paySelect", paySelect);
    }

    /**
     * Token only, tagged 1904.
     */
    public static void huanxinRegister(String token, QCallback callback) {
        post("huanxinRegister", 1904, callback, "token", token);
    }

    /**
     * Page length goes in field limit, not size; tagged 1921.
     */
    public static void huoDongBaoMing(String token, String page, String limit, QCallback callback) {
        post("huoDongBaoMing", 1921, callback, "token", token, "page", page, "limit", limit);
    }

    /**
     * Later pages, also with limit; tagged 1922.
     */
    public static void huoDongBaoMingMore(String token, String page, String limit, QCallback callback) {
        post("huoDongBaoMingMore", 1922, callback, "token", token, "page", page, "limit", limit);
    }

    /**
     * Tagged 1915, keyed by zoneId.
     */
    public static void joinZhuanQu(String token, String zoneId, QCallback callback) {
        post("joinZhuanQu", 1915, callback, "token", token, "zoneId", zoneId);
    }

    /**
     * Zone-scoped list, first page tagged 1925.
     */
    public static void lijiepeixun(String token, String zoneId, String page, String size, QCallback callback) {
        post("lijiepeixun", 1925, callback, "token", token, "zoneId", zoneId, "page", page, "size", size);
    }

    /**
     * Later pages, tagged 1926.
     */
    public static void lijiepeixunMore(String token, String zoneId, String page, String size, QCallback callback) {
        post("lijiepeixunMore", 1926, callback, "token", token, "zoneId", zoneId, "page", page, "size", size);
    }

    /**
     * Sends no token; tagged 1001, while loginWechat uses 1002.
     */
    public static void loginCode(String phone, String code, String uuid, String pushId, String deviceType, String inviteCode, QCallback callback) {
        post("loginCode", 1001, callback,
                "phone", phone, "code", code, "uuid", uuid, "pushId", pushId, "deviceType", deviceType, "inviteCode", inviteCode);
    }

    /**
     * Like loginCode but without a code field; tagged 1902.
     */
    public static void loginOrRegisterByPhone(String phone, String uuid, String pushId, String deviceType, String inviteCode, QCallback callback) {
        post("loginOrRegisterByPhone", 1902, callback,
                "phone", phone, "uuid", uuid, "pushId", pushId, "deviceType", deviceType, "inviteCode", inviteCode);
    }

    /**
     * Sends openid in place of phone and code; tagged 1002.
     */
    public static void loginWechat(String openid, String uuid, String pushId, String deviceType, String inviteCode, QCallback callback) {
        post("loginWechat", 1002, callback,
                "openid", openid, "uuid", uuid, "pushId", pushId, "deviceType", deviceType, "inviteCode", inviteCode);
    }

    /**
     * Tagged 1903, sending opToken and operator with the token.
     */
    public static void mobGetPhone(String token, String opToken, String operator, QCallback callback) {
        post("mobGetPhone", 1903, callback, "token", token, "opToken", opToken, "operator", operator);
    }

    /**
     * Shares code 1101 with forgotPassword but sends the token as well.
     */
    public static void modifyPhone(String token, String phone, String code, QCallback callback) {
        post("modifyPhone", 1101, callback, "token", token, "phone", phone, "code", code);
    }

    /**
     * page is an int here and is sent as its decimal text, so 3 becomes "3"; tagged 1917.
     */
    public static void momentsList(String token, int page, String gz, String zoneId, QCallback callback) {
        post("momentsList", 1917, callback,
                "token", token, "page", String.valueOf(page), "gz", gz, "zoneId", zoneId);
    }

    /**
     * Token only, tagged 1112.
     */
    public static void newRecommendList(String token, QCallback callback) {
        post("newRecommendList", 1112, callback, "token", token);
    }

    /**
     * First page tagged 1144; saveOrderMore uses 1145.
     */
    public static void saveOrder(String token, String type, String page, String size, QCallback callback) {
        post("saveOrder", 1144, callback, "token", token, "type", type, "page", page, "size", size);
    }

    /**
     * Later pages, tagged 1145.
     */
    public static void saveOrderMore(String token, String type, String page, String size, QCallback callback) {
        post("saveOrderMore", 1145, callback, "token", token, "type", type, "page", page, "size", size);
    }

    /**
     * seconds is a string; tagged 1192, a code no caller handles.
     */
    public static void saveUserChatrooms(String token, String roomId, String seconds, String type, QCallback callback) {
        post("saveUserChatrooms", 1192, callback,
                "token", token, "roomId", roomId, "seconds", seconds, "type", type);
    }

    /**
     * Sends beginTime and classId, tagged 1907.
     */
    public static void seedingRemind(String token, String beginTime, String classId, QCallback callback) {
        post("seedingRemind", 1907, callback, "token", token, "beginTime", beginTime, "classId", classId);
    }

    /**
     * Token only, tagged 1233.
     */
    public static void setAcupoint(String token, QCallback callback) {
        post("setAcupoint", 1233, callback, "token", token);
    }

    /**
     * Keyword search, tagged 1231.
     */
    public static void setAcupointSearch(String token, String keyword, QCallback callback) {
        post("setAcupointSearch", 1231, callback, "token", token, "keyword", keyword);
    }

    /**
     * Four fields, tagged 1196, a code no caller handles.
     */
    public static void setBindWx(String token, String openid, String unionId, String nickname, QCallback callback) {
        post("setBindWx", 1196, callback,
                "token", token, "openid", openid, "unionId", unionId, "nickname", nickname);
    }

    /**
     * First page tagged 1220; the More call's code, 1232, is not the next number.
     */
    public static void setBookList(String token, String page, String size, String cell, String type, String keyword, QCallback callback) {
        post("setBookList", 1220, callback,
                "token", token, "page", page, "size", size, "cell", cell, "type", type, "keyword", keyword);
    }

    /**
     * Later pages, tagged 1232.
     */
    public static void setBookListMore(String token, String page, String size, String cell, String type, String keyword, QCallback callback) {
        post("setBookListMore", 1232, callback,
                "token", token, "page", page, "size", size, "cell", cell, "type", type, "keyword", keyword);
    }

    /**
     * Keyed by id, tagged 1407; setDeleteCase uses 1409 on the same id.
     */
    public static void setCaseInfo(String token, String id, QCallback callback) {
        post("setCaseInfo", 1407, callback, "token", token, "id", id);
    }

    /** Case list (bare array of ConsiliaBean). */
    public static void setCaseList(String token, String keyword, QCallback callback) {
        post("setCaseList", 1408, callback, "token", token, "keyword", keyword);
    }

    /**
     * Tagged 1514; setChapterList sends the same typeId under 1513.
     */
    public static void setChapter(String token, String typeId, QCallback callback) {
        post("setChapter", 1514, callback, "token", token, "typeId", typeId);
    }

    /**
     * Same typeId form as setChapter, tagged 1513.
     */
    public static void setChapterList(String token, String typeId, QCallback callback) {
        post("setChapterList", 1513, callback, "token", token, "typeId", typeId);
    }

    /**
     * Four fields, tagged 1149; version and uuid are passed through as given.
     */
    public static void setCheckVersion(String token, String version, String type, String uuid, QCallback callback) {
        post("setCheckVersion", 1149, callback,
                "token", token, "version", version, "type", type, "uuid", uuid);
    }

    /**
     * Six fields, tagged 1191, a code no caller handles.
     */
    public static void setClassUp(String token, String state, String seconds, String videoId, String clazzId, String type, QCallback callback) {
        post("setClassUp", 1191, callback,
                "token", token, "state", state, "seconds", seconds, "videoId", videoId, "clazzId", clazzId, "type", type);
    }

    /**
     * Keyed by videoId, tagged 1211.
     */
    public static void setClassView(String token, String videoId, QCallback callback) {
        post("setClassView", 1211, callback, "token", token, "videoId", videoId);
    }

    /**
     * Keyed by id, tagged 1213.
     */
    public static void setCollectInfo(String token, String id, QCallback callback) {
        post("setCollectInfo", 1213, callback, "token", token, "id", id);
    }

    /**
     * Posts content on objectId of the given type, tagged 1132.
     */
    public static void setComment(String token, String objectId, String type, String content, QCallback callback) {
        post("setComment", 1132, callback,
                "token", token, "objectId", objectId, "type", type, "content", content);
    }

    /**
     * Appends to one commentId, tagged 1170; setCommentAppendList reads the appends under 1169.
     */
    public static void setCommentAppend(String token, String commentId, String content, QCallback callback) {
        post("setCommentAppend", 1170, callback, "token", token, "commentId", commentId, "content", content);
    }

    /**
     * Keyed by commentId, tagged 1169.
     */
    public static void setCommentAppendList(String token, String commentId, QCallback callback) {
        post("setCommentAppendList", 1169, callback, "token", token, "commentId", commentId);
    }

    /**
     * First page tagged 1131; setCommentListMore uses 1176.
     */
    public static void setCommentList(String token, String objectId, String type, String page, String size, QCallback callback) {
        post("setCommentList", 1131, callback,
                "token", token, "objectId", objectId, "type", type, "page", page, "size", size);
    }

    /**
     * Later pages, tagged 1176.
     */
    public static void setCommentListMore(String token, String objectId, String type, String page, String size, QCallback callback) {
        post("setCommentListMore", 1176, callback,
                "token", token, "objectId", objectId, "type", type, "page", page, "size", size);
    }

    /**
     * Keyed by id, tagged 1409.
     */
    public static void setDeleteCase(String token, String id, QCallback callback) {
        post("setDeleteCase", 1409, callback, "token", token, "id", id);
    }

    /**
     * First page tagged 1214; setDietSearchMore uses 1230.
     */
    public static void setDietSearch(String token, String page, String size, String type, String keyword, QCallback callback) {
        post("setDietSearch", 1214, callback,
                "token", token, "page", page, "size", size, "type", type, "keyword", keyword);
    }

    /**
     * Later pages, tagged 1230.
     */
    public static void setDietSearchMore(String token, String page, String size, String type, String keyword, QCallback callback) {
        post("setDietSearchMore", 1230, callback,
                "token", token, "page", page, "size", size, "type", type, "keyword", keyword);
    }

    /**
     * Tagged 1510, the same code as getNewToolList's first page.
     */
    public static void setDrugSearch(String token, String keyword, QCallback callback) {
        post("setDrugSearch", 1510, callback, "token", token, "keyword", keyword);
    }

    /**
     * Keyed by id, tagged 1129.
     */
    public static void setInformationDetail(String token, String id, QCallback callback) {
        post("setInformationDetail", 1129, callback, "token", token, "id", id);
    }

    /**
     * Paged, tagged 1507.
     */
    public static void setPackage(String token, String page, String size, QCallback callback) {
        post("setPackage", 1507, callback, "token", token, "page", page, "size", size);
    }

    public static void setPraise(String token, String commentId, QCallback callback) {
        post("setPraise", 1171, callback, "token", token, "commentId", commentId);
    }

    /**
     * The four setPush lists all send page and size, each under its own code; this one is tagged
     * 1505.
     */
    public static void setPushComment(String token, String page, String size, QCallback callback) {
        post("setPushComment", 1505, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Tagged 1506.
     */
    public static void setPushNotice(String token, String page, String size, QCallback callback) {
        post("setPushNotice", 1506, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Tagged 1515.
     */
    public static void setPushPraise(String token, String page, String size, QCallback callback) {
        post("setPushPraise", 1515, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Tagged 1518.
     */
    public static void setPushSystem(String token, String page, String size, QCallback callback) {
        post("setPushSystem", 1518, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Keyed by cell, tagged 1509.
     */
    public static void setSecondBook(String token, String cell, QCallback callback) {
        post("setSecondBook", 1509, callback, "token", token, "cell", cell);
    }

    /**
     * Sends id and type, tagged 1151.
     */
    public static void setToolView(String token, String id, String type, QCallback callback) {
        post("setToolView", 1151, callback, "token", token, "id", id, "type", type);
    }

    /**
     * Sends seconds as a string, tagged 1193, a code no caller handles.
     */
    public static void setUserHeart(String token, String seconds, QCallback callback) {
        post("setUserHeart", 1193, callback, "token", token, "seconds", seconds);
    }

    /**
     * type comes from the share table above, e.g. "13" for daily study; tagged 1166.
     */
    public static void share(String token, String type, String objectId, QCallback callback) {
        post("share", 1166, callback, "token", token, "type", type, "objectId", objectId);
    }

    /**
     * Zone-scoped page list, tagged 1931.
     */
    public static void shiyoushuo(String token, String zoneId, String page, String size, QCallback callback) {
        post("shiyoushuo", 1931, callback, "token", token, "zoneId", zoneId, "page", page, "size", size);
    }

    /**
     * Token only, tagged 1123.
     */
    public static void sign(String token, QCallback callback) {
        post("sign", 1123, callback, "token", token);
    }

    /**
     * Keyed by objectId, tagged 1916.
     */
    public static void talkInfo(String token, String objectId, QCallback callback) {
        post("talkInfo", 1916, callback, "token", token, "objectId", objectId);
    }

    /**
     * First page tagged 1913; talkListMore uses 1914.
     */
    public static void talkList(String token, String page, String size, String zoneId, QCallback callback) {
        post("talkList", 1913, callback, "token", token, "page", page, "size", size, "zoneId", zoneId);
    }

    /**
     * Later pages, tagged 1914.
     */
    public static void talkListMore(String token, String page, String size, String zoneId, QCallback callback) {
        post("talkListMore", 1914, callback, "token", token, "page", page, "size", size, "zoneId", zoneId);
    }

    /**
     * Keyed by zoneId, tagged 1909.
     */
    public static void teacherList(String token, String zoneId, QCallback callback) {
        post("teacherList", 1909, callback, "token", token, "zoneId", zoneId);
    }

    /**
     * Token only, tagged 1128.
     */
    public static void userInfo(String token, QCallback callback) {
        post("userInfo", 1128, callback, "token", token);
    }

    /**
     * Three region codes plus the token, tagged 1667.
     */
    public static void userLoginAddress(String token, String provinceCode, String cityCode, String districtCode, QCallback callback) {
        post("userLoginAddress", 1667, callback,
                "token", token, "provinceCode", provinceCode, "cityCode", cityCode, "districtCode", districtCode);
    }

    /**
     * First page tagged 1923; zhengjilingMore uses 1924.
     */
    public static void zhengjiling(String token, String page, String size, QCallback callback) {
        post("zhengjiling", 1923, callback, "token", token, "page", page, "size", size);
    }

    /**
     * Keyed by objectId, tagged 1927.
     */
    public static void zhengjilingInfo(String token, String objectId, QCallback callback) {
        post("zhengjilingInfo", 1927, callback, "token", token, "objectId", objectId);
    }

    /**
     * Later pages, tagged 1924.
     */
    public static void zhengjilingMore(String token, String page, String size, QCallback callback) {
        post("zhengjilingMore", 1924, callback, "token", token, "page", page, "size", size);
    }

    /**
     * NewFriendsFragment parses this 1910 reply as a bare array of ZoneBean.
     */
    public static void zhuanquList(String token, QCallback callback) {
        post("zhuanquList", 1910, callback, "token", token);
    }

    /**
     * Zone-scoped page list, tagged 1929.
     */
    public static void zhuanquClazzlist(String token, String page, String size, String zoneId, QCallback callback) {
        post("zhuanquClazzlist", 1929, callback,
                "token", token, "page", page, "size", size, "zoneId", zoneId);
    }

}
