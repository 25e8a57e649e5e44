/*
 * Service contract for sent forms. It lists them, loads results from an advanced-search object,
 * exports CSV, looks up a form's name, filters by partner and period, and records approval
 * decisions. List and filter methods return void and expose one event delegator, so their output
 * can only leave through side effects such as the registered IFormulariosEnviadosListener.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IFormulariosEnviadosListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaAvancadaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Date;

public interface IPesquisaFormulariosEnviadosFacade {

	EventDelegatorFactory.IEventDelegator<IFormulariosEnviadosListener> getEventDelegator();
	
	/**
	 * Filters mix strings (user, profile, group, region, place, consultant) with arrays of group
	 * ids, place ids, consultant ids and type bytes. Two int values bound the result window and
	 * sortField sets the order.
	 */
	void getFormulariosEnviadosList(final String idUsuario, final long idEmpresa, final String perfil, final String usuario, final String grupoUsuario,
			final String regiao, final String localVisita, final String consultor, final Long idsGrupo[], final Long idslocais[], final Long[] consultores, final Byte[] tipo,
			final int inicio, final int resultados, final String sortField, final Class classDefSession) throws Exception;
	
	void getPesquisaResultado(PesquisaAvancadaTO pesquisaAvancadaTO, long idPesquisa) throws Exception;
	
	/**
	 * Returns the CSV content as a single String, so the whole export is held in memory at once.
	 */
	String gerarCSV(Long idPesquisa) throws Exception;

	String getNomeFormulario(Long idPesquisa) throws Exception;

	/**
	 * Takes a primitive user id but a boxed client id, so only the client id can be passed as null
	 * at the type level.
	 */
	void filtrarFormulariosEnviadosPorParceiro(long idUsuario, Long idCliente, Date dataInicio, Date dataFim) throws Exception;

	/**
	 * Declares DAOException and ValidationException instead of Exception. Callers must handle
	 * both: one for the approval data, the other for persistence.
	 */
	void aprovaReprova(String observacao, boolean aprovado, long idResp, String usuario, String motivo) throws DAOException, ValidationException;
	
		
}
