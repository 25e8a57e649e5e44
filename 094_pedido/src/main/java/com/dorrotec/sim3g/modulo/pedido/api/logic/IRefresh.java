/*
 * Callback that returns a reloaded entity for a given primary key.
 */
package com.dorrotec.sim3g.modulo.pedido.api.logic;

import com.dorrotec.entity.api.IPrimaryKey;

public interface IRefresh {
 public IPrimaryKey execute(IPrimaryKey pk);
}
