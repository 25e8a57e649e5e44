/*
 * Builds quotation facades in three ways: a fresh aggregate started from an origin code, one
 * loaded by a control-quota id, or one rebuilt from a transfer object. Each method makes a new
 * CotacaoRepository for the logged-in user and hands it to a CotacaoAggregateFactory. It then
 * passes that same repository, the resulting aggregate and the access-profile code to the facade,
 * so the facade and the aggregate factory work over one repository instance.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade.ICotacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade.ICotacaoFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.CotacaoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.CotacaoAggregateFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.repository.CotacaoRepository;

public class CotacaoFacadeFactory implements ICotacaoFacadeFactory {

    @Override
    public ICotacaoFacade createNew(Usuario usuarioLogado, String sglPerfilAcesso, String sglOrigemCotacao) throws Exception {
        CotacaoRepository repository = CotacaoRepository.getInstance(usuarioLogado);
        CotacaoAggregateFactory factory = new CotacaoAggregateFactory(repository);
        CotacaoAggregate aggregate = factory.createNew(usuarioLogado, sglOrigemCotacao);
        // Only this path passes false as the last facade argument; the two paths that build from
        // an existing id or a transfer object pass true.
        return new CotacaoFacade(sglPerfilAcesso, aggregate, repository, false);
    }

    @Override
    public ICotacaoFacade create(Usuario usuarioLogado, String sglPerfilAcesso, Long idControleCota) throws Exception {
        CotacaoRepository repository = CotacaoRepository.getInstance(usuarioLogado);
        CotacaoAggregateFactory factory = new CotacaoAggregateFactory(repository);
        CotacaoAggregate aggregate = factory.createFrom(usuarioLogado, idControleCota);
        return new CotacaoFacade(sglPerfilAcesso, aggregate, repository, true);
    }

    @Override
    public ICotacaoFacade createFrom(Usuario usuarioLogado, String sglPerfilAcesso, CotacaoTO to) throws Exception {
        CotacaoRepository repository = CotacaoRepository.getInstance(usuarioLogado);
        CotacaoAggregateFactory factory = new CotacaoAggregateFactory(repository);
        CotacaoAggregate aggregate = factory.createFrom(usuarioLogado, to);
        return new CotacaoFacade(sglPerfilAcesso, aggregate, repository, true);
    }
}
