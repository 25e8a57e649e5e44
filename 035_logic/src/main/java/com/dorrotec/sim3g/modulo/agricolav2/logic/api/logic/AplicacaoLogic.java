/*
 * Records product applications on farm project areas and reads them back, using the catalog
 * (Produto) or compendium (ProdutoCompendio) product, picked by a flag. gravar runs first: it
 * stores new image bytes, then for each area of each transfer object it persists a
 * ProdutoAplicacao and calls gravaImagens and gravaMapeamento (which calls gravarPontoGPS). It
 * then rewrites the recommendation and occurrence link rows. The listing methods query
 * applications by area and map them through converteAplicacaoTO, whose totals come from
 * calcularTotalRecomendado. That method uses getConversao to turn a dose between units.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IOcorrenciaIPrAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoAplicacaoImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecProAplicacaoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParamsProjetoAgricolaResumoList;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.AplicacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.MapeamentoGenericTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaResumidoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.OcorrenciaIPrAplicacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutoAplicacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.ConversaoUnidadeMedidaQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stateless: every member is static and the class has no fields, so each call works only through
 * DAOs from DAOFactory and query builders created inside that call.
 */
public class AplicacaoLogic {

    /**
     * Builds the query on the compendium or the catalog entity, based on the flag, and returns
     * only active rows as combo entries.
     */
    public static List<ComboTO> buscarProdutosParaAplicacaoComboTOList(boolean isCompendio) throws Exception {
        IQueryBuilder query;

        if (isCompendio) {
            query = new QueryBuilder(ProdutoCompendio.class);
        } else {
            query = new QueryBuilder(Produto.class);
        }
        query.somenteAtivos();
        return query.getComboList();
    }

    /**
     * When ids is null, no id filter is added and every active product of the chosen kind comes
     * back. The id column name differs per entity, so it is chosen together with the entity.
     */
    public static List<IPrimaryKey> buscarProdutosParaAplicacaoList(boolean isCompendio, Set<Long> ids) throws Exception {
        IQueryBuilder query;

        if (isCompendio) {
            query = new QueryBuilder(ProdutoCompendio.class);
            if (ids != null)
                query.in("idProdutoCompendio", ids);
        } else {
            query = new QueryBuilder(Produto.class);
            if (ids != null)
                query.in("idProduto", ids);
        }
        query.somenteAtivos();
        return query.getLista();
    }

    /**
     * The given unit comes first, then each destination unit that has a conversion row from it.
     * For example, kg with conversions to g and t gives kg, g, t before configureComboToList
     * processes the list. unidadeMedida must not be null.
     */
    public static List<ComboTO> buscaUnidades(UnidadeMedida unidadeMedida) throws Exception {
        List<ComboTO> unidadeMedidasList = new ArrayList<ComboTO>(0);
        unidadeMedidasList.add(new ComboTO(unidadeMedida.getPK(), unidadeMedida.getDescricao()));

        ConversaoUnidadeMedidaQueryBuilder queryCUM = new ConversaoUnidadeMedidaQueryBuilder();
        queryCUM.unidadeMedidaOrigem(unidadeMedida.getPK());
        List<ConversaoUnidadeMedida> conversaoUM = queryCUM.getLista();
        for (ConversaoUnidadeMedida item : conversaoUM) {
            unidadeMedidasList.add(new ComboTO(item.getUnidadeMedidaDestino().getPK(), item.getUnidadeMedidaDestino().getDescricao()));
        }

        unidadeMedidasList = ModelUtil.configureComboToList(unidadeMedidasList, true, false);

        return unidadeMedidasList;
    }

    /**
     * Works in two passes. The first stores each new image once and writes its generated id back
     * into the ImagemTO. The second loop may persist one application per area for the same
     * transfer object, and each of those applications then links to the same stored image instead
     * of saving the bytes again.
     */
    public static void gravar(List<AplicacaoTO> dados, List<Long> areas, List<ProdutoRecomendado> recomendacoes) throws Exception {
        IProdutoAplicacaoDAO dao = DAOFactory.getDao(ProdutoAplicacao.class);
        IImagemDAO imgDao = DAOFactory.getDao(Imagem.class);

        for (AplicacaoTO to : dados) {
            if (to.getImagens() != null) {
                List<ImagemTO> imagens = new ArrayList<ImagemTO>(0);
                for (ImagemTO img : to.getImagens()) {
                    // An idEntityImage of 0 marks image bytes that are not stored yet. After
                    // persist, the id read from the entity becomes the reference that gravaImagens
                    // uses later.
                    if (img.getIdEntityImage() == 0) {
                        Imagem imageEntity = new Imagem();
                        imageEntity.setImagem(img.getImagem());
                        imgDao.persist(imageEntity);

                        img.setIdEntityImage(imageEntity.getIdImagem());
                    }
                    imagens.add(img);
                }
                // The replacement list holds the same ImagemTO objects in the same order, now with
                // their image ids filled in.
                to.setImagens(imagens);
            }
        }

        for (AplicacaoTO to : dados) {
            for (Long idArea : to.getAreas()) {
                BigDecimal tamanhoArea = null;
                // The size check uses the areas parameter, not to.getAreas(). When it holds more
                // than one id, each record takes the size stored for its own area; otherwise the
                // size set by parseEntity is kept.
                if (areas.size() > 1) {
                    IProjetoAgricolaAreaDAO projAreaDAO = DAOFactory.getDao(ProjetoAgricolaArea.class);
                    ProjetoAgricolaArea projAgricolaArea = (ProjetoAgricolaArea) projAreaDAO.findByPk(idArea);
                    tamanhoArea = projAgricolaArea.getTamanhoArea();
                }

                ProdutoAplicacao prodApl = to.parseEntity(idArea);
                if (tamanhoArea != null)
                    prodApl.setTamanhoArea(tamanhoArea);

                // The entity returned by persist is the one used for the images, mapping and link
                // rows below, so they all reference the stored application.
                ProdutoAplicacao aplicacao = (ProdutoAplicacao) dao.persist(prodApl);

                if (to.getImagens() != null) {
                    gravaImagens(aplicacao, to);
                }

                // The mapping is saved after the application because the PontoGpsArea points to
                // it. The application is then persisted again so it also stores the reference back
                // to the area.
                if (to.getMapeamento() != null) {
                    PontoGpsArea area = gravaMapeamento(aplicacao, to.getMapeamento());
                    if (area != null) {
                        aplicacao.setPontoGpsArea(area);
                        dao.persist(aplicacao);
                    }
                }

                //Vincular Produto com recomendacao de uma visita
                IProdutoRecProAplicacaoDAO daoPR = DAOFactory.getDao(ProdutoRecProAplicacao.class);
                // Every recommendation is linked to every persisted application. With 2 areas and
                // 3 recommendations, this writes 6 link rows.
                for (ProdutoRecomendado pr : recomendacoes) {
                    ProdutoRecProAplicacao a = new ProdutoRecProAplicacao();
                    a.setProdutoAplicacao(aplicacao);
                    a.setProdutoRecomendado(pr);
                    daoPR.persist(a);
                }

                //Vincular Produto com a ocorrencia da visita
                IOcorrenciaIPrAplicacaoDAO daoOI = DAOFactory.getDao(OcorrenciaIPrAplicacao.class);
                // Existing occurrence links of this application are deleted before the transfer
                // object's occurrences are added. Afterwards the links match to.getOcorrencias()
                // exactly, even when an application is saved again.
                List<OcorrenciaIPrAplicacao> lista = OcorrenciaIPrAplicacaoQueryBuilder.and().idProdutoAplicacao(aplicacao.getPK()).getLista();
                for (OcorrenciaIPrAplicacao ocorrenciaIPrAplicacao : lista) {
                    daoOI.remove(ocorrenciaIPrAplicacao);
                }

                for (ComboTO ocorrencia : to.getOcorrencias()) {
                    // Each combo id is loaded as an OcorrenciaIdentificada so that the link row
                    // references the entity itself.
                    OcorrenciaIdentificada oi = (OcorrenciaIdentificada) DAOFactory.getDao(OcorrenciaIdentificada.class).findByPk(ocorrencia.getIdLong());

                    OcorrenciaIPrAplicacao a = new OcorrenciaIPrAplicacao();
                    a.setProdutoAplicacao(aplicacao);
                    a.setOcorrenciaIdentificada(oi);
                    daoOI.persist(a);
                }
            }
        }
    }

    /**
     * A pk of 0 starts a new area; any other pk loads the stored area, and its color and
     * application are overwritten. The area is persisted before its points so each point can
     * reference it. The persisted area is returned.
     */
    private static PontoGpsArea gravaMapeamento(ProdutoAplicacao apl, MapeamentoGenericTO to) throws Exception {
        IPontoGpsAreaDao dao = DAOFactory.getDao(PontoGpsArea.class);

        PontoGpsArea area = new PontoGpsArea();
        if (to.getPk() != 0)
            area = (PontoGpsArea) dao.findByPk(to.getPk());

        area.setCorAreaMapeada(to.getCor());
        area.setProdutoAplicacao(apl);

        dao.persist(area);
        gravarPontoGPS(to.getPontoGpsList(), area);

        return area;
    }

    /**
     * A flag of 0 means the point is unchanged and it is skipped. A key that is null, empty or "0"
     * marks a point that was never stored: a removed one is ignored, and any other flagged one is
     * persisted under pga. A stored point is deleted when flagged removed and re-persisted under
     * pga when flagged edited; other flags change nothing. pList must not be null.
     */
    public static void gravarPontoGPS(List<PontoGpsTO> pList, PontoGpsArea pga) throws Exception {
        IPontoGpsDao dao = DAOFactory.getDao(PontoGps.class);

        for (PontoGpsTO p : pList) {
            if (p.getFlag() == 0)
                continue;

            if (p.getChave() == null || p.getChave().equals("") || p.getChave().equals("0")) {
                if (p.getFlag() == PontoGpsTO.FLAG_REMOVIDO)
                    continue;

                PontoGps entity = p.parseEntity();
                entity.setPontoGpsArea(pga);
                dao.persist(entity);
            } else {
                if (p.getFlag() == PontoGpsTO.FLAG_REMOVIDO) {
                    // The entity to delete is built from the transfer object rather than loaded by
                    // key.
                    PontoGps entity = p.parseEntity();
                    dao.remove(entity);

                    continue;
                }

                if (p.getFlag() == PontoGpsTO.FLAG_EDITADO) {
                    PontoGps entity = p.parseEntity();
                    entity.setPontoGpsArea(pga);
                    dao.persist(entity);
                }
            }
        }
    }

    /**
     * @param aplicacao
     * @param aplTO
     * @throws Exception
     */
    private static void gravaImagens(ProdutoAplicacao aplicacao, AplicacaoTO aplTO) throws Exception {
        // Flag 0 skips the image. With pk 0 a new link row is created, unless the image is flagged
        // removed. With a non-zero pk, only the removed flag acts: the link row is loaded and
        // deleted. Existing links with other flags are left as they are. Because gravar calls this
        // for each area, each application gets its own link row to the same Imagem.
        IProdutoAplicacaoImagemDAO dao = DAOFactory.getDao(ProdutoAplicacaoImagem.class);
        IImagemDAO imageDAO = DAOFactory.getDao(Imagem.class);

        for (ImagemTO img : aplTO.getImagens()) {
            if (img.getFlag() == 0)
                continue;

            if (img.getPk() == 0) {
                if (img.getFlag() == ImagemTO.FLAG_REMOVIDO)
                    continue;

                ProdutoAplicacaoImagem entity = new ProdutoAplicacaoImagem();

                // The Imagem is built with only its id set, using the id that gravar's first pass
                // stored. The link references the existing image row and carries no image bytes.
                Imagem imageEntity = new Imagem();
                imageEntity.setIdImagem(img.getIdEntityImage());

                entity.setIdImagem(imageEntity);
                entity.setDescricao(img.getDescricao());
                entity.setProdutoAplicacao(aplicacao);

                dao.persist(entity);
            } else {
                if (img.getFlag() == ImagemTO.FLAG_REMOVIDO) {
                    ProdutoAplicacaoImagem entity = (ProdutoAplicacaoImagem) dao.findByPk(img.getPk());
                    dao.remove(entity);

                    // The image row itself is deleted only when imagemVinculadaNRegistros returns
                    // false for its id, and only after its link row has been removed.
                    if (entity.getIdImagem() != null && !dao.imagemVinculadaNRegistros(entity.getIdImagem().getPK())) {
                        imageDAO.remove(entity.getIdImagem());
                    }
                }
            }
        }
    }

    /**
     * Loads the application by primary key and converts it with parseTO.
     */
    public static AplicacaoTO buscar(Long idAplicacao) throws Exception {
        IProdutoAplicacaoDAO dao = DAOFactory.getDao(ProdutoAplicacao.class);

        ProdutoAplicacao rec = (ProdutoAplicacao) dao.findByPk(idAplicacao);

        AplicacaoTO to = new AplicacaoTO().parseTO(rec);

        return to;
    }

    /**
     * A null area or dose gives zero. A conversion is looked up only when um has a non-zero key
     * and ump is present. The dose is divided by the ump-to-um factor before being multiplied by
     * the area. For example, area 10, dose 500 and factor 1000 give 500/1000 = 0.5, so the total
     * is 5. Without a conversion row, or when the division returns null, the total is 10 × 500 =
     * 5000.
     */
    public static BigDecimal calcularTotalRecomendado(UnidadeMedida ump, UnidadeMedida um, BigDecimal tamanhoArea, BigDecimal dosagem) throws Exception {

        if (tamanhoArea == null || dosagem == null) {
            return DecimalUtils.zero();
        }

        ConversaoUnidadeMedida fatorConversao = null;
        if (um != null && um.getPK() != 0 && ump != null) {
            fatorConversao = AplicacaoLogic.getConversao(ump.getPK(), um.getPK());

        }

        if (fatorConversao != null) {
            BigDecimal dosagemOriginal = DecimalUtils.dividir(dosagem, fatorConversao.getFatorConversao());

            if (dosagemOriginal != null) {
                return DecimalUtils.mul(tamanhoArea, dosagemOriginal);
            }
        }

        return DecimalUtils.mul(tamanhoArea, dosagem);
    }

    /**
     * Returns the first row matching both units, or null when there is none. The order among
     * several matches is left to the query builder.
     */
    public static ConversaoUnidadeMedida getConversao(Long idUnidadeOrigem, Long idUnidadeDestino) throws Exception {
        ConversaoUnidadeMedidaQueryBuilder query = new ConversaoUnidadeMedidaQueryBuilder();
        query.unidadeMedidaOrigem(idUnidadeOrigem).unidadeMedidaDestino(idUnidadeDestino);

        List<ConversaoUnidadeMedida> list = query.getLista();
        ConversaoUnidadeMedida conversao = null;
        if (list != null && list.size() > 0) {
            conversao = list.get(0);
        }

        return conversao;
    }

    //-----------------------------------------------------------------------------------------------------------------------------------

    /**
     * Reponsável pelo cálculo da CALDA DO TRATORISTA
     *
     * @param pulverizador
     * @param vazao
     * @param dosagem
     * @return
     */
    public static BigDecimal calculaDoseBombaProdutoRecomendado(BigDecimal pulverizador, BigDecimal vazao, BigDecimal dosagem) {
        //Trator------------------Vazao------------Bomba
        //100L--------------------10L------------------x

        BigDecimal doseBomba = DecimalUtils.dividir(pulverizador, vazao);
        // The tank volume divided by the flow gives the number of flow units per tank, and that
        // count scales the dose. For example, 100 L / 10 L = 10, and a dose of 2 gives 20.
        return DecimalUtils.multiplicar(doseBomba, dosagem);
    }

    ////////////////////////LISTAGEM//////////////////////
    public static List<ProjetoAgricolaResumidoTO> getAplicacaoPorAreaEData(Long idProjetoAgricolaArea) throws Exception {
        // A null area id skips the query and returns an empty list. Otherwise the query filters by
        // the area and by dataDeHoje with the current date.
        List<ProdutoAplicacao> retorno = new ArrayList<ProdutoAplicacao>(0);

        if (idProjetoAgricolaArea != null) {
            ProdutoAplicacaoQueryBuilder query = new ProdutoAplicacaoQueryBuilder();
            query.projetoAgricolaArea(idProjetoAgricolaArea);
            query.dataDeHoje(DateUtil.newDate());
            retorno = query.getLista();
        }

        return converteAplicacaoTO(retorno, idProjetoAgricolaArea);
    }

    /**
     * Same as getAplicacaoPorAreaEData, except the date restriction is dataHistorico with the
     * current date.
     */
    public static List<ProjetoAgricolaResumidoTO> getAplicacaoHistorico(Long idProjetoAgricolaArea) throws Exception {
        List<ProdutoAplicacao> retorno = new ArrayList<ProdutoAplicacao>(0);

        if (idProjetoAgricolaArea != null) {
            ProdutoAplicacaoQueryBuilder query = new ProdutoAplicacaoQueryBuilder();
            query.projetoAgricolaArea(idProjetoAgricolaArea);
            query.dataHistorico(DateUtil.newDate());
            retorno = query.getLista();
        }

        return converteAplicacaoTO(retorno, idProjetoAgricolaArea);
    }

    /**
     * The description and default unit come from the catalog product when present, otherwise from
     * the compendium product, so one of the two must be set. Passing 0L as the target unit makes
     * calcularTotalRecomendado skip the conversion, so the total is area × dose: for example, 2.5
     * × 4 = 10.
     */
    private static List<ProjetoAgricolaResumidoTO> converteAplicacaoTO(List<ProdutoAplicacao> list, Long idProjetoAgricolaArea) throws Exception {
        List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);

        for (ProdutoAplicacao pc : list) {
            ProjetoAgricolaResumidoTO to = new ProjetoAgricolaResumidoTO();

            to.setIdEntidade(pc.getPK());
            to.setDescricao(pc.getProduto() != null ? pc.getProduto().getDescricao() : pc.getProdutoCompendio().getDescricao());
            to.setTamanhoArea(pc.getTamanhoArea());
            to.setDosagem(pc.getDosagem());
            to.setIdUnidadeMedida(pc.getProduto() != null ? pc.getProduto().getUnidadeMedidaPadrao().getIdUnidadeMedida() : pc.getProdutoCompendio().getUnidadeMedidaPadrao().getIdUnidadeMedida());
            to.setTotal(AplicacaoLogic.calcularTotalRecomendado(to.getIdUnidadeMedida(), 0L, pc.getTamanhoArea(), pc.getDosagem()));
            to.setIdUsario(pc.getUsuario() != null ? pc.getUsuario().getPK() : null);
            to.setType(EParamsProjetoAgricolaResumoList.APLICACAO);
            to.setCompendio(pc.getProdutoCompendio() != null);
            to.setIdProjetoAgricolaArea(idProjetoAgricolaArea);

            retorno.add(to);
        }
        return retorno;
    }

    /**
     * Same rules as the UnidadeMedida overload, but takes raw unit ids. A null or zero um skips
     * the conversion lookup.
     */
    public static BigDecimal calcularTotalRecomendado(Long ump, Long um, BigDecimal tamanhoArea, BigDecimal dosagem) throws Exception {

        if (tamanhoArea == null || dosagem == null) {
            return DecimalUtils.zero();
        }

        ConversaoUnidadeMedida fatorConversao = null;
        if (um != null && um.longValue() != 0 && ump != null) {
            fatorConversao = AplicacaoLogic.getConversao(ump, um);

        }

        if (fatorConversao != null) {
            BigDecimal dosagemOriginal = DecimalUtils.dividir(dosagem, fatorConversao.getFatorConversao());

            if (dosagemOriginal != null) {
                return DecimalUtils.mul(tamanhoArea, dosagemOriginal);
            }
        }

        return DecimalUtils.mul(tamanhoArea, dosagem);
    }

    /**
     * Builds unsaved summary rows, one per product the lookup returns, with entity id 0 and zero
     * dose and total. The product id goes into the compendium or the catalog field depending on
     * the flag. Ids that match no product produce no row.
     */
    public static List<ProjetoAgricolaResumidoTO> addAplicacao(long[] result, Long idProjetoAgricolaArea, boolean isCompendio, BigDecimal tamanhoArea) throws Exception {
        List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<>(0);
        List<ComboTO> produtos = new ArrayList<>(0);
        produtos = buscarListaProdutosSelecionadas(result, isCompendio);

        for (ComboTO oc : produtos) {
            ProjetoAgricolaResumidoTO to = new ProjetoAgricolaResumidoTO();

            to.setType(EParamsProjetoAgricolaResumoList.APLICACAO);
            to.setIdEntidade(0L);
            to.setDescricao(oc.getDescricao());
            to.setDosagem(DecimalUtils.zero());
            to.setTotal(DecimalUtils.zero());
            to.setCompendio(isCompendio);

            if (isCompendio) {
                to.setIdProdutoCompendio(oc.getIdLong());
            } else {
                to.setIdProduto(oc.getIdLong());
            }

            to.setTamanhoArea(tamanhoArea);
            to.setIdProjetoAgricolaArea(idProjetoAgricolaArea);
            retorno.add(to);
        }
        return retorno;
    }

    /**
     * The array is copied into a set, so repeated ids are queried once: {5, 5, 7} becomes {5, 7}.
     * The entity and its id column are then chosen by the flag, as in the other lookups.
     */
    private static List<ComboTO> buscarListaProdutosSelecionadas(long[] result, boolean isCompendio) throws Exception {
        List<ComboTO> resultado = new ArrayList<>(0);
        IQueryBuilder query;
        String campo;
        Set<Long> idsSelecionados = new HashSet<Long>(0);

        for (long id : result) {
            idsSelecionados.add(id);
        }

        if (isCompendio) {
            query = new QueryBuilder(ProdutoCompendio.class);
            campo = "idProdutoCompendio";
        } else {
            query = new QueryBuilder(Produto.class);
            campo = "idProduto";
        }

        query.in(campo, idsSelecionados);
        resultado = query.getComboList();

        return resultado;
    }
}
