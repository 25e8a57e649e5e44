/*
 * Declares an empty interface that, unlike its siblings, does not extend IDAO.
 */
package com.dorrotec.sim3g.dao.api;

public interface IPedidoProdutoEntregaDAO
{

}
