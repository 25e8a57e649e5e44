/*
 * Each create call returns a fresh TipoSituacaoHomologacaoFacade, so every caller gets its own
 * grid contents and listener delegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tiposituacaohomologacao;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiposituacaohomologacao.ITipoSituacaoHomologacaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiposituacaohomologacao.ITipoSituacaoHomologacaoFacadeFactory;

public class TipoSituacaoHomologacaoFacadeFactory implements ITipoSituacaoHomologacaoFacadeFactory{

    @Override
    public ITipoSituacaoHomologacaoFacade create() throws Exception {
       return new TipoSituacaoHomologacaoFacade();
    }
}
