/*
 * Manages the JalveRix rows that link one product, held in idProduto, to locations. Rows already
 * linked come from the JalveRix DAO, and active Local rows not yet linked come from the Local DAO.
 * Both searches feed one SlickGridComponent and leave out ids the grid has marked modified or
 * removed. addJalveRix and removerJalveRix move rows, setSegmentoQuantidade edits them, and
 * saveJalveRix or cancelar finish the work. Every change is reported through one listener
 * delegator, and setIdProduto must run before the searches and addJalveRix for them to use the
 * product.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.filial;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.api.IJalveRixDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.JalveRix;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCancelCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.api.produto.filial.facade.IJalveRixFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.filial.listener.IJalveRixListener;
import com.dorrotec.sim3g.modulo.produto.api.produto.filial.to.JalveRixTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.filial.dao.JalveRixSlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import jalverix.JalveRixQueryBuilder;

public class JalveRixFacade implements IJalveRixFacade {

	/**
	 * Zero stands for no product. searchDesvinculadaList then skips the already-linked filter, and
	 * addJalveRix stamps 0 on the rows it adds.
	 */
	private long idProduto;

	private IJalveRixListener listener = EventDelegatorFactory
			.createEventDelegator(IJalveRixListener.class);

	private SlickGridComponent<JalveRixTO> slickGrid = new SlickGridComponent<JalveRixTO>(JalveRix.class,
			JalveRixTO.class);

	@Override
	public EventDelegatorFactory.IEventDelegator<IJalveRixListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IJalveRixListener>) listener;
	}

	@Override
	public void addProduto(JalveRixTO to) throws Exception {
		slickGrid.addItem(to);
		listener.atualizaItem(to);
	}
	
	@Override
	public void saveJalveRix(Long[] ids) throws Exception {
		
		JalveRixSlickGridDAO dao = new JalveRixSlickGridDAO(this.slickGrid);
		dao.save(ids);
		
		List<JalveRixTO> listTO = dao.getSavedSuccessList();
		List<JalveRixTO> removidos = dao.getDeletedSuccessList();
		
		this.listener.atualizaItemsError(this.slickGrid.getItensComErro());
		this.listener.atualizaItemsRemovidos(removidos);
		this.listener.atualizaItems(listTO);
	}
	

	@Override
	public void removerJalveRix(Long[] ids) throws Exception {

		// Items are looked up first, then removed, so the listener receives the TOs that were
		// dropped from the grid.
		List<JalveRixTO> toList = new ArrayList<JalveRixTO>(0);
		for (Long id : ids) {			
			JalveRixTO item = this.slickGrid.getItem(id);
			toList.add(item);
		}

		for (JalveRixTO item : toList) {
			this.slickGrid.remove(item.getId());
		}
		this.listener.atualizaItems(toList);
	}

	@Override
	public void addJalveRix(Long[] ids) throws Exception {

		List<JalveRixTO> list = new ArrayList<JalveRixTO>();
		
		// Copy of the grid taken before the loop, so the second pass sees only the rows that were
		// there before this call.
		List<JalveRixTO> itensAtuais = new LinkedList<JalveRixTO>(this.slickGrid.getItens());
		
		for (Long id : ids) {
			JalveRixTO item = this.slickGrid.getItem(id);
			// Stamps the current product on the row, which is what marks it as linked in the pass
			// below.
			item.setIdProduto(this.idProduto);
			list.add(item);
			this.slickGrid.addItem(item);
		}
		
		// Each earlier row that already carries a product id is removed and added back to the
		// grid.
		for (JalveRixTO to : itensAtuais) {
			if (to.getIdProduto() != 0) {
				this.slickGrid.remove(to.getId());
				this.slickGrid.addItem(to);
			}
		}
		
		this.listener.atualizaItems(list);
	}

	@Override
	public void searchVinculadaList(String termo, String descricao, int first, int rowsPg) throws Exception {

		// Rows removed in the grid are excluded so they don't come back from the database.
		Long[] idsRemovidos = this.slickGrid.getIdRemovidos();

		Set<Long> idsNotIn = new HashSet<Long>();
		idsNotIn.addAll(Arrays.asList(idsRemovidos));

		IJalveRixDAO dao = (IJalveRixDAO) DAOFactory.getDao(JalveRix.class);
		SearchReturn sr = dao
				.getList(termo, descricao, idProduto, first, rowsPg, idsNotIn, JalveRixTO.class);
		this.slickGrid.addItens(sr.getList());
		this.listener.atualizaItems(sr.getList());
		this.listener.atualizaCount(sr.getCount().intValue());
	}

	@Override
	public void searchDesvinculadaList(String termo, String descricao, int first, int rowsPg) throws Exception {

		Long[] idsModificados = this.slickGrid.getIdModificados();
		Long[] idsRemovidos = this.slickGrid.getIdRemovidos();

		Set<Long> idsNotIn = new HashSet<Long>();
		// Both modified and removed rows are excluded, so rows already moved or dropped in the
		// grid are not listed again as unlinked.
		idsNotIn.addAll(Arrays.asList(idsModificados));
		idsNotIn.addAll(Arrays.asList(idsRemovidos));

		//Ao ser informado um id, exclui da consulta os locais já vinculados àquele produto
		if(this.idProduto != 0){
			JalveRixQueryBuilder query = new JalveRixQueryBuilder();
			query.produto(this.idProduto);			
			Set<Long> vinculados = query.getIdsLocalFilial();
			idsNotIn.addAll(vinculados);				
		}
		
		ILocalDAO dao = (ILocalDAO) DAOFactory.getDao(Local.class);
		
		// Only active locations are listed.
		Byte[] idnAtivo = {1};
		
		SearchReturn sr = dao.getList(termo, descricao, idnAtivo,
				first, rowsPg, idsNotIn, JalveRixTO.class);
		
		this.slickGrid.addItens(sr.getList());
		this.listener.atualizaItems(sr.getList());
		this.listener.atualizaCount(sr.getCount().intValue());
	}

	/**
	 * Starts a fresh session with a new grid and a new delegator; callers must fetch
	 * getEventDelegator again, since later events go to the new object.
	 */
	@Override
	public void jalveRix() {
		this.slickGrid = new SlickGridComponent<JalveRixTO>(com.dorrotec.sim3g.entity.api.model.JalveRix.class, JalveRixTO.class);
		listener = EventDelegatorFactory.createEventDelegator(IJalveRixListener.class);
	}

	@Override
	public void setIdProduto(Long idProduto) {
		// Null maps to 0, the no-product value.
		this.idProduto = (idProduto != null) ? idProduto.intValue() : 0;
	}

	@Override
	public void pesquisaSegmento(String term) throws Exception {
		
		SegmentoEntityRepository repository = new SegmentoEntityRepository();
		
		SegmentoQueryBuilder query = SegmentoQueryBuilder.and();
		
		// A null or empty term searches without a description filter.
		if (term != null && term.length() > 0) {
			query.descricao(term, false);
		}
		
		this.listener.atualizaComboTO(repository.getComboTOList(query));
	}

	@Override
	public void setSegmentoQuantidade(JalveRixTO to) throws WSException {
		
		List<JalveRixTO> list = this.slickGrid.getItens();
		
		for (JalveRixTO pfTO : list) {
			// Every grid row matching the TO's id takes its quantity and segment, is reported to
			// the listener and is stored back into the grid.
			if (pfTO.getId() == to.getId()) {
				pfTO.setQuantidade(to.getQuantidade());
				pfTO.setSegmento(to.getSegmento());
				
				this.listener.atualizaItem(pfTO);
				this.slickGrid.addItem(pfTO);
			}
			
		}
		
	}

	@Override
	public void cancelar(Long[] ids) throws Exception{
		// Rolls back the given ids in the grid; the cancel command reports through this facade's
		// current listener.
		this.slickGrid.cancelar(ids, new SlickGridCancelCommand(this.listener));
	}
}
