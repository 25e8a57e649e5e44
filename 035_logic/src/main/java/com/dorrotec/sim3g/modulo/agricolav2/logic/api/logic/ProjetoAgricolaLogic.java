/*
 * Static business logic for agricultural projects in four groups. Create and edit persist a
 * project and its linked users, after a duplicate check on safra, cultura, cliente and local.
 * Combo builders filter safras, carências, filiais, culturas and profissionais. removeArea deletes
 * an area and its dependent rows, and permission and movement checks run before a removal. clonar
 * copies a project with its areas and optional children; clonaOcorrencia and clonaRecomendado fill
 * the two static id maps that clonaRecomendado and clonaAplicacao read, so occurrences must be
 * cloned before recommendations, and both before applications.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCarenciaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrArFinanciadaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocacaoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaSementeDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaUsuarioDAO;
import com.dorrotec.sim3g.dao.api.ISafraCulturaDAO;
import com.dorrotec.sim3g.dao.api.IServicoImagemDAO;
import com.dorrotec.sim3g.dao.api.IServicoRealizadoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaUsuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.SafraCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.EditarProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.NovoProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaCloneTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.facade.ProjetoAgricolaFacade;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.CulturaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.EstimativaProducaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.OcorrenciaIdentificadaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutoAplicacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutoRecomendadoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProjetoAgricolaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.SafraQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ServicoRealizadoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.UsuarioFilialQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.query.UsuarioLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioTO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lógica de Negócio do Projeto Agrícola do SIM3g.
 *
 */
public class ProjetoAgricolaLogic {

    /**
     * Maps the PK of each original OcorrenciaIdentificada to the PK of its clone during one clonar
     * run. clonar resets it and clonaOcorrencia fills it. clonaRecomendado and clonaAplicacao read
     * it to point cloned link rows at the new occurrence. Example: occurrence 10 cloned as 57
     * stores 10→57, and a link that referenced 10 is saved referencing 57. Because it is static,
     * it is shared by every caller of the clone helpers.
     */
    private static Map<Long, Long> mapOcorrencias = new HashMap<>(0);
    /**
     * Maps the PK of each original ProdutoRecomendado to the PK of its clone. clonar resets it,
     * clonaRecomendado fills it, and clonaAplicacao reads it to remap ProdutoRecProAplicacao links
     * to the new recommendation.
     */
    private static Map<Long, Long> mapRecomendacoes = new HashMap<>(0);

    /**
     * Grava um Novo Projeto Agricola.<br>
     * Valida se a safra e cultura se existe no local.
     *
     * @param to Model de Novo Projeto Agricola
     * @throws Exception
     */
    public static long gravaNovoProjetoAgricola(NovoProjetoAgricolaTO to) throws Exception {
        // Runs first, so nothing is persisted when another project already has the same safra,
        // cultura, cliente and local.
        validaSafraCulturaDuplicado(to);
        IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        IProjetoAgricolaUsuarioDAO projAgrUsuDao = (IProjetoAgricolaUsuarioDAO) DAOFactory.getDao(ProjetoAgricolaUsuario.class);
        ProjetoAgricola pa = to.parseEntity();
        // The entity returned by persist is kept, because its PK is needed to build the user links
        // and as the return value.
        pa = (ProjetoAgricola) dao.persist(pa);
        // Link rows are built by the TO from the new project's PK, so they can only be created
        // after the project has been persisted.
        List<ProjetoAgricolaUsuario> paList = to.parseProjetoAgricolaUsuarioEntityList(pa.getPK());
        for (ProjetoAgricolaUsuario projAgrUsu : paList) {
            projAgrUsuDao.persist(projAgrUsu);
        }
        return pa.getPK();
    }

    /**
     * Grava a edição de um Projeto Agricola.<br>
     * Valida se a safra e cultura se existe no local.
     *
     * @param to Model de edição de Projeto Agricola
     * @throws Exception
     */
    public static long gravaEditarProjetoAgricola(EditarProjetoAgricolaTO to) throws Exception {
        // Uses the edit overload of the check, which accepts a match that is the project being
        // edited.
        validaSafraCulturaDuplicado(to);
        IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        IProjetoAgricolaUsuarioDAO projAgrUsuDao = (IProjetoAgricolaUsuarioDAO) DAOFactory.getDao(ProjetoAgricolaUsuario.class);
        // Loads the stored project and lets the TO overwrite its fields, so fields the TO does not
        // set keep their stored values.
        ProjetoAgricola pa = to.fillEntity((ProjetoAgricola) dao.findByPk(to.getIdProjetoAgricola()));
        pa = (ProjetoAgricola) dao.persist(pa);
        // Current link rows, keyed below by usuario PK, so they can be reconciled against the ids
        // the TO sends.
        List<ProjetoAgricolaUsuario> projAgrUsuList = getProjetoAgricolaUsuarioPorProjetoAgricola(pa.getPK());
        Map<Long, ProjetoAgricolaUsuario> usuarioMap = new HashMap<>();
        for (ProjetoAgricolaUsuario projAgrUsu : projAgrUsuList) {
            usuarioMap.put(projAgrUsu.getUsuario().getPK(), projAgrUsu);
        }
        // Reconciliation: an id that already has a link is dropped from both the map and this
        // list. Afterwards the map holds only the links to delete and the list holds only the ids
        // to add. Example: links exist for users 5 and 7 and the TO sends 7 and 9. Then 7 is left
        // untouched, link 5 is removed and a link for 9 is created. If an id is repeated, it stays
        // in the list after its first match and gets a new link row.
        List<Long> outrosProfissionaisList = to.getIdOutrosProfissionais();
        for (Iterator<Long> it = outrosProfissionaisList.iterator(); it.hasNext();) {
            Long idProjAgrUsu = it.next();
            ProjetoAgricolaUsuario projAgrUsu = usuarioMap.remove(idProjAgrUsu);
            if (projAgrUsu != null) {
                it.remove();
            }
        }
        // Links whose user was not sent by the TO are deleted.
        for (ProjetoAgricolaUsuario projAgrUsu : usuarioMap.values()) {
            projAgrUsuDao.remove(projAgrUsu);
        }
        // Each remaining id becomes a new link row. The Usuario is a bare instance that carries
        // only the PK, so it is never loaded.
        for (Long idUsuario : outrosProfissionaisList) {
            ProjetoAgricolaUsuario projAgrUsu = new ProjetoAgricolaUsuario();
            projAgrUsu.setProjetoAgricola(pa);
            Usuario usaurio = new Usuario();
            usaurio.setPK(idUsuario);
            projAgrUsu.setUsuario(usaurio);
            projAgrUsuDao.persist(projAgrUsu);
        }
        return pa.getPK();
    }

    /**
     * Valida se a safra e cultura se existe no local
     *
     * @param to Model de Novo Projeto Agricola
     * @throws WSException
     */
    public static void validaSafraCulturaDuplicado(NovoProjetoAgricolaTO to) throws WSException {
        // Finds projects with this TO's safra, cultura, cliente and local. Any match, including a
        // null-free non-empty result, rejects the new project with the duplicate message key.
        Set<Long> ids = ProjetoAgricolaQueryBuilder.and()
                .safra(to.getSafra().getIdLong())
                .cultura(to.getCultura().getIdLong())
                .cliente(to.getIdParceiro())
                .local(to.getIdLocal())
                .getIds();
        if (ids != null && !ids.isEmpty()) {
            throw new WSException("standard.agricola.mensagem.gerar.projeto.agricola.safra.cultura.duplicado");
        }
    }

    /**
     * Valida se a safra e cultura se existe no local
     *
     * @param to Model de edição de Projeto Agricola
     * @throws WSException
     */
    public static void validaSafraCulturaDuplicado(EditarProjetoAgricolaTO to) throws WSException {
        // Same search as the create overload; the result is judged against the id of the project
        // being edited.
        Set<Long> ids = ProjetoAgricolaQueryBuilder.and()
                .safra(to.getSafra().getIdLong())
                .cultura(to.getCultura().getIdLong())
                .cliente(to.getIdParceiro())
                .local(to.getIdLocal())
                .getIds();
        // Passes only when the single match is the edited project itself. Example: editing 42 with
        // ids {42} returns. Ids {42, 50} or {50} fall through and throw. When the TO has no
        // project id, any match throws.
        if (to.getIdProjetoAgricola() != null && ModelUtil.listNotEmpty(ids)) {
            if (ids.size() == 1 && ids.contains(to.getIdProjetoAgricola())) {
                return;
            }
        }
        if (ids != null && !ids.isEmpty()) {
            throw new WSException("standard.agricola.mensagem.gerar.projeto.agricola.safra.cultura.duplicado");
        }
    }

    /**
     * Buscar safra ativa vigentes Query Builder para combo
     *
     * @return Lista de Combo TO
     * @throws Exception
     */
    public static List<ComboTO> buscaSafrasComboTO() throws Exception {
        // Builds the safra combo from rows that are active, in force on the current date and not
        // closed.
        SafraQueryBuilder query = new SafraQueryBuilder();
        query.somenteAtivos();
        query.vigente(new Date());
        query.idnEncerrada(false);
        return ModelUtil.configureComboToList(query.getComboList(), true, false);
    }

    /**
     * Buscar carencia do produto
     *
     * @return Lista CarenciaCombo TO
     * @throws Exception
     */
    public static List<ComboTO> buscaProdutoCarenciaComboTO(Produto produto,
            ProdutoCompendio produtoCompendio, Cultura cultura)
            throws Exception {
        // Carência rows are read by produto when one is given; otherwise they are read by
        // produtoCompendio, each for the given cultura.
        IProdutoCarenciaDAO dao = (IProdutoCarenciaDAO) DAOFactory.getDao(ProdutoCarencia.class);
        List<ProdutoCarencia> itens;
        if (produto != null) {
            itens = dao.busca(produto, cultura);
        } else {
            itens = dao.busca(produtoCompendio, cultura);
        }
        List<ComboTO> retorno = new ArrayList<>();
        try {
            // Each carência becomes a combo whose id is its PK and whose text is its valor; none
            // is flagged as default.
            for (ProdutoCarencia produtoCarencia : itens) {
                boolean idnPadrao = false;
                retorno.add(new ComboTO(((IPrimaryKey) produtoCarencia).getPK(), String.valueOf(produtoCarencia.getValorCarencia()), idnPadrao));
            }
        } catch (ClassCastException e) {
            throw new DAOException("Erro ao tentar converter para IDescricao os registros encontrados");
        }
        // The last configureComboToList flag is false when exactly one carência was found and true
        // otherwise, including the empty case.
        return retorno.size() == 1 ? ModelUtil.configureComboToList(retorno, true, false) : ModelUtil.configureComboToList(retorno, true, true);
    }

    /**
     * Buscar Filial por usuário para combo.
     *
     * @return Lista de Combo TO
     * @throws Exception
     */
    public static List<ComboTO> buscaFilialComboTO(Long idUsuario) throws Exception {
        // With a null idUsuario no user filter is added, so the links of every user are read.
        UsuarioFilialQueryBuilder query = new UsuarioFilialQueryBuilder();
        if (idUsuario != null) {
            query.usuario(idUsuario);
        }
        List<UsuarioFilial> lista = query.getLista();
        List<ComboTO> listUsuarioFilial = new ArrayList<>(0);
        for (UsuarioFilial uf : lista) {
            // Only filiais whose Local has idnAtivo equal to 1 are offered. The link's idnPadrao
            // equal to 1 marks the combo entry as default.
            if (uf.getLocalFilial().getIdnAtivo() == 1) {
                listUsuarioFilial.add(new ComboTO(uf.getLocalFilial().getIdLocal(), uf.getLocalFilial().getDescricao(), uf.getIdnPadrao() == 1));
            }
        }
        return ModelUtil.configureComboToList(listUsuarioFilial, true, false);
    }

    /**
     * Buscar Cultura por personalidade jurídica e local para combo.
     *
     * @return Lista de Combo TO
     * @throws Exception
     */
    public static List<ComboTO> buscaCulturasComboTO(Long idUsuario,
            String idSafra, String idCliente, String idLocal, String idFilial, String sglUsuarioOuFilial)
            throws Exception {
        // Starts from the active culturas of the safra. idSafra is parsed with Long.parseLong, so
        // a null or non-numeric value throws NumberFormatException.
        CulturaQueryBuilder query = new CulturaQueryBuilder();
        query.somenteAtivos();
        long safra = Long.parseLong(idSafra);
        query.safra(safra);
        // The per-user culture filter is on only when the parameter equals 1. When it is off, or
        // idUsuario is null, culturasPorUsuarioESafra stays empty.
        boolean isValidaUsuarioCultura = (buscarParametroPermissaoUsuarioCultura() == 1) ? true : false;
        List<Long> culturasPorUsuarioESafra = new ArrayList<>();
        if (isValidaUsuarioCultura && idUsuario != null) {
            culturasPorUsuarioESafra = getCulturasPorUsuarioESafra(idUsuario, safra);
        }
        List<ComboTO> retorno = query.getComboList();
        List<ComboTO> list = null;
        // Without both idCliente and idLocal no filtering happens and the method returns null, not
        // an empty list.
        if (idCliente != null && idLocal != null) {
            // Cultures already used by this cliente's projects at the local for the safra, further
            // narrowed by filial and usuario, are collected in culturas.
            ProjetoAgricolaQueryBuilder projetoQuery = ProjetoAgricolaQueryBuilder.ProjetoAgricolaQueries.projetoAgricola(idCliente, idLocal, null, idSafra, idFilial, idUsuario, sglUsuarioOuFilial);
            List<Long> culturas = new ArrayList<>(0);
            IDAO dao = DAOFactory.getDao(ProjetoAgricola.class);
            List<ProjetoAgricola> projetos = dao.execute(projetoQuery.getQueryObject());
            for (ProjetoAgricola projeto : projetos) {
                culturas.add(projeto.getCultura().getPK());
            }
            if (ModelUtil.listNotEmpty(culturas)) {
                // The filter works per combo. With the parameter on, a culture already used by a
                // project is removed. Otherwise, a culture outside a non-empty user list is
                // removed. Example with the parameter on, used cultures {3}, user cultures {2,3,4}
                // and combos {1,2,3,4}: 1 is removed as not the user's, 3 is removed as used, and
                // {2,4} remain. With the parameter off, the user list is empty and nothing is
                // removed.
                for (Iterator<ComboTO> iterator = retorno.iterator(); iterator.hasNext();) {
                    ComboTO combo = iterator.next();
                    long idCultura = combo.getIdLong();
                    if (isValidaUsuarioCultura && culturas.contains(idCultura)) {
                        iterator.remove(); //retiro da lista
                    } else if (ModelUtil.listNotEmpty(culturasPorUsuarioESafra)) {
                        if (!culturasPorUsuarioESafra.contains(idCultura)) {
                            iterator.remove();
                        }
                    }
                }
            } else if (isValidaUsuarioCultura && ModelUtil.listIsEmpty(culturas)) {
                for (Iterator<ComboTO> iterator = retorno.iterator(); iterator.hasNext();) {
                    ComboTO combo = iterator.next();
                    if (!culturasPorUsuarioESafra.contains(combo.getIdLong())) {
                        iterator.remove();
                    }
                }
            }
            list = ModelUtil.configureComboToList(retorno, true, false);
        }
        return list;
    }

    /**
     * Método para excluir Área de Projeto agrícola.
     *
     * @param area
     * @throws Exception
     */
    public static void removeArea(ProjetoAgricolaArea area) throws Exception {
        // Deletes everything that points at the area before deleting the area itself. The order
        // is: produção, locação, serviços, recomendações, aplicações, ocorrências, financiamentos,
        // sementes, GPS, then the area.
        IImagemDAO imageDao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
        IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
        List<ProjetoAgrAreaProducao> list = dao.busca(area);
        for (ProjetoAgrAreaProducao item : list) {
            dao.remove(item);
        }

        IProjetoAgrAreaLocacaoDAO dao1 = (IProjetoAgrAreaLocacaoDAO) DAOFactory.getDao(ProjetoAgrAreaLocacao.class);
        List<ProjetoAgrAreaLocacao> list1 = dao1.busca(area);
        for (ProjetoAgrAreaLocacao item : list1) {
            dao1.remove(item);
        }

        IServicoRealizadoDAO dao2 = (IServicoRealizadoDAO) DAOFactory.getDao(ServicoRealizado.class);
        List<ServicoRealizado> list2 = dao2.busca(area);
        // The service row is removed before its image links. Each Imagem is deleted only when
        // imagemVinculadaNRegistros is false for its id, and that check runs after the link row is
        // removed.
        for (ServicoRealizado item : list2) {
            dao2.remove(item);
            if (item.getServicoImagemList() != null) {
                IServicoImagemDAO siDAO = (IServicoImagemDAO) DAOFactory.getDao(ServicoImagem.class);
                List<ServicoImagem> imagems = item.getServicoImagemList();
                for (ServicoImagem img : imagems) {
                    siDAO.remove(img);
                    if (img.getIdImagem() != null && !siDAO.imagemVinculadaNRegistros(img.getIdImagem().getIdImagem())) {
                        imageDao.remove(img.getIdImagem());
                    }
                }
            }
        }

        IProdutoRecomendadoDAO dao3 = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
        List<ProdutoRecomendado> list3 = dao3.busca(area);
        // For a recommendation, its occurrence links and image links are removed before the
        // recommendation row itself.
        for (ProdutoRecomendado item : list3) {
            List<ProdutoReOIdentificada> prodRecOcorrrenciaList = item.getProdutoReOIdentificadaList();
            if (prodRecOcorrrenciaList != null) {
                IProdutoReOIdentificadaDAO daoProdRecOcorrencia = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
                for (ProdutoReOIdentificada p : prodRecOcorrrenciaList) {
                    daoProdRecOcorrencia.remove(p);
                }
            }
            if (item.getProdutoRecomendaImagemList() != null) {
                IProdutoRecomendaImagemDAO priDAO = (IProdutoRecomendaImagemDAO) DAOFactory.getDao(ProdutoRecomendaImagem.class);
                List<ProdutoRecomendaImagem> imagems = item.getProdutoRecomendaImagemList();
                for (ProdutoRecomendaImagem img : imagems) {
                    priDAO.remove(img);
                    // The shared Imagem row is kept when imagemVinculadaNRegistros reports it for
                    // that id; otherwise it is deleted.
                    if (img.getIdImagem() != null && !priDAO.imagemVinculadaNRegistros(img.getIdImagem().getIdImagem())) {
                        imageDao.remove(img.getIdImagem());
                    }
                }
            }
            dao3.remove(item);
        }
        IProdutoAplicacaoDAO dao4 = (IProdutoAplicacaoDAO) DAOFactory.getDao(ProdutoAplicacao.class);
        List<ProdutoAplicacao> list4 = dao4.busca(area);
        // Application rows follow the service pattern: the row is removed first, then its image
        // links, then any Imagem that imagemVinculadaNRegistros does not report.
        for (ProdutoAplicacao item : list4) {
            dao4.remove(item);
            if (item.getProdutoAplicacaoImagemList() != null) {
                IProdutoAplicacaoImagemDAO paiDAO = (IProdutoAplicacaoImagemDAO) DAOFactory.getDao(ProdutoAplicacaoImagem.class);
                List<ProdutoAplicacaoImagem> imagems = item.getProdutoAplicacaoImagemList();
                for (ProdutoAplicacaoImagem img : imagems) {
                    paiDAO.remove(img);
                    if (img.getIdImagem() != null && !paiDAO.imagemVinculadaNRegistros(img.getIdImagem().getIdImagem())) {
                        imageDao.remove(img.getIdImagem());
                    }
                }
            }
        }

        IOcorrenciaIdentificadaDAO dao5 = (IOcorrenciaIdentificadaDAO) DAOFactory.getDao(OcorrenciaIdentificada.class);
        List<OcorrenciaIdentificada> list5 = dao5.busca(area);
        for (OcorrenciaIdentificada item : list5) {
            List<ProdutoReOIdentificada> prodRecOcorrrenciaList = item.getProdutoReOIdentificadaList();
            // Occurrence links to recommendations and occurrence images are removed only inside
            // this branch, that is, when the occurrence's image list is non-null.
            if (item.getOcorrenciaIdentImagemList() != null) {
                IOcorrenciaIdentImagemDAO oiiDAO = (IOcorrenciaIdentImagemDAO) DAOFactory.getDao(OcorrenciaIdentImagem.class);
                List<OcorrenciaIdentImagem> imagems = item.getOcorrenciaIdentImagemList();
                if (prodRecOcorrrenciaList != null) {
                    IProdutoReOIdentificadaDAO daoProdRecOcorrencia = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);
                    for (ProdutoReOIdentificada p : prodRecOcorrrenciaList) {
                        daoProdRecOcorrencia.remove(p);
                    }
                }
                for (OcorrenciaIdentImagem img : imagems) {
                    oiiDAO.remove(img);
                    if (img.getIdImagem() != null && !oiiDAO.imagemVinculadaNRegistros(img.getIdImagem().getIdImagem())) {
                        imageDao.remove(img.getIdImagem());
                    }
                }
            }
            dao5.remove(item);
        }
        IProjetoAgrArFinanciadaDAO dao6 = (IProjetoAgrArFinanciadaDAO) DAOFactory.getDao(ProjetoAgrArFinanciada.class);
        List<ProjetoAgrArFinanciada> list6 = dao6.busca(area);
        for (ProjetoAgrArFinanciada item : list6) {
            dao6.remove(item);
        }
        // Excluir semente plantada.
        IProjetoAgrAreaSementeDAO dao7 = (IProjetoAgrAreaSementeDAO) DAOFactory.getDao(ProjetoAgrAreaSemente.class);
        List<ProjetoAgrAreaSemente> list7 = dao7.buscaPorArea(area);
        for (ProjetoAgrAreaSemente item : list7) {
            dao7.remove(item);
        }
        // The area's central GPS point is a separate row and is removed explicitly.
        if (area.getPontoGpsCentral() != null) {
            IPontoGpsDao dao8 = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
            dao8.remove(area.getPontoGpsCentral());
        }
        // Each point of the area's GPS polygon is removed, then the list is cleared on the
        // PontoGpsArea before that row itself is removed.
        PontoGpsArea pontoGpsArea = area.getPontoGpsArea();
        if (pontoGpsArea != null) {
            IPontoGpsDao dao8 = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
            List<PontoGps> pontos = pontoGpsArea.getPontoGpsList();
            for (PontoGps item : pontos) {
                dao8.remove(item);
            }
            pontoGpsArea.setPontoGpsList(null);
            DAOFactory.getDao(PontoGpsArea.class).remove(pontoGpsArea);
        }

        // The area goes last, after all rows that reference it are gone.
        IProjetoAgricolaAreaDAO dao8 = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        dao8.remove(area);
    }

    /**
     * Valida se safra ainda está ativa.
     *
     * @param safra Entity
     * @throws LogicException
     */
    public static void validaSafraEncerrada(Safra safra) throws LogicException {
        // Throws the closed-safra message key when isSafraEncerrada holds; a null safra passes.
        if (isSafraEncerrada(safra)) {
            throw new LogicException("standard.agricola.safraencerrada");
        }
    }

    /**
     * A safra is closed only when idnSafraEncerrada equals 1. A null safra counts as not closed.
     */
    public static boolean isSafraEncerrada(Safra safra) throws LogicException {
        return (safra != null) ? (safra.getIdnSafraEncerrada() == 1) : false;
    }

    /**
     * Valida Permissão por área exclusão.
     *
     * @param identity Usuário logado.
     * @param remove Constante remover
     * @param areas Áreas
     * @throws Exception
     */
    public static void validaPermissaoExclusaoArea(Identity<Usuario> identity, String remove, List<ProjetoAgricolaArea> areas) throws Exception {
        // Ids of the users in the logged user's hierarchy; the UsuarioLocal lookup below accepts
        // any of them.
        UsuarioQueryBuilder queryUS = UsuarioQueryBuilder.or();
        queryUS.hierarquia(identity.longValue());
        Set<Long> idsHierarquia = queryUS.getIds();
        // Areas whose project lacks a parceiro or a local are skipped. Only the first area that
        // has both is checked, because the loop breaks right after it.
        for (ProjetoAgricolaArea area : areas) {
            Parceiro parceiro = area.getProjetoAgricola().getParceiro();
            Local local = area.getProjetoAgricola().getLocal();
            if (parceiro == null || local == null) {
                continue;
            }
            UsuarioLocalQueryBuilder queryUL = new UsuarioLocalQueryBuilder();
            queryUL.in("usuario.idUsuario", idsHierarquia);
            queryUL.field("parceiro.idParceiro", parceiro.getPK());
            queryUL.field("local.idLocal", local.getPK());
            // No UsuarioLocal linking a hierarchy user to this parceiro and local means no
            // permission. The message key depends on remove: PROJETOAGRICOLA, AREA, DIVISAOTALHAO,
            // or the generic key for any other value.
            UsuarioLocal usuarioLocal = (UsuarioLocal) queryUL.getUniqueResult(false, true, false);
            if (usuarioLocal == null) {
                if (remove.equals("PROJETOAGRICOLA")) {
                    throw new WSException("standard.agricola.mensagem.remover.android.projeto.agricola.dono");
                } else if (remove.equals("AREA")) {
                    throw new WSException("standard.agricola.mensagem.remover.android.projeto.area.dono");
                } else if (remove.equals("DIVISAOTALHAO")) {
                    throw new WSException("agricola.talhao.divisao.dono.area");
                } else {
                    throw new WSException("standard.agricola.mensagem.remover.usuario.sem.permissao");
                }
            }
            break;
        }
    }

    /**
     * Valida se usuário é o dono da área e hierarquia.
     *
     * @param identity Usuário
     * @param remove Constante remover
     * @param areas Áreas
     * @throws Exception
     */
    public static void validaDonoArea(Identity<Usuario> identity, String remove, List<ProjetoAgricolaArea> areas) throws Exception {
        // Ids of the logged user's hierarchy; every area owner must be one of them.
        UsuarioQueryBuilder query = new UsuarioQueryBuilder().hierarquia(identity.longValue());
        Set<Long> idsSub = query.getIds();
        // Distinct owner PKs of the areas, so each owner is checked once. Areas without an owner
        // are not checked.
        Set<Long> usuarios = new HashSet<>();
        for (ProjetoAgricolaArea area : areas) {
            Usuario user = area.getUsuario();
            if(user != null) {
                usuarios.add(user.getPK());
            }
        }
        // The first owner outside the hierarchy throws. The message key is picked from remove the
        // same way as in validaPermissaoExclusaoArea.
        for (Long userPK : usuarios) {
            if (!idsSub.contains(userPK)) {
                if (remove.equals("PROJETOAGRICOLA")) {
                    throw new WSException("standard.agricola.mensagem.remover.android.projeto.agricola.dono");
                } else if (remove.equals("AREA")) {
                    throw new WSException("standard.agricola.mensagem.remover.android.projeto.area.dono");
                } else if (remove.equals("DIVISAOTALHAO")) {
                    throw new WSException("agricola.talhao.divisao.dono.area");
                } else {
                    throw new WSException("standard.agricola.mensagem.remover.usuario.sem.permissao");
                }
            }
        }
    }

    /**
     * Valida exclusão das áreas com movimentação.
     *
     * @param remove Constante remover
     * @param areas
     * @throws Exception
     */
    public static void validaExclusaoAreaComMovimento(String remove, List<ProjetoAgricolaArea> areas) throws Exception {
        // The parameter allowing removal of areas with movement is read only when movement exists,
        // and it defaults to false.
        boolean existeMovimentacao = existeMovimentosArea(areas);
        boolean permiteExclusao = !existeMovimentacao;
        if (!permiteExclusao) {
            IGetParam getParam = ServiceManager.get(IGetParam.class);
            permiteExclusao = getParam.getBoolean("sim3g.agricola.remover.idnPermiteRemoverAreaComMovimento", false);
        }
        // Throws only when movement exists and the parameter does not allow removal. DIVISAOTALHAO
        // and other values get the generic movement key.
        if (existeMovimentacao && !permiteExclusao) {
            if (remove.equals("PROJETOAGRICOLA")) {
                throw new WSException("standard.agricola.mensagem.remover.android.projeto.agricola.com.vinculos");
            } else if (remove.equals("AREA")) {
                throw new WSException("standard.agricola.mensagem.remover.android.projeto.area.com.vinculos");
            } else {
                throw new WSException("standard.agricola.mensagem.remover.area.com.movimentacao");
            }
        }
    }

    /**
     * Verificar se existe movimentação nas áreas.
     *
     * @param areas Áreas
     * @return boolean
     * @throws Exception
     */
    public static boolean existeMovimentosArea(List<ProjetoAgricolaArea> areas) throws Exception {
        // Distinct PKs of the given areas, used as the IN filter of every child count.
        Set<Long> idsArea = new HashSet<>();
        for (ProjetoAgricolaArea area : areas) {
            idsArea.add(area.getPK());
        }
        // Checks estimativas, ocorrências, recomendações, aplicações and serviços. Because of ||,
        // the queries stop at the first child type that has rows.
        boolean contains = containsChildrens(new EstimativaProducaoQueryBuilder(), idsArea);
        contains = contains || containsChildrens(new OcorrenciaIdentificadaQueryBuilder(), idsArea);
        contains = contains || containsChildrens(new ProdutoRecomendadoQueryBuilder(), idsArea);
        contains = contains || containsChildrens(new ProdutoAplicacaoQueryBuilder(), idsArea);
        contains = contains || containsChildrens(new ServicoRealizadoQueryBuilder(), idsArea);

        return contains;
    }

    /**
     * Counts rows of the builder's entity whose projetoAgricolaArea id is in idsArea. Any non-zero
     * count means the areas have children of that type.
     */
    protected static boolean containsChildrens(QueryBuilder query, Set<Long> idsArea) throws Exception {
        return query.in("projetoAgricolaArea.idProjetoAgricolaArea", idsArea).getCount().intValue() != 0;
    }

    /**
     * Synchronized because the two static id maps are reset here and filled while the areas are
     * cloned, so a second clone running at the same time would mix them. The clone gets the TO's
     * cultura, safra, optional filial, usuario and atendimento, and is persisted before its areas
     * so they can reference it.
     */
    public static synchronized void clonar(ProjetoAgricolaCloneTO to, ProjetoAgricolaFacade facade) throws Exception {
        mapOcorrencias = new HashMap<>(0);
        mapRecomendacoes = new HashMap<>(0);
        IProjetoAgricolaDAO daoPA = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(new Long(to.getIdUsuario()));
        Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(new Long(to.getIdAtendimento()));
        ProjetoAgricola pa = (ProjetoAgricola) daoPA.findByPk(to.getIdProjetoAgricola());
        ProjetoAgricola paClone = pa.getClone();
        paClone.setCultura((Cultura) DAOFactory.getDao(Cultura.class).findByPk(new Long(to.getIdCultura())));
        paClone.setSafra((Safra) DAOFactory.getDao(Safra.class).findByPk(new Long(to.getIdSafra())));
        if (to.getIdFilial() != null) {
            paClone.setFilial((Local) DAOFactory.getDao(Local.class).findByPk(new Long(to.getIdFilial())));
        }
        paClone.setUsuario(usuario);
        paClone.setAtendimento(atendimento);
        daoPA.persist(paClone);
        // The flag tells cloneArea whether plantio dates are shifted by 12 months or cleared. It
        // is set only when both safras have a TipoSafra and the == test on their PKs passes.
        boolean isTipoSagraIgual = false;
        if (paClone.getSafra() != null) {
            Safra safraClone = (Safra) DAOFactory.getDao(Safra.class).findByPk(paClone.getSafra().getPK());
            // The original project's safra is assumed non-null here, since its PK is read without
            // a check.
            Safra safraOriginal = (Safra) DAOFactory.getDao(Safra.class).findByPk(pa.getSafra().getPK());
            TipoSafra tipoSafraClone = safraClone.getTipoSafra();
            TipoSafra tipoSafraOriginal = safraOriginal.getTipoSafra();
            if ((tipoSafraClone != null && tipoSafraOriginal != null) && (tipoSafraClone.getPK() == tipoSafraOriginal.getPK())) {
                isTipoSagraIgual = true;
            }
        }
        // Every area of the original project is cloned under the new project, each one
        // independently.
        List<ProjetoAgricolaArea> areas = pa.getProjetoAgricolaAreaList();
        for (ProjetoAgricolaArea area : areas) {
            cloneArea(to, paClone, area, facade, isTipoSagraIgual);
        }
    }

    private static void cloneArea(ProjetoAgricolaCloneTO to
            , ProjetoAgricola paClone, ProjetoAgricolaArea area
            , ProjetoAgricolaFacade facade
            , boolean isTipoSagraIgual)
            throws DAOException, ValidationException, Exception {
        IProjetoAgricolaAreaDAO daoPAA = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
        IPontoGpsDao daoPGPS = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
        IPontoGpsAreaDao daoPGPSA = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
        // The usuario and atendimento are reloaded from the TO ids for every area and become the
        // owner and atendimento of every cloned row below.
        Usuario usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(new Long(to.getIdUsuario()));
        Atendimento atendimento = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(new Long(to.getIdAtendimento()));
        ProjetoAgricolaArea areaClone = area.getClone();
        areaClone.setProjetoAgricola(paClone);
        areaClone.setUsuario(usuario);
        areaClone.setAtendimento(atendimento);
        // The clone never keeps the original's estágio.
        areaClone.setEstagio(null);
        // With the same safra type, each existing plantio date moves forward 12 months. With a
        // different type, both dates are cleared. With the same type and no date, nothing changes.
        if (areaClone.getDataInicioPlantio() != null && isTipoSagraIgual) {
            areaClone.setDataInicioPlantio(DateUtil.addMonthToDate(areaClone.getDataInicioPlantio(), 12));
        } else if (!isTipoSagraIgual) {
            areaClone.setDataInicioPlantio(null);
        }

        if (areaClone.getDataFimPlantio() != null && isTipoSagraIgual) {
            areaClone.setDataFimPlantio(DateUtil.addMonthToDate(areaClone.getDataFimPlantio(), 12));
        } else if (!isTipoSagraIgual) {
            areaClone.setDataFimPlantio(null);
        }
        // When the target cultura differs from the original project's, the spacing, linear meter
        // and stand values are zeroed and the variedade is cleared.
        if (new Long(to.getIdCultura()).compareTo(area.getProjetoAgricola().getCultura().getPK()) != 0) {
            areaClone.setEspacamentoLinha(DecimalUtils.zero());
            areaClone.setEspacamentoRua(DecimalUtils.zero());
            areaClone.setMetroLinear(DecimalUtils.zero());
            areaClone.setStand(DecimalUtils.zero());
            areaClone.setVariedade(null);
        }
        // The area is persisted here so the cloned children can reference it. GPS and ART changes
        // made afterwards are saved by the second persist at the end.
        daoPAA.persist(areaClone);
        // With manterGps, the central point and the polygon with each of its points are copied and
        // owned by the new usuario. Without it, the clone's GPS references are cleared.
        if (to.isManterGps()) {
            if (area.getPontoGpsCentral() != null) {
                PontoGps pontoCentralClone = area.getPontoGpsCentral().getClone();
                pontoCentralClone.setUsuario(usuario);
                daoPGPS.persist(pontoCentralClone);
                areaClone.setPontoGpsCentral(pontoCentralClone);
            }
            if (area.getPontoGpsArea() != null) {
                PontoGpsArea pontoGpsAreaClone = area.getPontoGpsArea().getClone();
                pontoGpsAreaClone.setProjetoAgricolaArea(areaClone);
                daoPGPSA.persist(pontoGpsAreaClone);
                List<PontoGps> pontosAreaClone = area.getPontoGpsArea().getPontoGpsList();
                for (PontoGps p : pontosAreaClone) {
                    PontoGps pClone = p.getClone();
                    pClone.setUsuario(usuario);
                    pClone.setPontoGpsArea(pontoGpsAreaClone);
                    daoPGPS.persist(pClone);
                }
                areaClone.setPontoGpsArea(pontoGpsAreaClone);
            }
        } else {
            areaClone.setPontoGpsCentral(null);
            areaClone.setPontoGpsArea(null);
        }

        // Sementes plantadas
        // Clonar sementes plantadas.
        List<ProjetoAgrAreaSemente> sementes = area.getProjetoAgrAreaSementeList();
        // Planted seeds are copied whatever the TO flags say, each owned by the new usuario.
        if (ModelUtil.listNotEmpty(sementes)) {
            for (ProjetoAgrAreaSemente semente : sementes) {
                ProjetoAgrAreaSemente sementeClone = semente.getClone();
                sementeClone.setProjetoAgricolaArea(areaClone);
                sementeClone.setUsuario(usuario);
                DAOFactory.getDao(ProjetoAgrAreaSemente.class).persist(sementeClone);
            }
        }

        // Financing rows are always copied and only re-pointed to the new area.
        List<ProjetoAgrArFinanciada> financiamentos = area.getProjetoAgrArFinanciadaList();
        if (ModelUtil.listNotEmpty(financiamentos)) {
            for (ProjetoAgrArFinanciada financiamento : financiamentos) {
                ProjetoAgrArFinanciada finClone = financiamento.getClone();
                finClone.setProjetoAgricolaArea(areaClone);
                DAOFactory.getDao(ProjetoAgrArFinanciada.class).persist(finClone);
            }
        }
        if (!to.isManterNumeroART()) {
            areaClone.setNumeroART(null);
        }
        // Estimates are cloned with isClonar true, so their estágio is cleared too.
        if (to.isManterEstimativa()) {
            List<ProjetoAgrAreaProducao> estimativas = area.getProjetoAgrAreaProducaoList();

            if (estimativas != null) {
                for (ProjetoAgrAreaProducao entity : estimativas) {
                    clonaEstimativa(entity, usuario, areaClone, atendimento, true);
                }
            }
        }

        // Occurrences are cloned before recommendations and applications so that mapOcorrencias is
        // filled when those helpers remap their links.
        if (to.isManterOcorrencias()) {
            List<OcorrenciaIdentificada> ocorrencias = area.getOcorrenciaIdentificadaList();
            if (ocorrencias != null) {
                for (OcorrenciaIdentificada entity : ocorrencias) {
                    Long tipoOcorrencia = entity.getOcorrenciaDegenerativa().getTipoOcorrencia().getPK();
                    Long cultura = new Long(to.getIdCultura());
                    // An occurrence is cloned only when its ocorrência degenerativa is among those
                    // the facade returns for its tipo and the target cultura. Example: the facade
                    // returns {4, 8}, so an occurrence of 8 is cloned and one of 5 is skipped and
                    // never enters mapOcorrencias.
                    List<ComboTO> combos = facade.buscarOcorrenciaDegenerativa(tipoOcorrencia, cultura);
                    boolean ocorrenciaNaoExiste = true;
                    for (ComboTO comboTO : combos) {
                        Long idODCultura = comboTO.getIdLong();
                        Long idODOcorrencia = entity.getOcorrenciaDegenerativa().getPK();
                        if (idODCultura.compareTo(idODOcorrencia) == 0) {
                            ocorrenciaNaoExiste = false;
                            break;
                        }
                    }
                    if (!ocorrenciaNaoExiste) {
                        clonaOcorrencia(entity, usuario, areaClone, atendimento);
                    }

                }
            }
        }

        // Recommendations come after occurrences and before applications, because clonaAplicacao
        // reads mapRecomendacoes.
        if (to.isManterRecomendacoes()) {
            List<ProdutoRecomendado> recomendacao = area.getProdutoRecomendadoList();
            if (recomendacao != null) {
                for (ProdutoRecomendado entity : recomendacao) {
                    clonaRecomendado(to, entity, usuario, areaClone, atendimento);
                }
            }
        }

        if (to.isManterAplicacoes()) {
            List<ProdutoAplicacao> aplicacoes = area.getProdutoAplicacaoList();
            if (aplicacoes != null) {
                for (ProdutoAplicacao entity : aplicacoes) {
                    clonaAplicacao(to, entity, usuario, areaClone, atendimento);
                }
            }
        }

        if (to.isManterServicos()) {
            List<ServicoRealizado> servicos = area.getServicoRealizadoList();
            if (servicos != null) {
                for (ServicoRealizado entity : servicos) {
                    clonaServico(entity, usuario, areaClone, atendimento);
                }
            }
        }
        // Second persist, saving the GPS references and the ART change made after the first
        // persist.
        daoPAA.persist(areaClone);
    }

    public static void clonaServico(ServicoRealizado entity,
            Usuario usuario,
            ProjetoAgricolaArea area, Atendimento atendimento) throws Exception {
        // The service is persisted once so its image links and GPS polygon can point at it, then
        // again at the end to store the polygon reference.
        ServicoRealizado servicoClone = entity.getClone();
        servicoClone.setUsuario(usuario);
        servicoClone.setProjetoAgricolaArea(area);
        servicoClone.setAtendimento(atendimento);
        DAOFactory.getDao(ServicoRealizado.class).persist(servicoClone);
        List<ServicoImagem> listImagems = entity.getServicoImagemList();
        // The image link rows are copied and point to the same Imagem rows; the images themselves
        // are not duplicated.
        for (ServicoImagem img : listImagems) {
            if (img != null) {
                ServicoImagem imgClone = img.getClone();
                imgClone.setServicoRealizado(servicoClone);
                DAOFactory.getDao(ServicoImagem.class).persist(imgClone);
            }
        }

        if (entity.getPontoGpsArea() != null) {
            PontoGpsArea pontoGpsAreaClone = entity.getPontoGpsArea().getClone();
            pontoGpsAreaClone.setServicoRealizado(servicoClone);
            DAOFactory.getDao(PontoGpsArea.class).persist(pontoGpsAreaClone);
            List<PontoGps> pontosAreaClone = entity.getPontoGpsArea().getPontoGpsList();

            for (PontoGps p : pontosAreaClone) {
                PontoGps pClone = p.getClone();
                pClone.setUsuario(usuario);
                pClone.setPontoGpsArea(pontoGpsAreaClone);
                DAOFactory.getDao(PontoGps.class).persist(pClone);
            }
            servicoClone.setPontoGpsArea(pontoGpsAreaClone);
        }
        DAOFactory.getDao(ServicoRealizado.class).persist(servicoClone);
    }

    public static void clonaRecomendado(ProjetoAgricolaCloneTO to, ProdutoRecomendado entity,
            Usuario usuario,
            ProjetoAgricolaArea area, Atendimento atendimento) throws Exception {
        // The clone is persisted before its PK is recorded in mapRecomendacoes, since the PK is
        // assigned by persist.
        ProdutoRecomendado recomendacaoClone = entity.getClone();
        recomendacaoClone.setUsuario(usuario);
        recomendacaoClone.setProjetoAgricolaArea(area);
        recomendacaoClone.setAtendimento(atendimento);
        DAOFactory.getDao(ProdutoRecomendado.class).persist(recomendacaoClone);
        mapRecomendacoes.put(entity.getPK(), recomendacaoClone.getPK());
        List<ProdutoRecomendaImagem> listImagems = entity.getProdutoRecomendaImagemList();
        for (ProdutoRecomendaImagem img : listImagems) {
            if (img != null) {
                ProdutoRecomendaImagem imgClone = img.getClone();
                imgClone.setProdutoRecomendado(recomendacaoClone);
                DAOFactory.getDao(ProdutoRecomendaImagem.class).persist(imgClone);
            }
        }
        if (entity.getPontoGpsArea() != null) {
            PontoGpsArea pontoGpsAreaClone = entity.getPontoGpsArea().getClone();
            pontoGpsAreaClone.setProdutoRecomendado(recomendacaoClone);
            DAOFactory.getDao(PontoGpsArea.class).persist(pontoGpsAreaClone);
            List<PontoGps> pontosAreaClone = entity.getPontoGpsArea().getPontoGpsList();
            for (PontoGps p : pontosAreaClone) {
                PontoGps pClone = p.getClone();
                pClone.setUsuario(usuario);
                pClone.setPontoGpsArea(pontoGpsAreaClone);
                DAOFactory.getDao(PontoGps.class).persist(pClone);
            }
            recomendacaoClone.setPontoGpsArea(pontoGpsAreaClone);
        }
        // Occurrence links are copied only when both occurrences and recommendations are kept. A
        // link whose occurrence was not cloned in this run has no entry in mapOcorrencias and is
        // dropped.
        if (to.isManterOcorrencias() && to.isManterRecomendacoes()) {
            List<ProdutoReOIdentificada> list = entity.getProdutoReOIdentificadaList();
            for (ProdutoReOIdentificada recomendacaoEntity : list) {
                ProdutoReOIdentificada clone = recomendacaoEntity.getClone();
                clone.setProdutoRecomendado(recomendacaoClone);
                long idOcorrenciaAntiga = clone.getOcorrenciaIdentificada().getPK();
                if (mapOcorrencias.containsKey(idOcorrenciaAntiga)) {
                    long idOcorrenciaNova = mapOcorrencias.get(idOcorrenciaAntiga);
                    clone.setOcorrenciaIdentificada((OcorrenciaIdentificada) DAOFactory.getDao(OcorrenciaIdentificada.class).findByPk(idOcorrenciaNova));
                    DAOFactory.getDao(ProdutoReOIdentificada.class).persist(clone);
                }
            }
        }
        DAOFactory.getDao(ProdutoRecomendado.class).persist(recomendacaoClone);
    }

    public static void clonaOcorrencia(OcorrenciaIdentificada entity,
            Usuario usuario,
            ProjetoAgricolaArea area, Atendimento atendimento) throws Exception {
        // Occurrences are copied with clonar() rather than getClone(). The clone is persisted
        // before its PK goes into mapOcorrencias, which clonaRecomendado and clonaAplicacao read
        // later.
        OcorrenciaIdentificada ocorrenciaClone = entity.clonar();
        ocorrenciaClone.setUsuario(usuario);
        ocorrenciaClone.setProjetoAgricolaArea(area);
        ocorrenciaClone.setAtendimento(atendimento);
        DAOFactory.getDao(OcorrenciaIdentificada.class).persist(ocorrenciaClone);
        mapOcorrencias.put(entity.getPK(), ocorrenciaClone.getPK());
        List<OcorrenciaIdentImagem> listImagems = entity.getOcorrenciaIdentImagemList();
        for (OcorrenciaIdentImagem img : listImagems) {
            if (img != null) {
                OcorrenciaIdentImagem imgClone = img.getClone();
                imgClone.setOcorrenciaIdentificada(ocorrenciaClone);
                DAOFactory.getDao(OcorrenciaIdentImagem.class).persist(imgClone);
            }
        }
        // The GPS polygon is copied with each point owned by the new usuario. The final persist
        // stores the polygon reference on the clone.
        if (entity.getPontoGpsArea() != null) {
            PontoGpsArea pontoGpsAreaClone = entity.getPontoGpsArea().getClone();
            pontoGpsAreaClone.setOcorrenciaIdentificada(ocorrenciaClone);
            DAOFactory.getDao(PontoGpsArea.class).persist(pontoGpsAreaClone);
            List<PontoGps> pontosAreaClone = entity.getPontoGpsArea().getPontoGpsList();
            for (PontoGps p : pontosAreaClone) {
                PontoGps pClone = p.getClone();
                pClone.setUsuario(usuario);
                pClone.setPontoGpsArea(pontoGpsAreaClone);
                DAOFactory.getDao(PontoGps.class).persist(pClone);
            }
            ocorrenciaClone.setPontoGpsArea(pontoGpsAreaClone);
        }
        DAOFactory.getDao(OcorrenciaIdentificada.class).persist(ocorrenciaClone);
    }

    public static void clonaAplicacao(
            ProjetoAgricolaCloneTO to,
            ProdutoAplicacao entity,
            Usuario usuario,
            ProjetoAgricolaArea area, Atendimento atendimento) throws Exception {

        // Persisted first so image links, GPS and occurrence or recommendation links can reference
        // the clone, then persisted again at the end.
        ProdutoAplicacao aplicacaoClone = entity.getClone();
        aplicacaoClone.setUsuario(usuario);
        aplicacaoClone.setProjetoAgricolaArea(area);
        aplicacaoClone.setAtendimento(atendimento);
        DAOFactory.getDao(ProdutoAplicacao.class).persist(aplicacaoClone);
        List<ProdutoAplicacaoImagem> listImagems = entity.getProdutoAplicacaoImagemList();
        for (ProdutoAplicacaoImagem produtoAplicacaoImagem : listImagems) {
            if (produtoAplicacaoImagem != null) {
                ProdutoAplicacaoImagem produtoImagemCopia = produtoAplicacaoImagem.getClone();
                produtoImagemCopia.setProdutoAplicacao(aplicacaoClone);
                DAOFactory.getDao(ProdutoAplicacaoImagem.class).persist(produtoImagemCopia);
            }
        }
        if (entity.getPontoGpsArea() != null) {
            PontoGpsArea pontoGpsAreaClone = entity.getPontoGpsArea().getClone();
            pontoGpsAreaClone.setProdutoAplicacao(aplicacaoClone);
            DAOFactory.getDao(PontoGpsArea.class).persist(pontoGpsAreaClone);
            List<PontoGps> pontosAreaClone = entity.getPontoGpsArea().getPontoGpsList();

            for (PontoGps p : pontosAreaClone) {
                PontoGps pClone = p.getClone();
                pClone.setUsuario(usuario);
                pClone.setPontoGpsArea(pontoGpsAreaClone);
                DAOFactory.getDao(PontoGps.class).persist(pClone);
            }
            aplicacaoClone.setPontoGpsArea(pontoGpsAreaClone);
        }

        // Occurrence links are remapped through mapOcorrencias. Links to occurrences not cloned in
        // this run are dropped.
        if (to.isManterAplicacoes() && to.isManterOcorrencias()) {
            List<OcorrenciaIPrAplicacao> list = entity.getOcorrenciaIPrAplicacaoList();
            for (OcorrenciaIPrAplicacao ocorrenciaEntity : list) {
                OcorrenciaIPrAplicacao ocorrenciaClone = ocorrenciaEntity.getClone();
                ocorrenciaClone.setProdutoAplicacao(aplicacaoClone);
                long idOcorrenciaAntiga = ocorrenciaClone.getOcorrenciaIdentificada().getPK();
                if (mapOcorrencias.containsKey(idOcorrenciaAntiga)) {
                    long idOcorrenciaNova = mapOcorrencias.get(idOcorrenciaAntiga);
                    ocorrenciaClone.setOcorrenciaIdentificada((OcorrenciaIdentificada) DAOFactory.getDao(OcorrenciaIdentificada.class).findByPk(idOcorrenciaNova));
                    DAOFactory.getDao(OcorrenciaIPrAplicacao.class).persist(ocorrenciaClone);
                }
            }
        }

        // Recommendation links are remapped through mapRecomendacoes. Links to recommendations not
        // cloned in this run are dropped.
        if (to.isManterAplicacoes() && to.isManterRecomendacoes()) {
            List<ProdutoRecProAplicacao> list = entity.getProdutoRecProAplicacaoList();
            for (ProdutoRecProAplicacao recomendacaoEntity : list) {
                ProdutoRecProAplicacao recomendacaoClone = recomendacaoEntity.getClone();
                recomendacaoClone.setProdutoAplicacao(aplicacaoClone);
                long idRecomendacaoAntiga = recomendacaoClone.getProdutoRecomendado().getPK();
                if (mapRecomendacoes.containsKey(idRecomendacaoAntiga)) {
                    long idRecomendacaoNova = mapRecomendacoes.get(idRecomendacaoAntiga);
                    recomendacaoClone.setProdutoRecomendado((ProdutoRecomendado) DAOFactory.getDao(ProdutoRecomendado.class).findByPk(idRecomendacaoNova));
                    DAOFactory.getDao(ProdutoRecProAplicacao.class).persist(recomendacaoClone);
                }

            }
        }
        DAOFactory.getDao(ProdutoAplicacao.class).persist(aplicacaoClone);
    }

    /**
     * Copies one estimate onto the given area, usuario and atendimento. isClonar true also clears
     * the estágio, which cloneArea always requests.
     */
    public static void clonaEstimativa(ProjetoAgrAreaProducao estimativa, Usuario usuario, ProjetoAgricolaArea area, Atendimento atendimento, boolean isClonar) throws Exception {
        ProjetoAgrAreaProducao estimativaClone = estimativa.getClone();
        estimativaClone.setUsuario(usuario);
        estimativaClone.setProjetoAgricolaArea(area);
        estimativaClone.setAtendimento(atendimento);
        if (isClonar) {
            estimativaClone.setEstagio(null);
        }
        DAOFactory.getDao(ProjetoAgrAreaProducao.class).persist(estimativaClone);
    }

    /**
     * Reads the per-user culture filter parameter; it defaults to 0, and only 1 turns the filter
     * on.
     */
    private static int buscarParametroPermissaoUsuarioCultura() throws WSException {
        return ServiceManager.get(IGetParam.class).getInt("sim3g.agricola.cultura.filtro.porusuario", 0);
    }

    /**
     * Takes the user's cultures and keeps those the DAO finds for the safra, returning each
     * culture id once in the order found. Example: SafraCultura rows for cultures 3, 3 and 5 give
     * [3, 5].
     */
    private static List<Long> getCulturasPorUsuarioESafra(Long idUsuario, Long idSafra) throws WSException {
        IUsuarioCulturaDAO ucDao = (IUsuarioCulturaDAO) DAOFactory.getDao(UsuarioCultura.class);
        ISafraCulturaDAO scDao = (ISafraCulturaDAO) DAOFactory.getDao(SafraCultura.class);
        List<UsuarioCultura> ucList = ucDao.busca(idUsuario);
        List<Long> culturas = new ArrayList<>();
        for (UsuarioCultura usuarioCultura : ucList) {
            culturas.add(usuarioCultura.getCultura().getIdCultura());
        }
        List<SafraCultura> scList = scDao.buscaCulturasPorSafra(culturas, idSafra);

        List<Long> culturas1 = new ArrayList<>();
        for (SafraCultura safraCultura : scList) {
            if (!culturas1.isEmpty() && culturas1.contains(safraCultura.getCultura().getIdCultura())) {
                continue;
            }
            culturas1.add(safraCultura.getCultura().getIdCultura());
        }
        return culturas1;
    }

    public static List<ProjetoAgricolaUsuario> getProjetoAgricolaUsuarioPorProjetoAgricola(Long idProjetoAgricola) throws DAOException {

        // Returns every user link row of the given project, used by the edit flow to reconcile
        // links.
        QueryBuilder<IQueryBuilder> qb = new QueryBuilder<>(ProjetoAgricolaUsuario.class);
        qb.field("projetoAgricola.idProjetoAgricola", idProjetoAgricola);
        return qb.getLista();
    }

    /**
     * Resolves the project's Local and returns the users of that local.
     */
    public static List<UsuarioTO> getUsuariosCarteiraPorProjetoAgricola(Long idProjetoAgricola) throws DAOException {
        IProjetoAgricolaDAO pdao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
        ProjetoAgricola pa = (ProjetoAgricola) pdao.findByPk(idProjetoAgricola);
        Local local = pa.getLocal();
        return getUsuariosCarteira(local.getIdLocal());
    }

    public static List<UsuarioTO> getUsuariosCarteira(long idLocal) throws DAOException {
        // Each user of the local is wrapped in a UsuarioTO, in the order the query returns them.
        List<Usuario> list = UsuarioQueryBuilder.and().local(idLocal).getLista();
        List<UsuarioTO> retorno = new ArrayList<>(list.size());
        for (Usuario u : list) {
            retorno.add(new UsuarioTO(u));
        }
        return retorno;

    }

    public static List<ComboTO> buscarProfissionalList(Long idUsuario) {
        List<ComboTO> retorno = new ArrayList<>();
        // A null or zero idUsuario gives an empty list. Any other value only passes this guard and
        // does not filter the query, which lists all active users.
        if (idUsuario != null && idUsuario != 0) {
            try {
                UsuarioQueryBuilder query = UsuarioQueryBuilder.and();
                query.somenteAtivos();

                retorno = query.getComboList();
                // Sorted by descricao, trimmed and ignoring case.
                Collections.sort(retorno, new Comparator<ComboTO>() {
                    @Override
                    public int compare(ComboTO o1, ComboTO o2) {
                        return o1.getDescricao().trim().compareToIgnoreCase(o2.getDescricao().trim());
                    }
                });
            } catch (DAOException e) {
                throw new WSRuntimeException(e);
            }
        }
        return retorno;
    }

    /**
     * Delegates to buscarProfissionalList; a zero id yields an empty list.
     */
    public static List<ComboTO> getOutrosUsuariosInicial(long idUsuario) {
        return buscarProfissionalList(idUsuario);
    }

}
