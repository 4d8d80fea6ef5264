/*
 * Declares one method that maps a String name to a String result.
 */
package com.xz.facade.api;

public interface TestFacade {
    String testStr(String name);
}
