/*
 * Lists the operations on project estimates: lookups of plots, area, stages and production types,
 * a paged and filtered listing, and add, delete, save and cancel. Most lookups return void and
 * declare WSException. getEventDelegator exposes the delegator that carries
 * IProjetoAgricolaEstimativaListener callbacks.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.listener.IProjetoAgricolaEstimativaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.estimativa.to.ProjetoAgricolaEstimativaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.math.BigDecimal;
import java.util.Date;

public interface IProjetoAgricolaEstimativaFacade {

	void getTalhaoList(String texto) throws WSException;

	void getTamanhoArea(Long idSafra) throws WSException;

	void getList() throws WSException;

	/**
	 * qtdPorPagina sets the page size and offset sets where the page starts.
	 */
	void getEstagioList(String texto, final int qtdPorPagina, final int offset) throws WSException;

	void getTipoProducao(String texto) throws WSException;

	EventDelegatorFactory.IEventDelegator<IProjetoAgricolaEstimativaListener> getEventDelegator();

	void delete(Long id) throws Exception;

	void add(ProjetoAgricolaEstimativaTO to) throws Exception;

	/**
	 * Works on several estimates at once, one for each id in the array.
	 */
	void save(Long[] ids) throws Exception;
	
	void cancelar(Long[] ids) throws Exception;

	String getSglEstagio(Long idProjetoAgricolaEstagio) throws DAOException;

	/**
	 * Filters the listing by season, date range, plots, an area range, stages and production
	 * types, with the same paging pair as getEstagioList.
	 */
	void getList(String strGetList, Long[] idSafra, Date dataInicio, Date dataFim, Long[] idTalhao,
			BigDecimal tamanhoAreaDe, BigDecimal tamanhoAreaAte, Long[] idEstagio, String strTipoProducao, Long[] idTipoProducao, final int qtdPorPagina, final int offset)
			throws WSException;

	void getProjetoAgricolaEstagioColheitaPorSgl(String sgl) throws WSException;
	
	/**
	 * Tells whether the project's production type matches the given sigla.
	 */
	boolean isTipoProducao(Long idProjetoAgricola,String siglaTipoProducao) throws Exception;

}
