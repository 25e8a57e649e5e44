/*
 * Adds getIcon, an int, and isAtivo, a flag, to IMenuPrincipalService.
 */
package com.dorrotec.sim3g.android.api.service;

public interface IMenuPrincipalSuporteService extends IMenuPrincipalService {
	
	public int getIcon();
	
	public boolean isAtivo();

}
