/*
 * Builds a SegmentoCondPagamento entity from a grid row. toEntity() creates a new entity and
 * passes it to toEntity(entity), which loads the Segmento and the CondicaoPagamento through
 * DAOFactory lookups and then copies the link id. Each conversion reads from the database, and a
 * DAOException is rethrown as a RuntimeException.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.segmento.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class SegmentoCondPagamentoTO extends ASlickGridKey{

	private Long idSegmento;
	private Long idSegmentoCondPagamento;
    private String descricao;
    
    public Long getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(Long idSegmento) {
		this.idSegmento = idSegmento;
	}
	
	public Long getIdSegmentoCondPagamento() {
		return idSegmentoCondPagamento;
	}

	public void setIdSegmentoCondPagamento(Long idSegmentoCondPagamento) {
		this.idSegmentoCondPagamento = idSegmentoCondPagamento;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public IPrimaryKey toEntity() {
		SegmentoCondPagamento segmentoCondPagamento = toEntity(new SegmentoCondPagamento());
		return segmentoCondPagamento;
	}
	
	@Override
	public SegmentoCondPagamento toEntity(IPrimaryKey entity) {
		SegmentoCondPagamento sc = (SegmentoCondPagamento)entity;
		sc.setSegmento(getSegmento());
		sc.setCondicaoPagamento(getCondicaoPagamento());
		
		// A null or zero id leaves the entity's id as it was. For the new entity built by
		// toEntity(), a row with id 0 therefore keeps the entity's default id.
		if (( this.getIdSegmentoCondPagamento() != null ) && ( this.getIdSegmentoCondPagamento() != 0)) {
			sc.setIdSegmentoCondPagamento(getIdSegmentoCondPagamento());
		}

		return sc;
	}
	
	/**
	 * Makes no DAO call when idSegmento is null and returns null, so the entity's segment is set
	 * to null.
	 */
	private Segmento getSegmento() {
		try {
			Segmento s = null;
			
			if( idSegmento != null ) {
				s = (Segmento) DAOFactory.getDao( Segmento.class ).findByPk(idSegmento);
			}
								
			return s;
		} catch( DAOException e) {
			throw new RuntimeException(e);
		}
		
	}
	private CondicaoPagamento getCondicaoPagamento() {
		// The payment condition is looked up by the key from the inherited getId(), not by
		// idSegmentoCondPagamento.
		try {
			return (CondicaoPagamento) DAOFactory.getDao( CondicaoPagamento.class ).findByPk(this.getId());
		} catch( DAOException e) {
			throw new RuntimeException(e);
		}
	}
	
}
