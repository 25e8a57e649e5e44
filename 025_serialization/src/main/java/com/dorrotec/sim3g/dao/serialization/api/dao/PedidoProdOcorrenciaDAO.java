/*
 * Binds the PocketDAO data access to PedidoProdOcorrencia by naming it as the accessed class and
 * returning a new PedidoProdOcorrenciaValidacao from each getValidador call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoProdOcorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoProdOcorrencia;
import com.dorrotec.sim3g.validation.api.entity.PedidoProdOcorrenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoProdOcorrenciaDAO extends PocketDAO implements IPedidoProdOcorrenciaDAO {
	
	public Class getAcessedClass() {
		return PedidoProdOcorrencia.class;
	}
	
	public EntityValidator getValidador() {
		return new PedidoProdOcorrenciaValidacao();
	}
	
}
