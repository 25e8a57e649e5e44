/*
 * Converts a stored ConfiguracaoRota into a ConfiguracaoRotaEntity for the repository, turning
 * numeric flag columns into booleans; createNew gives an empty entity whose pk is 0.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoRota;

public class ConfiguracaoRotaEntityFactory
        implements IFactory<ConfiguracaoRota> {

    public ConfiguracaoRotaEntity createNew() {
        return new ConfiguracaoRotaEntity();
    }


    public ConfiguracaoRotaEntity createFrom(ConfiguracaoRota t) {
        ConfiguracaoRotaEntity entity = null;

        // A null row gives a null entity instead of an exception.
        if (t != null) {
            Identity<RotaEntity> idRota = Identity.createFrom(t.getRota());

            long pk = t.getPK();
            // Only the stored value 1 counts as true; 0 or any other number becomes false,
            // matching the 1/0 bytes the repository writes.
            boolean idnConsiderarPontoSede = t.getIdnConsiderarPontoSede() == 1;
            boolean idnConsiderarArea = t.getIdnConsiderarArea() == 1;
            boolean idnConsiderarSubArea = t.getIdnConsiderarSubArea() == 1;

            long distancia = t.getDistancia();
            String direcionarParaTela = t.getDirecionarParaTela();

            entity = new ConfiguracaoRotaEntity(pk, idRota, idnConsiderarPontoSede, idnConsiderarArea, idnConsiderarSubArea, distancia, direcionarParaTela);
        }

        return entity;
    }
}
