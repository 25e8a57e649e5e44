/*
 * Backs the LocalAgencia grid screen. Filtered lists and counts are read through the ILocalDAO
 * registered for Local, rows added by the user are held in one SlickGridComponentEntity, and
 * gravar hands them to LocalAgenciaGridDAO to persist. The public operations return nothing:
 * results such as items, counts, rows with errors, removed rows and combo lists are pushed to the
 * listener made by EventDelegatorFactory. Callers must therefore attach to the delegator from
 * getEventDelegator before calling anything else.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.querybuilder.CidadeQueryBuilder;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.facade.ILocalAgenciaFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.listener.ILocalAgenciaFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.localagencia.to.LocalAgenciaTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.model.LocalAgenciaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localagencia.model.LocalAgenciaParser;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class LocalAgenciaFacade implements ILocalAgenciaFacade
{
	/**
	 * TO class handed to the DAO so that list rows come back as LocalAgenciaTO.
	 */
	private Class clazz = LocalAgenciaTO.class;
	/**
	 * Page size used only by the unfiltered getList(), which starts at row 0, so it loads rows 0
	 * to 24.
	 */
	private int defaultRowsPg = 25;
	private ILocalAgenciaFacadeListener listener;
	/**
	 * Kept for the life of the facade; add, gravar and cancelar all work on this same instance, so
	 * rows added earlier are the ones a later gravar saves.
	 */
	private SlickGridComponentEntity<LocalAgenciaEntity, Local, LocalAgenciaTO> slickGrid;
	
	public LocalAgenciaFacade()
	{
		// The same object acts as the proxy called below and, through getEventDelegator, as the
		// delegator that callers attach to.
		listener = EventDelegatorFactory.createEventDelegator(ILocalAgenciaFacadeListener.class);
		
		slickGrid = new SlickGridComponentEntity<LocalAgenciaEntity, Local, LocalAgenciaTO>(new LocalAgenciaParser());
	}
	
	@Override
	public EventDelegatorFactory.IEventDelegator<ILocalAgenciaFacadeListener> getEventDelegator()
	{
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
	
	@Override
	public void getList() throws Exception 
	{
		// Every filter is null, so this is the initial load of the first page with no restriction.
		List<LocalAgenciaTO> toList = getTOList(null,null,null,null,null,null,null,null,null,0,defaultRowsPg,clazz);
		
		// The count uses the same null filters so that the total matches the list being paged.
		listener.atualizaCount(getCountList(null, null, null, null, null, null, null, null,null));
		listener.atualizaItems(toList);
	}

	@Override
	public void gravar(Long[] ids) throws Exception
	{		
		// A new DAO is made per save but shares slickGrid, so it sees the rows queued through add.
		LocalAgenciaGridDAO dao = new LocalAgenciaGridDAO(slickGrid);
		List<LocalAgenciaTO> listTO = dao.save(ids);
		
		// Error and removed rows are read from slickGrid after save, so they reflect this save's
		// outcome.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(slickGrid.getItensRemovidos(ids));
		listener.atualizaItems(listTO); 
	}

	@Override
	public void add(LocalAgenciaTO to) throws WSException 
	{
		slickGrid.addItem(to);

		listener.atualizaItem(to);
	}

	@Override
	public void getList(String descricao, String numeroMatricula, String logradouro, String numeroLocal, String bairro, Long uf,
			Long cidade, Byte[] idnAtivo, String term, int first, int rowsPg) throws Exception
	{
		// Single values are wrapped into one-element arrays; a null uf becomes {null}, not a null
		// array, and is passed to the DAO that way.
		Long ufList[] = {uf};
		Long cidadeList[] = {cidade}; 
		getList(descricao,numeroMatricula, logradouro, numeroLocal, bairro, ufList, cidadeList, idnAtivo, term, first, rowsPg);
	}
	
	@Override
	public void getList(String descricao, String numeroMatricula,String logradouro, 	String numeroLocal, String bairro,
			Long[] uf, Long[] cidade, Byte[] idnAtivo, String termo,int first,	int rowsPg) throws Exception 
	{
		List<LocalAgenciaTO> toList = getTOList(descricao,numeroMatricula,logradouro,numeroLocal, bairro,uf, cidade, idnAtivo, termo, first, rowsPg, clazz);
		listener.atualizaItems(toList);
		// The count is computed with the same filters as the page so that the paging totals agree.
		listener.atualizaCount(getCountList(descricao, numeroMatricula, logradouro, numeroLocal, bairro, uf, cidade, idnAtivo, termo));
	}
	
	private int getCountList(String descricao, String numeroMatricula, String logradouro, String numeroLocal, String bairro,
			Long[] uf, Long[] cidade, Byte[] idnAtivo, String termo) throws DAOException
	{
		// The DAO is looked up on each call rather than being held in a field.
		ILocalDAO dao = (ILocalDAO)DAOFactory.getDao(Local.class);
		return dao.getLocalAgenciaCountList(descricao, numeroMatricula, logradouro, numeroLocal, bairro, uf, cidade, idnAtivo, termo);
	}

	private List<LocalAgenciaTO> getTOList(String descricao, String numeroMatricula,String logradouro, String numeroLocal,
			String bairro, Long[] uf,Long[] cidade, Byte[] idnAtivo, String termo, 
			int first, int rowsPg, Class clazz) throws Exception 
	{
		ILocalDAO dao = (ILocalDAO)DAOFactory.getDao(Local.class);
		
		return dao.getLocalAgenciaTOList(clazz, termo, descricao, numeroMatricula,logradouro, numeroLocal, bairro, uf, cidade, idnAtivo, first, rowsPg);
	}
	
	@Override
	public void cancelar(Long[] ids) throws WSException 
	{
		slickGrid.cancelar(ids,new SlickGridCancelCommand(listener));
	}

	@Override
	public void pesquisarCidades(String term, Long uf, int first, int rowsPg) throws WSException 
	{
		CidadeQueryBuilder query = new CidadeQueryBuilder();
		List<ComboTO> list = new ArrayList<ComboTO>();
		int count = 0;
		
		// With no uf, no query runs and the listener gets an empty list and a count of 0.
		if(uf != null)
		{
			query.descricao(term, false);
			query.somenteAtivos();
			query.uf(uf.longValue());
			
			// The count is taken before paginacao, so it covers every matching city and not just
			// the page requested by first and rowsPg.
			count = query.count();
			
			list = query.paginacao(first, rowsPg).getComboList();
		}
		
		listener.atualizaComboToList(list);
		listener.atualizaCount(count);
	}

	@Override
	public void pesquisarBancos(String term) throws WSException
	{
		// Bank options are filtered only by term, and no count is sent.
		List<ComboTO> list = new BancoEntityRepository().getListComboTO(term);
		listener.atualizaComboToList(list);
	}

	@Override
	public void pesquisarUFList(String term) throws WSException
	{
		// The UF combo is filtered by term and active status and is not paged.
		UnidadeFederativaQueryBuilder query = new UnidadeFederativaQueryBuilder();
		query.descricao(term,false);
		query.somenteAtivos();
		List<ComboTO> list = query.getComboList();
		listener.atualizaComboToList(list);
	}
}
