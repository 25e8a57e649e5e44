/*
 * Wraps a ProdutoConfigVenda so that its related entities can be resolved on demand and changes to
 * its values can be tracked. Related entities are first known only by numeric ids, which are set
 * through the long overloads. Each relation getter passes the held entity and that id to the
 * ILazyFieldLoader and stores what comes back. A separate ILazyLoader, if one is set, runs once
 * through lazyLoad before some scalar reads and writes. Every overridden setter compares the new
 * value with the current one and raises the modificado flag only when they differ.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every relation has three parts that work as one: a long id field, a long overload that only
 * stores that id, and an overridden entity setter and getter that read and clear it. Adding a
 * relation means adding all three, plus a getId method, or the id and the entity can drift apart.
 */
public class ProdutoConfigVendaLazy extends ProdutoConfigVenda implements ILazy {
  private static final long serialVersionUID = 1L;
  
  /**
   * These ids stand in for related entities that are not loaded yet. Each starts at 0, is set only
   * through its long overload, and is reset to 0 when the matching entity is set to null.
   */
  private long idCidade;
  private long idClassificacaoParceiro;
  private long idCondicaoPagamento;
  private long idCor;
  private long idDesconto;
  private long idGrupoParceiro;
  private long idLocal;
  private long idLocalFilial;
  private long idParceiro;
  private long idProduto;
  private long idProdutoGrade;
  private long idSegmento;
  private long idSugestaoVenda;
  private long idTabelaPreco;
  private long idTabelaPrecoProduto;
  private long idTamanho;
  private long idTipoPedido;
  private long idTipologia;
  private long idUnidadeFederativa;
  private long idUsuario;
  /**
   * Used at most once: lazyLoad calls it and then drops the reference, so later lazyLoad calls do
   * nothing.
   */
  private ILazyLoader lazyLoader;
  /**
   * Relation getters call this without a null check. It must be set before any of them is called,
   * or they throw NullPointerException.
   */
  private ILazyFieldLoader lfl;
  /**
   * Raised by the overridden setters when a value really changes. Lazy loading and the long id
   * overloads leave it untouched, so it reflects caller edits rather than loading.
   */
  private boolean modificado = false;
  
  public void setLazyLoader(ILazyLoader lazyLoader) {
    this.lazyLoader = lazyLoader;
  }
  
  public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    this.lfl = lfl;
  }
  
  /**
   * The loader receives this object, presumably to fill its fields. Because the reference is
   * cleared right after load returns, the loader runs at most once per object even though many
   * accessors call this. If load throws, the reference is not cleared and the next call tries
   * again.
   */
  public void lazyLoad() {
    if (lazyLoader != null) {
      lazyLoader.load(this);
      lazyLoader = null;
    }
  }
  
  public void setModificado(boolean status) {
    this.modificado = status;
  }
  
  public boolean modificado() {
    return modificado;
  }
  
  @Override
  public void setIdProdutoConfigVenda(long val) {
    // Loading runs before the comparison so the new id is checked against the loaded value.
    // Otherwise a later load could overwrite what the caller just set.
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdProdutoConfigVenda(), val)) {
      super.setIdProdutoConfigVenda(val);
      modificado = true;
    }
  }
  
  @Override
  public void setDescricao(String val) {
    // Unlike setIdProdutoConfigVenda and the date setters, this setter and the other byte and
    // BigDecimal setters below do not call lazyLoad before comparing.
    if (!TypeComparator.iguais(super.getDescricao(), val)) {
      super.setDescricao(val);
      modificado = true;
    }
  }
  
  @Override
  public void setDataInicioVigencia(Date val) {
    // Same load-then-compare order as setIdProdutoConfigVenda, so a date set before loading is not
    // replaced by the loaded one.
    lazyLoad();
    if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
      super.setDataInicioVigencia(val);
      modificado = true;
    }
  }
  
  @Override
  public void setDataFimVigencia(Date val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
      super.setDataFimVigencia(val);
      modificado = true;
    }
  }
  
  @Override
  public void setIdnLancamento(byte val) {
    // The flag is raised only if TypeComparator reports a difference, so setting the same value
    // twice leaves modificado as it was.
    if (!TypeComparator.iguais(super.getIdnLancamento(), val)) {
      super.setIdnLancamento(val);
      modificado = true;
    }
  }
  
  @Override
  public void setIdnOferta(byte val) {
    if (!TypeComparator.iguais(super.getIdnOferta(), val)) {
      super.setIdnOferta(val);
      modificado = true;
    }
  }
  
  @Override
  public void setIdnSugestao(byte val) {
    if (!TypeComparator.iguais(super.getIdnSugestao(), val)) {
      super.setIdnSugestao(val);
      modificado = true;
    }
  }
  
  @Override
  public void setQuantidadeSugestao(BigDecimal val) {
    // The comparison is delegated to TypeComparator.iguais, not to equals on this class. Any rule
    // for equal BigDecimal values with different scales comes from that method.
    if (!TypeComparator.iguais(super.getQuantidadeSugestao(), val)) {
      super.setQuantidadeSugestao(val);
      modificado = true;
    }
  }
  
  @Override
  public void setValorDescontoOferta(BigDecimal val) {
    if (!TypeComparator.iguais(super.getValorDescontoOferta(), val)) {
      super.setValorDescontoOferta(val);
      modificado = true;
    }
  }
  
  @Override
  public void setPercentualDescontoOferta(BigDecimal val) {
    if (!TypeComparator.iguais(super.getPercentualDescontoOferta(), val)) {
      super.setPercentualDescontoOferta(val);
      modificado = true;
    }
  }
  
  @Override
  public void setPrecoOferta(BigDecimal val) {
    if (!TypeComparator.iguais(super.getPrecoOferta(), val)) {
      super.setPrecoOferta(val);
      modificado = true;
    }
  }
  
  /**
   * Stores only the id: it neither touches the Produto held by the parent nor raises modificado.
   * The entity is fetched later by getProduto through the field loader. Example: after
   * setProduto(42L) with no entity held, getIdProduto returns 42.
   */
  public void setProduto(long idProduto) {
    this.idProduto = idProduto;
  }
  
  @Override
  public void setProduto(Produto val) {
    // The stored id is passed as a third argument so the comparison can take the not-yet-loaded
    // relation into account, not just the two entity references.
    if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
      super.setProduto(val);
      // Clearing the id keeps getIdProduto and getProduto from falling back to a stale id once the
      // relation has been removed. For a non-null entity the id field is left alone, because
      // getIdProduto then reads the key from the entity instead.
      if (val == null) {
        this.idProduto = 0l;
      }
      modificado = true;
    }
  }
  
  /**
   * Same id-only pattern as setProduto(long). No change flag is raised and no entity is loaded
   * here.
   */
  public void setTabelaPrecoProduto(long idTabelaPrecoProduto) {
    this.idTabelaPrecoProduto = idTabelaPrecoProduto;
  }
  
  @Override
  public void setTabelaPrecoProduto(TabelaPrecoProduto val) {
    // Same comparison as setProduto, with the stored id passed along. A null value also resets the
    // id to 0 so nothing can reload the old relation.
    if (!TypeComparator.iguais(super.getTabelaPrecoProduto(), val, idTabelaPrecoProduto)) {
      super.setTabelaPrecoProduto(val);
      if (val == null) {
        this.idTabelaPrecoProduto = 0l;
      }
      modificado = true;
    }
  }
  
  public void setTabelaPreco(long idTabelaPreco) {
    this.idTabelaPreco = idTabelaPreco;
  }
  
  @Override
  public void setTabelaPreco(TabelaPreco val) {
    // Follows the setProduto pattern: compare with the id in view, store the entity, zero the id
    // on null, and mark as modified.
    if (!TypeComparator.iguais(super.getTabelaPreco(), val, idTabelaPreco)) {
      super.setTabelaPreco(val);
      if (val == null) {
        this.idTabelaPreco = 0l;
      }
      modificado = true;
    }
  }
  
  public void setSegmento(long idSegmento) {
    this.idSegmento = idSegmento;
  }
  
  @Override
  public void setSegmento(Segmento val) {
    if (!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
      super.setSegmento(val);
      if (val == null) {
        this.idSegmento = 0l;
      }
      modificado = true;
    }
  }
  
  public void setParceiro(long idParceiro) {
    this.idParceiro = idParceiro;
  }
  
  @Override
  public void setParceiro(Parceiro val) {
    if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
      super.setParceiro(val);
      if (val == null) {
        this.idParceiro = 0l;
      }
      modificado = true;
    }
  }
  
  public void setLocal(long idLocal) {
    this.idLocal = idLocal;
  }
  
  @Override
  public void setLocal(Local val) {
    if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
      super.setLocal(val);
      if (val == null) {
        this.idLocal = 0l;
      }
      modificado = true;
    }
  }
  
  /**
   * Local and LocalFilial both hold Local entities but keep separate ids. Setting one never
   * changes the other.
   */
  public void setLocalFilial(long idLocalFilial) {
    this.idLocalFilial = idLocalFilial;
  }
  
  @Override
  public void setLocalFilial(Local val) {
    // Reads and clears idLocalFilial, not idLocal. Mixing the two would make getIdLocalFilial
    // report the wrong relation.
    if (!TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial)) {
      super.setLocalFilial(val);
      if (val == null) {
        this.idLocalFilial = 0l;
      }
      modificado = true;
    }
  }
  
  public void setGrupoParceiro(long idGrupoParceiro) {
    this.idGrupoParceiro = idGrupoParceiro;
  }
  
  @Override
  public void setGrupoParceiro(GrupoParceiro val) {
    if (!TypeComparator.iguais(super.getGrupoParceiro(), val, idGrupoParceiro)) {
      super.setGrupoParceiro(val);
      if (val == null) {
        this.idGrupoParceiro = 0l;
      }
      modificado = true;
    }
  }
  
  public void setTipoPedido(long idTipoPedido) {
    this.idTipoPedido = idTipoPedido;
  }
  
  @Override
  public void setTipoPedido(TipoPedido val) {
    if (!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
      super.setTipoPedido(val);
      if (val == null) {
        this.idTipoPedido = 0l;
      }
      modificado = true;
    }
  }
  
  public void setCidade(long idCidade) {
    this.idCidade = idCidade;
  }
  
  @Override
  public void setCidade(Cidade val) {
    if (!TypeComparator.iguais(super.getCidade(), val, idCidade)) {
      super.setCidade(val);
      if (val == null) {
        this.idCidade = 0l;
      }
      modificado = true;
    }
  }
  
  public void setUnidadeFederativa(long idUnidadeFederativa) {
    this.idUnidadeFederativa = idUnidadeFederativa;
  }
  
  @Override
  public void setUnidadeFederativa(UnidadeFederativa val) {
    // Same null-resets-id rule as the other relation setters. After setUnidadeFederativa(null) on
    // a changed relation, getIdUnidadeFederativa returns 0.
    if (!TypeComparator.iguais(super.getUnidadeFederativa(), val, idUnidadeFederativa)) {
      super.setUnidadeFederativa(val);
      if (val == null) {
        this.idUnidadeFederativa = 0l;
      }
      modificado = true;
    }
  }
  
  public void setTipologia(long idTipologia) {
    this.idTipologia = idTipologia;
  }
  
  @Override
  public void setTipologia(Tipologia val) {
    if (!TypeComparator.iguais(super.getTipologia(), val, idTipologia)) {
      super.setTipologia(val);
      if (val == null) {
        this.idTipologia = 0l;
      }
      modificado = true;
    }
  }
  
  public void setClassificacaoParceiro(long idClassificacaoParceiro) {
    this.idClassificacaoParceiro = idClassificacaoParceiro;
  }
  
  @Override
  public void setClassificacaoParceiro(ClassificacaoParceiro val) {
    if (!TypeComparator.iguais(super.getClassificacaoParceiro(), val, idClassificacaoParceiro)) {
      super.setClassificacaoParceiro(val);
      if (val == null) {
        this.idClassificacaoParceiro = 0l;
      }
      modificado = true;
    }
  }
  
  public void setCor(long idCor) {
    this.idCor = idCor;
  }
  
  @Override
  public void setCor(Cor val) {
    if (!TypeComparator.iguais(super.getCor(), val, idCor)) {
      super.setCor(val);
      if (val == null) {
        this.idCor = 0l;
      }
      modificado = true;
    }
  }
  
  public void setTamanho(long idTamanho) {
    this.idTamanho = idTamanho;
  }
  
  @Override
  public void setTamanho(Tamanho val) {
    if (!TypeComparator.iguais(super.getTamanho(), val, idTamanho)) {
      super.setTamanho(val);
      if (val == null) {
        this.idTamanho = 0l;
      }
      modificado = true;
    }
  }
  
  public void setProdutoGrade(long idProdutoGrade) {
    this.idProdutoGrade = idProdutoGrade;
  }
  
  @Override
  public void setProdutoGrade(ProdutoGrade val) {
    if (!TypeComparator.iguais(super.getProdutoGrade(), val, idProdutoGrade)) {
      super.setProdutoGrade(val);
      if (val == null) {
        this.idProdutoGrade = 0l;
      }
      modificado = true;
    }
  }
  
  public void setSugestaoVenda(long idSugestaoVenda) {
    this.idSugestaoVenda = idSugestaoVenda;
  }
  
  @Override
  public void setSugestaoVenda(SugestaoVenda val) {
    if (!TypeComparator.iguais(super.getSugestaoVenda(), val, idSugestaoVenda)) {
      super.setSugestaoVenda(val);
      if (val == null) {
        this.idSugestaoVenda = 0l;
      }
      modificado = true;
    }
  }
  
  public void setCondicaoPagamento(long idCondicaoPagamento) {
    this.idCondicaoPagamento = idCondicaoPagamento;
  }
  
  @Override
  public void setCondicaoPagamento(CondicaoPagamento val) {
    // The pattern is unchanged here. If the comparison finds the relation equal, neither the
    // entity, the id nor modificado is touched.
    if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
      super.setCondicaoPagamento(val);
      if (val == null) {
        this.idCondicaoPagamento = 0l;
      }
      modificado = true;
    }
  }
  
  public void setUsuario(long idUsuario) {
    this.idUsuario = idUsuario;
  }
  
  @Override
  public void setUsuario(Usuario val) {
    if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
      super.setUsuario(val);
      if (val == null) {
        this.idUsuario = 0l;
      }
      modificado = true;
    }
  }
  
  public void setDesconto(long idDesconto) {
    this.idDesconto = idDesconto;
  }
  
  @Override
  public void setDesconto(Desconto val) {
    // This is the last relation setter. Like the rest, it never calls lazyLoad.
    if (!TypeComparator.iguais(super.getDesconto(), val, idDesconto)) {
      super.setDesconto(val);
      if (val == null) {
        this.idDesconto = 0l;
      }
      modificado = true;
    }
  }
  
  @Override
  public void setObservacao(String val) {
    // As with the date fields, loading runs first, so a value set here is not overwritten by a
    // later lazy load. setCodigoERP and setWsVersao below follow the same order.
    lazyLoad();
    if (!TypeComparator.iguais(super.getObservacao(), val)) {
      super.setObservacao(val);
      modificado = true;
    }
  }
  
  @Override
  public void setCodigoERP(String val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
      super.setCodigoERP(val);
      modificado = true;
    }
  }
  
  @Override
  public void setWsVersao(long val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getWsVersao(), val)) {
      super.setWsVersao(val);
      modificado = true;
    }
  }
  
  /**
   * A held entity takes precedence over the stored id. Example: with idProduto 7 and a held
   * Produto whose getPK is 9, this returns 9; with no entity held, it returns 7. super.getProduto
   * is read directly so that asking for the id never triggers the field loader.
   */
  public long getIdProduto() {
    Produto entity = super.getProduto();
    return entity == null ? this.idProduto : entity.getPK();
  }
  
  /**
   * These id getters read the parent's field directly rather than through the overriding getter,
   * so none of them triggers the field loader or lazyLoad.
   */
  public long getIdTabelaPrecoProduto() {
    TabelaPrecoProduto entity = super.getTabelaPrecoProduto();
    return entity == null ? this.idTabelaPrecoProduto : entity.getPK();
  }
  
  public long getIdTabelaPreco() {
    TabelaPreco entity = super.getTabelaPreco();
    return entity == null ? this.idTabelaPreco : entity.getPK();
  }
  
  public long getIdSegmento() {
    Segmento entity = super.getSegmento();
    return entity == null ? this.idSegmento : entity.getPK();
  }
  
  public long getIdParceiro() {
    Parceiro entity = super.getParceiro();
    return entity == null ? this.idParceiro : entity.getPK();
  }
  
  public long getIdLocal() {
    Local entity = super.getLocal();
    return entity == null ? this.idLocal : entity.getPK();
  }
  
  /**
   * Reads the branch-location slot of the parent, with idLocalFilial as the fallback, independent
   * of getIdLocal.
   */
  public long getIdLocalFilial() {
    Local entity = super.getLocalFilial();
    return entity == null ? this.idLocalFilial : entity.getPK();
  }
  
  public long getIdGrupoParceiro() {
    GrupoParceiro entity = super.getGrupoParceiro();
    return entity == null ? this.idGrupoParceiro : entity.getPK();
  }
  
  public long getIdTipoPedido() {
    TipoPedido entity = super.getTipoPedido();
    return entity == null ? this.idTipoPedido : entity.getPK();
  }
  
  public long getIdCidade() {
    Cidade entity = super.getCidade();
    return entity == null ? this.idCidade : entity.getPK();
  }
  
  public long getIdUnidadeFederativa() {
    UnidadeFederativa entity = super.getUnidadeFederativa();
    return entity == null ? this.idUnidadeFederativa : entity.getPK();
  }
  
  public long getIdTipologia() {
    Tipologia entity = super.getTipologia();
    return entity == null ? this.idTipologia : entity.getPK();
  }
  
  public long getIdClassificacaoParceiro() {
    ClassificacaoParceiro entity = super.getClassificacaoParceiro();
    return entity == null ? this.idClassificacaoParceiro : entity.getPK();
  }
  
  public long getIdCor() {
    Cor entity = super.getCor();
    return entity == null ? this.idCor : entity.getPK();
  }
  
  public long getIdTamanho() {
    Tamanho entity = super.getTamanho();
    return entity == null ? this.idTamanho : entity.getPK();
  }
  
  public long getIdProdutoGrade() {
    ProdutoGrade entity = super.getProdutoGrade();
    return entity == null ? this.idProdutoGrade : entity.getPK();
  }
  
  public long getIdSugestaoVenda() {
    SugestaoVenda entity = super.getSugestaoVenda();
    return entity == null ? this.idSugestaoVenda : entity.getPK();
  }
  
  public long getIdCondicaoPagamento() {
    CondicaoPagamento entity = super.getCondicaoPagamento();
    return entity == null ? this.idCondicaoPagamento : entity.getPK();
  }
  
  public long getIdUsuario() {
    Usuario entity = super.getUsuario();
    return entity == null ? this.idUsuario : entity.getPK();
  }
  
  /**
   * Same precedence as the other id getters: the entity's key if one is held, otherwise the stored
   * id, which is 0 after the relation was set to null.
   */
  public long getIdDesconto() {
    Desconto entity = super.getDesconto();
    return entity == null ? this.idDesconto : entity.getPK();
  }
  
  @Override
  public Produto getProduto() {
    // Both the current entity, possibly null, and the stored id go to the field loader, which
    // decides what to return. The result is written back through super.setProduto, which skips
    // this class's compare-and-flag logic, so resolving a relation never sets modificado.
    Produto field = super.getProduto();
    field = (Produto) lfl.loadLazyField(field, this.idProduto, Produto.class);
    // Writing the result back into the parent lets later calls hand the loader an already-resolved
    // entity along with the same id.
    super.setProduto(field);
    return field;
  }
  
  @Override
  public TabelaPrecoProduto getTabelaPrecoProduto() {
    TabelaPrecoProduto field = super.getTabelaPrecoProduto();
    // Same resolve-and-store sequence as getProduto, using the TabelaPrecoProduto id and class.
    field = (TabelaPrecoProduto) lfl.loadLazyField(field, this.idTabelaPrecoProduto, TabelaPrecoProduto.class);
    super.setTabelaPrecoProduto(field);
    return field;
  }
  
  @Override
  public TabelaPreco getTabelaPreco() {
    TabelaPreco field = super.getTabelaPreco();
    field = (TabelaPreco) lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
    super.setTabelaPreco(field);
    return field;
  }
  
  @Override
  public Segmento getSegmento() {
    Segmento field = super.getSegmento();
    field = (Segmento) lfl.loadLazyField(field, this.idSegmento, Segmento.class);
    super.setSegmento(field);
    return field;
  }
  
  @Override
  public Parceiro getParceiro() {
    Parceiro field = super.getParceiro();
    field = (Parceiro) lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
    super.setParceiro(field);
    return field;
  }
  
  @Override
  public Local getLocal() {
    Local field = super.getLocal();
    field = (Local) lfl.loadLazyField(field, this.idLocal, Local.class);
    super.setLocal(field);
    return field;
  }
  
  @Override
  public Local getLocalFilial() {
    Local field = super.getLocalFilial();
    // Uses idLocalFilial with the Local class. The two Local relations are resolved separately
    // even though they share an entity type.
    field = (Local) lfl.loadLazyField(field, this.idLocalFilial, Local.class);
    super.setLocalFilial(field);
    return field;
  }
  
  @Override
  public GrupoParceiro getGrupoParceiro() {
    GrupoParceiro field = super.getGrupoParceiro();
    field = (GrupoParceiro) lfl.loadLazyField(field, this.idGrupoParceiro, GrupoParceiro.class);
    // Like every relation getter, this calls the field loader on each invocation, whether or not
    // an entity is already held. Any caching is up to the loader.
    super.setGrupoParceiro(field);
    return field;
  }
  
  @Override
  public TipoPedido getTipoPedido() {
    TipoPedido field = super.getTipoPedido();
    field = (TipoPedido) lfl.loadLazyField(field, this.idTipoPedido, TipoPedido.class);
    super.setTipoPedido(field);
    return field;
  }
  
  @Override
  public Cidade getCidade() {
    Cidade field = super.getCidade();
    field = (Cidade) lfl.loadLazyField(field, this.idCidade, Cidade.class);
    super.setCidade(field);
    return field;
  }
  
  @Override
  public UnidadeFederativa getUnidadeFederativa() {
    UnidadeFederativa field = super.getUnidadeFederativa();
    field = (UnidadeFederativa) lfl.loadLazyField(field, this.idUnidadeFederativa, UnidadeFederativa.class);
    super.setUnidadeFederativa(field);
    return field;
  }
  
  @Override
  public Tipologia getTipologia() {
    Tipologia field = super.getTipologia();
    field = (Tipologia) lfl.loadLazyField(field, this.idTipologia, Tipologia.class);
    super.setTipologia(field);
    return field;
  }
  
  @Override
  public ClassificacaoParceiro getClassificacaoParceiro() {
    ClassificacaoParceiro field = super.getClassificacaoParceiro();
    // The class literal tells the loader which entity type to build from the id. The cast relies
    // on the loader returning that type, or a ClassCastException is thrown here.
    field = (ClassificacaoParceiro) lfl.loadLazyField(field, this.idClassificacaoParceiro, ClassificacaoParceiro.class);
    super.setClassificacaoParceiro(field);
    return field;
  }
  
  @Override
  public Cor getCor() {
    Cor field = super.getCor();
    field = (Cor) lfl.loadLazyField(field, this.idCor, Cor.class);
    super.setCor(field);
    return field;
  }
  
  @Override
  public Tamanho getTamanho() {
    Tamanho field = super.getTamanho();
    field = (Tamanho) lfl.loadLazyField(field, this.idTamanho, Tamanho.class);
    super.setTamanho(field);
    return field;
  }
  
  @Override
  public ProdutoGrade getProdutoGrade() {
    ProdutoGrade field = super.getProdutoGrade();
    field = (ProdutoGrade) lfl.loadLazyField(field, this.idProdutoGrade, ProdutoGrade.class);
    super.setProdutoGrade(field);
    return field;
  }
  
  @Override
  public SugestaoVenda getSugestaoVenda() {
    SugestaoVenda field = super.getSugestaoVenda();
    field = (SugestaoVenda) lfl.loadLazyField(field, this.idSugestaoVenda, SugestaoVenda.class);
    super.setSugestaoVenda(field);
    return field;
  }
  
  @Override
  public CondicaoPagamento getCondicaoPagamento() {
    CondicaoPagamento field = super.getCondicaoPagamento();
    field = (CondicaoPagamento) lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);
    super.setCondicaoPagamento(field);
    return field;
  }
  
  @Override
  public Usuario getUsuario() {
    Usuario field = super.getUsuario();
    // Same pattern again. A null returned by the loader is stored as null in the parent, and
    // getIdUsuario then falls back to idUsuario.
    field = (Usuario) lfl.loadLazyField(field, this.idUsuario, Usuario.class);
    super.setUsuario(field);
    return field;
  }
  
  @Override
  public Desconto getDesconto() {
    Desconto field = super.getDesconto();
    // This is the last relation getter. Its write-back through super.setDesconto likewise leaves
    // modificado unchanged.
    field = (Desconto) lfl.loadLazyField(field, this.idDesconto, Desconto.class);
    super.setDesconto(field);
    return field;
  }
  
  @Override
  public String getDescricao() {
    // Reads the parent value without calling lazyLoad. A description read before loading shows
    // whatever the parent holds at that moment.
    return super.getDescricao();
  }
  
  @Override
  public Date getDataInicioVigencia() {
    // Triggers the one-time load before reading, so the date reflects loaded data on first access.
    lazyLoad();
    return super.getDataInicioVigencia();
  }
  
  @Override
  public Date getDataFimVigencia() {
    lazyLoad();
    return super.getDataFimVigencia();
  }
  
  @Override
  public byte getIdnLancamento() {
    // The byte flags and BigDecimal values below are returned straight from the parent without
    // loading, the same as getDescricao.
    return super.getIdnLancamento();
  }
  
  @Override
  public byte getIdnOferta() {
    return super.getIdnOferta();
  }
  
  @Override
  public byte getIdnSugestao() {
    return super.getIdnSugestao();
  }
  
  @Override
  public BigDecimal getQuantidadeSugestao() {
    return super.getQuantidadeSugestao();
  }
  
  @Override
  public BigDecimal getValorDescontoOferta() {
    return super.getValorDescontoOferta();
  }
  
  @Override
  public BigDecimal getPercentualDescontoOferta() {
    return super.getPercentualDescontoOferta();
  }
  
  @Override
  public BigDecimal getPrecoOferta() {
    return super.getPrecoOferta();
  }
  
  @Override
  public String getObservacao() {
    // getObservacao loads before reading, like the date getters. Code that reads observacao first
    // may therefore cause the whole object to load.
    lazyLoad();
    return super.getObservacao();
  }
}
