/*
 * Turns an attendance image or a justification image into report form: the image bytes wrapped in
 * an InputStream, a description, and optionally GPS text. Three create overloads build this shape.
 * Only the one taking coordinates fills pontogps, through getLatLonAlt, which builds the labelled
 * text.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatorio;

import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJusImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.PontoGpsUtils;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;

public class ImagemJustificativasAtendimentoReportTO {

	/**
	 * Reading advances the stream's position, so a second consumer sees only what remains.
	 */
	private InputStream imagem;
	private String descricao;

	private String pontogps;

	public InputStream getImagem() {
		return imagem;
	}

	public void setImagem(InputStream imagem) {
		this.imagem = imagem;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getPontogps() {
		return pontogps;
	}

	public void setPontogps(String pontogps) {
		this.pontogps = pontogps;
	}

	public static ImagemJustificativasAtendimentoReportTO create(AtendimentoJusImagem imagem, ContextoRelatorioAtendimento context) {
		// ByteArrayInputStream rejects a null array, so the image must carry bytes.
		InputStream input = new ByteArrayInputStream(imagem.getImagem());
		ImagemJustificativasAtendimentoReportTO imagemReport = new ImagemJustificativasAtendimentoReportTO();
		imagemReport.setImagem(input);
		imagemReport.setDescricao(imagem.getDescricao());

		return imagemReport;
	}

	public static ImagemJustificativasAtendimentoReportTO create(AtendimentoImagem imagem,
			ContextoRelatorioAtendimento context) {
		// Uses the bytes stored on the attendance image, and falls back to those of its linked
		// image record when they are null. The description is set to empty text and pontogps stays
		// null.
		byte[] bs = imagem.getImagem() != null ? imagem.getImagem(): imagem.getIdImagem().getImagem();   
		InputStream input = new ByteArrayInputStream(bs);
		ImagemJustificativasAtendimentoReportTO imagemReport = new ImagemJustificativasAtendimentoReportTO();
		imagemReport.setImagem(input);
		imagemReport.setDescricao("");

		return imagemReport;
	}

	public static ImagemJustificativasAtendimentoReportTO create(AtendimentoJusImagem imagem,
			ContextoRelatorioAtendimento context, BigDecimal latitude, BigDecimal longitude, BigDecimal altitude) {
		InputStream input = new ByteArrayInputStream(imagem.getImagem());
		ImagemJustificativasAtendimentoReportTO imagemReport = new ImagemJustificativasAtendimentoReportTO();
		imagemReport.setImagem(input);
		imagemReport.setDescricao(imagem.getDescricao());

		String pontogps = null;
		// GPS text is built only when all three values are non-null and at least one is non-zero,
		// e.g. 0, 0, 0 gives null but -23.5, 0, 0 gives text.
		if (latitude != null && longitude != null && altitude != null && (latitude.compareTo(BigDecimal.ZERO) != 0
				|| longitude.compareTo(BigDecimal.ZERO) != 0 || altitude.compareTo(BigDecimal.ZERO) != 0)) {
			pontogps = getLatLonAlt(latitude, longitude, altitude);
		}

		imagemReport.setPontogps(pontogps);

		return imagemReport;
	}

	private static String getLatLonAlt(BigDecimal latitude, BigDecimal longitude, BigDecimal altitude) {

		PontoGps pontoGps = new PontoGps();
		pontoGps.setLatitude(latitude);
		pontoGps.setLongitude(longitude);
		pontoGps.setAltitude(altitude);

		// Altitude is shown with 4 decimal places through DecimalUtils, while latitude and
		// longitude use PontoGpsUtils formatting.
		ConfiguracaoDecimal config = new ConfiguracaoDecimal(0);
		config.setCasasDecimais(4);

		// Builds three lines joined by newlines, each a localized AppMessages label, a space and
		// the value; the last line has no trailing newline.
		String ponto = AppMessages.get("gps.latitude") + " " + PontoGpsUtils.latitudeToString(pontoGps) + "\n";
		ponto += AppMessages.get("gps.longitude") + " " + PontoGpsUtils.longitudeToString(pontoGps) + "\n";
		ponto += AppMessages.get("gps.altitude") + " " + DecimalUtils.formatar(altitude, config).toString();

		return ponto;
	}

}
