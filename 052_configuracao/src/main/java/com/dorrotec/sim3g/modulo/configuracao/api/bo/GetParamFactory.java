/*
 * Creates a new GetParam each time; its caches are static, so every instance shares them.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.bo;

public class GetParamFactory {

	public GetParam create() {
		return new GetParam();
	}

}
