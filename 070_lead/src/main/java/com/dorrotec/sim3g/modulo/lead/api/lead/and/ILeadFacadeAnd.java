/*
 * Front-end contract for working with leads on the Android side. It covers listing, selecting and
 * removing leads, editing location, owner, stage and logo, adding contacts, comments and
 * attachments, and confirming a lead. Several fetch methods, such as getLeadList,
 * buscarLeadHistoricoList and buscarLeadAnexoList, return nothing. Separate event delegators are
 * typed to the lead, listing, attachment, logo and history listeners, whose callbacks accept those
 * same kinds of data. A dynamic-fields facade is attached through a setter and read back through a
 * getter.
 */
package com.dorrotec.sim3g.modulo.lead.api.lead.and;

import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.modulo.lead.api.camposdinamicos.ICamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.lead.api.lead.DadosIniciaisLeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.Set;

public interface ILeadFacadeAnd{

	void getLeadList(long idEmpresaAtual);

	void getLeadList();

	/**
	 * This overload takes an id and returns nothing, unlike the no-argument getLogoLead below,
	 * which returns the logo bytes.
	 */
	void getLogoLead(Long id);

	byte[] getLogoLead();

	/**
	 * Selection can fail with WSException, which callers must handle.
	 */
	void selecionarLead(Long idLead) throws WSException;

	void alterarPais(Long idPais);

	void alterarEstado(Long idEstado);

	void alterarCidade(Long idCidade);

	void alterarUsuarioResponsavel(Long id);

	void alterarLeadEtapa(Long id);

	void alterarLogo(byte[] bytes);

	void removerLead(Long id);

	Lead atualizaDados(LeadTO leadTO);

	void adicionarContatoRealizado(String nome, String descricao);

	ICamposDinamicosFacade getCamposDinamicosFacade();

	EventDelegatorFactory.IEventDelegator<ILeadListener> getEventDelegator();

	ObservarAlteracoes.IObservarAlteracoes getObservarAlteracoes();

	void adicionarComentario(String obs);

	ComboTO getUsuarioLogadoComboTO();

	void gerarHistoricoNovoLead();

	void buscarLeadHistoricoList();

	void buscarLeadAnexoList();

	EventDelegatorFactory.IEventDelegator<ILeadAnexoListener> getEventDelegatorAnexo();

	EventDelegatorFactory.IEventDelegator<ILeadListagemListener> getEventDelegatorListagem();

	void adicionarAnexo(File arquivo)  throws Exception;

	/**
	 * Confirming may throw any Exception, so callers must handle it.
	 */
	void confirmarLead() throws Exception;

	void removerItemTemporario();

	ComboTO getLeadTipoIdentificacao(Byte tipoIdentificacao);

	boolean isLeadConvertido() throws Exception;

	EventDelegatorFactory.IEventDelegator<ILeadLogoListener> getEventDelegatorLogo();

	EventDelegatorFactory.IEventDelegator<ILeadHistoricoListener> getEventDelegatorHistorico();

	DadosIniciaisLeadTO getDadosIniciais();

	void setCamposDinamicosFacade(ICamposDinamicosFacade leadCamposDinamicosFacadeBasico);
	
	void removerAnexos(Set<Long> idOportunidadeAnexos);

	boolean verificarEtapas();

}
