/*
 * Builds ProdutoAplicacaoImagemEntity instances from a stored ProdutoAplicacaoImagem, from a
 * transfer object or from raw values, writing the entity's protected fields directly.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtoaplicacaoimagem;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemProdutoAplicacaoTO;
import com.dorrotec.util.api.time.Cronometro;

import java.math.BigDecimal;

public class ProdutoAplicacaoImagemEntityFactory implements IFactory<ProdutoAplicacaoImagem> {

	@Override
	public ProdutoAplicacaoImagemEntity createFrom(ProdutoAplicacaoImagem entity) {
		ProdutoAplicacaoImagemEntity imagem = new ProdutoAplicacaoImagemEntity();
		imagem.descricao = entity.getDescricao();
		Cronometro c = new Cronometro("Buscar array da imagem").start();
		imagem.imagem = entity.getImagem();
		c.stop().printTime();
		imagem.pk = entity.getPK();
		imagem.latitude = entity.getLatitude();
		imagem.altitude = entity.getAltitude();
		imagem.longitude = entity.getLongitude();
		return imagem;
	}

	public ProdutoAplicacaoImagemEntity createNew(ImagemProdutoAplicacaoTO imagemTO) {
		// The TO key must be a decimal number string, otherwise Long.valueOf throws
		// NumberFormatException.
		Long pk = Long.valueOf(imagemTO.getChave());
		return createNew(pk, imagemTO.getDescricao(), imagemTO.getImagem(),
				imagemTO.getLongitude(), imagemTO.getLatitude(), imagemTO.getAltitude());
	}

	/**
	 * The owning application is not set here and has to be linked afterwards with
	 * alterarProdutoAplicacao.
	 */
	public ProdutoAplicacaoImagemEntity createNew(long pk, String descricao, byte[] imagem, BigDecimal longitude,
			BigDecimal latitude, BigDecimal altitude) {
		ProdutoAplicacaoImagemEntity ent = new ProdutoAplicacaoImagemEntity();
		ent.descricao = descricao;
		ent.imagem = imagem;
		ent.longitude = longitude;
		ent.latitude = latitude;
		ent.altitude = altitude;
		ent.pk = pk;
		return ent;
	}

}
