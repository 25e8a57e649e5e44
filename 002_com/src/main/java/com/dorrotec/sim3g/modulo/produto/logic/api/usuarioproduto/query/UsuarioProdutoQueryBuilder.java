/*
 * Builds query restrictions over UsuarioProduto rows, one chained call per criterion, each adding
 * a Restriction to the inherited group and returning the same builder. The and() and or()
 * factories set the group type that joins the restrictions. The identity criteria never skip a
 * field. A null or new identity, or a zero group id, adds an IS_NULL restriction instead of an
 * equality, so leaving out a value narrows the result to rows where that link is empty.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.usuarioproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class UsuarioProdutoQueryBuilder extends QueryBuilder<UsuarioProdutoQueryBuilder>
{
	public UsuarioProdutoQueryBuilder(int groupType)
	{
		super(UsuarioProduto.class,groupType);
	}
	
    public static UsuarioProdutoQueryBuilder and(){
        return new UsuarioProdutoQueryBuilder(IRestriction.AND);
    }
    public static UsuarioProdutoQueryBuilder or(){
        return new UsuarioProdutoQueryBuilder(IRestriction.OR);
    }

	public UsuarioProdutoQueryBuilder usuario(Identity<UsuarioEntity> usuario){
		// A new identity has no stored key yet, so it is treated like null; for example
		// usuario(null) matches only rows whose usuario is null.
		if (usuario != null && !usuario.isNew())
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
        else
        	group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
        return this;  
	}

	public UsuarioProdutoQueryBuilder segmento(Identity<SegmentoEntity> segmento){
		if (segmento != null && !segmento.isNew())
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
        else
        	group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
        return this;  
	}

	public UsuarioProdutoQueryBuilder produto(ProdutoQueryBuilder query){
		// Embeds the product builder's query object as an IN subquery on the product key, so the
		// filters set on that builder decide which rows match.
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", query.getQueryObject()));
        return this; 
	}

	public UsuarioProdutoQueryBuilder local(Identity<LocalAggregate> idlocal)
	{
		if (idlocal != null && !idlocal.isNew())
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", idlocal.longValue()));
        else
        	group.add(new Restriction(IRestriction.IS_NULL, "local", null));
        return this;  
	}

	public UsuarioProdutoQueryBuilder grupoUsuario(long idGrupoUsuario){
		if (idGrupoUsuario != 0)
			group.add(new Restriction(IRestriction.EQ, "grupoUsuario.idGrupoUsuario", idGrupoUsuario));
        else
        	group.add(new Restriction(IRestriction.IS_NULL, "grupoUsuario", null));
        return this;  
	}
}
