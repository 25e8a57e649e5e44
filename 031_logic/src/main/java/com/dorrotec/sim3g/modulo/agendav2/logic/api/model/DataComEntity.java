/*
 * Holds a commemorative date as a day and a month, with two byte flags and an optional type
 * reference. DataComEntityFactory fills it from stored DataComemorativa rows, and toEntity fills
 * it from a DataComTO. getId wraps pk as an Identity for the repository framework.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.agendav2.api.to.DataComTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipodatacomemorativa.TipoDataComemorativaEntity;

public class DataComEntity implements IEntity<DataComEntity> {

	long pk;
	String descricao;
	long mes;
	long dia;
	/**
	 * Byte flags kept as stored; the factory's create sets both to 0.
	 */
	byte idnRepeteTodoAno;
	byte idnFeriado;
	/**
	 * Null when the date has no type.
	 */
	Identity<TipoDataComemorativaEntity> tipoDataComemorativa;



	public DataComEntity() {
	}

    public DataComEntity(long pk, String descricao, long mes, long dia, byte idnRepeteTodoAno,
			byte idnFeriado, Identity<TipoDataComemorativaEntity> tipoDataComemorativa) {
		this.pk = pk;
		this.descricao = descricao;
		this.mes = mes;
		this.dia = dia;
		this.idnRepeteTodoAno = idnRepeteTodoAno;
		this.idnFeriado = idnFeriado;
		this.tipoDataComemorativa = tipoDataComemorativa;
	}

	public Identity<DataComEntity> getId() {
		return Identity.createFrom(pk);
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public long getMes() {
		return mes;
	}

	public void setMes(long mes) {
		this.mes = mes;
	}

	public long getDia() {
		return dia;
	}

	public void setDia(long dia) {
		this.dia = dia;
	}

	public byte getIdnRepeteTodoAno() {
		return idnRepeteTodoAno;
	}

	public void setIdnRepeteTodoAno(byte idnRepeteTodoAno) {
		this.idnRepeteTodoAno = idnRepeteTodoAno;
	}

	public byte getIdnFeriado() {
		return idnFeriado;
	}

	public void setIdnFeriado(byte idnFeriado) {
		this.idnFeriado = idnFeriado;
	}

	public Identity<TipoDataComemorativaEntity> getTipoDataComemorativa() {
		return tipoDataComemorativa;
	}

	public void setTipoDataComemorativa(Identity<TipoDataComemorativaEntity> tipoDataComemorativa) {
		this.tipoDataComemorativa = tipoDataComemorativa;
	}

	/**
	 * Overwrites every field from the TO. The key passes through Long.valueOf, and day and month
	 * come from getIdLong on the objects returned by getDia and getMes: a month object with id 3
	 * gives mes 3.
	 */
	public void toEntity(DataComTO to) {

		this.pk = Long.valueOf(to.getId());
		this.descricao = to.getDescricao();
		this.dia = to.getDia().getIdLong();
		this.mes = to.getMes().getIdLong();
		this.idnFeriado = to.getIdnFeriado();
		this.idnRepeteTodoAno = to.getIdnRepeteTodoAno();
		Identity<TipoDataComemorativaEntity> tipoDataComemorativa = null;
		// The type is optional; a TO without one clears any previous reference to null rather than
		// keeping it.
		if (to.getTipoDataComemorativa() != null) {
			tipoDataComemorativa = Identity.createFrom(to.getTipoDataComemorativa().getIdLong());
		}
		this.tipoDataComemorativa = tipoDataComemorativa;
	}

}
