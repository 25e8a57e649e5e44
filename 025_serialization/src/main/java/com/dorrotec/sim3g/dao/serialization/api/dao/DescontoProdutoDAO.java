/*
 * Binds the generic PocketDAO behaviour to DescontoProduto. It reports that entity class and
 * returns a new DescontoProdutoValidacao on every getValidador call, and it adds no queries.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IDescontoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.DescontoProduto;
import com.dorrotec.sim3g.validation.api.entity.DescontoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class DescontoProdutoDAO extends PocketDAO implements IDescontoProdutoDAO {

	public Class getAcessedClass() {
		return DescontoProduto.class;
	}


	public EntityValidator getValidador() {
		return new DescontoProdutoValidacao();
	}

}
