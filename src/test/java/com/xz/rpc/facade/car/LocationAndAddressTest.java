/*
 * Tests LocationInfoFacade and AddressDetailFacade. Places are seeded straight into location_info
 * under a random province and read back as provinces, distinct cities, counties, filtered pages,
 * lookups by name and lookups by id. Address tests record a located visit for a random user, add
 * sixteen more in bulk, then read the user's history and the global city statistics.
 */
package com.xz.rpc.facade.car;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.xz.facade.api.AddressDetailFacade;
import com.xz.facade.api.LocationInfoFacade;
import com.xz.model.po.AddressDetail;
import com.xz.model.po.LocationInfoPo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class LocationAndAddressTest extends CarTestSupport {
    /**
     * Takes the highest id in the whole table, which holds only while nothing else inserts between
     * the two statements.
     */
    static int loc(String p, String c, String k) {
        jdbc().update("INSERT INTO location_info (province, city, county) VALUES (?, ?, ?)", p, c, k);
        return one("SELECT MAX(id) FROM location_info");
    }

    @Test
    public void places() {
        LocationInfoFacade f = facade(LocationInfoFacade.class);
        String p = "P" + rnd();
        int a = loc(p, "CityA", "CountyA1");
        int b = loc(p, "CityA", "CountyA2");
        loc(p, "CityB", "CountyB1");
        // A province-only row with no city or county, used to check the least specific lookup.
        int prov = loc(p, null, null);
        assertTrue(f.findLocationProvince().stream().anyMatch(l -> p.equals(l.getProvince())));
        Map<String, Object> q = map("province", p);
        List<LocationInfoPo> cities = f.findLocationCityByProvince(q);
        // CityA has two rows but appears once before CityB, so cities come back distinct and
        // sorted.
        assertEquals(Arrays.asList("CityA", "CityB"), Arrays.asList(cities.get(0).getCity(), cities.get(1).getCity()));
        q.put("city", "CityA");
        assertEquals(2, f.findLocationCountyByCity(q).size());
        // "County" matches all three counties as a partial match, and the province row with no
        // county is not counted.
        assertEquals((Integer) 3, f.countLocationInfoForPage(map("province", p, "county", "County")));
        // From the three rows whose city contains "City" in order A1, A2, B1, skipping 1 and
        // taking 2 gives A2 and B1.
        List<LocationInfoPo> page = f.findLocationInfo(p, "City", null, 1, 2);
        assertEquals(2, page.size());
        assertEquals("CountyA2", page.get(0).getCounty());
        q.put("county", "CountyA1");
        assertEquals(1, f.findLocationByName(q).size());
        assertEquals((Integer) a, f.findCarLocationId(q));
        // With only the province given, the province-only row is returned.
        assertEquals((Integer) prov, f.findCarLocationId(map("province", p)));
        assertEquals("CountyA2", f.findLocationById(b).get(0).getCounty());
        assertEquals(2, f.findLocationNameByIds(Arrays.asList(a, b)).size());
    }

    @Test
    public void placesByIdsCarryTheirIds() {
        LocationInfoFacade f = facade(LocationInfoFacade.class);
        String p = "P" + rnd();
        int a = loc(p, "CityA", "CountyA1"), b = loc(p, "CityA", "CountyA2");
        List<LocationInfoPo> got = f.findLocationNameByIds(Arrays.asList(b, a));
        // Ids requested as b, a come back as a, b, ordered by id rather than by input.
        assertEquals(Arrays.asList(a, b), Arrays.asList(got.get(0).getId(), got.get(1).getId()));
        assertEquals("CountyA2", f.findLocationById(got.get(1).getId()).get(0).getCounty());
    }

    static AddressDetail addr(int user, String city) {
        AddressDetail d = new AddressDetail();
        d.setUserId(user);
        d.setLocationCityName(city);
        d.setLocationLongitude("120.1");
        d.setLocationLatitude("30.2");
        return d;
    }

    @Test
    public void locatedAddresses() {
        AddressDetailFacade f = facade(AddressDetailFacade.class);
        int user = rnd();
        // Only the user id is passed; the facade fills in city, longitude and visit time itself.
        f.insertAddressDetail(user);
        Map<String, Object> q = map("userId", user);
        List<AddressDetail> mine = f.findAddressDetailByMap(q);
        assertEquals(1, mine.size());
        assertNotNull(mine.get(0).getLocationCityName());
        assertNotNull(mine.get(0).getLocationLongitude());
        assertNotNull(mine.get(0).getVisitTime());

        String city = "C" + user;
        List<AddressDetail> visits = new ArrayList<>();
        for (int i = 0; i < 16; i++) visits.add(addr(user, city));
        f.addAddressDetail(visits);
        // 16 bulk visits plus the first record give 17 history rows.
        assertEquals(17, f.findAddressDetailHistoryTrajectoryByMap(q).size());
        Map<String, Object> stats = f.selectAddressDetail();
        assertTrue(JSON.toJSONString(stats.get("inList")).contains(city));
        assertFalse(JSON.toJSONString(stats.get("weakList")).contains(city));
        assertFalse(JSON.toJSONString(stats.get("strongList")).contains(city));
        // currentMonth ends with the Chinese month character.
        assertTrue(stats.get("currentMonth").toString().endsWith("月"));
    }
}
