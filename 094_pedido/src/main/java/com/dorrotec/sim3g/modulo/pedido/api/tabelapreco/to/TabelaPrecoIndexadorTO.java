/*
 * Grid row linking an indexer to a price table. toEntity builds a TabelaPrecoIndexador whose
 * TabelaPreco carries only idTabelaPreco. Its Indexador takes the row's id as its key, plus the
 * row's descricao and abreviatura.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoIndexador;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class TabelaPrecoIndexadorTO extends ASlickGridKey {
	
	private Long idTabelaPreco;

	private Long idIndexador;
	
	private ComboTO indexador;
	
	private String descricao;
	
	private String abreviatura;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getAbreviatura() {
		return abreviatura;
	}

	public void setAbreviatura(String abreviatura) {
		this.abreviatura = abreviatura;
	}

	public Long getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(Long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	public Long getIdIndexador() {
		return idIndexador;
	}

	public void setIdIndexador(Long idIndexador) {
		this.idIndexador = idIndexador;
	}
	
	public ComboTO getIndexador() {
		return indexador;
	}

	public void setIndexador(ComboTO indexador) {
		this.indexador = indexador;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity()
	 */
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new TabelaPrecoIndexador());
	}
	
	/** *
	 * @see com.dorrotec.util.api.slickgrid.component.ASlickGridKey#toEntity(com.dorrotec.entity.api.IPrimaryKey) */
	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		TabelaPrecoIndexador tpi = (TabelaPrecoIndexador) entity;
		
		TabelaPreco tp = new TabelaPreco();
		// The Long is unboxed and reboxed, so a null idTabelaPreco throws NullPointerException
		// here, before the indexer is attached.
		tp.setPK(new Long(this.idTabelaPreco));
		tpi.setTabelaPreco(tp);
		
		Indexador i = new Indexador();
		// The row's own id, not idIndexador or the indexador combo, supplies the indexer key; for
		// example, a row with id 7 yields Indexador 7.
		i.setPK(this.getId());
		i.setDescricao(descricao);
		i.setAbreviatura(abreviatura);
		tpi.setIndexador(i);
		
		return tpi;
	}
	

	
}
