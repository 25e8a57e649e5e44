/*
 * Saves a picklist grid's pending changes for a survey inside one transaction. Rows the grid
 * reports as modified for the given ids become entities and are persisted, skipping users already
 * linked to the survey. Each removed row has its user-survey links deleted, found by user or by
 * user group depending on the group flag. The command is told of each persist and delete, the
 * success lists are set on the base class, and the removed rows are handed back to the grid. Any
 * exception rolls the transaction back and is rethrown.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IUsuarioPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.ISlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PickListTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.usuariopesquisa.query.UsuarioPesquisaQueryBuilder;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("rawtypes")
public class PesquisaPickListGridDAO extends SlickGridDAO<IPrimaryKey, PickListTO> {

	private ISlickGridCommand<PickListTO> command = null;

	private Class clazz = null;
	
	/**
	 * Group mode: entities are built with toEntity(true), links are looked up by user group
	 * instead of user, and the already-linked filter gets an empty set.
	 */
	private boolean isGrupo;

	
	public PesquisaPickListGridDAO(Class<IPrimaryKey> clazz, ISlickGridCommand<PickListTO> command, SlickGridComponent<PickListTO> slickGrid, boolean isGrupo) throws WSException {
		super(clazz, slickGrid);
		this.command = command;
		this.clazz = clazz;
		this.isGrupo = isGrupo;
	}

	@Override
	public void save(Long[] ids) throws Exception {
		IDAO dao = DAOFactory.getDao(clazz);
		List<PickListTO> modificados = slickGrid.getModificados(ids);
		List<PickListTO> removidos = slickGrid.getItensRemovidos();
		
		try{
		
			DAOFactory.getFactory().beginTransaction();
			
			// Every modified row is checked against the links of the first row's survey; the set
			// is null only when there are no modified rows, and then the loop below never reads
			// it.
			Set<Long> idsVinculados = modificados.isEmpty() ? null : loadIdsVinculados(modificados.get(0).getIdPesquisa());
			
			for (PickListTO to : modificados) {
				// Keeps an existing user link from being persisted a second time.
				if(!idsVinculados.contains(to.getIdEntidade())){
					IPrimaryKey pKey = to.toEntity(isGrupo);
					dao.persist(pKey);
					command.onPersist(to);
				}
			}
	
			for (PickListTO to : removidos) {
				UsuarioPesquisaQueryBuilder query = new UsuarioPesquisaQueryBuilder();
				
				if (isGrupo) {
					query.grupoUsuario(to.getId());
				} else {
					query.usuario(to.getId());	
				}
				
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
	
			setSavedSuccessList(new ArrayList<PickListTO>(modificados));
			setDeletedSuccessList(removidos);
	
			// Reached only after a successful commit, so on failure the grid is not given the
			// removed rows.
			slickGrid.addItens(removidos);
		}catch(Exception e){
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		
	}
	
	private Set<Long> loadIdsVinculados(Long idPesquisa) throws Exception {
		Set<Long> set = null;
		
		// The lookup applies only to UsuarioPesquisa with a nonzero survey id; a survey id of 0
		// gets an empty set, so every modified row is persisted.
		if(clazz.equals(UsuarioPesquisa.class) && idPesquisa != 0L){
			IUsuarioPesquisaDAO dao = (IUsuarioPesquisaDAO) DAOFactory.getDao(UsuarioPesquisa.class);
			
			set = isGrupo ? new HashSet<Long>() : dao.getIdsUsuarioVinculadoPesquisa(idPesquisa);
			
		}else{
			set = new HashSet<Long>();
		}
		
		return set;
	}

}
