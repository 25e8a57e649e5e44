/*
 * Creates ProdutoRecomendadoImagemEntity instances from a persistent ProdutoRecomendaImagem, from
 * a transfer object, or from raw values. It writes the entity's protected fields directly, which
 * works because both classes share a package.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendadosImagem;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoRecomendadoTO;
import com.dorrotec.util.api.time.Cronometro;

import java.math.BigDecimal;

public class ProdutoRecomendadoImagemEntityFactory implements IFactory<ProdutoRecomendaImagem>
{

	@Override
	public ProdutoRecomendadoImagemEntity createFrom(ProdutoRecomendaImagem imagem)
	{
		ProdutoRecomendadoImagemEntity entity = new ProdutoRecomendadoImagemEntity();
		entity.descricao = imagem.getDescricao();

		// Only the fetch of the image bytes is timed, and the elapsed time is printed once it
		// stops.
		Cronometro c = new Cronometro("Buscar array da imagem").start();
		entity.imagem = imagem.getImagem();
		c.stop().printTime();

		entity.pk = imagem.getPK();
		entity.latitude = imagem.getLatitude();
		entity.altitude = imagem.getAltitude();
		entity.longitude = imagem.getLongitude();

		return entity;
	}

	public ProdutoRecomendadoImagemEntity createNew(ImagemProdutoRecomendadoTO imagemTO)
	{
		// The transfer object's key must be a numeric string, since Long.valueOf throws
		// NumberFormatException otherwise, null included. The parsed value is then unboxed for the
		// long overload.
		Long pk = Long.valueOf(imagemTO.getChave());

		return createNew(pk, imagemTO.getDescricao(), imagemTO.getImagem(), imagemTO.getLongitude(), imagemTO.getLatitude(), imagemTO.getAltitude());
	}

	public ProdutoRecomendadoImagemEntity createNew(long pk, String descricao, byte[] imagem, BigDecimal longitude, BigDecimal latitude, BigDecimal altitude)
	{
		ProdutoRecomendadoImagemEntity entity = new ProdutoRecomendadoImagemEntity();
		entity.descricao = descricao;
		entity.imagem = imagem;
		entity.longitude = longitude;
		entity.latitude = latitude;
		entity.altitude = altitude;
		entity.pk = pk;

		return entity;
	}

}
