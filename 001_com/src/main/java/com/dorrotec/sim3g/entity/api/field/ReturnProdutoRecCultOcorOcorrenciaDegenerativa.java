/*
 * Returns the ocorrenciaDegenerativa of a ProdutoRecCultOcor typed as IPrimaryKey. This lets
 * callers handle the related record through the key interface alone, without knowing its concrete
 * type.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;

public class ReturnProdutoRecCultOcorOcorrenciaDegenerativa implements
		IRetornaIPrimaryKey {

	@Override
	public IPrimaryKey getIPrimaryKey(Object obj) {
		ProdutoRecCultOcor prdRecCultOcor = (ProdutoRecCultOcor) obj;
		return prdRecCultOcor.getOcorrenciaDegenerativa();
	}

}
