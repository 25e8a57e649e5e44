/*
 * Wraps image bytes for a report as an InputStream and can attach a caption describing the GPS
 * point where the image was taken. The one-argument createFrom wraps only the bytes. The
 * four-argument createFrom also builds the caption through getLatLonAlt when the coordinates are
 * usable, and otherwise leaves pontogps null.
 */
package com.dorrotec.sim3g.modulo.agricolav2.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.PontoGpsUtils;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;

public class DossieImagemTO {
	
	/**
	 * Each createFrom call puts a new ByteArrayInputStream over the caller's array, positioned at
	 * its start.
	 */
	private InputStream imagem;
	private String pontogps; 
	
	public InputStream getImagem() {
		return imagem;
	}
	public void setImagem(InputStream imagem) {
		this.imagem = imagem;
	}
	public String getPontogps() {
		return pontogps;
	}
	public void setPontogps(String pontogps) {
		this.pontogps = pontogps;
	}
	
	
	public static DossieImagemTO createFrom(byte[] imagem){
		InputStream input = new ByteArrayInputStream(imagem);
		DossieImagemTO to = new DossieImagemTO();
		to.setImagem(input);
		return to; 
	}
	
	public static DossieImagemTO createFrom(byte[] imagem, BigDecimal latitude, BigDecimal longitude, BigDecimal altitude){
		InputStream input = new ByteArrayInputStream(imagem);
		DossieImagemTO to = new DossieImagemTO();
		to.setImagem(input);
		String pontogps = null;
		// A caption is made only when all three values are present and at least one is non-zero,
		// so a point at 0, 0, 0 counts as absent. compareTo is used instead of equals so that 0.00
		// and 0 both count as zero.
		if(latitude != null  && longitude != null  && altitude != null &&(
			latitude.compareTo(BigDecimal.ZERO) != 0 || longitude.compareTo(BigDecimal.ZERO) != 0 || altitude.compareTo(BigDecimal.ZERO) != 0)){
			pontogps = getLatLonAlt( latitude, longitude, altitude);
		}
		to.setPontogps(pontogps);
		return to; 
	}

	private static String getLatLonAlt(BigDecimal latitude, BigDecimal longitude, BigDecimal altitude){
		PontoGps pontoGps = new PontoGps();
		pontoGps.setLatitude(latitude);
		pontoGps.setLongitude(longitude);
		pontoGps.setAltitude(altitude);
		// Only the altitude goes through this decimal configuration, with four decimal places.
		// Latitude and longitude use PontoGpsUtils's own formatting.
		ConfiguracaoDecimal config = new ConfiguracaoDecimal(0);
		config.setCasasDecimais(4);
		// The labels come from AppMessages keys, and the result is one line shaped like "label
		// value - label value - label value".
		String ponto =  AppMessages.get("gps.latitude") + " "+ PontoGpsUtils.latitudeToString(pontoGps)  + " - ";
		ponto += AppMessages.get("gps.longitude") + " " + PontoGpsUtils.longitudeToString(pontoGps) + " - ";
		ponto += AppMessages.get("gps.altitude") + " " + DecimalUtils.formatar(altitude, config).toString();
		return ponto;
	}
}
