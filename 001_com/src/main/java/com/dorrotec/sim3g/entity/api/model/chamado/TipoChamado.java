package com.dorrotec.sim3g.entity.api.model.chamado;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IOrdem;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Audited by Envers, with the four collections excluded from the history. equals is not
 * overridden, so instances compare by identity.
 */
@Audited
public class TipoChamado implements IPrimaryKey, IDescricao, IIdnAtivo, IOrdem{

    private static final long serialVersionUID = 1L;

    /**
     * Raw List types, so elements are not type-checked at compile time.
     */
    private List chamadoList;
    private List faixaAnsList;
    private List tipoChamadoImpactoList;
    private List tipoChamadoUrgenciaList;
    private String codigoERP;
    private String descricao;
    private long idTipoChamado;
    /**
     * New instances start with idnAtivo at 1.
     */
    private byte idnAtivo = 1;	
    private long ordem;
    private String sglTipoChamado;
    private long wsVersao;

    /**
     * Non-static inner class, so only compile-time constants may be static here. They are also
     * copied into calling classes, so a changed value needs those classes recompiled.
     */
    public class SglTipoChamado {
        public static final String INCIDENTE = "TCI";
        public static final String PROBLEMA = "TCP";
        public static final String IMPLANTACAO = "TCIM";
        public static final String MUDANCA = "TCM";
        public static final String REQUISICAO_DE_SERVICO = "TCRDS";
    }

    /**
     * Hibernate needs this no-argument constructor to load the entity.
     */
    public TipoChamado() {
    }

    /**
     * @return the idTipoChamado
     */
    public long getIdTipoChamado() {
        return idTipoChamado;
    }

    /**
     * @param idTipoChamado the idTipoChamado to set
     */
    public void setIdTipoChamado(long idTipoChamado) {
        this.idTipoChamado = idTipoChamado;
    }

    /**
     * @return the descricao
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * @param descricao the descricao to set
     */
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * @return the idnAtivo
     */
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    /**
     * @param idnAtivo the idnAtivo to set
     */
    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    @Override
    public long getPK() {
        // The primary key and idTipoChamado share one field.
        return getIdTipoChamado();
    }

    @Override
    public void setPK(long pkValue) {
        this.setIdTipoChamado(pkValue);
    }

    /**
     * @return the ordem
     */
    public long getOrdem() {
        return ordem;
    }

    /**
     * @param ordem the ordem to set
     */
    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    /**
     * @return the tipoChamadoImpactoList
     */
    @NotAudited
    public List getTipoChamadoImpactoList() {
        // Excluded from the revision history, like the other three lists; changing only this list
        // writes no audit entry.
        return tipoChamadoImpactoList;
    }

    /**
     * @param tipoChamadoImpactoList the tipoChamadoImpactoList to set
     */
    public void setTipoChamadoImpactoList(List tipoChamadoImpactoList) {
        this.tipoChamadoImpactoList = tipoChamadoImpactoList;
    }

    /**
     * @return the tipoChamadoUrgenciaList
     */
    @NotAudited
    public List getTipoChamadoUrgenciaList() {
        return tipoChamadoUrgenciaList;
    }

    /**
     * @param tipoChamadoUrgenciaList the tipoChamadoUrgenciaList to set
     */
    public void setTipoChamadoUrgenciaList(List tipoChamadoUrgenciaList) {
        this.tipoChamadoUrgenciaList = tipoChamadoUrgenciaList;
    }

    /**
     * @return the sglTipoChamado
     */
    public String getSglTipoChamado() {
        return sglTipoChamado;
    }

    /**
     * @param sglTipoChamado the sglTipoChamado to set
     */
    public void setSglTipoChamado(String sglTipoChamado) {
        // Accepts any string; nothing restricts it to the SglTipoChamado values.
        this.sglTipoChamado = sglTipoChamado;
    }

    /**
     * @return the codigoERP
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * @param codigoERP the codigoERP to set
     */
    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    /**
     * @return the chamadoList
     */
    @NotAudited
    public List getChamadoList() {
        return chamadoList;
    }

    /**
     * @param chamadoList the chamadoList to set
     */
    public void setChamadoList(List chamadoList) {
        this.chamadoList = chamadoList;
    }

    /**
     * @return the faixaAnsList
     */
    @NotAudited
    public List getFaixaAnsList() {
        return faixaAnsList;
    }

    /**
     * @param faixaAnsList the faixaAnsList to set
     */
    public void setFaixaAnsList(List faixaAnsList) {
        this.faixaAnsList = faixaAnsList;
    }
    
    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
