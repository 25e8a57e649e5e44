/*
 * Binds the generic entity repository to the TipoClassificacaoPedido model class and to
 * TipoClassificacaoPedidoEntityFactory, so records it reads come back as
 * TipoClassificacaoPedidoEntity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoclassificacaopedido;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido;

public class TipoClassificacaoPedidoEntityRepository extends EntityRepository<TipoClassificacaoPedidoEntity> implements IRepository<TipoClassificacaoPedidoEntity> {

	/**
	 * Any RepositoryException from the base constructor passes straight to the caller.
	 */
	public TipoClassificacaoPedidoEntityRepository() throws RepositoryException {
		super(TipoClassificacaoPedido.class, new TipoClassificacaoPedidoEntityFactory() );
	}
	
}
