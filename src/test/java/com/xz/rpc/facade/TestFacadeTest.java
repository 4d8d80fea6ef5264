/*
 * Calls TestFacade.testStr through the loopback Dubbo reference and expects the given name after a
 * fixed prefix, which checks that the provider answers end to end.
 */
package com.xz.rpc.facade;

import static org.junit.Assert.assertEquals;

import com.xz.facade.api.TestFacade;
import com.xz.rpc.ProviderTestBase;
import org.junit.Test;

public class TestFacadeTest extends ProviderTestBase {
    @Test
    public void testStrPrefixesTheName() {
        assertEquals("测试：++++++++++++++abc", facade(TestFacade.class).testStr("abc"));
    }
}
