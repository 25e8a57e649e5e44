/*
 * Holds one image of a ServicoRealizado with its bytes, description, parent identity and
 * coordinates, and converts it both to the ImagemServicoTO sent out and to the ServicoImagem that
 * is persisted. Fields are protected so the factory and repository in this package set them
 * directly; clonar makes an independent copy under a new key.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemServicoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizado.ServicoRealizadoEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Arrays;

public class ServicoRealizadoImagemEntity implements IEntity<ServicoRealizadoImagemEntity>, Cloneable {
	protected long pk;
	protected byte[] imagem;
	protected String descricao;
	/**
	 * Identity of the parent ServicoRealizado; may be null, which the TO conversion tolerates.
	 */
	protected Identity<ServicoRealizadoEntity> servicoRealizado;
	protected BigDecimal latitude;
	protected BigDecimal longitude;
	protected BigDecimal altitude;

	@Override
	public Identity<ServicoRealizadoImagemEntity> getId() {
		return Identity.createFrom(pk);
	}

	public byte[] getImagem() {
		return imagem;
	}

	public String getDescricao() {
		return descricao;
	}

	public Identity<ServicoRealizadoEntity> getServicoRealizado() {
		return servicoRealizado;
	}

	/**
	 * Size in kilobytes: 2048 bytes give 2, and a null image counts as 0 bytes; rounding is left
	 * to DecimalUtils.dividir.
	 */
	public BigDecimal getTamanho() {
		final BigDecimal tamanho = BigDecimal.valueOf(imagem != null ? imagem.length : 0);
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

	public void alterarImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public void alterarDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void alterarServicoRealizado(Identity<ServicoRealizadoEntity> servicoRealizado) {
		this.servicoRealizado = servicoRealizado;
	}

	public void setLatitude(final BigDecimal latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(final BigDecimal longitude) {
		this.longitude = longitude;
	}

	public void setAltitude(final BigDecimal altitude) {
		this.altitude = altitude;
	}

	public ImagemServicoTO getImagemServicoRealizadoTO() {
		final ImagemServicoTO to = new ImagemServicoTO();
		// The key and the parent id are both sent as text taken from their Identity.
		to.setChave(getId().toString());
		to.setDescricao(getDescricao());
		to.setTamanho(getTamanho());
		to.setLongitude(getLongitude());
		to.setLatitude(getLatitude());
		to.setAltitude(getAltitude());
		if(getServicoRealizado() != null) {
			to.setIdServico(getServicoRealizado().toString());
		}
		to.setImagem(getImagem());
		return to;
	}
	
	/**
	 * Shallow clone with a fresh key from ModelUtil.generateId and a copied byte array, so the
	 * copy shares no image bytes with the original; description, coordinates and parent stay
	 * shared references. The image must be non-null, since its length is read.
	 */
	public ServicoRealizadoImagemEntity clonar() throws LogicException {
		ServicoRealizadoImagemEntity entity;
		
		try {
			entity = (ServicoRealizadoImagemEntity)super.clone();
			entity.alterarPk(ModelUtil.generateId(ServicoImagem.class));
			entity.alterarImagem(Arrays.copyOf(entity.getImagem(), this.getImagem().length));
			return entity;
		} catch (CloneNotSupportedException e) {
			// Cannot occur because the class implements Cloneable; wrapped as unchecked only to
			// satisfy the compiler.
			throw new RuntimeException(e);
		}
	}

	protected void toServicoRealizadoImagem(final ServicoImagem imagem) {
		imagem.setPK(this.pk);
		imagem.setImagem(this.imagem);
		imagem.setDescricao(this.descricao);
		imagem.setAltitude(this.altitude);
		imagem.setLatitude(this.latitude);
		imagem.setLongitude(this.longitude);
		// The parent identity is turned into a ServicoRealizado reference on the persisted object.
		imagem.setServicoRealizado(ModelUtil.fromIdentity(servicoRealizado, ServicoRealizado.class));
	}
}
