package com.dorrotec.sim3g.modulo.gps.api.vo.shape;

import java.math.BigDecimal;

/**
 * Um vertice de uma area lida de um arquivo shape, com a ordem do ponto na area e a origem do
 * ponto, como o PontoGps que e gravado a partir dele.
 */
public class ShapePontoVO {
    private BigDecimal latitude;
    private BigDecimal longitude;
    private BigDecimal altitude;
    private long ordemPonto;
    private String sglOrigemPontoGps;

    public ShapePontoVO(BigDecimal latitude, BigDecimal longitude, BigDecimal altitude, long ordemPonto, String sglOrigemPontoGps) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.ordemPonto = ordemPonto;
        this.sglOrigemPontoGps = sglOrigemPontoGps;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public BigDecimal getAltitude() {
        return altitude;
    }

    public long getOrdemPonto() {
        return ordemPonto;
    }

    public String getSglOrigemPontoGps() {
        return sglOrigemPontoGps;
    }
}
