package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * Adds a single filter, somenteAndroid, to the inherited IConsulta operations.
 */
public interface IModuloAmbienteConsulta extends IConsulta {

        /**
     * Retorna somente os módulos de ambiente para android 
     **/
    void somenteAndroid();

}
