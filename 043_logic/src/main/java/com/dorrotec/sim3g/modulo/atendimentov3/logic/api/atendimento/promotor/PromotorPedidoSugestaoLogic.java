/*
 * Builds and stores order suggestions that a promoter records for each product during a service
 * visit (atendimento), and defines the query builders that read them.
 * getSugestaoVendaListDoProduto merges the suggestions already stored for a product with
 * zero-quantity placeholders, one per unit of measure from the product's packagings. If the
 * product has no packagings, its default unit is used instead. criarPedidoSugestaoListParaProduto
 * fills those rows with visit data and persists them. The save, remove and list methods all share
 * one rule: rows whose quantity is zero are deleted only by
 * gravarEdicaoPedidoSugestaoExcluindoZerados, so zero-quantity rows can stay stored until
 * removerRegistrosInvalidosParaFinalizacaoDoAtendimento runs.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IPedidoSugestaoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.PedidoSugestao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PedidoSugestaoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.ListUtils;

public class PromotorPedidoSugestaoLogic {

   /**
    * Returns stored suggestions first, then one zero-quantity row per packaging unit not yet
    * covered. For example, if the stored rows use unit A and the packagings use A and B, the
    * result is the stored A row plus a new zero B row. Throws when the product has neither
    * packagings nor a default unit.
    */
   public List<PedidoSugestaoTO> getSugestaoVendaListDoProduto(long idProduto, long idAtendimento) throws Exception {
      List<PedidoSugestaoTO> retorno = new ArrayList<>();
      // Collects the unit ids already covered by stored suggestions, so the packaging loop below
      // skips them.
      Set<Long> idUnidadeMedidaSet = new HashSet<>();

      // inicia as sugestões com as já registradas para o atendimento
      PromotorPedidoSugestaoQueryBuilder query = new PromotorPedidoSugestaoQueryBuilder().and();
      query.produto(idProduto);
      query.atendimento(idAtendimento);

      List<PedidoSugestao> lista = query.getLista();
      for (PedidoSugestao pedidoSugestao : lista) {
         PedidoSugestaoTO pedidoSugestaoTO = new PedidoSugestaoTO(pedidoSugestao);
         if (!idUnidadeMedidaSet.contains(pedidoSugestaoTO.getUnidadeMedida().getIdLong())) {
            idUnidadeMedidaSet.add(pedidoSugestaoTO.getUnidadeMedida().getIdLong());
         }
         retorno.add(pedidoSugestaoTO);
      }

      // procura os produtos-embalagens ainda não registrados
      IProdutoDAO daoProduto = (IProdutoDAO) DAOFactory.getDao(Produto.class);
      // Loaded for its key and description, which label every new placeholder row.
      Produto produto = daoProduto.findByPk(idProduto);

      PromotorProdutoEmbalagemQueryBuilder queryProdutoEmbalagem = new PromotorProdutoEmbalagemQueryBuilder().and();
      queryProdutoEmbalagem.produto(idProduto);
      List<ProdutoEmbalagem> lista1 = queryProdutoEmbalagem.getLista();

      if (lista1.size() > 0) {
         // adiciona somente os produtos-embalagem que não foram registrados
         for (ProdutoEmbalagem produtoEmbalagem : lista1) {
            // Only units from stored suggestions are in the set; units added in this loop are not
            // recorded in it.
            if (!idUnidadeMedidaSet.contains(produtoEmbalagem.getEmbalagem().getUnidadeMedida().getPK())) {
               PedidoSugestaoTO pedidoSugestaoTO = new PedidoSugestaoTO(new ComboTO(produto.getPK(), produto.getDescricao()), DecimalUtils.zero(), new UnidadeMedidaTO(produtoEmbalagem.getEmbalagem().getUnidadeMedida()));
               pedidoSugestaoTO.setIdAtendimento(idAtendimento);
               retorno.add(pedidoSugestaoTO);
            }
         }
      } else {
         // Without packagings, the default unit is the only unit a placeholder can use, so a
         // missing one ends the call with an exception.
         if (produto.getUnidadeMedidaPadrao() == null) {
            throw new Exception("Produto não possui unidade de medida!");
         }
         if (!idUnidadeMedidaSet.contains(produto.getUnidadeMedidaPadrao().getPK())) {
            PedidoSugestaoTO pedidoSugestaoTO = new PedidoSugestaoTO(new ComboTO(produto.getPK(), produto.getDescricao()), DecimalUtils.zero(), new UnidadeMedidaTO(produto.getUnidadeMedidaPadrao()));
            pedidoSugestaoTO.setIdAtendimento(idAtendimento);
            retorno.add(pedidoSugestaoTO);
         }
      }

      return retorno;
   }

   /**
    * Deletes every stored suggestion of the product in this visit by zeroing each quantity and
    * handing it to the delete-on-zero save path.
    */
   public void removerSugestaoVendaDoProduto(long idProduto, long idAtendimento) throws Exception{
      PromotorPedidoSugestaoQueryBuilder query = new PromotorPedidoSugestaoQueryBuilder().and();
      query.produto(idProduto);
      query.atendimento(idAtendimento);
      List<PedidoSugestao> lista = query.getLista();

      for (PedidoSugestao pedidoSugestao : lista) {
         PedidoSugestaoTO pedidoSugestaoTO = new PedidoSugestaoTO(pedidoSugestao);
         pedidoSugestaoTO.setQuantidade(DecimalUtils.zero());
         gravarEdicaoPedidoSugestaoExcluindoZerados(pedidoSugestaoTO);
      }
   }

   /**
    * A null list is treated as empty. Rows with a null quantity are skipped, and zero quantities
    * are still persisted, not deleted.
    */
   public void gravarPedidoSugestaoTOList(List<PedidoSugestaoTO> sugestaoList) throws Exception {
      IPedidoSugestaoDAO dao = (IPedidoSugestaoDAO) DAOFactory.getDao(PedidoSugestao.class);
      for (PedidoSugestaoTO pedidoSugestaoTO : sugestaoList == null ? (List<PedidoSugestaoTO>) ListUtils.EMPTY_LIST : sugestaoList) {
         if (pedidoSugestaoTO.getQuantidade() != null) {
            gravarEdicaoPedidoSugestaoSemExcluir(pedidoSugestaoTO);
         }
      }
   }

   /**
    * Same rule as the list version: a null quantity means nothing is written.
    */
   public void gravarPedidoSugestaoTO(PedidoSugestaoTO pedidoSugestaoTO) throws Exception {
      if (pedidoSugestaoTO.getQuantidade() != null) {
         gravarEdicaoPedidoSugestaoSemExcluir(pedidoSugestaoTO);
      }
   }

   /**
    * Persists whatever quantity is set, zero included. It then copies the generated key into both
    * id fields of the TO and marks it persisted, so the caller's object reflects the stored row.
    */
   private void gravarEdicaoPedidoSugestaoSemExcluir(PedidoSugestaoTO pedidoSugestaoTO) throws DAOException, ValidationException {
      IPedidoSugestaoDAO dao = (IPedidoSugestaoDAO) DAOFactory.getDao(PedidoSugestao.class);
      PedidoSugestao entity = (PedidoSugestao) pedidoSugestaoTO.toEntity();
      dao.persist(entity);
      pedidoSugestaoTO.setId(entity.getPK());
      pedidoSugestaoTO.setIdPedidoSugestao(entity.getPK());
      pedidoSugestaoTO.setIdnPersistido(true);
   }

   /**
    * Expects a non-null quantity. Zero with a non-zero id removes the row and resets the TO to
    * unsaved. Zero with id 0 was never stored, so nothing happens. Any other quantity is
    * persisted.
    */
   private void gravarEdicaoPedidoSugestaoExcluindoZerados(PedidoSugestaoTO pedidoSugestaoTO) throws DAOException, ValidationException {
      IPedidoSugestaoDAO dao = (IPedidoSugestaoDAO) DAOFactory.getDao(PedidoSugestao.class);
      if (pedidoSugestaoTO.getQuantidade().compareTo(DecimalUtils.zero()) == 0) {
         if (pedidoSugestaoTO.getId() != 0L) {
            dao.remove(pedidoSugestaoTO.toEntity());
            pedidoSugestaoTO.setId(0L);
            pedidoSugestaoTO.setIdnPersistido(false);
         }
      } else {
         PedidoSugestao entity = (PedidoSugestao) pedidoSugestaoTO.toEntity();
         dao.persist(entity);
         new PedidoSugestaoTO(entity).setIdnPersistido(true);
      }

   }

   /**
    * Any exception during conversion or persist is discarded. The TO then keeps its previous id
    * and persisted flag, and the caller's loop goes on with the next row.
    */
   private void gravarNovoPedidoSugestao(PedidoSugestaoTO pedidoSugestaoTO) {
      try {
         IPrimaryKey entity = pedidoSugestaoTO.toEntity();
         IPedidoSugestaoDAO dao = (IPedidoSugestaoDAO) DAOFactory.getDao(PedidoSugestao.class);
         dao.persist(entity);
         pedidoSugestaoTO.setId(entity.getPK());
         pedidoSugestaoTO.setIdPedidoSugestao(entity.getPK());
         pedidoSugestaoTO.setIdnPersistido(true);
      } catch (Exception e) {
      }
   }

   /**
    * On a DAOException this returns ListUtils.EMPTY_LIST, which cannot be modified, so callers
    * must not add to the result. Otherwise it returns a new sorted list.
    */
   public List<PedidoSugestaoTO> getPedidoSugestaoDoAtendimento(long idAtendimento)  {
      List<PedidoSugestaoTO> pedidoSugestaoTOList = new ArrayList<>();
      List lista;
      try {
         lista = new PromotorPedidoSugestaoQueryBuilder().and().atendimento(idAtendimento).getLista();
      } catch (DAOException e) {
         pedidoSugestaoTOList = ListUtils.EMPTY_LIST;
         return pedidoSugestaoTOList;
      }

      for (PedidoSugestao pedidoSugestao : (List<PedidoSugestao>) lista) {
         pedidoSugestaoTOList.add(new PedidoSugestaoTO(pedidoSugestao));
      }
      // Sorts by product description followed directly by unit description. For example, "CaféCX"
      // comes before "CaféUN", so rows of one product stay together, ordered by unit.
      Collections.sort(pedidoSugestaoTOList, new Comparator<PedidoSugestaoTO>() {

         @Override
         public int compare(PedidoSugestaoTO o1, PedidoSugestaoTO o2) {
            return getDescricaoComUnidadeMedida(o1).compareTo(getDescricaoComUnidadeMedida(o2));
         }

         private String getDescricaoComUnidadeMedida(PedidoSugestaoTO o1) {
            return o1.getProduto().getDescricao().concat(o1.getUnidadeMedida().getDescricao());
         }
      });
      return pedidoSugestaoTOList;
   }

   /**
    * Groups the sorted suggestions by product id. LinkedHashMap keeps products in the order they
    * first appear in the sorted list, and each product's rows keep their sorted order.
    */
   public Map<Long, List<PedidoSugestaoTO>> getPedidoSugestaoDoAtendimentoMap(long idAtendimento) {
      Map<Long, List<PedidoSugestaoTO>> map = new LinkedHashMap<>();
      List<PedidoSugestaoTO> pedidoSugestaoDoAtendimento = getPedidoSugestaoDoAtendimento(idAtendimento);
      for (PedidoSugestaoTO pedidoSugestaoTO : pedidoSugestaoDoAtendimento) {
         if (map.containsKey(pedidoSugestaoTO.getProduto().getIdLong())) {
            map.get(pedidoSugestaoTO.getProduto().getIdLong()).add(pedidoSugestaoTO);
         } else {
            List<PedidoSugestaoTO> listaDeSugestoes = new ArrayList<>();
            listaDeSugestoes.add(pedidoSugestaoTO);
            map.put(pedidoSugestaoTO.getProduto().getIdLong(), listaDeSugestoes);
         }
      }
      return map;
   }

   /**
    * Sets the visit, local, partner, current date, product code and label on every row from
    * getSugestaoVendaListDoProduto, then persists each row. Rows that were already stored are
    * persisted again. If building the list fails, for example because the product has no unit, the
    * result is an empty list and nothing is written.
    */
   public List<PedidoSugestaoTO> criarPedidoSugestaoListParaProduto(long idProduto, long idAtendimento) throws DAOException {
      // Expects the visit to exist: its local and partner are read for every row below.
      Atendimento atendimento = (Atendimento) AtendimentoQueryBuilder.and().field("idAtendimento", idAtendimento).getUniqueResult();
      Produto produto = DAOFactory.getDao(Produto.class).findByPk(idProduto);
      List<PedidoSugestaoTO> sugestaoVendaListDoProdutoList;
      try {
         sugestaoVendaListDoProdutoList = getSugestaoVendaListDoProduto(idProduto, idAtendimento);
      } catch (Exception e) {
         sugestaoVendaListDoProdutoList = new ArrayList<>();
      }
      for (PedidoSugestaoTO pedidoSugestaoTO : sugestaoVendaListDoProdutoList) {
         pedidoSugestaoTO.setIdAtendimento(atendimento.getIdAtendimento());
         pedidoSugestaoTO.setIdLocal(atendimento.getLocalAtendido().getPK());
         pedidoSugestaoTO.setLocal(atendimento.getLocalAtendido().getDescricao());
         pedidoSugestaoTO.setIdParceiro(atendimento.getParceiroAtendido().getIdParceiro());
         pedidoSugestaoTO.setParceiro(atendimento.getParceiroAtendido().getNomeParceiro());
         pedidoSugestaoTO.setData(DateUtil.newDate());
         pedidoSugestaoTO.setCodigoProduto(produto.getCodigo());
         pedidoSugestaoTO.setProduto(new ComboTO(produto.getPK(), produto.getDescricao()));
         gravarNovoPedidoSugestao(pedidoSugestaoTO);
      }
      return sugestaoVendaListDoProdutoList;
   }

   /**
    * Run before closing a visit. It deletes zero-quantity rows and persists the remaining ones
    * again through the same path.
    */
   public void removerRegistrosInvalidosParaFinalizacaoDoAtendimento(long idAtendimento) throws DAOException, ValidationException {
      List<PedidoSugestaoTO> pedidoSugestaoDoAtendimento = getPedidoSugestaoDoAtendimento(idAtendimento);
      for (PedidoSugestaoTO pedidoSugestaoTO : pedidoSugestaoDoAtendimento) {
         gravarEdicaoPedidoSugestaoExcluindoZerados(pedidoSugestaoTO);
      }
   }

   /**
    * Query builder over Embalagem. Each restriction method adds a condition to the current group
    * and returns this, so calls can be chained.
    */
   class PromotorEmbalagemQueryBuilder extends QueryBuilder<PromotorEmbalagemQueryBuilder> {

      public PromotorEmbalagemQueryBuilder() {
         this(IRestriction.AND);
      }

      public PromotorEmbalagemQueryBuilder(int groupType) {
         super(Embalagem.class, groupType);
      }

      /**
       * Returns a new AND builder rather than changing this one, so new X().and() yields a fresh
       * instance.
       */
      public PromotorEmbalagemQueryBuilder and() {
         return new PromotorEmbalagemQueryBuilder(IRestriction.AND);
      }

      public PromotorEmbalagemQueryBuilder unidadeMedida(long idUnidadeMedida) {
         group.add(new Restriction(IRestriction.EQ, "unidadeMedida.idUnidadeMedida", idUnidadeMedida));
         return this;
      }

      /**
       * Limits packagings to those referenced by the given product-packaging query, projecting its
       * embalagem column as an IN subquery.
       */
      public PromotorEmbalagemQueryBuilder add(PromotorProdutoEmbalagemQueryBuilder query) {
         QueryObject subQuery = query.getQueryObject();
         subQuery.addProjection("embalagem");
         group.add(new Restriction(IRestriction.IN, "idEmbalagem", subQuery));
         return this;
      }

      /**
       * A null abbreviation filters for packagings without one. The product-packaging builder's
       * version instead adds no filter for null.
       */
      public PromotorEmbalagemQueryBuilder sglEmbalagem(String sglEmbalagem) {
         if (sglEmbalagem != null) {
            group.add(new Restriction(IRestriction.EQ, "sglEmbalagem", sglEmbalagem));
         } else {
            group.add(new Restriction(IRestriction.IS_NULL, "sglEmbalagem", null));
         }
         return this;
      }

      /**
       * Matches packagings whose unit equals the sales unit of the given product.
       */
      public PromotorEmbalagemQueryBuilder produtoPorUnidadeMedidaVenda(long idProduto) {
         QueryObject subQuery = new QueryObject(Produto.class);
         subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idProduto", idProduto));
         subQuery.addProjection("unidadeMedidaVenda");
         group.add(new Restriction(IRestriction.IN, "unidadeMedida.idUnidadeMedida", subQuery));
         return this;
      }

      /**
       * Matches packagings whose unit equals the default unit of the given product.
       */
      public PromotorEmbalagemQueryBuilder produtoPorUnidadeMedidaPadrao(long idProduto) {
         QueryObject subQuery = new QueryObject(Produto.class);
         subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idProduto", idProduto));
         subQuery.addProjection("unidadeMedidaPadrao");
         group.add(new Restriction(IRestriction.IN, "unidadeMedida.idUnidadeMedida", subQuery));
         return this;
      }

      /**
       * Matches packagings that appear in the given price table.
       */
      public PromotorEmbalagemQueryBuilder tabelaPreco(long idTabelaPreco) {
         QueryObject subQuery = new QueryObject(TabelaPrecoProduto.class);
         subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco));
         subQuery.addProjection("embalagem");
         group.add(new Restriction(IRestriction.IN, "idEmbalagem", subQuery));
         return this;
      }

   }

   /**
    * Query builder over ProdutoEmbalagem, used above to list a product's packagings. It chains in
    * the same way as the Embalagem builder.
    */
   class PromotorProdutoEmbalagemQueryBuilder extends QueryBuilder<PromotorProdutoEmbalagemQueryBuilder> {

      public PromotorProdutoEmbalagemQueryBuilder() {
         this(IRestriction.AND);
      }

      public PromotorProdutoEmbalagemQueryBuilder(int groupType) {
         super(ProdutoEmbalagem.class, groupType);
      }

      public PromotorProdutoEmbalagemQueryBuilder and() {
         return new PromotorProdutoEmbalagemQueryBuilder(IRestriction.AND);
      }

      public PromotorProdutoEmbalagemQueryBuilder produto(long idProduto) {
         group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
         return this;
      }

      /**
       * A null id selects rows with no packaging at all, not every row.
       */
      public PromotorProdutoEmbalagemQueryBuilder embalagem(Long idEmbalagem) {
         if (idEmbalagem == null) {
            group.add(new Restriction(IRestriction.IS_NULL, "embalagem", null));
         } else {
            group.add(new Restriction(IRestriction.EQ, "embalagem.idEmbalagem", idEmbalagem));
         }
         return this;
      }

      public PromotorProdutoEmbalagemQueryBuilder embalagem(PromotorEmbalagemQueryBuilder query) {
         group.add(new Restriction(IRestriction.IN, "embalagem.idEmbalagem", query.getQueryObject()));
         return this;
      }

      public PromotorProdutoEmbalagemQueryBuilder produtoEmbalagem(long idProdutoEmbalagem) {
         group.add(new Restriction(IRestriction.EQ, "idProdutoEmbalagem", idProdutoEmbalagem));
         return this;
      }

      /**
       * Boolean flags are stored as bytes, so 1 means set.
       */
      public PromotorProdutoEmbalagemQueryBuilder exibirEmbalagem() {
         group.add(new Restriction(IRestriction.EQ, "idnExibeEmbalagem", (byte) 1));
         return this;
      }

      public PromotorProdutoEmbalagemQueryBuilder padrao() {
         group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
         return this;
      }

      /**
       * Replaces the inherited filter with an equality test on idnAtivo = 1.
       */
      @Override
      public PromotorProdutoEmbalagemQueryBuilder somenteAtivos() {
         group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
         return this;
      }

      /**
       * A null or unsaved branch (filial) selects rows with no branch local, not rows for any
       * branch.
       */
      public PromotorProdutoEmbalagemQueryBuilder filial(Identity<FilialEntity> filial) {
         if (filial != null && !filial.isNew()) {
            group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
         } else {
            group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
         }
         return this;
      }

      /**
       * A null abbreviation adds no condition. Otherwise rows are limited to packagings with that
       * abbreviation, through a subquery on Embalagem.
       */
      public PromotorProdutoEmbalagemQueryBuilder sglEmbalagem(String sglEmbalagem) {
         if (sglEmbalagem != null) {
            QueryObject subQuery = new QueryObject(Embalagem.class);
            subQuery.getGroup().add(new Restriction(IRestriction.EQ, "sglEmbalagem", sglEmbalagem));
            subQuery.addProjection("idEmbalagem");
            group.add(new Restriction(IRestriction.IN, "embalagem.idEmbalagem", subQuery));
         }
         return this;
      }

      public PromotorProdutoEmbalagemQueryBuilder cor(long cor) {
         group.add(new Restriction(IRestriction.EQ, "cor.idCor", cor));
         return this;
      }

      public PromotorProdutoEmbalagemQueryBuilder tamanho(long tamanho) {
         group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", tamanho));
         return this;
      }

      /**
       * An IN condition over the given product ids.
       */
      public PromotorProdutoEmbalagemQueryBuilder produtos(Set<Long> idProdutos) {
         group.add(new Restriction(IRestriction.IN, "produto.idProduto", idProdutos));
         return this;
      }

      /**
       * Limits rows to products listed in the given catalog.
       */
      public PromotorProdutoEmbalagemQueryBuilder produtoCatalogo(long idCatalogo) {
         QueryObject subQuery = new QueryObject(ProdutoCatalogo.class);
         subQuery.getGroup().add(new Restriction(IRestriction.EQ, "catalogo.idCatalogo", idCatalogo));
         subQuery.addProjection("produto");
         group.add(new Restriction(IRestriction.IN, "produto.idProduto", subQuery));
         return this;
      }

   }

   /**
    * Query builder over PedidoSugestao. The methods above combine its product and visit filters
    * through the AND group from and().
    */
   class PromotorPedidoSugestaoQueryBuilder extends QueryBuilder<PromotorPedidoSugestaoQueryBuilder> {

      public PromotorPedidoSugestaoQueryBuilder() {
         this(IRestriction.AND);
      }

      public PromotorPedidoSugestaoQueryBuilder(int groupType) {
         super(PedidoSugestao.class, groupType);
      }

      public PromotorPedidoSugestaoQueryBuilder and() {
         return new PromotorPedidoSugestaoQueryBuilder(IRestriction.AND);
      }

      /**
       * Starts a new builder whose conditions are joined with OR instead of AND.
       */
      public PromotorPedidoSugestaoQueryBuilder or() {
         return new PromotorPedidoSugestaoQueryBuilder(IRestriction.OR);
      }

      public PromotorPedidoSugestaoQueryBuilder pedidoSugestao(long idPedidoSugestao) {
         group.add(new Restriction(IRestriction.EQ, "idPedidoSugestao", idPedidoSugestao));
         return this;
      }

      public PromotorPedidoSugestaoQueryBuilder atendimento(long idAtendimento) {
         group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));
         return this;
      }

      public PromotorPedidoSugestaoQueryBuilder produto(long idProduto) {
         group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
         return this;
      }

   }
}
