/*
 * Binds the generic PocketDAO behaviour to DescontoGrupoProduto. It reports that entity class and
 * returns a new DescontoGrupoProdutoValidacao on each getValidador call, and it defines no queries
 * of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDescontoGrupoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.DescontoGrupoProduto;
import com.dorrotec.sim3g.validation.api.entity.DescontoGrupoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DescontoGrupoProdutoDAO extends PocketDAO implements IDescontoGrupoProdutoDAO {

	public Class getAcessedClass() {
		return DescontoGrupoProduto.class;
	}


	public EntityValidator getValidador() {
		return new DescontoGrupoProdutoValidacao();
	}

}
