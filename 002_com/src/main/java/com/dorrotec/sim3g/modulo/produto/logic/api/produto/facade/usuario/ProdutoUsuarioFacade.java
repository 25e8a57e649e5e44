/*
 * Manages links between a product and individual users or user groups. Stored links are read and
 * written through UsuarioProdutoEntityRepository, and user and group searches run through query
 * builders. Each result is reported to the listener created in the constructor: user links through
 * dadosIniciais, group links through dadosIniciaisGrupo, and searches through the atualizaPesquisa
 * methods. Removals send no listener call. The constructor takes the user id before the product
 * id.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.usuario;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.GrupoUsuarioProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.UsuarioProdutoTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.usuario.IProdutoUsuarioFacade;
import com.dorrotec.sim3g.modulo.produto.api.produto.usuario.IProdutoUsuarioListener;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.usuario.validacao.ProdutoUsuarioValidacaoLogica;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.usuarioproduto.UsuarioProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.usuarioproduto.UsuarioProdutoEntityFactory;
import com.dorrotec.sim3g.modulo.produto.logic.api.usuarioproduto.UsuarioProdutoEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioResumoTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.grupousuario.GrupoUsuarioQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntityRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProdutoUsuarioFacade implements IProdutoUsuarioFacade {

    private Identity<ProdutoAggregate> idProduto;
    private Identity<UsuarioEntity> idUsuario;
    private IProdutoUsuarioListener listener;

    @Override
    public EventDelegatorFactory.IEventDelegator<IProdutoUsuarioListener> getEventDelegator() {
        // Returns the delegator created in the constructor, so callers get the same object the
        // facade calls with results.
        return (EventDelegatorFactory.IEventDelegator<IProdutoUsuarioListener>) this.listener;
    }

    /**
     * The parameter order is user, then product, which is the reverse of the package facade. The
     * factory passes them in this order.
     */
    public ProdutoUsuarioFacade(Long idUsuario, Long idProduto) {
        this.idProduto = new Identity<ProdutoAggregate>(idProduto);
        this.idUsuario = new Identity<UsuarioEntity>(idUsuario);

        this.listener = EventDelegatorFactory.createEventDelegator(IProdutoUsuarioListener.class);
    }

    @Override
    public void produtosUsuarioVinculados(Long idProduto) throws Exception {

        Identity<ProdutoAggregate> identity = Identity.createFrom(idProduto);

        // Each stored link becomes a TO holding the link id, the requested product id, a combo of
        // user id and description, and the login. No stored links gives an empty list.
        List<UsuarioProdutoEntity> entityList = new UsuarioProdutoEntityRepository().buscaUsuarioProduto(identity);
        List<UsuarioProdutoTO> toList = new ArrayList<UsuarioProdutoTO>(0);

        for (UsuarioProdutoEntity lpe : entityList) {
            UsuarioProdutoTO to = new UsuarioProdutoTO(Long.valueOf(lpe.getId().longValue()), idProduto, new ComboTO(lpe.getUsuario().longValue(), lpe.getDescricaoUsuario()), lpe.getLoginUsuario());
            toList.add(to);
        }
        this.listener.dadosIniciais(toList);
    }

    @Override
    public void gravar(List<UsuarioProdutoTO> toList, Long idProduto) throws Exception {
        (new ProdutoUsuarioValidacaoLogica()).isValid(toList);

        Identity<ProdutoAggregate> identity = Identity.createFrom(idProduto);
        List<UsuarioProdutoEntity> entityList = new UsuarioProdutoEntityRepository().buscaUsuarioProduto(identity);

        // Only TOs with pk 0 are checked against the stored links, and a null pk throws
        // NullPointerException. If stored link (product 5, user 9) exists and a TO has pk 0,
        // product 5 and user 9, the whole call aborts before anything is added. New TOs in the
        // same list are not compared with each other.
        for (UsuarioProdutoTO to : toList) {
            if (to.getPk().longValue() == 0L) {
                for (UsuarioProdutoEntity entity : entityList) {
                    if ((to.getProduto().longValue() == entity.getProduto().longValue())
                            && ((to.getUsuario().getIdLong()) == entity.getUsuario().longValue())) {
                        throw new BusinessObjectException(AppMessages.get("standard.pacote.produtousuario.validacao"));
                    }
                }
            }
        }
        List<UsuarioProdutoTO> toListRetorno = new ArrayList<UsuarioProdutoTO>(toList.size());
        // Every TO is passed to add, including ones with a nonzero pk. The listener receives only
        // these rebuilt TOs, read from each entity after add, not the full stored list.
        for (UsuarioProdutoTO to : toList) {

            UsuarioProdutoEntity entity = new UsuarioProdutoEntityFactory().create(to);

            new UsuarioProdutoEntityRepository().add(entity);

            toListRetorno.add(new UsuarioProdutoTO(Long.valueOf(entity.getId().longValue()), Long.valueOf(entity.getProduto().longValue()),
                    new ComboTO(entity.getUsuario().longValue(), entity.getDescricaoUsuario()), entity.getLoginUsuario()));

        }
        this.listener.dadosIniciais(toListRetorno);
    }

    @Override
    public void pesquisaUsuarios(Long idProduto, String consulta, String termo, String[] idsUsuariosNotIn)
            throws Exception {
        UsuarioQueryBuilder qb = new UsuarioQueryBuilder();
        qb.somenteAtivos();

        // The term is applied only when it is non-empty and consulta is exactly LOGIN or NOME. Any
        // other consulta leaves only the active filter. A null consulta with a non-empty term
        // throws NullPointerException.
        if ((termo != null) && (termo.length() > 0) && (!consulta.equals(""))) {
            if (consulta.equals("LOGIN")) {
                qb.login(termo);
            }
            if (consulta.equals("NOME")) {
                qb.nome(termo);
            }
        }

        // Blank ids are skipped and the others are parsed as longs, so ["3","","7"] excludes
        // {3,7}. A non-numeric id throws NumberFormatException. An array of only blanks passes an
        // empty set to not_in.
        if ((idsUsuariosNotIn != null) && (idsUsuariosNotIn.length > 0)) {
            Set<Long> pks = new HashSet<Long>(0);
            for (String id : idsUsuariosNotIn) {
                if (!StringUtil.isEmpty(id)) {
                    pks.add(Long.parseLong(id));
                }
            }
            qb.not_in("idUsuario", pks);
        }

        List<UsuarioResumoTO> toList = new UsuarioEntityRepository().busca(qb);

        this.listener.atualizaPesquisaUsuarios(toList);
    }

    @Override
    public void remover(Long idUsuarioProduto) throws Exception {
        // Removal needs only the link id. The factory builds an entity from a TO carrying just
        // that pk.
        UsuarioProdutoTO to = new UsuarioProdutoTO();
        to.setPk(idUsuarioProduto);
        new UsuarioProdutoEntityRepository().remove(new UsuarioProdutoEntityFactory().create(to));
    }

    @Override
    public void produtosGrupoUsuarioVinculados(Long idProduto) throws Exception {
        Identity<ProdutoAggregate> identity = Identity.createFrom(idProduto);

        List<UsuarioProduto> entityList = new UsuarioProdutoEntityRepository().buscaGrupoUsuarioProduto(identity);
        List<GrupoUsuarioProdutoTO> toList = new ArrayList<GrupoUsuarioProdutoTO>(0);

        // Rows without a group are skipped. The group description fills both the combo label and
        // the last TO field.
        for (UsuarioProduto lpe : entityList) {
            if (lpe.getGrupoUsuario() != null) {
                GrupoUsuarioProdutoTO to = new GrupoUsuarioProdutoTO(Long.valueOf(lpe.getPK()),
                        idProduto, new ComboTO(Long.valueOf(lpe.getGrupoUsuario().getPK()), lpe.getGrupoUsuario()
                        .getDescricao()), lpe.getGrupoUsuario().getDescricao());
                toList.add(to);
            }
        }
        this.listener.dadosIniciaisGrupo(toList);
    }

    @Override
    public void gravarGrupoUsuario(List<GrupoUsuarioProdutoTO> toList, Long idProduto) throws Exception {

        (new ProdutoUsuarioValidacaoLogica()).isValid(toList);

        Identity<ProdutoAggregate> identity = Identity.createFrom(idProduto);

        // No stored rows means every TO is added with no duplicate check.
        List<UsuarioProduto> entityList = new UsuarioProdutoEntityRepository().buscaGrupoUsuarioProduto(identity);

        if (entityList.isEmpty()) {
            for (GrupoUsuarioProdutoTO grupoUsuarioProdutoTO : toList) {
                new UsuarioProdutoEntityRepository().add(grupoUsuarioProdutoTO);
            }
        }
        else {
            // Otherwise each TO is added once, unless a stored group link already has the TO's pk.
            // Stored rows without a group never match.
            for (GrupoUsuarioProdutoTO grupoUsuarioProdutoTO : toList) {
                boolean vinculado = false;
                for (UsuarioProduto usuarioProduto : entityList) {
                    if (usuarioProduto != null
                            && usuarioProduto.getGrupoUsuario() != null) {

                        long idUsuarioProduto = usuarioProduto.getPK();

                        if (idUsuarioProduto == grupoUsuarioProdutoTO.getPk())
                            vinculado = true;
                    }
                }
                if (!vinculado)
                    new UsuarioProdutoEntityRepository().add(grupoUsuarioProdutoTO);
            }
        }
        // The listener receives the input list as given, not the stored rows read back after
        // adding.
        this.listener.dadosIniciaisGrupo(toList);
    }

    @Override
    public void pesquisaGrupoUsuarios(Long idProduto, String consulta, String termo, String[] idsGrupoUsuariosNotIn)
            throws Exception {
        // Only active groups are searched, minus the excluded ids. Those ids are parsed as in
        // pesquisaUsuarios, with the same blank and number rules.
        GrupoUsuarioQueryBuilder qb = new GrupoUsuarioQueryBuilder();

        qb.somenteAtivos();

        if ((idsGrupoUsuariosNotIn != null) && (idsGrupoUsuariosNotIn.length > 0)) {
            Set<Long> pks = new HashSet<Long>(0);
            for (String id : idsGrupoUsuariosNotIn) {
                if (!StringUtil.isEmpty(id)) {
                    pks.add(Long.parseLong(id));
                }
            }
            qb.not_in("idGrupoUsuario", pks);
        }

        List<ComboTO> toList = busca(qb);

        this.listener.atualizaPesquisaGrupoUsuarios(toList);
    }

    /**
     * Runs the builder's query object directly through the GrupoUsuario DAO. Each group is mapped
     * to a combo of its pk and description, and an empty result gives an empty list.
     */
    public List<ComboTO> busca(GrupoUsuarioQueryBuilder query) throws RepositoryException {
        try {
            List<ComboTO> retorno = new ArrayList<ComboTO>(0);
            List<GrupoUsuario> grupoUsuarios = DAOFactory.getDao(GrupoUsuario.class).execute(query.getQueryObject());

            if (grupoUsuarios.size() > 0) {
                for (GrupoUsuario grupoUsuario : grupoUsuarios) {
                    retorno.add(new ComboTO(Long.valueOf(grupoUsuario.getPK()), grupoUsuario.getDescricao()));
                }
            }

            return retorno;
        }
        catch (DAOException e) {
            // DAO failures reach callers as RepositoryException wrapping the original.
            throw new RepositoryException(e);
        }
    }

    @Override
    public void removerGrupoUsuario(Long idUsuarioProduto) throws Exception {
        // Group links are removed through the user-link factory and repository, using only the
        // link pk, the same way as remover.
        UsuarioProdutoTO to = new UsuarioProdutoTO();
        to.setPk(idUsuarioProduto);
        new UsuarioProdutoEntityRepository().remove(new UsuarioProdutoEntityFactory().create(to));

    }

}
