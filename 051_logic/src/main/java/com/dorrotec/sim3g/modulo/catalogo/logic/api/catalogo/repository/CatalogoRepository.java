/*
 * Builds the data a catalog screen shows to a user. It works out which catalogs the user may open,
 * and for one catalog it gathers the conjuntos, products, images, prices, packaging, stock and
 * group trees, plus a color-by-size grade for a single product. Settings read through IGetParam
 * decide whether grade, packaging and stock are used. ECatalogoFrom.pedido() decides whether
 * prices and sales configuration are loaded and whether products without a price are dropped.
 * buscaCatalogos stores the user, and buscarCatalogoDadosIniciais stores the filial and segment,
 * in fields of the shared instance; buscarCatalogoGradeTO and carregarItem later read those fields
 * for stock, so they expect those calls to have run first. Product VOs built for a catalog are
 * handed to CatalogoCache, and converterProduto and selecionarProdutoGrade look products up there.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.repository;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.entity.api.IImagem;
import com.dorrotec.entity.util.api.comparator.ComparaEntidadesPorOrdem;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.CatalogoPermissao;
import com.dorrotec.sim3g.entity.api.model.Conjunto;
import com.dorrotec.sim3g.entity.api.model.ConjuntoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagem;
import com.dorrotec.sim3g.entity.api.model.ConjuntoImagemFile;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.GrupoConjunto;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.ProdutoConjunto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGradeTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGrupoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoImagemTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoPrecoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoProdutoTO;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoTO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.CatalogoFormatacao;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.CatalogoProdutoVO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.facade.produto.ICatalogoProdutoVO;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogo.query.CatalogoQueryBuilder;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.catalogopermissao.query.CatalogoPermissaoQueryBuilder;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.conjunto.query.ConjuntoQueryBuilder;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.conjuntocatalogo.query.ConjuntoCatalogoQueryBuilder;
import com.dorrotec.sim3g.modulo.catalogo.logic.api.conjuntoimagem.query.ConjuntoImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.catalogo.logic.service.ICatalogoRepositoryService;
import com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.model.PerfilAcessoEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.ProdutoConfigVendaLogic;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.cor.query.CorQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.estoque.query.EstoqueQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoconjunto.query.GrupoConjuntoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtocatalogo.query.ProdutoCatalogoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoconjunto.query.ProdutoConjuntoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoembalagem.query.ProdutoEmbalagemQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.query.ProdutoGradeQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtoimagem.query.ProdutoImagemQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.tamanho.query.TamanhoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CatalogoRepository
   implements ICatalogoRepositoryService
{
   /**
    * getInstance returns one shared instance, so the three fields below hold the values of the
    * most recent buscaCatalogos and buscarCatalogoDadosIniciais calls for every caller of that
    * instance.
    */
   public static CatalogoRepository instance;

   /**
    * Set by buscarCatalogoDadosIniciais. buscarCatalogoGradeTO passes it to buscarEstoqueMap, and
    * getFilial exposes it. It stays null until buscarCatalogoDadosIniciais has run on this
    * instance.
    */
   private Identity<FilialEntity> filial;
   /**
    * Set by buscaCatalogos and read as the user filter of every stock query, both in
    * buscarCatalogoDadosIniciais and in buscarCatalogoGradeTO. It stays null until buscaCatalogos
    * has run, so stock queries made before that carry a null user.
    */
   private Identity<UsuarioEntity> idUsuario;
   /**
    * Set by buscarCatalogoDadosIniciais together with filial. It is reused as the segment argument
    * when buscarCatalogoGradeTO later loads stock for one product.
    */
   private Identity<SegmentoEntity> segmento;

   /**
    * Creates the instance on the first call and returns that same object on every later call. The
    * fields above therefore live as long as the instance.
    */
   public static CatalogoRepository getInstance()
   {
      if (instance == null)
      {
         instance = new CatalogoRepository();
      }
      return instance;
   }

   @Override
   public boolean utilizaGrade()
   {
      boolean valor = false;
      IGetParam param = ServiceManager.get(IGetParam.class);
      try
      {
         valor = param.getBoolean("sim3g.pedido.grade.utilizagradenopedido", false);
      }
      catch (Exception e)
      {
         Log.getLogger(this.getClass()).error(e.getMessage(), e);
      }
      return valor;
   }
   
   @Override
   public boolean utilizaConjuntoGradeSemImagemProduto()
   {
      boolean valor = false;
      IGetParam param = ServiceManager.get(IGetParam.class);
      try
      {
         valor = param.getBoolean("sim3gm.catalogo.conjunto.visualizaconjuntosemimagemproduto", false);
      }
      catch (Exception e)
      {
         Log.getLogger(this.getClass()).error(e.getMessage(), e);
      }
      return valor;
   }  

   @Override
   public boolean utilizaEmbalagem()
   {
      return !utilizaGrade();
   }

   @Override
   public boolean utilizaEstoque()
   {
      boolean valor = false;
      try
      {
         valor = ServiceManager.get(IGetParam.class).getBoolean("sim3g.pedido.estoque.idnPermiteVendaSemEstoque", false);
      }
      catch (WSException e)
      {
         Log.getLogger(this.getClass()).error(e.getMessage(), e);
      }
      return valor;
   }

   @Override
   public boolean isPermiteVendaSemEstoque()
   {
      boolean valor = true;
      IGetParam param = ServiceManager.get(IGetParam.class);
      try
      {
         valor = param.getBoolean("sim3g.pedido.estoque.idnPermiteVendaSemEstoque", true);
      }
      catch (Exception e)
      {
         Log.getLogger(this.getClass()).error(e.getMessage(), e);
      }
      return valor;
   }

   /**
    * Returns the catalogs the user may open. A catalog qualifies when at least one of its
    * permission rows matches the partner, one of the partner's groups, the user, one of the user's
    * groups, or the user's access profile. The result keeps only catalogs valid today and active,
    * and is sorted by CatalogoTO's natural order. DAO failures are rethrown as
    * RepositoryException.
    */
   @Override
   public List<CatalogoTO> buscaCatalogos(Identity<UsuarioEntity> idUsuario, Identity<ClienteEntity> idParceiro, Identity<PerfilAcessoEntity> idPerfilAcesso)
      throws RepositoryException
   {
      try
      {
         // The user is kept on the shared instance because the later stock queries in
         // buscarCatalogoDadosIniciais and buscarCatalogoGradeTO take it from this field, not from
         // a parameter.
         this.idUsuario = idUsuario;
         Set<Long> idGrupoParceiroSet = new HashSet<Long>();
         Set<Long> idGrupoUsuarioSet = new HashSet<Long>();

         // Partner groups are only collected when a partner is given. With a null idParceiro the
         // set stays empty, and the partner rules below are skipped entirely.
         if (idParceiro != null)
         {
            IParceiroDAO dao = DAOFactory.getDao(Parceiro.class);
            Parceiro parceiro = dao.findByPk(idParceiro.longValue());
            List<ParceiroGrupoParceiro> pgpList = parceiro.getParceiroGrupoParceiroList();
            for (ParceiroGrupoParceiro pgp : pgpList)
            {
               GrupoParceiro grupoParceiro = pgp.getGrupoParceiro();
               long idGrupoParceiro = grupoParceiro.getIdGrupoParceiro();
               idGrupoParceiroSet.add(idGrupoParceiro);
            }
         }
         // idUsuario must identify an existing user, because the loaded Usuario is dereferenced
         // without a check. It is used both for its groups here and for its access profile inside
         // the loop.
         IUsuarioDAO dao = DAOFactory.getDao(Usuario.class);
         Usuario usuario = dao.findByPk(idUsuario.longValue());
         for (UsuarioGrupoUsuario usuarioGrupoUsuario : (List<UsuarioGrupoUsuario>) usuario.getGrupoUsuarioList())
         {
            idGrupoUsuarioSet.add(usuarioGrupoUsuario.getGrupoUsuario().getIdGrupoUsuario());
         }

         List<CatalogoTO> retorno = new ArrayList<CatalogoTO>(0);

         // Every permission row is loaded with no filter and matched in memory against the user
         // and partner data collected above.
         List<CatalogoPermissao> lista = CatalogoPermissaoQueryBuilder.and().getLista();

         // Using a set means a catalog granted by several rules, or by several rows, is counted
         // once. For example, a catalog granted both to the user directly and to one of the user's
         // groups still yields a single id.
         Set<Long> ids = new HashSet<Long>();
         for (CatalogoPermissao cp : lista)
         {
            long idCatalogo = cp.getCatalogo().getIdCatalogo();
            // A row naming a partner or partner group can only grant access when a partner was
            // passed. Without one, only the user, user group and profile rules below apply.
            if (idParceiro != null)
            {
               Parceiro p = cp.getParceiro();
               if ((p != null) && (idParceiro.longValue() == p.getIdParceiro()))
               {
                  ids.add(idCatalogo);
               }
               GrupoParceiro gp = cp.getGrupoParceiro();
               if ((gp != null) && (idGrupoParceiroSet.contains(gp.getIdGrupoParceiro())))
               {
                  ids.add(idCatalogo);
               }
            }
            // Direct user rule: the row's user id must equal the requested user id.
            Usuario user = cp.getUsuario();
            if ((user != null) && (user.getIdUsuario() == idUsuario.longValue()))
            {
               ids.add(idCatalogo);
            }
            // User-group rule. The variable name gp is reused here for a GrupoUsuario; it is
            // unrelated to the GrupoParceiro checked above.
            GrupoUsuario gp = cp.getGrupoUsuario();
            if ((gp != null) && (idGrupoUsuarioSet.contains(gp.getIdGrupoUsuario())))
            {
               ids.add(idCatalogo);
            }
            // Profile rule: it matches only when both the user and the permission row have a
            // profile and their ids are equal. A null on either side never grants access.
            PerfilAcesso uPerfilAcesso = usuario.getPerfilAcesso();
            PerfilAcesso cperfilAcesso = cp.getPerfilAcesso();
            if ((uPerfilAcesso != null) && (cperfilAcesso != null) && (uPerfilAcesso.getIdPerfilAcesso() == cperfilAcesso.getIdPerfilAcesso()))
            {
               ids.add(idCatalogo);
            }
         }

         // CatalogoFormatacao.buscarFormatacoes receives the granted ids, including ones the date
         // and active filters below may still drop.
         CatalogoFormatacao.buscarFormatacoes(ids);

         // The catalog query narrows the granted ids to catalogs whose validity covers the current
         // date and that are active. If no id was granted, the IN filter gets an empty set.
         CatalogoQueryBuilder query = new CatalogoQueryBuilder();
         query.in("idCatalogo", ids);
         query.vigencia(DateUtil.newDate());
         query.somenteAtivos();
         List<Catalogo> list = query.getLista();
         // One builder serves every catalog. Each pass sets every field before build(), so each TO
         // carries only the current catalog's values.
         CatalogoTO.Builder builder = new CatalogoTO.Builder();
         for (Catalogo catalogo : list)
         {
            builder.idCatalogo(catalogo.getIdCatalogo()).codigo(catalogo.getCodigo()).titulo(catalogo.getTitulo())
                  .descricao(catalogo.getDescricao()).publicacao(catalogo.getDataInicio()).expiraEm(catalogo.getDataFim())
                  .imagem(catalogo.getCapa()).urlMakingOf(catalogo.getLinkVideo());

            retorno.add(builder.build());
         }
         Collections.sort(retorno);
         return retorno;
      }
      catch (DAOException e)
      {
         throw new RepositoryException(e);
      }
   }

   /**
    * Assembles the opening data of one catalog. It loads the catalog's conjuntos with their images
    * and products, then the catalog's own products. It merges both product sets and loads images,
    * packaging, prices and stock for them. It converts them into VOs that are cached, and then
    * builds the conjunto list, the product list and both group trees, each sorted. Only the
    * catalog's own products go into the returned product list.
    */
   @Override
   public CatalogoDadosIniciaisTO buscarCatalogoDadosIniciais(long idCatalogo,
                                                              Identity<AtendimentoEntity> atendimento,
                                                              Identity<ClienteEntity> cliente,
                                                              Identity<GrupoParceiroEntity> grupoParceiro,
                                                              Identity<ClassificacaoClienteEntity> classificaoParceiro,
                                                              Identity<CondicaoPagamentoEntity> condicaoPagamento,
                                                              Identity<LocalAggregate> local,
                                                              Identity<FilialEntity> filial,
                                                              Identity<TipoPedidoEntity> tipoPedido,
                                                              Identity<TabelaPrecoEntity> tabelaPreco,
                                                              Identity<TipoCobrancaEntity> tipoCobranca,
                                                              Identity<CidadeEntity> cidade,
                                                              Identity<UnidadeFederativaEntity> uf,
                                                              Identity<TipologiaEntity> tipologia,
                                                              Identity<SegmentoEntity> segmento)
      throws WSException
   {
      try
      {
         // Stored before any query so that a later buscarCatalogoGradeTO for a product of this
         // catalog uses the same filial and segment for its stock lookup.
         this.filial = filial;
         this.segmento = segmento;

         // Keys are the ids of conjuntos linked to the catalog. Values keep each link row, so
         // converterConjunto can read the link's ordem.
         Map<Long, ConjuntoCatalogo> catalogoConjuntoMap = buscarIdsConjuntos(idCatalogo);
         final Set<Long> idConjuntos = catalogoConjuntoMap.keySet();
         final boolean existeConjunto;
         List<Conjunto> conjuntoList;
         Map<Long, List<CatalogoImagemTO>> mapConjuntoImagem;

         // keySet of a HashMap is never null, so this reduces to a non-empty check. When no
         // conjunto is linked, none of the three conjunto queries below runs and empty collections
         // are used instead.
         if ((idConjuntos != null) && (!idConjuntos.isEmpty()))
         {
            existeConjunto = true;
         }
         else
         {
            existeConjunto = false;
         }

         if (existeConjunto)
         {
            conjuntoList = buscarConjuntoList(idConjuntos);
         }
         else
         {
            conjuntoList = new ArrayList<Conjunto>();
         }

         if (existeConjunto)
         {
            mapConjuntoImagem = buscarConjuntoImagemMap(idConjuntos);
         }
         else
         {
            mapConjuntoImagem = new HashMap<Long, List<CatalogoImagemTO>>();
         }

         List<Produto> produtosDosConjuntosList;

         if (existeConjunto)
         {
            produtosDosConjuntosList = buscarConjuntoProdutoList(idConjuntos);
         }
         else
         {
            produtosDosConjuntosList = new ArrayList<Produto>();
         }

         // Catalog products are loaded whether or not there are conjuntos.
         List<Produto> produtosDoCatalogoList = buscarCatalogoProdutoList(idCatalogo);

         // Conjunto products come first in produtoList. Catalog products are appended only when
         // not already present, because Set.add returns false for a repeated id. Example: conjunto
         // products 1 and 2 with catalog products 2 and 3 give produtoList [1, 2, 3],
         // idProdutoConjuntos {1, 2} and idProdutoCatalogo {2, 3}.
         Set<Long> idsProdutos = new HashSet<Long>();
         List<Produto> produtoList = new ArrayList<Produto>(produtosDosConjuntosList);

         Set<Long> idProdutoConjuntos = new HashSet<Long>();
         for (Produto produto : produtosDosConjuntosList)
         {
            long idProduto = produto.getIdProduto();
            idsProdutos.add(produto.getIdProduto());
            idProdutoConjuntos.add(idProduto);
         }

         Set<Long> idProdutoCatalogo = new HashSet<>();
         for (Produto produto : produtosDoCatalogoList)
         {
            long idProduto = produto.getIdProduto();
            if (idsProdutos.add(idProduto))
            {
               produtoList.add(produto);
            }
            idProdutoCatalogo.add(idProduto);
         }

         // Images are fetched for the merged id set, so products from both sources get their image
         // lists in one query.
         Map<Long, List<CatalogoImagemTO>> produtoImagemMap = buscarImagemProdutos(idsProdutos);

         // These start empty so that, outside pedido mode, converterProduto still receives
         // non-null maps. No product is then flagged as lancamento, and no price row is found.
         Map<Long, ProdutoConfigVenda> lancamentoMap = new HashMap<Long, ProdutoConfigVenda>();
         Map<Long, ProdutoConfigVenda> ofertaMap = new HashMap<Long, ProdutoConfigVenda>();
         Map<Long, TabelaPrecoProduto> precoMap = new HashMap<Long, TabelaPrecoProduto>();
         // Stays null when grade is on. converterProduto only reads it when packaging is on, and
         // packaging is on exactly when grade is off.
         Map<Long, Map<Long, ProdutoEmbalagem>> embalagemMap = null;

         if (utilizaEmbalagem())
         {
            embalagemMap = buscarEmbalagemMap(idsProdutos);
         }

         // Sales configuration and price table rows are loaded only in pedido mode. Both are keyed
         // by product id over the merged id set.
         if (ECatalogoFrom.pedido())
         {
            ProdutoConfigVendaLogic pcvLogic =
               buscarProdutoConfigVenda
                  (cliente, grupoParceiro, classificaoParceiro, local, filial, tipoPedido, tabelaPreco, cidade, uf, tipologia, segmento, idsProdutos);

            lancamentoMap = pcvLogic.getLancamentoMap();
            ofertaMap = pcvLogic.getOfertaMap();

            precoMap =
               buscarTabelaPrecoProdutoMap
                  (cliente, grupoParceiro, classificaoParceiro, condicaoPagamento, local, filial, tipoPedido,
                   tabelaPreco, tipoCobranca, cidade, uf, tipologia, segmento, idsProdutos);
         }

         // Stock is left null when disabled, and converterProduto only reads it when
         // utilizaEstoque() is true. idUsuario here is the field set by buscaCatalogos. The null
         // grade set makes buscarEstoqueMap key the totals by product id.
         Map<Long, BigDecimal> estoqueMap = null;
         if (utilizaEstoque())
         {
            estoqueMap = buscarEstoqueMap(idsProdutos, null, idUsuario, filial, segmento);
         }

         // Products without a default image, without packaging (when packaging is on) or without a
         // price (in pedido mode) are left out of this list, unless converterProduto found them in
         // CatalogoCache.
         List<ICatalogoProdutoVO> catalogoProdutoList =
            converterProduto
               (produtoList, lancamentoMap, ofertaMap, precoMap, produtoImagemMap, embalagemMap, estoqueMap);

         // The VO list is handed to CatalogoCache before any TO is built. converterProduto and
         // selecionarProdutoGrade read VOs back from CatalogoCache by product id.
         CatalogoCache.catalogoProdutoList(catalogoProdutoList);

         List<CatalogoProdutoTO> produtoConjuntoList = new ArrayList<CatalogoProdutoTO>();
         List<CatalogoProdutoTO> produtoCatalogoList = new ArrayList<CatalogoProdutoTO>();
         // A product coming from both sources is added to both TO lists. Example: product 2 above
         // appears in produtoConjuntoList and in produtoCatalogoList.
         for (ICatalogoProdutoVO vo : catalogoProdutoList)
         {
            CatalogoProdutoTO to = vo.toTO();
            Long idProduto = to.getIdProduto();
            if (idProdutoConjuntos.contains(idProduto))
            {
               produtoConjuntoList.add(to);
            }
            if (idProdutoCatalogo.contains(idProduto))
            {
               produtoCatalogoList.add(to);
            }
         }

         // The link rows are copied into a list so converterConjunto can build its
         // conjunto-to-ordem map from them.
         List<CatalogoConjuntoTO> catalogoConjuntoList =
            converterConjunto(conjuntoList, mapConjuntoImagem, new ArrayList<ConjuntoCatalogo>(catalogoConjuntoMap.values()));

         // The conjunto group tree is built from the converted TOs. Conjuntos that
         // converterConjunto skipped for lacking a default image therefore add no groups.
         List<CatalogoGrupoTO> grupoConjuntoList = buscarCatalogoGrupoConjuntoTOList(catalogoConjuntoList);

         // The product group tree uses only the catalog's own products, matching the product list
         // that is returned.
         List<CatalogoGrupoTO> grupoProdutoList = buscarCatalogoGrupoProdutoTOList(produtoCatalogoList);

         // Each list is sorted by its TO's natural order just before it is placed in the builder.
         Collections.sort(catalogoConjuntoList);
         Collections.sort(produtoCatalogoList);
         Collections.sort(grupoConjuntoList);
         Collections.sort(grupoProdutoList);

         CatalogoDadosIniciaisTO.Builder builder = new CatalogoDadosIniciaisTO.Builder();
         builder.idCatalogo(idCatalogo)
            .catalogoConjuntoList(catalogoConjuntoList)
            .catalogoProdutoList(produtoCatalogoList)
            .catalogoGrupoConjuntoList(grupoConjuntoList)
            .catalogoGrupoProdutoList(grupoProdutoList);

         return builder.build();
      }
      catch (DAOException e)
      {
         throw new RepositoryException(e);
      }
   }

   /**
    * Maps each conjunto linked to the catalog to its link row. The conjunto id is read from the
    * link's foreign key through the DAO. Any exception, including a DAO failure, is wrapped in
    * WSException.
    */
   public Map<Long, ConjuntoCatalogo> buscarIdsConjuntos(long idCatalogo)
      throws WSException
   {
      try
      {
         ConjuntoCatalogoQueryBuilder ccQuery = ConjuntoCatalogoQueryBuilder.and();
         ccQuery.catalogo(idCatalogo);
         final List<ConjuntoCatalogo> catalogoConjuntoList = ccQuery.getLista();
         final Map<Long, ConjuntoCatalogo> ordemMap = new HashMap<Long, ConjuntoCatalogo>();
         IDAO dao = DAOFactory.getDao(ConjuntoCatalogo.class);
         for (ConjuntoCatalogo cc : catalogoConjuntoList)
         {
            // If the same conjunto is linked twice, the later row in query order replaces the
            // earlier one.
            ordemMap.put((Long) dao.getFkforIPrimariKey(cc, "conjunto"), cc);
         }
         return ordemMap;
      }
      catch (Exception e)
      {
         throw new WSException(e);
      }
   }

   /**
    * Loads the given conjuntos that are active and either valid today or without a validity
    * period. Any failure is wrapped in WSException.
    */
   public List<Conjunto> buscarConjuntoList(Set<Long> idConjuntos)
      throws WSException
   {
      try
      {
         ConjuntoQueryBuilder cQuery = ConjuntoQueryBuilder.and();
         cQuery.conjuntos(idConjuntos);
         cQuery.vigenciaOuSemVigencia(DateUtil.newDate());
         cQuery.somenteAtivos();
         return cQuery.getLista();
      }
      catch (Exception e)
      {
         throw new WSException(e);
      }
   }

   /**
    * Loads every image row of the given conjuntos and groups them by the conjunto foreign key.
    * Each group is then turned into CatalogoImagemTO entries, sorted by the TO's natural order.
    * Conjuntos with no image rows get no key in the returned map.
    */
   public Map<Long, List<CatalogoImagemTO>> buscarConjuntoImagemMap(Set<Long> idConjuntos)
      throws WSException
   {
      try
      {
         ConjuntoImagemQueryBuilder ciQuery = ConjuntoImagemQueryBuilder.and();
         ciQuery.conjuntos(idConjuntos);

         Map<Long, List<ConjuntoImagem>> mapConjuntoImagem =
            new HashMap<Long, List<ConjuntoImagem>>();

         List<ConjuntoImagem> lista = ciQuery.getLista();

         IDAO dao = DAOFactory.getDao(ConjuntoImagem.class);
         for (ConjuntoImagem ci : lista)
         {
            long pkConjunto = (Long) dao.getFkforIPrimariKey(ci, "conjunto");
            // ModelUtil.isEmpty supplies the list that the row is appended to; that list is then
            // stored back under the key.
            List<ConjuntoImagem> list = ModelUtil.isEmpty(mapConjuntoImagem.get(pkConjunto));
            list.add(ci);
            mapConjuntoImagem.put(pkConjunto, list);
         }
         Map<Long, List<CatalogoImagemTO>> map = new HashMap<Long, List<CatalogoImagemTO>>();
         for (Map.Entry<Long, List<ConjuntoImagem>> entry : mapConjuntoImagem.entrySet())
         {
            // The key is the conjunto id taken from the foreign key above.
            Long idProduto = entry.getKey();
            List<ConjuntoImagem> piList = entry.getValue();
            List<CatalogoImagemTO> list = new ArrayList<CatalogoImagemTO>();
            for (int i = 0; i < piList.size(); i++)
            {
               ConjuntoImagem produtoImagem = piList.get(i);
               long idConjuntoImagem = produtoImagem.getIdConjuntoImagem();
               // The image ordem is narrowed to int through Long.intValue.
               int ordem = Long.valueOf(produtoImagem.getOrdem()).intValue();
               // The third argument is null because conjunto images carry no grade link, unlike
               // the product images built in buscarImagemProdutos.
               CatalogoImagemTO to = new CatalogoImagemTO(idConjuntoImagem, ordem, null);
               list.add(to);
            }
            Collections.sort(list);
            map.put(idProduto, list);
         }
         return map;
      }
      catch (Exception e)
      {
         throw new WSException(e);
      }
   }

   /**
    * Builds an OR of two AND branches. The first branch holds products of the catalog that have an
    * image. The second branch is added only when existeConjunto is true: products restricted
    * through comPrecoTabelaPrecoProduto by the ProdutoConjunto subquery for the given conjuntos,
    * also with an image. The method returns the product rows that match either branch.
    */
   public List<Produto> buscarProdutoList(long idCatalogo, boolean existeConjunto, Set<Long> idConjuntos)
      throws DAOException
   {
      ProdutoQueryBuilder queryProduto = ProdutoQueryBuilder.or();

      ProdutoQueryBuilder queryCatalogo = ProdutoQueryBuilder.and();
      queryCatalogo.catalogo(idCatalogo);
      queryCatalogo.possuiImagem();
      queryProduto.add(queryCatalogo);
      if (existeConjunto)
      {
         ProdutoConjuntoQueryBuilder query = ProdutoConjuntoQueryBuilder.and();
         ProdutoQueryBuilder queryConjunto = ProdutoQueryBuilder.and();
         query.conjuntos(idConjuntos);
         queryConjunto.comPrecoTabelaPrecoProduto(query.getQueryObject(), true);
         queryConjunto.possuiImagem();
         queryProduto.add(queryConjunto);
      }
      return queryProduto.getLista();
   }

   /**
    * Loads products filtered through comPrecoTabelaPrecoProduto with a ProdutoConjunto subquery
    * for the given conjuntos, keeping only those that have an image. The caller only calls it with
    * a non-empty id set.
    */
   public List<Produto> buscarConjuntoProdutoList(Set<Long> idConjuntos)
      throws DAOException
   {
      ProdutoConjuntoQueryBuilder query = ProdutoConjuntoQueryBuilder.and();
      ProdutoQueryBuilder queryConjunto = ProdutoQueryBuilder.and();
      query.conjuntos(idConjuntos);
      queryConjunto.comPrecoTabelaPrecoProduto(query.getQueryObject(), true);
      queryConjunto.possuiImagem();
      return queryConjunto.getLista();
   }

   /**
    * The ProdutoCatalogo rows of the catalog are projected to their produto and used as an IN
    * subquery on idProduto. Only products that have an image are returned.
    */
   public List<Produto> buscarCatalogoProdutoList(long idCatalogo) throws DAOException
   {
      ProdutoCatalogoQueryBuilder produtoCatalogoQueryBuilder = ProdutoCatalogoQueryBuilder.and();
      produtoCatalogoQueryBuilder.catalogo(idCatalogo);
      produtoCatalogoQueryBuilder.addProjection("produto");
      ProdutoQueryBuilder queryCatalogo = ProdutoQueryBuilder.and();
      queryCatalogo.in("idProduto", (QueryBuilder) produtoCatalogoQueryBuilder);
      queryCatalogo.possuiImagem();
      return queryCatalogo.getLista();
   }

   /**
    * Creates a ProdutoConfigVendaLogic with the flags shown and loads it for the given context and
    * products. The caller then reads the lancamento and oferta maps from the returned object.
    */
   public ProdutoConfigVendaLogic buscarProdutoConfigVenda(Identity<ClienteEntity> cliente,
                                                           Identity<GrupoParceiroEntity> grupoParceiro,
                                                           Identity<ClassificacaoClienteEntity> classificaoParceiro,
                                                           Identity<LocalAggregate> local,
                                                           Identity<FilialEntity> filial,
                                                           Identity<TipoPedidoEntity> tipoPedido,
                                                           Identity<TabelaPrecoEntity> tabelaPreco,
                                                           Identity<CidadeEntity> cidade,
                                                           Identity<UnidadeFederativaEntity> uf,
                                                           Identity<TipologiaEntity> tipologia,
                                                           Identity<SegmentoEntity> segmento,
                                                           Set<Long> idsProdutos)
      throws WSException
   {
      final ProdutoConfigVendaLogic pcvLogic = new ProdutoConfigVendaLogic(false, true, true);
      pcvLogic.carregarProdutoConfigVenda(cliente, grupoParceiro, classificaoParceiro, local,
         filial, tipoPedido, tabelaPreco, cidade, uf, tipologia, segmento, idsProdutos);
      return pcvLogic;
   }

   /**
    * Groups the image rows of the given products by product id and converts each group into
    * CatalogoImagemTO entries, sorted by the TO's natural order. Products without images have no
    * key in the result. The caller passes the merged product id set from
    * buscarCatalogoDadosIniciais.
    */
   public Map<Long, List<CatalogoImagemTO>> buscarImagemProdutos(Set<Long> idProdutos)
      throws DAOException
   {
      ProdutoImagemQueryBuilder ciQuery = ProdutoImagemQueryBuilder.and();
      ciQuery.produtos(idProdutos);

      Map<Long, List<ProdutoImagem>> mapProdutoImagem =
         new HashMap<Long, List<ProdutoImagem>>();

      List<ProdutoImagem> lista = ciQuery.getLista();

      IDAO dao = DAOFactory.getDao(ProdutoImagem.class);
      for (ProdutoImagem pi : lista)
      {
         long idProduto = (Long) dao.getFkforIPrimariKey(pi, "produto");
         List<ProdutoImagem> list = ModelUtil.isEmpty(mapProdutoImagem.get(idProduto));
         list.add(pi);
         mapProdutoImagem.put(idProduto, list);
      }
      Map<Long, List<CatalogoImagemTO>> map = new HashMap<Long, List<CatalogoImagemTO>>();
      Set<Map.Entry<Long, List<ProdutoImagem>>> entrySet = mapProdutoImagem.entrySet();
      for (Map.Entry<Long, List<ProdutoImagem>> entry : entrySet)
      {
         List<ProdutoImagem> piList = entry.getValue();
         List<CatalogoImagemTO> list = new ArrayList<CatalogoImagemTO>();
         for (int i = 0; i < piList.size(); i++)
         {
            ProdutoImagem produtoImagem = piList.get(i);
            // Each product image TO carries the id of its grade foreign key, so an image can be
            // associated with one grade variant of the product.
            Long idProdutoGrade = (Long) dao.getFkforIPrimariKey(produtoImagem, "produtoGrade");
            list.add
               (new CatalogoImagemTO
                   (produtoImagem.getIdProdutoImagem(), (int) produtoImagem.getOrdem(), idProdutoGrade));
         }
         Collections.sort(list);
         map.put(entry.getKey(), list);
      }
      return map;
   }

   /**
    * Turns conjunto entities into CatalogoConjuntoTO objects. Each TO carries the conjunto's ordem
    * from its catalog link, its default image id, its group and parent group, its images and the
    * ids of its products. Conjuntos without a usable default image are left out. Any exception is
    * wrapped in WSException.
    */
   public List<CatalogoConjuntoTO> converterConjunto(List<Conjunto> conjuntoList,
                                                     Map<Long, List<CatalogoImagemTO>> mapConjuntoImagem,
                                                     List<ConjuntoCatalogo> catalogoConjuntosList)
      throws WSException
   {
      try
      {
         List<CatalogoConjuntoTO> list = new ArrayList<CatalogoConjuntoTO>();
         Map<Long, Long> ordemMap = new HashMap<Long, Long>();

         IDAO daoConjuntoCatalogo = DAOFactory.getDao(ConjuntoCatalogo.class);
         IDAO daoProdutoConjunto = DAOFactory.getDao(ProdutoConjunto.class);

         // Builds a lookup from conjunto id to the ordem stored on its catalog link.
         for (ConjuntoCatalogo cc : catalogoConjuntosList)
         {
            ordemMap.put((Long) daoConjuntoCatalogo.getFkforIPrimariKey(cc, "conjunto"), cc.getOrdem());
         }

         for (Conjunto conjunto : conjuntoList)
         {
            final long idConjunto = conjunto.getIdConjunto();
            ConjuntoImagemFile imagemPadrao;
            // A conjunto whose default image is null, or whose getter throws a RuntimeException,
            // is skipped entirely, along with its products and group.
            try
            {
               imagemPadrao = conjunto.getImagemPadrao();
               if (imagemPadrao == null)
               {
                  continue;
               }
            }
            catch (RuntimeException e)
            {
               continue;
            }
            long idImagemPadrao = imagemPadrao.getIdConjuntoImagemFile();
            List<ProdutoConjunto> produtoConjuntoList = conjunto.getProdutoConjuntoList();
            Set<Long> ids = new HashSet<Long>();
            // Product ids are read from each ProdutoConjunto's foreign key. The set drops
            // duplicates, so a product listed twice in a conjunto counts once.
            for (ProdutoConjunto pc : produtoConjuntoList)
            {
               ids.add((Long) daoProdutoConjunto.getFkforIPrimariKey(pc, "produto"));
            }
            // Group and parent group become ComboTO values. A conjunto without a group leaves both
            // null, and buscarCatalogoGrupoConjuntoTOList then files it under group 0.
            GrupoConjunto gc = conjunto.getGrupoConjunto();
            ComboTO grupoConjunto = null;
            ComboTO grupoConjuntoSuperior = null;
            if (gc != null)
            {
               grupoConjunto = new ComboTO(gc.getIdGrupoConjunto(), gc.getDescricao());
               GrupoConjunto gcs = gc.getGrupoConjuntoSuperior();
               if (gcs != null)
               {
                  grupoConjuntoSuperior = new ComboTO(gcs.getIdGrupoConjunto(), gcs.getDescricao());
               }
            }
            // conjuntoList is queried with the same ids that key the link map, so each conjunto
            // kept here finds its ordem, which is unboxed through intValue.
            Long ordem = ordemMap.get(conjunto.getIdConjunto());
            // ModelUtil.isEmpty is given the map entry, which is null for a conjunto that has no
            // images.
            List<CatalogoImagemTO> imagemList = ModelUtil.isEmpty(mapConjuntoImagem.get(idConjunto));

            CatalogoConjuntoTO.Builder builder = new CatalogoConjuntoTO.Builder();
            builder.idConjunto(idConjunto)
               .ordem(ordem.intValue())
               .idImagemPadrao(idImagemPadrao)
               .grupoConjunto(grupoConjunto)
               .grupoConjuntoSuperior(grupoConjuntoSuperior)
               .codigo(conjunto.getCodigo())
               .descricao(conjunto.getDescricao())
               .imagemList(imagemList)
               .idsProdutos(ids);

            list.add(builder.build());
         }
         return list;
      }
      catch (Exception e)
      {
         throw new WSException(e);
      }
   }

   /**
    * Builds the product group tree for the given product TOs. Each top-level group lists the ids
    * and TOs of its subgroups. Products without a group are gathered under a synthetic group 0,
    * whose description is the message key shown. The result comes from a map keyed by group id, so
    * each group appears once, in no particular order until the caller sorts it.
    */
   public final List<CatalogoGrupoTO> buscarCatalogoGrupoProdutoTOList(List<CatalogoProdutoTO> produtoList)
      throws RepositoryException
   {
      try
      {
         // Collects the group ids of the products, using 0 for a product that has no group.
         // Example: products in groups 5, 5 and none give {5, 0}.
         Set<Long> idsGrupoProdutos = new HashSet<Long>();
         for (CatalogoProdutoTO to : produtoList)
         {
            if (to.getGrupoProduto() != null)
            {
               idsGrupoProdutos.add(to.getGrupoProduto().getIdLong());
            }
            else
            {
               idsGrupoProdutos.add(0L);
            }
         }

         GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and();
         // With an empty product list the id set is empty, so no id filter is applied and every
         // active group is queried.
         if ((idsGrupoProdutos != null) && (!idsGrupoProdutos.isEmpty()))
         {
            query.grupoProduto(idsGrupoProdutos);
         }
         query.somenteAtivos();
         List<GrupoProduto> grupoProdutoList = query.getLista();

         List<GrupoProduto> grupoProdutoSuperiorList = new ArrayList<GrupoProduto>();
         Map<Long, List<CatalogoGrupoTO>> map = new HashMap<Long, List<CatalogoGrupoTO>>();

         CatalogoGrupoTO.Builder builderGrupo = new CatalogoGrupoTO.Builder();
         // Each group without a parent becomes a top-level entry itself. Each group with a parent
         // is built as a subgroup, filed under its parent's id, and the parent is queued as a
         // top-level entry. Example: groups A, B under A, and C under A give map A to [B, C] and a
         // queue with A three times.
         for (GrupoProduto gp : grupoProdutoList)
         {
            GrupoProduto gcs = gp.getGrupoProdutoSuperior();
            if (gcs == null)
            {
               grupoProdutoSuperiorList.add(gp);
            }
            else
            {
               // The parent comes from the relation, not from the query result, so it is listed
               // even when its own id was not among the queried ids.
               grupoProdutoSuperiorList.add(gcs);

               long idGrupoProdutoSuperior = gcs.getIdGrupoProduto();

               builderGrupo
                  .idGrupo(gp.getIdGrupoProduto())
                  .descricao(gp.getDescricao())
                  .grupoSuperior(idGrupoProdutoSuperior);

               List<CatalogoGrupoTO> list = ModelUtil.isEmpty(map.get(idGrupoProdutoSuperior));
               list.add(builderGrupo.build());
               map.put(idGrupoProdutoSuperior, list);
            }
         }

         // Repeated entries in the queue collapse here because the map is keyed by group id; the
         // last build for an id wins. A group that is both a child and a parent appears as a
         // top-level entry with its own subgroups, as well as inside its parent's list.
         Map<Long, CatalogoGrupoTO> cgpMap = new HashMap<Long, CatalogoGrupoTO>();

         for (GrupoProduto gps : grupoProdutoSuperiorList)
         {
            builderGrupo = new CatalogoGrupoTO.Builder();
            long idGrupoProduto = gps.getIdGrupoProduto();
            List<CatalogoGrupoTO> list = ModelUtil.isEmpty(map.get(idGrupoProduto));
            Set<Long> idsSubGrupos = new HashSet<Long>();
            for (int i = 0; i < list.size(); i++)
            {
               idsSubGrupos.add(list.get(i).getIdGrupo());
            }
            builderGrupo
               .idGrupo(idGrupoProduto)
               .descricao(gps.getDescricao())
               .idsSubGrupos(idsSubGrupos)
               .subGrupoList(ModelUtil.isEmpty(list));

            cgpMap.put(idGrupoProduto, builderGrupo.build());
         }

         // The synthetic group 0 is added only when some product had no group.
         if (idsGrupoProdutos.contains(0l))
         {
            builderGrupo = new CatalogoGrupoTO.Builder();
            builderGrupo
               .idGrupo(0L)
               .descricao("standard.catalogo.lbl.outros");
            cgpMap.put(0L, builderGrupo.build());
         }

         return new ArrayList<CatalogoGrupoTO>(cgpMap.values());
      }
      catch (DAOException e)
      {
         throw new RepositoryException(e);
      }
   }

   /**
    * Builds the conjunto group tree for the given conjunto TOs. It follows the same steps as
    * buscarCatalogoGrupoProdutoTOList, using GrupoConjunto and its superior group. Conjuntos
    * without a group go under the synthetic group 0. With an empty conjunto list, every active
    * GrupoConjunto is queried.
    */
   public final List<CatalogoGrupoTO> buscarCatalogoGrupoConjuntoTOList(List<CatalogoConjuntoTO> conjuntoList)
      throws RepositoryException
   {
      try
      {
         Set<Long> idsGrupoConjuntos = new HashSet<Long>();
         for (CatalogoConjuntoTO cpgTO : conjuntoList)
         {
            if (cpgTO.getGrupoConjunto() != null)
            {
               idsGrupoConjuntos.add(cpgTO.getGrupoConjunto().getIdLong());
            }
            else
            {
               idsGrupoConjuntos.add(0L);
            }
         }

         GrupoConjuntoQueryBuilder query = GrupoConjuntoQueryBuilder.and();
         if ((idsGrupoConjuntos != null) && (!idsGrupoConjuntos.isEmpty()))
         {
            query.grupoConjunto(idsGrupoConjuntos);
         }
         query.somenteAtivos();
         List<GrupoConjunto> grupoConjuntoList = query.getLista();

         Map<Long, List<CatalogoGrupoTO>> map = new HashMap<Long, List<CatalogoGrupoTO>>();
         List<GrupoConjunto> grupoConjuntoSuperiorList = new ArrayList<GrupoConjunto>();

         CatalogoGrupoTO.Builder builderGrupo = new CatalogoGrupoTO.Builder();
         // A root group becomes a top-level entry. A child is built as a subgroup under its parent
         // id, and the parent, taken from the relation, is queued as a top-level entry.
         for (GrupoConjunto gp : grupoConjuntoList)
         {
            GrupoConjunto gcs = gp.getGrupoConjuntoSuperior();
            if (gcs == null)
            {
               grupoConjuntoSuperiorList.add(gp);
            }
            else
            {
               grupoConjuntoSuperiorList.add(gcs);

               long idGrupoConjuntoSuperior = gcs.getIdGrupoConjunto();

               builderGrupo
                  .idGrupo(gp.getIdGrupoConjunto())
                  .descricao(gp.getDescricao())
                  .grupoSuperior(idGrupoConjuntoSuperior);

               List<CatalogoGrupoTO> list = ModelUtil.isEmpty(map.get(idGrupoConjuntoSuperior));
               list.add(builderGrupo.build());
               map.put(idGrupoConjuntoSuperior, list);
            }
         }

         // Top-level entries are keyed by id, so a parent queued once per child yields one entry,
         // with its subgroup ids and list.
         Map<Long, CatalogoGrupoTO> cgpMap = new HashMap<Long, CatalogoGrupoTO>();

         for (GrupoConjunto gps : grupoConjuntoSuperiorList)
         {
            builderGrupo = new CatalogoGrupoTO.Builder();
            long idGrupoConjunto = gps.getIdGrupoConjunto();
            List<CatalogoGrupoTO> list = ModelUtil.isEmpty(map.get(idGrupoConjunto));
            Set<Long> idsSubGrupos = new HashSet<Long>();
            for (int i = 0; i < list.size(); i++)
            {
               idsSubGrupos.add(list.get(i).getIdGrupo());
            }
            builderGrupo
               .idGrupo(idGrupoConjunto)
               .descricao(gps.getDescricao())
               .idsSubGrupos(idsSubGrupos)
               .subGrupoList(ModelUtil.isEmpty(list));

            cgpMap.put(idGrupoConjunto, builderGrupo.build());
         }

         if (idsGrupoConjuntos.contains(0l))
         {
            builderGrupo = new CatalogoGrupoTO.Builder();
            builderGrupo
               .idGrupo(0L)
               .descricao("standard.catalogo.lbl.outros");
            cgpMap.put(0L, builderGrupo.build());
         }

         return new ArrayList<CatalogoGrupoTO>(cgpMap.values());
      }
      catch (DAOException e)
      {
         throw new RepositoryException(e);
      }
   }

   /**
    * Returns the price table row of each product, keyed by product id. The query uses only the
    * price table, the product ids and a validity filter for today or no validity. The map stays
    * empty when no product id is given or when ModelUtil.isNotEmptyAndNotNew rejects the price
    * table. DAO failures are rethrown as RepositoryException.
    */
   public Map<Long, TabelaPrecoProduto> buscarTabelaPrecoProdutoMap(Identity<ClienteEntity> cliente,
                                                                    Identity<GrupoParceiroEntity> grupoParceiro,
                                                                    Identity<ClassificacaoClienteEntity> classificaoParceiro,
                                                                    Identity<CondicaoPagamentoEntity> condicaoPagamento,
                                                                    Identity<LocalAggregate> local,
                                                                    Identity<FilialEntity> filial,
                                                                    Identity<TipoPedidoEntity> tipoPedido,
                                                                    Identity<TabelaPrecoEntity> tabelaPreco,
                                                                    Identity<TipoCobrancaEntity> tipoCobranca,
                                                                    Identity<CidadeEntity> cidade,
                                                                    Identity<UnidadeFederativaEntity> uf,
                                                                    Identity<TipologiaEntity> tipologia,
                                                                    Identity<SegmentoEntity> segmento,
                                                                    Set<Long> idProdutos)
      throws RepositoryException
   {
      try
      {
         Map<Long, TabelaPrecoProduto> mapPreco = new HashMap<Long, TabelaPrecoProduto>();
         if ((idProdutos != null) && (idProdutos.size() != 0))
         {
            if (ModelUtil.isNotEmptyAndNotNew(tabelaPreco))
            {
               TabelaPrecoProdutoQueryBuilder tppQuery = TabelaPrecoProdutoQueryBuilder.and();
               tppQuery.tabelaPreco(tabelaPreco);
               tppQuery.produtos(idProdutos);
               tppQuery.vigenciaOuSemVigencia(DateUtil.newDate());
               List<TabelaPrecoProduto> lista = tppQuery.getLista();
               for (TabelaPrecoProduto tpp : lista)
               {
                  final Produto produto = tpp.getProduto();
                  final long idProduto = produto.getIdProduto();
                  // When a product has several rows, only the first one in query order is kept.
                  if (!mapPreco.containsKey(idProduto))
                  {
                     mapPreco.put(idProduto, tpp);
                  }
               }
            }
         }
         return mapPreco;
      }
      catch (DAOException e)
      {
         throw new RepositoryException(e);
      }
   }

   /**
    * Returns, for each product, its displayable packagings keyed by unit-of-measure id. Only
    * packagings that are active, marked for display and have a unit are kept. A product with none
    * of these gets no key, so every inner map it returns holds at least one entry.
    */
   public Map<Long, Map<Long, ProdutoEmbalagem>> buscarEmbalagemMap(Set<Long> idProdutos)
      throws RepositoryException
   {
      try
      {
         final Map<Long, Map<Long, ProdutoEmbalagem>> mapEmbalagem =
            new HashMap<Long, Map<Long, ProdutoEmbalagem>>();
         if ((idProdutos != null) && (idProdutos.size() != 0))
         {
            ProdutoEmbalagemQueryBuilder query = ProdutoEmbalagemQueryBuilder.and();
            query.produtos(idProdutos);

            List<ProdutoEmbalagem> produtoEmbalagemList = query.getLista();
            for (ProdutoEmbalagem pe : produtoEmbalagemList)
            {
               long idProduto = pe.getProduto().getIdProduto();
               final Embalagem embalagem = pe.getEmbalagem();
               // Both flags are stored as numbers; only the value 1 counts as true.
               boolean ativo = (embalagem.getIdnAtivo()) == 1;
               boolean exibicao = pe.getIdnExibeEmbalagem() == 1;
               if (ativo && exibicao)
               {
                  Map<Long, ProdutoEmbalagem> list = mapEmbalagem.get(idProduto);
                  if (list == null)
                  {
                     list = new HashMap<Long, ProdutoEmbalagem>();
                  }
                  final UnidadeMedida unidadeMedida = embalagem.getUnidadeMedida();
                  // Example: product 7 with packagings in units 3 and 4 gives 7 mapped to {3, 4}.
                  // A second packaging in unit 3 replaces the first one. Without a unit the
                  // packaging is dropped and no entry is created.
                  if (unidadeMedida != null)
                  {
                     list.put(unidadeMedida.getIdUnidadeMedida(), pe);
                     mapEmbalagem.put(idProduto, list);
                  }
               }
            }
         }
         return mapEmbalagem;
      }
      catch (DAOException e)
      {
         throw new RepositoryException(e);
      }
   }

   /**
    * Turns products into ICatalogoProdutoVO objects ready for the catalog. A VO already in
    * CatalogoCache is reused as it is. Otherwise the product is skipped when it lacks a default
    * image, when packaging is on and it has no usable packaging, or in pedido mode when it has no
    * price. The rest get packaging combos, a price scaled by the default packaging's factor,
    * stock, lancamento flag, images and offer discount. Any Throwable is wrapped in WSException.
    */
   public List<ICatalogoProdutoVO> converterProduto(List<Produto> produtoList,
                                                    Map<Long, ProdutoConfigVenda> lancamentoMap,
                                                    Map<Long, ProdutoConfigVenda> ofertaMap,
                                                    Map<Long, TabelaPrecoProduto> mapPreco,
                                                    Map<Long, List<CatalogoImagemTO>> mapProdutoImagem,
                                                    Map<Long, Map<Long, ProdutoEmbalagem>> embalagensProdutosMap,
                                                    Map<Long, BigDecimal> estoqueMap)
      throws WSException
   {
      try
      {
         // A single builder is shared by every product in the loop, and build() is called once per
         // product that passes all checks.
         final CatalogoProdutoVO.Builder builder = new CatalogoProdutoVO.Builder();
         final List<ICatalogoProdutoVO> list = new ArrayList<ICatalogoProdutoVO>();

         boolean utilizaEmbalagem = utilizaEmbalagem();

         for (Produto p : produtoList)
         {
            long idProduto = p.getIdProduto();
            // A VO found in CatalogoCache is added as it is, and none of the checks below are
            // applied to it. It is also logged to standard output.
            ICatalogoProdutoVO vo = CatalogoCache.getCatalogoProdutoVO(idProduto);
            if (vo != null)
            {
               final StringBuilder stringBuilder = new StringBuilder();
               stringBuilder.append( "Produto recuperado do cache : [" );
               stringBuilder.append( vo.getDescricao() );
               stringBuilder.append( "]" );

               System.out.println( stringBuilder.toString() );

               list.add(vo);
               continue;
            }
            ProdutoImagemFile imagemPadrao;
            // A product whose default image is null, or whose getter throws a RuntimeException, is
            // skipped.
            try
            {
               imagemPadrao = p.getImagemPadrao();
               if (imagemPadrao == null)
               {
                  continue;
               }
            }
            catch (RuntimeException e)
            {
               continue;
            }
            long idImagemPadrao = imagemPadrao.getIdProdutoImagemFile();
            GrupoProduto gp = p.getGrupoProduto();
            ComboTO grupoProduto = null;
            ComboTO grupoProdutoSuperior = null;
            if (gp != null)
            {
               grupoProduto = new ComboTO(gp.getIdGrupoProduto(), gp.getDescricao());
               GrupoProduto gps = gp.getGrupoProdutoSuperior();
               if (gps != null)
               {
                  grupoProdutoSuperior = new ComboTO(gps.getIdGrupoProduto(), gps.getDescricao());
               }
            }
            String descricao = p.getDescricao();
            String codigo = p.getCodigo();
            String codigoAdicional = p.getCodigoAdicional();
            String codigoDeBarra = p.getCodigoDeBarra();
            Parceiro parceiroFabricante = p.getParceiroFabricante();
            String fabricante = null;
            if (parceiroFabricante != null)
            {
               fabricante = parceiroFabricante.getNomeParceiro();
            }
            String observacao = p.getObservacao();
            String complemento = p.getComplemento();
            String linkVideo = p.getLinkVideo();
            // Numeric flags count as true only when equal to 1.
            boolean requerQtdeMultipla = (p.getIdnRequerQtdMultipla() == 1);
            boolean fracionado = (p.getIdnPermiteVendaFracionada() == 1);
            BigDecimal quantidadeApresentacao = p.getQuantidadeApresentacao();
            // Without a presentation quantity, the product gets zero and multiple-quantity
            // enforcement is turned off.
            if (quantidadeApresentacao == null)
            {
               quantidadeApresentacao = BigDecimal.ZERO;
               requerQtdeMultipla = false;
            }

            List<ComboTO> embalagemList = new ArrayList<ComboTO>();
            Map<Long, ProdutoEmbalagem> embalagemMap = null;
            ComboTO embalagemPadrao = null;

            // With packaging on, each active, displayed packaging with a unit becomes a ComboTO of
            // unit id, unit abbreviation and its default flag. These checks repeat the filtering
            // done in buscarEmbalagemMap.
            if (utilizaEmbalagem)
            {
               if (embalagensProdutosMap != null)
               {
                  embalagemMap = embalagensProdutosMap.get(idProduto);
                  if ((embalagemMap != null) && (embalagemMap.size() > 0))
                  {
                     for (ProdutoEmbalagem pe : embalagemMap.values())
                     {
                        boolean padrao = (pe.getIdnPadrao() == 1);

                        Embalagem emb = pe.getEmbalagem();
                        boolean ativo = (emb.getIdnAtivo()) == 1;
                        boolean exibicao = pe.getIdnExibeEmbalagem() == 1;
                        if (ativo && exibicao)
                        {
                           UnidadeMedida unidadeMedida = emb.getUnidadeMedida();
                           if (unidadeMedida != null)
                           {
                              long idUnidadeMedida = unidadeMedida.getIdUnidadeMedida();
                              String sglUnidadeMedida = unidadeMedida.getSglUnidadeMedida();
                              ComboTO unidadeMedidaTO = new ComboTO(idUnidadeMedida, sglUnidadeMedida, padrao);
                              embalagemList.add(unidadeMedidaTO);
                           }
                        }
                     }
                  }
                  else
                  {
                     // A product without packaging entries falls back to its sales unit, marked as
                     // the default. In that case embalagemMap is null, so the price factor below
                     // stays 1.
                     UnidadeMedida unidadeMedidaVenda = p.getUnidadeMedidaVenda();
                     if (unidadeMedidaVenda != null)
                     {
                        long idUnidadeMedida = unidadeMedidaVenda.getIdUnidadeMedida();
                        String sglUnidadeMedida = unidadeMedidaVenda.getSglUnidadeMedida();
                        ComboTO unidadeMedidaTO = new ComboTO(idUnidadeMedida, sglUnidadeMedida, true);
                        embalagemList.add(unidadeMedidaTO);
                     }
                  }
               }
            }
            // embalagemList is created non-null, so this block runs exactly when packaging is on.
            if (utilizaEmbalagem && (embalagemList != null))
            {
               Collections.sort(embalagemList);
               embalagemPadrao = ModelUtil.getComboPadrao(embalagemList);

               if (utilizaEmbalagem())
               {
                  // With packaging on, a product with neither packaging nor a sales unit is
                  // skipped.
                  if (embalagemList.size() == 0)
                  {
                     continue;
                  }
               }

               // When no entry is flagged as default, the first entry after sorting becomes the
               // default.
               if (embalagemPadrao == null)
               {
                  embalagemPadrao = embalagemList.get(0);
               }
               embalagemList = ModelUtil.configurarComboTOList(embalagemList, embalagemPadrao != null);
            }

            BigDecimal fatorPreco;
            // The price factor is the default packaging's fatorPreco, looked up by its unit id.
            // Otherwise it is 1, for example when grade is on or the product fell back to its
            // sales unit.
            if ((embalagemPadrao != null) && (embalagemMap != null))
            {
               fatorPreco = embalagemMap.get(embalagemPadrao.getIdLong()).getFatorPreco();
            }
            else
            {
               fatorPreco = BigDecimal.ONE;
            }

            BigDecimal quantidadeEstoque = BigDecimal.ZERO;
            // Stock defaults to zero. When stock is on, estoqueMap is the map built by the caller
            // under the same setting, and the quantity is read from it by product id.
            if (utilizaEstoque())
            {
               if (estoqueMap.containsKey(idProduto))
               {
                  quantidadeEstoque = estoqueMap.get(idProduto);
               }
            }

            TabelaPrecoProduto tabelaPrecoProduto = mapPreco.get(idProduto);

            // In pedido mode a product with no price table row is dropped. Outside pedido mode the
            // row may be null and is still passed on.
            if (ECatalogoFrom.pedido() && tabelaPrecoProduto == null)
            {
               continue;
            }

            // The price TO is built from the product's price row, the offer map and the packaging
            // factor.
            CatalogoPrecoProdutoTO precoTO =
                  CatalogoPrecoProdutoTO.createFrom(idProduto, tabelaPrecoProduto, ofertaMap, fatorPreco);

            if (ECatalogoFrom.pedido())
            {
               if (precoTO == null)
               {
                  continue;
               }
            }

            BigDecimal pesoMedio = p.getPesoMedio();
            BigDecimal comprimento = p.getComprimento();
            BigDecimal largura = p.getLargura();
            BigDecimal altura = p.getAltura();

            // A product counts as lancamento when the sales configuration loaded a lancamento
            // entry for it. Outside pedido mode the map is empty and the flag is false.
            boolean lancamento = lancamentoMap.containsKey(idProduto);

            // The image list is null for a product without image rows.
            List<CatalogoImagemTO> imagemList = mapProdutoImagem.get(idProduto);

            builder
                  .idProduto(idProduto)
                  .embalagemPadrao(embalagemPadrao)
                  .embalagem(embalagemPadrao)
                  .descricao(descricao)
                  .grupoProduto(grupoProduto)
                  .grupoProdutoSuperior(grupoProdutoSuperior)
                  .adicionadoCarrinho(false)
                  .codigo(codigo)
                  .fabricante(fabricante)
                  .codigoDeBarra(codigoDeBarra)
                  .observacao(observacao)
                  .complemento(complemento)
                  .linkVideo(linkVideo)
                  .quantidadeApresentacao(quantidadeApresentacao)
                  .codigoAdicional(codigoAdicional)
                  .idImagemPadrao(idImagemPadrao)
                  .precoProdutoTO(precoTO)
                  .pesoMedio(pesoMedio)
                  .requerQtdeMultipla(requerQtdeMultipla)
                  .fracionado(fracionado)
                  .utilizaEmbalagem(utilizaEmbalagem)
                  .lancamento(lancamento)
                  .quantidadeEstoque(quantidadeEstoque)
                  .embalagemList(embalagemList)
                  .embalagemMap(embalagemMap)
                  .imagemList(imagemList)
                  .comprimento(comprimento)
                  .largura(largura)
                  .altura(altura);

            // With a price, the offer discount value is computed with DecimalUtils.multiplicar
            // from the original price and the offer percentage. The sale price is then computed
            // with DecimalUtils.diminuir from the original price and that discount value.
            if (precoTO != null)
            {
               BigDecimal precoOriginal = precoTO.getPrecoOriginal();
               BigDecimal percentualDescontoOferta = precoTO.getPercentualDescontoOferta();
               BigDecimal valorDesconto = DecimalUtils.multiplicar(precoOriginal, percentualDescontoOferta);
               precoOriginal = DecimalUtils.diminuir(precoOriginal, valorDesconto);
               builder.precoVenda(precoOriginal)
                     .percentualDesconto(percentualDescontoOferta)
                     .valorDesconto(valorDesconto);
            }

            ICatalogoProdutoVO catalogoProdutoVO = builder.build();
            list.add(catalogoProdutoVO);
         }
         return list;
      }
      catch (Throwable e)
      {
         throw new WSException(e);
      }
   }

   /**
    * Returns the color-by-size grade of one product. It gives null for product id 0 and an empty 0
    * by 0 array when grade is off. Otherwise it loads the product's active colors and sizes, its
    * grade rows having both a color and a size, and, when stock is on, stock per grade row. Stock
    * uses the user, filial and segment stored by earlier calls, so buscaCatalogos and
    * buscarCatalogoDadosIniciais should have run first.
    */
   @Override
   public final CatalogoGradeTO[][] buscarCatalogoGradeTO(long idProduto,
                                                          ICatalogoProdutoVO itemCatalogoVO)
      throws WSException
   {
      try
      {
         final CatalogoGradeTO[][] grade;
         if (idProduto == 0)
         {
            grade = null;
         }
         else if (!utilizaGrade())
         {
            grade = new CatalogoGradeTO[0][0];
         }
         else
         {
            final Identity<ProdutoAggregate> produto = Identity.createFrom(idProduto);
            ProdutoGradeQueryBuilder queryBuilder = ProdutoGradeQueryBuilder.and();
            queryBuilder.produto(produto);
            queryBuilder.somenteAtivos();
            // The same grade query, for the product's active grade rows, is handed to both
            // lookups. Each adds its own projection to it and uses it as a subquery.
            List<Cor> corList = buscarCores(queryBuilder);
            List<Tamanho> tamanhoList = buscarTamanhos(queryBuilder);
            // A separate grade query, restricted to rows that have both a color and a size,
            // supplies both the grade ids for the stock filter and the rows used to fill the
            // cells.
            ProdutoGradeQueryBuilder pgQuery = ProdutoGradeQueryBuilder.and();
            pgQuery.possuiCor(true);
            pgQuery.possuiTamanho(true);
            pgQuery.produto(produto);
            Set<Long> ids = pgQuery.getIds();
            List<ProdutoGrade> produtoGradeList = pgQuery.getLista();

            Map<Long, BigDecimal> estoqueMap = null;
            if (utilizaEstoque())
            {
               // Passing the grade id set makes buscarEstoqueMap key the totals by grade id, which
               // is how getCatalogoGradeTO looks them up.
               final Set<Long> produtos = new HashSet<Long>();
               produtos.add(idProduto);
               estoqueMap = buscarEstoqueMap(produtos, ids, idUsuario, filial, segmento);
            }

            grade =
               getCatalogoGradeTO
                  (produto.longValue(), corList, tamanhoList, produtoGradeList, itemCatalogoVO, estoqueMap);
         }
         return grade;
      }
      catch (WSException e)
      {
         throw e;
      }
   }

   /**
    * Sums the available, active stock of the given products, filtered by user. Totals are keyed by
    * grade id when grade is on and a grade set is given, and by product id otherwise. Rows whose
    * key is 0 are ignored. DAO failures are wrapped in WSException.
    */
   public Map<Long, BigDecimal> buscarEstoqueMap(Set<Long> produtoSet,
                                                 Set<Long> produtoGradeSet,
                                                 final Identity<UsuarioEntity> usuario,
                                                 final Identity<FilialEntity> filial,
                                                 Identity<SegmentoEntity> segmento)
      throws WSException
   {
      try
      {
         EstoqueQueryBuilder query = EstoqueQueryBuilder.and();
         query.usuario(usuario);
         // The filial filter is applied only in pedido mode with grade off.
         if ((ECatalogoFrom.pedido()) && (!utilizaGrade()))
         {
            query.filial(filial);
         }
         query.produtos(produtoSet);
         // The grade filter needs both grade on and a grade set; the key choice below uses the
         // same condition.
         if (utilizaGrade() && (produtoGradeSet != null))
         {
            query.produtoGrade(produtoGradeSet);
         }
         query.somenteDisponivel();
         query.somenteAtivos();
         List<Estoque> lista = query.getLista();

         Map<Long, BigDecimal> estoqueMap = new HashMap<Long, BigDecimal>();

         IDAO dao = DAOFactory.getDao(Estoque.class);
         for (Estoque e : lista)
         {
            long key = (Long) dao.getFkforIPrimariKey(e, (utilizaGrade() && (produtoGradeSet != null)) ? "produtoGrade" : "produto");
            // A zero key is ignored, so stock rows without the chosen foreign key are not counted.
            if (key != 0)
            {
               // Quantities for the same key are added together. Example: two rows for product 7
               // holding 3 and 5 give 7 mapped to 8.
               BigDecimal qtde = estoqueMap.get(key);
               if (qtde != null)
               {
                  qtde = DecimalUtils.somar(qtde, e.getQuantidade());
               }
               else
               {
                  qtde = e.getQuantidade();
               }
               estoqueMap.put(key, qtde);
            }
         }
         return estoqueMap;
      }
      catch (DAOException e)
      {
         throw new WSException(e);
      }
   }

   /**
    * Lays out the grade as a two-dimensional array. Cell [0][0] is the title, row 0 holds the
    * sizes, column 0 holds the colors, and each inner cell holds one color and size pair. Example:
    * 3 colors and 4 sizes give a 4 by 5 array with 12 combination cells. Product id 0 yields null.
    * Any exception is wrapped in WSException.
    */
   public final CatalogoGradeTO[][] getCatalogoGradeTO(long idProduto,
                                                       List<Cor> cList,
                                                       List<Tamanho> tList,
                                                       List<ProdutoGrade> pgList,
                                                       ICatalogoProdutoVO itemCatalogoVO,
                                                       Map<Long, BigDecimal> estoqueMap)
      throws WSException
   {
      try
      {
         final CatalogoGradeTO[][] grade;
         if (idProduto == 0)
         {
            grade = null;
         }
         else
         {
            // One extra row and one extra column hold the headers, so color j is at row j + 1 and
            // size i is at column i + 1.
            grade = new CatalogoGradeTO[cList.size() + 1][tList.size() + 1];

            CatalogoGradeTO.Builder builder = new CatalogoGradeTO.Builder();
            // Célula de título da grade
            builder.tituloCor(true);
            builder.tituloTamanho(true);
            builder.titulo("standard.catalogo.produto.edicao.cores.tamanhos");
            grade[0][0] = builder.build();

            int i;
            // Linha de tamanhos
            for (i = 0; i < tList.size(); i++)
            {
               builder = new CatalogoGradeTO.Builder();
               Tamanho tamanho = tList.get(i);
               long idTamanho = tamanho.getIdTamanho();
               String descricaoTamanho = tamanho.getDescricao();
               builder
                  .idTamanho(idTamanho)
                  .tituloTamanho(true)
                  .descricaoTamanho(descricaoTamanho);

               grade[0][i + 1] = builder.build();
            }

            // Coluna de cores
            int j;
            for (j = 0; j < cList.size(); j++)
            {
               builder = new CatalogoGradeTO.Builder();
               Cor cor = cList.get(j);
               long idCor = cor.getIdCor();
               String descricaoCor = cor.getDescricao();
               String rgbCor = cor.getCor();

               builder
                  .idCor(idCor)
                  .tituloCor(true)
                  .descricaoCor(descricaoCor)
                  .rgbCor(rgbCor);

               grade[j + 1][0] = builder.build();
            }

            // Header cell counts; the combination loops start at index 1 so they skip the header
            // row and column.
            int lengthCores = grade.length;
            int lengthTamanhos = grade[0].length;

            Map<Long, CatalogoGradeTO> catalogoItens;
            // Quantities already chosen come from the item's map keyed by grade id. Without an
            // item, every cell starts at zero.
            if (itemCatalogoVO != null)
            {
               catalogoItens = itemCatalogoVO.getItensMap();
            }
            else
            {
               catalogoItens = new HashMap<Long, CatalogoGradeTO>();
            }

            // Combinação de tamanhos com cores
            for (i = 1 ; i < lengthCores ; i++)
            {
               CatalogoGradeTO cor = grade[i][0];
               for (j = 1 ; j < lengthTamanhos ; j++)
               {
                  CatalogoGradeTO tamanho = grade[0][j];

                  long idProdutoGrade = 0;
                  boolean requerQtdeMultipla = false;
                  String codigoBarra = null;
                  BigDecimal quantidadeApresentacao = BigDecimal.ZERO;
                  // Every grade row is scanned for each cell. When several rows match the same
                  // color and size, the last one wins. Without a match, the cell keeps grade id 0,
                  // no barcode, no multiple requirement and a zero presentation quantity.
                  for (int k = 0; k < pgList.size(); k++)
                  {
                     ProdutoGrade pg = pgList.get(k);
                     long idTamanho = pg.getTamanho().getIdTamanho();
                     long idCor = pg.getCor().getIdCor();
                     if ( (idTamanho == tamanho.getIdTamanho()) && (idCor == cor.getIdCor()))
                     {
                        idProdutoGrade = pg.getIdProdutoGrade();
                        if (pg.getIdnRequerQtdMultipla() == 1)
                        {
                           requerQtdeMultipla = true;
                        }
                        else
                        {
                           requerQtdeMultipla = false;
                        }
                        codigoBarra = pg.getCodigoBarra();
                        if (pg.getQuantidadeApresentacao() != null)
                        {
                           quantidadeApresentacao = pg.getQuantidadeApresentacao();
                        }
                     }
                  }
                  BigDecimal quantidade = BigDecimal.ZERO;
                  BigDecimal quantidadeEstoque = BigDecimal.ZERO;
                  // The chosen quantity and the stock are both looked up by the cell's grade id. A
                  // cell with no matching grade row looks them up under 0.
                  if (catalogoItens.containsKey(idProdutoGrade))
                  {
                     quantidade = catalogoItens.get(idProdutoGrade).getQuantidade();
                  }
                  if ((estoqueMap != null) && (estoqueMap.containsKey(idProdutoGrade)))
                  {
                     quantidadeEstoque = estoqueMap.get(idProdutoGrade);
                  }

                  // The builder left over from the color loop is reused for every combination
                  // cell, and the fields listed are set again before each build.
                  builder
                     .tituloCor(false)
                     .tituloTamanho(false)
                     .codigoBarra(codigoBarra)
                     .requerQtdeMultipla(requerQtdeMultipla)
                     .quantidade(quantidade)
                     .quantidadeEstoque(quantidadeEstoque)
                     .quantidadeApresentacao(quantidadeApresentacao)
                     .descricaoCor(cor.getDescricaoCor())
                     .descricaoTamanho(tamanho.getDescricaoTamanho())
                     .idProduto(idProduto)
                     .idProdutoGrade(idProdutoGrade)
                     .idCor(cor.getIdCor())
                     .rgbCor(cor.getRgbCor())
                     .idTamanho(tamanho.getIdTamanho());
                  grade[i][j] = builder.build();
               }
            }
         }
         return grade;
      }
      catch (Exception e)
      {
         throw new WSException(e);
      }
   }

   /**
    * Loads the active colors used by the grade rows of the given query and sorts them by
    * description.
    */
   public final List<Cor> buscarCores(ProdutoGradeQueryBuilder query)
      throws RepositoryException
   {
      try
      {
         CorQueryBuilder corQuery = CorQueryBuilder.and();
         // The grade query is projected to its color and used as the subquery of an IN filter on
         // idCor.
         corQuery.in("idCor", (QueryBuilder) (Object) query.addProjection("cor"));
         corQuery.somenteAtivos();
         List<Cor> corList = corQuery.getLista();

         Collections.sort(corList, new Comparator<Cor>()
         {
            @Override
            public int compare(Cor o1, Cor o2)
            {
               return o1.getDescricao().compareTo(o2.getDescricao());
            }
         });
         return corList;
      }
      catch (DAOException e)
      {
         throw new RepositoryException(e);
      }
   }

   /**
    * Loads the active sizes used by the grade rows of the given query and sorts them with
    * ComparaEntidadesPorOrdem.
    */
   public final List<Tamanho> buscarTamanhos(ProdutoGradeQueryBuilder query)
      throws RepositoryException
   {
      try
      {
         TamanhoQueryBuilder tamanhoQuery = TamanhoQueryBuilder.and();
         // The grade query is projected to its size and used as the subquery of an IN filter on
         // idTamanho.
         tamanhoQuery.in("idTamanho", (QueryBuilder) (Object) query.addProjection("tamanho"));
         tamanhoQuery.somenteAtivos();
         List<Tamanho> tamanhoList = tamanhoQuery.getLista();

         Collections.sort(tamanhoList, new ComparaEntidadesPorOrdem());
         return tamanhoList;
      }
      catch (DAOException e)
      {
         throw new RepositoryException(e);
      }
   }

   /**
    * Fills the item's grade on first use. The grade is loaded only when grade is on and the item
    * has none yet, so a grade loaded earlier is kept as it is. The same item is returned, and any
    * exception is wrapped in WSException.
    */
   @Override
   public ICatalogoProdutoVO carregarItem(ICatalogoProdutoVO itemSelecionado)
      throws WSException
   {
      try
      {
         if (utilizaGrade())
         {
            // A null grade and a zero-length grade both count as not loaded. A grade that is still
            // empty after loading, such as one for a product with no colors or sizes, is therefore
            // requested again on the next call.
            if ((itemSelecionado.getGrades() == null) || (itemSelecionado.getGrades().length == 0))
            {
               CatalogoGradeTO[][] grades =
                  buscarCatalogoGradeTO(itemSelecionado.getIdProduto(), itemSelecionado);
               itemSelecionado.alterarGrade(grades);
            }
         }
         return itemSelecionado;
      }
      catch (Exception e)
      {
         throw new WSException(e);
      }
   }

   /**
    * Returns the bytes of one ProdutoImagemFile, looked up by primary key. DAO failures are
    * rethrown as RepositoryException.
    */
   @Override
   public byte[] buscarProdutoImagem(Long idImagem) throws RepositoryException
   {
      try
      {
         final IImagem entry = DAOFactory.getDao(ProdutoImagemFile.class).findByPk(idImagem);
         byte[] imagem = entry.getImagem();
         return imagem;
      }
      catch (DAOException e)
      {
         throw new RepositoryException(e);
      }
   }

   /**
    * Finds the grade row with the given barcode that has both a color and a size. It returns the
    * cached VO of that row's product, or null when no row matches or the product is not in
    * CatalogoCache.
    */
   @Override
   public ICatalogoProdutoVO selecionarProdutoGrade(String codigoDeBarra)
      throws RepositoryException
   {
      try
      {
         ProdutoGradeQueryBuilder pgQuery = ProdutoGradeQueryBuilder.and();
         pgQuery.possuiCor(true);
         pgQuery.possuiTamanho(true);
         pgQuery.codigoBarra(codigoDeBarra);
         // The query is expected to match at most one grade row. The three flags are passed to
         // getUniqueResult as shown.
         ProdutoGrade produtoGrade = (ProdutoGrade)pgQuery.getUniqueResult(false, true, true);
         ICatalogoProdutoVO catalogoProdutoVO = null;
         if (produtoGrade != null)
         {
            long idProduto = produtoGrade.getProduto().getIdProduto();
            catalogoProdutoVO = CatalogoCache.getCatalogoProdutoVO(idProduto);
         }
         return catalogoProdutoVO;
      }
      catch (DAOException e)
      {
         throw new RepositoryException(e);
      }
   }

   /**
    * Returns the filial stored by the most recent buscarCatalogoDadosIniciais on this instance, or
    * null before that call.
    */
   public Identity<FilialEntity> getFilial()
   {
      return filial;
   }

   @Override
   public Set<Long> getIdsProdutoBusca(Long idPedido)
   {
      return null;
   }
}
