/*
 * Turns a Local record into a FilialEntity by building city, state, country and GPS point entities
 * and packing their ids into a LocalizacaoVO. A null Local yields null, and a missing fiscal state
 * leaves both the state and country ids null.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.filial;

import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.LocalizacaoVO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.pais.PaisEntityFactory;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemPontoGpsAreaSedePorLocal;

public class FilialEntityFactory {

	/**
	 * The branch's id and description come straight from the Local; only the location is derived.
	 */
	public FilialEntity createFrom(Local filial) {
		FilialEntity entity;
		if(filial == null) {
			entity = null;
		}
		else {
			CidadeEntity cidadeEntity = new CidadeEntityFactory().createFrom(filial.getCidade());			
			
			UnidadeFederativa uf = filial.getUnidadeFederativaFiscal();
			// The country is read from the fiscal state, so without a state there is no country
			// either, even if the Local has one elsewhere.
			UnidadeFederativaEntity ufEntity = uf != null ? new UnidadeFederativaEntityFactory().create(uf) : null;
			
			PaisEntity paisEntity = uf != null ? new PaisEntityFactory().create(uf.getPais()) : null;
			
			// The headquarters GPS point comes from a helper that looks it up by Local; whatever
			// it returns goes to the point factory as is.
			PontoGps pontoGpsSede = ObtemPontoGpsAreaSedePorLocal.getPontoGpsSede(filial);
			PontoGpsEntity pontoSedeEntity = new PontoGpsEntityFactory().create(pontoGpsSede);
			
			// The location keeps the city, state and country ids, not the entities, but it keeps
			// the whole GPS point entity.
			LocalizacaoVO localizacao = new LocalizacaoVO(filial.getLogradouro(), filial.getNumeroLogradouro(), filial.getCaixaPostal(), filial.getComplemento(), filial.getCep(), filial.getBairro(), cidadeEntity.getId(), ufEntity != null ? ufEntity.getId() : null, paisEntity != null ? paisEntity.getId() : null, pontoSedeEntity);
			
			entity = new FilialEntity(filial.getIdLocal(), filial.getDescricao(), localizacao);
		}
		return entity;
	}
}
