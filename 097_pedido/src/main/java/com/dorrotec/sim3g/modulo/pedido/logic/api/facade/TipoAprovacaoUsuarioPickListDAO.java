/*
 * Saves and removes the links between users and one approval type, working from the rows of a grid
 * pick list. save goes through the pending transfer objects and looks up the stored rows that
 * match each user and the approval type given to the constructor. When no row matches, it persists
 * a new entity; otherwise it updates each matching row from the transfer object. Each persisted
 * object is gathered into saveSuccess and then reported through setSavedSuccessList. remove
 * deletes every matching row, each in its own transaction.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoUsuarioTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class TipoAprovacaoUsuarioPickListDAO extends
		SlickGridDAO<TipoAprovacaoUsuario, TipoAprovacaoUsuarioTO> {

	/**
	 * Gathers each transfer object that persistItem stored; save hands the whole list to
	 * setSavedSuccessList at its end.
	 */
	private List<TipoAprovacaoUsuarioTO> saveSuccess = new ArrayList<TipoAprovacaoUsuarioTO>(0);
	
	/**
	 * Set once in the constructor; getList filters every lookup by it, so saves and removals only
	 * touch this approval type.
	 */
	private long idTipoAprovacao;

	public TipoAprovacaoUsuarioPickListDAO(Class<TipoAprovacaoUsuario> clazz,
			SlickGridComponent<TipoAprovacaoUsuarioTO> slickGrid, long idTipoAprovacao) throws WSException {
		super(clazz, slickGrid);
		this.idTipoAprovacao = idTipoAprovacao;
	}

	@Override
	protected void save(List<TipoAprovacaoUsuarioTO> list) throws Exception {
		
		for(TipoAprovacaoUsuarioTO to : list) {
			// getIdEntidade supplies the user id that getList matches against usuario.idUsuario.
			long id = to.getIdEntidade();
			List<TipoAprovacaoUsuario> itemList = getList(id);
			
			// An empty result means no link exists yet, so a fresh entity is built. If two rows
			// match, both are updated, and the same transfer object is added to saveSuccess twice.
			if(itemList.isEmpty()) {
				persistItem(to.toEntity(), to);
			} else {
				for (TipoAprovacaoUsuario item : itemList) {
					persistItem(to.toEntity(item), to);
				}
			}
		}
		
		setSavedSuccessList(saveSuccess );
	}

	private void persistItem(TipoAprovacaoUsuario item, TipoAprovacaoUsuarioTO to) throws Exception {
		persist(item);
		// Runs only after persist returns, so a failed persist skips the notification and the
		// success entry.
		command.onPersist(to);
		saveSuccess.add(to);
	}

	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		List<TipoAprovacaoUsuario> list = getList(id);
		
		for (TipoAprovacaoUsuario item : list) {
			// Each row is committed on its own. An empty list opens no transaction at all.
			DAOFactory.getFactory().beginTransaction();
			dao.remove(item);
			DAOFactory.getFactory().commitTransaction();
		}
	}
	
	private List<TipoAprovacaoUsuario> getList(long id) throws WSException {
		// Matches rows whose user id equals the argument and whose approval type equals the field.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(TipoAprovacaoUsuario.class);
    	query.field("usuario.idUsuario", id);
    	query.field("tipoAprovacao.idTipoAprovacao", idTipoAprovacao);
		return query.getLista();
	}

}
