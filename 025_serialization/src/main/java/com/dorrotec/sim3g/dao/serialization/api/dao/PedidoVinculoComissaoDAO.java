/*
 * Binds the PocketDAO base to PedidoVinculoComissao. It overrides getAcessedClass to name that
 * entity class and getValidador to return a newly built PedidoVinculoComissaoValidacao on every
 * call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoVinculoComissaoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoVinculoComissao;
import com.dorrotec.sim3g.validation.api.entity.PedidoVinculoComissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoVinculoComissaoDAO extends PocketDAO  implements IPedidoVinculoComissaoDAO{

	@Override
	public Class getAcessedClass() {
		return PedidoVinculoComissao.class;
	}

	@Override
	public EntityValidator getValidador() {		
		return new PedidoVinculoComissaoValidacao();
	}

}
