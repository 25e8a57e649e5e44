/*
 * Holds one commission report row as an immutable value: a key, the user's identity, a
 * description, the commission amount, its date and a paid flag. All of these are set once in the
 * constructor and read through getters.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.comissaorelatorio.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;

public class ComissaoRelatorioEntity implements IEntity<ComissaoRelatorioEntity> {

	private long pk;
	private Identity<UsuarioEntity> idUsuario;
	private String descricao;
	private BigDecimal valorComissao;
	private Date dataComissao;
	private boolean pago;

	public ComissaoRelatorioEntity(long pk, Identity<UsuarioEntity> idUsuario,
								   String descricao, BigDecimal valorComissao,
								   Date dateComissao, boolean pago) {
		this.pk = pk;
		this.idUsuario = idUsuario;
		this.descricao = descricao;
		this.valorComissao = valorComissao;
		this.dataComissao = dateComissao;
		this.pago = pago;
	}

	@Override
	public Identity<ComissaoRelatorioEntity> getId() {
		// Builds a new Identity from the stored long key on every call instead of keeping one.
		return new Identity<>(pk);
	}

	public Identity<UsuarioEntity> getIdUsuario() {
		return idUsuario;
	}

	public String getDescricao() {
		return descricao;
	}

	public BigDecimal getValorComissao() {
		return valorComissao;
	}

	public Date getDataComissao() {
		return dataComissao;
	}

	/**
	 * The factory sets this true only when the stored idnPago equals 1.
	 */
	public boolean isPago() {
		return pago;
	}
}
