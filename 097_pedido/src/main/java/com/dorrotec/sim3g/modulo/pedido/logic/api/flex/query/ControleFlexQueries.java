/*
 * Defines ten named filter models for ControleFlex, each building a QueryObject from direct
 * identifiers of user, partner, local and branch. Every model first checks with commons-lang
 * Validate that the identities it needs are non-null; a null one throws IllegalArgumentException
 * with the given message. It then chains an AND builder with the validity window at the date from
 * DateUtil.newDate(), its id restrictions and the active flag. Identities a model does not use are
 * ignored and may be null. contains lets callers check a configured name first, as
 * ControleFlexLogicService does before mapping the same names onto vinculado* subqueries.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.query;

import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;

import org.apache.commons.lang.Validate;

public enum ControleFlexQueries {

	PARC {
		
		@Override
		public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial ) {

			// Only parceiro is required here; usuario, local and filial are not read, so the query
			// filters by that partner alone.
			Validate.notNull( parceiro, "Parceiro informado para a pesquisa de ControleFlex não pode ser null." );
			ControleFlexQueryBuilder query = ControleFlexQueryBuilder.and().vigencia(DateUtil.newDate()).parceiro( parceiro.longValue() ).somenteAtivos();
			return query.getQueryObject();
		}
	},
	PAFI {
		
		@Override
		public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial ) {

			Validate.notNull( parceiro, "Parceiro informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( filial, "Filial informado para a pesquisa de ControleFlex não pode ser null." );
			// The filial id is compared against localFilial.idLocal, so it has to be the id of the
			// Local entity used as the branch.
			ControleFlexQueryBuilder query = ControleFlexQueryBuilder.and().vigencia(DateUtil.newDate()).parceiro( parceiro.longValue() ).localFilial( filial.longValue() ).somenteAtivos();
			return query.getQueryObject();
		}
	},
	PAUS {
		
		@Override
		public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial ) {

			Validate.notNull( parceiro, "Parceiro informado para a pesquisa de ControleFlex não pode ser null." );
			// Validation order only decides which message is reported when several identities are
			// null: here a missing partner is reported before a missing user.
			Validate.notNull( usuario, "Usuário informado para a pesquisa de ControleFlex não pode ser null." );
			ControleFlexQueryBuilder query = ControleFlexQueryBuilder.and().vigencia(DateUtil.newDate()).parceiro( parceiro.longValue() ).usuario( usuario.longValue() ).somenteAtivos();
			return query.getQueryObject();
		}
	},
	PFUS {
		
		@Override
		public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial ) {

			Validate.notNull( parceiro, "Parceiro informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( usuario, "Usuário informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( filial, "Filial informado para a pesquisa de ControleFlex não pode ser null." );
			// Partner, branch and user restrictions are all ANDed, so a record must match all
			// three ids.
			ControleFlexQueryBuilder query = ControleFlexQueryBuilder.and().vigencia(DateUtil.newDate()).parceiro( parceiro.longValue() ).localFilial(filial.longValue()).usuario( usuario.longValue() ).somenteAtivos();
			return query.getQueryObject();
		}
	},
	LOPA {
		
		@Override
		public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial ) {

			// Local is validated first and filtered by local.idLocal, a path separate from the
			// localFilial path used for branches.
			Validate.notNull( local, "Local informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( parceiro, "Parceiro informado para a pesquisa de ControleFlex não pode ser null." );
			ControleFlexQueryBuilder query = ControleFlexQueryBuilder.and().vigencia(DateUtil.newDate()).local( local.longValue() ).parceiro( parceiro.longValue() ).somenteAtivos();
			return query.getQueryObject();
		}
	},
	LPFI {
		
		@Override
		public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial ) {

			Validate.notNull( local, "Local informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( parceiro, "Parceiro informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( filial, "Filial informado para a pesquisa de ControleFlex não pode ser null." );
			// Same filters as LOPA plus localFilial. Local and filial are two distinct paths and
			// may carry different ids.
			ControleFlexQueryBuilder query = ControleFlexQueryBuilder.and().vigencia(DateUtil.newDate()).local( local.longValue() ).parceiro( parceiro.longValue() ).localFilial(filial.longValue()).somenteAtivos();
			return query.getQueryObject();
		}
	},
	LPUS {
		
		@Override
		public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial ) {

			Validate.notNull( local, "Local informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( parceiro, "Parceiro informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( usuario, "Usuário informado para a pesquisa de ControleFlex não pode ser null." );
			// Combines the LOPA filters with the user id.
			ControleFlexQueryBuilder query = ControleFlexQueryBuilder.and().vigencia(DateUtil.newDate()).local( local.longValue() ).parceiro( parceiro.longValue() ).usuario( usuario.longValue() ).somenteAtivos();
			return query.getQueryObject();
		}
	},
	LPFU {
		
		@Override
		public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial ) {

			Validate.notNull( local, "Local informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( parceiro, "Parceiro informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( filial, "Filial informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( usuario, "Usuário informado para a pesquisa de ControleFlex não pode ser null." );
			// Requires all four identities and applies every restriction the other models use:
			// local, partner, branch and user ids together.
			ControleFlexQueryBuilder query = ControleFlexQueryBuilder.and().vigencia(DateUtil.newDate()).local( local.longValue()).parceiro( parceiro.longValue()).localFilial(filial.longValue()).usuario( usuario.longValue() ).somenteAtivos();
			return query.getQueryObject();
		}
	},
	USUA {
		
		@Override
		public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial ) {

			Validate.notNull( usuario, "Usuário informado para a pesquisa de ControleFlex não pode ser null." );
			// Filters by user alone; partner, local and filial are not read.
			ControleFlexQueryBuilder query = ControleFlexQueryBuilder.and().vigencia(DateUtil.newDate()).usuario( usuario.longValue() ).somenteAtivos();
			return query.getQueryObject();
		}
	},
	USFI {
		
		@Override
		public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial ) {

			Validate.notNull( usuario, "Usuário informado para a pesquisa de ControleFlex não pode ser null." );
			Validate.notNull( filial, "Filial informado para a pesquisa de ControleFlex não pode ser null." );
			// User and branch only, with no partner restriction, unlike the other models that take
			// a branch.
			ControleFlexQueryBuilder query = ControleFlexQueryBuilder.and().vigencia(DateUtil.newDate()).usuario( usuario.longValue() ).localFilial(filial.longValue()).somenteAtivos();
			return query.getQueryObject();
		}
	};
	
	public static boolean contains(String query) {

		// Scans values() and compares name() case-sensitively. Unlike valueOf it returns false
		// instead of throwing, and a null query gives false because equals(null) is false.
		boolean exists = false;
		for( ControleFlexQueries par : values() ) {
			if( par.name().equals( query ) ) {
				exists = true;
				break;
			}
		}
		return exists;
	}

	/**
	 * Each constant implements this. Callers pass all four identities in this order, and the
	 * constant picks the ones it needs.
	 */
	abstract public QueryObject createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local, Identity<FilialEntity> filial );
}
