/*
 * Drives the individual owner facade against the database. One test seeds an owner row by SQL and
 * updates it through the facade with a complete form. It then reads the owner back by user id, by
 * row id, by a list of user ids and by part of its name. The other test breaks one field at a time
 * and compares the "success:msg" string that each check returns.
 */
package com.xz.rpc.facade.org;

import static org.junit.Assert.assertEquals;

import com.xz.facade.api.IndividualOwnerFacade;
import com.xz.model.po.IndividualOwnerPo;
import com.xz.model.vo.IndividualOwnerModel;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class IndividualOwnerTest extends OrgTestSupport {
    private final IndividualOwnerFacade f = facade(IndividualOwnerFacade.class);

    /**
     * Every field is set to a value the update accepts, so a test can change one field and get
     * exactly one error message.
     */
    private static IndividualOwnerModel form(int userInfoId, String name) {
        IndividualOwnerPo o = new IndividualOwnerPo();
        o.setUserInfoId(userInfoId);
        o.setRealName(name);
        o.setIdCard("11010119900101123X");
        o.setAddress("addr");
        o.setOpeningBank("bank");
        o.setAccountName("acct");
        o.setBankAccount("6222");
        o.setIdCardImage("front.png");
        o.setIdCardImageCopy("back.png");
        IndividualOwnerModel m = new IndividualOwnerModel();
        m.setIndividualOwnerPo(o);
        return m;
    }

    @Test
    public void updateAndLookUpAnOwner() {
        // The user id is drawn from 900,000,000 to 999,999,999, so the seeded row is unlikely to
        // share a user_info_id with rows from other runs.
        int user = 900_000_000 + ThreadLocalRandom.current().nextInt(100_000_000);
        int id = insert("INSERT INTO individual_owner (user_info_id) VALUES (?)", user);
        String name = uniq("O");
        assertEquals("true:修改成功!", msg(f.updateIndividualOwnerByUserInfoId(form(user, name))));
        assertEquals(name, f.getIndividualOwnerNameByUserInfoId(user));
        assertEquals("11010119900101123X", f.findIndividualOwnerByUserInfoId(user).getIdCard());
        assertEquals(name, f.findIndividualOwnerById(id).getRealName());
        // The id -1 matches no owner, so the list holds only the seeded row and its first entry
        // must carry the seeded id.
        assertEquals(Integer.valueOf(id), f.findIndividualOwnerByUserInfoIds(Arrays.asList(user, -1)).get(0).getId());
        // substring(1) drops the first letter of the name, so this only passes if the name lookup
        // matches on part of a name.
        Map<String, Object> q = map("realName", name.substring(1));
        assertEquals(Integer.valueOf(user), f.findIndividualOwnerByName(q).get(0).getUserInfoId());
    }

    @Test
    public void updateChecks() {
        IndividualOwnerModel m = form(1, " ");
        assertEquals("false:真实姓名不能为空!", msg(f.updateIndividualOwnerByUserInfoId(m)));
        m.getIndividualOwnerPo().setRealName("n");
        // A 16-digit id card is rejected. The 15 digits set next pass, because the following
        // message concerns the bank instead.
        m.getIndividualOwnerPo().setIdCard("1234567890123456");
        assertEquals("false:请输入正确的身份证号码!", msg(f.updateIndividualOwnerByUserInfoId(m)));
        m.getIndividualOwnerPo().setIdCard("123456789012345");
        // At 41 characters the opening bank is over the length the check enforces.
        m.getIndividualOwnerPo().setOpeningBank("x".repeat(41));
        assertEquals("false:开户行的长度不能超过20个字符!", msg(f.updateIndividualOwnerByUserInfoId(m)));
        m.getIndividualOwnerPo().setOpeningBank("b");
        m.getIndividualOwnerPo().setIdCardImageCopy(null);
        assertEquals("false:身份证反面附件不能为空!", msg(f.updateIndividualOwnerByUserInfoId(m)));
        // A model with no owner record at all is rejected before any field is looked at.
        assertEquals("false:个体货主信息不能为空", msg(f.updateIndividualOwnerByUserInfoId(new IndividualOwnerModel())));
    }
}
