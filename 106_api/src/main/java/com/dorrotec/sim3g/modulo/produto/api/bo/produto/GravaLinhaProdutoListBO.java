/*
 * Syncs the LinhaProduto link rows with a change in a product's lines. It computes two difference
 * lists from the old and current line lists. For each line in the first list it deletes the stored
 * link, and for each line in the second list it persists a new link. All work goes through one
 * LinhaProduto DAO, and nothing is written back to the context.
 */
package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILinhaProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

/**
 * <p><b>Objetivo:</b></p> <dl> <dd>Remove as LinhaProduto das linhas que sairam do Produto e grava as das linhas novas</dd>
 * </dl>
 */
public class GravaLinhaProdutoListBO implements ICommand {

	@Override
	public void execute(Context ctx) throws Exception {
		Produto produto = (Produto) ctx.get("PRODUTO");
		List linhasAntigas = (List) ctx.get("LINHALISTANTIGA");
		List linhasAtuais = (List) ctx.get("LINHALISTATUAL");
		// The two disjuncao calls take the same lists in swapped order. The first result drives
		// deletions and the second drives insertions.
		List objetosDevemSerRemovidos = EntityListUtils.disjuncao(linhasAntigas, linhasAtuais);
		List objetosDevemSerGravados = EntityListUtils.disjuncao(linhasAtuais, linhasAntigas);
		
		ILinhaProdutoDAO dao = (ILinhaProdutoDAO) DAOFactory.getDao(LinhaProduto.class);
		for (Iterator i = objetosDevemSerRemovidos.iterator(); i.hasNext();) {
			Linha linha = (Linha) i.next();
			LinhaProduto linhaProduto = dao.busca(linha, produto);
			// A line with no stored link is skipped instead of failing.
			if (linhaProduto != null) {
				dao.remove(linhaProduto);
			}
		}

		for (Iterator i = objetosDevemSerGravados.iterator(); i.hasNext();) {
			Linha linha = (Linha) i.next();
			// Each new link is a fresh entity joining the line to the product, saved through the
			// same DAO.
			LinhaProduto linhaProduto = new LinhaProduto();
			linhaProduto.setLinha(linha);
			linhaProduto.setProduto(produto);
			dao.persist(linhaProduto);
		}
	}
}
