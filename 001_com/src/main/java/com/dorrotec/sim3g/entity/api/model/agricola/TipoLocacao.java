/*
 * Holds a type record with a description, an abbreviation, an ERP code, an active flag and
 * wsVersao as an Envers-audited bean, plus a raw list, projetoAgrAreaLocacaoList, that auditing
 * skips. The key accessors read and write idTipoLocacao directly. The nested class supplies
 * abbreviation constants that sglTipoExploracao may hold.
 */
package com.dorrotec.sim3g.entity.api.model.agricola;

import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.List;

import org.hibernate.envers.Audited;
import org.hibernate.envers.NotAudited;

@Audited
public class TipoLocacao implements IPrimaryKey, IIdnAtivo, IDescricao {

	private static final long serialVersionUID = 1L;

	private long idTipoLocacao;
	private String descricao;	
	private String sglTipoExploracao;
	/**
	 * A raw List, so element types are not checked at compile time; the setter stores the caller's
	 * list reference as given.
	 */
	private List projetoAgrAreaLocacaoList;
	private String codigoERP;
	private long wsVersao;
	/**
	 * Defaults to 1 for new instances.
	 */
	private byte idnAtivo = 1;

	@Override
    public long getPK() {
        return idTipoLocacao;
    }
    
	@Override
    public void setPK(long pkValue) {
        idTipoLocacao = pkValue;
    }

    public long getIdTipoLocacao() {
        return idTipoLocacao;
    }
    
	public void setIdTipoLocacao(long idTipoLocacao) {
        this.idTipoLocacao = idTipoLocacao;
    }

    @Override
    public byte getIdnAtivo() {
        return idnAtivo;
    }

    public void setIdnAtivo(byte idnAtivo) {
        this.idnAtivo = idnAtivo;
    }

	@Override
    public String getDescricao() {
        return descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    
    public String getSglTipoExploracao() {
        return sglTipoExploracao;
    }
    
	/**
	 * The parameter is named sglTipoLocacao, but the value lands in sglTipoExploracao, the only
	 * abbreviation field of this class.
	 */
	public void setSglTipoExploracao(String sglTipoLocacao) {
        this.sglTipoExploracao = sglTipoLocacao;
    }

	/**
	 * Envers leaves this collection out of the entity's revision records, so its contents are not
	 * tracked in the audit history.
	 */
	@NotAudited
    public List getProjetoAgrAreaLocacaoList() {
        return projetoAgrAreaLocacaoList;
    }

    public void setProjetoAgrAreaLocacaoList(List projetoAgrAreaLocacaoList) {
        this.projetoAgrAreaLocacaoList = projetoAgrAreaLocacaoList;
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
	 * Defines abbreviation strings as compile-time constants, for example SglTipoExploracao.MEEIRO
	 * is "MRO"; setSglTipoExploracao itself accepts any string.
	 */
	public class SglTipoExploracao {
		
		public static final String ARRENDAMENTO = "ARRD";
		public static final String MEEIRO = "MRO";
		public static final String PARCEIRO_AGRICOLA = "PAGR";
	}
}
