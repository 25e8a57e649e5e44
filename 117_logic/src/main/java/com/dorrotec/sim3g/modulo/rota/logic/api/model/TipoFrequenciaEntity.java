/*
 * Logic-layer copy of a frequency type: key, code, description, abbreviation, numeric value,
 * weekday text and an active flag. The no-argument constructor is protected, so outside this
 * package and its subclasses, instances come from the full constructor. The factory and repository
 * in this package set the protected fields directly. The repository also writes the row's pk back
 * after saving.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class TipoFrequenciaEntity implements IEntity<TipoFrequenciaEntity> {

	protected long pk;
	protected String codigo;
	protected String descricao;
	protected String sglTipoFrequencia;
    protected long valorFrequencia;
	protected String diasSemana;
	/**
	 * Holds the row's idnAtivo value; the factory copies it in and add writes it back unchanged.
	 */
	protected byte situacao;

	protected TipoFrequenciaEntity(){

	}

	public TipoFrequenciaEntity(long pk, String codigo, String descricao, String tipoFrequencia, long valorFrequencia, String diasSemana, byte situacao){

		this.pk = pk;
		this.codigo = codigo;
		this.descricao = descricao;
		this.sglTipoFrequencia = tipoFrequencia;
		this.valorFrequencia = valorFrequencia;
		this.diasSemana = diasSemana;
		this.situacao = situacao;
	}

	public long getPk() {
		return pk;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getSglTipoFrequencia() {
		return sglTipoFrequencia;
	}

    public long getValorFrequencia() {
        return valorFrequencia;
    }

    public String getDiasSemana() {
		return diasSemana;
	}
	
	public byte getSituacao() {
		return situacao;
	}

	@Override
	public Identity<TipoFrequenciaEntity> getId() {

		return Identity.createFrom(pk);
	}
}
