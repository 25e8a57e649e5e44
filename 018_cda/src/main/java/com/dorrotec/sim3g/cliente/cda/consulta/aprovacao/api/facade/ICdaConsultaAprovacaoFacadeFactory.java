/*
 * Service extending IService that creates ICdaConsultaAprovacaoFacade instances, with or without a
 * Long idUsuario.
 */
package com.dorrotec.sim3g.cliente.cda.consulta.aprovacao.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ICdaConsultaAprovacaoFacadeFactory extends IService{
	ICdaConsultaAprovacaoFacade create();
	ICdaConsultaAprovacaoFacade create(Long idUsuario);
}
