/*
 * Holds an image attached to a recommended product, with its description, geolocation and a
 * reference to the owning product by identity. The factory and repository in this package write
 * its fields directly, and other callers use the alterar and set methods. It becomes a transfer
 * object through getImagemProdutoRecomendadoTO and is copied onto the persistent
 * ProdutoRecomendaImagem by toProdutoRecomendadoImagem. clonar makes a copy under a newly
 * generated key.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoRecomendadoTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Arrays;

public class ProdutoRecomendadoImagemEntity implements IEntity<ProdutoRecomendadoImagemEntity>, Cloneable
{

	/**
	 * Primary key, exposed as an Identity by getId. The repository writes the persisted key back
	 * here after add.
	 */
	protected long											pk;
	protected byte[]										imagem;
	protected String										descricao;

	protected Identity<ProdutoRecomendadoEntity>			produtoRecomendado;

	protected BigDecimal	latitude;

	protected BigDecimal	longitude;

	protected BigDecimal	altitude;

	@Override
	public Identity<ProdutoRecomendadoImagemEntity> getId()
	{
		return Identity.createFrom(pk);
	}

	public byte[] getImagem()
	{
		return imagem;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public Identity<ProdutoRecomendadoEntity> getProdutoRecomendado()
	{
		return produtoRecomendado;
	}

	/**
	 * Size in units of 1024 bytes, computed with DecimalUtils.dividir. A 2048-byte image yields 2,
	 * and a null image yields 0.
	 */
	public BigDecimal getTamanho()
	{
		BigDecimal tamanho = BigDecimal.valueOf(imagem != null ? imagem.length : 0);

		return DecimalUtils.dividir(tamanho, BigDecimal.valueOf(1024));
	}

	public BigDecimal getLatitude()
	{
		return latitude;
	}

	public BigDecimal getLongitude()
	{
		return longitude;
	}

	public BigDecimal getAltitude()
	{
		return altitude;
	}

	public void alterarPk(long pk)
	{
		this.pk = pk;
	}

	public void alterarImagem(byte[] imagem)
	{
		this.imagem = imagem;
	}

	public void alterarDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public void alterarProdutoRecomendado(Identity<ProdutoRecomendadoEntity> produtoRecomendado)
	{
		this.produtoRecomendado = produtoRecomendado;
	}

	public void setLatitude(BigDecimal latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(BigDecimal longitude)
	{
		this.longitude = longitude;
	}

	public void setAltitude(BigDecimal altitude)
	{
		this.altitude = altitude;
	}

	public ImagemProdutoRecomendadoTO getImagemProdutoRecomendadoTO()
	{
		ImagemProdutoRecomendadoTO to = new ImagemProdutoRecomendadoTO();
		// The key and the product reference are sent as the string form of their identities. The
		// product reference is left unset when the entity has none.
		to.setChave(getId().toString());
		to.setDescricao(getDescricao());
		to.setTamanho(getTamanho());
		to.setLongitude(getLongitude());
		to.setLatitude(getLatitude());
		to.setAltitude(getAltitude());

		if (getProdutoRecomendado() != null)
		{
			to.setIdProdutoRecomendado(getProdutoRecomendado().toString());
		}

		to.setImagem(getImagem());

		return to;
	}

	public ProdutoRecomendadoImagemEntity clonar() throws LogicException
	{
		try
		{
			// super.clone copies fields shallowly, so the image array is copied explicitly to keep
			// the clone from sharing bytes with the original. A new id generated for
			// ProdutoRecomendaImagem replaces the copied key, so the clone does not carry the
			// original's key.
			ProdutoRecomendadoImagemEntity entity = (ProdutoRecomendadoImagemEntity) super.clone();
			entity.alterarPk(ModelUtil.generateId(ProdutoRecomendaImagem.class));
			entity.alterarImagem(Arrays.copyOf(entity.getImagem(), getImagem().length));

			return entity;
		}
		catch (CloneNotSupportedException e)
		{
			throw new RuntimeException(e);
		}

	}

	/**
	 * Copies every field onto the given persistent object, including its primary key. The product
	 * identity is turned into a ProdutoRecomendado reference through ModelUtil.fromIdentity.
	 */
	protected void toProdutoRecomendadoImagem(ProdutoRecomendaImagem imagem)
	{
		imagem.setPK(pk);
		imagem.setImagem(this.imagem);
		imagem.setDescricao(descricao);
		imagem.setAltitude(altitude);
		imagem.setLatitude(latitude);
		imagem.setLongitude(longitude);
		imagem.setProdutoRecomendado(ModelUtil.fromIdentity(produtoRecomendado, ProdutoRecomendado.class));
	}

}
