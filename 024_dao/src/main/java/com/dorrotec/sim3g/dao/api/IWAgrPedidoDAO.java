/*
 * Adds nothing to IDAO beyond a distinct type.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public abstract interface IWAgrPedidoDAO
        extends IDAO {}
