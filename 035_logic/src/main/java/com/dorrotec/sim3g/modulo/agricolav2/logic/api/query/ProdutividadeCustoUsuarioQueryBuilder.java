/*
 * Queries UsuarioParamProdCusto link rows between users and productivity-cost parameters. Callers
 * add usuario or produtividadeCusto equalities, then getIdsUsuarios runs the query and keeps the
 * user id of each row.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Queries UsuarioParamProdCusto link rows. The no-argument constructor uses group type AND.
 */
public class ProdutividadeCustoUsuarioQueryBuilder extends QueryBuilder<ProdutividadeCustoUsuarioQueryBuilder>{

	public ProdutividadeCustoUsuarioQueryBuilder() {
		this(IRestriction.AND);
	}

	public ProdutividadeCustoUsuarioQueryBuilder(int tipoGroup) {
		super(UsuarioParamProdCusto.class, tipoGroup);
	}
	
	public ProdutividadeCustoUsuarioQueryBuilder usuario(long idUsuario){
		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		return this;
	}
	
	public ProdutividadeCustoUsuarioQueryBuilder produtividadeCusto(long idParametroProdutivCusto){
		group.add(new Restriction(IRestriction.EQ, "parametroProdutivCusto.idParametroProdutivCusto", idParametroProdutivCusto));
		return this;
	}
	
	/**
	 * Runs the query through getLista. The HashSet removes repeats, so two rows for the same user
	 * give one id, and no rows give an empty set.
	 */
	public Set<Long> getIdsUsuarios() throws DAOException{
		List<UsuarioParamProdCusto> list = getLista();
		Set<Long> retorno = new HashSet<Long>();
		for(UsuarioParamProdCusto u: list){
			retorno.add(u.getUsuario().getPK());
		}
		return retorno;
	}
	
	
	
}
