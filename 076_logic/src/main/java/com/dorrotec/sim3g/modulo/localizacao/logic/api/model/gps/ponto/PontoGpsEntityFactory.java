package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto;

import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;

import java.math.BigDecimal;

public class PontoGpsEntityFactory {

    /**
     * Factory de ponto.
     *
     * @param pontoGps - ponto.
     * @return retornara nulo caso o ponto seja nulo.
     */
    public PontoGpsEntity create(PontoGps pontoGps) {
        // A null PontoGps gives null. The pk comes from getIdPontoGps.
        return (pontoGps == null) ? null : new PontoGpsEntity(pontoGps.getIdPontoGps(), pontoGps.getLatitude(),
                pontoGps.getLongitude(), pontoGps.getAltitude(), pontoGps.getOrdemPonto());
    }

    /**
     * Factory ponto entity.
     *
     * @param latitude - latitute.
     * @param longitude - longitude.
     * @param altitude - altidude.
     * @return ponto retornado.
     */
    public PontoGpsEntity create(double latitude, double longitude, double altitude) {
        // Points built from coordinates start with pk 0 and ordem 0. Each BigDecimal keeps the
        // exact binary value of its double.
        return new PontoGpsEntity(0, new BigDecimal(latitude), new BigDecimal(longitude), new BigDecimal(altitude));
    }

    public PontoGpsEntity create(double latitude, double longitude, double altitude, long ordem) {
        return new PontoGpsEntity(0, new BigDecimal(latitude), new BigDecimal(longitude), new BigDecimal(altitude), ordem);
    }

    /**
     * PontoGPSTO para PontoGpsEntity.
     *
     * @param ponto - ponto.
     * @return ponto retornado.
     */
    public PontoGpsEntity create(PontoGpsTO ponto) {
        // This is parsed first, so a null or non-numeric chave fails with NumberFormatException
        // before anything is built. The pk then replaces the 0 that create sets.
        long pk = Long.valueOf(ponto.getChave());
        PontoGpsEntity pontoGPS = create(ponto.getLatitude(), ponto.getLongitude(), ponto.getAltitude(), ponto.getOrdem());
        pontoGPS.alterarPk(pk);
        return pontoGPS;
    }
}
