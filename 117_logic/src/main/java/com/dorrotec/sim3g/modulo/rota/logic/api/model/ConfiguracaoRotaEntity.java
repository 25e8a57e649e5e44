/*
 * Holds one route configuration in the logic layer: a primary key, an optional route reference,
 * three consider-flags, a distance and a screen string. It is filled either from a
 * ConfiguracaoRotaTO by toEntity or from a stored ConfiguracaoRota through
 * ConfiguracaoRotaEntityFactory. ConfiguracaoRotaEntityRepository reads its package-visible fields
 * to write them back and to build a transfer object again.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.rota.api.to.ConfiguracaoRotaTO;

public class ConfiguracaoRotaEntity
        implements IEntity<ConfiguracaoRotaEntity> {

    /**
     * Zero marks an entity not yet stored; ConfiguracaoRotaEntityRepository.add inserts a row in
     * that case and writes the generated key back here.
     */
    long pk;

    /**
     * Null means no route is linked, and the repository then leaves the stored route reference of
     * an existing row untouched.
     */
    Identity<RotaEntity> rota;

    boolean idnConsiderarPontoSede;

    boolean idnConsiderarArea;

    boolean idnConsiderarSubArea;

    long distancia;

    String direcionarParaTela;

    public ConfiguracaoRotaEntity() {
    }

    public ConfiguracaoRotaEntity(long pk, Identity<RotaEntity> rota, boolean idnConsiderarPontoSede,
                                  boolean idnConsiderarArea, boolean idnConsiderarSubArea, long distancia, String direcionarParaTela) {
        super();
        this.pk = pk;
        this.rota = rota;
        this.idnConsiderarPontoSede = idnConsiderarPontoSede;
        this.idnConsiderarArea = idnConsiderarArea;
        this.idnConsiderarSubArea = idnConsiderarSubArea;
        this.distancia = distancia;
        this.direcionarParaTela = direcionarParaTela;
    }

    public long getPk() {
        return this.pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public Identity<RotaEntity> getRota() {
        return this.rota;
    }

    public void setRota(Identity<RotaEntity> rota) {
        this.rota = rota;
    }

    public boolean getIdnConsiderarPontoSede() {
        return this.idnConsiderarPontoSede;
    }

    public void setIdnConsiderarPontoSede(boolean idnConsiderarPontoSede) {
        this.idnConsiderarPontoSede = idnConsiderarPontoSede;
    }

    public boolean getIdnConsiderarArea() {
        return this.idnConsiderarArea;
    }

    public void setIdnConsiderarArea(boolean idnConsiderarArea) {
        this.idnConsiderarArea = idnConsiderarArea;
    }

    public boolean getIdnConsiderarSubArea() {
        return this.idnConsiderarSubArea;
    }

    public void setIdnConsiderarSubArea(boolean idnConsiderarSubArea) {
        this.idnConsiderarSubArea = idnConsiderarSubArea;
    }

    public long getDistancia() {
        return this.distancia;
    }

    public void setDistancia(long distancia) {
        this.distancia = distancia;
    }

    public String getDirecionarParaTela() {
        return this.direcionarParaTela;
    }

    public void setDirecionarParaTela(String direcionarParaTela) {
        this.direcionarParaTela = direcionarParaTela;
    }

    /**
     * Overwrites every field from the transfer object, including pk, so a TO with
     * idConfiguracaoRota 0 makes the entity count as new again for add.
     */
    public void toEntity(ConfiguracaoRotaTO crto) {
        this.pk = crto.getIdConfiguracaoRota();
        Identity<RotaEntity> rota = null;
        // The TO encodes "no route" as id 0: idRota 0 leaves rota null, and getConfiguracaoRota
        // maps a null rota back to 0L, so the value survives a round trip.
        if (crto.getIdRota() != 0) {
            rota = Identity.createFrom(crto.getIdRota());
        }
        this.distancia = crto.getDistancia();
        this.direcionarParaTela = crto.getDirecionarParaTela();
        this.idnConsiderarArea = crto.isIdnConsiderarArea();
        this.idnConsiderarPontoSede = crto.isIdnConsiderarPontoSede();
        this.idnConsiderarSubArea = crto.isIdnConsiderarSubArea();

        this.rota = rota;

    }

    /**
     * Builds a fresh Identity from pk on every call rather than caching one.
     */
    @Override
    public Identity<ConfiguracaoRotaEntity> getId() {
        return new Identity<>(this.pk);
    }


}
