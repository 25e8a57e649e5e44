/*
 * Holds an audited link record that pairs one MetricaPedido with one TipoPedido, with its own id,
 * an ERP code and a wsVersao value. getPK and setPK forward to idMetricaPedidoTipo. The setters
 * store references without checks.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * <p>Description:Relacionamento Métrica Tipo do Pedido</p>
 */
@Audited
public class MetricaPedidoTipo 
    implements IPrimaryKey  {

    //Stamp (Informação do Desenvolvimento)
    private static final long serialVersionUID = 1L;

    
    
    //Atributos Auxiliares (Assuntos Relacionados) DTO 
    private TipoPedido tipoPedido;
    /**
     * Back reference to the owning metric. Setting it does not update getMetricaPedidoTipoList on
     * that metric.
     */
    private MetricaPedido metricaPedido;

    //Atributos
    private String codigoERP;
    private long wsVersao;
    /**
     * Stays 0 until assigned. setPK(9) followed by getPK() returns 9 through
     * getIdMetricaPedidoTipo.
     */
    private long idMetricaPedidoTipo;

    
    
    public long getPK() {
        return getIdMetricaPedidoTipo();
    }

    public void setPK(long pkValue) {
        setIdMetricaPedidoTipo(pkValue);
    }
    
    public long getIdMetricaPedidoTipo(){
        return this.idMetricaPedidoTipo;
    }

    public void setIdMetricaPedidoTipo(long idMetricaPedidoTipo){
        this.idMetricaPedidoTipo = idMetricaPedidoTipo;
    }
    
    /**
     * busca do valor de tipoPedido
     */   
    public TipoPedido getTipoPedido(){
        return this.tipoPedido;
    }

    /**
     * Accepts null, and does not guard against the same TipoPedido being linked twice to one
     * metric.
     */
    public void setTipoPedido(TipoPedido tipoPedido){
        this.tipoPedido = tipoPedido;
    }
                
    /**
     * busca do valor de metricaPedido
     */   
    public MetricaPedido getMetricaPedido(){
        return this.metricaPedido;
    }

    public void setMetricaPedido(MetricaPedido metricaPedido){
        this.metricaPedido = metricaPedido;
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
