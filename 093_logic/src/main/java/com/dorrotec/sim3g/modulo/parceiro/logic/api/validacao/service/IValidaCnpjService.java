/*
 * Declares an IService whose single method takes a LocalAggregate identity and a CNPJ and returns
 * a String.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.validacao.service;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

public interface IValidaCnpjService extends IService{
	String isCpnjExistente(Identity<LocalAggregate> id, String cnpj);
}
