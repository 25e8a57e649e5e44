/*
 * Writes grid-edited Etapa rows through the generic SlickGridDAO. It keeps only modified items
 * that are new or still stored, saves them in id order, then removes deleted rows. Each entity
 * passed to persist gets the next order number from IEtapaDAO.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.etapa;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.sim3g.dao.api.IEtapaDAO;
import com.dorrotec.sim3g.entity.api.model.Etapa;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.parceiro.api.etapa.EtapaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.slickgrid.component.ISlickGridSaveCommand;
import com.dorrotec.util.api.to.ISearchParams;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EtapaSlickGridDAO extends SlickGridDAO<Etapa, EtapaTO> {

	public EtapaSlickGridDAO(Class<Etapa> clazz, SlickGridComponent<EtapaTO> slickGrid)
			throws WSException {
		super(clazz, slickGrid);

	}
	
	@Override
	protected void persist(Etapa entity)
			throws DAOException, ValidationException {
		// Any order already on the entity is overwritten. It must be set before super.persist so
		// the stored row carries it.
		entity.setOrdem(((IEtapaDAO)dao).getProximaOrdem());
		
		super.persist(entity);	
	}

	public void save(Long[] ids, ISlickGridSaveCommand saveCommand, ISearchParams params) throws Exception {
		List<EtapaTO> modificados = slickGrid.getModificados(ids);

		List<EtapaTO> novos = new ArrayList<EtapaTO>(0);

		for (EtapaTO to : modificados)
			if (valid(to))
				novos.add(to);

		// Sorts the kept items with ComparaLongs on the id returned by the IRetornaLong callback.
		Collections.sort(novos, new ComparaLongs(new IRetornaLong() {
			@Override
			public long getLong(Object objeto) {
				return ((EtapaTO) objeto).getId();
			}
		}));

		save(novos);

		remove(slickGrid.getItensRemovidos(ids));

		// With a null command, nothing is reported and the deleted items are not added back to the
		// grid.
		if (saveCommand != null) {
			saveCommand.execute(slickGrid.getItensComErro(), getDeletedSuccessList(),
					getSavedSuccessList());

			// This runs after the command, so the command sees the grid before the deleted items
			// are re-added.
			slickGrid.addItens(getDeletedSuccessList());
		}
	}

	// New items, or persisted items that still exist in the database
	private boolean valid(EtapaTO to) throws DAOException {
		// Because of the short-circuit, findByPk is called only for persisted items, so new items
		// cost no query.
		return !to.isIdnPersistido() || (dao.findByPk(to.getId()) != null);
	}
}
