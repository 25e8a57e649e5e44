/*
 * Holds one delivery-location record: Identity references to a filial, a local, a segmento and a
 * cliente, two BigDecimal day counts, a receive flag for each weekday name, and start and end
 * times kept as strings. Every field is set once in the constructor and only read back through
 * getters, as no setter is declared. LocalEntregaEntityFactory builds instances from the persisted
 * LocalEntrega, and getId rebuilds the identity from the stored primary key.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;

import java.math.BigDecimal;

public class LocalEntregaEntity
	implements IEntity<LocalEntregaEntity>
{
	//<editor-fold defaultstate="collapsed" desc="Atributos e construtor">
	private long pk;
	/**
	 * References to related records are kept only as Identity values, not as the related objects
	 * themselves.
	 */
	private Identity<FilialEntity> localFilial;
	private Identity<LocalAggregate> local;
	private Identity<SegmentoEntity> segmento;
	private Identity<ClienteEntity> cliente;
	/**
	 * Day counts are copied unchanged from the persisted row by the factory, with no range check
	 * in this class.
	 */
	private BigDecimal numeroDiasMinimo;
	private BigDecimal numeroDiasPadrao;
	/**
	 * One flag per weekday name; the factory sets each to true only when the stored indicator is
	 * exactly 1.
	 */
	private boolean isRecebeDomingo;
	private boolean isRecebeSegunda;
	private boolean isRecebeTerca;
	private boolean isRecebeQuarta;
	private boolean isRecebeQuinta;
	private boolean isRecebeSexta;
	private boolean isRecebeSabado;
	/**
	 * Start and end times are plain strings with no parsing or format check in this class.
	 */
	private String horaInicio;
	private String horaFim;

	public LocalEntregaEntity(long pk,
	                   Identity<FilialEntity> localFilial,
	                   Identity<LocalAggregate> local,
	                   Identity<SegmentoEntity> segmento,
	                   Identity<ClienteEntity> cliente,
	                   BigDecimal numeroDiasMinimo,
	                   BigDecimal numeroDiasPadrao,
	                   boolean isRecebeDomingo,
	                   boolean isRecebeSegunda,
	                   boolean isRecebeTerca,
	                   boolean isRecebeQuarta,
	                   boolean isRecebeQuinta,
	                   boolean isRecebeSexta,
	                   boolean isRecebeSabado,
	                   String horaInicio,
	                   String horaFim)
	{
		super();
		this.pk = pk;
		this.localFilial = localFilial;
		this.local = local;
		this.segmento = segmento;
		this.cliente = cliente;
		this.numeroDiasMinimo = numeroDiasMinimo;
		this.numeroDiasPadrao = numeroDiasPadrao;
		this.isRecebeDomingo = isRecebeDomingo;
		this.isRecebeSegunda = isRecebeSegunda;
		this.isRecebeTerca = isRecebeTerca;
		this.isRecebeQuarta = isRecebeQuarta;
		this.isRecebeQuinta = isRecebeQuinta;
		this.isRecebeSexta = isRecebeSexta;
		this.isRecebeSabado = isRecebeSabado;
		this.horaInicio = horaInicio;
		this.horaFim = horaFim;
	}
	//</editor-fold>

	@Override
	public Identity<LocalEntregaEntity> getId()
	{
		// Builds a new Identity object from pk on every call instead of keeping one, so two calls
		// return distinct objects.
		return new Identity(pk);
	}

	public Identity<FilialEntity> getLocalFilial()
	{
		return localFilial;
	}

	public Identity<LocalAggregate> getLocal()
	{
		return local;
	}

	public Identity<SegmentoEntity> getSegmento()
	{
		return segmento;
	}

	public Identity<ClienteEntity> getCliente()
	{
		return cliente;
	}

	public BigDecimal getNumeroDiasMinimo()
	{
		return numeroDiasMinimo;
	}

	public BigDecimal getNumeroDiasPadrao()
	{
		return numeroDiasPadrao;
	}

	public boolean isRecebeDomingo()
	{
		return isRecebeDomingo;
	}

	public boolean isRecebeSegunda()
	{
		return isRecebeSegunda;
	}

	public boolean isRecebeTerca()
	{
		return isRecebeTerca;
	}

	public boolean isRecebeQuarta()
	{
		return isRecebeQuarta;
	}

	public boolean isRecebeQuinta()
	{
		return isRecebeQuinta;
	}

	public boolean isRecebeSexta()
	{
		return isRecebeSexta;
	}

	public boolean isRecebeSabado()
	{
		return isRecebeSabado;
	}

	public String getHoraInicio()
	{
		return horaInicio;
	}

	public String getHoraFim()
	{
		return horaFim;
	}

}
