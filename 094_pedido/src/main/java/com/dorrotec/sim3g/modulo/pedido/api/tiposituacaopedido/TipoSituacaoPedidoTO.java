/*
 * Carries an order situation type between the grid and the TipoSituacaoPedido entity. toEntity
 * copies the key, description, sigla, both colours and the active flag onto the entity given.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tiposituacaopedido;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

/**
 * Grid row of an order situation type, with the colours it is shown in.
 */
public class TipoSituacaoPedidoTO extends ASlickGridKey {

	private String descricao;
	private String sigla;
	/**
	 * The colours are kept as strings and passed to the entity unchanged. Nothing here checks
	 * their format.
	 */
	private String corFundo;
	private String corTexto;
	/**
	 * The active flag is held as a byte. It has only a setter and goes to the entity as it is.
	 */
	private byte idnAtivo;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public String getCorFundo() {
		return corFundo;
	}

	public void setCorFundo(String corFundo) {
		this.corFundo = corFundo;
	}

	public String getCorTexto() {
		return corTexto;
	}

	public void setCorTexto(String corTexto) {
		this.corTexto = corTexto;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}

	@Override
	public TipoSituacaoPedido toEntity() {
		return toEntity(new TipoSituacaoPedido());
	}

	@Override
	public TipoSituacaoPedido toEntity(IPrimaryKey entity) {
		TipoSituacaoPedido tipo = (TipoSituacaoPedido) entity;
		// The key comes from getId(), which is inherited from ASlickGridKey.
		tipo.setPK(getId());
		tipo.setDescricao(this.descricao);
		tipo.setSglTipoSituacaoPedido(this.sigla);
		tipo.setCorFundo(this.corFundo);
		tipo.setCorTexto(this.corTexto);
		tipo.setIdnAtivo(this.idnAtivo);
		return tipo;
	}
}
