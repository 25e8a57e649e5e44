/*
 * Mutable model of one map category of an indicador: id, icon text, icon id, description, rgb and
 * the owning indicador's identity. Its factory fills the package-private fields directly; the
 * setter-style methods change them later; toIndicadorMapaCategoria and toTO copy the state out to
 * a persistence entity or a transfer object.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.mapacategoria.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.IndicadorMapaCategoria;
import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;

public class IndicadorMapaCategoriaEntity implements IEntity<IndicadorMapaCategoriaEntity> {

	/**
	 * Package-private so IndicadorMapaCategoriaEntityFactory, in the same package, can fill these
	 * without setters.
	 */
	long idIndicadorMapaCategoria;
	String icone;
	Long idIcone;
	String descricao;
	String rgb;
	Identity<IIndicadorAggregate> indicador;

	@Override
	public Identity<IndicadorMapaCategoriaEntity> getId() {
		return Identity.createFrom(idIndicadorMapaCategoria);
	}
	
	public String getIcone() {
		return icone;
	}
	
	public Long getIdIcone() {
		return idIcone;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public String getRgb() {
		return rgb;
	}
	
	public Identity<IIndicadorAggregate> getIndicador() {
		return indicador;
	}
	
	public void alterarIcone(String icone) {
		this.icone = icone;
	}
	
	public void alterarIdIcone(Long idIcone) {
		this.idIcone = idIcone;
	}
	
	public void altearrDescricao(String descricao) {
		this.descricao = descricao;
	}
	
	public void alterarRgb(String rgb) {
		this.rgb = rgb;
	}
	
	public void altearrIndicador(Identity<IIndicadorAggregate> indicador) {
		this.indicador = indicador;
	}
	
	/**
	 * Copies every field except indicador onto the entity; the owning indicador is not written
	 * here.
	 */
	public void toIndicadorMapaCategoria(IndicadorMapaCategoria entity) {
		entity.setPK(idIndicadorMapaCategoria);
		entity.setIcone(icone);
		// idIcone is wrapped in an Identity and converted by ModelUtil into a MarcadorIcone value;
		// idIcone may be null when the stored row had no icon.
		entity.setMarcadorIcone(ModelUtil.fromIdentity(Identity.createFrom(idIcone), MarcadorIcone.class));
		entity.setDescricao(descricao);
		entity.setRgb(rgb);
	}
	
	/**
	 * descricao is sent as the categoria, and indicador is left out of the transfer object.
	 */
	public IndicadorMapaCategoriaTO toTO() {
		IndicadorMapaCategoriaTO to = new IndicadorMapaCategoriaTO();
		to.setId(idIndicadorMapaCategoria);
		to.setCategoria(descricao);
		to.setIdIcone(idIcone);
		to.setIcone(icone);
		to.setRgb(rgb);
		
		return to;
	}

}
