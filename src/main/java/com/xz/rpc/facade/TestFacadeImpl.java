/*
 * Echoes the given name after a fixed Chinese test prefix.
 */
package com.xz.rpc.facade;

import com.xz.facade.api.TestFacade;

public class TestFacadeImpl implements TestFacade {
    @Override
    public String testStr(String name) {
        return "测试：++++++++++++++"+name;
    }
}
