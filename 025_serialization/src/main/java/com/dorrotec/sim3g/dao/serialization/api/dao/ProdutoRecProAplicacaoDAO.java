/*
 * Handles ProdutoRecProAplicacao entities on top of PocketDAO. Its two getters return the
 * produtoAplicacao and produtoRecomendado ids, either from a ProdutoRecProAplicacaoLazy, which
 * stores them, or from a full entity's related objects through getPK().
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecProAplicacaoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoRecProAplicacaoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.validation.api.entity.ProdutoRecProAplicacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ProdutoRecProAplicacaoDAO extends PocketDAO implements IProdutoRecProAplicacaoDAO {

	@Override
	public EntityValidator getValidador() {
		return new ProdutoRecProAplicacaoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoRecProAplicacao.class;
	}

	@Override
	public long getIdProdutoAplicacao(ProdutoRecProAplicacao p) {
		// The initial 0 is replaced on both branches. A full entity without produtoAplicacao
		// throws NullPointerException instead of returning 0.
		long id = 0;
		if (p instanceof ProdutoRecProAplicacaoLazy) {
			ProdutoRecProAplicacaoLazy l = (ProdutoRecProAplicacaoLazy) p;
			id = l.getIdProdutoAplicacao();
		} else {
			id = p.getProdutoAplicacao().getPK();
		}
		return id;
	}

	@Override
	public long getIdProdutoRecomendado(ProdutoRecProAplicacao p) {
		// Same lazy-or-full split. A full entity must have a non-null produtoRecomendado.
		long id = 0;
		if (p instanceof ProdutoRecProAplicacaoLazy) {
			ProdutoRecProAplicacaoLazy l = (ProdutoRecProAplicacaoLazy) p;
			id = l.getIdProdutoRecomendado();
		} else {
			id = p.getProdutoRecomendado().getPK();
		}
		return id;
	}
}
