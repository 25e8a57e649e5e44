/*
 * Holds an audited mix record with a description, a sigla, a validity date range, a Segmento, an
 * ERP code, a wsVersao value and five raw lists of related records. The list getters carry
 * @NotAudited, which asks Hibernate Envers to leave those collections out of revision records.
 * Four of those getters return a typed List over a raw field, while getMixPremiacaoList stays raw.
 * getPK and setPK forward to idMix. Every setter stores what it is given, with no checks.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * <p>Description:Define os campos genéricos para todo e qualquer Mix.</p>
 */
@Audited
public class Mix 
    implements IPrimaryKey, IDescricao {

    //Stamp (Informação do Desenvolvimento)
    private static final long serialVersionUID = 1L;

    
    
    //Atributos Auxiliares (Assuntos Relacionados) DTO 
    private List mixProdutoList; 
    private List mixLocalList; 
    private List mixUsuarioList; 
    private List mixPremiacaoList; 
    private List mixTipologiaList; 
    /**
     * A single Segmento reference. Null is accepted, and no check ties it to the lists.
     */
    private Segmento segmento;

    //Atributos
    private String descricao;
    /**
     * Kept as any string. Nothing here enforces a length or uniqueness.
     */
    private String sigla;
    private String codigoERP;
    private long wsVersao;
    /**
     * A primitive long that reads 0 before assignment. setPK(6) makes getIdMix() return 6.
     */
    private long idMix;
    private Date dataInicioVigencia;
    /**
     * Both validity dates are mutable Date objects kept by reference. Nothing checks that
     * dataInicioVigencia comes before dataFimVigencia or that either one is set.
     */
    private Date dataFimVigencia;

    
    
    public long getPK() {
        return getIdMix();
    }

    public void setPK(long pkValue) {
        setIdMix(pkValue);
    }
    
    public long getIdMix(){
        return this.idMix;
    }

    public void setIdMix(long idMix){
        this.idMix = idMix;
    }
    
    public Date getDataInicioVigencia(){
        return this.dataInicioVigencia;
    }

    public void setDataInicioVigencia(Date dataInicioVigencia){
        this.dataInicioVigencia = dataInicioVigencia;
    }
    
    public Date getDataFimVigencia(){
        return this.dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia){
        this.dataFimVigencia = dataFimVigencia;
    }
    
    @Override
    public String getDescricao(){
        return this.descricao;
    }

    public void setDescricao(String descricao){
        this.descricao = descricao;
    }
    
    public String getSigla(){
        return this.sigla;
    }

    public void setSigla(String sigla){
        this.sigla = sigla;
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
    
    /**
     * busca do valor de mixProdutoList
     */   
    @NotAudited
    public List<MixProduto> getMixProdutoList(){
        // The field is a raw List returned as List<MixProduto> without any check, so an entry of
        // another type fails only when a caller reads it as a MixProduto.
        return this.mixProdutoList;
    }

    /**
     * Stores the caller's list object, not a copy, so later changes the caller makes to that list
     * show here.
     */
    public void setMixProdutoList(List mixProdutoList){
        this.mixProdutoList = mixProdutoList;
    }
   
    /**
     * Accepts any raw List. getMixLocalList relies on callers having put only MixLocal entries
     * into it.
     */
    public void setMixLocalList(List mixLocalList){
        this.mixLocalList = mixLocalList;
    } 
    
    /**
     * busca do valor de mixLocalList
     */   
    @NotAudited
    public List<MixLocal> getMixLocalList(){
        return this.mixLocalList;
    }
     
    /**
     * Accepts any raw List. getMixUsuarioList returns it as List<MixUsuario> without checking its
     * entries.
     */
    public void setMixUsuarioList(List mixUsuarioList){
        this.mixUsuarioList = mixUsuarioList;
    } 
    
    /**
     * busca do valor de mixUsuarioList
     */   
    @NotAudited
    public List<MixUsuario> getMixUsuarioList(){
        return this.mixUsuarioList;
    }
     
    /**
     * busca do valor de mixPremiacaoList
     */   
    @NotAudited
    public List getMixPremiacaoList(){
        // Unlike the other list getters, this one returns a raw List, so callers get Object
        // elements and must cast them.
        return this.mixPremiacaoList;
    }

    public void setMixPremiacaoList(List mixPremiacaoList){
        this.mixPremiacaoList = mixPremiacaoList;
    }
    
    /**
     * Stores the raw list as given. getMixTipologiaList then presents it as List<MixTipologia>
     * without checking its entries.
     */
    public void setMixTipologiaList(List mixTipologiaList){
        this.mixTipologiaList = mixTipologiaList;
    }
    
    /**
     * busca do valor de mixTipologiaList
     */   
    @NotAudited
    public List<MixTipologia> getMixTipologiaList(){
        return this.mixTipologiaList;
    }
    
    /**
     * busca do valor de segmento
     */   
    public Segmento getSegmento(){
        return this.segmento;
    }

    public void setSegmento(Segmento segmento){
        this.segmento = segmento;
    }
  
}
