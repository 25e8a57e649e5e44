/*
 * Holds a GPS area as a list of PontoGpsEntity points plus its key.
 * PontoGpsEntityRepository.getAreaGps fills it, and PontoGpsEntity.distanciaDe reads the points
 * through getPontosXY to build the ring it measures against.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.area;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoXYVO;

import java.util.List;

public class AreaGpsEntity implements IEntity<AreaGpsEntity> {

    private long pk;

    /**
     * Must be set through setPontos before getPontosXY runs, since that method reads its size
     * directly.
     */
    List<PontoGpsEntity> pontos;

    /**
     * @return the pontos
     */
    public List<PontoGpsEntity> getPontos() {
        return pontos;
    }

    /**
     * @param pontos the pontos to set
     */
    public void setPontos(List<PontoGpsEntity> pontos) {
        this.pontos = pontos;
    }

    @Override
    public Identity<AreaGpsEntity> getId() {
        return new Identity<>(getPk());
    }

    /**
     * Converts the points in list order, one PontoXYVO per point, so this sequence becomes the
     * ring order.
     */
    public PontoXYVO[] getPontosXY() {
        PontoXYVO[] retorno = new PontoXYVO[pontos.size()];
        for (int i = 0; i < retorno.length; i++) {
            retorno[i] = pontos.get(i).getPontoXY();
        }
        return retorno;
    }

    /**
     * @return the pk
     */
    public long getPk() {
        return pk;
    }

    /**
     * @param pk the pk to set
     */
    public void setPk(long pk) {
        this.pk = pk;
    }

}
