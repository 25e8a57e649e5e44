/*
 * Carries a postal address, city, federative unit, country and headquarters GPS point as one value
 * with no setters. alteraPontoSede is the only way to change a value, and it returns a copy.
 * toLocal and toPontoGps copy its data into the persistence objects Local and PontoGps that the
 * caller provides. The two are independent, so either may be called alone.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;

public class LocalizacaoVO {

	private String endereco;

	private String numero;

	private String caixaPostal;

	private String complemento;

	private String cep;

	private String bairro;

	private Identity<CidadeEntity> cidade;

	private Identity<UnidadeFederativaEntity> unidadeFederativa;

	private Identity<PaisEntity> pais;

	private PontoGpsEntity pontoSede;

	/**
	 * Leaves every field null, so toPontoGps on such an instance fails on the null pontoSede.
	 */
	public LocalizacaoVO() {

	}

	public LocalizacaoVO(String endereco, String numero, String caixaPostal, String complemento, String cep,
			String bairro, Identity<CidadeEntity> cidade, Identity<UnidadeFederativaEntity> unidadeFederativa,
			Identity<PaisEntity> pais, PontoGpsEntity pontoSede) {

		this.endereco = endereco;
		this.numero = numero;
		this.caixaPostal = caixaPostal;
		this.complemento = complemento;
		this.cep = cep;
		this.bairro = bairro;
		this.cidade = cidade;
		this.unidadeFederativa = unidadeFederativa;
		this.pais = pais;
		this.pontoSede = pontoSede;
	}

	public String getEndereco() {
		return endereco;
	}

	public String getNumero() {
		return numero;
	}

	public String getCaixaPostal() {
		return caixaPostal;
	}

	public String getComplemento() {
		return complemento;
	}

	public String getCep() {
		return cep;
	}

	public String getBairro() {
		return bairro;
	}

	public Identity<CidadeEntity> getCidade() {
		return cidade;
	}

	public Identity<UnidadeFederativaEntity> getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public Identity<PaisEntity> getPais() {
		return pais;
	}

	public PontoGpsEntity getPontoSede() {
		return pontoSede;
	}

	/**
	 * Builds a new instance that keeps every other field, leaving this one unchanged.
	 */
	public LocalizacaoVO alteraPontoSede(PontoGpsEntity pontoSede) {
		return new LocalizacaoVO(endereco, numero, caixaPostal, complemento, cep, bairro, cidade, unidadeFederativa, pais, pontoSede);
	}

	/**
	 * Writes only the address lines, postal code, district and city onto the given Local.
	 * unidadeFederativa, pais and pontoSede are not written here.
	 */
	public void toLocal(Local local) {
		
		local.setLogradouro(endereco);
		local.setNumeroLogradouro(this.numero);
		local.setCaixaPostal(this.caixaPostal);
		local.setComplemento(this.complemento);
		local.setCep(this.cep);
		local.setBairro(this.bairro);
		// The city is stored as an Identity and is turned into a Cidade model here, before it goes
		// on the Local.
		local.setCidade(ModelUtil.fromIdentity(this.cidade, Cidade.class));
	}

	/**
	 * Requires pontoSede to be set, since its id and coordinates are read directly. A null
	 * pontoSede or null id throws NullPointerException.
	 */
	public void toPontoGps(PontoGps pontoGps) {

		// Sets the primary key from the GPS entity's id, so the PontoGps takes the same identity.
		pontoGps.setPK(pontoSede.getId().longValue());
		pontoGps.setAltitude(pontoSede.getAltitude());
		pontoGps.setLatitude(pontoSede.getLatitude());
		pontoGps.setLongitude(pontoSede.getLongitude());
		pontoGps.setOrdemPonto(pontoSede.getOrdem());
	}
}
