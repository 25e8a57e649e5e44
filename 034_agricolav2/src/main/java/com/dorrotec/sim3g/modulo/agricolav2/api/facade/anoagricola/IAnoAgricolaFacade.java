/*
 * Declares the operations a caller can run on SafraTO records and on SafraCulturaTO links:
 * filtered and paged listing, add, save and cancel by arrays of ids, and removal of a single id.
 * Nearly every method returns void, so the two event delegators are the only declared way for
 * results to reach callers. setIdSafra is the only setter. None of the safra-cultura methods take
 * a safra id of their own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.anoagricola;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.SafraCulturaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.SafraTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

public interface IAnoAgricolaFacade {

	public void getList() throws Exception;
	
	/**
	 * Full-filter overload, with start and limit for paging; the no-argument getList declares no
	 * filters at all.
	 */
	public void getList(String codigo, String descricao, Date dataInicio, Date dataFim, Date dataInicioSafra, Date dataFimSafra,
			Date dataColheitaInicio, Date dataColheitaFim, Long id, Byte[] situacao, Byte[] status, int start, int limit) throws Exception;
	
	public void add(SafraTO safra) throws Exception;
	public void save(Long[] ids) throws Exception;
	public void cancelar(Long[] ids) throws Exception;
	public void remove(Long id)  throws Exception;
	public EventDelegatorFactory.IEventDelegator<IAnoAgricolaListener> getEventDelegator() ;

	public void setIdSafra(Long idSafra);	
	
	public void getCulturaList(String filtro) throws DAOException;

	public void addSafraCultura(Long[] ids) throws Exception ;
	public void saveSafraCultura(Long[] ids) throws Exception;
	public EventDelegatorFactory.IEventDelegator<ISafraCulturaListener> getEventDelegatorSafraCultura() ;
	public void alterarSafraCultura(SafraCulturaTO safracultura) throws Exception;
	public void removerSafraCultura(Long[] ids) throws Exception ;

	/**
	 * The desvinculada and vinculada searches take identical parameters and differ only in name.
	 */
	public void searchSafraCulturaDesvinculadaList(String codigo, String descricao, Byte[] status, int start, int number) throws Exception;
	public void searchSafraCulturaVinculadaList(String codigo, String descricao, Byte[] status, int start, int number) throws Exception;
	
	public void dialogSafraCultura() throws Exception ;
}
