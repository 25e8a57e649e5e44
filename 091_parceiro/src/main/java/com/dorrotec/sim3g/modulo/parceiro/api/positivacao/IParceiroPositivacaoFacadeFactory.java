/*
 * Service that builds a positivation facade from an id and a branch id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.positivacao;

import com.dorrotec.osgi.api.services.IService;

public interface IParceiroPositivacaoFacadeFactory extends IService 
{
	IParceiroPositivacaoFacade create(Long id, Long idFilial);
}
