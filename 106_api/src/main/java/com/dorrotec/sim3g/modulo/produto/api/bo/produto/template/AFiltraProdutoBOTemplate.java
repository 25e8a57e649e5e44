/*
 * Fixes the key used by the inherited primary-key filter template to PRODUTOLIST.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.template;

import com.dorrotec.bo.api.template.FiltraPorPrimaryKeyBOTemplate;

public abstract class AFiltraProdutoBOTemplate extends FiltraPorPrimaryKeyBOTemplate{

	@Override
	protected final String getKey(){
		return "PRODUTOLIST";
	}	
}
