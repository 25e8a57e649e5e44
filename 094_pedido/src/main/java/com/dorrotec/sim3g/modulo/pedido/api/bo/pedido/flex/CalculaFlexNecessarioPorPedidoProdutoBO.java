/*
 * Works out how much flex an order item needs, as the product's flex price in the item's price
 * table minus the item's sale price. It publishes PRECOFLEX, PRECOVENDA and FLEXNECESSARIO. A
 * positive result later becomes a debit movement, a negative result a credit, and zero means no
 * movement.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class CalculaFlexNecessarioPorPedidoProdutoBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		PedidoProduto pedidoProduto = (PedidoProduto) contexto.get("PEDIDOPRODUTO");
		Produto produto = pedidoProduto.getProduto();
		TabelaPreco tabelaPreco = pedidoProduto.getTabelaPreco();

		// Optional key: getUnsafe is used, so a missing ISBONIFICACAO counts as not a bonus.
		Boolean isBonificacao = (Boolean) contexto.getUnsafe("ISBONIFICACAO");

		ITabelaPrecoProdutoDAO tppDAO = (ITabelaPrecoProdutoDAO) DAOFactory.getDao(TabelaPrecoProduto.class);

		TabelaPrecoProduto tabelaPrecoProduto = tppDAO.busca(tabelaPreco, produto);
		BigDecimal precoFlex = null;

		if (tabelaPrecoProduto != null)
		{
			precoFlex = tabelaPrecoProduto.getPrecoFlex();
		}
		// May be null when the table has no entry for the product.
		contexto.set("PRECOFLEX", precoFlex);

		BigDecimal precoVenda = pedidoProduto.getPrecoVenda();

		// A bonus item is priced at zero, so its whole flex price becomes the flex needed.
		if (isBonificacao != null && isBonificacao.booleanValue())
		{
			precoVenda = DecimalUtils.zero();
		}
		contexto.set("PRECOVENDA", precoVenda);

		BigDecimal flexNecessario = DecimalUtils.zero();

		// Missing or zero flex price yields zero flex needed. Example: flex price 12, sale 10
		// gives 2 (debit); sale 13 gives -1 (credit); a bonus gives 12.
		if ((precoFlex != null) && (precoFlex.compareTo(DecimalUtils.zero()) != 0))
		{
			flexNecessario = DecimalUtils.diminuir(precoFlex, precoVenda);
		}
		contexto.set("FLEXNECESSARIO", flexNecessario);
	}
}
