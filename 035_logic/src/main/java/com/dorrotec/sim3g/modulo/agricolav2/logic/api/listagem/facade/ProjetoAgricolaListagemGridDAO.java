/*
 * Persists the agricultural project listing grid, where each row is a
 * ProjetoAgricolaListagemEntity backed by a ProjetoAgricolaArea. The user id given at construction
 * is stamped on saves and passed on deletes. persist sets the date and user, saves the parent
 * project, and then runs the base persist. remove deletes one area through
 * ExcluirProjetoAgricolaAreaBO in its own transaction. removeProjetoAgricolaList deletes whole
 * projects and their user links in a single transaction, and records each deleted id in the
 * deleted-success list.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.listagem.facade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.ExcluirProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricolav2.api.listagem.to.ProjetoAgricolaListagemTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.listagem.model.ProjetoAgricolaListagemEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommandEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponentEntity;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridEntityDAO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Set;

public class ProjetoAgricolaListagemGridDAO extends SlickGridEntityDAO<ProjetoAgricolaListagemEntity,ProjetoAgricolaArea,ProjetoAgricolaListagemTO> {
	
	/**
	 * Logged-in user. It is set on every persisted entity and sent as the USUARIO of area
	 * removals.
	 */
	private Long idUsuario;

	public ProjetoAgricolaListagemGridDAO( 
		SlickGridComponentEntity<ProjetoAgricolaListagemEntity,ProjetoAgricolaArea,ProjetoAgricolaListagemTO> slickGrid,
		Long idUsuario) {
		// Area is the persisted entity type and the listing entity is the grid row type; the
		// command wraps the same grid.
		super(ProjetoAgricolaArea.class,ProjetoAgricolaListagemEntity.class,
				slickGrid, new SlickGridCommandEntity<ProjetoAgricolaListagemEntity>(slickGrid));
		
		this.idUsuario = idUsuario;
	}
	
	@Override
	protected void persist(ProjetoAgricolaListagemEntity t)
			throws DAOException, ValidationException {
		
		// Set before both saves, so the project save and the base persist run on an entity that
		// already carries the date and user.
		t.setData(DateUtil.newDate());
		t.setUsuarioLogado(this.idUsuario);
		
		// The project save runs before the base persist; an exception from it stops the base
		// persist.
		t.saveProjetoAgricola();
		
		super.persist(t);
	}
	
	protected void remove(Long id) throws DAOException {
		
		IProjetoAgricolaAreaDAO dao = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
		
		// An unknown id does nothing and raises no error.
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) dao.findByPk(id);
		
		if(area!= null){
			
			try {
				// The BO reads its inputs from the context under these keys; the user is a bare
				// Usuario with only its key set.
				Context context = new Context();
				context.set("PROJETOAGRICOLAAREA", area);
				
				Usuario usuario = new Usuario();
				usuario.setPK(this.idUsuario);
				
				context.set("USUARIO", usuario);
				
				// The BO runs inside its own transaction, committed only if execute returns
				// normally.
				DAOFactory.getFactory().beginTransaction();
				
				new ExcluirProjetoAgricolaAreaBO().execute(context);
				
				DAOFactory.getFactory().commitTransaction();
				
			} catch (Exception e1) {
				
				// Any failure, including one from the BO, is rolled back and rethrown as
				// DAOException.
				DAOFactory.getFactory().rollBackTransaction();
				throw new  DAOException(e1);
			} 
			
		}
		
	}
	
	public void removeProjetoAgricolaList(Set<Long> projetoAgricolaRemovido) throws DAOException{		
		
		try{
		
		// A single transaction covers every project in the set.
		DAOFactory.getFactory().beginTransaction();
		
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		IProjetoAgricolaUsuarioDAO usuDao = (IProjetoAgricolaUsuarioDAO) DAOFactory.getDao(ProjetoAgricolaUsuario.class);
		
		for (Long idProjetoAgricola : projetoAgricolaRemovido) {
			
			// Ids with no matching project are skipped and are not added to the deleted list.
			ProjetoAgricola pa = (ProjetoAgricola) dao.findByPk(idProjetoAgricola);
			
			if(pa != null){
							
				List<ProjetoAgricolaUsuario> usuList = pa.getProjetoAgricolaUsuarioList();
				
				if(!ModelUtil.listIsEmpty(usuList)){
					// User links are removed before their project.
					for (ProjetoAgricolaUsuario usu : usuList) {
						
						usuDao.remove(usu);
					}
				}
				
				dao.remove(pa);				
				
				// The TO sent back carries only the project id.
				ProjetoAgricolaListagemTO to = new ProjetoAgricolaListagemTO();
				to.setIdProjetoAgricola(idProjetoAgricola);
				
				this.getDeletedSuccessList().add(to);
			}
			
		}
		
		DAOFactory.getFactory().commitTransaction();
		}catch (DAOException e) {
			// On DAOException the trace is printed and the transaction rolled back; the exception
			// is not rethrown, so the method returns normally.
			e.printStackTrace();
			
			DAOFactory.getFactory().rollBackTransaction();
		
		}
		
		
	}

}
