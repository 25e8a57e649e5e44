/*
 * Holds five fixed flags for a product line, set only through the constructors; the class has no
 * setters. isSugestao reports whether any of the five is true. The four-argument constructor
 * leaves the contagem flag false. toString prints JSON only when sim3g.debug is set.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to;

import com.google.gson.GsonBuilder;

public class PedidoConfigSugestaoVendaTO
{
    private boolean isLancamento;
    private boolean isOferta;
    private boolean isSugestaoHistorico;
    private boolean isSugestaoVenda;
    private boolean isContagem;

    /**
     * The arguments come in a different order from the field declarations: historico, venda,
     * lancamento, oferta, then contagem. Swapping them compiles silently.
     */
    public PedidoConfigSugestaoVendaTO(boolean isSugestaoHistorico, boolean isSugestaoVenda, boolean isLancamento, boolean isOferta, boolean isContagem)
    {
        this.isLancamento = isLancamento;
        this.isOferta = isOferta;
        this.isSugestaoHistorico = isSugestaoHistorico;
        this.isSugestaoVenda = isSugestaoVenda;
        this.isContagem = isContagem;
    }

    /**
     * Same argument order as above, with isContagem always false.
     */
    public PedidoConfigSugestaoVendaTO(boolean isSugestaoHistorico, boolean isSugestaoVenda, boolean isLancamento, boolean isOferta)
    {
        this.isLancamento = isLancamento;
        this.isOferta = isOferta;
        this.isSugestaoHistorico = isSugestaoHistorico;
        this.isSugestaoVenda = isSugestaoVenda;
        this.isContagem = false;
    }

    /**
     * Ors all five flags. For example, (false, false, false, true) gives true because oferta is
     * set, and all false gives false.
     */
    public boolean isSugestao()
    {
        return (this.isSugestaoHistorico || this.isSugestaoVenda || this.isLancamento || this.isOferta || this.isContagem);
    }

    public boolean isSugestaoVenda()
    {
        return this.isSugestaoVenda;
    }

    public boolean isSugestaoHistorico()
    {
        return this.isSugestaoHistorico;
    }

    public boolean isLancamento()
    {
        return this.isLancamento;
    }

    public boolean isOferta()
    {
        return this.isOferta;
    }

    public boolean isContagem()
    {
        return this.isContagem;
    }

    @Override
    public String toString()
    {
        // Gson names JSON keys after the fields, so the output shows isLancamento and so on, not
        // the getter names.
        return (System.getProperty("sim3g.debug") == null) ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
    }
}
