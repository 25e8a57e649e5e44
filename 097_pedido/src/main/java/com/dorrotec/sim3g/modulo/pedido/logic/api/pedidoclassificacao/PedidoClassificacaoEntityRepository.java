/*
 * Repository for PedidoClassificacaoEntity, backed by PedidoClassificacao records and converting
 * them through PedidoClassificacaoEntityFactory.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedidoclassificacao;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.PedidoClassificacao;

public class PedidoClassificacaoEntityRepository extends EntityRepository<PedidoClassificacaoEntity> implements IRepository<PedidoClassificacaoEntity> {
	
	public PedidoClassificacaoEntityRepository() throws RepositoryException {
		super(PedidoClassificacao.class, new PedidoClassificacaoEntityFactory());
	}
}
