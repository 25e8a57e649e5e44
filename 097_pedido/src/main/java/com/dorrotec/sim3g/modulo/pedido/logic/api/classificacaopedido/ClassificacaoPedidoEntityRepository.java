/*
 * Hands all repository behaviour to the generic EntityRepository, binding it to the
 * ClassificacaoPedido model class and to the factory that turns each loaded record into an entity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.classificacaopedido;

import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoPedido;

public class ClassificacaoPedidoEntityRepository extends EntityRepository<ClassificacaoPedidoEntity> implements
        IRepository<ClassificacaoPedidoEntity> {

    public ClassificacaoPedidoEntityRepository() throws RepositoryException {
        super(ClassificacaoPedido.class, new ClassificacaoPedidoEntityFactory());
    }

}
