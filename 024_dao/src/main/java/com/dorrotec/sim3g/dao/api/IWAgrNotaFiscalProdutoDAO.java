/*
 * Extends IDAO with no added methods.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWAgrNotaFiscalProdutoDAO
        extends IDAO {}
