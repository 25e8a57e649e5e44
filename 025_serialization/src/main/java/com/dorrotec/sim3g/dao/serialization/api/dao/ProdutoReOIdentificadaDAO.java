/*
 * Handles ProdutoReOIdentificada entities on top of PocketDAO. Its id getters take the
 * ocorrenciaIdentificada and produtoRecomendado ids either from a ProdutoReOIdentificadaLazy,
 * which stores them, or from a full entity's related objects through getPK().
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoReOIdentificadaLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.validation.api.entity.ProdutoReOIdentificadaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Set;

public class ProdutoReOIdentificadaDAO extends PocketDAO implements IProdutoReOIdentificadaDAO {

	@Override
	public EntityValidator getValidador() {
		return new ProdutoReOIdentificadaValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoReOIdentificada.class;
	}

	@Override
	public long getIdOcorrenciaIdentificada(ProdutoReOIdentificada p) {
		// The initial 0 is overwritten on both branches. A full entity with no
		// ocorrenciaIdentificada throws NullPointerException instead of returning 0.
		long id = 0;
		if (p instanceof ProdutoReOIdentificadaLazy) {
			ProdutoReOIdentificadaLazy l = (ProdutoReOIdentificadaLazy) p;
			id = l.getIdOcorrenciaIdentificada();
		} else {
			id = p.getOcorrenciaIdentificada().getPK();
		}
		return id;
	}

	@Override
	public long getIdProdutoRecomendado(ProdutoReOIdentificada p) {
		// Same lazy-or-full split. A full entity must carry a non-null produtoRecomendado.
		long id = 0;
		if (p instanceof ProdutoReOIdentificadaLazy) {
			ProdutoReOIdentificadaLazy l = (ProdutoReOIdentificadaLazy) p;
			id = l.getIdProdutoRecomendado();
		} else {
			id = p.getProdutoRecomendado().getPK();
		}
		return id;
	}

	@Override
	public Set<Long> getIdOcorrenciaIdentificada(long parId) {
		return null;
	}

	@Override
	public void removeByOcorrenciaIdentificada(long parIdOcorrenciaIdentificada) {
		throw new RuntimeException("N\u00e3o implementado");	
	}
}
