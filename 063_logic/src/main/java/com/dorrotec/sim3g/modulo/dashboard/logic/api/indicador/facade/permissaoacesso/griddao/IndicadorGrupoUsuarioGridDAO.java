/*
 * Grid DAO for the links between user groups and the single indicator given at construction. A new
 * link goes through the base persist only when a query by group id and indicator id finds no
 * existing row. A removal deletes every row that the same query returns for a group id. Both
 * overrides share that private lookup, so adding and removing agree on what counts as the same
 * link.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.facade.permissaoacesso.griddao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.IndicadorGrupoPermissao;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.to.IndicadorGrupoUsuarioTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IndicadorAggregate;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class IndicadorGrupoUsuarioGridDAO extends SlickGridDAO<IndicadorGrupoPermissao, IndicadorGrupoUsuarioTO> { 
	
	private Identity<IndicadorAggregate> indicador;
	
	public IndicadorGrupoUsuarioGridDAO(Identity<IndicadorAggregate> indicador, SlickGridComponent<IndicadorGrupoUsuarioTO> slickGridGrupo) throws WSException {
		super(IndicadorGrupoPermissao.class, new SlickGridCommand<IndicadorGrupoUsuarioTO>(slickGridGrupo), slickGridGrupo);
		this.indicador = indicador;
	}

	// Persists only when the group is not yet linked to this indicator.
	@Override
	protected void persist(IndicadorGrupoPermissao indGrupo) throws ValidationException, DAOException{
		try {
			// The group key comes from the row being saved, while the indicator id always comes
			// from this DAO's field. Saving a group that is already linked is therefore skipped
			// silently, with no error.
			List<IndicadorGrupoPermissao> list = getItemByGrupoUsuarioEIndicador(indGrupo.getGrupoUsuario().getPK(), indicador.longValue());
			if(list.size() == 0){
				super.persist(indGrupo);
			}
		} catch (WSException e) {
			// persist may only throw ValidationException or DAOException, so a WSException from
			// the lookup is wrapped.
			throw new DAOException(e);
		}
	};
	
	@Override
	protected void remove(Long id) throws InstantiationException, IllegalAccessException, WSException, ValidationException {
		// Here id is read as a group id, not as the id of a link row. For example, if two rows
		// match, each is deleted in its own begin/commit pair. If none match, nothing is deleted.
		List<IndicadorGrupoPermissao> list = getItemByGrupoUsuarioEIndicador(id, indicador.longValue());
		for (IndicadorGrupoPermissao indicadorGrupoPermissao : list) {
			DAOFactory.getFactory().beginTransaction();
				dao.remove(indicadorGrupoPermissao);
			DAOFactory.getFactory().commitTransaction();
		}
	}
	
	
	private List<IndicadorGrupoPermissao> getItemByGrupoUsuarioEIndicador(Long idGrupoUsuario, Long indicador) throws WSException{
		// The query is given both the group id path and the indicator id path, so the list holds
		// only rows for this group on this indicator.
		QueryBuilder<IQueryBuilder> query = new QueryBuilder<IQueryBuilder>(IndicadorGrupoPermissao.class);
		query.field("grupoUsuario.idGrupoUsuario", idGrupoUsuario);
		query.field("indicador.idIndicador", indicador);
		List<IndicadorGrupoPermissao> list = query.getLista();
		return list;
	}
}
