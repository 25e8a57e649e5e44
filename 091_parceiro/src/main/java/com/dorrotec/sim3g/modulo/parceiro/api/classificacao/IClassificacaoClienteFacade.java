/*
 * Client classification operations cover validation, saving, listing, searching by name and
 * reordering. Apart from the delegator getter, every method returns void and declares Exception.
 * The delegator is typed for IClassificacaoClienteListener, whose methods take a full list, one
 * item or several items.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.classificacao;

import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteClassificacaoTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IClassificacaoClienteFacade {
	public EventDelegatorFactory.IEventDelegator< IClassificacaoClienteListener > getEventDelegator();

	public void validaDadosGravaSituacao( ClienteClassificacaoTO classificacao ) throws Exception;
	public void gravar( ClienteClassificacaoTO classificacao ) throws Exception;

	public void listar() throws Exception;
	public void pesquisar( String nomeClassificacao ) throws Exception;
	public void alteraOrdem( List< String > objetos ) throws Exception;
}
