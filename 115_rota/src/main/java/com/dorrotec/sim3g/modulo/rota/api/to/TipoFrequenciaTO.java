/*
 * Holds the editable fields of a frequency type for a grid row and converts them into a
 * TipoFrequencia entity. toEntity() creates a new entity and delegates to toEntity(IPrimaryKey).
 * That method copies the inherited id and each field onto the entity passed in and returns it. On
 * the way, the combo value is reduced to its id.
 */
package com.dorrotec.sim3g.modulo.rota.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.io.Serializable;

/**
 * 
 * @see com.dorrotec.sim3g.entity.api.model.TipoFrequencia
 *
 */
public class TipoFrequenciaTO extends ASlickGridKey implements Serializable {
	private String codigo;
	private String descricao;
	private ComboTO sglTipoFrequencia;
	private long valorFrequencia;
	private String diasSemana;
	private byte idnAtivo;

	@Override
	public TipoFrequencia toEntity() {
		return toEntity(new TipoFrequencia());
	}

	@Override
	public TipoFrequencia toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException if the entity given is not a TipoFrequencia.
		TipoFrequencia tf = (TipoFrequencia) entity;
		
		tf.setPK(this.getId());
		tf.setCodigo(this.codigo);
		tf.setDescricao(this.descricao);
		// With no combo selected the entity's own value is left untouched, so on an existing
		// entity the previous value survives.
		if (this.sglTipoFrequencia != null) {
			tf.setSglTipoFrequencia(sglTipoFrequencia.getId());
		}
		tf.setValorFrequencia(this.valorFrequencia);
		tf.setDiasSemana(diasSemana);
		tf.setIdnAtivo(this.getIdnAtivo());
		return tf;
	}

	public String getCodigo() {
		return codigo;
	}
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	public String getDescricao() {
		return descricao;
	}
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
	public ComboTO getSglTipoFrequencia() {
		return sglTipoFrequencia;
	}
	public void setSglTipoFrequencia(ComboTO sglTipoFrequencia) {
		this.sglTipoFrequencia = sglTipoFrequencia;
	}
	public long getValorFrequencia() {
		return valorFrequencia;
	}
	public void setValorFrequencia(long valorFrequencia) {
		this.valorFrequencia = valorFrequencia;
	}
	public String getDiasSemana() {
		return diasSemana;
	}
	public void setDiasSemana(String diasSemana) {
		this.diasSemana = diasSemana;
	}
	public byte getIdnAtivo() {
		return idnAtivo;
	}
	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	/**
	 * Situacao is a second name for idnAtivo; both getter and setter pairs read and write the same
	 * field.
	 */
	public byte getSituacao() {
		return this.idnAtivo;
	}
	public void setSituacao(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}


}
