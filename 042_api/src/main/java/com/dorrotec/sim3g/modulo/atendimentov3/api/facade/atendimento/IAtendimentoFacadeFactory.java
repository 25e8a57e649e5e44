/*
 * Service-level factory with four entry points. acessar returns IAtendimentoFacade. novo, editar
 * by ID and novoAtendimento return IAtendimentoEdicaoFacade, and novoAtendimento takes string
 * fields and a boxed clienteId. Every method declares a generic Exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;

public interface IAtendimentoFacadeFactory extends IService {

	public IAtendimentoFacade acessar() throws Exception;
	
	public IAtendimentoEdicaoFacade novo() throws Exception;
	
	public IAtendimentoEdicaoFacade editar(long ID) throws Exception;
	
	public IAtendimentoEdicaoFacade novoAtendimento(String distribuidor, String atendimentoOrigem, String status,
            String tipo, Long clienteId) throws Exception;

}
