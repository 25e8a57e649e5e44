/*
 * Turns a persisted Local into a LocalBancoEntity. It builds entities for the city, the fiscal
 * state and that state's country, gets the headquarters GPS point, packs the address fields and
 * the ids of those entities into a LocalizacaoVO, and wraps the result together with the local's
 * id and description.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model;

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

public class LocalBancoEntityFactory {
	
	public LocalBancoEntity createFrom(Local localBanco) {
		LocalBancoEntity entity = null;
		
		// A null input gives a null entity instead of an exception, so repository lookups that
		// find nothing pass null along.
		if (localBanco == null) {
			entity = null;
		} else {
			//Cidade
			CidadeEntityFactory cidadeFactory = new CidadeEntityFactory();
			CidadeEntity cidadeEntity = cidadeFactory.createFrom(localBanco.getCidade());

			UnidadeFederativaEntityFactory ufFactory  = new UnidadeFederativaEntityFactory();
			UnidadeFederativa uf = localBanco.getUnidadeFederativaFiscal();
			UnidadeFederativaEntity ufEntity = null;
			// Without a fiscal state both the state entity and the country entity stay null,
			// because the country is read only from the state through uf.getPais().
			if (uf!=null) ufEntity = ufFactory.create(uf);

			PaisEntityFactory paisFactory = new PaisEntityFactory();
			PaisEntity paisEntity = null;
			if (uf!=null) paisEntity = paisFactory.create(uf.getPais());
			
			//ponto gps
			PontoGps pontoGpsSede = ObtemPontoGpsAreaSedePorLocal.getPontoGpsSede(localBanco);
			PontoGpsEntityFactory pontoGpsEntityFactory = new PontoGpsEntityFactory();
			PontoGpsEntity pontoSedeEntity = pontoGpsEntityFactory.create(pontoGpsSede);

			// The optional state and country ids are passed as null when missing; the city id is
			// read without a guard, so cidadeEntity must not be null here.
			LocalizacaoVO localizacao = new LocalizacaoVO(localBanco.getLogradouro(), localBanco.getNumeroLogradouro(), 
					localBanco.getCaixaPostal(), localBanco.getComplemento(), localBanco.getCep(), localBanco.getBairro(),  
					cidadeEntity.getId(), (ufEntity!=null?ufEntity.getId():null), (paisEntity!=null?paisEntity.getId():null), 
					pontoSedeEntity);
			
			entity = new LocalBancoEntity(
					localBanco.getIdLocal(),
					localBanco.getDescricao(), 
					localizacao);
		}
		return entity;
	}
	
}
