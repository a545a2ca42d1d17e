// Part of the stand-in for the app's backend (see DoctorServer): consultations, the doctor's
// profile, clinic stores and services, attendance records, appointments and assignments.
package doctor.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.*;

import static doctor.server.DoctorServer.*;

class Clinic {
    /** Profile fields the doctor may edit (the rest of the sent bean is ignored). */
    static final Set<String> EDITABLE = Set.of("name", "email", "contact", "speciality", "honor", "relevantCertificates",
            "headUrl", "idcardJustPic", "idcardBackPic", "isAvailable", "medicalCareName", "ageLimit", "cost");

    static void routes() {
        // type 1: open chats; type 2: closed ones (refunded 2 and ended 3); 0: all.
        on("api/doctor/consultationRecordList", r -> {
            List<JSONObject> rows = rows("consultations");
            if (r.param("type").matches("[12]")) rows.removeIf(o -> (o.getIntValue("type") == 1) != r.param("type").equals("1"));
            return ok(page(rows, r));
        });
        on("api/doctor/addConsultationRecord", r -> {
            JSONObject c = null;
            for (JSONObject o : where(rows("consultations"), r, "userId", "otherParty")) if (o.getIntValue("type") == 1) c = o;
            if (c == null) return err(400, "问诊记录不存在");
            c.put("doctorUnreadCount", 0);
            c.put("otherPartyTime", now());
            if (!r.param("otherPartyContent").isEmpty()) c.put("otherPartyContent", r.param("otherPartyContent"));
            c.put("status", r.intParam("status", 2));
            return ok(List.of(c));
        });
        on("api/doctor/medicalSettlement", r -> ok(user()));
        on("api/doctor/medicalSettlementEdit", r -> {
            if (!r.param("id").equals(acc().getString("id"))) return err(400, "医护信息不存在");
            for (String k : EDITABLE) {
                if (!r.params.containsKey(k)) continue;
                Object old = acc().get(k);
                if (!(old instanceof Number)) acc().put(k, r.param(k));
                else if (r.param(k).matches("-?\\d+")) acc().put(k, r.intParam(k, 0));
            }
            return msg("操作成功");
        });
        on("api/homePage/medicalSettlementCategoryList", r -> ok(rows("categories")));
        on("api/doctor/outpatientDepartmentList", r -> {
            List<JSONObject> rows = where(rows("stores"), r, "provinceId", "cityId");
            rows.removeIf(o -> !o.getString("storeName").contains(r.param("searchName")));
            for (JSONObject o : rows) o.put("distance", km(r.number("latitude"), r.number("longitude"), o.getDoubleValue("latitude"), o.getDoubleValue("longitude")));
            rows.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
            return ok(page(rows, r));
        });
        on("api/doctor/serviceList", r -> ok(page(where(rows("services"), r, "outpatientDepartmentId:storeId", "typeId:categoryId"), r)));
        // The attendance the doctor declares: one row per {medicalId, serviceId, outpatientDepartmentId}, pending audit.
        on("cms/medicalRecord/addApp", r -> {
            List<JSONObject> items = JSON.parseArray(r.body, JSONObject.class);
            if (items == null || items.isEmpty()) return err(400, "请选择坐诊服务");
            List<JSONObject> added = new ArrayList<>();
            for (JSONObject i : items) {
                JSONObject s = find("services", "id", i.get("serviceId")), st = find("stores", "id", i.get("outpatientDepartmentId"));
                if (!acc().getString("id").equals(i.getString("medicalId"))) return err(400, "医护信息不存在");
                if (s == null) return err(400, "服务不存在");
                if (st == null) return err(400, "门诊店铺不存在");
                JSONObject c = find("categories", "id", s.get("categoryId"));
                added.add(obj("id", next(), "serviceId", s.get("id"), "businessTypeName", c == null ? "" : c.get("name"),
                        "serviceTitle", s.get("title"), "onlinePrice", s.get("onlinePrice"), "outpatientPrice", s.get("outpatientPrice"),
                        "medicalId", acc().get("id"), "serviceLogo", s.get("logo"), "outpartmentId", st.get("id"),
                        "storeName", st.get("storeName"), "recordType", 1, "auditStatus", 1, "scheduleList", List.of()));
            }
            table("attendance").addAll(0, added);
            return msg("提交成功");
        });
        on("cms/medicalRecord/listApp", r -> {
            List<JSONObject> rows = where(rows("attendance"), r, "medicalId");
            return rowsPage(rows, r);
        });
        on("api/doctor/examineMedicalSitineRecord", r -> {
            JSONObject a = find("attendance", "id", r.param("id"));
            if (a == null) return err(400, "记录不存在");
            if (!r.param("auditStatus").matches("[23]")) return err(400, "审核状态错误");
            if (a.getIntValue("auditStatus") != 1) return err(400, "该记录已审核");
            a.put("auditStatus", r.intParam("auditStatus", 0));
            return msg(r.param("auditStatus").equals("2") ? "已同意" : "已拒绝");
        });

        on("api/doctor/subscribeStoreName", r -> {
            Set<String> names = new LinkedHashSet<>();
            for (JSONObject o : rows("orders")) names.add(o.getString("outpatientName"));
            return ok(names);
        });
        // Users who booked at the store on the day (one row per user), then one user's orders there.
        on("api/doctor/subscribeUserList", r -> {
            Map<Object, JSONObject> users = new LinkedHashMap<>();
            for (JSONObject o : where(rows("orders"), r, "storeName:outpatientName", "time^subscribeTime"))
                users.putIfAbsent(o.get("userId"), obj("userId", o.get("userId"), "userName", o.get("userName"), "userImId", o.get("userImId"),
                        "nickName", o.get("nickName"), "userHeadPic", o.get("userHeadPic"), "subscribeTime", o.get("subscribeTime")));
            return ok(obj("time", r.param("time"), "data", page(new ArrayList<>(users.values()), r)));
        });
        on("api/doctor/userOrderList", r ->
                ok(obj("time", r.param("time"), "data", page(where(rows("orders"), r, "storeName:outpatientName", "time^subscribeTime", "userId"), r))));
        on("api/doctor/seeSubscribe", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : where(rows("orders"), r, "subscribeTime^subscribeTime", "serviceId", "outpatientId"))
                out.add(obj("userName", o.get("userName"), "userNickName", o.get("nickName"), "outpatientName", o.get("outpatientName"),
                        "categoryName", o.get("categoryName"), "serviceName", o.get("serviceName"), "orderNo", o.get("orderNo"),
                        "orderStatus", o.get("orderStatus"), "subscribeTime", o.get("subscribeTime"), "orderPayPrice", o.get("orderPayPrice"),
                        "imId", o.get("userImId"), "writeOffCode", o.get("orderWriteOffCode")));
            return ok(out);
        });
        // Assignments: orders handed to the doctor, type 1 not handled yet, 2 handled.
        on("api/doctor/myAssignUserList", r -> ok(page(where(rows("orders"), r, "type:assign"), r)));
        on("api/doctor/myAssignDetail", r -> {
            List<JSONObject> o = where(rows("orders"), r, "orderId", "userId");
            return o.isEmpty() || r.param("orderId").isEmpty() ? err(400, "订单不存在") : ok(o.get(0));
        });
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lon2 - lon1) * p / 2), 2);
        return Math.round(12742 * Math.asin(Math.sqrt(a)) * 100) / 100.0;
    }
}
