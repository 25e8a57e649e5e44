/*
 * Carries one WAgrParceiro row as an entity: the partner, eight BigDecimal values for soja, milho,
 * sorgo and algodao, each split into inverno and verao, and who updated it last and when. The
 * constructor is package-private, so the factory builds it, and getId wraps pk.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.model.wagrparceiro;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class WAgrParceiroEntity implements IEntity<WAgrParceiroEntity> {

	long pk;
	
	Parceiro parceiro;

	BigDecimal sojaInverno;

	BigDecimal sojaVerao;
		
	BigDecimal milhoInverno;
	
	BigDecimal milhoVerao;
	
	BigDecimal sorgoInverno;
	
	BigDecimal sorgoVerao;
	
	BigDecimal algodaoInverno;
	
	BigDecimal algodaoVerao;
	
	Usuario usuarioUltimaAtualizacao;

	Date dataUltimaAtualizacao;
	
	/**
	 * The eight BigDecimal arguments share one type, so two swapped values still compile; callers
	 * must keep this exact order.
	 */
	WAgrParceiroEntity(long pk, Parceiro parceiro, BigDecimal sojaInverno, BigDecimal sojaVerao, BigDecimal milhoInverno, BigDecimal milhoVerao, BigDecimal sorgoInverno, BigDecimal sorgoVerao, BigDecimal algodaoInverno, BigDecimal algodaoVerao, Usuario usuarioUltimaAtualizacao, Date dataUltimaAtualizacao) {
		
		this.pk = pk;
		this.parceiro = parceiro;
		this.sojaInverno = sojaInverno;
		this.sojaVerao = sojaVerao;
		this.milhoInverno = milhoInverno;
		this.milhoVerao = milhoVerao;
		this.sorgoInverno = sorgoInverno;
		this.sorgoVerao = sorgoVerao;
		this.algodaoInverno = algodaoInverno;
		this.algodaoVerao = algodaoVerao;
		this.usuarioUltimaAtualizacao = usuarioUltimaAtualizacao;
		this.dataUltimaAtualizacao = dataUltimaAtualizacao;
	}

	@Override
	public Identity<WAgrParceiroEntity> getId() {
		// A new Identity is built from pk on every call rather than stored.
		return new Identity<WAgrParceiroEntity>(pk);
	}
	
}
