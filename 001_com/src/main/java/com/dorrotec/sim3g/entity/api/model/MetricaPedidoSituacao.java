/*
 * Holds an audited link record that pairs one MetricaPedido with one TipoSituacaoPedido, with its
 * own id, an ERP code and a wsVersao value. getPK and setPK reach idMetricaPedidoSituacao through
 * its named accessors. The setters store references as given, with no null or duplicate checks.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * <p>Description:Relacionamento Métrica Situação</p>
 */
@Audited
public class MetricaPedidoSituacao 
    implements IPrimaryKey  {

    //Stamp (Informação do Desenvolvimento)
    private static final long serialVersionUID = 1L;

    
    
    //Atributos Auxiliares (Assuntos Relacionados) DTO 
    private TipoSituacaoPedido tipoSituacaoPedido;
    /**
     * Points back to the owning metric. Nothing here adds this record to
     * getMetricaPedidoSituacaoList on that metric, so both sides must be set by the caller.
     */
    private MetricaPedido metricaPedido;

    //Atributos
    private String codigoERP;
    private long wsVersao;
    /**
     * Defaults to 0 as a primitive long. Both getPK and getIdMetricaPedidoSituacao read this one
     * field.
     */
    private long idMetricaPedidoSituacao;

    
    
    public long getPK() {
        return getIdMetricaPedidoSituacao();
    }

    public void setPK(long pkValue) {
        setIdMetricaPedidoSituacao(pkValue);
    }
    
    public long getIdMetricaPedidoSituacao(){
        return this.idMetricaPedidoSituacao;
    }

    public void setIdMetricaPedidoSituacao(long idMetricaPedidoSituacao){
        this.idMetricaPedidoSituacao = idMetricaPedidoSituacao;
    }
    
    /**
     * busca do valor de tipoSituacaoPedido
     */   
    public TipoSituacaoPedido getTipoSituacaoPedido(){
        return this.tipoSituacaoPedido;
    }

    /**
     * Any TipoSituacaoPedido, null included, is stored as is. Two records that name the same
     * situation for one metric are not detected here.
     */
    public void setTipoSituacaoPedido(TipoSituacaoPedido tipoSituacaoPedido){
        this.tipoSituacaoPedido = tipoSituacaoPedido;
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
