/*
 * Holds a price table in memory: description, validity, base date, active flag, optional indexer
 * and freight type, and its linked locals keyed by PK plus a default one. vinculaLocal adds
 * locals, rejecting duplicates and giving new ones a PK; the constructor is package-private, so
 * instances come from the factory in this package.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TabelaPrecoEntity implements IEntity<TabelaPrecoEntity> {

	long pk;
	String descricao;
	VigenciaVO vigencia;
	Date dataBaseTabela;
	boolean situacao;
	/**
	 * Keyed by each local's pk; it must be mutable, since vinculaLocal puts into it.
	 */
	Map<Long, LocalTabelaPrecoVO> locaisVinculados;
	LocalTabelaPrecoVO localPadrao;
	Identity<IndexadorEntity> indexador;
	Identity<TipoFreteEntity> tipoFrete;
	

	TabelaPrecoEntity(long pk, String descricao, VigenciaVO vigencia,
			Date dataBaseTabela, boolean situacao,
			Map<Long, LocalTabelaPrecoVO> locaisVinculados,
			LocalTabelaPrecoVO localPadrao, Identity<IndexadorEntity> indexador,
			Identity<TipoFreteEntity> tipoFrete) {
		
		this.pk = pk;
		this.descricao = descricao;
		this.vigencia = vigencia;
		this.dataBaseTabela = dataBaseTabela;
		this.situacao = situacao;
		this.locaisVinculados = locaisVinculados;
		this.localPadrao = localPadrao;
		this.indexador = indexador;
		this.tipoFrete = tipoFrete;
	}
	
	@Override
	public Identity<TabelaPrecoEntity> getId() {
		// Built fresh from pk on each call; a table made by the factory's blank create has pk 0.
		return new Identity<TabelaPrecoEntity>(pk);
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public String toString() {
		return descricao;
	}
	
	public VigenciaVO getVigencia() {
		return vigencia;
	}
	
	public Date getDataBaseTabela() {
		return dataBaseTabela;
	}
	
	public boolean getSituacao() {
		return situacao;
	}
	
	public List<LocalTabelaPrecoVO> getLocaisVinculados() {
		// Returns a new list, so adding to or removing from it leaves the linked locals unchanged;
		// the VO objects themselves are shared.
		return new ArrayList<LocalTabelaPrecoVO>(locaisVinculados.values());
	}
	
	public LocalTabelaPrecoVO getLocalVinculado(long id) {
		// Returns null when no local with that pk is linked.
		return locaisVinculados.get(id);
	}
	
	/**
	 * Vincula o local à tabela, gerando uma PK para locais novos.
	 * Rejeita um local igual a outro já vinculado com PK diferente.
	 */
	public void vinculaLocal(LocalTabelaPrecoVO local) throws LogicException {
		
		Collection<LocalTabelaPrecoVO> locais = locaisVinculados.values();
		
		for (LocalTabelaPrecoVO vo : locais) {
			// A match with the same pk is the same entry being linked again, so it passes and is
			// replaced below.
			if (vo.equals(local) && vo.pk != local.pk)
				throw new LogicException("standard.pedido.tabelapreco.local.duplicado");
		}
		
		// A pk of 0 marks a new local; the id is generated before the put so the map key is the
		// final pk.
		if (local.pk == 0) local.pk = ModelUtil.generateId(LocalTabelaPreco.class);
		
		locaisVinculados.put(local.pk, local);
		
	}
	
	public LocalTabelaPrecoVO getLocalVinculadoPadrao() {
		return localPadrao;
	}
	
	/**
	 * Only replaces the reference; the padrao flag of each linked VO is left unchanged.
	 */
	public void defineLocalPadrao(LocalTabelaPrecoVO local) {
		this.localPadrao = local;
	}
	
	public Identity<IndexadorEntity> getIndexador() {
		return indexador;
	}
	
	public Identity<TipoFreteEntity> getTipoFrete() {
		return tipoFrete;
	}
	
}
