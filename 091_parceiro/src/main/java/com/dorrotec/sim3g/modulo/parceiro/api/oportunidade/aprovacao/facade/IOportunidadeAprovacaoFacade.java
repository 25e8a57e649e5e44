/*
 * Declares the approval operations on one opportunity's approval entries. aprovar, reprovar and
 * subirAlcadaAprovacao take an entry id, the logged user and an observation text, while
 * aprovarTodos and reprovarTodos take only the user. The lookups return observation lists and the
 * initial data grouped by situation. getListener and getEventDelegator share one return type: an
 * event delegator for IOportunidadeAprovacaoListener. Most operations return void, and every one
 * declares Exception.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to.OportunidadeAprovacaoDadosIniciaisTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IOportunidadeAprovacaoFacade {

	void buscaOportunidadeAprovacao(long idOportunidade) throws Exception;

	void aprovar(long idOportunidadeAprovacao, Usuario logado, String observacao) throws Exception;

	void reprovar(long idOportunidadeAprovacao, Usuario logado, String observacao) throws Exception;
	
	void aprovarTodos(Usuario logado) throws Exception;
	
	void reprovarTodos(Usuario logado) throws Exception;
	
	void confirmarAprovacao(long idOportunidade, long idTipoSituacaoAprovacao) throws Exception;
	
	List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idOportunidadeAprovacao) throws Exception;
	
	OportunidadeAprovacaoDadosIniciaisTO getOportunidadeAprovacaoDadosIniciais(long idOportunidade) throws Exception;
	
	EventDelegatorFactory.IEventDelegator<IOportunidadeAprovacaoListener> getListener();

	public EventDelegatorFactory.IEventDelegator<IOportunidadeAprovacaoListener> getEventDelegator();

	public void subirAlcadaAprovacao(long idOportunidadeAprovacao, Usuario usuarioLogado, String observacao) throws Exception;
}
