/*
 * Holds an audited filter for a MetricaSql, made of a parameter name, a WHERE fragment, a required
 * flag and an active flag, plus a link to a PlanejamentoEntModelo. Every member is a plain
 * accessor. getPK and setPK forward to idMetricaSqlFiltro. IIdnAtivo is met by getIdnAtivo and
 * setIdnAtivo over a byte field.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * <p>Description:Filtro do SQL</p>
 */
@Audited
public class MetricaSqlFiltro 
    implements IPrimaryKey, IIdnAtivo  {

    //Stamp (Informação do Desenvolvimento)
    private static final long serialVersionUID = 1L;

    
    
    //Atributos Auxiliares (Assuntos Relacionados) DTO 
    private MetricaSql metricaSql;
    /**
     * A PlanejamentoEntModelo reference kept as given, with no null check.
     */
    private PlanejamentoEntModelo planejamentoEntModelo;

    //Atributos
    private String codigoERP;
    private long wsVersao;
    /**
     * A primitive long that stays 0 until assigned. setPK(8) makes getIdMetricaSqlFiltro() return
     * 8.
     */
    private long idMetricaSqlFiltro;
    /**
     * Any string is accepted, including null or empty. Nothing here checks that the name matches a
     * parameter inside the WHERE text or the SQL.
     */
    private String nomeParametro;
    /**
     * Kept as a free string with no parsing or escaping in this class, so whatever is stored is
     * returned exactly as it was set.
     */
    private String instrucaoWhere;
    /**
     * Both flags default to 1 for a new filter, so it starts required and active. Any byte is
     * accepted afterwards, so values other than 0 and 1 pass through.
     */
    private byte idnObrigatorio = 1;
    private byte idnAtivo = 1;

    
    public long getPK() {
        return getIdMetricaSqlFiltro();
    }

    public void setPK(long pkValue) {
        setIdMetricaSqlFiltro(pkValue);
    }
    
    public long getIdMetricaSqlFiltro(){
        return this.idMetricaSqlFiltro;
    }

    public void setIdMetricaSqlFiltro(long idMetricaSqlFiltro){
        this.idMetricaSqlFiltro = idMetricaSqlFiltro;
    }
    
    public String getNomeParametro(){
        return this.nomeParametro;
    }

    public void setNomeParametro(String nomeParametro){
        this.nomeParametro = nomeParametro;
    }
    
    public String getInstrucaoWhere(){
        return this.instrucaoWhere;
    }

    public void setInstrucaoWhere(String instrucaoWhere){
        this.instrucaoWhere = instrucaoWhere;
    }
    
    public byte getIdnObrigatorio(){
        return this.idnObrigatorio;
    }

    public void setIdnObrigatorio(byte idnObrigatorio){
        this.idnObrigatorio = idnObrigatorio;
    }
    
    public byte getIdnAtivo(){
        return this.idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo){
        this.idnAtivo = idnAtivo;
    }
    
    /**
     * busca do valor de planejamentoEntModelo
     */   
    public PlanejamentoEntModelo getPlanejamentoEntModelo(){
        return this.planejamentoEntModelo;
    }

    public void setPlanejamentoEntModelo(PlanejamentoEntModelo planejamentoEntModelo){
        this.planejamentoEntModelo = planejamentoEntModelo;
    }
                
    /**
     * busca do valor de metricaSql
     */   
    public MetricaSql getMetricaSql(){
        return this.metricaSql;
    }

    /**
     * Stores the reference only. The filter is not added to getMetricaSqlFiltroList on that
     * MetricaSql.
     */
    public void setMetricaSql(MetricaSql metricaSql){
        this.metricaSql = metricaSql;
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
