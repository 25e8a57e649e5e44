/*
 * Builds query restrictions over ProdutoGrade entities. Each fluent method appends one Restriction
 * to the inherited group and returns the same builder, so calls can be chained. The group type
 * (AND by default, or whatever and(), or() or the int constructor passes) goes to QueryBuilder
 * together with the entity class. Several identifier methods turn a null argument into an IS_NULL
 * test on the association rather than an equality on its key.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

import java.util.Set;

public class ProdutoGradeQueryBuilder extends QueryBuilder<ProdutoGradeQueryBuilder> {

	public ProdutoGradeQueryBuilder() {
		this(IRestriction.AND);
	}

	public ProdutoGradeQueryBuilder(int groupType) {
		super(ProdutoGrade.class, groupType);
	}

	public static ProdutoGradeQueryBuilder and() {
		return new ProdutoGradeQueryBuilder(IRestriction.AND);
	}

	public static ProdutoGradeQueryBuilder or() {
		return new ProdutoGradeQueryBuilder(IRestriction.OR);
	}

	@Override
	public ProdutoGradeQueryBuilder somenteAtivos() {
		// Active rows have idnAtivo equal to 1. The cast boxes the literal as a Byte rather than
		// an Integer.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	public ProdutoGradeQueryBuilder produtoGrade(Identity<ProdutoGradeAggregate> idProdutoGrade) {
		// A null identity adds an IS_NULL test instead of calling longValue, which would throw on
		// null.
		if (idProdutoGrade == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "idProdutoGrade", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "idProdutoGrade", idProdutoGrade.longValue()));
		}
		return this;
	}

	public ProdutoGradeQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		if (produto == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
		} else {
			// A non-null id is compared on the nested key produto.idProduto, while the null branch
			// tests the produto association itself. cor and tamanho below follow the same split.
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		}
		return this;
	}

	public ProdutoGradeQueryBuilder cor(Long cor) {
		if (cor == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "cor", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "cor.idCor", cor.longValue()));
		}
		return this;
	}

	public ProdutoGradeQueryBuilder possuiTamanho(boolean possui) {
		// Each call adds one restriction. Calling both possuiTamanho(true) and
		// possuiTamanho(false) on an AND builder therefore asks for a property that is both null
		// and not null.
		if (possui) {
			group.add(new Restriction(IRestriction.IS_NOT_NULL, "tamanho", null));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tamanho", null));
		}
		return this;
	}

	public ProdutoGradeQueryBuilder possuiCor(boolean possui) {
		if (possui) {
			group.add(new Restriction(IRestriction.IS_NOT_NULL, "cor", null));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "cor", null));
		}
		return this;
	}

	public ProdutoGradeQueryBuilder tamanho(Long tamanho) {
		if (tamanho == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "tamanho", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", tamanho.longValue()));
		}
		return this;
	}

	public ProdutoGradeQueryBuilder tamanho(Set<Long> ids) {
		// Unlike tamanho(Long), this overload has no null branch, and the set is passed unchanged
		// as the IN value.
		group.add(new Restriction(IRestriction.IN, "tamanho.idTamanho", ids));
		return this;
	}

	public ProdutoGradeQueryBuilder descricaoCor(String descricaoCor) {
		// CONTAINS is applied to the related cor's descricao. The descricaoProduto and
		// descricaoTamanho methods below do the same on their own associations.
		group.add(new Restriction(IRestriction.CONTAINS, "cor.descricao", descricaoCor));
		return this;
	}

	public ProdutoGradeQueryBuilder cor(Set<Long> ids) {
		group.add(new Restriction(IRestriction.IN, "cor.idCor", ids));
		return this;
	}

	public ProdutoGradeQueryBuilder descricaoProduto(String descricaoProduto) {
		group.add(new Restriction(IRestriction.CONTAINS, "produto.descricao", descricaoProduto));
		return this;
	}

	public ProdutoGradeQueryBuilder descricaoTamanho(String descricaoTamanho) {
		group.add(new Restriction(IRestriction.CONTAINS, "tamanho.descricao", descricaoTamanho));
		return this;
	}

	public ProdutoGradeQueryBuilder codigoBarra(String codigoBarra) {
		// This is an exact match with no null branch, so a null code becomes the EQ value.
		group.add(new Restriction(IRestriction.EQ, "codigoBarra", codigoBarra));
		return this;
	}

	public ProdutoGradeQueryBuilder codigoBarraAdicional(String codigoBarraAdicional) {
		group.add(new Restriction(IRestriction.EQ, "codigoBarraAdicional", codigoBarraAdicional));
		return this;
	}

	public ProdutoGradeQueryBuilder idProduto(Long idProduto) {
		// This uses the same path as produto(Identity) but takes a raw Long, with no IS_NULL
		// handling.
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
		return this;
	}
}
