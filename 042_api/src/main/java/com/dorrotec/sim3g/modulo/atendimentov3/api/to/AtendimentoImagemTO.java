/*
 * Carries one service photo between the AtendimentoImagem entity and callers. The entity
 * constructor copies the entity's fields in, and toEntity builds a new entity from the current
 * fields. Image bytes come either from a linked Imagem or from bytes held directly on the entity.
 * When writing back, they always go onto the entity's own image fields.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.util.api.IImagem;

import java.math.BigDecimal;

public class AtendimentoImagemTO implements IImagem{
	
	private Long id;
	private byte[] imagem;
	private byte[] miniatura;
	private byte idnAcaoConcorrencia;
	private byte idnFimAtendimento;
	private byte idnInicioAtendimento;
	private byte idnPrioridadeAcao;
	private long idAtendimento;
	/**
	 * Not filled by the entity constructor and not copied by toEntity, so it is set only through
	 * setChave.
	 */
	private Long chave;
	
	private BigDecimal latitude;
	private BigDecimal longitude;
	private BigDecimal altitude;
	private String legenda;
	/**
	 * Stays 0 when the entity has no linked Imagem, because only that branch of the constructor
	 * sets it.
	 */
	private long idImagem;
	
	public AtendimentoImagemTO() {
	}
	
	/**
	 * entity.getAtendimento() must be non-null, or the call to read its id throws a
	 * NullPointerException.
	 */
	public AtendimentoImagemTO(AtendimentoImagem entity) {
		
		Imagem novaImagem = entity.getIdImagem();
		
		// A linked Imagem takes priority: its id and bytes are used, and the bytes stored on the
		// entity itself are ignored. Without one, the entity's own bytes are used and idImagem
		// keeps its default.
		if(novaImagem != null){
			// preenche como nova imagem
			this.setIdImagem(novaImagem.getIdImagem());
			this.setImagem(novaImagem.getImagem());
			this.setMiniatura(novaImagem.getMiniatura());
		}
		else{
			//formato antigo de imagem
			this.setImagem(entity.getImagem());
			this.setMiniatura(entity.getMiniatura());
		}
		
		this.setIdAtendimento(entity.getAtendimento().getIdAtendimento());
		this.setId(entity.getIdAtendimentoImagem());
		this.setIdnAcaoConcorrencia(entity.getIdnAcaoConcorrencia());
		this.setIdnFimAtendimento(entity.getIdnFimAtendimento());
		this.setIdnInicioAtendimento(entity.getIdnInicioAtendimento());
		this.setIdnPrioridadeAcao(entity.getIdnPrioridadeAcao());
		this.setLatitude(entity.getLatitude());
		this.setLongitude(entity.getLongitude());
		this.setAltitude(entity.getAltitude());
		this.setLegenda(entity.getLegenda());		
	}
	
	/**
	 * Produces a fresh entity each call. The same id goes to both the primary key and
	 * idAtendimentoImagem, so a null id leaves both null.
	 */
	public AtendimentoImagem toEntity() {
		
		AtendimentoImagem atImg = new AtendimentoImagem();
		atImg.setPK(this.id);
		atImg.setIdAtendimentoImagem(this.id);
		atImg.setIdnAcaoConcorrencia(this.idnAcaoConcorrencia);
		atImg.setIdnFimAtendimento(this.idnFimAtendimento);
		atImg.setIdnInicioAtendimento(this.idnInicioAtendimento);
		atImg.setIdnPrioridadeAcao(this.idnPrioridadeAcao);
		// The byte arrays are passed by reference, not copied. The bytes go onto the entity's own
		// fields, and no Imagem link is set, so idImagem does not carry over.
		atImg.setImagem(imagem);
		atImg.setMiniatura(miniatura);
		atImg.setLatitude(latitude);
		atImg.setLongitude(longitude);
		atImg.setAltitude(altitude);
		atImg.setLegenda(legenda);
		
		// The parent Atendimento is a new instance holding only its key, taken from idAtendimento.
		Atendimento at = new Atendimento();
		at.setPK(this.idAtendimento);
		atImg.setAtendimento(at);
	
		return atImg;
	}
	
	/**
	 * @return the id
	 */
	public Long getId() {
		return this.id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @return the imagem
	 */
	public byte[] getImagem() {
		return this.imagem;
	}

	/**
	 * @param imagem the imagem to set
	 */
	public void setImagem(byte[] imagem) {
		// Stores the given array reference as is, so later changes to that array show through
		// getImagem.
		this.imagem = imagem;
	}

	/**
	 * @return the chave
	 */
	public Long getChave() {
		return this.chave;
	}

	/**
	 * @param chave the chave to set
	 */
	public void setChave(Long chave) {
		this.chave = chave;
	}

	public byte[] getMiniatura() {
		return this.miniatura;
	}

	public void setMiniatura(byte[] miniatura) {
		this.miniatura = miniatura;
	}

	/**
	 * Always returns an empty string whatever was passed to setDescricao.
	 */
	public String getDescricao() {
		return "";
	}

	/**
	 * Discards its argument, so no description is kept.
	 */
	public void setDescricao(String descricao) {
		
	}

	/**
	 * @return the idnFimAtendimento
	 */
	public byte getIdnFimAtendimento() {
		return idnFimAtendimento;
	}

	/**
	 * @param idnFimAtendimento the idnFimAtendimento to set
	 */
	public void setIdnFimAtendimento(byte idnFimAtendimento) {
		this.idnFimAtendimento = idnFimAtendimento;
	}

	/**
	 * @return the idnPrioridadeAcao
	 */
	public byte getIdnPrioridadeAcao() {
		return idnPrioridadeAcao;
	}

	/**
	 * @param idnPrioridadeAcao the idnPrioridadeAcao to set
	 */
	public void setIdnPrioridadeAcao(byte idnPrioridadeAcao) {
		this.idnPrioridadeAcao = idnPrioridadeAcao;
	}

	/**
	 * @return the idnAcaoConcorrencia
	 */
	public byte getIdnAcaoConcorrencia() {
		return idnAcaoConcorrencia;
	}

	/**
	 * @param idnAcaoConcorrencia the idnAcaoConcorrencia to set
	 */
	public void setIdnAcaoConcorrencia(byte idnAcaoConcorrencia) {
		this.idnAcaoConcorrencia = idnAcaoConcorrencia;
	}

	/**
	 * @return the idAtendimento
	 */
	public long getIdAtendimento() {
		return idAtendimento;
	}

	/**
	 * @param idAtendimento the idAtendimento to set
	 */
	public void setIdAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	/**
	 * @return the idnInicioAtendimento
	 */
	public byte getIdnInicioAtendimento() {
		return idnInicioAtendimento;
	}

	/**
	 * @param idnInicioAtendimento the idnInicioAtendimento to set
	 */
	public void setIdnInicioAtendimento(byte idnInicioAtendimento) {
		this.idnInicioAtendimento = idnInicioAtendimento;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	public BigDecimal getAltitude() {
		return altitude;
	}

	public void setAltitude(BigDecimal altitude) {
		this.altitude = altitude;
	}

	public String getLegenda() {
		return legenda;
	}

	public void setLegenda(String legenda) {
		this.legenda = legenda;
	}

	/**
	 * @return the idImagem
	 */
	public long getIdImagem() {
		return idImagem;
	}

	/**
	 * @param idImagem the idImagem to set
	 */
	public void setIdImagem(long idImagem) {
		this.idImagem = idImagem;
	}
}
