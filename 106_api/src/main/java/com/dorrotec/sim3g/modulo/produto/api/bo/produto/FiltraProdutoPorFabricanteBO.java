/*
 * Gives the AFiltraProdutoBOTemplate base the product's manufacturer accessor and the manufacturer
 * id read from the Parceiro under FILTROPK.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.field.ReturnProdutoFabricante;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.template.AFiltraProdutoBOTemplate;

public class FiltraProdutoPorFabricanteBO extends AFiltraProdutoBOTemplate {

	protected IRetornaIPrimaryKey getCampoEntidade() {
		return new ReturnProdutoFabricante();
	}

	protected long getPk(Context ctx) {
		Parceiro fabricante = (Parceiro) ctx.getUnsafe("FILTROPK");
		// With no FILTROPK entry, the key returned is 0.
		return fabricante == null ? 0 : fabricante.getIdParceiro();
	}
}
