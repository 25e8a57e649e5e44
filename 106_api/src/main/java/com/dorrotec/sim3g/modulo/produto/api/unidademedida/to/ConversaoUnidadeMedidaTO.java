/*
 * Grid row for one conversion between two units of measure, copied to and from
 * ConversaoUnidadeMedida. The origin unit is kept as a bare id and the destination as a ComboTO
 * holding both id and description. The destination id accessors treat a missing combo as id 0, and
 * toEntity reads that 0 as "no destination".
 */
package com.dorrotec.sim3g.modulo.produto.api.unidademedida.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.annotation.NotNull;
import com.dorrotec.validation.api.annotation.NotZero;

import java.math.BigDecimal;

public class ConversaoUnidadeMedidaTO extends ASlickGridKey {

	@NotZero
	public BigDecimal fatorConversao;
	
	private long idUnidadeMedidaOrigem;
	
	@NotNull
	private ComboTO unidadeMedidaDestino;
	
	public ConversaoUnidadeMedidaTO(){}

	
	
	/**
	 * Casts the key to ConversaoUnidadeMedida, so any other type fails with ClassCastException. A
	 * null origin leaves the origin id at 0, and a null destination leaves the combo null.
	 */
	public ConversaoUnidadeMedidaTO(IPrimaryKey pk) {
		ConversaoUnidadeMedida conversao = (ConversaoUnidadeMedida)pk;
		setId(conversao.getPK());
		setFatorConversao(conversao.getFatorConversao());
		if(conversao.getUnidadeMedidaOrigem() != null)
			setIdUnidadeMedidaOrigem(conversao.getUnidadeMedidaOrigem().getPK());
		if(conversao.getUnidadeMedidaDestino() != null)
			setUnidadeMedidaDestino(new ComboTO(conversao.getUnidadeMedidaDestino().getPK(), conversao.getUnidadeMedidaDestino().getDescricao()));
	}

	public long getPk() {
		return this.getId();
	}

	public void setPk(long pk) {
		this.setId(pk);
	}

	public BigDecimal getFatorConversao() {
		return fatorConversao;
	}

	public void setFatorConversao(BigDecimal fatorConversao) {
		this.fatorConversao = fatorConversao;
	}

	public long getIdUnidadeMedidaOrigem() {
		return idUnidadeMedidaOrigem;
	}

	public void setIdUnidadeMedidaOrigem(long idUnidadeMedidaOrigem) {
		this.idUnidadeMedidaOrigem = idUnidadeMedidaOrigem;
	}

	public long getIdUnidadeMedidaDestino() {
		return unidadeMedidaDestino == null ? 0 : unidadeMedidaDestino.getIdLong();
	}

	/**
	 * Creates the combo on first use and then sets only its id, so a description that is already
	 * set is kept.
	 */
	public void setIdUnidadeMedidaDestino(long idUnidadeMedidaDestino) {
		if(unidadeMedidaDestino == null)
			unidadeMedidaDestino = new ComboTO();
		unidadeMedidaDestino.setId(idUnidadeMedidaDestino);
	}

	public String getDescricaoUnidadeMedidaDestino() {
		return unidadeMedidaDestino == null ? null: unidadeMedidaDestino.getDescricao();
	}
	
	/**
	 * Replaces the combo with a new one that keeps the current destination id, which is 0 if there
	 * was none.
	 */
	public void setDescricaoUnidadeMedidaDestino(String strUnidadeMedida) {
		this.unidadeMedidaDestino = new ComboTO(this.getIdUnidadeMedidaDestino(), strUnidadeMedida);
	}

	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new ConversaoUnidadeMedida());
	}

	/**
	 * Writes into the given entity. The origin is always attached, even with id 0, but the
	 * destination only for a nonzero id. For example, a fresh TO with no combo leaves whatever
	 * destination the passed entity already had.
	 */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey pk) {
		ConversaoUnidadeMedida conversao = (ConversaoUnidadeMedida)pk;
		conversao.setPK(getId());
		conversao.setFatorConversao(getFatorConversao());
		//UO de origem
		UnidadeMedida unidade  = new UnidadeMedida();
		unidade.setPK(this.idUnidadeMedidaOrigem);
		conversao.setUnidadeMedidaOrigem(unidade);
		//UO de destino
		if(this.getIdUnidadeMedidaDestino() != 0){
			unidade  = new UnidadeMedida();
			unidade.setPK(this.getIdUnidadeMedidaDestino());
			conversao.setUnidadeMedidaDestino(unidade);
		}
		return conversao;
	}

	public ComboTO getUnidadeMedidaDestino() {
		return unidadeMedidaDestino;
	}

	public void setUnidadeMedidaDestino(ComboTO unidadeMedidaDestino) {
		this.unidadeMedidaDestino = unidadeMedidaDestino;
	}

}
