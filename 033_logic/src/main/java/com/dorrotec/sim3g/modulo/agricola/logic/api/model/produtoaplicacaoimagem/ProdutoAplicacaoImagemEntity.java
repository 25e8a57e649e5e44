/*
 * Holds one photo attached to a product application: its bytes, description, coordinates and the
 * identity of the owning application. Factory code in the same package fills the protected fields
 * directly. The repository copies them into the persistent ProdutoAplicacaoImagem through
 * toProdutoAplicacaoImagem and writes the stored key back. getImagemProdutoAplicacaoTO turns the
 * entity into a transfer object, and clonar produces an independent copy under a freshly generated
 * key.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoAplicacaoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacao.ProdutoAplicacaoEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Arrays;

public class ProdutoAplicacaoImagemEntity implements IEntity<ProdutoAplicacaoImagemEntity>, Cloneable {

	protected String descricao;
	protected long pk;
	protected byte[] imagem;
	protected BigDecimal latitude;
	protected BigDecimal longitude;
	protected BigDecimal altitude;
	/**
	 * Link to the owning application by identity only; the factory methods leave it unset, so it
	 * stays null until alterarProdutoAplicacao is called.
	 */
	protected Identity<ProdutoAplicacaoEntity> produtoAplicacao;

	@Override
	public Identity<ProdutoAplicacaoImagemEntity> getId() {
		return Identity.createFrom(pk);
	}

	public byte[] getImagem() {
		return imagem;
	}

	public String getDescricao() {
		return descricao;
	}

	public Identity<ProdutoAplicacaoEntity> getProdutoAplicacao() {
		return produtoAplicacao;
	}

	// tamanho da imagem em KB
	public BigDecimal getTamanho() {
		// A null image counts as zero bytes, and 2048 bytes gives 2048 / 1024, that is 2 KB.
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

	public void alterarImagem(byte[] imagem) {
		this.imagem = imagem;
	}

	public void alterarDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void alterarProdutoAplicacao(Identity<ProdutoAplicacaoEntity> produtoAplicacao) {
		this.produtoAplicacao = produtoAplicacao;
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
	 * The owner id is filled in only when an application is linked, so a TO built from an entity
	 * straight out of the factory has none.
	 */
	public ImagemProdutoAplicacaoTO getImagemProdutoAplicacaoTO() {
		ImagemProdutoAplicacaoTO to = new ImagemProdutoAplicacaoTO();
		to.setChave(getId().toString());
		to.setDescricao(getDescricao());
		to.setTamanho(getTamanho());
		to.setLongitude(getLongitude());
		to.setLatitude(getLatitude());
		to.setAltitude(getAltitude());
		if (getProdutoAplicacao() != null) {
			to.setIdProdutoAplicacao(getProdutoAplicacao().toString());
		}
		to.setImagem(getImagem());
		return to;
	}

	/**
	 * super.clone copies field references, so the byte array is duplicated to keep clone and
	 * source from sharing it, and a new key is generated so both can be stored; the image must not
	 * be null here.
	 */
	public ProdutoAplicacaoImagemEntity clonar() throws LogicException {
		try {
			ProdutoAplicacaoImagemEntity entity = (ProdutoAplicacaoImagemEntity) super.clone();
			entity.alterarPk(ModelUtil.generateId(ProdutoAplicacaoImagem.class));
			entity.alterarImagem(Arrays.copyOf(entity.getImagem(), getImagem().length));
			return entity;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Copies every field, key included, into the persistent object; the repository relies on this
	 * both before persisting and before removing.
	 */
	protected void toProdutoAplicacaoImagem(ProdutoAplicacaoImagem imagem) {
		imagem.setPK(pk);
		imagem.setImagem(this.imagem);
		imagem.setDescricao(descricao);
		imagem.setAltitude(altitude);
		imagem.setLatitude(latitude);
		imagem.setLongitude(longitude);
		imagem.setProdutoAplicacao(ModelUtil.fromIdentity(produtoAplicacao, ProdutoAplicacao.class));
	}

}
