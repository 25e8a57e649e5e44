/*
 * Holds one justification image of an atendimento: its id, the raw image bytes, a description, an
 * order, an optional latitude, longitude and altitude, and a key. Instances are built from
 * AtendimentoJusImagem by the factory, and toAtendimentoJusImagem converts one back into a new
 * AtendimentoJusImagem. Different constructors fill different subsets of the fields, and the
 * fields that are left out keep their Java defaults.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.util.api.IImagem;

import java.math.BigDecimal;

public class AtendimentoJustificativaImagemEntity implements IEntity<AtendimentoJustificativaImagemEntity>, IImagem {

	private long pk;
	/**
	 * The array is stored and returned by reference, so the constructors, setImagem and getImagem
	 * share the caller's array, and any change to it shows here.
	 */
	private byte[] imagem;
    private String descricao;
    /**
     * Stays 0 when the object is built through a constructor that takes no ordem.
     */
    private long ordem;
    private BigDecimal latitude;
	private BigDecimal longitude;
	private BigDecimal altitude;
    /**
     * Set only by the two constructors that take chave and by alterarChave; it is null otherwise.
     */
    private String chave;
    
    public AtendimentoJustificativaImagemEntity(long pk, byte[] imagem, String chave, String descricao) {
    	this.pk = pk;
    	this.imagem = imagem;
    	this.chave = chave;
    	this.descricao = descricao;
    }

	public AtendimentoJustificativaImagemEntity(long pk, byte[] imagem, String chave, String descricao, BigDecimal latitude,
			BigDecimal longitude, BigDecimal altitude) {
		super();
		this.pk = pk;
		this.imagem = imagem;
		this.chave = chave;
		this.descricao = descricao;
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
	}

	public byte[] getImagem() {
		return imagem;
	}

	public String getChave() {
		return chave;
	}

	public void alterarChave(String chave) {
		this.chave = chave;
	}

	public String getDescricao() {
		return descricao;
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

	public void setImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Package-private, so only code in this package can use it; the coordinates and chave stay
	 * null.
	 */
	AtendimentoJustificativaImagemEntity(long pk, long ordem, String descricao, byte[] imagem) {
		this.pk = pk;
		this.imagem = imagem;
		this.descricao = descricao;
		this.ordem = ordem;
	}

	public AtendimentoJustificativaImagemEntity(long pk, long ordem, String descricao, byte[] imagem, BigDecimal latitude, BigDecimal longitude, BigDecimal altitude) {
		this.pk = pk;
		this.imagem = imagem;
		this.descricao = descricao;
		this.ordem = ordem;
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
	}

	/**
	 * A new Identity is built from pk on each call.
	 */
	public Identity<AtendimentoJustificativaImagemEntity> getId() {
		return new Identity<AtendimentoJustificativaImagemEntity>(pk);
	}
	
	/**
	 * Sets pk, descricao, imagem and the three coordinates on a new AtendimentoJusImagem, reading
	 * them through the getters.
	 */
	public AtendimentoJusImagem toAtendimentoJusImagem() {
		AtendimentoJusImagem aImagem = new AtendimentoJusImagem();
		aImagem.setPK(pk);
		aImagem.setDescricao(getDescricao());
		aImagem.setImagem(getImagem());
		aImagem.setLatitude(getLatitude());
		aImagem.setLongitude(getLongitude());
		aImagem.setAltitude(getAltitude());
		return aImagem;
	}
	
	public long getOrdem() {
		return ordem;
	}

	public void setOrdem(long ordem) {
		this.ordem = ordem;
	}
}
