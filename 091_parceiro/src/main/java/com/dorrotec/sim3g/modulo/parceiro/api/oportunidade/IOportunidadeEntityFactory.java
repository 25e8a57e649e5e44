/*
 * A service interface that declares nothing beyond what IService provides.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade;

import com.dorrotec.osgi.api.services.IService;

public interface IOportunidadeEntityFactory extends IService {
	
}
