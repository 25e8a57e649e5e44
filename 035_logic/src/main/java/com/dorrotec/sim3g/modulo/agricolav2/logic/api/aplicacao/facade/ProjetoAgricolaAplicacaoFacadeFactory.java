package com.dorrotec.sim3g.modulo.agricolav2.logic.api.aplicacao.facade;

import com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.facade.IProjetoAgricolaAplicacaoFacade;
import com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.facade.IProjetoAgricolaAplicacaoFacadeFactory;

public class ProjetoAgricolaAplicacaoFacadeFactory implements IProjetoAgricolaAplicacaoFacadeFactory {

    /**
     * Cria o facade das aplicações de acordo com os id do usuário e do projeto agrícola.
     * 
     * @param idUsuario
     * @param idProjetoAgricola
     * @return {@link IProjetoAgricolaAplicacaoFacade}
     * @throws Exception
     */
    @Override
    public IProjetoAgricolaAplicacaoFacade create(Long idUsuario, Long idProjetoAgricola) throws Exception {
        return new ProjetoAgricolaAplicacaoFacade(idUsuario, idProjetoAgricola);
    }

}
