/*
 * Binds the PocketDAO data access to PedidoProdAlternativo: getAcessedClass names the entity
 * class, and each getValidador call builds a new PedidoProdAlternativoValidacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdAlternativoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoProdAlternativo;
import com.dorrotec.sim3g.validation.api.entity.PedidoProdAlternativoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoProdAlternativoDAO extends PocketDAO implements IPedidoProdAlternativoDAO {
	
	public Class getAcessedClass() {
		return PedidoProdAlternativo.class;
	}
	
	public EntityValidator getValidador() {
		return new PedidoProdAlternativoValidacao();
	}
	
}
