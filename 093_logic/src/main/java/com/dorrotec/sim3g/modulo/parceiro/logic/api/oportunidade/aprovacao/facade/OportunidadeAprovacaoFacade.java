/*
 * Drives the approval screen for one opportunity: rows fetched from the aggregate repository are
 * kept in a SlickGridComponent that serves as the in-memory working copy, and each action edits
 * those cached rows and pushes the change to listeners through the event delegator. Approve,
 * reject and their bulk forms only change the cache, and confirmarAprovacao hands the whole grid
 * to repository.save. Escalating the approval level also writes at once through
 * repository.adicionarUsuario. Rows must be loaded by buscaOportunidadeAprovacao or
 * getOportunidadeAprovacaoDadosIniciais before any action, because actions look rows up in the
 * grid by approval id.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IOportunidadeAprovacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.OportunidadeAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.facade.IOportunidadeAprovacaoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.facade.IOportunidadeAprovacaoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to.ObservacaoAprovacaoTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to.OportunidadeAprovacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.aprovacao.to.OportunidadeAprovacaoSlickGridKeyTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.aggregate.OportunidadeAprovacaoAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.exception.UsuarioSemPermissaoAprovacaoException;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OportunidadeAprovacaoFacade implements IOportunidadeAprovacaoFacade {

    /**
     * Source of approval rows, permission checks, situation lookups and the final save; each
     * facade has its own.
     */
    private OportunidadeAprovacaoAggregateRepository repository = new OportunidadeAprovacaoAggregateRepository();

    /**
     * Created by EventDelegatorFactory for IOportunidadeAprovacaoListener; both getters hand this
     * same object out cast to IEventDelegator, so the casts depend on the created delegator
     * supporting that type too.
     */
    private IOportunidadeAprovacaoListener listener = EventDelegatorFactory.createEventDelegator(IOportunidadeAprovacaoListener.class);
    /**
     * Per-facade cache of approval rows keyed by approval id; every action reads and edits it, and
     * confirmarAprovacao saves it.
     */
    private SlickGridComponent<OportunidadeAprovacaoSlickGridKeyTO> slickGrid = new SlickGridComponent<OportunidadeAprovacaoSlickGridKeyTO>(OportunidadeAprovacao.class);

    /**
     * Returns the same delegator as getEventDelegator under a second public name.
     */
    public EventDelegatorFactory.IEventDelegator<IOportunidadeAprovacaoListener> getListener() {
        return (EventDelegatorFactory.IEventDelegator<IOportunidadeAprovacaoListener>) listener;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IOportunidadeAprovacaoListener> getEventDelegator() {
        return (EventDelegatorFactory.IEventDelegator<IOportunidadeAprovacaoListener>) listener;
    }

    /**
     * Loads rows through getListOportunidadeAprovacao, caches them in the grid, then sends
     * listeners the full list followed by its size.
     */
    @Override
    public void buscaOportunidadeAprovacao(long oportunidade) throws Exception {

        List<OportunidadeAprovacaoSlickGridKeyTO> listOportunidadeAprovacao = repository.getListOportunidadeAprovacao(oportunidade);

        slickGrid.addItens(listOportunidadeAprovacao);

        listener.atualizaItems(listOportunidadeAprovacao);
        listener.atualizaCount(listOportunidadeAprovacao.size());
    }

    /**
     * Uses repository.getList, caches the rows the same way, and returns them in a transfer object
     * instead of notifying listeners; an empty list gives an empty result.
     */
    @Override
    public OportunidadeAprovacaoDadosIniciaisTO getOportunidadeAprovacaoDadosIniciais(long idOportunidade) throws Exception {

        List<OportunidadeAprovacaoSlickGridKeyTO> list = repository.getList(idOportunidade);

        slickGrid.addItens(list);

        OportunidadeAprovacaoDadosIniciaisTO dados = new OportunidadeAprovacaoDadosIniciaisTO();
        for (OportunidadeAprovacaoSlickGridKeyTO to : list) {
            dados.addOportunidadeAprovacaoSlickGridKeyTO(to);
        }

        return dados;
    }

    @Override
    public List<ObservacaoAprovacaoTO> getObservacaoAprovacaoTOList(long idOportunidadeAprovacao) throws Exception {
        return repository.getObservacaoAprovacaoTOList(idOportunidadeAprovacao);
    }

    /**
     * Builds the history message and delegates to alterarSituacao with situation AP; the entity is
     * read only to get the opportunity id for the default text.
     */
    @Override
    public void aprovar(long idOportunidadeAprovacao, Usuario usuario, String observacao) throws Exception {

        IOportunidadeAprovacaoDAO oportunidadeAprovacaoDAO = (IOportunidadeAprovacaoDAO) DAOFactory.getDao(OportunidadeAprovacao.class);
        OportunidadeAprovacao oportunidadeAprovacao = oportunidadeAprovacaoDAO.findByPk(idOportunidadeAprovacao);
        Oportunidade oportunidade = oportunidadeAprovacao.getOportunidade();

        String mensagem;
        // A null, empty or whitespace observation falls back to the opportunity id followed by the
        // localized approved text; any other text is stored as given.
        if (StringUtils.isBlank(observacao)) {
            mensagem = oportunidade.getIdOportunidade() + AppMessages.get(" standard.oportunidade.msg.oportunidade.aprovada");
        } else {
            mensagem = observacao;
        }

        alterarSituacao(idOportunidadeAprovacao, usuario, mensagem, "AP");
    }

    /**
     * Moves a row up to the next approval level without setting a situation. Example: a row whose
     * superior id is 7 takes level 7 and its description, gets its superior cleared to null so a
     * second call on the cached row throws, and has approve/reject disabled; the acting user is
     * then registered on level 7 through the repository.
     */
    @Override
    public void subirAlcadaAprovacao(long idOportunidadeAprovacao, Usuario usuarioLogado, String observacao) throws Exception {

        OportunidadeAprovacaoSlickGridKeyTO item = slickGrid.getItem(idOportunidadeAprovacao);

        String tipoAprovacaoAnterior = item.getDescricaoTipoAprovacao();
        Long idTipoAprovacaoSuperior = item.getIdTipoAprovacaoSuperior();

        // Both a missing superior id and an id with no TipoAprovacao record raise the permission
        // exception with the same fixed detail text.
        if (idTipoAprovacaoSuperior == null) {
            throw new UsuarioSemPermissaoAprovacaoException("Alçada superior nao existe");
        }

        TipoAprovacao tipoAprovacaoSuperior = DAOFactory.getDao(TipoAprovacao.class).findByPk(idTipoAprovacaoSuperior);
        if (tipoAprovacaoSuperior == null) {
            throw new UsuarioSemPermissaoAprovacaoException("Alçada superior nao existe");
        }

        IOportunidadeAprovacaoDAO oportunidadeAprovacaoDAO = (IOportunidadeAprovacaoDAO) DAOFactory.getDao(OportunidadeAprovacao.class);
        OportunidadeAprovacao oportunidadeAprovacao = oportunidadeAprovacaoDAO.findByPk(idOportunidadeAprovacao);
        Oportunidade oportunidade = oportunidadeAprovacao.getOportunidade();

        String mensagem;
        if (StringUtils.isBlank(observacao)) {
            mensagem = "Alterada a alçada de aprovação da oportunidade nº" + oportunidade.getIdOportunidade() + " de "+tipoAprovacaoAnterior+" para "+tipoAprovacaoSuperior.getDescricao();
        } else {
            mensagem = observacao;
        }

        // The row is edited before the grid write and the listener calls so that both carry the
        // new level and message.
        item.setIdTipoAprovacaoSuperior(null);
        item.setIdTipoAprovacao(tipoAprovacaoSuperior.getIdTipoAprovacao());
        item.setDescricaoTipoAprovacao(tipoAprovacaoSuperior.getDescricao());
        item.setPermiteAprovarReprovar(false);
        item.setUsuario(usuarioLogado);
        item.setUsuarioAprovador(usuarioLogado);
        item.setDataHoraCadastro(new Date());
        item.setUltimaObservacao(mensagem);

        slickGrid.addItem(item);

        listener.atualizaItem(item);
        listener.atualizaObservacaoAprovacao(ObservacaoAprovacaoTO.createFrom(item));

        //Salva na alcada cima
        repository.adicionarUsuario(oportunidade.getIdOportunidade(), usuarioLogado.getIdUsuario(), tipoAprovacaoSuperior.getIdTipoAprovacao());
    }

    /**
     * Mirror of aprovar, using the reprovada default text and situation RP.
     */
    @Override
    public void reprovar(long idOportunidadeAprovacao, Usuario usuario, String observacao) throws Exception {

        IOportunidadeAprovacaoDAO oportunidadeAprovacaoDAO = (IOportunidadeAprovacaoDAO) DAOFactory.getDao(OportunidadeAprovacao.class);
        OportunidadeAprovacao oportunidadeAprovacao = oportunidadeAprovacaoDAO.findByPk(idOportunidadeAprovacao);
        Oportunidade oportunidade = oportunidadeAprovacao.getOportunidade();

        String mensagem;
        if (StringUtils.isBlank(observacao)) {
            mensagem = oportunidade.getIdOportunidade() + AppMessages.get(" standard.oportunidade.msg.oportunidade.reprovada");
        } else {
            mensagem = observacao;
        }

        alterarSituacao(idOportunidadeAprovacao, usuario, mensagem, "RP");
    }

    /**
     * Shared path for approve and reject: checks the user's permission on the row's current
     * approval type (skipped only when sgl is CT), then stamps situation, user, time and message
     * on the cached row, disables further approve/reject, and notifies listeners with the row and
     * an observation built from it. Nothing is persisted here.
     */
    private void alterarSituacao(long idOportunidadeAprovacao, Usuario usuario, String observacao, String sgl) throws Exception {

        OportunidadeAprovacaoSlickGridKeyTO item = slickGrid.getItem(idOportunidadeAprovacao);

        if(!"CT".equals(sgl) && !possuiPermissao(item.getIdTipoAprovacao(), usuario.getIdUsuario())) {
            throw new UsuarioSemPermissaoAprovacaoException();
        }

        item.setTipoSituacaoAprovacao(getSituacaoAprovacao(sgl));
        item.setUsuario(usuario);
        item.setUsuarioAprovador(usuario);
        item.setDataHoraCadastro(new Date());
        item.setUltimaObservacao(observacao);
        item.setPermiteAprovarReprovar(false);

        slickGrid.addItem(item);
        listener.atualizaItem(item);
        listener.atualizaObservacaoAprovacao(ObservacaoAprovacaoTO.createFrom(item));
    }

    /**
     * Bulk approve over the cached rows; the work is done in aprovarReprovarTodos.
     */
    @Override
    public void aprovarTodos(Usuario usuario) throws Exception, UsuarioSemPermissaoAprovacaoException {
        aprovarReprovarTodos(usuario, "AP");
    }

    @Override
    public void reprovarTodos(Usuario usuario) throws Exception, UsuarioSemPermissaoAprovacaoException {
        aprovarReprovarTodos(usuario, "RP");
    }

    /**
     * Goes through every cached row still open for approve/reject: rows the user may act on go
     * through aprovar or reprovar with a null observation, so each gets the default message, while
     * rows without permission stay unchanged and their type descriptions are collected. Listeners
     * get the whole list once at the end, and only then is the exception thrown, so permitted rows
     * are already updated when it is raised.
     */
    private void aprovarReprovarTodos(Usuario usuario, String sgl) throws Exception, UsuarioSemPermissaoAprovacaoException {

        boolean isAprovar = "AP".equals(sgl);
        boolean isReprovar = "RP".equals(sgl);

        boolean isException = false;
        StringBuilder tiposException = new StringBuilder();

        List<OportunidadeAprovacaoSlickGridKeyTO> itens = slickGrid.getItens();
        for (OportunidadeAprovacaoSlickGridKeyTO item : itens) {

            //Se ja aprovou nao faz dnv
            if ((isAprovar || isReprovar) && !item.isPermiteAprovarReprovar()) {
                continue;
            }

            if (possuiPermissao(item.getIdTipoAprovacao(), usuario.getIdUsuario())) {
                long idOportunidadeAprovacao = item.getId();

                if (isAprovar) {
                    this.aprovar(idOportunidadeAprovacao, usuario, null);

                } else if (isReprovar) {
                    this.reprovar(idOportunidadeAprovacao, usuario, null);
                }

            }
            //Se nao tem permissao acumula pra jogar exception
            else {
                // Example: lacking permission on types Gerente and Diretor leaves "Gerente,
                // Diretor, " here, and the last comma is removed before the text becomes the
                // exception detail.
                tiposException.append(item.getDescricaoTipoAprovacao()).append(", ");
                isException = true;
            }
        }

        listener.atualizaItems(slickGrid.getItens());

        if (isException) {
            tiposException.deleteCharAt(tiposException.lastIndexOf(","));
            throw new UsuarioSemPermissaoAprovacaoException(tiposException.toString());
        }
    }

    /**
     * Hands the whole cached grid plus both ids to repository.save, the step that stores the
     * cached approve/reject changes.
     */
    @Override
    public void confirmarAprovacao(long idOportunidade, long idOportunidadeAprovacao) throws Exception {
        repository.save(slickGrid, idOportunidade, idOportunidadeAprovacao);
    }

    /**
     * Asks the repository whether the user may act on the given approval type; single,
     * escalation-free and bulk actions all rely on it.
     */
    private boolean possuiPermissao(long idTipoAprovacao, long idUsuario) throws Exception {
        return repository.possuiPermissao(idTipoAprovacao, idUsuario);
    }

    /**
     * Resolves a situation code such as AP or RP to its TipoSituacaoAprovacao through the
     * repository.
     */
    private TipoSituacaoAprovacao getSituacaoAprovacao(String sglSituacaoAprovacao) throws Exception {
        return repository.getSituacaoAprovacao(sglSituacaoAprovacao);
    }
}
