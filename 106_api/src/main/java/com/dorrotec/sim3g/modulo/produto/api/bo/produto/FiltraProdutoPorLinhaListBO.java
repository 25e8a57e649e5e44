/*
 * Feeds the list-based filter template the product's line-list accessor and the list of lines read
 * from FILTROPK.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.entity.api.IRetornaList;
import com.dorrotec.sim3g.entity.api.field.ReturnProdutoLinhaList;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.template.AFiltraProdutoListBOTemplate;

import java.util.List;

public class FiltraProdutoPorLinhaListBO extends AFiltraProdutoListBOTemplate {

	protected IRetornaList getListaEntidade() {
		return new ReturnProdutoLinhaList();
	}

	protected List getPks(Context ctx) {
		// The list is returned as found, which is null when FILTROPK is missing.
		List linhas = (List) ctx.getUnsafe("FILTROPK");
		return linhas;
	}
}
