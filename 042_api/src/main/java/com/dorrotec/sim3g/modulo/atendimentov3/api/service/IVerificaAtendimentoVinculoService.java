/*
 * Service contract answering a boolean for a boxed Long id, so null can be passed; the call may
 * throw.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.service;

import com.dorrotec.osgi.api.services.IService;

public interface IVerificaAtendimentoVinculoService extends IService {
	public boolean idnVinculado(Long idAtendimento) throws Exception;
}
