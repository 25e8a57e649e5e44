package com.dorrotec.sim3g.modulo.gps.api;

import static org.junit.Assert.assertEquals;

import com.dorrotec.sim3g.modulo.gps.api.vo.shape.ShapeAreaVO;
import com.dorrotec.sim3g.modulo.gps.api.vo.shape.ShapeFileVO;
import com.dorrotec.sim3g.modulo.gps.api.vo.shape.ShapePontoVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Tamanho de uma area importada de um arquivo shape, em hectares: calculado pelos vertices quando
 * o arquivo nao traz o tamanho; e quantas areas o arquivo traz.
 */
public class PontoGpsUtilsTamanhoAreaTest {

	@Test
	public void areaSemTamanhoECalculadaPelosVerticesEmHectares() {
		// Quadrado de 0,0009 grau de lado no equador: cerca de 100 m x 100 m, ou 1 hectare.
		List<ShapePontoVO> pontos = new ArrayList<ShapePontoVO>();
		pontos.add(ponto("0", "0", 1));
		pontos.add(ponto("0", "0.0009", 2));
		pontos.add(ponto("0.0009", "0.0009", 3));
		pontos.add(ponto("0.0009", "0", 4));
		ShapeAreaVO area = new ShapeAreaVO(null, null, "talhao", (byte) 1, "FF0000", pontos, new ArrayList<ShapeAreaVO>(), 0);

		assertEquals(1.0004, PontoGpsUtils.getTamanhoArea(area).doubleValue(), 0.0001);
	}

	@Test
	public void tamanhoTrazidoPeloArquivoVenceOsVertices() {
		List<ShapePontoVO> pontos = new ArrayList<ShapePontoVO>();
		pontos.add(ponto("0", "0", 1));
		pontos.add(ponto("0", "0.0009", 2));
		pontos.add(ponto("0.0009", "0.0009", 3));

		ShapeAreaVO informada = new ShapeAreaVO(null, new BigDecimal("2.5"), "talhao", (byte) 1, "FF0000", pontos, new ArrayList<ShapeAreaVO>(), 0);
		assertEquals(0, new BigDecimal("2500000").compareTo(PontoGpsUtils.getTamanhoArea(informada)));
	}

	@Test
	public void arquivoComUmaAreaContaUmaArea() {
		ShapeFileVO arquivo = new ShapeFileVO(new ArrayList<ShapeAreaVO>(Arrays.asList(new ShapeAreaVO())), true);
		assertEquals(1, arquivo.countPontoGpsArea());
	}

	private static ShapePontoVO ponto(String latitude, String longitude, long ordem) {
		return new ShapePontoVO(new BigDecimal(latitude), new BigDecimal(longitude), BigDecimal.ZERO, ordem, "M");
	}
}
