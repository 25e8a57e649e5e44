/*
 * Marker service type for bank entity factories; it declares no methods of its own.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.banco;

import com.dorrotec.osgi.api.services.IService;

public interface IBancoEntityFactory extends IService{

	
}
