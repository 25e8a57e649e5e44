/*
 * Holds the rules of one attendance type as plain fields copied from the persistent record:
 * description, code, abbreviation, maximum distance, and the GPS and justification flags. The
 * constructor is package-private, so code outside this package obtains instances from the entity
 * factory in the same package. Three flags can change after creation through their setters: the
 * justification requirement, GPS authentication and justification without an order. The other
 * values have getters only.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

import java.math.BigDecimal;

public class TipoAtendimentoEntity implements IEntity<TipoAtendimentoEntity>
{
	long pk;
	String descricao;
	String codigo;
	String sglTipoAtendimento;
	BigDecimal distanciaMaxima;
	boolean autenticarGps;
	boolean obrigaJustificativa;
	boolean certificacaoGpsInicialObrigatoria;
	boolean certificacaoGpsFinalObrigatoria;
	private boolean justificativaSemPedido;

	TipoAtendimentoEntity(long pk, String descricao, String codigo, String sglTipoAtendimento, BigDecimal distanciaMaxima, boolean autenticarGps, boolean obrigaJustificativa, boolean certificacaoGpsInicialObrigatoria, boolean certificacaoGpsFinalObrigatoria, boolean justificativaSemPedido)
	{
		this.pk = pk;
		this.descricao = descricao;
		this.codigo = codigo;
		this.sglTipoAtendimento = sglTipoAtendimento;
		this.distanciaMaxima = distanciaMaxima;
		this.autenticarGps = autenticarGps;
		this.obrigaJustificativa = obrigaJustificativa;
		this.certificacaoGpsInicialObrigatoria = certificacaoGpsInicialObrigatoria;
		this.certificacaoGpsFinalObrigatoria = certificacaoGpsFinalObrigatoria;
		setJustificativaSemPedido(justificativaSemPedido);
	}

	@Override
	public Identity<TipoAtendimentoEntity> getId()
	{
		// Wraps pk in a new Identity on each call; the search facade reads the number back with
		// longValue().
		return new Identity<>(pk);
	}

	public String getDescricao()
	{
		return descricao;
	}

	public String getCodigo()
	{
		return codigo;
	}

	public String getSglTipoAtendimento()
	{
		return sglTipoAtendimento;
	}

	/**
	 * Returns the description, so the entity prints as its label.
	 */
	@Override
	public String toString()
	{
		return descricao;
	}

	public void obrigarJustificativa(boolean obrigar)
	{
		this.obrigaJustificativa = obrigar;
	}

	public boolean obrigaJustificativa()
	{
		return this.obrigaJustificativa;
	}

	/**
	 * Reads the same field as isAutenticarGps, so requiring GPS authentication and requiring
	 * in-person attendance are one setting.
	 */
	public boolean obrigaAtendimentoPresencial()
	{
		return autenticarGps;
	}

	/**
	 * Copied unchanged from the record's allowed GPS distance; no default is applied.
	 */
	public BigDecimal getDistanciaMaximaDaSede()
	{
		return distanciaMaxima;
	}

	public boolean isCertificacaoGpsInicialObrigatoria()
	{
		return certificacaoGpsInicialObrigatoria;
	}

	public boolean isCertificacaoGpsFinalObrigatoria()
	{
		return certificacaoGpsFinalObrigatoria;
	}

	public boolean isAutenticarGps()
	{
		return autenticarGps;
	}

	public void setAutenticarGps(boolean autenticarGps)
	{
		this.autenticarGps = autenticarGps;
	}

	public boolean isJustificativaSemPedido()
	{
		return justificativaSemPedido;
	}

	public void setJustificativaSemPedido(boolean justificativaSemPedido)
	{
		this.justificativaSemPedido = justificativaSemPedido;
	}
}
