package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 * Decides from the sign of FLEXNECESSARIO whether the order or invoice item earns flex credit,
 * consumes flex as a debit, or needs no movement. For credit or debit it fills the matching
 * ControleFlexMovimento, reusing the one the DAO finds for the ControleFlex and item, or creating
 * a new one. It publishes IDTIPOMOVIMENTACAO and CONTROLEFLEXMOVIMENTO for later steps. This step
 * does not save anything.
 */
public class DebitaOuCreditaSaldoDisponivelControleFlexMovimentoBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{
		BigDecimal flexNecessario = (BigDecimal) contexto.get("FLEXNECESSARIO");
		BigDecimal decimal = (BigDecimal) contexto.get("NOVOSALDODISPONIVEL");
		ControleFlex controleFlex = (ControleFlex) contexto.get("CONTROLEFLEX");
		// Both item keys are optional; either may be null when the movement refers only to the
		// other.
		PedidoProduto pedidoProduto = (PedidoProduto) contexto.getUnsafe("PEDIDOPRODUTO");
		NotaFiscalProduto notaFiscalProduto = (NotaFiscalProduto) contexto.getUnsafe("NOTAFISCALPRODUTO");

		IControleFlexMovimentoDAO controleFlexMovimentoDAO = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);

		byte idTipoMovimentacao;
		String sglTipoMovimentacao = null;

		// 1 = credito, 2 = debito, 4 = sem movimentacao
		if (flexNecessario.compareTo(DecimalUtils.zero()) < 0)
		{
			// Negative need means the sale price exceeded the flex price, so the item generates
			// credit.
			idTipoMovimentacao = 1;
			sglTipoMovimentacao = "CD";

			// The amount is negated so the stored expected value is positive, for example -3
			// becomes 3.
			flexNecessario = DecimalUtils.diminuir(DecimalUtils.zero(), flexNecessario);
		}
		else if (flexNecessario.compareTo(DecimalUtils.zero()) > 0)
		{
			idTipoMovimentacao = 2;
			sglTipoMovimentacao = "DB";
		}
		else
		{
			// Zero need: no type code is set and the movement is left untouched.
			idTipoMovimentacao = 4;
		}
		// Published before the lookup so later steps can branch on it even when nothing is
		// written.
		contexto.set("IDTIPOMOVIMENTACAO", Byte.valueOf(idTipoMovimentacao));

		// Looked up in every case, so with type 4 an existing movement is still published,
		// unchanged.
		ControleFlexMovimento controleFlexMovimento = controleFlexMovimentoDAO.busca(controleFlex, pedidoProduto, notaFiscalProduto);

		if (idTipoMovimentacao != 4)
		{
			if (controleFlexMovimento == null)
			{
				// A new movement gets its fields from the assignments below; the previously stored
				// value is only logged for an existing one.
				controleFlexMovimento = new ControleFlexMovimento();

				printLogNew(contexto, flexNecessario, sglTipoMovimentacao);
			}
			else
			{
				printLog(flexNecessario, sglTipoMovimentacao, controleFlexMovimento);
			}

			controleFlexMovimento.setControleFlex(controleFlex);
			// Refreshed on every credit or debit update, not only on creation.
			controleFlexMovimento.setDataUltimaAtualizacao(DateUtil.newDate());

			if (idTipoMovimentacao == 1)
			{
				// Flag 0 for credits and 1 for debits are the values the credit and debit total
				// steps query.
				controleFlexMovimento.setIdnAtivo((byte) 0);
			}
			else if (idTipoMovimentacao == 2)
			{
				controleFlexMovimento.setIdnAtivo((byte) 1);
			}
			controleFlexMovimento.setPedidoProduto(pedidoProduto);
			controleFlexMovimento.setNotaFiscalProduto(notaFiscalProduto);

			// Set after the log call, so printLog shows the old value next to the new one.
			controleFlexMovimento.setValorPrevisto(flexNecessario);
		}

		// May be null when the type is 4 and no existing movement was found.
		contexto.set("CONTROLEFLEXMOVIMENTO", controleFlexMovimento);
	}

	/**
	 * Console log is skipped only when IGNOREVALIDACAOFLEX is present and true.
	 */
	private void printLogNew(Context contexto, BigDecimal flexNecessario, String sglTipoMovimentacao)
	{
		Boolean ignoreValidacaoFlex = (Boolean) contexto.getUnsafe("IGNOREVALIDACAOFLEX");

		if (ignoreValidacaoFlex == null || !ignoreValidacaoFlex)
		{
			System.out.println("- FLEX: Novo " + sglTipoMovimentacao + " " + String.valueOf(flexNecessario));
		}
	}

	/**
	 * Reads getValorPrevisto before the caller overwrites it, so the message shows the change from
	 * the old value to the new type and amount.
	 */
	private void printLog(BigDecimal flexNecessario, String sglTipoMovimentacao, ControleFlexMovimento controleFlexMovimento)
	{
		System.out.println("- FLEX: (" + controleFlexMovimento.getPK() + ") sendo alterado de  "
				+ controleFlexMovimento.getValorPrevisto() + " para " + sglTipoMovimentacao + " " + String.valueOf(flexNecessario));
	}
}
