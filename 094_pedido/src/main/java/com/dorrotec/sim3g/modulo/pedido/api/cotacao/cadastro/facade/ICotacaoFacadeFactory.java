/*
 * Service offering three ways to obtain a quotation facade for a user and link token: from an
 * existing idOrcamento, as a new quotation of a given sglTipoOrcamento, or from an existing
 * CotacaoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;

public interface ICotacaoFacadeFactory extends IService {
	
	ICotacaoFacade create(Usuario usuario, String tokenLinkOrcamento, Long idOrcamento) throws Exception;
	ICotacaoFacade createNew(Usuario usuario, String tokenLinkOrcamento, String sglTipoOrcamento) throws Exception;	
	ICotacaoFacade createFrom(Usuario usuario, String tokenLinkOrcamento, CotacaoTO cotacaoTO) throws Exception;
	
}
