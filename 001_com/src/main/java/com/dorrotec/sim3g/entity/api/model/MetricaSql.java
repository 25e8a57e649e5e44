/*
 * Holds an audited SQL text for a PlanejamentoMetrica, stored as bytes, together with a raw list
 * of filters, an ERP code and a wsVersao value. Each MetricaSqlFiltro holds a metricaSql
 * reference, but nothing here fills metricaSqlFiltroList or sets that reference. getPK and setPK
 * forward to idMetricaSql.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;

/**
 * <p>Description:Sql da Métrica</p>
 */
@Audited
public class MetricaSql 
    implements IPrimaryKey  {

    //Stamp (Informação do Desenvolvimento)
    private static final long serialVersionUID = 1L;

    
    
    //Atributos Auxiliares (Assuntos Relacionados) DTO 
    private List metricaSqlFiltroList; 
    /**
     * Owning planning metric. This class sets nothing on that object, so any list it keeps on the
     * other side is maintained elsewhere.
     */
    private PlanejamentoMetrica planejamentoMetrica;

    //Atributos
    private String codigoERP;
    private long wsVersao;
    /**
     * Defaults to 0 as a primitive long. setPK(2) makes getIdMetricaSql() return 2.
     */
    private long idMetricaSql;
    /**
     * The SQL is held as raw bytes, and no character encoding is chosen here, so the writer and
     * the reader of this field must agree on one.
     */
    private byte[] sql;    
    
    public byte[] getSql(){
        return this.sql;
    }

    /**
     * Keeps the array itself, not a copy, so later changes to that array show through getSql. Null
     * is accepted.
     */
    public void setSql(byte[] sql){
        this.sql = sql;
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
     * busca do valor de metricaSqlFiltroList
     */   
    public List getMetricaSqlFiltroList(){
        return this.metricaSqlFiltroList;
    }

    /**
     * Stores the caller's raw list as given. Entries are not checked to be MetricaSqlFiltro, and
     * they are not linked back to this object.
     */
    public void setMetricaSqlFiltroList(List metricaSqlFiltroList){
        this.metricaSqlFiltroList = metricaSqlFiltroList;
    } 
    
    public long getPK() {
        return getIdMetricaSql();
    }

    public void setPK(long pkValue) {
        setIdMetricaSql(pkValue);
    }
    
    public long getIdMetricaSql(){
        return this.idMetricaSql;
    }

    public void setIdMetricaSql(long idMetricaSql){
        this.idMetricaSql = idMetricaSql;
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
