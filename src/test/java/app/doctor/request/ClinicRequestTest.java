/*
 * Checks the clinic-side loaders against the test server: consultation records, service
 * categories, nearby stores and their services, attendance submissions, profile edits, assignment
 * detail and appointments. Each loader reports to a stub view, and reply()[0] names the method
 * called while later entries hold its arguments. Some tests chain calls, so that a submit is
 * confirmed by a later load returning the changed data.
 */
package app.doctor.request;

import com.jalvimex.doctor.bean.AppointmentRecordBean;
import com.jalvimex.doctor.bean.AttendanceRecordBean;
import com.jalvimex.doctor.bean.InterrogationRecordBean;
import com.jalvimex.doctor.bean.MedicineInfoBean;
import com.jalvimex.doctor.bean.MedicineSetCategoryBean;
import com.jalvimex.doctor.bean.MedicineSetServiceBean;
import com.jalvimex.doctor.bean.MedicineSetStoresBean;

import org.junit.Test;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import testing.ServerTest;

import static org.junit.Assert.*;

public class ClinicRequestTest extends ServerTest {

    @Test
    public void interrogationRecordsListEveryConsultation() throws Exception {
        // Page 2 holds four consultations, and the last one has type 3.
        new InterrogationRecordLoader(view(InterrogationRecordLoader.InterrogationRecordView.class)).loadInterrogationRecords(2, login());
        InterrogationRecordBean page = (InterrogationRecordBean) reply()[1];
        assertEquals(4, page.data.size());
        assertEquals(Integer.valueOf(3), page.data.get(3).type);
    }

    @Test
    public void declaredServicesJoinTheAttendanceRecords() throws Exception {
        String token = login();
        new AddressPresenter(view(AddressPresenter.ServiceCategoryView.class)).loadServiceCategory();
        assertEquals("中医理疗", ((MedicineSetCategoryBean) reply()[1]).data.get(0).name);
        // A search around the given coordinates and district finds one store. Its distance is
        // computed, so it is above zero.
        new MedicineStoreLoader(view(MedicineStoreLoader.MedicineStoreCallback.class))
                .loadMedicineStores(1, "30.58", "114.27", "武昌", "", "", token);
        MedicineSetStoresBean stores = (MedicineSetStoresBean) reply()[1];
        assertEquals(1, stores.data.size());
        assertTrue(stores.data.get(0).distance > 0);
        new MedicineServiceLoader(view(MedicineServiceLoader.MedicineServiceCallback.class)).loadMedicineServices(2, "1", "1", token);
        assertEquals("敷贴", ((MedicineSetServiceBean) reply()[1]).data.get(0).title);

        AddressPresenter submit = new AddressPresenter(view(AddressPresenter.SubmitListener.class));
        // A submission naming service 99 is refused, and the server's message is passed on as the
        // second argument.
        submit.submitInfo(List.of(row(7, 99)), token);
        assertArrayEquals(new Object[]{"onSubmitFailed", "服务不存在"}, reply());
        // Service 12 is accepted, and the attendance records for medical id 7 then show a total of
        // 12. The first row has its service title and audit status 1.
        submit.submitInfo(List.of(row(7, 12)), token);
        assertEquals("onSubmitSuccess", reply()[0]);
        new AttendanceRecordLoader(view(AttendanceRecordLoader.AttendanceRecordView.class)).loadAttendanceRecords("7", 1, token);
        AttendanceRecordBean records = (AttendanceRecordBean) reply()[1];
        assertEquals(Integer.valueOf(12), records.total);
        assertEquals("术后康复", records.rows.get(0).serviceTitle);
        assertEquals(Integer.valueOf(1), records.rows.get(0).auditStatus);
    }

    /**
     * Builds one submission row for the given doctor and service, always with outpatient
     * department "1".
     */
    static Map<String, Object> row(int medicalId, int serviceId) {
        Map<String, Object> m = new HashMap<>();
        m.put("medicalId", medicalId);
        m.put("serviceId", serviceId);
        m.put("outpatientDepartmentId", "1");
        return m;
    }

    @Test
    public void profileEditsShowOnTheNextLoad() throws Exception {
        String token = login();
        MedicineInfoLoader info = new MedicineInfoLoader(view(MedicineInfoLoader.MedicineInfoCallback.class));
        info.loadMedicineInfo(token);
        // The loaded profile supplies the id that the edit must carry to be accepted.
        MedicineInfoBean.DataBean data = ((MedicineInfoBean) reply()[1]).data;
        assertEquals("主治医生", data.medicalCareName);
        Map<String, Object> edit = new HashMap<>();
        edit.put("id", data.id);
        edit.put("name", "张明远");
        MedicineInfoLoader submit = new MedicineInfoLoader(view(MedicineInfoLoader.ExecuteCallback.class));
        submit.submitMedicineRequest(edit, token);
        assertEquals("onExecuteSuccess", reply()[0]);
        // Changing the id to 8, one that is not the loaded profile's, makes the same edit fail.
        edit.put("id", 8);
        submit.submitMedicineRequest(edit, token);
        assertEquals("onExecuteError", reply()[0]);
        // Reloading shows the new name, so the earlier successful edit was stored.
        info.loadMedicineInfo(token);
        assertEquals("张明远", ((MedicineInfoBean) reply()[1]).data.name);
    }

    @Test
    public void anAssignmentNotFoundGivesTheError() throws Exception {
        // Assignment 2002 does not exist, and the loader reports it through showError.
        new AssignDetailLoader(view(AssignDetailLoader.AssignDetailView.class)).loadAssignDetail(2002, 1, login());
        assertEquals("showError", reply()[0]);
    }

    @Test
    public void appointmentsListTheDaysUsersAtAStore() throws Exception {
        AppointmentRecordPresenter p = new AppointmentRecordPresenter(view(AppointmentRecordPresenter.AppointmentRecordView.class));
        // Today's date is used so the query matches the server's appointments for the current day.
        // One store has a single booking on page 2, and the other store returns an empty list.
        p.loadRecords("江汉路门诊", LocalDate.now().toString(), 2, login());
        AppointmentRecordBean page = (AppointmentRecordBean) reply()[1];
        assertEquals(1, page.data.data.size());
        assertEquals("朱婷", page.data.data.get(0).userName);
        p.loadRecords("武昌门诊", LocalDate.now().toString(), 1, login());
        assertTrue(((AppointmentRecordBean) reply()[1]).data.data.isEmpty());
    }
}
