/*
 * Reconciles a product's ProdutoTipoProduto link rows with a requested type list. A type found
 * only in TIPOPRODUTOLISTANTIGA loses its link, and a type found only in TIPOPRODUTOLISTATUAL
 * gains one. PRODUTO and both lists must already be in the context, as the preceding chain steps
 * arrange.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoTipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class GravaProdutoTipoProdutoListBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Produto produto = (Produto) contexto.get("PRODUTO");
		List tiposAntigos = (List) contexto.get("TIPOPRODUTOLISTANTIGA");
		List tiposAtuais = (List) contexto.get("TIPOPRODUTOLISTATUAL");

		// For example, old {A,B} and current {B,C} give removals {A} and insertions {C}, while B's
		// existing row is left untouched.
		List objetosDevemSerRemovidos = EntityListUtils.disjuncao(tiposAntigos, tiposAtuais);
		List objetosDevemSerGravados = EntityListUtils.disjuncao(tiposAtuais, tiposAntigos);

		IProdutoTipoProdutoDAO dao = (IProdutoTipoProdutoDAO) DAOFactory.getDao(ProdutoTipoProduto.class);
		Iterator i = objetosDevemSerRemovidos.iterator();
		while (i.hasNext()) {
			TipoProduto tipoProduto = (TipoProduto) i.next();
			// A type with no stored link row is skipped rather than raising an error.
			ProdutoTipoProduto ptp = dao.busca(produto, tipoProduto);
			if (ptp != null)
				dao.remove(ptp);
		}

		i = objetosDevemSerGravados.iterator();
		while (i.hasNext()) {
			TipoProduto tipoProduto = (TipoProduto) i.next();
			ProdutoTipoProduto ptp = new ProdutoTipoProduto();
			ptp.setProduto(produto);
			ptp.setTipoProduto(tipoProduto);
			dao.persist(ptp);
		}

	}

}
