/*
 * Marks a stage within an opportunity. It carries a sequence number, a flag for whether it is the
 * current stage, and three child lists for history entries, comments and attachments. The whole
 * type is @Deprecated, and the entity classes that point to it mark those links deprecated as
 * well. Each add method creates its list on first use and then appends, so callers can add without
 * setting a list first. The set methods replace a list outright. @Audited keeps revisions through
 * Envers.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.envers.Audited;

@Deprecated
@Audited
public class OportunidadeEtapa implements IPrimaryKey {
    private long idOportunidadeEtapa;
    private Oportunidade oportunidade;
    private Etapa etapa;
    /**
     * ordem is a plain number. Nothing here checks that values are unique or contiguous across the
     * stages of one opportunity.
     */
    private long ordem;
    /**
     * Starts at 0. Nothing in this class clears the flag on other stages when one of them is set.
     */
    private byte idnEtapaAtual = 0;
    /**
     * These lists are raw Lists, and each one stays null until a set method or an add method fills
     * it.
     */
    private List oportunidadeHistoricoList;
    private List oportunidadeComentarioList;
    private List oportunidadeAnexoList;
    private byte idnExportadoErp = 0;
    private String codigoErp;

    private static final long serialVersionUID = 1L;

    public long getPK() {
        return getIdOportunidadeEtapa();
    }

    public void setPK(long pkValue) {
        setIdOportunidadeEtapa(pkValue);
    }

    public long getIdOportunidadeEtapa() {
        return idOportunidadeEtapa;
    }

    public void setIdOportunidadeEtapa(long idOportunidadeEtapa) {
        this.idOportunidadeEtapa = idOportunidadeEtapa;
    }

    public Oportunidade getOportunidade() {
        return oportunidade;
    }

    public void setOportunidade(Oportunidade oportunidade) {
        this.oportunidade = oportunidade;
    }

    public Etapa getEtapa() {
        return etapa;
    }

    public void setEtapa(Etapa etapa) {
        this.etapa = etapa;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public byte getIdnEtapaAtual() {
        return idnEtapaAtual;
    }

    public void setIdnEtapaAtual(byte idnEtapaAtual) {
        this.idnEtapaAtual = idnEtapaAtual;
    }

    public List getOportunidadeHistoricoList() {
        return oportunidadeHistoricoList;
    }

    /**
     * Replaces the list reference. Items added earlier through addOportunidadeHistorico stay in
     * the old list and are not carried over.
     */
    public void setOportunidadeHistoricoList(List oportunidadeHistoricoList) {
        this.oportunidadeHistoricoList = oportunidadeHistoricoList;
    }

    /**
     * When the list is null it is created with capacity 1 and then appended to, so a second add
     * makes the ArrayList grow. The child's oportunidadeEtapa is not set here, so the back-link
     * has to be set separately.
     */
    public void addOportunidadeHistorico(OportunidadeHistorico op){
        if(getOportunidadeHistoricoList()==null)
            setOportunidadeHistoricoList(new ArrayList(1));
        getOportunidadeHistoricoList().add(op);
    }

    public List getOportunidadeComentarioList() {
        return oportunidadeComentarioList;
    }

    public void setOportunidadeComentarioList(List oportunidadeComentarioList) {
        this.oportunidadeComentarioList = oportunidadeComentarioList;
    }

    /**
     * Same lazy pattern as the history list: create on first use, then append, with no
     * back-reference set on the comment.
     */
    public void addOportunidadeComentario(OportunidadeComentario oc){
        if(getOportunidadeComentarioList()==null)
            setOportunidadeComentarioList(new ArrayList(1));
        getOportunidadeComentarioList().add(oc);
    }

    public List getOportunidadeAnexoList() {
        return oportunidadeAnexoList;
    }

    public void setOportunidadeAnexoList(List oportunidadeAnexoList) {
        this.oportunidadeAnexoList = oportunidadeAnexoList;
    }

    /**
     * Same lazy create-then-append pattern, applied to attachments. The attachment's deprecated
     * stage link is left untouched.
     */
    public void addOportunidadeAnexo(OportunidadeAnexo oa){
        if(getOportunidadeAnexoList()==null)
            setOportunidadeAnexoList(new ArrayList(1));
        getOportunidadeAnexoList().add(oa);
    }

    public byte getIdnExportadoErp() {
        return idnExportadoErp;
    }

    public void setIdnExportadoErp(byte idnExportadoErp) {
        this.idnExportadoErp = idnExportadoErp;
    }

    public String getCodigoErp() {
        return codigoErp;
    }

    public void setCodigoErp(String codigoErp) {
        this.codigoErp = codigoErp;
    }

    /**
     * Declared after the methods, but field position has no effect in Java. It behaves like
     * wsVersao in the sibling classes.
     */
    private long wsVersao;

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

}
