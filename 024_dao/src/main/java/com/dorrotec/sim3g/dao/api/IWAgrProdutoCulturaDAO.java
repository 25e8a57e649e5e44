/*
 * Adds no methods to the inherited IDAO contract.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWAgrProdutoCulturaDAO
        extends IDAO {}
