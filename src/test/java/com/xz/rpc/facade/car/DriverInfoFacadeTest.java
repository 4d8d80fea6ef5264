/*
 * Exercises DriverInfoFacade against the test database through the CarTestSupport helpers: facade
 * obtains the service, jdbc and one read or seed tables directly, and rnd supplies a fresh number
 * per test so that every org, user and phone filter matches only that test's rows. The main test
 * adds a hosted driver, finds its id by phone, checks it through the facade's list, count and
 * lookup methods, then updates, disables and deletes it. Other tests check the refusal messages
 * for bad input, individual drivers seeded straight into driver_info and user_info, a car linked
 * to a driver, and outside drivers.
 */
package com.xz.rpc.facade.car;

import static org.junit.Assert.*;

import com.xz.facade.api.DriverInfoFacade;
import com.xz.model.po.DriverInfo;
import com.xz.model.vo.DriverModel;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class DriverInfoFacadeTest extends CarTestSupport {
    /**
     * Builds the DriverModel that the add and update calls take, with only name, phone and ID-card
     * image filled in; tests set type, status or id on the wrapped DriverInfo afterwards.
     */
    static DriverModel model(String name, String phone, String img) {
        DriverInfo d = new DriverInfo();
        d.setDriverName(name);
        d.setMobilePhone(phone);
        d.setIdCardImg(img);
        DriverModel m = new DriverModel();
        m.setDriverInfo(d);
        return m;
    }

    /**
     * addTDriverInfo returns only a result map, so the new id is read from driver_info by phone,
     * which must therefore be unique to the test.
     */
    static int idByPhone(String phone) {
        return one("SELECT id FROM driver_info WHERE mobile_phone = ?", phone);
    }

    @Test
    public void hostedDriversAddListUpdateDelete() {
        DriverInfoFacade f = facade(DriverInfoFacade.class);
        // org serves as root org id and as phone suffix; for example rnd() 4821 gives phone
        // "14821", so the queries below see exactly one row.
        int org = rnd();
        String phone = "1" + org;
        // The third argument comes back as driverType 2 and org as rootOrgInfoId, and the stored
        // row is available (1) without the model setting it.
        assertEquals(true, f.addTDriverInfo(7, org, 2, model("Zhang" + org, phone, "id.png")).get("success"));
        int id = idByPhone(phone);
        DriverInfo d = f.findTDriverInfoMationById(id);
        assertEquals((Integer) 2, d.getDriverType());
        assertEquals((Integer) org, d.getRootOrgInfoId());
        assertEquals((Integer) 1, d.getIsAvailable());
        // A different name with the same phone is refused with the already-registered message, so
        // the duplicate check goes by phone alone.
        assertEquals("该手机号已被注册,请重新输入!", f.addTDriverInfo(7, org, 2, model("Li", phone, "id.png")).get("msg"));

        assertEquals(id, f.findAllTDriver(org).get(0).getId().intValue());
        assertEquals(1, f.findTDriverAll("0", Arrays.asList(org), 0, 10, "Zhang", null, null).size());
        assertEquals((Integer) 1, f.getTDriverCountAll(null, Arrays.asList(org), null, phone, null));
        assertEquals(1, f.findDriverAll(null, org, 0, 10, "Zhang", null, 2).size());
        assertEquals((Integer) 1, f.getCountAll(org, null, phone, "0", 2));
        Map<String, Object> q = map("rootOrgInfoId", org);
        assertEquals(1, f.findInternalDriverMation(q).size());
        assertEquals((Integer) 1, f.getInternalDriverCount(q));
        assertEquals(1, f.searchInternalDriverList(q).size());
        assertEquals((Integer) 1, f.searchInternalDriverCount(q));
        assertEquals(1, f.findDriverInfoForPage(q).size());
        assertEquals((Integer) 1, f.countDriverInfoForPage(q));
        assertEquals(1, f.findDriverInfosByRootOrgInfoId(q).size());
        // q is changed in place, so each later call receives every key added so far (root org,
        // then name, then driver id).
        q.put("driverName", "Zhang" + org);
        assertEquals(id, f.findDriverByName(q).get(0).getId().intValue());
        q.put("driverInfoId", id);
        assertEquals(phone, f.findOwnDriverInfoMationById(q).getMobilePhone());
        assertEquals(phone, f.findInternalDriverById(id).getMobilePhone());
        // The type argument must match the stored type: 2 finds the driver and 1 yields null.
        assertEquals(phone, f.findDriverInfoMationById(id, 2).getMobilePhone());
        assertNull(f.findDriverInfoMationById(id, 1));
        assertEquals(1, f.getDriverInfoByDriverInfoIds(Arrays.asList(id)).size());
        assertEquals(id, f.findDriverUserInfoIdByFuzzyCondition("Zhang" + org).get(0).getId().intValue());
        // The driver is found by phone plus type; adding id to the same map then resolves its root
        // org.
        Map<String, Object> byPhone = map("mobilePhone", phone, "driverType", 2);
        assertEquals(id, f.findDriverTypeByIdMobilePhone(byPhone).getId().intValue());
        byPhone.put("id", id);
        assertEquals((Integer) org, f.findDriverRootOrgInfoId(byPhone));

        // The update model has a null phone yet succeeds and replaces the ID image, so this update
        // path does not require a phone.
        DriverModel upd = model("Wang" + org, null, "id2.png");
        upd.getDriverInfo().setId(id);
        assertEquals(true, f.updateOwnDriverInfoMation(upd, 7).get("success"));
        assertEquals("id2.png", f.findInternalDriverById(id).getIdCardImg());
        // Arguments are the new flag and then the driver id; findIsAvailable reads the 0 back.
        assertEquals(true, f.updateOwnDriverIsAvailable(0, id).get("success"));
        assertEquals((Integer) 0, f.findIsAvailable(id));
        assertEquals(true, f.deleteTDriverInfiMation(id).get("success"));
        // After deletion the lookup by id returns null.
        assertNull(f.findInternalDriverById(id));
    }

    @Test
    public void driverChecks() {
        DriverInfoFacade f = facade(DriverInfoFacade.class);
        // A single space is refused as an empty name, so the name is checked after trimming.
        assertEquals("司机名称不能为空!", f.addTDriverInfo(1, 1, 2, model(" ", "1", "x")).get("msg"));
        // Builds a 41-character string by turning 41 NUL chars into 'a'; that length is over the
        // name limit.
        assertEquals("司机名称的长度不能超过20个汉字!",
                f.addTDriverInfo(1, 1, 2, model(new String(new char[41]).replace('\0', 'a'), "1", "x")).get("msg"));
        assertEquals("手机号不能为空!", f.addTDriverInfo(1, 1, 2, model("a", null, "x")).get("msg"));
        // A fresh phone keeps this case apart from the duplicate-phone refusal, so the missing
        // image is what gets reported.
        assertEquals("身份证正面附件不能为空!", f.addTDriverInfo(1, 1, 2, model("a", "1" + rnd(), null)).get("msg"));
        // A model with no DriverInfo gets a message back rather than an exception.
        assertEquals("企业临时司机信息不能为空!", f.addTDriverInfo(1, 1, 2, new DriverModel()).get("msg"));
        assertEquals("司机名称不能为空!", f.updateOwnDriverInfoMation(model("", "1", "x"), 1).get("msg"));
        DriverModel other = model("a", "1", "x");
        other.getDriverInfo().setDriverType(1);
        other.getDriverInfo().setDriverStatus(0);
        // The last argument 2 is refused with the permission message, while 4 is accepted in the
        // tests below.
        assertEquals("权限不对", f.updateIndivdualDriver(other, 1, 2).get("msg"));
    }

    @Test
    public void individualAndOutsideDrivers() {
        DriverInfoFacade f = facade(DriverInfoFacade.class);
        int user = rnd();
        String phone = "1" + user;
        // The individual driver is seeded with type 1 and the random user as both user_info_id and
        // root org, so user-keyed lookups match only this row.
        jdbc().update("INSERT INTO driver_info (driver_name, mobile_phone, driver_type, user_info_id, root_org_info_id) VALUES ('Ind', ?, 1, ?, ?)", phone, user, user);
        // The user_info row starts with phone 'old' so the test can see whether the individual
        // update copies the phone over.
        jdbc().update("INSERT INTO user_info (id, mobile_phone) VALUES (?, 'old')", user);
        int id = idByPhone(phone);
        assertEquals(id, f.getDriverInfoByUserId(user).getId().intValue());
        assertEquals(id, f.findDriverInfoByUserInfoId(user).getId().intValue());
        assertEquals("Ind", f.getDriverNameByUserInfoId(user));
        assertEquals(id, f.findDriverByUserInfoIds(Arrays.asList(user)).get(0).getId().intValue());

        DriverInfo d = new DriverInfo();
        d.setId(id);
        d.setDriverName("Ind2");
        f.updateDriverInfo(d);
        assertEquals("Ind2", f.getDriverNameByUserInfoId(user));
        DriverModel ind = model("Ind3", phone, null);
        ind.getDriverInfo().setIsAvailable(0);
        ind.getDriverInfo().setDriverType(1);
        ind.getDriverInfo().setDriverStatus(0);
        // A successful individual update also writes the driver's phone into user_info and the new
        // name into driver_info.
        assertEquals("修改成功", f.updateIndivdualDriver(ind, user, 4).get("msg"));
        assertEquals(phone, jdbc().queryForObject("SELECT mobile_phone FROM user_info WHERE id = ?", String.class, user));
        assertEquals("Ind3", f.getDriverNameByUserInfoId(user));
        // The model carried isAvailable 0, yet the stored flag reads 1 afterwards.
        assertEquals((Integer) 1, f.findIsAvailable(id));

        jdbc().update("INSERT INTO car_info (car_code) VALUES (?)", "DC" + user);
        int car = one("SELECT id FROM car_info WHERE car_code = ?", "DC" + user);
        // The car is linked through driver_info.car_info, which is what both car lookups go
        // through.
        jdbc().update("UPDATE driver_info SET car_info = ? WHERE id = ?", car, id);
        assertEquals("DC" + user, f.getDriverInfoByCarInfoId(car).getCarCode());
        assertEquals("Ind3", f.findDriverNameByCarInfo(Arrays.asList(car)).get(0).getDriverName());

        String outPhone = "2" + user;
        // An outside driver (type 3) shares the root org; the outside count is 1, so the type-1
        // driver is not counted there.
        jdbc().update("INSERT INTO driver_info (driver_name, mobile_phone, driver_type, root_org_info_id) VALUES ('Out', ?, 3, ?)", outPhone, user);
        Map<String, Object> q = map("rootOrgInfoId", user);
        assertEquals((Integer) 1, f.countOutDriverInfoForPage(q));
        assertEquals(outPhone, f.findOutDriverInfoForPage(q).get(0).getMobilePhone());
    }

    @Test
    public void individualDriverUpdateWithoutPhoneIsRefused() {
        DriverInfoFacade f = facade(DriverInfoFacade.class);
        int user = rnd();
        jdbc().update("INSERT INTO user_info (id, mobile_phone) VALUES (?, 'old')", user);
        DriverModel m = model("Ind", null, null);
        m.getDriverInfo().setDriverType(1);
        m.getDriverInfo().setDriverStatus(0);
        // A missing phone is refused, and the check below shows user_info still holds 'old', so
        // nothing was written before the refusal.
        assertEquals("手机号码不能为空", f.updateIndivdualDriver(m, user, 4).get("msg"));
        assertEquals("old", jdbc().queryForObject("SELECT mobile_phone FROM user_info WHERE id = ?", String.class, user));
    }
}
