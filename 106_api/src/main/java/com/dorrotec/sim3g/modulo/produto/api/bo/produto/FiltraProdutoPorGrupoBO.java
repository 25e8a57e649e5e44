/*
 * Gives the filter template the product's group accessor and the key of the GrupoProduto under
 * FILTROPK.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.field.ReturnProdutoGrupo;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.template.AFiltraProdutoBOTemplate;

public class FiltraProdutoPorGrupoBO extends AFiltraProdutoBOTemplate {

	protected IRetornaIPrimaryKey getCampoEntidade() {
		return new ReturnProdutoGrupo();
	}

	protected long getPk(Context ctx) {
		GrupoProduto grupo = (GrupoProduto) ctx.getUnsafe("FILTROPK");
		// This reads getPK, whereas the manufacturer filter reads getIdParceiro, and a missing
		// group yields 0.
		return grupo == null ? 0 : grupo.getPK();
	}
}
