/*
 * Computes daily simple interest on a parcel from the rate of an OperacaoCondiPagamento.
 * calculaJurosPedidoParcela derives the amount, and aplicaJurosPedidoParcela writes the parcel
 * value plus that amount into the parcel's valorJuros. Both methods are static, so callers use
 * them without going through execute.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;

public class CalculaJurosPedidoParcelaBO implements ICommand {
    @Override
    public void execute(Context contexto) throws Exception {
        
    }
    
    /**
     * Reads valor and dataVencimento from the parcel, so both must be set before this is called;
     * valorJuros receives the total with interest, not the interest alone.
     */
    public static void aplicaJurosPedidoParcela(PedidoParcela pedidoParcela, CondicaoPagamento condicaoPagamento, OperacaoCondiPagamento operacaoCondicaoPagto){
        BigDecimal juros = calculaJurosPedidoParcela(pedidoParcela.getValor(), pedidoParcela.getDataVencimento(), condicaoPagamento, operacaoCondicaoPagto);
        BigDecimal valorComJuros = pedidoParcela.getValor().add(juros);
        pedidoParcela.setValorJuros(valorComJuros);
    }
    
    public static BigDecimal calculaJurosPedidoParcela(BigDecimal valorParcela, Date vencimento, CondicaoPagamento condicaoPagamento, OperacaoCondiPagamento operacaoCondicaoPagto){
        BigDecimal decimal = null;
        // When no operation is found for the condition, the interest is zero and the parcel value
        // is left unchanged.
        if (operacaoCondicaoPagto == null){
            decimal = BigDecimal.valueOf(0);
        } else {
            // The operation's value is treated as a 30-day rate and split into a daily rate. It is
            // then multiplied by the day count and the parcel value as a plain factor, with no
            // division by 100. For example, a value of 0.03 gives 0.001 per day, and 10 days on a
            // parcel of 200 gives 0.001 × 10 × 200 = 2 of interest.
            BigDecimal jurosDia = DecimalUtils.dividir(operacaoCondicaoPagto.getValor(), BigDecimal.valueOf(30));
            long diferencaDias = DateUtil.calculaDiferencaEntreDatas(vencimento, new Date());
            decimal = (jurosDia.multiply(BigDecimal.valueOf(diferencaDias))).multiply(valorParcela);
        }
        return decimal;
    }
}
