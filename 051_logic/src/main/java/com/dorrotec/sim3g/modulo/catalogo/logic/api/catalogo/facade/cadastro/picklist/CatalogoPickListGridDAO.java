/*
 * Persists pick-list grid edits for one catalogue. save inserts an entity for each modified row
 * whose entity id is not already linked to the catalogue, then batch-deletes the removed ids and
 * reports each outcome to the command. loadIdsReferences picks the query for existing links by
 * pick-list type. Inserts run before deletes, and the success lists are set only when nothing
 * throws.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.cadastro.picklist;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.ICatalogoPermissaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCatalogoDAO;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoPickListTipo;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPickListTO;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CatalogoPickListGridDAO extends SlickGridDAO<IPrimaryKey, CatalogoPickListTO> {
	private final ISlickGridCommand<CatalogoPickListTO> command;
	private final Class<?> clazz;
	private final ECatalogoPickListTipo tipo;

	protected final Long idCatalogo;

	public CatalogoPickListGridDAO(final Class<IPrimaryKey> clazz, final ISlickGridCommand<CatalogoPickListTO> command, final SlickGridComponent<CatalogoPickListTO> slickGrid, final ECatalogoPickListTipo tipo, final Long idCatalogo) throws WSException {
		super(clazz, slickGrid);
		this.command = command;
		this.clazz = clazz;
		this.tipo = tipo;
		this.idCatalogo = idCatalogo;
	}

	@Override
	public void save(final Long[] ids) throws Exception {
		// Stays null when no row was modified; the insert loop then runs zero times, so the set is
		// never read.
		Set<Long> idsReferences = null;
		final IDAO dao = DAOFactory.getDao(this.clazz);

		final List<CatalogoPickListTO> modificados = slickGrid.getModificados(ids);
		final List<CatalogoPickListTO> removidos = slickGrid.getItensRemovidos();

		// With nothing modified and nothing removed, save does no database work and leaves the
		// success lists untouched.
		if (!modificados.isEmpty() || !removidos.isEmpty()) {
			if (!modificados.isEmpty()) {
				idsReferences = loadIdsReferences(tipo);
			}

			final List<IPrimaryKey> inserts = new ArrayList<IPrimaryKey>();
			for (final CatalogoPickListTO to : modificados) {
				// Skips rows that are already linked: with existing ids {10, 20}, modified rows
				// for 20 and 30 give a single insert, for 30.
				if (!idsReferences.contains(to.getIdEntidade())) {
					final IPrimaryKey pKey = to.toEntity(tipo);
					inserts.add(pKey);
				}
			}

			dao.insertBatch(inserts);
			// onPersist runs for every modified row, including rows skipped above as already
			// linked.
			for (final CatalogoPickListTO to : modificados)
				command.onPersist(to);

			final Long[] idsRemovidos = slickGrid.getIdRemovidos();
			try {
				// On failure, each removed id goes to onDeleteError with the same message and the
				// exception is rethrown, so the onDelete calls and success lists below are never
				// reached.
				dao.deleteBatch(idsRemovidos, null, this);
			} catch (final Exception e) {
				for (final Long id : idsRemovidos)
					command.onDeleteError(id, e.getMessage());

				throw e;
			}

			// Reports removals by each removed row's own id, while the delete above used the
			// grid's removed-id array.
			for (final CatalogoPickListTO to : removidos)
				command.onDelete(to.getId());

			setSavedSuccessList(Collections.unmodifiableList(modificados));
			setDeletedSuccessList(Collections.unmodifiableList(removidos));
		}
	}

	@SuppressWarnings("unchecked")
	protected Set<Long> loadIdsReferences(final ECatalogoPickListTipo tipo) throws Exception {
		final ICatalogoPermissaoDAO dao = (ICatalogoPermissaoDAO) DAOFactory.getDao(CatalogoPermissao.class);
		final IProdutoCatalogoDAO pcDao = (IProdutoCatalogoDAO) DAOFactory.getDao(ProdutoCatalogo.class);

		final Set<Long> idsProdutoCatalogo;

		switch (tipo) {
		case PRODUTO:
			idsProdutoCatalogo = pcDao.getIdsProdutoCatalogo(idCatalogo);
			break;
		case GRUPO_PROFISSIONAL:
			idsProdutoCatalogo = dao.getIdsGrupoUsuario(idCatalogo);
			break;
		case PROFISSIONAL:
			idsProdutoCatalogo = dao.getIdsUsuario(idCatalogo);
			break;
		case GRUPO_PARCEIRO:
			idsProdutoCatalogo = dao.getIdsGrupoParceiro(idCatalogo);
			break;
		case PARCEIRO:
			idsProdutoCatalogo = dao.getIdsParceiro(idCatalogo);
			break;
		case PERFIL_ACESSO:
			idsProdutoCatalogo = dao.getIdsPerfilAcesso(idCatalogo);
			break;
		default:
			idsProdutoCatalogo = new HashSet<Long>();
			break;
		}
		return idsProdutoCatalogo;
	}

	@Override
	public Class<?> getVinculoClass() {
		return this.clazz;
	}

	@Override
	public Class<?> getSecond() {
		return this.clazz;
	}
}
