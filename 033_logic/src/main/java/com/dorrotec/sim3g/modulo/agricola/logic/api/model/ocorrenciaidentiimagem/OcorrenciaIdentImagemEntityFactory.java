/*
 * Builds OcorrenciaIdentImagemEntity instances, either from a loaded OcorrenciaIdentImagem or from
 * raw values. It writes the entity's protected fields directly, which works because both classes
 * are in the same package. The ImagemTO variant parses the key and then hands all values to the
 * value-based createNew.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.ocorrenciaidentiimagem;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ImagemTO;
import com.dorrotec.util.api.time.Cronometro;

import java.math.BigDecimal;

public class OcorrenciaIdentImagemEntityFactory implements IFactory<OcorrenciaIdentImagem> {

	@Override
	public OcorrenciaIdentImagemEntity createFrom(OcorrenciaIdentImagem ocorrenciaIdentImagem) {
		OcorrenciaIdentImagemEntity entity = new OcorrenciaIdentImagemEntity();
		entity.descricao = ocorrenciaIdentImagem.getDescricao();
		// Times only the read of the image bytes and prints the elapsed time. start must come
		// before the read and stop after it.
		Cronometro c = new Cronometro("Buscar array da imagem").start();
		entity.imagem = ocorrenciaIdentImagem.getImagem();
		c.stop().printTime();
		entity.pk = ocorrenciaIdentImagem.getPK();
		entity.latitude = ocorrenciaIdentImagem.getLatitude();
		entity.altitude = ocorrenciaIdentImagem.getAltitude();
		entity.longitude = ocorrenciaIdentImagem.getLongitude();
		return entity;
	}

	public OcorrenciaIdentImagemEntity createNew(ImagemTO imagemTO) {
		// Long.valueOf throws NumberFormatException when the key is null or is not a number.
		long chave = Long.valueOf(imagemTO.getChave());
		return createNew(chave, imagemTO.getDescricao(), imagemTO.getImagem(), imagemTO.getLongitude(),
				imagemTO.getLatitude(), imagemTO.getAltitude());
	}

	public OcorrenciaIdentImagemEntity createNew(long pk, String descricao, byte[] imagem, BigDecimal longitude,
			BigDecimal latitude, BigDecimal altitude) {
		OcorrenciaIdentImagemEntity entity = new OcorrenciaIdentImagemEntity();
		entity.descricao = descricao;
		entity.imagem = imagem;
		entity.longitude = longitude;
		entity.latitude = latitude;
		entity.altitude = altitude;
		entity.pk = pk;
		return entity;
	}
}
