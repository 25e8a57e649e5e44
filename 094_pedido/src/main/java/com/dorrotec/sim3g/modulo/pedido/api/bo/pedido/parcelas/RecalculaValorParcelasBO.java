package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * BO responsável por recalcular o valor das PedidoParcela (parcelas) de um Pedido.
 * Este BO executa apenas os caminhos normais, não tendo o tratamentos de exceções, o tratamento precisa ser feito pela camada chamadora deste 
 * BO. 
 */
public class RecalculaValorParcelasBO implements ICommand {

	/**
	 * Recebe no contexto o Pedido com a lista de parcelas carregada e a CondicaoPagamento,
	 * rateia o valor total do Pedido entre as parcelas e corrige a diferença de arredondamento.
	 */
    @Override
    public void execute(Context contexto) throws Exception {

		Pedido pedido = (Pedido) contexto.get("PEDIDO");

		CondicaoPagamento condicaoPagamento = (CondicaoPagamento) contexto.get("CONDICAOPAGAMENTO");
		
		List parcelas = pedido.getPedidoParcelaList();
		int numeroParcelas = parcelas.size();
        // The list must already be loaded. The quotient is not rounded here; corrigeValores only
        // moves the remaining difference to the last installment.
        BigDecimal valorParcela = DecimalUtils.dividir(pedido.getValorTotal(), BigDecimal.valueOf(numeroParcelas));
		
		for (Iterator it = parcelas.iterator(); it.hasNext();) {
			PedidoParcela parcela = (PedidoParcela) it.next();
			parcela.setValor(valorParcela);
		}

        Context ctx = contexto;
		new BuscaJurosPorCondicaoPagamento().execute(ctx);
		OperacaoCondiPagamento operacaoCondicaoPagto = (OperacaoCondiPagamento) contexto.get("OPERACAOCONDICAOPAGTO");
		
		// Interest and the minimum-value check are applied by the shared routine in
		// CalculaParcelasBO.
		CalculaParcelasBO.corrigeValores(pedido, condicaoPagamento, operacaoCondicaoPagto, parcelas);
	}
}
