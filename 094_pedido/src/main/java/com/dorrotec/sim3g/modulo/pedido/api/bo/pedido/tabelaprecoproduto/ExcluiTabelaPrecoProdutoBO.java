/*
 * Deletes the price-table product under TABELAPRECOPRODUTO together with its dependent records.
 * The price table's validity is checked first, and a DAOException stops the run before anything is
 * removed. Then the getWaliTabelaPrecoProduto record, each operation, each culture entry and
 * finally the product itself are deleted through ExcluiEntidadeBO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.tabelaprecoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.ExcluiEntidadeBO;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ExcluiTabelaPrecoProdutoBO implements ICommand {
	@Override
	public void execute(Context contexto) throws Exception {
		TabelaPrecoProduto tpp = (TabelaPrecoProduto) contexto.get("TABELAPRECOPRODUTO");
		validaVigencia(tpp.getTabelaPreco());
		
		exclui(tpp.getWaliTabelaPrecoProduto());
		removeAll(tpp.getOperacaoTabPreProdutoList());
		removeAll(tpp.getTabelaPrecoProdCulturaList());
		exclui(tpp);
	}
	
	/**
	 * Blocks when both dates are set, the start is at or before now and the end is before now, or
	 * when neither date is set. For example, start ten days ago and end yesterday blocks; a table
	 * with only one date set never blocks.
	 */
	private void validaVigencia(TabelaPreco tab) throws Exception {
		boolean bloquear = false;
		Date data = DateUtil.newDate();
		if (tab.getDataInicioVigencia() != null
				&& tab.getDataFimVigencia() != null) {
			if (tab.getDataInicioVigencia().compareTo(data) <= 0
					&& tab.getDataFimVigencia().compareTo(data) < 0) {
				bloquear = true;
			}
		} else {
			if (tab.getDataInicioVigencia() == null
					&& tab.getDataFimVigencia() == null) {
				bloquear = true;
			} else {
				bloquear = false;
			}
		}

		if (bloquear) {
			throw new DAOException(
					"tabelaprecoproduto.alerta.exclusao");
		}
	}

	private void removeAll(List itens) throws Exception {
		if (itens != null) {
			Iterator it = itens.iterator();
			while (it.hasNext()) {
				IPrimaryKey ipk = (IPrimaryKey) it.next();
				exclui(ipk);
			}
		}
	}

	private void exclui(IPrimaryKey entidade) throws Exception {
		if (entidade != null) {
			// Each deletion runs in its own new Context, so the caller's context keeps its keys;
			// null entities never get here.
			Context ctx = new Context();
			ctx.set("CHAVECONTEXTO", entidade);
			new ExcluiEntidadeBO().execute(ctx);
		}
	}

}
