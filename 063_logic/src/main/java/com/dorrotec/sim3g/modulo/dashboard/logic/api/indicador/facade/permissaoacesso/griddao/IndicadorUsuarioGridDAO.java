/*
 * Grid DAO for the links between individual users and the indicator fixed at construction. persist
 * inserts through the base class only when a lookup by user id and indicator id returns an empty
 * list. remove uses that same lookup with a user id and deletes each row found. Both overrides
 * share the lookup, so what blocks a duplicate insert is exactly what gets deleted.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso.griddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorUsuarioPermissao;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.to.IndicadorUsuarioTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class IndicadorUsuarioGridDAO extends SlickGridDAO<IndicadorUsuarioPermissao, IndicadorUsuarioTO> {
	
	private Identity<IndicadorAggregate> indicador;

	public IndicadorUsuarioGridDAO(Identity<IndicadorAggregate> indicador, SlickGridComponent<IndicadorUsuarioTO> slickGridUsuario) throws WSException {
		super(IndicadorUsuarioPermissao.class, new SlickGridCommand<IndicadorUsuarioTO>(slickGridUsuario), slickGridUsuario);
		this.indicador = indicador;
	}
	
	
	// Persists only when the user is not yet linked to this indicator.
	@Override
	protected void persist(IndicadorUsuarioPermissao indUsuario) throws ValidationException, DAOException {
		try {
			// The user key comes from the row being saved, and the indicator id from this DAO's
			// field. If a matching link exists, the call returns without inserting and without an
			// error.
			List<IndicadorUsuarioPermissao> list = getItemByUsuarioEIndicador(indUsuario.getUsuario().getPK(), indicador.longValue());
			if(list.size() == 0){
				super.persist(indUsuario);
			}
		} catch (WSException e) {
			// The lookup's WSException is not allowed by this override's throws clause, so it is
			// rethrown wrapped in a DAOException.
			throw new DAOException(e);
		}
	}
	
	@Override
	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		// id is a user id here, not a link row id. Every row matching this user and indicator is
		// removed, each with its own begin and commit. Two matches mean two commits, and zero
		// matches mean no change.
		List<IndicadorUsuarioPermissao> list = getItemByUsuarioEIndicador(id, indicador.longValue());
		for (IndicadorUsuarioPermissao indicadorUsuarioPermissao : list) {
			DAOFactory.getFactory().beginTransaction();
				dao.remove(indicadorUsuarioPermissao);
			DAOFactory.getFactory().commitTransaction();
		}
	}
	
	
	
	
	private List<IndicadorUsuarioPermissao> getItemByUsuarioEIndicador(Long idUsuario, Long indicador) throws WSException{
		// The query is given the user id path and the indicator id path, so it returns only this
		// user's links to this indicator.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(IndicadorUsuarioPermissao.class);
		query.field("usuario.idUsuario", idUsuario);
		query.field("indicador.idIndicador", indicador);
		List<IndicadorUsuarioPermissao> list = query.getLista();
		return list;
	}

}
