/*
 * Answers workflow and recipient queries by loading data through DAOFactory DAOs and pushing the
 * results to listener proxies instead of returning them. Each query method notifies its listener
 * before it returns, sending the items first and then the total count. A caller therefore
 * registers on the delegator from the matching getter before querying. The four delegators are
 * created per facade instance, so listeners registered on one instance hear nothing from another.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaWorkflowFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqClienteListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqContatoListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesqProfissionalListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener.IPesquisaWorkflowListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.TemplateTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

/**
 * Approval workflow of a pesquisa and the recipient lists (profissionais, clientes, contatos)
 * used while routing it. The list methods take the search text as the term, unlike
 * PesquisaFacade, which takes separate term and field filters.
 */
public class PesquisaWorkflowFacade implements IPesquisaWorkflowFacade {
    /**
     * Carries both the workflow situation and the template list; getEventDelegator hands out this
     * same object.
     */
    private IPesquisaWorkflowListener listener = EventDelegatorFactory.createEventDelegator(IPesquisaWorkflowListener.class);
    private IPesqProfissionalListener listenerProfissional = EventDelegatorFactory.createEventDelegator(IPesqProfissionalListener.class);
    private IPesqClienteListener listenerCliente = EventDelegatorFactory.createEventDelegator(IPesqClienteListener.class);
    private IPesqContatoListener listenerContato = EventDelegatorFactory.createEventDelegator(IPesqContatoListener.class);

    /**
     * Set only by the one-argument constructor; the no-argument one leaves it at 0.
     */
    private long idUsuarioLogado;

    public PesquisaWorkflowFacade() {

    }

    public PesquisaWorkflowFacade(long idUsuarioLogado) {
        // Runs the no-argument constructor first; the listener fields are initialised by their
        // declarations either way.
        this();
        this.idUsuarioLogado = idUsuarioLogado;
    }

    /**
     * Sends the pesquisa's approval situation: its description as the message and its sigla as
     * the message type. A pesquisa without a situation sends an empty message and no type.
     */
    @Override
    public void getWorkflowById(long idPesquisa) throws Exception {
        IPesquisaDAO pesquisaDAO = (IPesquisaDAO) DAOFactory.getDao(Pesquisa.class);
        Pesquisa pesquisa = (Pesquisa) pesquisaDAO.findByPk(idPesquisa);
        // A null from findByPk falls into the same empty-message branch as a pesquisa without a
        // situation.
        TipoSituacaoAprovacao situacao = pesquisa != null ? pesquisa.getTipoSituacaoAprovacao() : null;
        if (situacao != null) {
            listener.atualizaWorkflow(situacao.getDescricao(), situacao.getSglTipoSituacaoAprovacao());
        } else {
            listener.atualizaWorkflow("", null);
        }
    }

    @Override
    public void getProfissionalList(String nome, int qtd, int inicio, Class classDefSession) throws Exception {
        IUsuarioDAO usuarioDAO = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
        // nome is the only filter, and the three other filters are null. The DAO takes inicio
        // before qtd, the reverse of this method's parameters: qtd 10, inicio 30 arrives as (...,
        // 30, 10, ...).
        List result = usuarioDAO.getListComEmail(nome, null, null, null, inicio, qtd, classDefSession);
        listenerProfissional.atualizaItems(result);
        // The count is filtered by nome alone, so it is the total across all pages, not the size
        // of result.
        listenerProfissional.atualizaCount(usuarioDAO.getCountComEmail(nome));
    }

    @Override
    public void getClienteList(String nome, int qtd, int inicio, Class classDefSession) throws Exception {
        IParceiroDAO parceiroDAO = (IParceiroDAO) DAOFactory.getDao(Parceiro.class);
        // Same page-then-count pattern as the profissional list, with two null filters before
        // inicio and qtd.
        List result = parceiroDAO.getListComEmail(nome, null, null, inicio, qtd, classDefSession);
        listenerCliente.atualizaItems(result);
        listenerCliente.atualizaCount(parceiroDAO.getCountComEmail(nome));
    }

    @Override
    public void getContatoList(String nome, int qtd, int inicio, Class classDefSession) throws Exception {
        IContatoPessoaDAO contatoPessoaDAO = (IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class);
        // Same pattern again for contatos; the count ignores inicio and qtd.
        List result = contatoPessoaDAO.getListComEmail(nome, null, null, inicio, qtd, classDefSession);
        listenerContato.atualizaItems(result);
        listenerContato.atualizaCount(contatoPessoaDAO.getCountComEmail(nome));
    }

    @Override
    public void populateTemplateList(List<TemplateTO> lista) throws Exception {
        // Forwards the list unchanged to the workflow listener; nothing is loaded or checked here.
        listener.atualizaTemplateList(lista);
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IPesquisaWorkflowListener> getEventDelegator() {
        // Returns the same proxy used for notifications, cast to IEventDelegator; the cast relies
        // on createEventDelegator returning an object of both types.
        return (EventDelegatorFactory.IEventDelegator<IPesquisaWorkflowListener>) listener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IPesqProfissionalListener> getProfissionalEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IPesqProfissionalListener>) listenerProfissional;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IPesqClienteListener> getClienteEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IPesqClienteListener>) listenerCliente;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IPesqContatoListener> getContatoEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IPesqContatoListener>) listenerContato;
    }
}
