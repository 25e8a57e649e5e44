/*
 * Bean for tipo_despesa with an id, a description, active and combustivel byte flags, an ERP code,
 * a limit value, contaContabil and a list of ViagemDespesa objects. Each flag has a primitive
 * setter and a Byte overload that ignores null, so a null Byte keeps the current value.
 * setViagemDespesa grows the list lazily. getViagemDespesaList is marked @NotAudited, so Envers
 * leaves that collection out of the revisions it records for the class.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

/**
 * Classe que representa a tabela tipo_despesa.
 */
@Audited
public class TipoDespesa implements IPrimaryKey, IDescricao, IIdnAtivo {

    private static final long serialVersionUID = 1L;

    private long idTipoDespesa;

    private byte idnAtivo = 1; // Deve vir por padrão “1”.

    private byte idnCombustivel = 0; // Deve vir por padrão “0”.

    private String descricao;

    private String codigoERP;

    private BigDecimal valorLimite;

    private String contaContabil;

    /**
     * A raw, untyped List that stays null until it is set or until the first setViagemDespesa
     * call.
     */
    private List viagemDespesaList;

    private long wsVersao;

    public long getPK() {
        return getIdTipoDespesa();
    }

    public void setPK(final long pkValue) {
        setIdTipoDespesa(pkValue);
    }

    public long getIdTipoDespesa() {
        return idTipoDespesa;
    }

    public void setIdTipoDespesa(final long idTipoDespesa) {
        this.idTipoDespesa = idTipoDespesa;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(final String descricao) {
        this.descricao = descricao;
    }

    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(final byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

    /**
     * Seta o valor de idnAtivo apenas caso o parâmetro não seja nulo.
     */
    public void setIdnAtivo(final Byte idnAtivo) {
        // A null Byte leaves the field untouched, so a new instance keeps 1; a non-null value is
        // unboxed and stored. A literal null can only bind to this overload, because the primitive
        // overload cannot take null.
        if (idnAtivo != null) {
            this.idnAtivo = idnAtivo;
        }
    }

    public byte getIdnCombustivel() {
        return idnCombustivel;
    }

    public void setIdnCombustivel(final byte idnCombustivel) {
        this.idnCombustivel = idnCombustivel;
    }

    /**
     * Seta o valor de idnCombustivel apenas caso o parâmetro não seja nulo.
     */
    public void setIdnCombustivel(final Byte idnCombustivel) {
        // Follows the same rule as the idnAtivo overload: null keeps the current value, which is 0
        // on a new instance.
        if (idnCombustivel != null) {
            this.idnCombustivel = idnCombustivel;
        }
    }

    public String getCodigoERP() {
        return codigoERP;
    }

    public void setCodigoERP(final String codigoERP) {
        this.codigoERP = codigoERP;
    }

    @NotAudited
    public List getViagemDespesaList() {
        return viagemDespesaList;
    }

    public void setViagemDespesaList(final List viagemDespesaList) {
        this.viagemDespesaList = viagemDespesaList;
    }

    public void setViagemDespesa(final ViagemDespesa vd) {
        // Creates the ArrayList on first use, so callers need not initialise the list. Later calls
        // append to it, keeping duplicates and nulls, and vd itself is not modified here.
        if (viagemDespesaList == null) {
            viagemDespesaList = new ArrayList();
        }
        viagemDespesaList.add(vd);
    }

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public BigDecimal getValorLimite() {
		return valorLimite;
	}

	public void setValorLimite(BigDecimal valorLimite) {
		this.valorLimite = valorLimite;
	}

	public String getContaContabil() {
		return contaContabil;
	}

	public void setContaContabil(String contaContabil) {
		this.contaContabil = contaContabil;
	}

}
