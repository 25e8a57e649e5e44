/*
 * Holds one image attached to an identified occurrence: its bytes, a description, its coordinates
 * and the parent occurrence, held only as an identity. The factory fills the fields directly, the
 * repository copies them into the persistent OcorrenciaIdentImagem through
 * toOcorrenciaIdentImagem, and getImagemTO flattens them into an ImagemTO for transport. clonar
 * makes a copy that has a new key.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentificada.OcorrenciaIdentificadaEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Arrays;

public class OcorrenciaIdentImagemEntity implements IEntity<OcorrenciaIdentImagemEntity>, Cloneable {

	protected long pk;
	protected String descricao;
	protected byte[] imagem;
	protected Identity<OcorrenciaIdentificadaEntity> ocorrenciaIdentificada;
	protected BigDecimal latitude;
	protected BigDecimal longitude;
	protected BigDecimal altitude;

	@Override
	public Identity<OcorrenciaIdentImagemEntity> getId() {
		// The identity is built from the primitive pk, so an entity that has not been saved
		// reports whatever pk holds, which is 0 by default.
		return Identity.createFrom(pk);
	}

	public byte[] getImagem() {
		return imagem;
	}

	public String getDescricao() {
		return descricao;
	}

	public Identity<OcorrenciaIdentificadaEntity> getOcorrenciaIdentificada() {
		return ocorrenciaIdentificada;
	}

	/**
	 * Gives the size in units of 1024 bytes through DecimalUtils.dividir. A null image counts as 0
	 * bytes, and an image of 2048 bytes gives 2.
	 */
	public BigDecimal getTamanho() {
		BigDecimal tamanho = BigDecimal.valueOf(imagem != null ? imagem.length : 0);
		return DecimalUtils.dividir(tamanho, BigDecimal.valueOf(1024));
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public BigDecimal getAltitude() {
		return altitude;
	}

	public void alterarPk(long pk) {
		this.pk = pk;
	}

	public void alterarImagem(byte[] bytes) {
		this.imagem = bytes;
	}

	public void alterarDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void alterarOcorrenciaIdentificada(Identity<OcorrenciaIdentificadaEntity> ocorrenciaIdentificada) {
		this.ocorrenciaIdentificada = ocorrenciaIdentificada;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	public void setAltitude(BigDecimal altitude) {
		this.altitude = altitude;
	}

	/**
	 * The key is the string form of the id. The parent occurrence id is set only when a parent
	 * identity is present; otherwise that field of the TO keeps whatever value the TO starts with.
	 */
	public ImagemTO getImagemTO() {
		ImagemTO to = new ImagemTO();
		to.setChave(getId().toString());
		to.setDescricao(getDescricao());
		to.setTamanho(getTamanho());
		to.setLongitude(getLongitude());
		to.setLatitude(getLatitude());
		to.setAltitude(getAltitude());
		if (getOcorrenciaIdentificada() != null) {
			to.setIdOcorrenciaIdentificada(getOcorrenciaIdentificada().toString());
		}
		to.setImagem(getImagem());
		return to;
	}

	/**
	 * Object.clone makes a shallow copy. The copy then gets a new pk from ModelUtil.generateId, so
	 * it does not share the original's key, and its own copy of the image bytes, so writing to one
	 * array does not change the other. The parent identity and the coordinates remain shared
	 * references.
	 */
	public OcorrenciaIdentImagemEntity clonar() throws LogicException {
		Object clone;
		try {
			clone = super.clone();
			OcorrenciaIdentImagemEntity imagemEntity = (OcorrenciaIdentImagemEntity) clone;
			imagemEntity.alterarPk(ModelUtil.generateId(OcorrenciaIdentImagem.class));
			imagemEntity.alterarImagem(Arrays.copyOf(imagemEntity.getImagem(), getImagem().length));
			return imagemEntity;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Copies every field into the persistent object and converts the parent identity with
	 * ModelUtil.fromIdentity. The repository calls this before both add and remove.
	 */
	protected void toOcorrenciaIdentImagem(OcorrenciaIdentImagem ocorrenciaIdentImagem) {
		ocorrenciaIdentImagem.setPK(pk);
		ocorrenciaIdentImagem.setImagem(imagem);
		ocorrenciaIdentImagem.setDescricao(descricao);
		ocorrenciaIdentImagem.setAltitude(altitude);
		ocorrenciaIdentImagem.setLatitude(latitude);
		ocorrenciaIdentImagem.setLongitude(longitude);
		ocorrenciaIdentImagem.setOcorrenciaIdentificada(ModelUtil.fromIdentity(
				ocorrenciaIdentificada, OcorrenciaIdentificada.class));
	}
}
