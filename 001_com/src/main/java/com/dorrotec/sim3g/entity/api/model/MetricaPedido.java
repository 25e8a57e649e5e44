/*
 * Holds an audited order metric that ties a PlanejamentoMetrica, a TipoMascaraPedido and a
 * MetricaPedidoTotal to a date range. Four raw lists sit alongside them. Each of the link classes
 * MetricaPedidoSituacao, MetricaPedidoTabPreco, MetricaPedidoTipo and MetricaPedidoCondPgto holds
 * a MetricaPedido reference. Nothing in this class fills these lists or sets those back
 * references, so callers must keep both sides in step. getPK and setPK forward to idMetricaPedido.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;

/**
 * <p>Description:Métricas relacionadas aos pedidos</p>
 */
@Audited
public class MetricaPedido 
    implements IPrimaryKey {

    //Stamp (Informação do Desenvolvimento)
    private static final long serialVersionUID = 1L;

    
    
    //Atributos Auxiliares (Assuntos Relacionados) DTO 
    private PlanejamentoMetrica planejamentoMetrica;
    private TipoMascaraPedido tipoMascaraPedido;
    /**
     * The four lists are raw Lists with no element type, so the compiler checks nothing about
     * their entries. A null list and an empty list are both possible, and each getter returns
     * exactly what was stored.
     */
    private List metricaPedidoSituacaoList; 
    private List metricaPedidoTabPrecoList; 
    private List metricaPedidoTipoList; 
    private List metricaPedidoCondPgtoList; 
    /**
     * A single MetricaPedidoTotal rather than a list. MetricaPedidoTotal has no MetricaPedido
     * field, so this link runs only from this side.
     */
    private MetricaPedidoTotal metricaPedidoTotal;

    //Atributos
    private String codigoERP;
    private long wsVersao;
    /**
     * A primitive id that stays 0 until assigned. getPK and setPK read and write this same field,
     * so setPK(12) makes getIdMetricaPedido() return 12.
     */
    private long idMetricaPedido;
    /**
     * dataInicio and dataFim are mutable Date objects kept by reference. No check here ensures
     * that dataInicio comes before dataFim or that either one is set.
     */
    private Date dataInicio;
    private Date dataFim;

    
    
    public long getPK() {
        return getIdMetricaPedido();
    }

    public void setPK(long pkValue) {
        setIdMetricaPedido(pkValue);
    }
    
    public long getIdMetricaPedido(){
        return this.idMetricaPedido;
    }

    public void setIdMetricaPedido(long idMetricaPedido){
        this.idMetricaPedido = idMetricaPedido;
    }
    
    /**
     * busca do valor de planejamentoMetrica
     */   
    public PlanejamentoMetrica getPlanejamentoMetrica(){
        return this.planejamentoMetrica;
    }

    public void setPlanejamentoMetrica(PlanejamentoMetrica planejamentoMetrica){
        this.planejamentoMetrica = planejamentoMetrica;
    }
                
    /**
     * busca do valor de tipoMascaraPedido
     */   
    public TipoMascaraPedido getTipoMascaraPedido(){
        return this.tipoMascaraPedido;
    }

    public void setTipoMascaraPedido(TipoMascaraPedido tipoMascaraPedido){
        this.tipoMascaraPedido = tipoMascaraPedido;
    }
     
    /**
     * busca do valor de metricaPedidoSituacaoList
     */   
    public List getMetricaPedidoSituacaoList(){
        return this.metricaPedidoSituacaoList;
    }

    /**
     * Stores the caller's list object itself, not a copy, so later adds or removes made by the
     * caller show up here. The same holds for the other three list setters.
     */
    public void setMetricaPedidoSituacaoList(List metricaPedidoSituacaoList){
        this.metricaPedidoSituacaoList = metricaPedidoSituacaoList;
    } 
     
    /**
     * busca do valor de metricaPedidoTabPrecoList
     */   
    public List getMetricaPedidoTabPrecoList(){
        return this.metricaPedidoTabPrecoList;
    }

    public void setMetricaPedidoTabPrecoList(List metricaPedidoTabPrecoList){
        this.metricaPedidoTabPrecoList = metricaPedidoTabPrecoList;
    } 
     
    /**
     * busca do valor de metricaPedidoTipoList
     */   
    public List getMetricaPedidoTipoList(){
        return this.metricaPedidoTipoList;
    }

    public void setMetricaPedidoTipoList(List metricaPedidoTipoList){
        this.metricaPedidoTipoList = metricaPedidoTipoList;
    } 
     
    /**
     * busca do valor de metricaPedidoCondPgtoList
     */   
    public List getMetricaPedidoCondPgtoList(){
        return this.metricaPedidoCondPgtoList;
    }

    public void setMetricaPedidoCondPgtoList(List metricaPedidoCondPgtoList){
        this.metricaPedidoCondPgtoList = metricaPedidoCondPgtoList;
    } 
     
    /**
     * busca do valor de metricaPedidoTotal
     */   
    public MetricaPedidoTotal getMetricaPedidoTotal(){
        return this.metricaPedidoTotal;
    }

    public void setMetricaPedidoTotal(MetricaPedidoTotal metricaPedidoTotal){
        this.metricaPedidoTotal = metricaPedidoTotal;
    }
                
    public Date getDataInicio(){
        return this.dataInicio;
    }

    /**
     * Keeps the given Date reference, so a caller that later calls setTime on that Date also moves
     * this start date.
     */
    public void setDataInicio(Date dataInicio){
        this.dataInicio = dataInicio;
    }
    
    public Date getDataFim(){
        return this.dataFim;
    }

    public void setDataFim(Date dataFim){
        this.dataFim = dataFim;
    }
    
    public String getCodigoERP(){
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP){
        this.codigoERP = codigoERP;
    }

    public long getWsVersao(){
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao){
        this.wsVersao = wsVersao;
    }      

}
