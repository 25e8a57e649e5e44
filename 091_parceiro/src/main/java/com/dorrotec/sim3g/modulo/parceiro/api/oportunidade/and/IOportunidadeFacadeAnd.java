/*
 * Entry point a screen uses to load, edit and confirm one opportunity. Lookup methods fetch lists,
 * and each alterar... method here has a same-named, same-signature method in the aggregate.
 * Updates are exposed through six event delegators, each typed to one listener interface, plus an
 * observer of changes from getObservarAlteracoes. confirmarOportunidade takes two flags and may
 * throw.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and;

import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeAnexoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeContatoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeHistoricoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeListagemListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadePermissaoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.DadosIniciaisOportunidadeTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface IOportunidadeFacadeAnd {

	/**
	 * The lookup takes boxed Long ids while removerOportunidade takes a primitive long, so only
	 * the lookup can be given null.
	 */
	void buscarOportunidadeList(Long idUsuario, Long idOportunidade);
	void removerOportunidade(long idOportunidade) throws WSRuntimeException;
	void selecionarOportunidade(Long idCliente) throws WSException;

	void buscarOportunidadeHistoricoList();
	void buscarOportunidadeAnexoList();
	void buscarContatoList();
	List<ComboTO> buscarContatoPessoaList();

	void alterarCliente(Long idCliente);
	void alterarProfissional(Long idProfissional);
	void alterarTipoOportunidade(Long idTipoOportunidade, boolean changeEtapa) throws Exception;
	void alterarDescricao(String descricao);
	void removerItemTemporario();
	void alterarPrevisaoInicio(Date dataInicioPrevista);
	void alterarValorEstimado(BigDecimal valorEstimado);
	void alterarContatosSelecionados(String idUsuario, List<ComboTO> listaContatoTO);
	void alterarLead(Long idLead);
	void alterarLocal(Long idLocal);
	void alterarPrevisaoTermino(Date dataFimPrevista);
	void alterarEtapa(Long idEtapa);
	
	void adicionarComentario(String comentario) throws Exception;
	/**
	 * Unlike the aggregate's adicionarAnexo this returns nothing; the attachment listener's
	 * atualizarOportunidadeAnexo takes the attachment transfer object type instead.
	 */
	void adicionarAnexo(File file) throws Exception;
	void removerAnexos(Set<Long> idsAnexos) throws Exception;
	void adicionarTodosProfissionaisComAcesso();
	void adicionarOutrosProfissionais();

	void confirmarOportunidade(boolean validacao, boolean off) throws Exception;

	/**
	 * Each delegator is typed to exactly one listener interface: form fields, attachments,
	 * listing, history, permissions and contacts.
	 */
	EventDelegatorFactory.IEventDelegator<IOportunidadeListener> getEventDelegator();
	EventDelegatorFactory.IEventDelegator<IOportunidadeAnexoListener> getEventDelegatorAnexo();
	EventDelegatorFactory.IEventDelegator<IOportunidadeListagemListener> getEventDelegatorListagem();
	EventDelegatorFactory.IEventDelegator<IOportunidadeHistoricoListener> getEventDelegatorHistorico();
	EventDelegatorFactory.IEventDelegator<IOportunidadePermissaoListener> getEventDelegatorPermissao();
	EventDelegatorFactory.IEventDelegator<IOportunidadeContatoListener> getEventDelegatorContato();

	ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoes();

	/**
	 * Takes the same set-of-ids shape as the aggregate's second alterarContatosSelecionados
	 * overload and as the contact listener's selection set.
	 */
	void confirmarContatos(Set<Long> contatoSelecionadoList) throws Exception;

	boolean isPrivacidade();

	void confirmarUsuarioPermissao(Set<Long> usuarioPermissaoList);

	void alterarValorGanho(BigDecimal valor);
	
	void alterarOportunidadePerdida(String motivo) throws Exception;

    DadosIniciaisOportunidadeTO getDadosIniciais(boolean refresh);
    
    boolean isOportunidadePerdida();

    /**
     * Takes lead data from the lead module, and its name indicates that the aggregate is updated
     * from it.
     */
    void updateAggregateWithLead(DadosIniciaisLeadTO dadosLead);
}
