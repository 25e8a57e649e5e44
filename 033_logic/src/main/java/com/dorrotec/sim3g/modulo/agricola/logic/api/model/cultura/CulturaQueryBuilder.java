package com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciadegenerativa.OcorrenciaDegenerativaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Set;

/**
 * Query builder de {@link Cultura}.
 * 
 * 
 */
@SuppressWarnings("serial")
public class CulturaQueryBuilder extends QueryBuilder<CulturaQueryBuilder> {
	
	/**
	 * Construtor.
	 * 
	 * @param groupType
	 *            Tipo de agrupaçăo de filtro
	 */	
	public CulturaQueryBuilder(int groupType) {
		// The group type is passed through unchanged; the no-argument constructor and and() both
		// use AND.
		super(Cultura.class, groupType);
	}

	/**
	 * Construtor.
	 */
	public CulturaQueryBuilder() {
		// Same group type as and(), so a plain new instance and and() build equivalent builders.
		this(IRestriction.AND);
	}
	 
	/**
	 * Filtro pelo idProduto.
	 * 
	 * @param idProduto
	 *            Identity de Produto.
	 * @return QueryBuilder com o novo filtro adicionado
	 */
	public CulturaQueryBuilder wagrProduto(long idProduto) {
		// No null check is needed because idProduto is a primitive; every call adds another
		// restriction to the group.
		group.add(new Restriction(IRestriction.EQ, "WAgrProdutoCulturaList.WAgrProduto.produto.idProduto", idProduto));
		return this;
	}

	/**
	 * Filtro por Ocorręncia Degenerativa
	 * 
	 * @param ocorrenciaDegenerativa
	 *            Identity da ocorrencia degenerativa
	 * @return QueryBuilder com o novo filtro adicionado
	 */
	public CulturaQueryBuilder ocorrenciaDegenerativa(Identity<OcorrenciaDegenerativaEntity> ocorrenciaDegenerativa)
	{
		// A null identity adds no restriction, so the filter is simply skipped rather than
		// matching nothing.
		if (ocorrenciaDegenerativa != null)
		{
			group.add(new Restriction(IRestriction.EQ, "ocorrenciaCulturaList.ocorrenciaDegenerativa.idOcorrenciaDegenerativa", ocorrenciaDegenerativa.longValue()));
		}
		return this;
		
	}
	/**
	 * Filters on the culture's safraList directly; safras(Identity) reaches the same link through
	 * a SafraCultura subquery.
	 */
	public CulturaQueryBuilder safra(Identity<SafraEntity> safra) {
		if (safra != null)
		{
			group.add(new Restriction(IRestriction.EQ, "safraList.idSafra", safra.longValue()));
		}
		return this;
	}
	public CulturaQueryBuilder safras(Set<Long> safras) {
		// A null or empty set adds no restriction, so all cultures stay eligible instead of none.
		if (safras != null && safras.size() > 0) {
			// The subquery selects the culturas linked in SafraCultura to any of the given safras,
			// and idCultura is then compared against that projection.
			QueryObject query = new QueryObject(SafraCultura.class);
			query.getGroup().add(new Restriction(IRestriction.IN, "safra.idSafra", safras));
			query.addProjection("cultura");
			group.add(new Restriction(IRestriction.IN, "idCultura", query));
		}
		
		return this;
	}
	
	public CulturaQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		if (usuario != null) {
			// The subquery projects the culturas linked to the user in UsuarioCultura, so only
			// those pass the idCultura restriction.
			QueryObject query = new QueryObject(UsuarioCultura.class);
			
			query.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
			query.addProjection("cultura");
			
			group.add(new Restriction(IRestriction.IN, "idCultura", query));
		}
		
		return this;
	}

	
	/**
	 * This overloads safras(Set) for a single safra and uses the same subquery shape with one id.
	 */
	public CulturaQueryBuilder safras(Identity<SafraEntity> safra) {
		if (safra != null) {
			QueryObject query = new QueryObject(SafraCultura.class);
			
			query.getGroup().add(new Restriction(IRestriction.EQ, "safra.idSafra", safra.longValue()));
			query.addProjection("cultura");
			
			group.add(new Restriction(IRestriction.IN, "idCultura", query));
		}
		
		return this;
	}

	
	/**
	 * Retorna uma instânca de CulturaQueryBuilder usando o tipo de agrupamento
	 * and.
	 * 
	 * @return {@link CulturaQueryBuilder} com o tipo de agrupamento AND.
	 */
	public static CulturaQueryBuilder and() {
		return new CulturaQueryBuilder(IRestriction.AND);
	}

	/**
	 * Classe com métodos para cópia de queries específicas.
	 * 
	 */
	public static class CulturaQueries {
		
		/**
		 * Retorna uma query de cultura com base nos parametros passados.
		 * 
		 * @param idnAtivo
		 *            Ativo
		 * @param idnPadrao
		 *            Padrăo
		 * @param iniciaCom
		 *            Inicia com
		 * @param idOcorrenciaDegenerativa
		 *            Identity da ocorrencia degenerativa
		 * @param idSafra
		 *            Identidade da Safra
		 * @param idUsuario
		 *            Id do Usuário
		 * @param textoCultura
		 *            Texto da Cultura
		 * @return Retorna um QueryBuilder do tipo CulturaQueryBuilder
		 */
		public static CulturaQueryBuilder cultura(Boolean idnAtivo, Boolean idnPadrao, Boolean iniciaCom, String idOcorrenciaDegenerativa, String idSafra, String idUsuario, String textoCultura) {
			CulturaQueryBuilder query = new CulturaQueryBuilder();

			if (idnAtivo != null) {
				// The flags are stored as bytes: true becomes 1 and false becomes 0. A null
				// Boolean adds no filter.
				byte ativo = (byte) (idnAtivo ? 1 : 0);
				query.idnAtivo(ativo);
			}

			if (idnPadrao != null) {
				byte padrao = (byte) (idnPadrao ? 1 : 0);
				query.idnPadrao(padrao);
			}

			// textoCultura and iniciaCom are passed without any null check here.
			query.descricao(textoCultura, iniciaCom);
			// Unlike idUsuario, idSafra has no null check. safra() only skips when the resulting
			// Identity is null.
			query.safra(Identity.<SafraEntity>createFrom(idSafra));

			if (idOcorrenciaDegenerativa != null) {
				query.ocorrenciaDegenerativa(Identity.<OcorrenciaDegenerativaEntity>createFrom(idOcorrenciaDegenerativa));
			}

			if (idUsuario != null) {
				Identity<UsuarioEntity> usuario = Identity.<UsuarioEntity>createFrom(idUsuario);

				query.usuario(usuario);
			}
			return query;
		}
	}
}
