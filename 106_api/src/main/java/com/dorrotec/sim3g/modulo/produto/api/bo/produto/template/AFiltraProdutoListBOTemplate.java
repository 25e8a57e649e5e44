/*
 * Fixes the key used by the inherited list filter template to PRODUTOLIST, the same key the
 * single-item product template returns.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto.template;

import com.dorrotec.bo.api.template.FiltraListPorPrimaryKeyListBOTemplate;

public abstract class AFiltraProdutoListBOTemplate extends FiltraListPorPrimaryKeyListBOTemplate{

	@Override
	protected final String getKey(){
		return "PRODUTOLIST";
	}	
}
