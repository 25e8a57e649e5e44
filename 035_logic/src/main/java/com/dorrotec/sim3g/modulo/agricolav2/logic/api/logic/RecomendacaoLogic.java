/*
 * Static helpers behind product recommendations for agricultural project areas, working over
 * QueryBuilder queries and DAOs from DAOFactory. One path lists candidate products, either Produto
 * or ProdutoCompendio; in compendium mode it can also add each entry's summed order quantities and
 * stock. The save path, gravar, stores one ProdutoRecomendado per area and then attaches images,
 * an optional GPS-mapped polygon and the identified occurrences. Calculation helpers turn area
 * size and dosage into totals, using unit conversions when they exist. Read paths convert stored
 * recommendations for an area into ProjetoAgricolaResumidoTO rows for today, for history, or as
 * unsaved placeholders.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.logic;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IImagemDAO;
import com.dorrotec.sim3g.dao.api.IPontoGpsAreaDao;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.dao.api.IProdutoReOIdentificadaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendaImagemDAO;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.entity.api.model.ConversaoUnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.UsuarioFilial;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendiProduto;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricolav2.api.enums.EParamsProjetoAgricolaResumoList;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ImagemTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.MapeamentoGenericTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaResumidoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.RecomendacaoProdutoTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.RecomendacaoTO;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutoReOIdentificadaQueryBuilder;
import com.dorrotec.sim3g.modulo.agricolav2.logic.api.query.ProdutoRecomendadoQueryBuilder;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.query.ConversaoUnidadeMedidaQueryBuilder;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecomendacaoLogic {

    /**
     * The method is static synchronized, so concurrent calls are serialized on the class lock.
     * Results are keyed by the id of each active Produto or ProdutoCompendio combo entry. They
     * come back as HashMap values, so their order is not defined. The isExibeCarteiraEEstoque flag
     * only has an effect when isCompendio is true.
     */
    public static synchronized List<RecomendacaoProdutoTO> buscarProdutosParaRecomendacaoComboTOList(final boolean isCompendio, final boolean isExibeCarteiraEEstoque, final long idParceiro, final long idLocal, final long idUsuario) throws Exception{
        Map<Long, RecomendacaoProdutoTO> retorno = new HashMap<Long, RecomendacaoProdutoTO>();
        IQueryBuilder query;
        if(isCompendio){
            query = new QueryBuilder(ProdutoCompendio.class);
        }else{
            query = new QueryBuilder(Produto.class);
        }

        query.somenteAtivos();

        for(ComboTO comboTO: query.getComboList()){
            RecomendacaoProdutoTO to = new RecomendacaoProdutoTO();
            to.setId(comboTO.getIdLong());
            to.setDescricaoProduto(comboTO.getDescricao());
            retorno.put(comboTO.getIdLong(), to);
        }

        // Carteira and stock totals are only built for compendium entries, because they are mapped
        // back through the ProdutoCompendiProduto links.
        if(isCompendio && isExibeCarteiraEEstoque){
            Map<Long, BigDecimal> qtdeCarteiraMap = new HashMap<Long, BigDecimal>();
            // Collects order items for this partner and local whose order situation is selected by
            // the siglas PA and PF. It is also limited to products linked to any of the compendium
            // ids already gathered.
            List<PedidoProduto> pedidoProdutoList = new QueryBuilder(PedidoProduto.class)
                .in("pedido.idPedido", new QueryBuilder(Pedido.class)
                        .field("parceiro.idParceiro", idParceiro)
                        .field("local.idLocal", idLocal)
                        .in("tipoSituacaoPedido.idTipoSituacaoPedido",
                                new QueryBuilder(TipoSituacaoPedido.class, 2).fieldEQ("sglTipoSituacaoPedido", "PA")
                                .fieldEQ("sglTipoSituacaoPedido", "PF")
                        )
                )
                .in("produto.idProduto",
                        new QueryBuilder(ProdutoCompendiProduto.class)
                        .addProjection("produto")
                        .in("produtoCompendio.idProdutoCompendio", retorno.keySet())
                )
            .getLista();

            List<ProdutoCompendiProduto> listProdCompendProd = new QueryBuilder(ProdutoCompendiProduto.class)
            .in("produtoCompendio.idProdutoCompendio", retorno.keySet()).getLista();

            // Maps each linked product PK to its compendium PK. Links missing either side are
            // skipped. If one product is linked to several compendium entries, the last link put
            // wins.
            Map<Long, Long> mapIdsProdEProdCompendio = new HashMap<Long, Long>();
            for(ProdutoCompendiProduto produtoCompendiProduto : listProdCompendProd){
                if(produtoCompendiProduto.getProduto() != null && produtoCompendiProduto.getProdutoCompendio() != null){
                    mapIdsProdEProdCompendio.put(produtoCompendiProduto.getProduto().getPK(), produtoCompendiProduto.getProdutoCompendio().getPK());
                }
            }

            // Sums order-item quantities per product id. For example, items of 10 and 5 for
            // product 7 give 15 for product 7.
            for(PedidoProduto pedidoProduto : pedidoProdutoList){
                long idProduto = pedidoProduto.getProduto().getIdProduto();
                BigDecimal quantidadeCarteira = qtdeCarteiraMap.get(idProduto);
                if(quantidadeCarteira == null){
                    quantidadeCarteira = BigDecimal.ZERO;
                }
                qtdeCarteiraMap.put(idProduto, DecimalUtils.somar(quantidadeCarteira, pedidoProduto.getQuantidade()));
            }

            // Adds each product's total onto its compendium TO. Products with no mapping look up a
            // null key, which finds no TO, so they are skipped. If products 7 (15) and 8 (3) both
            // map to compendium 2, its carteira accumulates both values.
            for(Map.Entry<Long,BigDecimal> entry : qtdeCarteiraMap.entrySet()){
                Long idProduto = entry.getKey();
                Long idProdutoCompendio = mapIdsProdEProdCompendio.get(idProduto);
                RecomendacaoProdutoTO recomendacaoProdutoTO = retorno.get(idProdutoCompendio);
                if(recomendacaoProdutoTO != null){
                    BigDecimal value = DecimalUtils.parseObject(recomendacaoProdutoTO.getCarteiraProdutor());
                    recomendacaoProdutoTO.setCarteiraProdutor(DecimalUtils.somar(entry.getValue(), value));
                    retorno.put(idProdutoCompendio, recomendacaoProdutoTO);
                }
            }

            Map<Long, BigDecimal> qtdeEstoqueMap = new HashMap<Long, BigDecimal>();
            // Reads stock rows of type sigla EDI in the filial locals linked to this user, limited
            // to products linked to the listed compendium entries. The raw list cast is needed
            // because getLista is used here as a list of Estoque.
            for(Estoque estoque : (List<Estoque>) (List) new QueryBuilder(Estoque.class)
                .fieldEQ("tipoEstoque.sglTipoEstoque", "EDI")
                .in("localFilial.idLocal", new QueryBuilder(UsuarioFilial.class).addProjection("localFilial").field("usuario.idUsuario", idUsuario))
                .in("produto.idProduto",
                        new QueryBuilder(ProdutoCompendiProduto.class)
                        .addProjection("produto")
                        .in("produtoCompendio.idProdutoCompendio", retorno.keySet())
                )
            .getLista()){
                long idProduto = estoque.getProduto().getIdProduto();
                BigDecimal quantidadeEstoque = qtdeEstoqueMap.get(idProduto);
                if(quantidadeEstoque == null){
                    quantidadeEstoque = BigDecimal.ZERO;
                }
                qtdeEstoqueMap.put(idProduto, DecimalUtils.somar(quantidadeEstoque, estoque.getQuantidade()));
            }

            // Folds stock per product into the compendium TO's estoqueFinal in the same way as the
            // carteira totals, accumulating when several products share one compendium entry.
            for(Map.Entry<Long,BigDecimal> entry : qtdeEstoqueMap.entrySet()){
                Long idProduto = entry.getKey();
                Long idProdutoCompendio = mapIdsProdEProdCompendio.get(idProduto);
                RecomendacaoProdutoTO recomendacaoProdutoTO = retorno.get(idProdutoCompendio);
                if(recomendacaoProdutoTO != null){
                    BigDecimal value = DecimalUtils.parseObject(recomendacaoProdutoTO.getEstoqueFinal());
                    recomendacaoProdutoTO.setEstoqueFinal(DecimalUtils.somar(entry.getValue(), value));
                    retorno.put(idProdutoCompendio, recomendacaoProdutoTO);
                }
            }
        }
        return new ArrayList<RecomendacaoProdutoTO>(retorno.values());
    }

    /**
     * A null ids set means no id filter, so every active entry of the chosen type is returned.
     */
    public static List<IPrimaryKey> buscarProdutosParaRecomendacaoList(final boolean isCompendio, final Set<Long> ids) throws Exception{
        IQueryBuilder query;
        if(isCompendio){
            query = new QueryBuilder(ProdutoCompendio.class);
            if(ids != null){
                query.in("idProdutoCompendio", ids);
            }

        }else{
            query = new QueryBuilder(Produto.class);
            if(ids != null){
                query.in("idProduto", ids);
            }
        }
        query.somenteAtivos();
        return query.getLista();
    }

    /**
     * The first combo entry is the given unit itself, followed by each destination unit of a
     * conversion whose origin is that unit. A null unit yields an empty list, which is still
     * passed through configureComboToList.
     */
    public static List<ComboTO> buscaUnidades(final UnidadeMedida unidadeMedida) throws Exception {
		List<ComboTO> unidadeMedidasList = new ArrayList<ComboTO>(0);
		if(unidadeMedida != null){
			unidadeMedidasList.add(new ComboTO(unidadeMedida.getPK(), unidadeMedida.getDescricao()));
			ConversaoUnidadeMedidaQueryBuilder queryCUM = new ConversaoUnidadeMedidaQueryBuilder();
			queryCUM.unidadeMedidaOrigem(unidadeMedida.getPK());
			List<ConversaoUnidadeMedida> conversaoUM = queryCUM.getLista();
			for(ConversaoUnidadeMedida item: conversaoUM){
				unidadeMedidasList.add(new ComboTO(item.getUnidadeMedidaDestino().getPK(), item.getUnidadeMedidaDestino().getDescricao()));
			}
		}
		return ModelUtil.configureComboToList(unidadeMedidasList, true, false);
	}

    /**
     * For each TO, images are stored first, then one ProdutoRecomendado is created for each area
     * id in to.getAreas(). Each created recommendation is returned in that order.
     */
    public static List<ProdutoRecomendado> gravar(final List<RecomendacaoTO> dados, final long[] areas) throws Exception {
        List<ProdutoRecomendado> retorno = new ArrayList<ProdutoRecomendado>(0);
        IProdutoRecomendadoDAO dao = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
        IImagemDAO imgDao = (IImagemDAO) DAOFactory.getDao(Imagem.class);
        for(RecomendacaoTO to : dados){

            // Image rows are stored once per TO, before the area loop. Every area's recommendation
            // then links to the same Imagem ids instead of duplicating the image data.
            if(to.getImagens() != null){
                List<ImagemTO> imagens = new ArrayList<ImagemTO>(0);
                for(ImagemTO img : to.getImagens()){
                    // An idEntityImage of 0 marks image bytes that are not stored yet. After
                    // persisting, the generated id is written back so gravaImagens can reference
                    // it.
                    if(img.getIdEntityImage() == 0){
                        Imagem imageEntity = new Imagem();
                        imageEntity.setImagem(img.getImagem());
                        imgDao.persist(imageEntity);
                        img.setIdEntityImage(imageEntity.getIdImagem());
                    }
                    imagens.add(img);
                }
                to.setImagens(imagens);
            }

            // The area is loaded so its tamanhoArea can be copied onto the recommendation. When
            // that size is null, whatever parseEntity set is kept.
            for(Long idArea : to.getAreas()){
                IProjetoAgricolaAreaDAO projAreaDAO = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
                BigDecimal tamanhoArea = ((ProjetoAgricolaArea)projAreaDAO.findByPk(idArea)).getTamanhoArea();

                ProdutoRecomendado prodRec = to.parseEntity(idArea);
                if(tamanhoArea != null){
                	prodRec.setTamanhoArea(tamanhoArea);
                }

                // The persisted instance is used from here on, because the image, mapping and
                // occurrence links all reference it.
                ProdutoRecomendado recomendacao = (ProdutoRecomendado) dao.persist(prodRec);
                retorno.add(recomendacao);
                // grava as imagens
                if(to.getImagens() != null){
                    gravaImagens(recomendacao, to);
                }

                // grava o mapeamento
                if(to.getMapeamento() != null){
                    // The polygon is saved after the recommendation because it points back to it.
                    // The recommendation is then persisted again so it also holds the PontoGpsArea
                    // reference.
                    PontoGpsArea area = gravaMapeamento(recomendacao, to.getMapeamento());
                    if(area != null){
                        recomendacao.setPontoGpsArea(area);
                        dao.persist(recomendacao);
                    }
                }

                // remove as ocorrencias vinculadas e grava as informadas
                IProdutoReOIdentificadaDAO daoPR = (IProdutoReOIdentificadaDAO) DAOFactory.getDao(ProdutoReOIdentificada.class);

                // Existing occurrence links of this recommendation are all deleted before the
                // submitted ones are inserted, so the stored set ends up equal to
                // to.getOcorrencias().
                ProdutoReOIdentificadaQueryBuilder builder = ProdutoReOIdentificadaQueryBuilder.and();
                for(ProdutoReOIdentificada produtoReOIdentificada : builder.idProdutoRecomendado(recomendacao.getPK()).<ProdutoReOIdentificada>getLista()){
                	daoPR.remove(produtoReOIdentificada);
                }

                for(ComboTO ocorrencia : to.getOcorrencias()) {

                	// Each submitted occurrence is loaded by the combo id and linked through a new
                	// ProdutoReOIdentificada row.
                	OcorrenciaIdentificada oi = (OcorrenciaIdentificada)DAOFactory.getDao(OcorrenciaIdentificada.class).findByPk(ocorrencia.getIdLong());

                	ProdutoReOIdentificada produtoReOIdentificada = new ProdutoReOIdentificada();
                	produtoReOIdentificada.setProdutoRecomendado(recomendacao);
                	produtoReOIdentificada.setOcorrenciaIdentificada(oi);

                	daoPR.persist(produtoReOIdentificada);
                }
            }
        }

        return retorno;
    }

    /**
     * A pk of 0 creates a new PontoGpsArea; otherwise the existing one is loaded and its colour
     * and recommendation are overwritten. The area is persisted before its points so they can
     * reference it.
     */
    private static PontoGpsArea gravaMapeamento(final ProdutoRecomendado rec, final MapeamentoGenericTO to) throws Exception {
        IPontoGpsAreaDao dao = (IPontoGpsAreaDao) DAOFactory.getDao(PontoGpsArea.class);
        PontoGpsArea area = new PontoGpsArea();
        if(to.getPk() != 0){
            area = (PontoGpsArea) dao.findByPk(to.getPk());
        }
        area.setCorAreaMapeada(to.getCor());
        area.setProdutoRecomendado(rec);
        dao.persist(area);

        gravarPontoGPS(to.getPontoGpsList(), area);

        return area;
    }

    /**
     * The flag decides the action for each point. Flag 0 means untouched and is skipped. A chave
     * that is null, empty or "0" marks a point that is not stored yet: such points are inserted
     * unless flagged removed. Stored points are deleted when flagged removed, re-saved with this
     * area when flagged edited, and otherwise left alone.
     */
    public static void gravarPontoGPS(final List<PontoGpsTO> pList, final PontoGpsArea pga) throws Exception{
        IPontoGpsDao dao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
        for(PontoGpsTO p :  pList){
            if(p.getFlag() == 0){
                continue;
            }
            if(p.getChave() == null || p.getChave().equals("") ||  p.getChave().equals("0")){
                if(p.getFlag() == PontoGpsTO.FLAG_REMOVIDO){
                    continue;
                }
                PontoGps entity = p.parseEntity();
                entity.setPontoGpsArea(pga);
                dao.persist(entity);
            }else if(p.getFlag() == PontoGpsTO.FLAG_REMOVIDO) {
                PontoGps entity = p.parseEntity();
                dao.remove(entity);
            }else if(p.getFlag() == PontoGpsTO.FLAG_EDITADO) { //se foi editado tem que salvar
                PontoGps entity = p.parseEntity();
                entity.setPontoGpsArea(pga);
                dao.persist(entity);
            }
        }

    }

    /**
     * Image links follow the same flag rules as GPS points. Flag 0 is skipped, and a pk of 0 means
     * no link row exists yet. Stored links with flags other than removed cause no write, so a
     * changed descricao on them is not saved here.
     */
    private static void gravaImagens(final ProdutoRecomendado recomendacao, final RecomendacaoTO recTO) throws Exception{
        IProdutoRecomendaImagemDAO dao = (IProdutoRecomendaImagemDAO) DAOFactory.getDao(ProdutoRecomendaImagem.class);
        IImagemDAO imageDAO = (IImagemDAO) DAOFactory.getDao(Imagem.class);
        for(ImagemTO img : recTO.getImagens()){
            if(img.getFlag() == 0){
                continue;
            }
            if(img.getPk() == 0){
                if(img.getFlag() == ImagemTO.FLAG_REMOVIDO){
                    continue;
                }
                // The Imagem set on the link carries only the id assigned in gravar, which is
                // enough to reference the already-stored row.
                ProdutoRecomendaImagem entity = new ProdutoRecomendaImagem();
                Imagem imageEntity = new Imagem();
                imageEntity.setIdImagem(img.getIdEntityImage());
                entity.setIdImagem(imageEntity);
                entity.setDescricao(img.getDescricao());
                entity.setProdutoRecomendado(recomendacao);
                dao.persist(entity);
            }else if(img.getFlag() == ImagemTO.FLAG_REMOVIDO) {
                // The link is deleted first, so the check below only counts other links. The
                // Imagem row itself is deleted only when imagemVinculadaNRegistros returns false
                // for its id.
                ProdutoRecomendaImagem entity = (ProdutoRecomendaImagem) dao.findByPk(img.getPk());
                dao.remove(entity);
                if(entity.getIdImagem() != null && !dao.imagemVinculadaNRegistros(entity.getIdImagem().getPK())){
                    imageDAO.remove(entity.getIdImagem());
                }
            }
        }
    }

    /**
     * Loads the recommendation by primary key and delegates the whole conversion to
     * RecomendacaoTO.parseTO.
     */
    public static RecomendacaoTO buscar(final Long idRecomendacao) throws Exception {
    	IProdutoRecomendadoDAO dao = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
    	ProdutoRecomendado rec = (ProdutoRecomendado) dao.findByPk(idRecomendacao);
    	return new RecomendacaoTO().parseTO(rec);
    }


    /**
     * The total is tamanhoArea times dosage. When a conversion from ump to um exists, the dosage
     * is first divided by its factor: area 10, dosage 500, factor 1000 gives 0.5, then 5. When the
     * division yields null, the code falls back to the plain product. A null area or dosage yields
     * zero.
     */
    public static BigDecimal calcularTotalRecomendado(final UnidadeMedida ump,  final UnidadeMedida um,
			final BigDecimal tamanhoArea, final BigDecimal dosagem) throws Exception {
		if(tamanhoArea != null && dosagem != null){
			ConversaoUnidadeMedida fatorConversao = null;
			// No conversion is looked up when the target unit is null or has PK 0, so the dosage
			// is used as given.
			if(um != null && um.getPK() != 0 && ump != null){
				fatorConversao = getConversao(ump.getPK(), um.getPK());
			}
			if(fatorConversao != null){
				BigDecimal dosagemOriginal = DecimalUtils.dividir(dosagem, fatorConversao.getFatorConversao());
				if(dosagemOriginal != null)
					return DecimalUtils.mul(tamanhoArea, dosagemOriginal);
			}
			return DecimalUtils.mul(tamanhoArea, dosagem);

		}
		return DecimalUtils.zero();
	}

    /**
     * Only the first matching conversion is used. If there is none, null is returned and callers
     * skip conversion.
     */
    public static ConversaoUnidadeMedida getConversao(final Long idUnidadeOrigem, final Long idUnidadeDestino) throws Exception {
		ConversaoUnidadeMedidaQueryBuilder query = new ConversaoUnidadeMedidaQueryBuilder();
		query.unidadeMedidaOrigem(idUnidadeOrigem).unidadeMedidaDestino(idUnidadeDestino);
		List<ConversaoUnidadeMedida> list = query.getLista();
		ConversaoUnidadeMedida conversao = null;
		if(list != null && list.size() > 0)
			conversao = list.get(0);
		return conversao;
	}

    /**
     * Returns (pulverizador / vazao) × dosagem. For example, 2000 / 200 = 10, and 10 × 1.5 = 15.
     */
    public static BigDecimal calculaDoseBombaProdutoRecomendado(final BigDecimal pulverizador, final BigDecimal vazao, final BigDecimal dosagem) {
		BigDecimal doseBomba = DecimalUtils.dividir(pulverizador, vazao);
		return DecimalUtils.multiplicar(doseBomba, dosagem);
	}

    /**
	 * retorna as recomendacoes informadas filtradas pelo produto
	 */
	public static List<ProdutoRecomendado> buscaRecomendacaoPorProduto(Long[] idRecomendacoes, IPrimaryKey produto) throws Exception{
		// Returns null, not an empty list, when no ids are given. Any product key that is neither
		// a Produto nor a ProdutoCompendio leaves only the id filter.
		List lista = null;
		if(idRecomendacoes != null && idRecomendacoes.length > 0){
			ProdutoRecomendadoQueryBuilder query = new ProdutoRecomendadoQueryBuilder();
			query.in("idProdutoRecomendado",  ListUtil.convertArrayLongToSet(idRecomendacoes));

			if(produto instanceof Produto){
				query.produto((Produto)produto);
			}else if(produto instanceof ProdutoCompendio){
				query.produtoCompendio((ProdutoCompendio)produto);
			}
			lista = query.getLista();
		}
		return lista;
	}

	/**
	 * Retorna as recomendacoes da area para a data atual
	 */
	public static List<ProjetoAgricolaResumidoTO> getRecomendacaoPorAreaEData(final Long idProjetoAgricolaArea) throws Exception{
		// A null area id skips the query, so an empty list is converted. The date filter uses the
		// current date from DateUtil.newDate().
		List<ProdutoRecomendado> retorno = new ArrayList<ProdutoRecomendado>(0);
		if(idProjetoAgricolaArea  != null ){
			ProdutoRecomendadoQueryBuilder query = new ProdutoRecomendadoQueryBuilder();
			query.projetoAgricolaArea(idProjetoAgricolaArea);
			query.dataDeHoje(DateUtil.newDate());
			retorno = query.getLista();
		}
		return converteRecomendacaoTO(retorno, idProjetoAgricolaArea);
	}

	/**
	 * Same as the current-date lookup, except the query applies dataHistorico to the current date
	 * instead of dataDeHoje.
	 */
	public static List<ProjetoAgricolaResumidoTO> getRecomendacaoHistorico(final Long idProjetoAgricolaArea) throws Exception {
		List<ProdutoRecomendado> retorno = new ArrayList<ProdutoRecomendado>(0);
		if(idProjetoAgricolaArea  != null ){
			ProdutoRecomendadoQueryBuilder query = new ProdutoRecomendadoQueryBuilder();
			query.projetoAgricolaArea(idProjetoAgricolaArea);
			query.dataHistorico(DateUtil.newDate());
			retorno = query.getLista();
		}
		return converteRecomendacaoTO(retorno, idProjetoAgricolaArea);

	}

	/**
	 * Converte uma lista de {@link ProdutoRecomendado } em uma lista de {@link ProjetoAgricolaResumidoTO }
	 */
	private static List<ProjetoAgricolaResumidoTO> converteRecomendacaoTO(final List<ProdutoRecomendado> list, final Long idProjetoAgricolaArea) throws Exception{
		// Each recommendation needs either a Produto or a ProdutoCompendio. The compendium is read
		// for the description and default unit whenever produto is null.
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		ProjetoAgricolaResumidoTO to;
		for (ProdutoRecomendado pc : list) {
			to = new ProjetoAgricolaResumidoTO();
			to.setIdEntidade(pc.getPK());
			to.setDescricao(pc.getProduto() != null ? pc.getProduto().getDescricao() : pc.getProdutoCompendio().getDescricao());
			to.setTamanhoArea(pc.getTamanhoArea());
			to.setDosagem(pc.getDosagem());
			to.setIdUnidadeMedida(pc.getProduto() != null ? pc.getProduto().getUnidadeMedidaPadrao().getIdUnidadeMedida() : pc.getProdutoCompendio().getUnidadeMedidaPadrao().getIdUnidadeMedida());
			// Passing 0L as the target unit makes the Long overload skip conversion, so the total
			// is just tamanhoArea × dosagem. For example, 12 × 2 gives 24.
			to.setTotal(calcularTotalRecomendado(to.getIdUnidadeMedida(), 0L, pc.getTamanhoArea(), pc.getDosagem()));
			to.setIdUsario(pc.getUsuario() != null ? pc.getUsuario().getPK() : null);
			to.setType(EParamsProjetoAgricolaResumoList.RECOMENDACAO);
			to.setCompendio(pc.getProdutoCompendio() != null);
			to.setIdProjetoAgricolaArea(idProjetoAgricolaArea);
			retorno.add(to);
		}
		return retorno;
	}

	/**
	 * This overload mirrors the entity version but takes unit ids. A target id of 0 or null skips
	 * the conversion lookup.
	 */
	public static BigDecimal calcularTotalRecomendado(final Long ump,  final Long um,
			final BigDecimal tamanhoArea, final BigDecimal dosagem) throws Exception {
		if(tamanhoArea != null && dosagem != null){
			ConversaoUnidadeMedida fatorConversao = null;
			if(um != null && um != 0 && ump != null){
				fatorConversao = getConversao(ump, um);
			}
			if(fatorConversao != null){
				BigDecimal dosagemOriginal = DecimalUtils.dividir(dosagem, fatorConversao.getFatorConversao());
				if(dosagemOriginal != null)
					return DecimalUtils.mul(tamanhoArea, dosagemOriginal);
			}
			return DecimalUtils.mul(tamanhoArea, dosagem);

		}
		return DecimalUtils.zero();
	}

	/**
	 * Builds unsaved placeholder rows with entity id 0 and zero dosage and total, all carrying the
	 * given area size. The selected id goes into idProdutoCompendio or idProduto depending on the
	 * mode.
	 */
	public static List<ProjetoAgricolaResumidoTO> addRecomendacao(final long[] result, final Long idProjetoAgricolaArea, final boolean isCompendio, final BigDecimal tamanhoArea) throws Exception{
		List<ProjetoAgricolaResumidoTO> retorno = new ArrayList<ProjetoAgricolaResumidoTO>(0);
		List<ComboTO> listaProdutosSelecionados = new ArrayList<ComboTO>(0);
		// Only ids that the query finds produce rows, and duplicate ids in result yield a single
		// row.
		listaProdutosSelecionados = buscarListaProdutosSelecionadas(result, isCompendio);
		for(ComboTO oc:listaProdutosSelecionados){
			ProjetoAgricolaResumidoTO to = new ProjetoAgricolaResumidoTO();
			to.setType(EParamsProjetoAgricolaResumoList.RECOMENDACAO);
			to.setIdEntidade(0L);
			to.setDescricao(oc.getDescricao());
			to.setDosagem(DecimalUtils.zero());
			to.setTotal(DecimalUtils.zero());
			to.setCompendio(isCompendio);
			if(isCompendio){
				to.setIdProdutoCompendio(oc.getIdLong());
			}else{
				to.setIdProduto(oc.getIdLong());
			}
			to.setTamanhoArea(tamanhoArea);
			to.setIdProjetoAgricolaArea(idProjetoAgricolaArea);
			retorno.add(to);
		}
		return retorno;
	}

    private static List<ComboTO> buscarListaProdutosSelecionadas(final long[] result, final boolean isCompendio) throws Exception {
		// Copying into a set removes duplicate ids before the in filter is built.
		Set<Long> idsSelecionados = new HashSet<Long>(0);
		for(long id : result){
			idsSelecionados.add(id);
		}

		IQueryBuilder query;
		String campo;
        if(isCompendio){
        	query = new QueryBuilder(ProdutoCompendio.class);
        	campo = "idProdutoCompendio";

        }else{
        	query = new QueryBuilder(Produto.class);
        	campo = "idProduto";
        }
        query.in(campo, idsSelecionados);
        return query.getComboList();
	}

}
