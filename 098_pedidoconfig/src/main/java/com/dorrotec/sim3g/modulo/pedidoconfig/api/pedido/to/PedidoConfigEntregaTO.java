/*
 * Holds one delivery entry of an order as a mutable bean. Each selectable field appears twice, as
 * a ComboTO value and as a separate String id, next to a list of ComboTO choices; it also keeps
 * dates, amounts and the item list. The class imposes no checks, and setters store whatever
 * reference they are given. compareTo sorts instances by ordem, so a sorted list follows ascending
 * ordem. toString prints JSON only when the system property sim3g.debug is set.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to;

import com.google.gson.GsonBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PedidoConfigEntregaTO implements Comparable<PedidoConfigEntregaTO>
{
    /**
     * The list reference is stored and returned as is, so changes made through getItens show up in
     * this object.
     */
    private List<PedidoConfigEntregaProdutoTO> itens;
    /**
     * These lists hold the ComboTO choices; nothing here checks that the chosen ComboTO fields
     * below come from them.
     */
    private List<ComboTO> parceiroEntregaList;
    private List<ComboTO> parceiroTransportadorList;
    private List<ComboTO> parceiroOperadorLogisticoList;
    private List<ComboTO> parceiroRedespachoList;
    private List<ComboTO> localEntregaList;
    private List<ComboTO> tipoFreteList;
    

    /**
     * Plain String key with no format rule; it plays no part in compareTo or toString beyond being
     * serialized.
     */
    private String chave;
    private long id;
    /**
     * These ComboTO fields are independent of the matching id Strings below; each setter writes
     * only its own field.
     */
    private ComboTO tipoFrete;
    private ComboTO localEntrega;
    private ComboTO parceiroEntrega;
    private ComboTO parceiroTransportador;
    private String nomeTransportador;
    private ComboTO parceiroOperadorLogistico;
    private ComboTO parceiroRedespacho;
    /**
     * Nothing keeps these ids in step with the ComboTO fields above, so code that changes one must
     * also set the other.
     */
    private String idTipoFrete;
    private String idLocalEntrega;
    private String idParceiroEntrega;
    private String idParceiroTransportador;
    private String idParceiroOperadorLogistico;
    private String idParceiroRedespacho;
    /**
     * The Date objects are mutable and are stored and returned without copying, so a caller that
     * changes one changes this object too.
     */
    private Date dataCarregamento;
    private Date dataEntrega;
    private Date dataColeta;
    /**
     * As a primitive, entregaFutura starts false when it is never set.
     */
    private boolean entregaFutura;
    /**
     * These BigDecimal fields have no default and stay null until set, so callers doing arithmetic
     * must handle null.
     */
    private BigDecimal quantidade;
    private BigDecimal valorFrete;
    private BigDecimal valorSeguro;
    private BigDecimal valorDespesa;
    private String observacao;
    /**
     * ordem is the only sort key, and it defaults to 0. Entries that never get an ordem all
     * compare as equal.
     */
    private long ordem;

    public String getChave()
    {
        return this.chave;
    }

    public void setChave(String chave)
    {
        this.chave = chave;
    }

    public long getId()
    {
        return this.id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public Date getDataCarregamento()
    {
        return this.dataCarregamento;
    }

    public void setDataCarregamento(Date dataCarregamento)
    {
        this.dataCarregamento = dataCarregamento;
    }

    public Date getDataEntrega()
    {
        return this.dataEntrega;
    }

    public void setDataEntrega(Date dataEntrega)
    {
        this.dataEntrega = dataEntrega;
    }

    public Date getDataColeta()
    {
        return this.dataColeta;
    }

    public void setDataColeta(Date dataColeta)
    {
        this.dataColeta = dataColeta;
    }

    public boolean isEntregaFutura()
    {
        return this.entregaFutura;
    }

    public void setEntregaFutura(boolean entregaFutura)
    {
        this.entregaFutura = entregaFutura;
    }

    public List<ComboTO> getTipoFreteList()
    {
        return this.tipoFreteList;
    }

    public void setTipoFreteList(List<ComboTO> tipoFreteList)
    {
        this.tipoFreteList = tipoFreteList;
    }

    public List<ComboTO> getLocalEntregaList()
    {
        return this.localEntregaList;
    }

    public void setLocalEntregaList(List<ComboTO> localEntregaList)
    {
        this.localEntregaList = localEntregaList;
    }

    public List<ComboTO> getParceiroEntregaList()
    {
        return this.parceiroEntregaList;
    }

    public void setParceiroEntregaList(List<ComboTO> parceiroEntregaList)
    {
        this.parceiroEntregaList = parceiroEntregaList;
    }

    public List<ComboTO> getParceiroTransportadorList()
    {
        return this.parceiroTransportadorList;
    }

    public void setParceiroTransportadorList(List<ComboTO> parceiroTransportadorList)
    {
        this.parceiroTransportadorList = parceiroTransportadorList;
    }

    public List<ComboTO> getParceiroOperadorLogisticoList()
    {
        return this.parceiroOperadorLogisticoList;
    }

    public void setParceiroOperadorLogisticoList(List<ComboTO> parceiroOperadorLogisticoList)
    {
        this.parceiroOperadorLogisticoList = parceiroOperadorLogisticoList;
    }

    public List<ComboTO> getParceiroRedespachoList()
    {
        return this.parceiroRedespachoList;
    }

    public void setParceiroRedespachoList(List<ComboTO> parceiroRedespachoList)
    {
        this.parceiroRedespachoList = parceiroRedespachoList;
    }

    public String getIdTipoFrete()
    {
        return this.idTipoFrete;
    }

    public void setIdTipoFrete(String idTipoFrete)
    {
        this.idTipoFrete = idTipoFrete;
    }

    public String getIdLocalEntrega()
    {
        return this.idLocalEntrega;
    }

    public void setIdLocalEntrega(String idLocalEntrega)
    {
        this.idLocalEntrega = idLocalEntrega;
    }

    public String getIdParceiroEntrega()
    {
        return this.idParceiroEntrega;
    }

    public void setIdParceiroEntrega(String idParceiroEntrega)
    {
        this.idParceiroEntrega = idParceiroEntrega;
    }

    public String getIdParceiroTransportador()
    {
        return this.idParceiroTransportador;
    }

    public void setIdParceiroTransportador(String idParceiroTransportador)
    {
        this.idParceiroTransportador = idParceiroTransportador;
    }

    public String getIdParceiroOperadorLogistico()
    {
        return this.idParceiroOperadorLogistico;
    }

    public void setIdParceiroOperadorLogistico(String idParceiroOperadorLogistico)
    {
        this.idParceiroOperadorLogistico = idParceiroOperadorLogistico;
    }

    public String getIdParceiroRedespacho()
    {
        return this.idParceiroRedespacho;
    }

    public void setIdParceiroRedespacho(String idParceiroRedespacho)
    {
        this.idParceiroRedespacho = idParceiroRedespacho;
    }

    public ComboTO getTipoFrete()
    {
        return this.tipoFrete;
    }

    public void setTipoFrete(ComboTO tipoFrete)
    {
        this.tipoFrete = tipoFrete;
    }

    public ComboTO getLocalEntrega()
    {
        return this.localEntrega;
    }

    public void setLocalEntrega(ComboTO localEntrega)
    {
        this.localEntrega = localEntrega;
    }

    public ComboTO getParceiroEntrega()
    {
        return this.parceiroEntrega;
    }

    public void setParceiroEntrega(ComboTO parceiroEntrega)
    {
        this.parceiroEntrega = parceiroEntrega;
    }

    public ComboTO getParceiroTransportador()
    {
        return this.parceiroTransportador;
    }

    public void setParceiroTransportador(ComboTO parceiroTransportador)
    {
        this.parceiroTransportador = parceiroTransportador;
    }

    public ComboTO getParceiroOperadorLogistico()
    {
        return this.parceiroOperadorLogistico;
    }

    public void setParceiroOperadorLogistico(ComboTO parceiroOperadorLogistico)
    {
        this.parceiroOperadorLogistico = parceiroOperadorLogistico;
    }

    public ComboTO getParceiroRedespacho()
    {
        return this.parceiroRedespacho;
    }

    public void setParceiroRedespacho(ComboTO parceiroRedespacho)
    {
        this.parceiroRedespacho = parceiroRedespacho;
    }

    public BigDecimal getQuantidade()
    {
        return this.quantidade;
    }

    public void setQuantidade(BigDecimal quantidade)
    {
        this.quantidade = quantidade;
    }

    public BigDecimal getValorFrete()
    {
        return this.valorFrete;
    }

    public void setValorFrete(BigDecimal valorFrete)
    {
        this.valorFrete = valorFrete;
    }

    public BigDecimal getValorDespesa()
    {
        return this.valorDespesa;
    }

    public void setValorDespesa(BigDecimal valorDespesa)
    {
        this.valorDespesa = valorDespesa;
    }

    public BigDecimal getValorSeguro()
    {
        return this.valorSeguro;
    }

    public void setValorSeguro(BigDecimal valorSeguro)
    {
        this.valorSeguro = valorSeguro;
    }

    public String getObservacao()
    {
        return this.observacao;
    }

    public void setObservacao(String observacao)
    {
        this.observacao = observacao;
    }

    public String getNomeTransportador()
    {
        return this.nomeTransportador;
    }

    public void setNomeTransportador(String nomeTransportador)
    {
        this.nomeTransportador = nomeTransportador;
    }

    /**
     * Returns the stored list itself, or null if setItens was never called.
     */
    public List<PedidoConfigEntregaProdutoTO> getItens()
    {
        return this.itens;
    }

    public void setItens(List<PedidoConfigEntregaProdutoTO> itens)
    {
        this.itens = itens;
    }

    /**
     * Changing ordem after the entry is in a sorted collection does not reorder it; callers must
     * sort again.
     */
    public void setOrdem(long ordem)
    {
        this.ordem = ordem;
    }

    public long getOrdem()
    {
        return this.ordem;
    }

    /**
     * Long.compare gives the sign without subtracting, so very large or negative ordem values
     * cannot overflow. For example, ordem 1 against 3 gives -1. A null argument throws
     * NullPointerException.
     */
    @Override
    public int compareTo(PedidoConfigEntregaTO o)
    {
        return Long.compare(this.ordem, o.getOrdem());
    }

    @Override
    public String toString()
    {
        // Without sim3g.debug this falls back to Object.toString. With it, a new Gson is built on
        // every call. serializeNulls writes unset fields as null, and nested items and ComboTO
        // values are serialized from their fields.
        return (System.getProperty("sim3g.debug") == null) ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
    }
}
