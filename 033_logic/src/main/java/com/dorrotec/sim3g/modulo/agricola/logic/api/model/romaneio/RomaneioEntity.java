/*
 * Holds one romaneio as a domain entity: its key, gross and net totals, and unit of measure. Crop,
 * season, location and client are kept as Identity handles rather than loaded objects. Values are
 * filled either by RomaneioEntityFactory, which writes the protected fields directly, or through
 * the alterar setters. Getters return the stored references unchanged.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.romaneio;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.UnidadeMedidaVO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

import java.math.BigDecimal;

public class RomaneioEntity implements IEntity<RomaneioEntity> {
	protected Identity<CulturaEntity> cultura;
	protected Identity<SafraEntity> safra;
	protected Identity<LocalAggregate> local;
	protected Identity<ClienteEntity> cliente;
	/**
	 * Primitive key, so it reads 0 until alterarPk or the factory sets it.
	 */
	protected long pk;
	protected BigDecimal quantidadeBrutaTotal;
	protected BigDecimal quantidadeLiquidaTotal;
	protected UnidadeMedidaVO unidadeMedida;
	
	/**
	 * Builds a new Identity from the current key on every call, so a later alterarPk changes what
	 * following calls return; with an unset key the Identity is built from 0.
	 */
	public Identity<RomaneioEntity> getId() {
		return Identity.<RomaneioEntity>createFrom(pk);
	}
	
	public BigDecimal getQuantidadeBrutaTotal() {
		return quantidadeBrutaTotal;
	}
	
	public BigDecimal getQuantidadeLiquidaTotal() {
		return quantidadeLiquidaTotal;
	}
	
	public Identity<LocalAggregate> getLocal() {
		return local;
	}
	
	public Identity<ClienteEntity> getCliente() {
		return cliente;
	}
	
	public Identity<CulturaEntity> getCultura() {
		return cultura;
	}
	
	public Identity<SafraEntity> getSafra() {
		return safra;
	}
	
	public UnidadeMedidaVO getUnidadeMedida() {
		return unidadeMedida;
	}
	
	public void alterarPk(long aPk) {
		this.pk = aPk;
	}
	
	/**
	 * No scale or sign rule is enforced here; the value is stored as given, including null.
	 */
	public void alterarQuantidadeBrutaTotal(BigDecimal aQuantidadeBrutaTotal) {
		this.quantidadeBrutaTotal = aQuantidadeBrutaTotal;
	}

	public void alterarQuantidadeLiquidaTotal(BigDecimal aQuantidadeLiquidaTotal) {
		this.quantidadeLiquidaTotal = aQuantidadeLiquidaTotal;
	}
	
	public void alterarLocal(Identity<LocalAggregate> aLocal) {
		this.local = aLocal;
	}
	
	public void alterarCliente(Identity<ClienteEntity> aCliente) {
		this.cliente = aCliente;
	}
	
	public void alterarCultura(Identity<CulturaEntity> aCultura) {
		this.cultura = aCultura;
	}
	
	public void alterarSafra(Identity<SafraEntity> aSafra) {
		this.safra = aSafra;
	}
	
	public void alterarUnidadeMedida(UnidadeMedidaVO aUnidadeMedidaVO) {
		this.unidadeMedida = aUnidadeMedidaVO;
	}

}
