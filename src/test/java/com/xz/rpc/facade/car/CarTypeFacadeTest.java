/*
 * Tests the car-type calls on CarTypeFacade and CarInfoFacade: lookups by id lists and single ids,
 * add and rename with validation, paged search and counting, and deletion that also removes cars
 * of that type. Each type code is a random "T" plus ten hex characters, so rows from different
 * runs do not clash. Types are referred to both by the car_type_id code and by the generated
 * numeric id that idOf reads back.
 */
package com.xz.rpc.facade.car;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.CarInfoFacade;
import com.xz.facade.api.CarTypeFacade;
import com.xz.model.po.CarTypePo;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.junit.Test;

public class CarTypeFacadeTest extends CarTestSupport {
    /**
     * "T" plus the first ten hex digits of a random UUID, for example "T3f9a0c12be".
     */
    static String code() { return "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 10); }

    static CarTypePo type(String id, String name) {
        CarTypePo t = new CarTypePo();
        t.setCarTypeId(id);
        t.setCarTypeName(name);
        return t;
    }

    static int idOf(String carTypeId) {
        return one("SELECT id FROM car_type WHERE car_type_id = ?", carTypeId);
    }

    @Test
    public void carTypeLookups() {
        String a = code(), b = code();
        // One statement inserts both rows. The numeric ids are then looked up by code.
        jdbc().update("INSERT INTO car_type (car_type_id, car_type_name) VALUES (?, ?), (?, ?)", a, "van", b, "truck");
        CarTypeFacade f = facade(CarTypeFacade.class);
        List<CarTypePo> byIds = f.findCarTypeByIds(Arrays.asList(idOf(a), idOf(b)));
        assertEquals(2, byIds.size());
        // The assertion expects the results in the order of the ids passed in, with a first.
        assertEquals(a, byIds.get(0).getCarTypeId());
        assertEquals("truck", f.findCarTypeByIdAPP(idOf(b)).getCarTypeName());
        assertTrue(f.findAllCarTypeInfo().stream().anyMatch(t -> a.equals(t.getCarTypeId())));
    }

    @Test
    public void carTypeUpkeep() {
        CarInfoFacade f = facade(CarInfoFacade.class);
        String a = code();
        JSONObject jo = f.addCarType(type(a, "flatbed " + a));
        assertEquals(true, jo.get("success"));
        // getCarTypeIsExistByCarTypeId returns a count, 1 for an existing code and 0 otherwise.
        assertEquals((Integer) 1, f.getCarTypeIsExistByCarTypeId(a));
        assertEquals("flatbed " + a, f.findCarTypeIsExistByCarTypeId(a).getCarTypeName());
        assertEquals(a, f.findCarTypeIsExistById(idOf(a)).getCarTypeId());
        assertEquals(true, f.updateCarTypeInformation(type(a, "tipper " + a)).get("success"));
        // The arguments are a type code, a name filter, an offset and a page size. "tipper" must
        // match the renamed description.
        List<CarTypePo> page = f.findAllCarType(a, "tipper", 0, 10);
        assertEquals(1, page.size());
        assertEquals("tipper " + a, page.get(0).getCarTypeName());
        assertEquals((Integer) 1, f.getcount(a, null, 0, 10));
        assertTrue(f.selectAllCarType().stream().anyMatch(t -> a.equals(t.getCarTypeId())));

        int id = idOf(a);
        // car_info.car_type holds the numeric type id as a string.
        jdbc().update("INSERT INTO car_info (car_code, car_type) VALUES (?, ?)", "CT" + a, String.valueOf(id));
        assertEquals("CT" + a, f.findCarTypeAndCarInfoByCarTypeId(id).get(0).getCarCode());
        // Deleting the type also deletes car "CT"+a, as the count below shows.
        f.delCarTypeAndCarInfoByCarTypeId(id);
        assertNull(f.findCarTypeIsExistById(id));
        assertEquals((Integer) 0, one("SELECT COUNT(*) FROM car_info WHERE car_code = ?", "CT" + a));
    }

    @Test
    public void listedCarTypesCarryTheirIds() {
        String a = code(), b = code();
        jdbc().update("INSERT INTO car_type (car_type_id, car_type_name) VALUES (?, ?), (?, ?)", a, "van", b, "truck");
        CarInfoFacade f = facade(CarInfoFacade.class);
        // Takes the id from the first search hit for b and deletes only that type. a must remain.
        f.delCarTypeAndCarInfoByCarTypeId(f.findAllCarType(b, null, 0, 10).get(0).getId());
        assertEquals((Integer) 0, f.getCarTypeIsExistByCarTypeId(b));
        assertEquals((Integer) 1, f.getCarTypeIsExistByCarTypeId(a));
        CarTypeFacade t = facade(CarTypeFacade.class);
        CarTypePo listed = t.findAllCarTypeInfo().stream().filter(x -> a.equals(x.getCarTypeId())).findFirst().get();
        // The ids returned by findAllCarTypeInfo must resolve back through findCarTypeIsExistById.
        assertEquals(a, f.findCarTypeIsExistById(listed.getId()).getCarTypeId());
    }

    @Test
    public void carTypeChecks() {
        CarInfoFacade f = facade(CarInfoFacade.class);
        assertEquals("车辆类型编号不能为空!", f.addCarType(type("", "x")).get("msg"));
        // A hyphen is refused because the code may contain only letters and digits.
        assertEquals("车辆类型编号只能由数字和字母组成!", f.addCarType(type("a-1", "x")).get("msg"));
        assertEquals("车辆类型描述不能为空!", f.addCarType(type(code(), "")).get("msg"));
        assertEquals(false, f.updateCarTypeInformation(type(code(), "")).get("success"));
        String a = code();
        assertEquals("车辆类型描述不能为空!", f.addCarType(type(a, null)).get("msg"));
        assertEquals((Integer) 0, f.getCarTypeIsExistByCarTypeId(a));
        jdbc().update("INSERT INTO car_type (car_type_id, car_type_name) VALUES (?, 'van')", a);
        // Renaming to a null description fails and leaves the stored name "van" unchanged.
        assertEquals(false, f.updateCarTypeInformation(type(a, null)).get("success"));
        assertEquals("van", f.findCarTypeIsExistByCarTypeId(a).getCarTypeName());
        assertEquals((Integer) 0, f.getCarTypeIsExistByCarTypeId(code()));
    }
}
