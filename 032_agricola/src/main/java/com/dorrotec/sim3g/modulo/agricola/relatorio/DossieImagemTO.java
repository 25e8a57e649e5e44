/*
 * Holds an image as an InputStream over its bytes, plus an optional GPS caption built from
 * latitude, longitude and altitude that stays null when no point is given.
 */
package com.dorrotec.sim3g.modulo.agricola.relatorio;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.PontoGpsUtils;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.ConfiguracaoDecimal;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;

public class DossieImagemTO
{
    private InputStream imagem;
    
    private String pontogps;


    public InputStream getImagem()
    {
        return imagem;
    }

    public void setImagem(InputStream imagem)
    {
        this.imagem = imagem;
    }

    public String getPontogps()
    {
        return pontogps;
    }

    public void setPontogps(String pontogps)
    {
        this.pontogps = pontogps;
    }
    
    public static DossieImagemTO createFrom(byte[] imagem)
    {
        // The stream reads straight from the array passed in, which is not copied here.
        InputStream input = new ByteArrayInputStream(imagem);
        
        DossieImagemTO to = new DossieImagemTO();
        to.setImagem(input);
        
        return to;
    }
    
    /**
     * The caption is set only when all three coordinates are non-null and at least one differs
     * from zero. compareTo ignores scale, so latitude 0, longitude 0.000 and altitude 0.00 count
     * as zero and leave pontogps null.
     */
    public static DossieImagemTO createFrom(byte[] imagem, BigDecimal latitude, BigDecimal longitude, BigDecimal altitude)
    {
        InputStream input = new ByteArrayInputStream(imagem);
        
        DossieImagemTO to = new DossieImagemTO();
        to.setImagem(input);
        
        String pontogps = null;
        if (latitude != null && longitude != null && altitude != null &&
            (latitude.compareTo(BigDecimal.ZERO) != 0 || longitude.compareTo(BigDecimal.ZERO) != 0 || altitude.compareTo(BigDecimal.ZERO) != 0))
        {
            pontogps = getLatLonAlt(latitude, longitude, altitude);     
        }
        to.setPontogps(pontogps);
        
        return to;
    }
    
    /**
     * Builds "label value - label value - label value" for latitude, longitude and altitude. The
     * labels come from AppMessages, latitude and longitude are formatted by PontoGpsUtils, and
     * altitude by DecimalUtils.
     */
    private static String getLatLonAlt(BigDecimal latitude, BigDecimal longitude, BigDecimal altitude)
    {
        PontoGps pontoGps = new PontoGps();
        pontoGps.setLatitude(latitude);
        pontoGps.setLongitude(longitude);
        pontoGps.setAltitude(altitude);

        ConfiguracaoDecimal config = new ConfiguracaoDecimal(0);

        // The altitude is formatted with the four decimal places set on this configuration.
        config.setCasasDecimais(4);

        String ponto = AppMessages.get("gps.latitude") + " " + PontoGpsUtils.latitudeToString(pontoGps) + " - ";
        ponto += AppMessages.get("gps.longitude") + " " + PontoGpsUtils.longitudeToString(pontoGps) + " - ";
        ponto += AppMessages.get("gps.altitude") + " "  + DecimalUtils.formatar(altitude, config).toString();

        return ponto;
    }    

}
