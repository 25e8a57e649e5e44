/*
 * Carries a dynamic field's personal-data configuration between the ConfigDadoPessoal entity and
 * the view layer. The entity constructor flattens the entity and its related records into ids and
 * display names, and toEntity copies ids, flags and justificativa back onto a given or new entity.
 * The display names and classeDadoPessoalList are read from the entity or set by setters, but
 * toEntity never reads them.
 */
package com.dorrotec.sim3g.modulo.camposdinamicos.api.to;

import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.ClasseDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.ConfigDadoPessoal;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ConfigDadoPessoalCampoDinamicoTO{
	
	private Long idConfigDadoPessoal;
	private Long idWsConfigEntidadeCampo;
	private Long idCampo;
	private Long idClasseDadoPessoal;
	/**
	 * Both flags start at 0, so a TO built with the empty constructor, or from a null entity,
	 * still carries 0 rather than an unset value.
	 */
	private byte idnSensivel = 0;
	private byte idnPermiteAnonimizar = 0;
	private String justificativa;
	/**
	 * Options for choosing the class; neither constructor fills it and toEntity ignores it, so
	 * callers must set it themselves.
	 */
	private List<ComboTO> classeDadoPessoalList;
	
	private String nomeWsEntidadeCampo;
	private String nomeWsEntidade;
	private String nomeCampo;

	public ConfigDadoPessoalCampoDinamicoTO() {
	}
	

	/**
	 * A null entity leaves every field at its default: ids, names and justificativa null and both
	 * flags 0.
	 */
	public ConfigDadoPessoalCampoDinamicoTO(ConfigDadoPessoal cdp) {
		if(cdp != null){
			this.idConfigDadoPessoal = cdp.getPK();	
			// A missing class gives a null id, which toEntity treats as leaving the entity's class
			// unchanged.
			this.idClasseDadoPessoal = cdp.getClasseDadoPessoal()!=null?cdp.getClasseDadoPessoal().getPK():null;
			this.idnSensivel = cdp.getIdnSensivel();
			this.idnPermiteAnonimizar = cdp.getIdnPermiteAnonimizar();
			this.justificativa = cdp.getJustificativa();
			WsConfigEntidadeCampo wsCampo = cdp.getWsConfigEntidadeCampo();
			if(wsCampo!=null){
				this.idWsConfigEntidadeCampo = wsCampo.getPK();
				this.nomeWsEntidadeCampo = wsCampo.getNomeCampo();
				// The entity name is read through the WsConfigEntidadeCampo's own
				// WsConfigEntidade, one level deeper than the other names.
				this.nomeWsEntidade = wsCampo.getWsConfigEntidade().getNomeEntidade();
			}
			Campo campo = cdp.getCampo();
			if(campo!=null){
				this.idCampo = campo.getPK();
				this.nomeCampo = campo.getDescricao();
			}
		}
	}

	public Long getIdConfigDadoPessoal() {
		return idConfigDadoPessoal;
	}

	public void setIdConfigDadoPessoal(Long idConfigDadoPessoal) {
		this.idConfigDadoPessoal = idConfigDadoPessoal;
	}

	public Long getIdWsConfigEntidadeCampo() {
		return idWsConfigEntidadeCampo;
	}

	public void setIdWsConfigEntidadeCampo(Long idWsConfigEntidadeCampo) {
		this.idWsConfigEntidadeCampo = idWsConfigEntidadeCampo;
	}

	public Long getIdCampo() {
		return idCampo;
	}

	public void setIdCampo(Long idCampo) {
		this.idCampo = idCampo;
	}

	public Long getIdClasseDadoPessoal() {
		return idClasseDadoPessoal;
	}

	public void setIdClasseDadoPessoal(Long idClasseDadoPessoal) {
		this.idClasseDadoPessoal = idClasseDadoPessoal;
	}

	public byte getIdnSensivel() {
		return idnSensivel;
	}

	public void setIdnSensivel(byte idnSensivel) {
		this.idnSensivel = idnSensivel;
	}

	public byte getIdnPermiteAnonimizar() {
		return idnPermiteAnonimizar;
	}

	public void setIdnPermiteAnonimizar(byte idnPermiteAnonimizar) {
		this.idnPermiteAnonimizar = idnPermiteAnonimizar;
	}

	public String getJustificativa() {
		return justificativa;
	}

	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}

	public List<ComboTO> getClasseDadoPessoalList() {
		return classeDadoPessoalList;
	}

	public void setClasseDadoPessoalList(List<ComboTO> classeDadoPessoalList) {
		this.classeDadoPessoalList = classeDadoPessoalList;
	}

	public String getNomeWsEntidadeCampo() {
		return nomeWsEntidadeCampo;
	}

	public void setNomeWsEntidadeCampo(String nomeWsEntidadeCampo) {
		this.nomeWsEntidadeCampo = nomeWsEntidadeCampo;
	}

	public String getNomeWsEntidade() {
		return nomeWsEntidade;
	}

	public void setNomeWsEntidade(String nomeWsEntidade) {
		this.nomeWsEntidade = nomeWsEntidade;
	}

	public String getNomeCampo() {
		return nomeCampo;
	}

	public void setNomeCampo(String nomeCampo) {
		this.nomeCampo = nomeCampo;
	}

	/**
	 * Reuses cdp when given, so an edit keeps its other state, and creates a new entity when it is
	 * null. Each reference is a new object holding only the id, so it points at an existing row. A
	 * null id skips that setter and keeps cdp's current reference.
	 */
	public ConfigDadoPessoal toEntity(ConfigDadoPessoal cdp) {
		if(cdp==null){
			cdp = new ConfigDadoPessoal();
		}
		
		if(this.idWsConfigEntidadeCampo!=null){
			WsConfigEntidadeCampo cec = new WsConfigEntidadeCampo();
			cec.setIdWsConfigEntidadeCampo(this.idWsConfigEntidadeCampo);
			cdp.setWsConfigEntidadeCampo(cec);	
		}
		
		if(this.idCampo!=null){
			Campo campo = new Campo();
			campo.setIdCampo(this.idCampo);
			cdp.setCampo(campo);
		}
		
		if(this.idClasseDadoPessoal!=null){
			ClasseDadoPessoal classe = new ClasseDadoPessoal();
			classe.setIdClasseDadoPessoal(this.idClasseDadoPessoal);
			cdp.setClasseDadoPessoal(classe);
			
		}
		// Flags and justificativa are always written, so a null justificativa here clears the
		// entity's value.
		cdp.setIdnSensivel(this.idnSensivel);
		cdp.setIdnPermiteAnonimizar(this.idnPermiteAnonimizar);
		cdp.setJustificativa(this.justificativa);
		
		return cdp;
	}

	
}
