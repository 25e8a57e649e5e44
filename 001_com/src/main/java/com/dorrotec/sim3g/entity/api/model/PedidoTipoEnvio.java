package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.util.Date;

import org.hibernate.envers.Audited;

/**
 * Changes to mapped fields are recorded in Hibernate Envers revision history.
 */
@Audited
public class PedidoTipoEnvio implements IPrimaryKey {

	private static final long serialVersionUID = 1L;

	private long idPedidoTipoEnvio;
	private Pedido pedido;
	/**
	 * New instances start at 0 until a caller sets another value.
	 */
	private byte idnEnviado = 0;
	/**
	 * The date and the time are held separately. horaEnvio is a free String with no format
	 * enforced here, so both must be kept consistent by callers.
	 */
	private Date dataEnvio;
	private String horaEnvio;
	private TipoEnvio tipoEnvio;
	/**
	 * No range check: zero and negative counts are stored as given.
	 */
	private long numeroCopias;
	private String destinatario;
	private String codigoERP;
	private long wsVersao;

	/**
	 * Reads the same field as getIdPedidoTipoEnvio, and setPK writes it directly, so both setters
	 * always stay in step.
	 */
	public long getPK() {
		return idPedidoTipoEnvio;
	}

	public void setPK(long pkValue) {
		this.idPedidoTipoEnvio = pkValue;
	}

	/**
	 * @return the idPedidoTipoEnvio
	 */
	public long getIdPedidoTipoEnvio() {
		return idPedidoTipoEnvio;
	}

	/**
	 * @param idPedidoTipoEnvio the idPedidoTipoEnvio to set
	 */
	public void setIdPedidoTipoEnvio(long idPedidoTipoEnvio) {
		this.idPedidoTipoEnvio = idPedidoTipoEnvio;
	}

	/**
	 * @return the pedido
	 */
	public Pedido getPedido() {
		return pedido;
	}

	/**
	 * @param pedido the pedido to set
	 */
	public void setPedido(Pedido pedido) {
		this.pedido = pedido;
	}

	/**
	 * @return the idnEnviado
	 */
	public byte getIdnEnviado() {
		return idnEnviado;
	}

	/**
	 * @param idnEnviado the idnEnviado to set
	 */
	public void setIdnEnviado(byte idnEnviado) {
		this.idnEnviado = idnEnviado;
	}

	/**
	 * Data
	 * @return the dataEnvio
	 */
	public Date getDataEnvio() {
		// Returns the stored Date itself, not a copy, so a caller that mutates it also changes
		// this entity.
		return dataEnvio;
	}

	/**
	 * Data
	 * @param dataEnvio the dataEnvio to set
	 */
	public void setDataEnvio(Date dataEnvio) {
		this.dataEnvio = dataEnvio;
	}

	/**
	 * Hora
	 * @return the horaEnvio
	 */
	public String getHoraEnvio() {
		return horaEnvio;
	}

	/**
	 * Hora
	 * @param horaEnvio the horaEnvio to set
	 */
	public void setHoraEnvio(String horaEnvio) {
		this.horaEnvio = horaEnvio;
	}

	/**
	 * @return the tipoEnvio
	 */
	public TipoEnvio getTipoEnvio() {
		return tipoEnvio;
	}

	/**
	 * @param tipoEnvio the tipoEnvio to set
	 */
	public void setTipoEnvio(TipoEnvio tipoEnvio) {
		this.tipoEnvio = tipoEnvio;
	}

	/**
	 * @return the numeroCopias
	 */
	public long getNumeroCopias() {
		return numeroCopias;
	}

	/**
	 * @param numeroCopias the numeroCopias to set
	 */
	public void setNumeroCopias(long numeroCopias) {
		this.numeroCopias = numeroCopias;
	}

	/**
	 * @return the destinatario
	 */
	public String getDestinatario() {
		return destinatario;
	}

	/**
	 * @param destinatario the destinatario to set
	 */
	public void setDestinatario(String destinatario) {
		this.destinatario = destinatario;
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
	 * @return the wsVersao
	 */
	public long getWsVersao() {
		return wsVersao;
	}

	/**
	 * @param wsVersao the wsVersao to set
	 */
	public void setWsVersao(long wsVersao) {
		this.wsVersao = wsVersao;
	}
}
