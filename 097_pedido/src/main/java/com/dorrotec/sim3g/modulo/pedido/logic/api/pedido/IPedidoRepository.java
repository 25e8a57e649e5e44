/*
 * Generic repository for one order aggregate type T. It loads by Identity or by a numeric primary
 * key and can add or remove an order. Only add may also throw WSException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.util.api.exception.WSException;

/**
 * Interface para Pedidos.
 */
public interface IPedidoRepository<T extends IPedidoAggregate> {
    
    public T get(Identity<T> id) throws RepositoryException;
    
    public T getByPk(long pk) throws RepositoryException;
    
    public void add(T pedido) throws RepositoryException, WSException;
    
    public void remove(T pedido) throws RepositoryException;

}
