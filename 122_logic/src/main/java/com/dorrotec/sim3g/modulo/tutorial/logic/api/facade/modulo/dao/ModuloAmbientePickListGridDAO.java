/*
 * Saves a pick-list grid's changes to module-environment links in one transaction. Rows come from
 * the inherited slickGrid. Each new or changed row becomes an entity, gets a code built from its
 * module and environment, is persisted, and has its generated key written back. Each removed row
 * is found by key, or else by module and environment ids, and is deleted together with its
 * dependent links. Results go to the base class success lists, and the command is told about each
 * persist and delete. Any exception rolls back the transaction and is rethrown.
 */
package com.dorrotec.sim3g.modulo.tutorial.logic.api.facade.modulo.dao;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IModuloAmbienteDAO;
import com.dorrotec.sim3g.dao.api.IModuloDAO;
import com.dorrotec.sim3g.dao.api.IWsAmbienteDAO;
import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.sim3g.entity.api.model.ModuloAmbiente;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.ModuloAmbientePickListTO;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.WSTutorialRepository;
import com.dorrotec.sim3g.modulo.tutorial.logic.api.moduloambiente.query.ModuloAmbienteQueryBuilder;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.List;

public class ModuloAmbientePickListGridDAO extends SlickGridDAO<ModuloAmbiente, ModuloAmbientePickListTO> {

	public ModuloAmbientePickListGridDAO(Class<ModuloAmbiente> clazz, SlickGridComponent<ModuloAmbientePickListTO> slickGrid) throws WSException {
		super(clazz, slickGrid);
	}

	@Override
	public void save(Long[] ids) throws Exception {
		IModuloAmbienteDAO dao = (IModuloAmbienteDAO)DAOFactory.getDao(ModuloAmbiente.class);
		List<ModuloAmbientePickListTO> modificados = this.slickGrid.getModificados(ids);
		List<ModuloAmbientePickListTO> removidos = this.slickGrid.getItensRemovidos();
		
		try {
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			
			//grava novos e modificados
			for(ModuloAmbientePickListTO to : modificados){
				IPrimaryKey ma = to.toEntity();
				// An id the DAO already knows is put on the entity, so persist updates that row
				// instead of inserting a second one.
				if(dao.containsPk(to.getIdModuloAmbiente())){
					ma.setPK(to.getIdModuloAmbiente());
				}
				// The code must be set before persist, because it is derived from the linked
				// module and environment.
				createCodigo((ModuloAmbiente) ma);
				// The key from persist is copied back into the row, so onPersist and the saved
				// list see the stored id, including for new rows.
				to.setIdModuloAmbiente(dao.persist(ma).getPK());
				this.command.onPersist(to);
			}
	
			//remove vinculos e remove removidos
			for(ModuloAmbientePickListTO to : removidos){
				IPrimaryKey ma = dao.findByPk(to.getIdModuloAmbiente());
				if (ma == null) { //novos removidos não possuem o idModuloAmbiente
					// Falls back to matching on module id and environment id; when several rows
					// match, only the first is removed.
					ModuloAmbienteQueryBuilder query = ModuloAmbienteQueryBuilder.and().modulo(to.getIdModulo()).ambiente(to.getIdEntidade());
					List<ModuloAmbiente> list = dao.execute(query.getQueryObject());
					if (ModelUtil.listNotEmpty(list)) {
						ma = list.get(0);
					}
				}
				if (ma != null) {
					// Dependent links are removed before the row itself, inside the same
					// transaction.
					WSTutorialRepository.removeVinculosModuloAmbiente(ma.getPK());				
					dao.remove(ma);
				}
				// onDelete runs even when no stored row was found, so the grid still drops the
				// item.
				this.command.onDelete(to.getId());
			}
			
			setDeletedSuccessList(removidos);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
			// The saved list gets its own copy of the modified rows.
			setSavedSuccessList(new ArrayList<ModuloAmbientePickListTO>(modificados));
			setDeletedSuccessList(removidos);
			
		} catch(Exception e){
			// Rolls back everything done in this call, then rethrows so the caller sees the
			// failure.
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
	}
	
	/**
	 * Both the module and the environment referenced by the entity must already exist, since each
	 * is loaded by key before the code is built. For example, module code TUT and environment
	 * acronym HML give TUT-HML.
	 */
	private void createCodigo(ModuloAmbiente ma) throws WSException {
		//obtem modulo
		IModuloDAO daoModulo = (IModuloDAO)DAOFactory.getDao(Modulo.class);
		Modulo modulo = (Modulo) daoModulo.findByPk(ma.getModulo().getPK());
		
		//obtem ambiente
		IWsAmbienteDAO daoAmbiente = (IWsAmbienteDAO)DAOFactory.getDao(WsAmbiente.class);
		WsAmbiente ambiente = (WsAmbiente) daoAmbiente.findByPk(ma.getWsAmbiente().getPK());
		//codigo = codigo do modulo + "-" + sigla do ambiente
		ma.setCodigo(modulo.getCodigo() + "-" + ambiente.getSglAmbiente());
	}
	
}
