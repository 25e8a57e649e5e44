/*
 * Grid row pairing a price table with a segment: toEntity builds a LocalTabelaPreco whose table
 * key comes from idTabelaPreco and whose segment key is this row's own id, while codigo and
 * descricao are not written to the entity.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TabelaPrecoSegmentoTO extends ASlickGridKey {
		
	private String codigo;  
	private String descricao;
	private Long idTabelaPreco;

	public Long getIdTabelaPreco() {
		return idTabelaPreco;
	}

	public void setIdTabelaPreco(Long idTabelaPreco) {
		this.idTabelaPreco = idTabelaPreco;
	}

	@Override
    public IPrimaryKey toEntity() {
        return toEntity(new LocalTabelaPreco());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
   	
    	LocalTabelaPreco ltp = (LocalTabelaPreco) entity;
    	
    		TabelaPreco tab = new TabelaPreco();
    		// idTabelaPreco must be set before toEntity; calling longValue on a null value throws
    		// NullPointerException.
    		tab.setPK(new Long(idTabelaPreco.longValue()));
    		ltp.setTabelaPreco(tab);
    	
    	Segmento seg = new Segmento();
    	// The segment key is the row's grid id.
    	seg.setPK(this.getId());
		ltp.setSegmento(seg);		
        
    	return ltp;
    }

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

}
