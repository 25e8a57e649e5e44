/*
 * Adds no members to IMenuPrincipalService, so it differs only by type.
 */
package com.dorrotec.sim3g.android.api.service;

public interface IMenuPrincipalRelatorioService extends IMenuPrincipalService {

}
