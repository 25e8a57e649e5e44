/*
 * Declares no members beyond IDAO.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWAgrPedidoOperacaoDAO
        extends IDAO {}
