/*
 * Creates ServicoRealizadoImagemEntity objects from a stored ServicoImagem, from an
 * ImagemServicoTO or from raw values; none of the three sets the parent ServicoRealizado.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.servicorealizadoimagem;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemServicoTO;
import com.dorrotec.util.api.time.Cronometro;

import java.math.BigDecimal;

public class ServicoRealizadoImagemEntityFactory implements IFactory<ServicoImagem> {
	@Override
	public ServicoRealizadoImagemEntity createFrom(final ServicoImagem imagem) {
		final ServicoRealizadoImagemEntity entity = new ServicoRealizadoImagemEntity();
		entity.descricao = imagem.getDescricao();
		// Times the read of the image bytes and prints the elapsed time.
		Cronometro c = new Cronometro("Buscar array da imagem").start();
		entity.imagem = imagem.getImagem();
		c.stop().printTime();
		entity.pk = imagem.getPK();
		entity.latitude = imagem.getLatitude();
		entity.altitude = imagem.getAltitude();
		entity.longitude = imagem.getLongitude();
		return entity;
	}

	public ServicoRealizadoImagemEntity createNew(final ImagemServicoTO imagemTO) {
		// The TO key must be decimal text; otherwise, or when null, Long.valueOf throws
		// NumberFormatException. Longitude is passed before latitude to match the parameter order
		// below.
		final Long pk = Long.valueOf(imagemTO.getChave());
		return createNew(pk,
					imagemTO.getDescricao(),
					imagemTO.getImagem(),
					imagemTO.getLongitude(),
					imagemTO.getLatitude(),
					imagemTO.getAltitude());
	}

	public ServicoRealizadoImagemEntity createNew(final long pk, final String descricao, final byte[] imagem,
			BigDecimal longitude, BigDecimal latitude, BigDecimal altitude) {
		final ServicoRealizadoImagemEntity entity = new ServicoRealizadoImagemEntity();
		entity.descricao = descricao;
		entity.imagem = imagem;
		entity.pk = pk;
		entity.longitude = longitude;
		entity.latitude = latitude;
		entity.altitude = altitude;
		return entity;
	}
}
