/*
 * Converts a persisted TipoPedido into a TipoPedidoEntity. It replaces a null minimum quantity or
 * value with zero, turns the idn fields into booleans where only 1 means true, and copies each
 * OperacaoTipoPedido into an OperacaoVO. A null source yields null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido;

import com.dorrotec.model.api.vo.OperacaoVO;
import com.dorrotec.model.api.vo.OperacaoValorVO;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TipoPedidoEntityFactory
{

    public TipoPedidoEntity createFrom(TipoPedido tipoPedido)
    {
        if(tipoPedido == null)
        {
            return null;
        }
        BigDecimal quantidadeMinima;
        // A missing minimum becomes DecimalUtils.zero(), so later comparisons receive a number
        // instead of null.
        if(tipoPedido.getQuantidadeMinima() == null)
        {
            quantidadeMinima = DecimalUtils.zero();
        }
        else
        {
            quantidadeMinima = tipoPedido.getQuantidadeMinima();
        }
        BigDecimal valorMinimo;
        if(tipoPedido.getValorMinimo() == null)
        {
            valorMinimo = DecimalUtils.zero();
        }
        else
        {
            valorMinimo = tipoPedido.getValorMinimo();
        }
        boolean isConsomeFlexIntegral;
        // Only the exact value 1 means true; 0 or any other value, such as 2, gives false. The
        // same rule applies to the signature flag below.
        if(tipoPedido.getIdnConsomeFlexIntegral() == 1)
        {
            isConsomeFlexIntegral = true;
        }
        else
        {
            isConsomeFlexIntegral = false;
        }
        boolean isAssinaturaObrigatoria = tipoPedido.getIdnAssinaturaObrigatoria() == 1;
        return new TipoPedidoEntity(tipoPedido.getPK(), tipoPedido.getDescricao(), tipoPedido.getSglTipoPedido(), quantidadeMinima, valorMinimo, isConsomeFlexIntegral,
                isAssinaturaObrigatoria, criaOperacoes(tipoPedido));
    }

    private List<OperacaoVO> criaOperacoes(TipoPedido tipoPedido)
    {
        List<OperacaoVO> operacoes = new ArrayList<OperacaoVO>();
        // The record's operation list must not be null, since the loop iterates it directly; an
        // empty list gives an entity with no operations.
        List<OperacaoTipoPedido> opTipoPedido = tipoPedido.getOperacaoTipoPedidoList();
        for(OperacaoTipoPedido otp : opTipoPedido)
        {
            String sglOperacao = otp.getOperacao().getSglOperacao();
            VigenciaVO vigencia = new VigenciaVO(otp.getDataInicioVigencia(), otp.getDataFimVigencia());
            // Each value keeps the record's amount, minimum and maximum, with zero passed as the
            // fourth argument.
            OperacaoValorVO valor = new OperacaoValorVO(otp.getValor(), otp.getValorMinimo(), otp.getValorMaximo(), DecimalUtils.zero());
            operacoes.add(new OperacaoVO(sglOperacao, vigencia, valor));
        }
        return operacoes;
    }
}
