package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceirorota.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

/**
 * Route record for a partner at a location: frequency type, one long per weekday, delivery days, a
 * note, and the parceiro and local identities.
 */
public class ParceiroRotaEntity implements IEntity<ParceiroRotaEntity> {
	
	long pk;
	String tipoFrequencia;
	long segundaFeira;
	long tercaFeira;
	long quartaFeira;
	long quintaFeira;
	long sextaFeira;
	long sabado;
	long domingo;
	String diasEntrega;
	String observacao;
	Identity<ClienteEntity> parceiro;
	Identity<LocalAggregate> local;

	public ParceiroRotaEntity() {
	}

	/**
	 * The id parameter is stored as pk; getId derives the identity from it.
	 */
	public ParceiroRotaEntity(long id, String tipoFrequencia,
			long segundaFeira, long tercaFeira, long quartaFeira,
			long quintaFeira, long sextaFeira, long sabado, long domingo,
			String diasEntrega, String observacao,
			Identity<ClienteEntity> parceiro, Identity<LocalAggregate> local) {
		this.pk = id;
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
		this.parceiro = parceiro;
		this.local = local;
	}



	/**
	 * A new Identity is built from pk on every call and nothing is cached, so a later setPk shows
	 * up in the next result.
	 */
	@Override
	public Identity<ParceiroRotaEntity> getId() {
		return new Identity<ParceiroRotaEntity>(pk);
	}

	/**
	 * @return the pk
	 */
	public long getPk() {
		return pk;
	}

	/**
	 * @param pk the pk to set
	 */
	public void setPk(long pk) {
		this.pk = pk;
	}

	/**
	 * @return the tipoFrequencia
	 */
	public String getTipoFrequencia() {
		return tipoFrequencia;
	}

	/**
	 * @param tipoFrequencia the tipoFrequencia to set
	 */
	public void setTipoFrequencia(String tipoFrequencia) {
		this.tipoFrequencia = tipoFrequencia;
	}

	/**
	 * @return the segundaFeira
	 */
	public long getSegundaFeira() {
		return segundaFeira;
	}

	/**
	 * @param segundaFeira the segundaFeira to set
	 */
	public void setSegundaFeira(long segundaFeira) {
		this.segundaFeira = segundaFeira;
	}

	/**
	 * @return the tercaFeira
	 */
	public long getTercaFeira() {
		return tercaFeira;
	}

	/**
	 * @param tercaFeira the tercaFeira to set
	 */
	public void setTercaFeira(long tercaFeira) {
		this.tercaFeira = tercaFeira;
	}

	/**
	 * @return the quartaFeira
	 */
	public long getQuartaFeira() {
		return quartaFeira;
	}

	/**
	 * @param quartaFeira the quartaFeira to set
	 */
	public void setQuartaFeira(long quartaFeira) {
		this.quartaFeira = quartaFeira;
	}

	/**
	 * @return the quintaFeira
	 */
	public long getQuintaFeira() {
		return quintaFeira;
	}

	/**
	 * @param quintaFeira the quintaFeira to set
	 */
	public void setQuintaFeira(long quintaFeira) {
		this.quintaFeira = quintaFeira;
	}

	/**
	 * @return the sextaFeira
	 */
	public long getSextaFeira() {
		return sextaFeira;
	}

	/**
	 * @param sextaFeira the sextaFeira to set
	 */
	public void setSextaFeira(long sextaFeira) {
		this.sextaFeira = sextaFeira;
	}

	/**
	 * @return the sabado
	 */
	public long getSabado() {
		return sabado;
	}

	/**
	 * @param sabado the sabado to set
	 */
	public void setSabado(long sabado) {
		this.sabado = sabado;
	}

	/**
	 * @return the domingo
	 */
	public long getDomingo() {
		return domingo;
	}

	/**
	 * @param domingo the domingo to set
	 */
	public void setDomingo(long domingo) {
		this.domingo = domingo;
	}

	/**
	 * @return the diasEntrega
	 */
	public String getDiasEntrega() {
		return diasEntrega;
	}

	/**
	 * @param diasEntrega the diasEntrega to set
	 */
	public void setDiasEntrega(String diasEntrega) {
		this.diasEntrega = diasEntrega;
	}

	/**
	 * @return the observacao
	 */
	public String getObservacao() {
		return observacao;
	}

	/**
	 * @param observacao the observacao to set
	 */
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * @return the parceiro
	 */
	public Identity<ClienteEntity> getParceiro() {
		return parceiro;
	}

	/**
	 * @param parceiro the parceiro to set
	 */
	public void setParceiro(Identity<ClienteEntity> parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * @return the local
	 */
	public Identity<LocalAggregate> getLocal() {
		return local;
	}

	/**
	 * @param local the local to set
	 */
	public void setLocal(Identity<LocalAggregate> local) {
		this.local = local;
	}


	/**
	 * Overwrites every field of this entity from the TO, including pk, so an existing identity is
	 * replaced by the TO's id.
	 */
	public void toEntity(ParceiroRotaTO to) {
		this.setPk(Long.valueOf(to.getIdParceiroRota()));
		this.setTipoFrequencia(to.getTipoFrequencia());
		this.setSegundaFeira(to.getSegundaFeira());
		this.setTercaFeira(to.getTercaFeira());
		this.setQuartaFeira(to.getQuartaFeira());
		this.setQuintaFeira(to.getQuintaFeira());
		this.setSextaFeira(to.getSextaFeira());
		this.setSabado(to.getSabado());
		this.setDomingo(to.getDomingo());
		this.setDiasEntrega(to.getDiasEntrega());
		this.setObservacao(to.getObservacao());
		
		// The parceiro and local identities are always rebuilt from the TO's raw ids; earlier
		// values are not kept.
		Identity<ClienteEntity> parceiro = Identity.createFrom(to.getIdParceiro());
		this.setParceiro(parceiro);
		
		Identity<LocalAggregate> local = Identity.createFrom(to.getIdLocal());
		this.setLocal(local);
	}


}
