/*
 * Read-only view of an indexer quotation: a value with its date and time, plus Identity references
 * to the filial and the indexador instead of full objects. Fields and constructor are
 * package-private, so CotacaoIndexadorEntityFactory in this package builds instances and outside
 * code can only read them through the getters.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacaoindexador.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;

import java.math.BigDecimal;
import java.util.Date;

public class CotacaoIndexadorEntity implements IEntity<CotacaoIndexadorEntity> {
	
	long pk;
	BigDecimal valor;
	Date data;
	String hora;
	Identity<FilialEntity> filial;
	Identity<IndexadorEntity> indexador;
	
	CotacaoIndexadorEntity(long pk, BigDecimal valor, Date data, String hora, Identity<FilialEntity> filial, Identity<IndexadorEntity> indexador) {
		this.pk = pk;
		this.valor = valor;
		this.data = data;
		this.hora = hora;
		this.filial = filial;
		this.indexador = indexador;
	}

	@Override
	public Identity<CotacaoIndexadorEntity> getId() {
		return new Identity<CotacaoIndexadorEntity>(pk);
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Date getData() {
		return data;
	}

	public String getHora() {
		return hora;
	}

	public Identity<FilialEntity> getFilial() {
		return filial;
	}

	public Identity<IndexadorEntity> getIndexador() {
		return indexador;
	}
}
