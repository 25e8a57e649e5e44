/*
 * Query contract that can be narrowed by an IViagemConsulta and returns two aggregates, a count
 * and a sum, each as a Number.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IViagemAdiantamentoConsulta extends IConsulta {

    Number quantidade();
    public Number somatorioValor();

    void inViagem(IViagemConsulta viagem) throws Exception;

}
