/*
 * Combines a quota control and its matching per-user record into one read-only view, as built by
 * the per-user list command. Getters read straight through to the two wrapped objects on each
 * call, with nothing cached.
 */
package com.dorrotec.sim3g.modulo.cota.api.vo.produto;

import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.math.BigDecimal;
import java.util.Date;

public class CotaProdutoVO {

	/**
	 * Supplies the validity dates and the description through its getCota().
	 */
	private ControleCota controleCota;

	/**
	 * Supplies the ceded, available and used quantities.
	 */
	private ControleCotaUsuario controleCotaUsuario;

	/**
	 * Both references are stored as given and not checked, so a null one shows up later as a
	 * NullPointerException in the getters that use it.
	 */
	public CotaProdutoVO(ControleCota cc, ControleCotaUsuario ccu) {
		this.controleCota = cc;
		this.controleCotaUsuario = ccu;
	}

	public Local getLocalFilial() {
		throw new RuntimeException( "Modulo de cota inacessivel, estrtura sendo revista, novo modelo será implantado em breve" );
	}

	public Date getDataInicioVigencia() {
		return controleCota.getCota().getDataInicioVigencia();
	}

	public Date getDataFimVigencia() {
		return controleCota.getCota().getDataFimVigencia();
	}

	public BigDecimal getQuantidadeCedida() {
		return controleCotaUsuario.getQuantidadeCedida();
	}

	public BigDecimal getQuantidadeDisponivel() {
		return controleCotaUsuario.getQuantidadeDisponivel();
	}

	public BigDecimal getQuantidadeUtilizada() {
		return controleCotaUsuario.getQuantidadeUtilizada();
	}

	public String getDescricao() {
		return controleCota.getCota().getDescricao();
	}

}
