/*
 * Holds a package quantity and package id taken from a PacoteProduto entity, so callers receive
 * plain values instead of the entity. Objects are built by the constructor or by createFrom and
 * only expose getters, so the two values do not change after construction.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.pacoteproduto.model;

import com.dorrotec.sim3g.entity.api.model.PacoteProduto;

import java.math.BigDecimal;

public class PacoteProdutoVO {

	////////////////////////////////////////////////////////////////////////
	//ATRIBUTOS
	////////////////////////////////////////////////////////////////////////
	private BigDecimal quantidade;
	private long idPacote;
	
	////////////////////////////////////////////////////////////////////////
	//CONSTRUTOR
	////////////////////////////////////////////////////////////////////////
	public PacoteProdutoVO(BigDecimal quantidade, long idPacote) {
		this.quantidade = quantidade;
		this.idPacote = idPacote;
	}

	
	////////////////////////////////////////////////////////////////////////
	//GETTERS
	////////////////////////////////////////////////////////////////////////
	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public long getIdPacote() {
		return idPacote;
	}
	
	////////////////////////////////////////////////////////////////////////
	//METODOS
	////////////////////////////////////////////////////////////////////////
	public static PacoteProdutoVO createFrom(PacoteProduto pacoteProduto) {
		// A null entity gives a null result rather than a VO, and a product package with no
		// package gets id 0L; e.g. quantity 5 with no package yields (5, 0).
		return pacoteProduto != null ? new PacoteProdutoVO(pacoteProduto.getQuantidade(), pacoteProduto.getPacote() != null ? pacoteProduto.getPacote().getIdPacote() : 0L) : null;
	}


	
	
	
}
