/*
 * Measures how far an order's realised total differs from its target, both as an absolute amount
 * and as a percentage. The two values are stored under PREJUIZOSUPERACAOVALOR and
 * PREJUIZOSUPERACAOPORCENT. Both methods take the realised and target sums from
 * CalculaAlvoAtingidoPedidoBO and CalculaAlvoVendaPedidoBO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 * Calcular o prejuizo por superacao do pedido em questao.
 * 
 */
public class CalculaPrejuizoSuperacaoPedidoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    public void execute(Context contexto) throws Exception {
        Pedido pedido = (Pedido) contexto.get("PEDIDO");
        BigDecimal prejuizoSuperacaoValor = calculaPrejuizoSuperacaoValor(pedido);
        // Each static method recomputes both sums on its own, so the order's items are iterated
        // twice per method. Values already placed in the context are not reused.
        BigDecimal prejuizoSuperacaoPorcent = calculaPrejuizoSuperacaoPorcentagem(pedido);

        contexto.set("PREJUIZOSUPERACAOVALOR", prejuizoSuperacaoValor);
        contexto.set("PREJUIZOSUPERACAOPORCENT", prejuizoSuperacaoPorcent);
    }

    /**
     * Metodo calculaPrejuizoSuperacaoValor.
     * 
     * @param pedido
     * @return
     */
    public static BigDecimal calculaPrejuizoSuperacaoValor(Pedido pedido) {
        BigDecimal alvoAtingido = CalculaAlvoAtingidoPedidoBO.calculaAlvoAtingido(pedido);
        BigDecimal alvoVenda = CalculaAlvoVendaPedidoBO.calculaAlvoVenda(pedido);
        // The result is positive when the realised total exceeds the target, and negative when it
        // falls short. For example, 120 minus 100 gives 20.
        return alvoAtingido.subtract(alvoVenda);
    }

    /**
     * Metodo calculaPrejuizoSuperacaoPorcentagem.
     * 
     * @param pedido
     * @return
     */
    public static BigDecimal calculaPrejuizoSuperacaoPorcentagem(Pedido pedido) {
        BigDecimal alvoAtingido = CalculaAlvoAtingidoPedidoBO.calculaAlvoAtingido(pedido);
        BigDecimal alvoVenda = CalculaAlvoVendaPedidoBO.calculaAlvoVenda(pedido);
        // The difference is divided by the target total through DecimalUtils.dividir, with 4
        // passed as its last argument, and the quotient is then scaled by 100. For example, if
        // dividir yields 0.2000 for 20 over 100, the result is 20.0000.
        BigDecimal porcent = DecimalUtils
                .dividir(alvoAtingido.subtract(alvoVenda), alvoVenda, 4);
        porcent = porcent.multiply(BigDecimal.valueOf(100));
        return porcent;
    }
}
