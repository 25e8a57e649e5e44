/*
 * Builds Cultura queries by chaining filter methods, each adding one restriction to the inherited
 * group and returning this. Most filters take nullable ids and add nothing when the id is null, so
 * a null argument leaves the query unchanged. Some filters navigate related lists by property
 * path. Others use IN sub-queries on a link entity that projects the cultura.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.cultura.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;

import java.util.Set;

/**
 * Classe para representar uma query para consulta de cultura.
 *
 */
public class CulturaQueryBuilder extends QueryBuilder<CulturaQueryBuilder> {

	public CulturaQueryBuilder(int groupType) {
		super(Cultura.class, groupType);
	}

	/**
	 * The no-argument constructor combines the restrictions with AND.
	 */
	public CulturaQueryBuilder() {
		this(IRestriction.AND);
	}

	public CulturaQueryBuilder wagrProduto(long produto) {
		group.add(new Restriction(IRestriction.EQ, "WAgrProdutoCulturaList.WAgrProduto.produto.idProduto", produto));
		return this;
	}

	public CulturaQueryBuilder ocorrenciaDegenerativa(Long idOcorrenciaDegenerativa) {
		if (idOcorrenciaDegenerativa != null) {
			group.add(new Restriction(IRestriction.EQ, "ocorrenciaCulturaList.ocorrenciaDegenerativa.idOcorrenciaDegenerativa", idOcorrenciaDegenerativa));
		}
		return this;
	}

	public CulturaQueryBuilder safra(Long idSafra) {
		if (idSafra != null) {
			group.add(new Restriction(IRestriction.EQ, "safraList.idSafra", idSafra));
		}
		return this;
	}

	/**
	 * A null or empty set adds nothing, so no IN over zero ids is built. Otherwise a culture
	 * matches when some SafraCultura row links it to any of the given safras.
	 */
	public CulturaQueryBuilder safras(Set<Long> idsSafras) {
		if ((idsSafras != null) && (idsSafras.size() > 0)) {
			QueryObject subQuery = new QueryObject(SafraCultura.class);
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "safra.idSafra", idsSafras));
			subQuery.addProjection("cultura");
			group.add(new Restriction(IRestriction.IN, "idCultura", subQuery));
		}

		return this;
	}

	public CulturaQueryBuilder usuario(Long idUsuario) {
		if (idUsuario != null) {
			QueryObject subQuery = new QueryObject(UsuarioCultura.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
			subQuery.addProjection("cultura");
			group.add(new Restriction(IRestriction.IN, "idCultura", subQuery));
		}
		return this;
	}

	public CulturaQueryBuilder parceiro(Long idParceiro) {
		if (idParceiro != null) {
			group.add(new Restriction(IRestriction.EQ, "projetoAgricolaList.parceiro.idParceiro", idParceiro));
		}
		return this;
	}

	/**
	 * This is the same sub-query as the Set overload but with equality on a single safra. By
	 * contrast, safra(Long) navigates safraList directly instead of using a sub-query.
	 */
	public CulturaQueryBuilder safras(Long idSafra) {
		if (idSafra != null) {
			QueryObject subQuery = new QueryObject(SafraCultura.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "safra.idSafra", idSafra));
			subQuery.addProjection("cultura");
			group.add(new Restriction(IRestriction.IN, "idCultura", subQuery));
		}

		return this;
	}

	public static CulturaQueryBuilder and() {
		return new CulturaQueryBuilder(IRestriction.AND);
	}

	/**
	 * The id arrives as text and is parsed to long. A non-numeric value such as "abc" makes
	 * Long.parseLong throw NumberFormatException, and local behaves the same way.
	 */
	public CulturaQueryBuilder filial(String idFilial) {
		if (idFilial != null) {
			group.add(new Restriction(IRestriction.EQ, "projetoAgricolaList.filial.idLocal", Long.parseLong(idFilial)));
		}
		return this;
	}

	public CulturaQueryBuilder local(String idLocal) {
		if (idLocal != null) {
			group.add(new Restriction(IRestriction.EQ, "projetoAgricolaList.local.idLocal", Long.parseLong(idLocal)));
		}
		return this;
	}

	/**
	 * The flag is compared with the value 1 cast to byte, matching the byte literal used by
	 * somenteAtivos.
	 */
	public CulturaQueryBuilder permiteDemanda() {
		group.add(new Restriction(IRestriction.EQ, "idnPermiteDemanda", (byte) 1));
		return this;
	}
	
	/**
	 * Overrides the inherited filter so that it requires idnAtivo to equal byte 1.
	 */
	@Override
	public CulturaQueryBuilder somenteAtivos(){
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
}
