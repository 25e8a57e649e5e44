/*
 * Service contract for checking a login and password against LDAP.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.controleacesso.api.exceptions.LDAPBaseAuthenticationFailedException;
import com.dorrotec.sim3g.modulo.controleacesso.api.exceptions.LDAPConnectionFailedException;
import com.dorrotec.sim3g.modulo.controleacesso.api.exceptions.LDAPUserAuthenticationFailedException;
import com.dorrotec.sim3g.modulo.controleacesso.api.exceptions.LDAPUserNotFoundException;
import com.dorrotec.util.api.exception.WSException;

public interface ILDAPLoginService extends IService {

	/**
	 * Returns nothing on success, so callers learn of failure only through the thrown types: base
	 * authentication failure, connection failure, user not found, user authentication failure, or
	 * a WSException.
	 */
	public void autenticar(String login, String senha)
			throws LDAPBaseAuthenticationFailedException, LDAPConnectionFailedException, LDAPUserNotFoundException,
			LDAPUserAuthenticationFailedException, WSException;

}
