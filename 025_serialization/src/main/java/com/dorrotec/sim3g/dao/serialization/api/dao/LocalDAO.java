/*
 * Answers Local queries for the serialization layer mostly by walking associations already
 * reachable from user, partner, product or local entities rather than issuing queries. The
 * registration-number and CNPJ lookups are the exception: they build a Search from the inherited
 * manager. The user-and-partner lookup busca(Usuario, Parceiro) is reused by buscaPorHierarquia,
 * which calls it once for the user and once per hierarchy entry, then merges the results through a
 * set so shared locals appear once. getAcessedClass and getValidador configure the PocketDAO
 * parent, and persist passes straight through to it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ILocalDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.LocalConsulta;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipologiaLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoTipoDocumento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroTipoParceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.UsuarioHierarquia;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.validation.api.entity.LocalValidacao;
import com.dorrotec.util.api.Filtro;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Extends PocketDAO for the shared manager, factory, getList and persist plumbing. Most lookups
 * read association getters, so their results depend on what those getters return at call time.
 */
public class LocalDAO extends PocketDAO implements ILocalDAO {

    /**
     * Names Local as the entity class handled by this DAO.
     */
    public Class getAcessedClass() {
        return Local.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A fresh LocalValidacao is built on every call, so no validator state is carried between
        // calls.
        return new LocalValidacao();
    }

    public IConsulta criaConsulta() {
        // Stays null when the LocalConsulta constructor throws DAOException; the trace is printed
        // and null is returned, so callers must handle a null query.
        LocalConsulta consulta = null;
        try {
            consulta = new LocalConsulta(this.manager, this.factory);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        return consulta;
    }

    public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
        // Delegates unchanged to PocketDAO.persist, letting DAOException and ValidationException
        // propagate as declared.
        return super.persist(element);
    }

    public List buscaLocalEntregaPedido(Usuario usuario, Byte idnEnviaClient, Date dataInicial) throws DAOException {
        throw new UnsupportedOperationException("Não implementado...");
    }

    /**
     * Selecionar todos os locais que são filiais para ao qual o usuário tem <strong>distribuição</strong> por um
     * {@link UsuarioFilial}.
     *
     * @param usuario  Usuário que está acessando o dispositivo
     * @param idnAtivo Quando igual a 1, apenas as filiais ativas são retornadas
     * @return Uma lista de filiais para que o usuário tem acesso de distribuição. Caso não exista filial, a lista
     *         retornada possuirá tamanho <i>zero</i>
     */
    public List buscaLocalFilial(Usuario usuario, Byte idnEnviaClient, Byte idnAtivo) throws DAOException {
        // Starts empty so that a null user or a null UsuarioFilial list yields a zero-length list
        // rather than null.
        List locaisFiliais = new ArrayList(0);
        if (usuario != null) {
            List pufs = usuario.getUsuarioFilialList();
            if (pufs != null) {
                Iterator it = pufs.iterator();
                while (it.hasNext()) {
                    UsuarioFilial puf = (UsuarioFilial) it.next();
                    // Takes the branch Local of each UsuarioFilial link in list order; two links
                    // naming the same branch add it twice.
                    locaisFiliais.add(puf.getLocalFilial());
                }
            }
        }

        // idnAtivo must be non-null, because it is unboxed even when no branches were collected.
        // Only the value 1 triggers filtering, where BuscaByte.filtraPorCampo receives the
        // branches with ReturnIdnAtivo choosing the field and ByteComparator comparing it. Any
        // other value returns the unfiltered list.
        if (idnAtivo.byteValue() == 1) {
            locaisFiliais = BuscaByte
                .filtraPorCampo(locaisFiliais.iterator(), idnAtivo, new ByteComparator(new ReturnIdnAtivo()));
        }
        return locaisFiliais;
    }

    /**
     * Selecionar todos os locais de filial válidos para um {@link Produto}
     *
     * @param produto {@link Produto} utilizado para pesquisar as filiais.
     * @return Uma lista de filiais disponíveis para o produto. Caso não ache filiais para o produto uma lista com tamanho 0 será retornada.
     */
    public List buscaLocalFilialPorProduto(Produto produto) throws DAOException {
        // Returns the product's own filial list when present, otherwise a new empty list; produto
        // itself must not be null.
        return (produto.getFilialList() == null ? new ArrayList(0) : produto.getFilialList());
    }

    public List buscaLocalAtendido(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public List buscaLocalPorTipoParceiro(TipoParceiro tipo) throws DAOException {
        List parceiros = new ArrayList(0);
        List parceiroTiposParceiro = new ArrayList(0);

        for (Iterator iterator = parceiroTiposParceiro.iterator(); iterator.hasNext(); ) {
            ParceiroTipoParceiro parceiroTipoParceiro = (ParceiroTipoParceiro) iterator.next();
            parceiros.add(parceiroTipoParceiro.getParceiro());
        }

        List locais = new ArrayList(0);
        for (Iterator iterator = parceiros.iterator(); iterator.hasNext(); ) {
            Parceiro parceiro = (Parceiro) iterator.next();
            locais.addAll(parceiro.getLocalList());
        }
        return locais;
    }

    public List busca(TipoLocal tipoLocal) throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }


    public List buscaFiliais() throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public List busca(Usuario usuario) throws DAOException {

        // Scans each Local from the inherited getList. It keeps those with at least one
        // UsuarioLocal whose user PK compares equal under == to the given user's PK.
        List locais = new ArrayList();

        for (Iterator i = this.getList().iterator(); i.hasNext(); ) {
            Local local = (Local) i.next();

            // Each Local needs a non-null UsuarioLocal list and each link a non-null user,
            // otherwise the scan throws NullPointerException.
            for (Iterator j = local.getUsuarioLocalList().iterator(); j.hasNext(); ) {
                UsuarioLocal ul = (UsuarioLocal) j.next();

                if (ul.getUsuario().getPK() == usuario.getPK()) {
                    locais.add(local);
                    // Stops at the first matching link, so a Local linked to the same user twice
                    // is added only once.
                    break;
                }
            }
        }

        return locais;
    }

    public List busca(boolean ativos) throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public List busca(List ids) throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public List buscaLocaisDeClientes() throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public List buscaLocaisDeClientes(String descricao, UnidadeFederativa uf, Cidade cidade, Parceiro parceiro, Regiao regiao) throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public List busca(Parceiro cliente) throws DAOException {
        // Returns the partner's own local list when present, otherwise a new empty list; cliente
        // must not be null.
        return (cliente.getLocalList() == null ? new ArrayList(0) : cliente.getLocalList());
    }

    public List busca(Usuario usuario, Parceiro cliente) throws DAOException {
        // Same matching as busca(Usuario), but limited to the partner's locals, so
        // cliente.getLocalList() and each local's UsuarioLocal list must be non-null. Example: a
        // partner with locals A and B, where only B links to the user, yields [B].
        List locais = new ArrayList();

        for (Iterator i = cliente.getLocalList().iterator(); i.hasNext(); ) {
            Local local = (Local) i.next();

            for (Iterator j = local.getUsuarioLocalList().iterator(); j.hasNext(); ) {
                UsuarioLocal ul = (UsuarioLocal) j.next();

                if (ul.getUsuario().getPK() == usuario.getPK()) {
                    locais.add(local);
                    break;
                }
            }
        }

        return locais;
    }

    public List buscaPorHierarquia(Usuario usuario, Parceiro cliente) throws DAOException {
        // The hierarchy list must be non-null; an empty one leaves just the user's own locals for
        // this partner.
        List usuarioHierarquiaList = usuario.getUsuarioHierarquiaList();

        // SET: para eliminar duplicações
        Set localSet = new HashSet();

        // Seeds the set with the caller's own locals before the hierarchy users add theirs.
        localSet.addAll(this.busca(usuario, cliente));

        for (Iterator it = usuarioHierarquiaList.iterator(); it.hasNext(); ) {
            UsuarioHierarquia uh = (UsuarioHierarquia) it.next();
            Usuario u = uh.getUsuario();
            // Each UsuarioHierarquia contributes its user's locals for the same partner. A Local
            // reached through both the caller and a hierarchy user lands once, because the HashSet
            // merges equal elements.
            localSet.addAll(this.busca(u, cliente));
        }

        // Copies the set into a list whose order follows HashSet iteration, not the order in which
        // locals were found.
        return new ArrayList(localSet);

    }

    public List busca(Date inicio, Date fim, Usuario usuario, TipoAtendimento tipo) throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public List busca(Date inicio, Date fim, Usuario usuario) {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }


    public BigDecimal quantidade(Date inicio, Date fim, Usuario usuario) {
        throw new UnsupportedOperationException("Não implementado");
    }


    public Local buscaLocalFilialPadrao(Usuario usuario) throws DAOException {
        // Requires a non-null UsuarioFilial list; an empty list falls through to null.
        List list = usuario.getUsuarioFilialList();
        Local localFilial;

        for (Iterator i = list.iterator(); i.hasNext(); ) {
            UsuarioFilial uf = (UsuarioFilial) i.next();

            // The first link flagged idnPadrao 1 wins and later flagged links are ignored. A null
            // result means no link carries the flag.
            if (uf.getIdnPadrao() == 1) {
                localFilial = uf.getLocalFilial();
                return localFilial;
            }
        }

        return null;
    }

    public List buscaLocalFilial(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    public List buscaLocalFilialSemHierarquia(Usuario usuario) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    public List buscaLocalListQuePossueCotaVinculoProduto(Usuario usuario, Produto produto) throws DAOException {
        // Collects the branch of each UsuarioFilial link in order; a null link list gives an empty
        // result.
        List localList = new ArrayList();
        List usuarioFilialList = usuario.getUsuarioFilialList();
        if (usuarioFilialList != null) {
            for (Iterator it = usuarioFilialList.iterator(); it.hasNext(); ) {
                UsuarioFilial usuarioFilial = (UsuarioFilial) it.next();
                localList.add(usuarioFilial.getLocalFilial());
            }
        }
        return localList;
    }

    public List buscaLocalEntregaParceiroAtendido(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Não implementado...");
    }

    public List busca(Parceiro parceiro, TipoLocal tipoLocal) throws DAOException {

        // Keeps each partner local that carries a LocalTipoLocal whose type id equals the
        // requested one under ==. Locals with a null type list are skipped, and
        // parceiro.getLocalList() must be non-null.
        List list = new ArrayList(0);

        for (Iterator i = parceiro.getLocalList().iterator(); i.hasNext(); ) {
            Local local = (Local) i.next();
            if (local.getLocalTipoLocalList() != null) {
                for (Iterator j = local.getLocalTipoLocalList().iterator(); j.hasNext(); ) {
                    LocalTipoLocal ltl = (LocalTipoLocal) j.next();
                    if (ltl.getTipoLocal().getIdTipoLocal() == tipoLocal.getIdTipoLocal()) {
                        list.add(local);
                        // Breaks after the first matching type, so a Local tagged with the same
                        // type twice is added once.
                        break;
                    }
                }
            }
        }

        return list;
    }

    public List busca(Parceiro parceiro, TipoLocal tipoLocal, boolean ativo) throws DAOException {
        throw new UnsupportedOperationException("Não implementado...");
    }


    public List buscaPorMatricula(String matricula, boolean iniciaCom) throws DAOException {
        try {
            // Creates a Search from the inherited manager with a single ilike criterion on
            // numeroMatricula, passes iniciaCom through to CriterionUtil, and returns the raw
            // result list.
            Search search = manager.createSearch();
            search.add(CriterionUtil.ilike("numeroMatricula", matricula, iniciaCom));
            return search.list();
        } catch (PersistenceException e) {
            e.printStackTrace();
            // Reports PersistenceException as a DAOException with message key exception.dao and
            // argument Local, keeping the cause after printing its trace.
            throw new DAOException("exception.dao", new Object[]{"Local"}, e);

        }
    }


    /**
     * Busca os locais vinculados ao usuário cujo TipoVinculoCliente possui a sigla informada.
     *
     * @param usuario Usuário que está acessando o sistema.
     * @param sgl     Sigla do TipoVinculoCliente; apenas as strings são comparadas.
     * @return Lista dos locais encontrados, vazia quando não houver nenhum.
     */
    public List busca(Usuario usuario, String sgl) throws DAOException {
        // Walks the user's UsuarioLocal links; a null link list gives an empty result.
        List retorno = new ArrayList(0);
        List itens = usuario.getUsuarioLocalList();

        if (itens != null) {
            Iterator it = itens.iterator();
            while (it.hasNext()) {
                UsuarioLocal ul = (UsuarioLocal) it.next();
                // Links without a TipoVinculoCliente are skipped. equals is called on the stored
                // sigla, so a null sgl never matches, while a link whose sigla is null throws
                // NullPointerException.
                if ((ul.getTipoVinculoCliente() != null) && (ul.getTipoVinculoCliente().getSglTipoVinculoCliente().equals(sgl))) {
                    // Adds the Local of each matching link, so two matching links to one Local add
                    // it twice.
                    retorno.add(ul.getLocal());
                }
            }
        }
        return retorno;
    }

    public List buscaAprovacao(Usuario usuario) throws DAOException {
        throw new DAOException("nao implementado");

    }


    @Override
    public List buscaPorCnpj(String cnpj, boolean iniciaCom) throws DAOException {
        try {
            // Same query shape as buscaPorMatricula but on the cnpj property, with the same
            // exception wrapping.
            Search search = manager.createSearch();
            search.add(CriterionUtil.ilike("cnpj", cnpj, iniciaCom));
            return search.list();
        } catch (PersistenceException e) {
            e.printStackTrace();
            throw new DAOException("exception.dao", new Object[]{"Local"}, e);
        }
    }

    @Override
    public List busca(GrupoTipoDocumento grupo) throws DAOException {
        throw new DAOException("nao implementado");
    }

    @Override
    public List busca(TabelaPreco tp) throws DAOException {
        throw new DAOException("nao implementado");
    }

    public List buscaLocaisComMapemamento(Usuario usuario) throws DAOException {
        throw new DAOException("nao implementado");
    }

    @Override
    public List buscaLocalListComMapemamento(Usuario usuario, String termoBusca, String campoBuscado) throws DAOException {
        throw new DAOException("nao implementado");
    }

    @Override
    public List buscaPontoGps(long idLocal) throws DAOException {
        throw new DAOException("nao implementado");
    }

    @Override
    public List buscaIdTipologia(Local local) throws DAOException {
        List localTipologiaList = local.getLocalTipologiaList();

        // Presizes the result to the tipologia count, or to zero when the list is null.
        List retorno = new ArrayList(localTipologiaList == null ? 0 : localTipologiaList.size());

        if (localTipologiaList != null) {
            for (int i = 0; i < localTipologiaList.size(); i++) {
                // Elements are cast to LocalTipologiaLazy, so the list must hold that mapping
                // type; only the tipologia id is kept, in list order and with duplicates.
                LocalTipologiaLazy localTipologia = (LocalTipologiaLazy) localTipologiaList.get(i);
                Long idTipologia = localTipologia.getIdTipologia();
                retorno.add(idTipologia);
            }
        }
        return retorno;
    }


    @Override
    public List getLocalAgenciaTOList(Class clazz, String termo, String descricao, String numeroMatricula,
                                      String logradouro, String numeroLocal, String bairro, Long[] uf, Long[] cidade,
                                      Byte[] idnAtivo, int first, int rowsPg) {
        return null;
    }

    @Override
    public int getLocalAgenciaCountList(String descricao, String numeroMatricula, String logradouro, String numeroLocal,
                                        String bairro, Long[] uf, Long[] cidade, Byte[] idnAtivo, String termo) {
        return 0;
    }

    @Override
    public List getLocalParceiroList(long idUsuario, long idRota, String dia, Long semana, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public List getLocalParceiroList(long idUsuario, int first, int rowspg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public int getLocalParceiroListForGridCount(long idUsuario) {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public Object getLocalParceiro(long idUsuario, Long idLocal, Long idParceiro, Class clazzTO) {
        throw new RuntimeException("Não implementado");
    }


    public List getLocalParceiroListForFilters(long idRota, long idUsuario, Long[] parceiros, Long[] cidades, Long[] ufs, Long[] pontoSede, Long[] rotaCadastrada, String termo, String cpfCnpj, String endereco, int first, int rowspg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    public List getLocalParceiroListForFilters(long idRota, long idUsuario, Long[] parceiros, Long[] cidades, Long[] ufs, Long[] pontoSede, Long[] rotaCadastrada, String termo, int first, int rowspg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }

    public int getlocalParceiroListCountForFilters(long idRota, long idUsuario, String termo, Long[] parceiros, Long[] cidades, Long[] ufs,
                                                   Long[] pontoSede, Long[] pontoSede2, Long[] rotaCadastrada, String cpfCnpj, String endereco) {
        throw new RuntimeException("Não implementado");
    }


    @Override
    public int countParceirosTotais(List<Long> local) throws DAOException {
        return 0;
    }

    @Override
    public Object buscaInformacoesPorIdLocal(long idLocal) {
        return null;
    }

    @Override
    public int countClientes(Long idUsuario) throws DAOException {
        return 0;
    }

    @Override
    public int countProspects(Long idUsuario) throws DAOException {
        return 0;
    }

    @Override
    public List buscaInformacoesPorIdUsuarioForMap(Long idUsuario, Long idLocal) {
        return null;
    }

    @Override
    public List countClientesAndProspects(Long[] ids) {
        return null;
    }

    @Override
    public long countSemPontoSede(String chave, final Long[] usuarios, final Filtro[] filtros, boolean hasLocais) throws DAOException {
        return 0;
    }

    @Override
    public List countDiffClientesAndProspects(String chave, final Long[] usuarios, final Filtro[] filtros, boolean hasClientes,
                                              boolean forMap) throws DAOException {
        return null;
    }

    @Override
    public int countLocaisSemVendedor(String chave, Filtro[] filtros) throws DAOException {
        return 0;
    }

    @Override
    public List countTipologia(String chave, Filtro[] filtros) {
        return null;
    }

    @Override
    public List countUnidadeFederativa(String chave, Filtro[] filtros) {
        return null;
    }

    @Override
    public List getListToCarteiraCliente(Class clazz, Long idUsuario, String parceiroString, Long idLocal, Filtro[] filtros) {
        return null;
    }

    @Override
    public List getPoints(String parceiroString, Filtro[] filtros) {
        return null;
    }

    @Override
    public List countClientesAndProspectsDosUsuarios(Long[] usuarios) throws DAOException {
        return null;
    }

    @Override
    public List countClientesAndProspects(String chave, Filtro[] filtros, boolean pontoGps) throws DAOException {
        return null;
    }

    @Override
    public List<ComboTO> getComboTOList(Long idParceiro, String sglTipoLocal) throws DAOException {
        return null;
    }

    @Override
    public List getMapeamentoList(Long idUsuario, String term, Long[] parceiro, Long[] local, String endereco,
                                  String numero, String complemento, String cep, Long[] pais, Long[] uf, Long[] cidade,
                                  Byte[] situacaoCadastro, Long[] parceiroSuperior, int first, int rowsPg, Class claz) throws Exception {
        return null;
    }

    @Override
    public int getCountMapeamento(Long idUsuario, String term, Long[] parceiro, Long[] local, String endereco,
                                  String numero, String complemento, String cep, Long[] pais, Long[] uf, Long[] cidade,
                                  Byte[] situacaoCadastro, Long[] parceiroSuperior) throws Exception {
        return 0;
    }

    @Override
    public List<ComboTO> getComboTOListById(Set<Long> ids) throws DAOException {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public SearchReturn getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg,
                                Set<Long> idsNotIn, Class clazz) {
        return null;
    }

    @Override
    public List buscaLocais(long idCliente, String termo, String endereco, Byte[] idnAtivo) throws Exception {

        return null;
    }

    @Override
    public List<Local> buscaPorParceiro(Parceiro parceiro) {
        return null;
    }

    @Override
    public Local getLocalAnonimizado() {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }

    @Override
    public List buscaValoresParaAnonimizacao(String termo, int quantidade, Class clazz) {
        return null;
    }

    @Override
    public Object buscaEntidadeAnonima(Long idEntidade, Class clazz) {
        return null;
    }
}
