/*
 * Holds an audited link record that joins one MetricaPedido to one CondicaoPagamento, with its own
 * id, an ERP code and a wsVersao value. getPK and setPK forward to idMetricaPedidoCondPgto. The
 * setters only store references, so neither side is checked for null.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * <p>Description:Relacionamento Métrica Condição de Pagamento</p>
 */
@Audited
public class MetricaPedidoCondPgto 
    implements IPrimaryKey  {

    //Stamp (Informação do Desenvolvimento)
    private static final long serialVersionUID = 1L;

    
    
    //Atributos Auxiliares (Assuntos Relacionados) DTO 
    private CondicaoPagamento condicaoPagamento;
    /**
     * The owning metric. Setting it here does not add this record to getMetricaPedidoCondPgtoList
     * on that MetricaPedido; the caller has to update that list itself.
     */
    private MetricaPedido metricaPedido;

    //Atributos
    private String codigoERP;
    private long wsVersao;
    /**
     * A primitive long that stays 0 until assigned. setPK(3) followed by
     * getIdMetricaPedidoCondPgto() returns 3.
     */
    private long idMetricaPedidoCondPgto;

    
    
    public long getPK() {
        return getIdMetricaPedidoCondPgto();
    }

    public void setPK(long pkValue) {
        setIdMetricaPedidoCondPgto(pkValue);
    }
    
    public long getIdMetricaPedidoCondPgto(){
        return this.idMetricaPedidoCondPgto;
    }

    public void setIdMetricaPedidoCondPgto(long idMetricaPedidoCondPgto){
        this.idMetricaPedidoCondPgto = idMetricaPedidoCondPgto;
    }
    
    /**
     * busca do valor de condicaoPagamento
     */   
    public CondicaoPagamento getCondicaoPagamento(){
        return this.condicaoPagamento;
    }

    /**
     * Accepts null, and does not check for a duplicate pairing of the same condition and metric.
     */
    public void setCondicaoPagamento(CondicaoPagamento condicaoPagamento){
        this.condicaoPagamento = condicaoPagamento;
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
