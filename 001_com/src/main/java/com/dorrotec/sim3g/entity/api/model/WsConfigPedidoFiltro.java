/*
 * A mutable bean for one WsConfigPedidoFiltro row, tied to a WsConfigPedidoCampo and a
 * WsConfigPedidoTipoFiltro. It holds a fieldName, a valorDefault string, two byte flags, an order,
 * an operador number, a codigoErp string and a version. getPK and setPK sit at the end of the
 * class and delegate to the named id accessors. Envers audits the class through @Audited.
 */
package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import org.hibernate.envers.Audited;

@Audited
public class WsConfigPedidoFiltro implements IPrimaryKey {
	
	private static final long serialVersionUID = 1L;
	private long idWsConfigPedidoFiltro;
	/**
	 * Reference to the owning WsConfigPedidoCampo. Setting it does not add this object to that
	 * row's wsConfigPedidoFiltroList.
	 */
	private WsConfigPedidoCampo wsConfigPedidoCampo;
	private WsConfigPedidoTipoFiltro wsConfigPedidoTipoFiltro;
	private String fieldName;
	/**
	 * Kept as text; no conversion or check happens in this class.
	 */
	private String valorDefault;
	private byte idnAtivo;
	private byte idnValorNull;
	private long ordem;
	/**
	 * Held as a long, and no accepted range is checked here; a new instance has 0.
	 */
	private long operador;
	private String codigoErp;
	private long wsVersao;
	
	
	public long getIdWsConfigPedidoFiltro() {
		return idWsConfigPedidoFiltro;
	}

	public void setIdWsConfigPedidoFiltro(long idWsConfigPedidoFiltro) {
		this.idWsConfigPedidoFiltro = idWsConfigPedidoFiltro;
	}

	public WsConfigPedidoCampo getWsConfigPedidoCampo() {
		return wsConfigPedidoCampo;
	}

	public void setWsConfigPedidoCampo(WsConfigPedidoCampo wsConfigPedidoCampo) {
		this.wsConfigPedidoCampo = wsConfigPedidoCampo;
	}

	public WsConfigPedidoTipoFiltro getWsConfigPedidoTipoFiltro() {
		return wsConfigPedidoTipoFiltro;
	}

	public void setWsConfigPedidoTipoFiltro(WsConfigPedidoTipoFiltro wsConfigPedidoTipoFiltro) {
		this.wsConfigPedidoTipoFiltro = wsConfigPedidoTipoFiltro;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(String valorDefault) {
		this.valorDefault = valorDefault;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	public byte getIdnValorNull() {
		return idnValorNull;
	}

	public void setIdnValorNull(byte idnValorNull) {
		this.idnValorNull = idnValorNull;
	}

	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}


	public long getOperador() {
		return operador;
	}

	public void setOperador(long operador) {
		this.operador = operador;
	}

	public String getCodigoErp() {
		return codigoErp;
	}

	public void setCodigoErp(String codigoErp) {
		this.codigoErp = codigoErp;
	}

	public long getWsVersao() {
		return wsVersao;
	}

	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}

	public long getPK() {
		return getIdWsConfigPedidoFiltro();
	}

	/**
	 * Delegates to setIdWsConfigPedidoFiltro, so the key and the named id always hold the same
	 * value.
	 */
	public void setPK(long pkValue) {
		setIdWsConfigPedidoFiltro(pkValue);
		
	}

}
