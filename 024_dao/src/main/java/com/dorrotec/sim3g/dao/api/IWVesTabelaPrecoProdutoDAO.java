/*
 * Declares no methods of its own beyond IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWVesTabelaPrecoProdutoDAO
        extends IDAO {}
