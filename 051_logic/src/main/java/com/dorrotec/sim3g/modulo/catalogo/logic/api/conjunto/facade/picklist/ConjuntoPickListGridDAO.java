/*
 * Saves the edits made in a pick-list grid of product sets. Rows the grid reports as modified are
 * turned into entities and persisted, and rows it reports as removed are looked up by id and
 * deleted. Each step is reported to the inherited command. The modified rows then become the
 * saved-success list.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjunto.facade.picklist;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ProdutoConjunto;
import com.dorrotec.sim3g.modulo.catalogo.api.to.ConjuntoPickListTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class ConjuntoPickListGridDAO extends SlickGridDAO<ProdutoConjunto, ConjuntoPickListTO>{

	public ConjuntoPickListGridDAO(Class<ProdutoConjunto> clazz, SlickGridComponent<ConjuntoPickListTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
	}

	@Override
	public void save(Long[] ids) throws Exception {
		IDAO dao = DAOFactory.getDao(this.clazz);
		List<ConjuntoPickListTO> modificados =  slickGrid.getModificados(ids);
		List<ConjuntoPickListTO> removidos = slickGrid.getItensRemovidos();
		
		for (ConjuntoPickListTO conjuntoTO : modificados) {
			IPrimaryKey produtoConjunto = conjuntoTO.toEntity();
			// When the TO's id already exists in the store, the entity takes that id as its key so
			// persist targets the stored row; otherwise the key built by toEntity stands.
			if(dao.containsPk(conjuntoTO.getId()))
				produtoConjunto.setPK(conjuntoTO.getId());
			dao.persist(produtoConjunto);
			command.onPersist(conjuntoTO);
		}
		
		for (ConjuntoPickListTO item: removidos) {
			IPrimaryKey prdConjunto = dao.findByPk(item.getId());
			// A removed row that is no longer stored is skipped, but onDelete is still signalled
			// for its id.
			if (prdConjunto != null) {
				dao.remove(prdConjunto);				
			}
			command.onDelete(item.getId());
		}
		
		// Only modified rows are reported as saved; removed rows are left out.
		this.setSavedSuccessList(new ArrayList<ConjuntoPickListTO>(modificados));
	}
}
