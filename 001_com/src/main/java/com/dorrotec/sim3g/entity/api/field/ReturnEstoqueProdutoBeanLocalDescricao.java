/*
 * Returns the description of the Local held by an EstoqueProdutoBean, for IRetornaString callers.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IRetornaString;

public class ReturnEstoqueProdutoBeanLocalDescricao implements IRetornaString{

	public String getString(Object obj) {
		EstoqueProdutoBean epb = (EstoqueProdutoBean)obj;
		return epb.getLocal().getDescricao();
	}
}
