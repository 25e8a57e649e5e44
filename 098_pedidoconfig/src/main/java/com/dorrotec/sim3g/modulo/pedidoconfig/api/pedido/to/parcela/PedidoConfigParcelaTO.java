/*
 * Holds one parcela as a mutable bean: due date, value, a chosen ComboTO for condition and billing
 * type, the ComboTO choice lists, a separate idTipoCobranca string and an ordem. Only
 * getTipoCobranca adds logic: it never returns null. This class has no compareTo, so ordem only
 * orders things where callers sort by it. toString prints JSON only when sim3g.debug is set.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.parcela;

import com.google.gson.GsonBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PedidoConfigParcelaTO
{
    private String chave;
    /**
     * The Date is stored and returned without copying, so changes made outside also change this
     * parcela.
     */
    private Date dataVencimento;
    private ComboTO condicaoPagamento;
    private ComboTO tipoCobranca;
    private List<ComboTO> tipoCobrancaList;
    private List<ComboTO> condicaoPagamentoList;
    /**
     * valor has no default and stays null until set.
     */
    private BigDecimal valor;
    private boolean parcelaFixa;
    /**
     * Kept apart from tipoCobranca; setting one does not update the other.
     */
    private String idTipoCobranca;
    private long ordem;

    public String getChave()
    {
        return this.chave;
    }

    public void setChave(String chave)
    {
        this.chave = chave;
    }

    public Date getDataVencimento()
    {
        return this.dataVencimento;
    }

    public void setDataVencimento(Date dataVencimento)
    {
        this.dataVencimento = dataVencimento;
    }

    public BigDecimal getValor()
    {
        return this.valor;
    }

    public void setValor(BigDecimal valor)
    {
        this.valor = valor;
    }

    public void setTipoCobranca(ComboTO tipoCobranca)
    {
        this.tipoCobranca = tipoCobranca;
    }

    public List<ComboTO> getCondicaoPagamentoList()
    {
        return this.condicaoPagamentoList;
    }

    public void setCondicaoPagamentoList(List<ComboTO> condicaoPagamentoList)
    {
        this.condicaoPagamentoList = condicaoPagamentoList;
    }

    public List<ComboTO> getTipoCobrancaList()
    {
        return this.tipoCobrancaList;
    }

    public void setTipoCobrancaList(List<ComboTO> tipoCobrancaList)
    {
        this.tipoCobrancaList = tipoCobrancaList;
    }

    /**
     * When nothing is set, this builds a fresh ComboTO(null, null) on each call instead of
     * returning null. Changes to that placeholder are not stored, so callers must use
     * setTipoCobranca to keep a value.
     */
    public ComboTO getTipoCobranca()
    {
        return (this.tipoCobranca != null) ? this.tipoCobranca : new ComboTO(null, null);
    }

    public long getOrdem()
    {
        return this.ordem;
    }

    public void setOrdem(long ordem)
    {
        this.ordem = ordem;
    }

    /**
     * Unlike getTipoCobranca, this returns null when unset.
     */
    public ComboTO getCondicaoPagamento()
    {
        return this.condicaoPagamento;
    }

    public void setCondicaoPagamento(ComboTO condicaoPagamento)
    {
        this.condicaoPagamento = condicaoPagamento;
    }

    public boolean isParcelaFixa()
    {
        return this.parcelaFixa;
    }

    public void setParcelaFixa(boolean parcelaFixa)
    {
        this.parcelaFixa = parcelaFixa;
    }

    public String getIdTipoCobranca()
    {
        return this.idTipoCobranca;
    }

    public void setIdTipoCobranca(String idTipoCobranca)
    {
        this.idTipoCobranca = idTipoCobranca;
    }

    @Override
    public String toString()
    {
        // Gson reads the fields directly, not the getters. So an unset tipoCobranca is written as
        // null, not as the placeholder from getTipoCobranca.
        return (System.getProperty("sim3g.debug") == null) ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
    }
}
