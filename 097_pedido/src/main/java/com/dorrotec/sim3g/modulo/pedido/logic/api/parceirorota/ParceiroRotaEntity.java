/*
 * Holds the data of a ParceiroRota record: a key, a frequency type, seven long values for the
 * weekdays, a diasEntrega text and a note, each with a getter and a setter.
 * ParceiroRotaEntityFactory fills it from a ParceiroRota. ParceiroRotaEntityRepository copies it
 * back field by field.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.parceirorota;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class ParceiroRotaEntity implements IEntity<ParceiroRotaEntity> {
	/**
	 * Key of the stored record. It is 0 in a new entity, and the factory's create(id) sets only
	 * this field.
	 */
	long pk;
	String tipoFrequencia;
	/**
	 * Each weekday field is a long copied unchanged to and from ParceiroRota. Nothing here limits
	 * its range.
	 */
	long segundaFeira;
	long tercaFeira;
	long quartaFeira;
	long quintaFeira;
	long sextaFeira;
	long sabado;
	long domingo;
	String diasEntrega;
	String observacao;
	/**
	 * Leaves pk and every day field at 0 and the strings null, which is the state createNew hands
	 * out.
	 */
	public ParceiroRotaEntity() {
	}
	/**
	 * The argument order follows the field declarations. The factory's create passes nulls and
	 * zeros for every argument except pk.
	 */
	public ParceiroRotaEntity(long pk, String tipoFrequencia, long segundaFeira, long tercaFeira, long quartaFeira, long quintaFeira, long sextaFeira, long sabado, long domingo, String diasEntrega, String observacao) {
		this.pk = pk;
		this.tipoFrequencia = tipoFrequencia;
		this.segundaFeira = segundaFeira;
		this.tercaFeira = tercaFeira;
		this.quartaFeira = quartaFeira;
		this.quintaFeira = quintaFeira;
		this.sextaFeira = sextaFeira;
		this.sabado = sabado;
		this.domingo = domingo;
		this.diasEntrega = diasEntrega;
		this.observacao = observacao;
	}
	/**
	 * Wraps pk in a new Identity on each call, so an unsaved entity yields an identity of 0.
	 */
	public Identity<ParceiroRotaEntity> getId() {
		return new Identity<ParceiroRotaEntity>(pk);
	}
	public long getPk() {
		return pk;
	}
	/**
	 * sets a primary key.
	 */
	public void setPk(long pk) {
		this.pk = pk;
	}
	/**
	 * @return tipoFrequencia
	 */
	public String getTipoFrequencia() {
		return this.tipoFrequencia;
	}
	/**
	 * set tipoFrequencia
	 */
	public void setTipoFrequencia(String tipoFrequencia) {
		this.tipoFrequencia = tipoFrequencia;
	}
	/**
	 * @return segundaFeira
	 */
	public long getSegundaFeira() {
		return this.segundaFeira;
	}
	/**
	 * set segundaFeira
	 */
	public void setSegundaFeira(long segundaFeira) {
		this.segundaFeira = segundaFeira;
	}
	/**
	 * @return tercaFeira
	 */
	public long getTercaFeira() {
		return this.tercaFeira;
	}
	/**
	 * set tercaFeira
	 */
	public void setTercaFeira(long tercaFeira) {
		this.tercaFeira = tercaFeira;
	}
	/**
	 * @return quartaFeira
	 */
	public long getQuartaFeira() {
		return this.quartaFeira;
	}
	/**
	 * set quartaFeira
	 */
	public void setQuartaFeira(long quartaFeira) {
		this.quartaFeira = quartaFeira;
	}
	/**
	 * @return quintaFeira
	 */
	public long getQuintaFeira() {
		return this.quintaFeira;
	}
	/**
	 * set quintaFeira
	 */
	public void setQuintaFeira(long quintaFeira) {
		this.quintaFeira = quintaFeira;
	}
	/**
	 * @return sextaFeira
	 */
	public long getSextaFeira() {
		return this.sextaFeira;
	}
	/**
	 * set sextaFeira
	 */
	public void setSextaFeira(long sextaFeira) {
		this.sextaFeira = sextaFeira;
	}
	/**
	 * @return sabado
	 */
	public long getSabado() {
		return this.sabado;
	}
	/**
	 * set sabado
	 */
	public void setSabado(long sabado) {
		this.sabado = sabado;
	}
	/**
	 * @return domingo
	 */
	public long getDomingo() {
		return this.domingo;
	}
	/**
	 * set domingo
	 */
	public void setDomingo(long domingo) {
		this.domingo = domingo;
	}
	/**
	 * @return diasEntrega
	 */
	public String getDiasEntrega() {
		return this.diasEntrega;
	}
	/**
	 * set diasEntrega
	 */
	public void setDiasEntrega(String diasEntrega) {
		this.diasEntrega = diasEntrega;
	}
	/**
	 * @return observacao
	 */
	public String getObservacao() {
		return this.observacao;
	}
	/**
	 * set observacao
	 */
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
