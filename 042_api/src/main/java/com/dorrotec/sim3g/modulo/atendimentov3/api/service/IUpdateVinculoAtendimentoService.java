/*
 * Service contract with two exclui overloads, one taking an Identity and one taking an Atendimento
 * entity; either may throw.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.service;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

public interface IUpdateVinculoAtendimentoService extends IService {

	public void exclui(Identity identity) throws Exception;
	
	public void exclui(Atendimento atendimentoVinculado) throws Exception;
}
