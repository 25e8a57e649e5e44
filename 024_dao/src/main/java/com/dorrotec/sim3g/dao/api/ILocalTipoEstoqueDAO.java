/*
 * Adds no methods, so callers get only what IDAO declares.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

public interface ILocalTipoEstoqueDAO
extends IDAO
{
	
}
