/*
 * Saves an access-profile picklist grid for a survey in one transaction. Every row the grid
 * reports as modified is converted and persisted, with no check for existing links. Each removed
 * row has its user-survey links, matched by access profile and survey, deleted. The command is
 * notified per row, and the success lists are set only after commit. Any exception rolls back the
 * transaction and is rethrown.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PickListPerfilAcessoTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.usuariopesquisa.query.UsuarioPesquisaQueryBuilder;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class PesquisaPickListPerfilGridDAO extends SlickGridDAO<IPrimaryKey, PickListPerfilAcessoTO> {

	private ISlickGridCommand<PickListPerfilAcessoTO> command = null;

	private Class clazz = null;

	public PesquisaPickListPerfilGridDAO(Class<IPrimaryKey> clazz, ISlickGridCommand<PickListPerfilAcessoTO> command, SlickGridComponent<PickListPerfilAcessoTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
		this.command = command;
		this.clazz = clazz;
	}

	@Override
	public void save(Long[] ids) throws Exception {
		IDAO dao = DAOFactory.getDao(clazz);
		List<PickListPerfilAcessoTO> modificados = slickGrid.getModificados(ids);
		List<PickListPerfilAcessoTO> removidos = slickGrid.getItensRemovidos();

		try{
			DAOFactory.getFactory().beginTransaction();
			for (PickListPerfilAcessoTO to : modificados) {
				IPrimaryKey pKey = to.toEntity();
				dao.persist(pKey);
				command.onPersist(to);
			}

			for (PickListPerfilAcessoTO to : removidos) {
				UsuarioPesquisaQueryBuilder query = new UsuarioPesquisaQueryBuilder();
				// Links match on both the row's profile id and its survey id; null entries in the
				// result are skipped.
				query.perfilAcesso(to.getId());
				query.pesquisa(to.getIdPesquisa());
				List<UsuarioPesquisa> users = query.getLista();
				for (UsuarioPesquisa us : users) {
					if (us != null) {
						dao.remove(us);
					}
				}
				command.onDelete(to.getId());
			}

			DAOFactory.getFactory().commitTransaction();

			// The saved list is a copy of the modified rows; the removed list is passed on as
			// returned by the grid.
			setSavedSuccessList(new ArrayList<PickListPerfilAcessoTO>(modificados));
			setDeletedSuccessList(removidos);

			slickGrid.addItens(removidos);
		}catch(Exception e){
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}

	}

}
