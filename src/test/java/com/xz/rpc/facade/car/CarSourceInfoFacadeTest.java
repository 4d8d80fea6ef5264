/*
 * Drives CarSourceInfoFacade through publishing, listing, caching, status changes and deletion of
 * car-source posts. Each test uses a random user id for its plates and as the release person.
 * addOrUpdateCarSourceInfo is called with the user, 4 and the user again, and its reply's
 * "success" or "msg" is asserted. A post is published on save with status 1. It must be taken down
 * with status 2 before it can be deleted, and saving it again republishes it.
 */
package com.xz.rpc.facade.car;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.CarSourceInfoFacade;
import com.xz.model.po.CarSourceInfoPo;
import com.xz.model.vo.CarSourceModel;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class CarSourceInfoFacadeTest extends CarTestSupport {
    /**
     * endTimeStr is the post's end date as text. The tests pass ISO dates, a past date and a
     * non-date string.
     */
    static CarSourceModel model(Integer id, String code, String end) {
        CarSourceInfoPo p = new CarSourceInfoPo();
        p.setId(id);
        p.setCarCode(code);
        p.setCarType("7");
        p.setCarImage("img.png");
        p.setLoads("30");
        p.setGabarite("12x2");
        p.setCarLocation("Hangzhou");
        p.setContactName("Li");
        p.setMobilePhone("13800000000");
        p.setReleaseContent("free truck");
        p.setEndTimeStr(end);
        CarSourceModel m = new CarSourceModel();
        m.setCarSourceInfoPo(p);
        return m;
    }

    /**
     * Gives an ISO date ten days from today, such as 2024-01-11 when today is 2024-01-01.
     */
    static String future() { return LocalDate.now().plusDays(10).toString(); }

    static int sourceId(String code) {
        return one("SELECT id FROM car_source_info WHERE car_code = ?", code);
    }

    @Test
    public void releaseListAndLookups() {
        CarSourceInfoFacade f = facade(CarSourceInfoFacade.class);
        int user = rnd();
        String code = "S" + user;
        // The saved row records the user as release person with role 2 and status 1 (published).
        assertEquals(true, f.addOrUpdateCarSourceInfo(model(null, code, future()), user, 4, user).get("success"));
        int id = sourceId(code);
        CarSourceInfoPo s = f.getCarSourceById(id);
        assertEquals((Integer) user, s.getReleasePerson());
        assertEquals((Integer) 2, s.getReleasePersonRole());
        assertEquals((Integer) 1, s.getCarSourceStatus());
        assertEquals(code, f.getCarSourceByCSId(id).getCarCode());
        // A plate that already has a post cannot be published again.
        assertEquals("该车牌号已发布车源!", f.addOrUpdateCarSourceInfo(model(null, code, future()), user, 4, user).get("msg"));

        Map<String, Object> q = map("releasePerson", user);
        assertEquals(id, f.findCarSourceInfoForPage(q).get(0).getId().intValue());
        assertEquals((Integer) 1, f.countCarSourceInfoForPage(q));
        assertEquals((Integer) 1, f.getCarSourceCount(q));
        assertEquals(1, f.findCarSourceMation(q).size());
        assertEquals(1, f.findCarSourceInfoForPageAPP(q).size());

        // This call fills the Redis key read below with JSON whose "car" array should include the
        // new post.
        f.insertReleaseCarSource();
        JSONObject cached = JSON.parseObject((String) RedisUtil.get("carSource1010"));
        assertTrue(cached.getJSONArray("car").toJavaList(CarSourceInfoPo.class).stream().anyMatch(c -> code.equals(c.getCarCode())));
    }

    @Test
    public void statusUpdateAndDelete() {
        CarSourceInfoFacade f = facade(CarSourceInfoFacade.class);
        int user = rnd();
        String code = "S" + user;
        f.addOrUpdateCarSourceInfo(model(null, code, future()), user, 4, user);
        int id = sourceId(code);
        List<Integer> ids = Arrays.asList(id);
        // A published post can be neither deleted nor set to published again.
        assertEquals("车源已发布，无法删除！", f.deleteCarSourceInfo(ids, user, 4).get("msg"));
        assertEquals("车源已发布！", f.updateCarSourceStatus(ids, user, 4, 1).get("msg"));
        assertEquals(true, f.updateCarSourceStatus(ids, user, 4, 2).get("success"));
        assertEquals((Integer) 2, f.getCarSourceById(id).getCarSourceStatus());
        // Once the status is set to 2, findCarSourceMation no longer returns the post.
        assertEquals(0, f.findCarSourceMation(map("releasePerson", user)).size());

        CarSourceModel upd = model(id, code, future());
        upd.getCarSourceInfoPo().setLoads("40");
        // Saving with an id updates the row and resets its status to 1.
        assertEquals(true, f.addOrUpdateCarSourceInfo(upd, user, 4, user).get("success"));
        assertEquals("40", f.getCarSourceById(id).getLoads());
        assertEquals((Integer) 1, f.getCarSourceById(id).getCarSourceStatus());

        f.updateCarSourceStatus(ids, user, 4, 2);
        // The post is first taken down with status 2, and a car_info row with the same plate and
        // operation_status 1 is inserted before the delete, which then succeeds.
        jdbc().update("INSERT INTO car_info (car_code, operation_status) VALUES (?, 1)", code);
        assertEquals(true, f.deleteCarSourceInfo(ids, user, 4).get("success"));
        assertNull(f.getCarSourceById(id));
    }

    @Test
    public void releaseChecks() {
        CarSourceInfoFacade f = facade(CarSourceInfoFacade.class);
        // Every save here is refused, so the fixed plate "X1" never reaches the table.
        CarSourceModel m = model(null, "X1", future());
        m.getCarSourceInfoPo().setLoads(null);
        assertEquals("载重量不能为空", f.addOrUpdateCarSourceInfo(m, 1, 4, 1).get("msg"));
        // The third argument 2 instead of 4 makes the save require an owning org, which is missing
        // here.
        assertEquals("发布方主机构不能为空", f.addOrUpdateCarSourceInfo(model(null, "X1", future()), 1, 2, 1).get("msg"));
        JSONObject past = f.addOrUpdateCarSourceInfo(model(null, "X1", "2001-01-01"), 1, 4, 1);
        assertEquals("车源信息截止日期小于当前系统日期，请重新选择", past.get("msg"));
        assertEquals("车源信息ID不能为空", f.updateCarSourceStatus(null, 1, 4, 1).get("msg"));
    }

    @Test
    public void endDatesAndMissingSources() {
        CarSourceInfoFacade f = facade(CarSourceInfoFacade.class);
        int user = rnd();
        String code = "T" + user;
        // An end date of today is accepted. Only earlier dates count as past.
        assertEquals(true, f.addOrUpdateCarSourceInfo(model(null, code, LocalDate.now().toString()), user, 4, user).get("success"));
        assertEquals(true, f.updateCarSourceStatus(Arrays.asList(sourceId(code)), user, 4, 2).get("success"));
        // A non-date string is refused, and the count confirms nothing was written.
        assertEquals("车源信息截止日期格式不正确", f.addOrUpdateCarSourceInfo(model(null, "U" + user, "soon"), user, 4, user).get("msg"));
        assertEquals((Integer) 0, one("SELECT COUNT(*) FROM car_source_info WHERE car_code = ?", "U" + user));

        // A row inserted directly with only a plate and status 1 can still be taken down through
        // the facade.
        int open = insert("INSERT INTO car_source_info (car_code, car_source_status) VALUES (?, 1)", "V" + user);
        assertEquals(true, f.updateCarSourceStatus(Arrays.asList(open), user, 4, 2).get("success"));
        assertEquals((Integer) 2, f.getCarSourceById(open).getCarSourceStatus());
        assertEquals("车源信息不存在", f.deleteCarSourceInfo(Arrays.asList(-1), user, 4).get("msg"));
    }
}
