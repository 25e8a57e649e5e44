/*
 * Carries a service-type record between the TipoServico entity and a SlickGrid row. The
 * IPrimaryKey constructor copies the key, description and active flag in and marks the row
 * persisted, and toEntity copies them back out.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;

public class TipoServicoTO extends ASlickGridKey {
	
	private byte idnAtivo;
	
	private String descricao;
	
	public TipoServicoTO() {
	}
	
	/**
	 * @param IPK tipo de serviço
	 */
	public TipoServicoTO(IPrimaryKey IPK) {
		
		// Any IPrimaryKey other than a TipoServico fails here with ClassCastException.
		TipoServico ts = (TipoServico) IPK;
		this.setId(ts.getPK());
		this.descricao = ts.getDescricao();
		this.setIdnAtivo(ts.getIdnAtivo());
		this.setIdnPersistido(true);
		
	}

	@Override
	public TipoServico toEntity() {
		// Fills a fresh TipoServico, so its key comes only from getId().
		return this.toEntity(new TipoServico());
	}
	
	@Override
	public TipoServico toEntity(IPrimaryKey entity) {
		TipoServico ts = (TipoServico) entity;
		
		ts.setPK(this.getId());
		ts.setDescricao(descricao);
		ts.setIdnAtivo(getIdnAtivo());
		return ts;
	}
	
	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
}
