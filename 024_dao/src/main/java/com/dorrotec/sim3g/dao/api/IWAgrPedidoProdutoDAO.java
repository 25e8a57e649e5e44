/*
 * Extends IDAO without new methods.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWAgrPedidoProdutoDAO
        extends IDAO {}
