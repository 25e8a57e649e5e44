package com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.facade;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.cliente.cda.consulta.notafiscal.api.to.CdaConsultaNotaFiscalTO;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.io.File;
import java.util.List;

public interface ICdaConsultaNotaFiscalFacade
{
	/** @param idNotaFiscal - id do {@link NotaFiscal}. */ 
	public CdaConsultaNotaFiscalTO getDadosCabecalho(long idNotaFiscal) throws WSException;
	/** @param idNotaFiscal - id do {@link NotaFiscal}. */ 
	public void getItens(long idNotaFiscal)  throws WSException;
	
	/**
	 * Returns nothing, so callers that need the resulting rows must take them from listeners
	 * registered through getEventDelegator().
	 */
	public void getList(long idNotaFiscal, IParams params)  throws WSException;
	
	public EventDelegatorFactory.IEventDelegator<ICdaConsultaNotaFiscalListener> getEventDelegator();
	
	public List<ComboTO> buscarUsuarioList() throws WSException;
	
	public List<ComboTO> buscarParceiroList(IParams params) throws WSException;
	
	public List<ComboTO> buscarLocalList(IParams params) throws WSException;
	/** 
	 * @param entityClass - Classe da entidade que será usada para montar a {@link ComboTO}.
	 * @param params - Os parâmetros para o filtro. */
	public List<ComboTO> buscarFiltro(Class<? extends IPrimaryKey> entityClass, IParams params) throws WSException;
	

	/**
	 * Unlike the other methods, it declares no WSException, so failures cannot reach callers as
	 * that checked type.
	 */
	public File downloadPDF(long idNotaFiscal);

	public Long getIdRelatorioNotaFiscal() throws WSException;
}
