/*
 * Bean for a tipo_documento row: an id, an sgl code, a description, two observation texts, a
 * UnidadeMedida reference, a BigDecimal tempoValidade, a dataValidade, an active flag, an ERP code
 * and a ws version. tempoValidade, dataValidade and unidadeMedida sit side by side with no logic
 * tying them together, and each is stored and returned as given. getPK and setPK delegate to the
 * id accessors for IPrimaryKey, and @Audited enables Envers auditing.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Classe que representa a tabela tipo_documento.
 */
@Audited
public class TipoDocumento implements IPrimaryKey, IIdnAtivo, IDescricao {

    private static final long serialVersionUID = 1L;

    private long idTipoDocumento;

    private String sglTipoDocumento;

    private String descricao;

    private String observacao;

    private String observacaoObtencao;

    /**
     * The reference starts null, and nothing here requires it to be set.
     */
    private UnidadeMedida unidadeMedida;

    /**
     * Null by default. Its sign and scale are not checked.
     */
    private BigDecimal tempoValidade;

    /**
     * The same Date object is stored and returned without a copy, so changing it through a
     * caller's reference changes this entity's value.
     */
    private Date dataValidade;

    /**
     * Starts at 1, the value a new instance holds until setIdnAtivo changes it.
     */
    private byte idnAtivo = 1; // Deve vir por padrão “1”.

    private String codigoERP;
    
    private long wsVersao;
	
    public long getIdTipoDocumento() {
        return idTipoDocumento;
    }

    public void setIdTipoDocumento(final long idTipoDocumento) {
        this.idTipoDocumento = idTipoDocumento;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public UnidadeMedida getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(final UnidadeMedida unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    public void setIdnAtivo(final byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(final String observacao) {
        this.observacao = observacao;
    }

    public String getObservacaoObtencao() {
        return observacaoObtencao;
    }

    public void setObservacaoObtencao(final String observacaoObtencao) {
        this.observacaoObtencao = observacaoObtencao;
    }

    public Date getDataValidade() {
        return dataValidade;
    }

    public void setDataValidade(final Date dataValidade) {
        this.dataValidade = dataValidade;
    }

    public BigDecimal getTempoValidade() {
        return tempoValidade;
    }

    public void setTempoValidade(final BigDecimal tempoValidade) {
        this.tempoValidade = tempoValidade;
    }
    
    public String getCodigoERP() {
		return codigoERP;
	}

	public void setCodigoERP(String codigoERP) {
		this.codigoERP = codigoERP;
	}

    public long getPK() {
        return getIdTipoDocumento();
    }

    /**
     * Goes through setIdTipoDocumento, so the key and the id stay one field.
     */
    public void setPK(final long pkValue) {
        setIdTipoDocumento(pkValue);
    }

    public long getWsVersao() {
        return wsVersao;
    }

    public void setWsVersao(final long wsVersao) {
        this.wsVersao = wsVersao;
    }

    public String getSglTipoDocumento() {
        return sglTipoDocumento;
    }

    public void setSglTipoDocumento(final String sglTipoDocumento) {
        this.sglTipoDocumento = sglTipoDocumento;
    }
}
