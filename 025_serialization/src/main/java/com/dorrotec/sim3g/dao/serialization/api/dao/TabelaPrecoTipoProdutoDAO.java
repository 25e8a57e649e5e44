/*
 * Binds the inherited PocketDAO behaviour to the TabelaPrecoTipoProduto entity. getAcessedClass
 * names the entity class, and getValidador hands out a new TabelaPrecoTipoProdutoValidacao on each
 * call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoTipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipoProduto;
import com.dorrotec.sim3g.validation.api.entity.TabelaPrecoTipoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TabelaPrecoTipoProdutoDAO extends PocketDAO implements ITabelaPrecoTipoProdutoDAO {

	
	public Class getAcessedClass() {
		return TabelaPrecoTipoProduto.class;
	}

	
	public EntityValidator getValidador() {
		return new TabelaPrecoTipoProdutoValidacao();
	}

	
}
