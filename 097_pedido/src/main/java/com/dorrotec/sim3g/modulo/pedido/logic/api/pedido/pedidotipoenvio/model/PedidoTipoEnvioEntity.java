package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidotipoenvio.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipoenvio.model.TipoEnvioEntity;

import java.util.Date;

/**
 * getId builds a new Identity from pk on each call, so setPk changes the id reported afterwards.
 * The no-arg constructor leaves pk at 0 and every reference field null.
 */
public class PedidoTipoEnvioEntity implements IEntity<PedidoTipoEnvioEntity>{
	protected long pk ;
    protected Identity<IPedidoAggregate> pedido ;
    protected boolean enviado ;
    protected Date dataEnvio ;
	/**
	 * The send time is kept as a String, separate from dataEnvio.
	 */
	protected String horaEnvio ;
    protected Identity<TipoEnvioEntity> tipoEnvio ;
    protected long numeroCopias ;
	protected String destinatario ;
	
	/**
	 * This constructor leaves destinatario null. PedidoTipoEnvioEntityFactory uses it, so entities
	 * built from a model have no destinatario until setDestinatario is called.
	 */
	public PedidoTipoEnvioEntity(long pk, Identity<IPedidoAggregate> pedido,
			boolean enviado, Date dataEnvio, String horaEnvio, Identity<TipoEnvioEntity> tipoEnvio,long numeroCopias) {
		super();
		this.pk = pk;
		this.pedido = pedido;
		this.enviado = enviado;
		this.dataEnvio = dataEnvio;
		this.horaEnvio = horaEnvio;
		this.tipoEnvio = tipoEnvio;
		this.numeroCopias = numeroCopias;
	}

	/**
	 * destinatario comes before tipoEnvio here. Both neighbouring parameters differ in type from
	 * it, so only the String horaEnvio could be swapped with it unnoticed.
	 */
	public PedidoTipoEnvioEntity(long pk, Identity<IPedidoAggregate> pedido,
			boolean enviado, Date dataEnvio, String horaEnvio, String destinatario, Identity<TipoEnvioEntity> tipoEnvio,long numeroCopias) {
		super();
		this.pk = pk;
		this.pedido = pedido;
		this.enviado = enviado;
		this.dataEnvio = dataEnvio;
		this.horaEnvio = horaEnvio;
		this.destinatario = destinatario;
		this.tipoEnvio = tipoEnvio;
		this.numeroCopias = numeroCopias;
	}
	
	
	/**
	 * Construtor default
	 */
	public PedidoTipoEnvioEntity(){}
	
	/**
	 * @return the pedido
	 */
	public Identity<IPedidoAggregate> getPedido() {
		return pedido;
	}

	/**
	 * @return the enviado
	 */
	public boolean isEnviado() {
		return enviado;
	}

	/**
	 * @return the dataEnvio
	 */
	public Date getDataEnvio() {
		return dataEnvio;
	}

	/**
	 * @return horaEnvio
	 */
	public String getHoraEnvio() {
		return horaEnvio;
	}

	/**
	 * @return the tipoEnvio
	 */
	public Identity<TipoEnvioEntity> getTipoEnvio() {
		return tipoEnvio;
	}

	
	/**
	 * @return the numeroCopias
	 */
	public long getNumeroCopias() {
		return numeroCopias;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IEntity#getId()
	 */
	@Override
	public Identity<PedidoTipoEnvioEntity> getId() {
		return Identity.createFrom(pk);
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
	 * @return the pk
	 */
	public long getPk() {
		return pk;
	}

	/**
	 * @param pk the pk to set
	 */
	public void setPk(long pk) {
		this.pk = pk;
	}


	/**
	 * @param pedido the pedido to set
	 */
	public void setPedido(Identity<IPedidoAggregate> pedido) {
		this.pedido = pedido;
	}

	/**
	 * @param enviado the enviado to set
	 */
	public void setEnviado(boolean enviado) {
		this.enviado = enviado;
	}

	/**
	 * @param dataEnvio the dataEnvio to set
	 */
	public void setDataEnvio(Date dataEnvio) {
		this.dataEnvio = dataEnvio;
	}

	/**
	 * @param horaEnvio the horaEnvio to set
	 */
	public void setHoraEnvio(String horaEnvio) {
		this.horaEnvio = horaEnvio;
	}

	/**
	 * @param tipoEnvio the tipoEnvio to set
	 */
	public void setTipoEnvio(Identity<TipoEnvioEntity> tipoEnvio) {
		this.tipoEnvio = tipoEnvio;
	}

	/**
	 * @param numeroCopias the numeroCopias to set
	 */
	public void setNumeroCopias(long numeroCopias) {
		this.numeroCopias = numeroCopias;
	}

}
