/*
 * Computes the minimum total one item must reach: its cost multiplied by one plus its
 * profitability percentage. The result is stored under TOTALESPERADOPEDIDOPRODUTO. The order-level
 * minimum and the item grade both call the static method.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.analise;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

/**
 * Calcular o total esperado em um item do pedido.
 * 
 */
public class CalculaTotalMinimoPedidoProdutoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    public void execute(Context contexto) throws Exception {
        PedidoProduto pedidoProduto = (PedidoProduto) contexto.get("PEDIDOPRODUTO");
        BigDecimal totalEsperado = calculaTotalMinimoPedidoProduto(pedidoProduto);
        contexto.set("TOTALESPERADOPEDIDOPRODUTO", totalEsperado);
    }

    /**
     * Metodo calculaTotalMinimoPedidoProduto.
     * 
     * @param pedidoProduto
     * @return
     */
    public static BigDecimal calculaTotalMinimoPedidoProduto(PedidoProduto pedidoProduto) {
        BigDecimal custoItem = CalculaCustoTotalPedidoProdutoBO
                .calculaCustoTotalPedidoProduto(pedidoProduto);
        BigDecimal percentualRentabilidade = pedidoProduto.getPercentualRentabilidade();
        BigDecimal valorEsperado;
        // With no percentage, the minimum equals the bare cost. With a percentage of 15 and a cost
        // of 200, dividir giving 0.1500 leads to a factor of 1.1500 and a minimum of 230.0000.
        if (percentualRentabilidade != null) {
            percentualRentabilidade = DecimalUtils.dividir(percentualRentabilidade, BigDecimal
                    .valueOf(100), 4);
            percentualRentabilidade = percentualRentabilidade.add(BigDecimal.valueOf(1));
            valorEsperado = custoItem.multiply(percentualRentabilidade);
        } else {
            valorEsperado = custoItem;
        }
        return valorEsperado;
    }

}
