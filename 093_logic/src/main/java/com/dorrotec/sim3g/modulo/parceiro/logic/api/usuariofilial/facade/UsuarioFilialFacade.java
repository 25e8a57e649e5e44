/*
 * Serves the screen that links a user to filiais. The user identity is fixed at construction, and
 * most operations query repositories or the DAO layer and push their results to the listener
 * instead of returning them. The listener is an event delegator created in the constructor, and
 * callers reach it through getEventDelegator. Search results leave out filiais already linked to
 * the user and are sorted by description before being wrapped as UsuarioFilialTO entries.
 * removerUsuarioFilial sends no event, and exibirNomeUsuario returns its result directly.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuariofilial.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioFilialDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariofilial.facade.IUsuarioFilialFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariofilial.facade.IUsuarioFilialFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.usuariosegmento.to.UsuarioFilialTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.UsuarioFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.usuariofilial.model.UsuarioFilialEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UsuarioFilialFacade implements IUsuarioFilialFacade {

    /**
     * Created once in the constructor; every listener call goes through this delegator.
     */
    private IUsuarioFilialFacadeListener listener;

    private Identity<UsuarioEntity> idUsuario;

    public UsuarioFilialFacade(final Identity<UsuarioEntity> idUsuario) {
        super();
        this.listener = EventDelegatorFactory
                .createEventDelegator(IUsuarioFilialFacadeListener.class);
        this.idUsuario = idUsuario;
    }

    @Override
    public EventDelegatorFactory.IEventDelegator<IUsuarioFilialFacadeListener> getEventDelegator() {
        // The raw cast succeeds only if the object from createEventDelegator also implements
        // IEventDelegator.
        return (EventDelegatorFactory.IEventDelegator) this.listener;
    }

    public Identity<UsuarioEntity> getIdUsuario() {
        return idUsuario;
    }

    @Override
    public Usuario exibirNomeUsuario(final Long idUsuario) throws Exception {
        final IUsuarioDAO dao = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
        // The lookup uses the identity held by the facade as primary key.
        return (Usuario) dao.findByPk(getIdUsuario().longValue());
    }

    @Override
    public void listarTodasFiliais() throws Exception {
        final List<UsuarioFilialTO> filiais = new UsuarioFilialEntityRepository().buscarFiliaisVinculadas(getIdUsuario());
        this.listener.atualizarFiliaisVinculadas(filiais);
    }

    @Override
    public void listarSegmentos() throws Exception {
        final SegmentoQueryBuilder query = SegmentoQueryBuilder.and().somenteAtivos();
        final List<ComboTO> segmentos = new SegmentoEntityRepository().getComboTOList(query);
        this.listener.atualizarSegmentos(segmentos);
    }

    @Override
    public void buscarFilialPadrao() throws Exception {
        final UsuarioFilialQueryBuilder query = UsuarioFilialQueryBuilder.and();
        // The user restriction and the default flag together select this user's default link.
        query.usuario(this.getIdUsuario(), false);
        query.idnPadrao();

        final IUsuarioFilialDAO dao = (IUsuarioFilialDAO) DAOFactory.getDao(UsuarioFilial.class);
        final List<UsuarioFilial> list = dao.execute(query.getQueryObject());
        // 0 is sent when no default link exists; with several matches only the first row's key is
        // used.
        long pk = 0L;
        if (list != null && list.size() > 0) {
            pk = list.get(0).getPK();
        }
        this.listener.atualizarFilialVinculadaPadrao(pk);
    }

    @Override
    public void gravar(final UsuarioFilialTO to) throws Exception {
        // The caller's TO is changed in place so the saved link always belongs to this facade's
        // user.
        to.setIdUsuario(this.getIdUsuario().toString());
        final UsuarioFilialTO retorno = new UsuarioFilialEntityRepository().gravarUsuarioFilial(to);
        this.listener.atualizarFilialVinculada(retorno);
    }

    @Override
    public void removerUsuarioFilial(final Long id) throws Exception {
        new UsuarioFilialEntityRepository().removerUsuarioFilial(id);
    }

    @Override
    public void definirPadrao(final Long id) throws Exception {
        final UsuarioFilialTO to = new UsuarioFilialEntityRepository().definirPadrao(id, this.getIdUsuario());
        // The returned chave must be a decimal string, or parseLong throws NumberFormatException.
        this.listener.atualizarFilialVinculadaPadrao(Long.parseLong(to.getChave()));
    }

    @Override
    public void pesquisarFilial(final String termo) throws Exception {
        final FilialQueryBuilder query = FilialQueryBuilder.and();
        // termo must not be null; an empty term adds no description filter, so every active filial
        // not yet linked matches.
        if (!termo.equals("")) {
            query.descricao(termo, false);
        }
        // Subquery of the filiais already linked to this user, skipping links with no filial, used
        // to exclude them from the search.
        final UsuarioFilialQueryBuilder ufQuery = UsuarioFilialQueryBuilder.and();
        ufQuery.usuario(this.getIdUsuario(), false);
        ufQuery.filialIsNotNull();
        query.notInUsuarioFilial(ufQuery.getQueryObject());
        query.somenteAtivos();
        final FilialEntityRepository repository = new FilialEntityRepository();
        final List<LocalTO> filialTOList = repository.getLocalTOListPorQueryBuilder(query);
        // Sorting happens on the LocalTO list before conversion, so the TOs keep description
        // order.
        this.listener.atualizarFilialList(toUsuarioSegmentoTOList(ordenarPorDescricao(filialTOList)));
    }

    /**
     * Always returns a list, empty for null or empty input. The user combo is loaded once and
     * shared by every entry, and only when there is something to convert.
     */
    private List<UsuarioFilialTO> toUsuarioSegmentoTOList(final List<LocalTO> filialTOList) throws Exception {
        final List<UsuarioFilialTO> toList = new ArrayList<UsuarioFilialTO>(0);
        if (filialTOList != null && filialTOList.size() > 0) {
            final ComboTO usuario = new UsuarioEntityRepository().getUsuarioComboTO(getIdUsuario());
            for (final LocalTO localTO : filialTOList) {
                final UsuarioFilialTO to = new UsuarioFilialTO();
                to.setFilial(new ComboTO(localTO.getChave(), localTO.getDescricao()));
                to.setUsuario(usuario);
                toList.add(to);
            }
        }
        return toList;
    }

    /**
     * Sorts the given list in place and returns it; null or empty lists come back unchanged.
     */
    private List<LocalTO> ordenarPorDescricao(final List<LocalTO> filiais) {
        if (filiais != null && filiais.size() > 0) {
            final Comparator<LocalTO> comparator = new Comparator<LocalTO>() {
                @Override
                public int compare(final LocalTO o1, final LocalTO o2) {
                    // If either entry or its description is null the pair compares as equal.
                    // Otherwise String.compareTo orders by UTF-16 code unit, so uppercase sorts
                    // before lowercase, e.g. "Zeta" before "alfa".
                    return o1 != null && o1.getDescricao() != null && o2 != null && o2.getDescricao() != null
                            ? o1.getDescricao().compareTo(o2.getDescricao()) : 0;
                }
            };
            Collections.sort(filiais, comparator);
        }
        return filiais;
    }

}
