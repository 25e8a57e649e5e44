/*
 * Carries one row of a grid that links an occurrence to a culture, and turns that row into an
 * OcorrenciaCultura entity. The entity takes its own key from idOcorrenciaCultura. Its Cultura is
 * a new object holding only the key idCultura, and its OcorrenciaDegenerativa is a new object
 * holding only getId(). descricao, idnAtivo and the cultura combo are not copied by toEntity.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.cultura.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class OcorrenciaCulturaTO extends ASlickGridKey {

	private String descricao;
	private long idOcorrenciaDegenerativa;
	private long idOcorrenciaCultura;
	private ComboTO cultura;
	private byte idnAtivo;
	private long idCultura;

	public String getDescricao() {
		return descricao;
	}

	public long getIdOcorrenciaDegenerativa() {
		return idOcorrenciaDegenerativa;
	}
	
	public void setIdOcorrenciaDegenerativa(long idOcorrenciaDegenerativa) {
		this.idOcorrenciaDegenerativa = idOcorrenciaDegenerativa;
	}

	public long getIdOcorrenciaCultura() {
		return idOcorrenciaCultura;
	}

	public void setIdOcorrenciaCultura(long idOcorrenciaCultura) {
		this.idOcorrenciaCultura = idOcorrenciaCultura;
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

	public ComboTO getCultura() {
		return cultura;
	}

	public void setCultura(ComboTO cultura) {
		this.cultura = cultura;
	}

	@Override
	public IPrimaryKey toEntity() {
		// Passes a new, empty OcorrenciaCultura to the overload, so nothing comes from an existing
		// entity.
		return toEntity(new OcorrenciaCultura());
	}

	public long getIdCultura() {
		return idCultura;
	}

	public void setIdCultura(long idCultura) {
		this.idCultura = idCultura;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey key) {
		// The key must be an OcorrenciaCultura; any other IPrimaryKey makes this cast throw
		// ClassCastException.
		OcorrenciaCultura ent = (OcorrenciaCultura) key;
		ent.setPK(getIdOcorrenciaCultura());
		
		// Only the key is set, so this is a reference for the relation, not a full Cultura.
		Cultura cultura = new Cultura();
		cultura.setPK(getIdCultura());
		
		// the grid key id identifies the ocorrencia degenerativa
		OcorrenciaDegenerativa od = new OcorrenciaDegenerativa();
		od.setPK(getId());
		
		ent.setCultura(cultura);
		ent.setOcorrenciaDegenerativa(od);
		
		return ent;
	}

}
