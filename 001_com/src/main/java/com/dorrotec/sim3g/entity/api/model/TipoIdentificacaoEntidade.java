/*
 * Links a TipoIdentificacao to a nomeEntidade, with an idnPadrao flag, a siglaTipoPessoa and two
 * idnExibe flags. The class is marked @Deprecated but is still @Audited, so Envers keeps recording
 * its changes while the compiler warns wherever it is used. getPK and setPK go through the id
 * accessors.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnPadrao;
import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

/**
 * Vínculo de um tipo de identificação com uma entidade
 */
@Audited
@Deprecated
public class TipoIdentificacaoEntidade implements IPrimaryKey, IIdnPadrao {

    private long idTipoIdentificacaoEntidade;
    /**
     * Holds the object reference, not an id. Setting it does not add this record to the
     * tipoIdentificacaoEntidadeList of that TipoIdentificacao, so the two sides must be set
     * separately.
     */
    private TipoIdentificacao tipoIdentificacao;
    /**
     * This flag and the two idnExibe flags have no initializer and start at 0 on a new instance.
     */
    private byte idnPadrao;
    private String nomeEntidade;
    private String codigoERP;

    private long wsVersao;
    /**
     * Free string; this class keeps no list of allowed values for siglaTipoPessoa.
     */
    private String siglaTipoPessoa;
    private byte idnExibeDataExpedicao;
    private byte idnExibeDataVencimento;

    public long getIdTipoIdentificacaoEntidade() {
        return idTipoIdentificacaoEntidade;
    }

    public void setIdTipoIdentificacaoEntidade(long idTipoIdentificacaoEntidade) {
        this.idTipoIdentificacaoEntidade = idTipoIdentificacaoEntidade;
    }


    public TipoIdentificacao getTipoIdentificacao() {
        return tipoIdentificacao;
    }

    public void setTipoIdentificacao(TipoIdentificacao tipoIdentificacao) {
        this.tipoIdentificacao = tipoIdentificacao;
    }

    public byte getIdnPadrao() {
        return idnPadrao;
    }

    public void setIdnPadrao(byte idnPadrao) {
        this.idnPadrao = idnPadrao;
    }

    public String getNomeEntidade() {
        return nomeEntidade;
    }

    public void setNomeEntidade(String nomeEntidade) {
        this.nomeEntidade = nomeEntidade;
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(String codigoERP) {
        this.codigoERP = codigoERP;
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }

    /**
     * Obtém o valor da Primary Key da entidade alvo
     *
     * @return Valor da chave primária
     */
    public long getPK() {
        // Delegates to getIdTipoIdentificacaoEntidade, so the key and the id getter always agree.
        return this.getIdTipoIdentificacaoEntidade();
    }

    /**
     * Define o valor da Primary Key da entidade alvo
     * @param pkValue Valor da chave primária
     */
    public void setPK(long pkValue) {
        this.setIdTipoIdentificacaoEntidade(pkValue);
    }

    public String getSiglaTipoPessoa() {
        return siglaTipoPessoa;
    }

    public void setSiglaTipoPessoa(String siglaTipoPessoa) {
        this.siglaTipoPessoa = siglaTipoPessoa;
    }

    public byte getIdnExibeDataExpedicao() {
        return idnExibeDataExpedicao;
    }

    public void setIdnExibeDataExpedicao(byte idnExibeDataExpedicao) {
        this.idnExibeDataExpedicao = idnExibeDataExpedicao;
    }

    public byte getIdnExibeDataVencimento() {
        return idnExibeDataVencimento;
    }

    public void setIdnExibeDataVencimento(byte idnExibeDataVencimento) {
        this.idnExibeDataVencimento = idnExibeDataVencimento;
    }
}
