/*
 * Service that builds a listing facade for a given user id, failing with WSException.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

public interface ICotacaoListagemFacadeFactory extends IService {

	ICotacaoListagemFacade createNew(long idUsuario) throws WSException;
}
