/*
 * Builds filters for ProdutoCompendio queries. Each method appends one restriction to the
 * inherited group and returns the builder, so calls chain and every added filter is combined under
 * the group's relation. The finished builder is what
 * ProdutoCompendioEntityRepository.buscaProdutoResumoTOList executes.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtocompendio.querybuilder;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.FabricanteEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.linha.model.LinhaEntity;

import java.util.Set;

public class ProdutoCompendioQueryBuilder extends QueryBuilder<ProdutoCompendioQueryBuilder> {
	public ProdutoCompendioQueryBuilder() {
		super(ProdutoCompendio.class);
	}

	public ProdutoCompendioQueryBuilder fabricante( Identity<FabricanteEntity> fabricante ) {
		// Matches on the partner key of the manufacturer association. The identity must not be
		// null, since longValue is called on it without a guard.
		group.add(new Restriction(IRestriction.EQ, "parceiroFabricante." + "idParceiro", fabricante.longValue() ));
		return this;
	}

	public ProdutoCompendioQueryBuilder grupoProduto( Identity<GrupoProdutoEntity> grupoProduto ) {
		group.add(new Restriction(IRestriction.EQ, "grupoProduto." + "idGrupoProduto", grupoProduto.longValue() ));
		return this;
	}

	public ProdutoCompendioQueryBuilder linha( Identity<LinhaEntity> linha ) {
		// The path goes through the linhaList collection to each linked line's key.
		group.add(new Restriction(IRestriction.EQ, "linhaList.linha." + "idLinha", linha.longValue() ));
		return this;
	}

	public ProdutoCompendioQueryBuilder idProdutoCompendio( long idProdutoCompendio ) {
		group.add(new Restriction(IRestriction.EQ, "idProdutoCompendio" , idProdutoCompendio ));
		return this;
	}

	public ProdutoCompendioQueryBuilder idProdutoCompendio( Set<Long> idProdutoCompendios ) {
		// IN restriction over the given set of keys. The long overload above adds an EQ for a
		// single key instead.
		group.add(new Restriction(IRestriction.IN, "idProdutoCompendio" , idProdutoCompendios ));
		return this;
	}

}
