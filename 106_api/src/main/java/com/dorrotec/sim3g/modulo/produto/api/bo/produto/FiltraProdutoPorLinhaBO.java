/*
 * Replaces the template's execute entirely. It removes from the product list at getKey() each
 * product whose line list lacks the Linha under FILTROPK, so the two hooks below only return null
 * and 0.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.entity.api.IRetornaIPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.template.AFiltraProdutoBOTemplate;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class FiltraProdutoPorLinhaBO extends AFiltraProdutoBOTemplate {

	public void execute(Context ctx) throws Exception {
		Linha linha = (Linha) ctx.getUnsafe("FILTROPK");
		// Without a Linha filter, the list is left untouched.
		if (linha != null) {
			List produtos = (List) ctx.get(getKey());
			for (Iterator i = produtos.iterator(); i.hasNext();) {
				Produto produto = (Produto) i.next();
				if (!EntityListUtils.contains(linha, produto.getLinhaList())) {
					// Iterator.remove lets the list shrink during iteration without a
					// ConcurrentModificationException.
					i.remove();
				}
			}
		}
	}
	
	protected IRetornaIPrimaryKey getCampoEntidade() {
		// não faz nada
		return null;
	}

	protected long getPk(Context ctx) {
		// não faz nada
		return 0;
	}
}
