/*
 * Marked @Deprecated; it extends IDAO and declares nothing further.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

@Deprecated
public interface IOfertaVinculoDAO extends IDAO {
	
}
