/*
 * Declares the operations of one product homologation session: editing header fields, adding,
 * changing and removing visits, scheduling, attaching captioned images and finishing. The session
 * comes from IHomologacaoProdutoFacadeFactory.create, which takes a client id, a homologation id
 * and an atendimento id. The homologation-level image methods take no homologation id, while the
 * visit-level methods take a visit id. Many alterar methods return void, and the listener type
 * behind getEventDelegator declares matching atualizar callbacks.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoImg;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisitaImg;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IHomologacaoProdutoFacade {

	public abstract void addVisita() throws LogicException, ValidationException;

	/**
	 * Takes two separate dates, one for the return and one for the next visit. It also takes free
	 * text for contact, note and objective, plus a schedule-type id that matches by name the
	 * ComboTO list from getTipoAgendaList.
	 */
	public abstract void agendar(Long idTipoAgenda, Date dataRetorno, String contato, Date dataProximaVisita, String observacao, String objetivo) throws DAOException, LogicException, ValidationException;

	public abstract void alterarDataVisita(Long idVisita, Date data) throws Exception;

	public abstract void alterarFrenteTrabalho(Long idVisita, String frenteTrabalho) throws Exception;

	public abstract void alterarMotor(Long idVisita, BigDecimal qtdHoras) throws Exception;

	public abstract void alterarElevador(Long idVisita, BigDecimal qtdHoras) throws Exception;

	public abstract void alterarObservacao(Long idVisita, String observacao) throws Exception;

	/**
	 * Declares only RuntimeException, so callers are not forced to catch anything, unlike the
	 * other visit methods, which declare Exception.
	 */
	public abstract void removerVisita(Long idVisita) throws RuntimeException;

	public abstract EventDelegatorFactory.IEventDelegator<IHomologacaoProdutoListener> getEventDelegator();

	public abstract HomologacaoProdutoTO getHomologacaoProdutoTO();

	public abstract void atualizarVisita(Long id) throws Exception;

	/**
	 * Takes a visit id and may throw any Exception, whereas isEditavel takes no id and declares no
	 * exception.
	 */
	public abstract boolean isVisitaEditavel(Long id) throws Exception;;

	public abstract List<ComboTO> getMaterialList() throws DAOException;

	public abstract List<HomologacaoProdutoVisitaTO> getVisitaList();

	public abstract void alterarProduto(String produto) throws DAOException;

	/**
	 * Ties the image bytes to a visit id. adicionarImagemHomologacao takes the bytes alone. Both
	 * return a Long and may reject input with ValidationException.
	 */
	public abstract Long adicionarImagemVisita(byte[] imagem, Long idVisita) throws DAOException, ValidationException;

	public abstract Long adicionarImagemHomologacao(byte[] imagem) throws DAOException, ValidationException;

	public abstract void removerImagemVisita(Long id) throws Exception;

	public abstract void removerImagemHomologacao(Long id) throws WSException;

	public abstract byte[] getImagemVisita(Long idImagem) throws DAOException;

	public abstract List<HomologacaoProdutoVisitaImg> getImagensVisita(Long idVisita) throws DAOException;

	public abstract byte[] getImagemHomologacao(Long idImagem) throws DAOException;

	public abstract List<HomologacaoProdutoImg> getImagensHomologacao() throws DAOException;

	public abstract void alterarFrota(String frota);

	public abstract void alterarContato(String contato);

	public abstract void gravarLegendasVisita(List<ComboTO> comboTOList) throws DAOException, ValidationException;

	/**
	 * Takes no arguments and returns void. The listener declares atualizarResumo, which receives a
	 * HomologacaoProdutoResumoTO.
	 */
	public abstract void altualizarResumo();

	public abstract void alterarObjetivo(String Objetivo);

	/**
	 * Two separate checks exist, one general and one named for finishing. Both return void and
	 * report problems only by throwing ValidationException.
	 */
	public abstract void validaDadosObrigatorios() throws ValidationException;

	public abstract void validaDadosObrigatoriosFinalizar() throws ValidationException;

	public abstract List<ComboTO> getTipoAgendaList() throws DAOException;

	public abstract List<ComboTO> getTipoSituacaoList() throws DAOException;

	/**
	 * Takes a situation-type id, which matches by name the ComboTO list from getTipoSituacaoList,
	 * and a cancellation text.
	 */
	public abstract void finalizarHomologacao(Long idTipoSituacao, String cancelamento) throws Exception;

	public abstract List<ComboTO> getContatoList() throws DAOException;

	public abstract void commitGravacao() throws Exception;

	public abstract void alterarModelo(String modelo);

	public abstract boolean isEditavel();

	/**
	 * gravarLegendaImagem writes a caption for an image id, and getLegendaImagem reads one back as
	 * a String by image id.
	 */
	public abstract void gravarLegendaImagem(Long id, String legenda) throws DAOException, ValidationException;

	public abstract String getLegendaImagem(Long idHomologacaoImg) throws DAOException;

}
