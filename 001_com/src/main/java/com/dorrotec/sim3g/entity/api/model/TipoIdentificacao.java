/*
 * Holds one identification-type record as an Envers-audited bean, plus raw List properties for
 * records that refer to it. The scalar fields are audited, but the getter of each collection
 * carries @NotAudited, so Envers keeps no revision history for the lists. getPK and setPK go
 * through the id accessors, and every setter stores its argument as given.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Tipos de identificação das pessoas
 */
@Audited
public class TipoIdentificacao implements IPrimaryKey, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private long idTipoIdentificacao;
    /**
     * No initializer, so a new instance starts with idnAtivo 0.
     */
    private byte idnAtivo;
    /**
     * getDescricao and setDescricao exist, but the class does not declare IDescricao, so code
     * typed against that interface cannot reach this value through it.
     */
    private String descricao;

    private String observacao;
    private String sigla;
    private String codigoERP;
    private long wsVersao;
    /**
     * Raw List fields with no element type. Each starts null, so callers that iterate them must
     * check for null, and elements need a cast when read.
     */
    private List conjugeList;
    private List pessoaFisicaList;
    private List contatoPessoaList;
    private List localList;
    private List tipoIdentificacaoEntidadeList;

    @Override
    public long getPK() {
        return this.getIdTipoIdentificacao();
    }

    public void setPK(long pkValue) {
        this.setIdTipoIdentificacao(pkValue);
    }


    public long getIdTipoIdentificacao() {
        return idTipoIdentificacao;
    }

    public void setIdTipoIdentificacao(long idTipoIdentificacao) {
        this.idTipoIdentificacao = idTipoIdentificacao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public String getCodigoERP() {
        return this.codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }
    
    public long getWsVersao() {
        return this.wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    @NotAudited
    public List getConjugeList() {
        return this.conjugeList;
    }

    public void setConjugeList(List conjugeList) {
        this.conjugeList = conjugeList;
    }


    @NotAudited
    public List getPessoaFisicaList() {
        return this.pessoaFisicaList;
    }

    public void setPessoaFisicaList(List pessoaFisicaList) {
        this.pessoaFisicaList = pessoaFisicaList;
    }

    @NotAudited
    public List getContatoPessoaList() {
        return this.contatoPessoaList;
    }

    public void setContatoPessoaList(List contatoPessoaList) {
        this.contatoPessoaList = contatoPessoaList;
    }

    @NotAudited
    public List getLocalList() {
        return localList;
    }

    public void setLocalList(List localList) {
        this.localList = localList;
    }

    /**
     * Lista legada que guarda o vínculo com o tipo de Entidade
     */
    @NotAudited
    public List getTipoIdentificacaoEntidadeList() {
        // Returns the list as stored. Adding an element here sets nothing on that element, because
        // TipoIdentificacaoEntidade.setTipoIdentificacao is a separate call.
        return tipoIdentificacaoEntidadeList;
    }

    public void setTipoIdentificacaoEntidadeList(List tipoIdentificacaoEntidadeList) {
        this.tipoIdentificacaoEntidadeList = tipoIdentificacaoEntidadeList;
    }

}
