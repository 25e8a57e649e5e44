/*
 * Represents one order type with its minimum quantity and value, two flags and a list of
 * operations with validity periods. It is filled by the package-private constructors, which the
 * factory in this package calls. getOperacao looks up one operation by its sigla, and getId wraps
 * the key as an Identity.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.OperacaoVO;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class TipoPedidoEntity
    implements IEntity<TipoPedidoEntity>
{
    long pk;
    String descricao;
    String sgl;
    BigDecimal quantidadeMinima;
    BigDecimal valorMinimo;
    boolean isConsomeFlexIntegral;
    /**
     * Must be non-null before getOperacao is called, since that method iterates it directly.
     */
    List<OperacaoVO> operacoes;
    boolean isAssinaturaObrigatoria;

    /**
     * This constructor leaves isAssinaturaObrigatoria at the Java default of false; the factory
     * uses the other constructor.
     */
    TipoPedidoEntity(long pk,
                     String descricao,
                     String sgl,
                     BigDecimal quantidadeMinima,
                     BigDecimal valorMinimo,
                     boolean isConsomeFlexIntegral,
                     List<OperacaoVO> operacoes)
    {
        this.pk = pk;
        this.descricao = descricao;
        this.sgl = sgl;
        this.quantidadeMinima = quantidadeMinima;
        this.valorMinimo = valorMinimo;
        this.isConsomeFlexIntegral = isConsomeFlexIntegral;
        this.operacoes = operacoes;
    }

    TipoPedidoEntity(long pk,
                     String descricao,
                     String sgl,
                     BigDecimal quantidadeMinima,
                     BigDecimal valorMinimo,
                     boolean isConsomeFlexIntegral,
                     boolean isAssinaturaObrigatoria,
                     List<OperacaoVO> operacoes)
    {
        this.pk = pk;
        this.descricao = descricao;
        this.sgl = sgl;
        this.quantidadeMinima = quantidadeMinima;
        this.valorMinimo = valorMinimo;
        this.isConsomeFlexIntegral = isConsomeFlexIntegral;
        this.operacoes = operacoes;
        this.isAssinaturaObrigatoria = isAssinaturaObrigatoria;
    }

    public Identity<TipoPedidoEntity> getId()
    {
        return new Identity(pk);
    }

    public String toString()
    {
        return descricao;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public String getSgl()
    {
        return sgl;
    }

    public BigDecimal getQuantidadeMinima()
    {
        return quantidadeMinima;
    }

    public BigDecimal getValorMinimo()
    {
        return valorMinimo;
    }

    public boolean isConsomeFlexIntegral()
    {
        return isConsomeFlexIntegral;
    }

    public boolean isAssinaturaObrigatoria()
    {
        return isAssinaturaObrigatoria;
    }

    /**
     * Scans the operations in list order and returns the first whose sigla equals sglOperacao, or
     * null if none does. If two operations share a sigla, for example with different validity
     * periods, only the first is returned. Validity dates are not checked here.
     */
    public OperacaoVO getOperacao(String sglOperacao)
    {
        for(Iterator<OperacaoVO> iterator = operacoes.iterator(); iterator.hasNext();)
        {
            OperacaoVO vo = iterator.next();
            if(vo.getOperacao().equals(sglOperacao))
            {
                return vo;
            }
        }
        return null;
    }

}
