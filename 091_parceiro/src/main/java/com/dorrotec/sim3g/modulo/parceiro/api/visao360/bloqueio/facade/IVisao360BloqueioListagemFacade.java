/*
 * Declares the facade behind a listing of blocks: initial data for a partner and local, a search,
 * lookups of filial locals and block types by description text, and saving or removing a block.
 * Neither the search nor the save returns a value. Any outcome has to reach callers some other
 * way, such as the listeners registered through getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.visao360.bloqueio.facade;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.visao360.bloqueio.to.DadosIniciaisBloqueioListagemTO;
import com.dorrotec.sim3g.modulo.parceiro.impl.visao360.bloqueio.to.ParametroPesquisaListagemBloqueioTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IVisao360BloqueioListagemFacade {

    /**
     * The delegator's listener type declares one callback for a whole BloqueioTO list and one for
     * a single item.
     */
    public EventDelegatorFactory.IEventDelegator<IVisao360BloqueioListagemFacadeListener> getEventDelegator();

    public DadosIniciaisBloqueioListagemTO getDadosIniciais(Long idParceiro, Long idLocal) throws Exception;

    /**
     * Returns void, so a caller that needs the matches must listen through getEventDelegator.
     */
    public void pesquisar(ParametroPesquisaListagemBloqueioTO parametroPesquisaListagemTO) throws Exception;

    public List<Local> buscaLocalFilial(String descricao, long idEstabelecimentoMatriz) throws Exception;

    public List<TipoBloqueio> buscaTipoBloqueio(String descricao) throws Exception;

    /**
     * Takes the establishment and user ids as plain longs beside the block data.
     */
    public void gravar(BloqueioTO bloqueioTO, long idEstabelecimento, long idUsuario) throws Exception;

    /**
     * Declares RepositoryException rather than the broad Exception the other operations throw.
     */
    public void remover(long id) throws RepositoryException;

}
