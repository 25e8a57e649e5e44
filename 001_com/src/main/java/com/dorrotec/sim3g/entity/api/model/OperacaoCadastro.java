/*
 * Holds one entry linked to an Operacao, with string display settings, a BigDecimal character
 * limit, an order value and byte fields that have set defaults. OperacaoCadOpcoes and
 * OperacaoCadResposta both refer back to this type, so it heads that chain: option rows point to
 * an instance, and answer rows point to an instance and to one option. All accessors are direct
 * field reads and writes. @Audited brings the entity under Hibernate Envers auditing, and getPK
 * and setPK share the id field with the id getter and setter.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

@Audited
public class OperacaoCadastro implements IPrimaryKey {
	private static final long serialVersionUID = 1L;

	private long idOperacaoCadastro;
	private String descricao;
	private Operacao operacao;
	/**
	 * The field has no initial value, so it stays null until set, and code that reads it as a
	 * limit must handle null.
	 */
	private BigDecimal quantidadeMaxCaracteres;
	private String sglTipoComponente;
	private String sglLocalExibicao;
	private String sglAmbienteExibicao;
	/**
	 * New instances start with idnObrigatorio at 0, idnAtivo at 1 and idnExportadoErp at 0.
	 */
	private byte idnObrigatorio = 0;
	private byte idnAtivo = 1;
	private byte idnExportadoErp = 0;
	/**
	 * ordem is a plain long, so an unset value reads 0, and nothing here stops two instances from
	 * having the same ordem.
	 */
	private long ordem;
	private String codigoERP;
	private long wsVersao;

    public long getIdOperacaoCadastro() {
        return idOperacaoCadastro;
    }
    public void setIdOperacaoCadastro(final long idOperacaoCadastro) {
        this.idOperacaoCadastro = idOperacaoCadastro;
    }
    public String getDescricao() {
        return descricao;
    }
    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }
    public BigDecimal getQuantidadeMaxCaracteres() {
        return quantidadeMaxCaracteres;
    }
    public void setQuantidadeMaxCaracteres(final BigDecimal quantidadeMaxCaracteres) {
        this.quantidadeMaxCaracteres = quantidadeMaxCaracteres;
    }
    public String getSglTipoComponente() {
		return sglTipoComponente;
	}
    public void setSglTipoComponente(final String sglTipoComponente) {
		this.sglTipoComponente = sglTipoComponente;
	}
    public String getSglLocalExibicao() {
		return sglLocalExibicao;
	}
    public void setSglLocalExibicao(final String sglLocalExibicao) {
		this.sglLocalExibicao = sglLocalExibicao;
	}
    public String getSglAmbienteExibicao() {
		return sglAmbienteExibicao;
	}
    public void setSglAmbienteExibicao(final String sglAmbienteExibicao) {
		this.sglAmbienteExibicao = sglAmbienteExibicao;
	}
    public byte getIdnObrigatorio() {
        return idnObrigatorio;
    }
    public void setIdnObrigatorio(final byte idnObrigatorio) {
        this.idnObrigatorio = idnObrigatorio;
    }
    public byte getIdnAtivo() {
        return idnAtivo;
    }
    public void setIdnAtivo(final byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }
    public byte getIdnExportadoErp() {
        return idnExportadoErp;
    }

    public void setIdnExportadoErp(final byte idnExportadoErp) {
		this.idnExportadoErp = idnExportadoErp;
	}
    public long getOrdem() {
    	return ordem;
    }
    public void setOrdem(final long ordem){
    	this.ordem = ordem;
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
	 * Backed by idOperacaoCadastro, the same field as getIdOperacaoCadastro, so setPK(5) followed
	 * by getIdOperacaoCadastro() returns 5.
	 */
	@Override
    public long getPK() {
        return this.idOperacaoCadastro;
    }
    @Override
    public void setPK(final long pkValue) {
        this.idOperacaoCadastro = pkValue;
    }
	public Operacao getOperacao() {
		return operacao;
	}
	public void setOperacao(Operacao operacao) {
		this.operacao = operacao;
	}
}
