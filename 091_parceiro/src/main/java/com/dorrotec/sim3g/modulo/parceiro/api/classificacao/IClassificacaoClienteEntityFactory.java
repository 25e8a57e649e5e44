/*
 * Service that creates a client classification facade for one client id and one operation answer
 * id.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.classificacao;

import com.dorrotec.osgi.api.services.IService;

public interface IClassificacaoClienteEntityFactory extends IService {

	IClassificacaoClienteFacade create( long idCliente, long idRespostaOperacao );
	

}
