/*
 * Grid data access for sale suggestions. save applies a grid edit in three steps: it saves the
 * rows modified for the given ids, deletes the rows the grid marks as removed, then reports
 * errors, deletions and successes to an optional command. Deleting a suggestion first deletes its
 * ProdutoConfigVenda links, then removes the suggestion through a bare instance that carries only
 * its PK.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.dao.api.ISugestaoVendaDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.ISlickGridSaveCommand;
import com.dorrotec.util.api.to.ISearchParams;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class SugestaoVendaGridDAO extends SlickGridDAO<SugestaoVenda, SugestaoVendaTO>{

	public SugestaoVendaGridDAO(Class<SugestaoVenda> clazz, SlickGridComponent<SugestaoVendaTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
	}

	@Override
	public void persist(SugestaoVenda t) throws DAOException, ValidationException {
		try {
			dao.persist(t);
		} catch (DAOException e) {			
			throw new DAOException(e);
		}		
	}	

	public void save(Long[] ids, ISlickGridSaveCommand saveCommand, ISearchParams params) throws Exception {    
		List modificados = slickGrid.getModificados(ids);
		// Saves run before removals, and the command is called only after both, so the success
		// lists it receives cover both steps.
		save(modificados);
		remove(slickGrid.getItensRemovidos());
		if(saveCommand != null) {
			saveCommand.execute(slickGrid.getItensComErro(), super.getDeletedSuccessList(), super.getSavedSuccessList());
		}
	}

	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		// The links are removed before the suggestion row itself; the object passed to dao.remove
		// is a new instance with only its PK set.
		SugestaoVenda p = clazz.newInstance();
		removerVinculos(id);
		p.setPK(id);
		dao.remove(p);
	}

	private void removerVinculos(Long id) throws DAOException {
		ISugestaoVendaDAO dao = (ISugestaoVendaDAO) DAOFactory.getDao(SugestaoVenda.class);
		IProdutoConfigVendaDAO configDAO = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
		
		// The suggestion is loaded by PK because the link query takes the entity rather than the
		// id; each returned link is then removed one by one.
		SugestaoVenda sugestaoVenda = (SugestaoVenda) dao.findByPk(id); 
		List<ProdutoConfigVenda> splista = configDAO.buscaPorSugestaoVenda(sugestaoVenda);
		
		for(ProdutoConfigVenda sp : splista) {
			configDAO.remove(sp);
		}
	}
}
