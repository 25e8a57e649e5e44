/*
 * Builds restrictions on Cultura entities for a DAO query: each filter method appends one
 * restriction to the inherited group and returns the builder, so calls chain. Most filters skip
 * themselves when their argument is null, so optional criteria can be passed straight through
 * without checks at the call site. Most filters match through association paths. safras and
 * usuario instead match idCultura against a subquery that projects cultura from a link entity.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;

import java.util.Set;

public class CulturaQueryBuilder extends QueryBuilder<CulturaQueryBuilder> {


	/**
	 * Passes Cultura as the queried entity and the caller's group type to the superclass.
	 */
	public CulturaQueryBuilder(int tipoGroup) {
		super(Cultura.class, tipoGroup);
	}
	
	/**
	 * Same as and(): group type AND.
	 */
	public CulturaQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * Takes a primitive, so unlike most filters here it is always applied.
	 */
	public CulturaQueryBuilder wagrProduto(long pk) {
		group.add(new Restriction(IRestriction.EQ, "WAgrProdutoCulturaList.WAgrProduto.produto.idProduto", pk));
		return this;
	}
	
	public CulturaQueryBuilder ocorrenciaDegenerativa(Long idOcorrenciaDegenerativa){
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
	 * A null or empty set adds nothing. Otherwise it keeps cultures whose idCultura is among the
	 * cultura values of SafraCultura rows whose safra id is in the set; for example, {3, 5} keeps
	 * cultures linked to safra 3 or safra 5.
	 */
	public CulturaQueryBuilder safras(Set<Long> idsSafras) {
		if (idsSafras != null && idsSafras.size() > 0) {
			QueryObject subQuery = new QueryObject(SafraCultura.class);
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "safra.idSafra", idsSafras));
			subQuery.addProjection("cultura");
			group.add(new Restriction(IRestriction.IN, "idCultura", subQuery));
		}
		return this;
	}

	/**
	 * Same subquery pattern as safras, over the UsuarioCultura rows of one user.
	 */
	public CulturaQueryBuilder usuario(Long idUsuario) {
		if (idUsuario != null) {
			QueryObject subQuery = new QueryObject(UsuarioCultura.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
			subQuery.addProjection("cultura");
			group.add(new Restriction(IRestriction.IN, "idCultura", subQuery));
		}
		return this;
	}
	
	public CulturaQueryBuilder parceiro(Long idParceiro){
		if(idParceiro != null) {
			group.add(new Restriction(IRestriction.EQ, "projetoAgricolaList.parceiro.idParceiro", idParceiro));
		}
		return this;
	}

	/**
	 * Single-id form of safras(Set), going through SafraCultura, whereas safra(Long) matches the
	 * safraList path directly.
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

	public static CulturaQueryBuilder and(){
		return new CulturaQueryBuilder(IRestriction.AND);
	}
	
	/**
	 * The String id is parsed with Long.parseLong, so a non-numeric value such as "abc" throws
	 * NumberFormatException before anything is added; local behaves the same way.
	 */
	public CulturaQueryBuilder filial(String idFilial){
		if(idFilial != null) {
			group.add(new Restriction(IRestriction.EQ, "projetoAgricolaList.filial.idLocal", Long.parseLong(idFilial)));
		}
		return this;
	}
	
	public CulturaQueryBuilder local(String idLocal){
		if(idLocal != null) {
			group.add(new Restriction(IRestriction.EQ, "projetoAgricolaList.local.idLocal", Long.parseLong(idLocal)));
		}
		return this;
	}

	/**
	 * The flag is compared as byte 1, not as an int or boolean.
	 */
	public CulturaQueryBuilder permiteDemanda() {
		group.add(new Restriction(IRestriction.EQ, "idnPermiteDemanda", (byte) 1));
		return this;
	}
	
	/**
	 * Narrows results to rows whose idnAtivo is byte 1.
	 */
	@Override
	public CulturaQueryBuilder somenteAtivos() {
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}
}
