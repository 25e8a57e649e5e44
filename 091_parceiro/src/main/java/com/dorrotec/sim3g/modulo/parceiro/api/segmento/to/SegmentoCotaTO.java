/*
 * Converts a grid row into a SegmentoCota entity. The primary key comes from the inherited
 * getId(), and the Segmento and Cota references are loaded through their DAOs only when the
 * matching id is set.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.segmento.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.dao.api.ISegmentoDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCota;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class SegmentoCotaTO extends ASlickGridKey {

	private Long idSegmento;
	private Long idCota;
    private String descricao;
    
    public Long getIdSegmento() {
		return idSegmento;
	}

	public void setIdSegmento(Long idSegmento) {
		this.idSegmento = idSegmento;
	}

	public Long getIdCota() {
		return idCota;
	}

	public void setIdCota(Long idCota) {
		this.idCota = idCota;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public IPrimaryKey toEntity() {
		SegmentoCota segmentoCota = toEntity(new SegmentoCota());
		return segmentoCota;
	}
	
	@Override
	public SegmentoCota toEntity(IPrimaryKey entity) {
		SegmentoCota sc = (SegmentoCota)entity;
		// The key is copied before any lookup, so it is set even when a lookup fails.
		sc.setPK(this.getId());
		try {
			// A null id skips its lookup and leaves that reference as it was on the passed entity.
			if( idSegmento != null ) {
				ISegmentoDAO daoSeg = (ISegmentoDAO) DAOFactory.getDao( Segmento.class );	
				sc.setSegmento( (Segmento) daoSeg.findByPk( idSegmento ) );
			}
			
			if( idCota != null ) {
				ICotaDAO daoSeg = (ICotaDAO) DAOFactory.getDao( Cota.class );	
				sc.setCota( (Cota) daoSeg.findByPk( idCota ) );
			}
		} catch ( DAOException e ) {
			e.printStackTrace();
		}
		
		return sc;
	}
}
