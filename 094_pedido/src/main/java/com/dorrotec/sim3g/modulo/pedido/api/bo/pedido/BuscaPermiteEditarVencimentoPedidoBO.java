/*
 * Decides whether an order's due date may be edited and stores 1 or 0 under
 * PERMITEEDITARVENCIMENTOPEDIDO. It reads the payment condition from CONDICAOPAGAMENTO and loads
 * the Operacao with code PADV. It then fetches the OperacaoCondiPagamento that pairs the two, and
 * that record's value settles the answer.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOperacaoCondiPagamentoDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoDAO;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;

import java.math.BigDecimal;

public class BuscaPermiteEditarVencimentoPedidoBO implements ICommand{

	public BuscaPermiteEditarVencimentoPedidoBO() {
		super();
	}

	public void execute(Context contexto) throws Exception {
		
		CondicaoPagamento condicaoPagamento = (CondicaoPagamento)contexto.get("CONDICAOPAGAMENTO");
		
		// With no payment condition, editing is allowed and no DAO is queried.
		if (condicaoPagamento == null) {
			contexto.set("PERMITEEDITARVENCIMENTOPEDIDO", new Byte((byte)1));
			return;
		}

		IOperacaoDAO operacaoDAO = (IOperacaoDAO)DAOFactory.getDao(Operacao.class);
		Operacao operacao = operacaoDAO.busca("PADV");

		IOperacaoCondiPagamentoDAO opCondiPagamentoDAO = (IOperacaoCondiPagamentoDAO)DAOFactory.getDao(OperacaoCondiPagamento.class);
		OperacaoCondiPagamento opCondiPagamento = opCondiPagamentoDAO.busca(condicaoPagamento, operacao);

		// compareTo ignores scale, so 1 and 1.00 both allow editing, while 0, 2 or 0.5 give 0.
		if (new BigDecimal(1).compareTo(opCondiPagamento.getValor()) == 0) {
			contexto.set("PERMITEEDITARVENCIMENTOPEDIDO", new Byte((byte)1));
		} else {
			contexto.set("PERMITEEDITARVENCIMENTOPEDIDO", new Byte((byte)0));
		}
	}

}
