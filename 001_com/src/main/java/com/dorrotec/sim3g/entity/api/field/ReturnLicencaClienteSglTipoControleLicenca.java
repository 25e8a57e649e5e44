/*
 * Returns the SglTipoControleLicenca string of a LicencaCliente unchanged; non-LicencaCliente
 * input throws ClassCastException.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.sim3g.entity.api.model.licenca.LicencaCliente;

public class ReturnLicencaClienteSglTipoControleLicenca implements IRetornaString{

	public String getString(Object objeto) {
		return ((LicencaCliente)objeto).getSglTipoControleLicenca();
	}

}
