/*
 * Drives CarInfoFacade through saving, updating, listing, auditing, allocating and deleting cars.
 * Each test uses a random org so its plates and rows stay apart. Saves go through
 * addOrUpdateCarInfoPo, addOrUpdateTempCarInfoPo or addCarInfoPo, and the reply's "success" or
 * "msg" field is asserted. Database state is then checked through the facade or by direct SQL. The
 * allocate helper adds a car with plate "A"+org and a type-1 driver of that org, so it can run
 * only once per org.
 */
package com.xz.rpc.facade.car;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.CarInfoFacade;
import com.xz.model.po.CarInfoPo;
import com.xz.model.vo.CarInfoModel;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class CarInfoFacadeTest extends CarTestSupport {

    /**
     * A null id makes addOrUpdateCarInfoPo insert, and a non-null id makes it update that row. The
     * register date is given as text in yyyy-MM-dd form.
     */
    static CarInfoModel model(Integer id, String code) {
        CarInfoPo p = new CarInfoPo();
        p.setId(id);
        p.setCarCode(code);
        p.setCarCodeType("01");
        p.setCarType("900000007");
        p.setCheckLoad("30t");
        p.setGabarite("12x2.5x3");
        p.setCarPartPerson("Owner");
        p.setOperationStatus(1);
        p.setRegisterTimeStr("2020-05-06");
        CarInfoModel m = new CarInfoModel();
        m.setCarInfoPo(p);
        return m;
    }

    static int carId(String code) {
        return one("SELECT id FROM car_info WHERE car_code = ?", code);
    }

    /**
     * The plain update returns no key, so the random phone number is used to find the new row
     * again. It is "1" followed by nine or ten digits.
     */
    static int driver(int org, int type, Integer user) {
        String phone = "1" + rnd();
        jdbc().update("INSERT INTO driver_info (driver_name, mobile_phone, driver_type, root_org_info_id, user_info_id, driver_status) VALUES ('D', ?, ?, ?, ?, 0)",
                phone, type, org, user);
        return one("SELECT id FROM driver_info WHERE mobile_phone = ?", phone);
    }

    @Test
    public void ownCarsAddUpdateListAndLookups() {
        CarInfoFacade f = facade(CarInfoFacade.class);
        int org = rnd(), user = rnd();
        String code = "O" + org;
        // Saved with user `user` under org `org`. The assertions below show the server fills the
        // root org, carPart 1, carStatus 1 and waybillCount 0, and parses registerTimeStr into
        // registerTime.
        JSONObject jo = f.addOrUpdateCarInfoPo(model(null, code), user, org);
        assertEquals(true, jo.get("success"));
        int id = carId(code);
        CarInfoPo car = f.getCarInfoById(id);
        assertEquals((Integer) org, car.getRootOrgInfoId());
        assertEquals((Integer) 1, car.getCarPart());
        assertEquals((Integer) 1, car.getCarStatus());
        assertEquals((Integer) 0, car.getWaybillCount());
        assertNotNull(car.getRegisterTime());
        // A second insert with the same plate in the same org is refused.
        assertEquals("车牌号码已存在！", f.addOrUpdateCarInfoPo(model(null, code), user, org).get("msg"));

        CarInfoModel upd = model(id, code);
        upd.getCarInfoPo().setCheckLoad("40t");
        assertEquals(true, f.addOrUpdateCarInfoPo(upd, user, org).get("success"));
        assertEquals("40t", f.getCarInfoById(id).getCheckLoad());
        // The same car saved under a different org (org + 1) is refused as an illegal operation.
        assertEquals("非法操作！", f.addOrUpdateCarInfoPo(model(id, code), user, org + 1).get("msg"));

        // curPostion is an offset and pageSize a row count. A fresh org owns only this one car, so
        // every listing returns exactly one row.
        Map<String, Object> q = map("rootOrgInfoId", org, "curPostion", 0, "pageSize", 10);
        assertEquals(code, f.findCarInfoForPage(q).get(0).getCarCode());
        assertEquals((Integer) 1, f.countCarInfoForPage(q));
        assertEquals((Integer) 1, f.countCarInfoByPage(q));
        assertEquals(1, f.findCarInfoByPage(q).size());
        q.put("carCode", code);
        assertEquals(id, f.findCarInfoByCarCode(q).get(0).getId().intValue());
        assertEquals(id, f.findCarInfoByCarCode(code).getId().intValue());
        Map<String, Integer> idPart = map("carInfoId", id, "carPart", 1);
        assertEquals(code, f.getCarInfoByIdAndCarPart(idPart).getCarCode());
        assertEquals(code, f.findCarCodeNameByIds(Arrays.asList(id)).get(0).getCarCode());
        assertEquals((Integer) org, f.selectCarUnitByCarCode(code));
        // These lookups are given the org id and are expected to find the car.
        assertEquals(id, f.findCarInfoByUserInfoId(Arrays.asList(org)).get(0).getId().intValue());
        assertEquals(id, f.getCarInfoByUserIdAPP(org).getId().intValue());
        assertEquals(code, f.getCarInfoByUserId(org).get("carCode"));
        // The id list goes under the key "list".
        Map<String, Object> ids = map("list", Arrays.asList(id));
        assertEquals((Integer) org, f.getRootOrgIdByCarIds(ids));
        assertTrue(f.isExistSameCarCode(org));

        // A car_source_info row with the same plate is what countCarSourceSubByCarInfoIdForPage
        // counts for this car id.
        jdbc().update("INSERT INTO car_source_info (car_code, car_source_status) VALUES (?, 1)", code);
        Map<String, Object> sub = map("carInfoId", id);
        assertEquals((Integer) 1, f.countCarSourceSubByCarInfoIdForPage(sub));
    }

    @Test
    public void saveChecks() {
        CarInfoFacade f = facade(CarInfoFacade.class);
        int org = rnd();
        // Each refused save below checks a different field. The count query afterwards confirms
        // that a refused save writes no row.
        assertEquals("保存的车辆信息无效！", f.addOrUpdateCarInfoPo(new CarInfoModel(), 1, org).get("msg"));
        assertEquals("车牌号码不能为空！", f.addOrUpdateCarInfoPo(model(null, " "), 1, org).get("msg"));
        CarInfoModel noType = model(null, "N" + org);
        noType.getCarInfoPo().setCarCodeType(null);
        assertEquals("号牌类型不能为空！", f.addOrUpdateCarInfoPo(noType, 1, org).get("msg"));
        assertEquals((Integer) 0, one("SELECT COUNT(*) FROM car_info WHERE car_code = ?", "N" + org));
        CarInfoModel noLoad = model(null, "L" + org);
        noLoad.getCarInfoPo().setCheckLoad("");
        assertEquals("载重量不能为空！", f.addOrUpdateTempCarInfoPo(noLoad, 1, org).get("msg"));
        // The last argument 2 is refused for addCarInfoPo, while 4 is accepted in other tests.
        assertEquals("权限不对", f.addCarInfoPo(model(null, "R" + org), org, 2).get("msg"));
        // Null remarks make carAllocate refuse the allocation.
        assertEquals("调配备注信息不能为空！", allocate(f, org, null));
    }

    @Test
    public void badDatesTakenPlatesAndUnknownCarsAreRefused() {
        CarInfoFacade f = facade(CarInfoFacade.class);
        int org = rnd();
        CarInfoModel bad = model(null, "D" + org);
        // A date written with slashes instead of dashes is refused, and no car row is written.
        bad.getCarInfoPo().setRegisterTimeStr("2020/05/06");
        assertEquals("日期格式错误！", f.addCarInfoPo(bad, org, 4).get("msg"));
        assertEquals((Integer) 0, one("SELECT COUNT(*) FROM car_info WHERE car_code = ?", "D" + org));

        f.addOrUpdateCarInfoPo(model(null, "P" + org), 1, org);
        f.addOrUpdateCarInfoPo(model(null, "Q" + org), 1, org);
        // Renaming car Q to plate P is refused because P is already taken. The count that follows
        // shows P still has exactly one row.
        assertEquals("车牌号码已存在！", f.addOrUpdateCarInfoPo(model(carId("Q" + org), "P" + org), 1, org).get("msg"));
        assertEquals((Integer) 1, one("SELECT COUNT(*) FROM car_info WHERE car_code = ?", "P" + org));
        // Id -1 matches no car, so both save paths treat it as an illegal operation instead of
        // inserting.
        assertEquals("非法操作！", f.addOrUpdateCarInfoPo(model(-1, "P" + org), 1, org).get("msg"));
        assertEquals("非法操作！", f.addOrUpdateTempCarInfoPo(model(-1, "P" + org), 1, org).get("msg"));
    }

    static String allocate(CarInfoFacade f, int org, String remarks) {
        // Plate "A"+org must be new, so a second call for the same org would fail at this save.
        f.addOrUpdateCarInfoPo(model(null, "A" + org), 1, org);
        // The driver has type 1 and no user. carAllocate is called with 5 as its second argument.
        Map<String, Object> p = map("carInfoId", carId("A" + org), "currentDriver", driver(org, 1, null), "remarks", remarks);
        return f.carAllocate(p, 5, org).getString("msg");
    }

    @Test
    public void individualDriverCar() {
        CarInfoFacade f = facade(CarInfoFacade.class);
        int user = rnd();
        // The driver's root org and its user id are both `user`, and the same value is passed as
        // the org to addCarInfoPo with 4.
        int d = driver(user, 1, user);
        assertEquals(true, f.addCarInfoPo(model(null, "I" + user), user, 4).get("success"));
        int id = carId("I" + user);
        CarInfoPo car = f.getCarInfoById(id);
        // On this path the car gets carPart 3, and the driver row is linked to it through
        // driver_info.car_info.
        assertEquals((Integer) 3, car.getCarPart());
        assertEquals((Integer) id, one("SELECT car_info FROM driver_info WHERE id = ?", d));
        CarInfoModel m = model(id, "I" + user);
        m.getCarInfoPo().setGabarite("9x2x2");
        assertEquals(true, f.updateCarInfoPo(m, user, 4).get("success"));
        assertEquals("9x2x2", f.getCarInfoById(id).getGabarite());
        // After updateCarInfoPo the allocate status reads 2.
        assertEquals((Integer) 2, f.getCarInfoById(id).getAllocateStatus());
    }

    @Test
    public void outsideCarWithDriver() {
        CarInfoFacade f = facade(CarInfoFacade.class);
        int org = rnd();
        // The driver has type 2. A temp save with driverInfoId set links that driver to the new
        // car, which is then listed as an outside car with carPart 2.
        int d = driver(org, 2, null);
        CarInfoModel m = model(null, "W" + org);
        m.getCarInfoPo().setDriverInfoId(d);
        assertEquals(true, f.addOrUpdateTempCarInfoPo(m, 9, org).get("success"));
        int id = carId("W" + org);
        assertEquals((Integer) id, one("SELECT car_info FROM driver_info WHERE id = ?", d));
        Map<String, Object> q = map("rootOrgInfoId", org);
        assertEquals((Integer) 1, f.countOutCarInfoForPage(q));
        assertEquals((Integer) 2, f.findOutCarInfoForPage(q).get(0).getCarPart());

        int d2 = driver(org, 2, null);
        CarInfoModel m2 = model(id, "W" + org);
        m2.getCarInfoPo().setDriverInfoId(d2);
        assertEquals(true, f.addOrUpdateTempCarInfoPo(m2, 9, org).get("success"));
        // Saving the car with a new driver clears the old driver's car_info. The query returns
        // null rather than throwing because the row still exists.
        assertNull(one("SELECT car_info FROM driver_info WHERE id = ?", d));
        assertEquals((Integer) id, one("SELECT car_info FROM driver_info WHERE id = ?", d2));

        // Saving with no driver id unlinks the current driver d2.
        assertEquals(true, f.addOrUpdateTempCarInfoPo(model(id, "W" + org), 9, org).get("success"));
        assertNull(one("SELECT car_info FROM driver_info WHERE id = ?", d2));
    }

    @Test
    public void auditAllocateOperateAndDelete() {
        CarInfoFacade f = facade(CarInfoFacade.class);
        int org = rnd();
        // A successful allocation sets allocateStatus 1 and writes the remarks to
        // car_allocate_log.
        assertEquals("调配成功！", allocate(f, org, "move"));
        int car = carId("A" + org);
        assertEquals((Integer) 1, f.getCarInfoById(car).getAllocateStatus());
        assertEquals("move", jdbc().queryForObject("SELECT remarks FROM car_allocate_log WHERE car_info_id = ?", String.class, car));

        Map<String, Object> a = map("carInfoId", car, "carStatus", 2, "updateUser", 5, "remarks", "ok");
        // A single audit sets carStatus and logs operate_type 1. The batch audit below logs
        // operate_type 2.
        f.auditCarInfo(a);
        assertEquals((Integer) 2, f.getCarInfoById(car).getCarStatus());
        assertEquals((Integer) 1, one("SELECT operate_type FROM car_operate_log WHERE car_info_id = ?", car));

        f.addOrUpdateCarInfoPo(model(null, "B" + org), 1, org);
        int car2 = carId("B" + org);
        Map<String, Object> b = map("list", Arrays.asList(car2), "carStatus", 3);
        f.batchAuditCarInfo(b);
        assertEquals((Integer) 3, f.getCarInfoById(car2).getCarStatus());
        assertEquals((Integer) 2, one("SELECT operate_type FROM car_operate_log WHERE car_info_id = ?", car2));

        CarInfoPo op = new CarInfoPo();
        op.setId(car2);
        op.setOperationStatus(2);
        f.updateOperationStatus(op);
        assertEquals((Integer) 2, f.getCarInfoById(car2).getOperationStatus());

        jdbc().update("INSERT INTO waybill_info (car_code) VALUES (?)", "B" + org);
        // The waybill names plate "B"+org, so a batch holding car2 is refused.
        assertEquals("车辆已与运单关联，不允许删除！",
                f.batchDeleteCarInfoByIds(org, Arrays.asList(car, car2), 1).get("msg"));
        assertEquals("请选择要删除的车辆！", f.batchDeleteCarInfoByIds(org, null, 1).get("msg"));
        // Car alone has no waybill, so its batch delete succeeds.
        assertEquals(true, f.batchDeleteCarInfoByIds(org, Arrays.asList(car), 1).get("success"));
        assertNull(f.getCarInfoById(car));
        Map<String, Object> del = map("carInfoId", car2);
        // deleteCarInfoById removes car2 even though a waybill still names its plate.
        f.deleteCarInfoById(del);
        assertNull(f.getCarInfoById(car2));
    }
}
