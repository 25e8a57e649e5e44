/*
 * Adds nothing to the IDAO contract.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWVesPedidoProdutoDAO
        extends IDAO {}
