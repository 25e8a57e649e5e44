/*
 * Adjusts the quantity of the ESTOQUE entity in the context to match the PEDIDOPRODUTO order item,
 * and does nothing when no stock is present. The stock is reloaded before any arithmetic, and the
 * adjusted entity is stored back into the context. Deleting the item returns its quantity to
 * stock. An item with key zero has its whole quantity subtracted. Any other item applies only the
 * change against its reloaded stored quantity.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.estoque;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.RecarregaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class AtualizaEstoqueBO implements ICommand
{
	/**
	 * When true, the item is being removed, so its quantity is added back instead of consumed.
	 */
	private boolean excluir;

	public AtualizaEstoqueBO(boolean excluir)
	{
		this.excluir = excluir;
	}

	public AtualizaEstoqueBO()
	{
		this(false);
	}

	public void execute(Context contexto) throws Exception
	{
		PedidoProduto item = (PedidoProduto) contexto.get("PEDIDOPRODUTO");
		Estoque estoque = (Estoque) contexto.get("ESTOQUE");

		if (estoque != null)
		{
			// Works on the reloaded copy, so the arithmetic starts from the stored stock quantity
			// rather than the instance that was passed in.
			Estoque estoque1 = (Estoque) RecarregaEntidadeBO.recarregaEntidade(estoque);

			BigDecimal qtdeAtual = item.getQuantidade();
			BigDecimal qtdeEstoque = estoque1.getQuantidade();

			if (this.excluir)
			{
				qtdeEstoque = DecimalUtils.somar(qtdeEstoque, qtdeAtual);
			}
			else if (item.getPK() == 0L)
			{
				qtdeEstoque = DecimalUtils.diminuir(qtdeEstoque, qtdeAtual);
			}

			else
			{
				qtdeEstoque = processaEstoque(item, estoque1);
			}
			estoque1.setQuantidade(qtdeEstoque);
			contexto.set(estoque1);
		}
	}

	/**
	 * Example: stock 50, stored item 6. A new quantity of 10 gives 10-6=4 and returns 46; a new
	 * quantity of 3 gives 6-3=3 and returns 53; an equal quantity returns 50.
	 */
	public BigDecimal processaEstoque(PedidoProduto item, Estoque est) throws Exception
	{
		BigDecimal retorno;
		BigDecimal qtdeAtual = item.getQuantidade();

		// The reloaded item supplies the previously saved quantity, which is compared with the
		// quantity in the context.
		PedidoProduto itemDat = (PedidoProduto) RecarregaEntidadeBO.recarregaEntidade(item);
		BigDecimal qtdeDat = itemDat.getQuantidade();
		BigDecimal qtdeEstoque = BigDecimal.valueOf(0L);

		int result = qtdeAtual.compareTo(qtdeDat);

		if (result != 0)
		{
			if (result == 1)
			{
				qtdeEstoque = DecimalUtils.diminuir(qtdeAtual, qtdeDat);
				qtdeEstoque = DecimalUtils.diminuir(est.getQuantidade(), qtdeEstoque);
			}
			else
			{
				qtdeEstoque = DecimalUtils.diminuir(qtdeDat, qtdeAtual);
				qtdeEstoque = DecimalUtils.somar(qtdeEstoque, est.getQuantidade());
			}
			retorno = qtdeEstoque;
		}
		else
		{
			retorno = est.getQuantidade();
		}
		return retorno;
	}
}
