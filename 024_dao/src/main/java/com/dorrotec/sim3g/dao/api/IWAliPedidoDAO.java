/*
 * Extends IDAO and declares nothing more.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWAliPedidoDAO
        extends IDAO {}
