/*
 * Declares operations on CulturaTO records and on three child groups: EstagioTO, VariedadeTO and
 * ocorrencia-cultura links. Each group has its own event delegator. The parent, estagio and
 * variedade groups share one pattern: add takes a transfer object, while save and cancel take
 * arrays of ids. Listing and mutating methods return void, so the four delegators are the declared
 * output channels. setIdCultura and getIdCultura form a matching pair. The child add, save and
 * cancel methods take no cultura id, while the filtered variedade and estagio listings do.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.facade.cultura;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.modulo.agricolav2.api.cultura.listener.IEstagioListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.cultura.listener.IOcorrenciaCulturaListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.cultura.listener.IVariedadeListener;
import com.dorrotec.sim3g.modulo.agricolav2.api.cultura.to.OcorrenciaCulturaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.CulturaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.EstagioTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.VariedadeTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

public interface ICulturaFacade {

	public void getList() throws Exception;
		
	public void add(CulturaTO cultura) throws Exception;
	public void save(Long[] ids) throws Exception;
	public void cancelar(Long[] ids) throws Exception;
	public void remove(Long id)  throws Exception;
	
	public void addEstagio(EstagioTO estagio) throws Exception;
	public void saveEstagio(Long[] ids) throws Exception;
	public void cancelarEstagio(Long[] ids) throws Exception;
	
	public void addVariedade(VariedadeTO variedade) throws Exception;
	public void saveVariedade(Long[] ids) throws Exception;
	public void cancelarVariedade(Long[] ids) throws Exception;
	
	public EventDelegatorFactory.IEventDelegator<ICulturaListener> getEventDelegator() ;
	public EventDelegatorFactory.IEventDelegator<IEstagioListener> getEventDelegatorEstagio() ;
	public EventDelegatorFactory.IEventDelegator<IVariedadeListener> getEventDelegatorVariedade() ;
	
	public void getUnidadeMedidaList(String filtro) throws DAOException;
	/**
	 * Takes the id of an estagio next to the text filter, unlike getUnidadeMedidaList, which takes
	 * the filter alone.
	 */
	public void getEstagioSuperior(String filtro, Long idEstagio) throws DAOException;
	public void setIdCultura(Long idCultura) ;
	public Long getIdCultura();
	
	/**
	 * Takes no filter at all and, like the two lookups above, declares DAOException rather than
	 * Exception.
	 */
	public void getClassificacaoList() throws DAOException;
	
	
	
	
	/**
	 * The dialog methods for variedade, ocorrencia-cultura and estagio take no arguments and
	 * return nothing.
	 */
	public void dialogVariedade() throws Exception ;
	
	public void searchOcorrenciaCulturaDesvinculadaList(String codigo, String descricao, Byte[] status, int start, int number) throws Exception;
	public void searchOcorrenciaCulturaVinculadaList(String codigo, String descricao, Byte[] status, int start, int number) throws Exception;
	
	/**
	 * The All variants take no ids, unlike the array-based add and remove methods below.
	 */
	public void addOcorrenciaCulturaAll() throws Exception;
	public void removerOcorrenciaCulturaAll() throws Exception;
	
	/**
	 * Adds, saves or removes ocorrencia-cultura links by id arrays, whereas
	 * alterarOcorrenciaCultura takes one whole transfer object.
	 */
	public void addOcorrenciaCultura(Long[] ids) throws Exception;
	public void saveOcorrenciaCultura(Long[] ids) throws Exception;
	public void removerOcorrenciaCultura(Long[] ids) throws Exception;
	
	public void dialogOcorrenciaCultura() throws Exception ;
	public void alterarOcorrenciaCultura(OcorrenciaCulturaTO ocorrenciaCultura) throws Exception ;
	public void dialogEstagio() throws Exception;
	public EventDelegatorFactory.IEventDelegator<IOcorrenciaCulturaListener> getEventDelegatorOcorrenciaCultura();

	
	/**
	 * Filtered cultura listing, with start and number for paging; the no-argument getList declares
	 * no filters.
	 */
	public void getList(String codigo, String descricao, String[] classificacoes, Long[] familias, Long[] grupos, Long[] subGrupos, Long[] unidadesMedidas, Byte[] status, Byte[] tipo, int start, int number) throws Exception;
	/**
	 * Unlike the cultura listing, the variedade and estagio listings each take a single idcultura
	 * plus their own filters, and each has a no-argument overload.
	 */
	public void getListVariedade(String codigo, String descricao, Long idcultura, Byte[] status, Byte[] tipoclasse, Byte[] producao, int start, int number) throws Exception;
	public void getListVariedade() throws Exception;
	public void getListEstagio(String codigo, String descricao, Long idcultura, Byte[] status, Long[] idestagiosuperior, int start, int number) throws Exception;
	public void getListEstagio() throws Exception;
	
}
