/*
 * Loads the initial report settings as a RelatorioCadastroTO, and saves a path together with a
 * custom card width.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.facade.configuracao;

import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioCadastroTO;
import com.dorrotec.util.api.exception.WSException;

public interface IRelatorioConfiguracaoFacade {
    RelatorioCadastroTO getDadosIniciais() throws WSException;

    void gravar(String aPath, Integer aCustomCardWidth) throws Exception;
}
