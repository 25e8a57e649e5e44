/*
 * Persisted, Envers-audited record of one cost value posted on a date for a Usuario at a Local,
 * typed by a TipoCusto and carrying an ERP code. Through IIdnAtivo it exposes a byte active flag
 * that starts at 1, and getPK/setPK map onto idCustoUsuario.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IIdnAtivo;
import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

import org.hibernate.envers.Audited;

@Audited
public class CustoUsuario implements IPrimaryKey, IIdnAtivo {
	
  private static final long serialVersionUID = 1L;
  
  /** Identificador deste custo */
  private long idCustoUsuario;
  
  /** Data do lançamento deste custo */
  private Date dataLancamento;
  
  /** Código no ERP */
  private String codigoERP;
  
  /** Tipo de custo */
  private TipoCusto tipoCusto;
  
  /** Local/Filial */
  private Local localFilial;
  
  /** Usuário */
  private Usuario usuario;
  
  /** Valor do custo */
  private BigDecimal valor;
  
  /** Indicador de ativo */
  private byte idnAtivo = 1;
  
  /** Versão WS */
  private long wsVersao;
  
  public CustoUsuario() {
  	super();
  }
  
  public long getIdCustoUsuario() {
    return idCustoUsuario;
  }
  
  public void setIdCustoUsuario(long idCustoUsuario) {
    this.idCustoUsuario = idCustoUsuario;
  }
  
  public Date getDataLancamento() {
    return dataLancamento;
  }
  
  public void setDataLancamento(Date dataLancamento) {
    this.dataLancamento = dataLancamento;
  }
  
  public String getCodigoERP() {
    return codigoERP;
  }
  
  public void setCodigoERP(String codigoERP) {
    this.codigoERP = codigoERP;
  }
  
	/**
	 * Reads the field directly, while setPK goes through setIdCustoUsuario. Both touch the same
	 * field, so the key read here is always the one last written.
	 */
	public long getPK() {
		return idCustoUsuario;
	}
	
	public void setPK(long pkValue) {
		setIdCustoUsuario(pkValue);
	}
  
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	
	/**
	 * Boxed overload for a value that may be absent. A null leaves the current flag untouched, so
	 * a new object keeps its default of 1. Any other value is unboxed and stored. A call with a
	 * literal null resolves to this overload, because the primitive one cannot take it.
	 */
	public void setIdnAtivo(Byte idnAtivo) {
		if ( idnAtivo != null ) {
			this.idnAtivo = idnAtivo;
		}
	}
	
	public TipoCusto getTipoCusto() {
		return tipoCusto;
	}
	
	public void setTipoCusto(TipoCusto tipoCusto) {
		this.tipoCusto = tipoCusto;
	}
	
	public Local getLocalFilial() {
		return localFilial;
	}
	
	public void setLocalFilial(Local localFilial) {
		this.localFilial = localFilial;
	}
	
	public Usuario getUsuario() {
		return usuario;
	}
	
	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}
	
	public BigDecimal getValor() {
		return valor;
	}
	
	/**
	 * Kept as BigDecimal, so amounts keep their exact decimal scale and avoid binary
	 * floating-point rounding.
	 */
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
	
	public long getWsVersao() {
    return wsVersao;
  }
	
	public void setWsVersao(long wsVersao) {
    this.wsVersao = wsVersao;
  }
	
}
