/*
 * Declares a service interface with no methods, so implementing it requires nothing.
 */
package com.xz.facade.api;

public interface OrgOperateLogFacade {
}
