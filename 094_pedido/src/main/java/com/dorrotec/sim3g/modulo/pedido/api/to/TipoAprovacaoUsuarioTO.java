package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import java.math.BigDecimal;

/**
 * Grid row of a user linked to an approval type, with the limits and value of the user.
 * idEntidade is the user key.
 */
public class TipoAprovacaoUsuarioTO extends ASlickGridKey {

	private long idEntidade;
	private long idTipoAprovacao;
	private BigDecimal limiteMinimo;
	private BigDecimal limiteMaximo;
	private BigDecimal valor;

	public long getIdEntidade() {
		return idEntidade;
	}

	public void setIdTipoAprovacao(long idTipoAprovacao) {
		this.idTipoAprovacao = idTipoAprovacao;
	}

	public BigDecimal getLimiteMinimo() {
		return limiteMinimo;
	}

	public void setLimiteMinimo(BigDecimal limiteMinimo) {
		this.limiteMinimo = limiteMinimo;
	}

	public BigDecimal getLimiteMaximo() {
		return limiteMaximo;
	}

	public void setLimiteMaximo(BigDecimal limiteMaximo) {
		this.limiteMaximo = limiteMaximo;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	@Override
	public TipoAprovacaoUsuario toEntity() {
		return toEntity(new TipoAprovacaoUsuario());
	}

	/**
	 * Copies limits and value into the link given, which keeps its own key, and ties it to this
	 * row's approval type and user.
	 */
	@Override
	public TipoAprovacaoUsuario toEntity(IPrimaryKey entity) {
		TipoAprovacaoUsuario item = (TipoAprovacaoUsuario) entity;
		item.setLimiteMinimo(this.limiteMinimo);
		item.setLimiteMaximo(this.limiteMaximo);
		item.setValor(this.valor);

		TipoAprovacao tipoAprovacao = new TipoAprovacao();
		tipoAprovacao.setPK(this.idTipoAprovacao);
		item.setTipoAprovacao(tipoAprovacao);

		Usuario usuario = new Usuario();
		usuario.setPK(this.idEntidade);
		item.setUsuario(usuario);
		return item;
	}
}
