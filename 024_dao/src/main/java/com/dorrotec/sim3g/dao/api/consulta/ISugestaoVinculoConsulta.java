/*
 * Extends IConsulta with three void methods that take no arguments.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface ISugestaoVinculoConsulta extends IConsulta {
    void sugestaoVinculoAtivosEVigentes();

    void parceiroNull();

    void usuarioNull();
}
