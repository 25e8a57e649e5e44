/*
 * Holds an audited link record between one MetricaPedido and one TabelaPreco, with its own id, an
 * ERP code and a wsVersao value. getPK and setPK forward to idMetricaPedidoTabPreco. Its setters
 * only keep references, with no validation.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * <p>Description:Relacionamento Métrica Tabela de Preço</p>
 */
@Audited
public class MetricaPedidoTabPreco 
    implements IPrimaryKey  {

    //Stamp (Informação do Desenvolvimento)
    private static final long serialVersionUID = 1L;

    
    
    //Atributos Auxiliares (Assuntos Relacionados) DTO 
    private TabelaPreco tabelaPreco;
    /**
     * The owning metric. Setting it does not place this record in getMetricaPedidoTabPrecoList on
     * that MetricaPedido; that list is kept separately.
     */
    private MetricaPedido metricaPedido;

    //Atributos
    private String codigoERP;
    private long wsVersao;
    /**
     * A primitive long, so an unassigned record reads 0. setPK(5) makes this field 5.
     */
    private long idMetricaPedidoTabPreco;

    
    
    public long getPK() {
        return getIdMetricaPedidoTabPreco();
    }

    public void setPK(long pkValue) {
        setIdMetricaPedidoTabPreco(pkValue);
    }
    
    public long getIdMetricaPedidoTabPreco(){
        return this.idMetricaPedidoTabPreco;
    }

    public void setIdMetricaPedidoTabPreco(long idMetricaPedidoTabPreco){
        this.idMetricaPedidoTabPreco = idMetricaPedidoTabPreco;
    }
    
    /**
     * busca do valor de tabelaPreco
     */   
    public TabelaPreco getTabelaPreco(){
        return this.tabelaPreco;
    }

    /**
     * Stores the given TabelaPreco, null included. A second record linking the same table to the
     * same metric is not prevented here.
     */
    public void setTabelaPreco(TabelaPreco tabelaPreco){
        this.tabelaPreco = tabelaPreco;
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
