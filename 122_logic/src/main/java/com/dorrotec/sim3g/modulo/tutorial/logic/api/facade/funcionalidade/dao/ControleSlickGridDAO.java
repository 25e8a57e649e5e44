/*
 * Saves the edits made in a Controle grid. save takes the ids of changed rows, persists each
 * modified transfer object and deletes each removed one inside one transaction. Help entries
 * (Ajuda) linked to the removed controls are deleted first. The rows that were handled are then
 * recorded as deleted or saved success lists for the caller to read.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.funcionalidade.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IAjudaDAO;
import com.dorrotec.sim3g.dao.api.IControleDAO;
import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.ControleTO;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.ajuda.query.AjudaQueryBuilder;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ControleSlickGridDAO extends SlickGridDAO<Controle, ControleTO> {

	public ControleSlickGridDAO(Class<Controle> clazz, SlickGridComponent<ControleTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
	}

	/**
	 * The order matters: transaction begin, then persists, then removal of linked help entries,
	 * then control removals, then commit. The deleted list is set before the commit and the saved
	 * list only after it, so an exception at commit leaves only the deleted list filled.
	 */
	public void save(Long[] ids) throws Exception {
		IControleDAO dao = (IControleDAO) DAOFactory.getDao(Controle.class);
		List<ControleTO> modificados = slickGrid.getModificados(ids);
		List<ControleTO> removidos = slickGrid.getItensRemovidos();

		DAOFactory.getPersistenceFrameworkAccess().beginTransaction();

		for (ControleTO to : modificados) {
			IPrimaryKey entidade = to.toEntity();

			// The grid's id becomes the entity key only when that key already exists, so the
			// persist updates that row; otherwise the entity is persisted with no key set, as a
			// new record.
			if (dao.containsPk(to.getId())) {
				entidade.setPK(to.getId());
			}

			dao.persist(entidade);
			command.onPersist(to);
		}

		// Help entries pointing at the removed controls are deleted in the same transaction and
		// before the controls themselves.
		removerAjudasPorControle(removidos);
		for (ControleTO to : removidos) {
			IPrimaryKey entidade = dao.findByPk(to.getId());

			// A row removed in the grid that is not found in the database is skipped, but onDelete
			// is still fired for its id.
			if (entidade != null) {
				dao.remove(entidade);
			}

			command.onDelete(to.getId());
		}

		setDeletedSuccessList(removidos);

		DAOFactory.getPersistenceFrameworkAccess().commitTransaction();

		setSavedSuccessList(new ArrayList<ControleTO>(modificados));
	}

	/**
	 * Remove as ajudas vinculadas aos controles removidos.
	 * 
	 * @param removidos
	 * @throws DAOException
	 */
	private void removerAjudasPorControle(List<ControleTO> removidos) throws DAOException {
		// When the removed list is empty no query is run; the set collapses repeated ids into one
		// query filter.
		if (ModelUtil.listNotEmpty(removidos)) {
			Set<Long> set = new HashSet<Long>(0);
			for (ControleTO to : removidos) {
				set.add(to.getId());
			}

			AjudaQueryBuilder query = AjudaQueryBuilder.and().controles(set);
			IAjudaDAO dao = (IAjudaDAO) DAOFactory.getDao(Ajuda.class);
			List<Ajuda> list = dao.execute(query.getQueryObject());

			for (Ajuda ajuda : list) {
				dao.remove(ajuda);
			}
		}
	}

}
