/*
 * Wraps the TipoAprovacaoConfig entity so that its associations can be held as bare long ids and
 * turned into objects only when read, while recording whether any value really changed. A loader
 * set through setLazyLoader fills the instance once, on the first accessor that calls lazyLoad.
 * The field loader set through setLazyFieldLoader turns a stored id into the matching entity
 * inside each association getter, and the result is cached in the superclass. Each overriding
 * setter stores a new value and raises the modificado flag only when iguais finds it different
 * from the current one. The field loader must be set before any association getter runs; the lazy
 * loader may stay null, in which case lazyLoad does nothing.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import static com.dorrotec.persistence.api.util.TypeComparator.iguais;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoEstoque;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;

/**
 * Each association is kept twice: as an entity in the superclass and as a long id in this class.
 * The long overload of each setter fills the id, the entity overload replaces the object, and each
 * getIdX method reconciles the two by preferring the entity's key.
 */
public class TipoAprovacaoConfigLazy extends TipoAprovacaoConfig implements ILazy {

  private static final long serialVersionUID = 1L;

  /**
   * Pending foreign-key ids, one per association. Each is read only when the superclass holds no
   * entity for that association, and it is reset to 0 when the entity setter stores null. Being
   * long fields they start at 0, and that 0 is what reaches the field loader when no id was ever
   * supplied.
   */
  private long idTipoAprovacao;
  private long idUsuario;
  private long idPerfilAcesso;
  private long idGrupoUsuario;
  private long idSegmento;
  private long idLocalFilial;
  private long idCidadeOrigem;
  private long idRegiaoOrigem;
  private long idUnidadeFedOrigem;
  private long idParceiro;
  private long idGrupoParceiro;
  private long idClassificacaoParceiro;
  private long idLocal;
  private long idCidadeDestino;
  private long idRegiaoDestino;
  private long idUnidadeFedDestino;
  private long idLocalCobranca;
  private long idTipoPedido;
  private long idTabelaPreco;
  private long idCondicaoPagamento;
  private long idTipoCobranca;
  private long idControleFlex;
  private long idTipologia;
  private long idOperacao;
  private long idGrupoProduto;
  private long idProduto;
  private long idTipoEstoque;
  private long idItemTipoEstoque;

  /**
   * One-shot loader for the whole instance; lazyLoad calls it and then drops the reference, so
   * each assigned loader runs at most once.
   */
  private ILazyLoader lazyLoader;
  /**
   * Resolves one association at a time from its current entity and stored id. Unlike lazyLoader it
   * is kept after use, and it is dereferenced without a null check.
   */
  private ILazyFieldLoader lfl;
  /**
   * Dirty flag: overriding setters only ever raise it, and only on a real change; lowering it is
   * left to setModificado.
   */
  private boolean modificado = false;

  /**
   * Installing a loader re-arms lazyLoad, so the next accessor that calls lazyLoad runs it even if
   * an earlier loader already ran.
   */
  public void setLazyLoader(final ILazyLoader lazyLoader) {
    this.lazyLoader = lazyLoader;
  }

  /**
   * Kept for the lifetime of the instance and used by every association getter; a later call
   * simply replaces it.
   */
  public void setLazyFieldLoader(final ILazyFieldLoader lfl) {
    this.lfl = lfl;
  }

  /**
   * Runs the pending whole-instance load, if any. Only some accessors call this: the setters for
   * the config id, idnAtivo, ordem, codigoERP and wsVersao, the getters for idnAtivo and ordem,
   * and both setter and getters of the tipoAprovacao, usuario, perfilAcesso, grupoUsuario and
   * grupoProduto associations. All other accessors act on whatever state is already present.
   */
  public void lazyLoad() {
    if (lazyLoader != null) {
      lazyLoader.load(this);
      // Cleared only after load returns, so if load throws, the loader stays set and the next call
      // to lazyLoad tries again.
      lazyLoader = null;
    }
  }

  /**
   * Lets the caller clear the flag or force it on; no setter of this class ever sets it back to
   * false.
   */
  public void setModificado(final boolean status) {
    this.modificado = status;
  }

  /**
   * Starts false and becomes true once an overriding setter stores a value that iguais finds
   * different, or after setModificado(true).
   */
  public boolean modificado() {
    return modificado;
  }

  @Override
  public void setIdTipoAprovacaoConfig(final long val) {
    // Loading first makes the comparison below run against the loaded id rather than the unloaded
    // default.
    lazyLoad();
    // Writing through super and raising the flag only inside this branch keeps a repeated
    // assignment of the same value from marking the record as changed.
    if (!iguais(super.getIdTipoAprovacaoConfig(), val)) {
      super.setIdTipoAprovacaoConfig(val);
      modificado = true;
    }
  }

  @Override
  public void setIdnAtivo(final byte val) {
    lazyLoad();
    if (!iguais(super.getIdnAtivo(), val)) {
      super.setIdnAtivo(val);
      modificado = true;
    }
  }

  /**
   * Stores only the id: no lazyLoad, no comparison and no change to modificado. The entity is
   * resolved from it later by getTipoAprovacao. Every other setter taking a long id in this class
   * behaves the same way.
   */
  public void setTipoAprovacao(final long idTipoAprovacao) {
    this.idTipoAprovacao = idTipoAprovacao;
  }

  @Override
  public void setTipoAprovacao(final TipoAprovacao val) {
    lazyLoad();
    // iguais receives the stored id as a third argument besides the current and the new entity, so
    // an association known only by id takes part in the comparison.
    if (!iguais(super.getTipoAprovacao(), val, this.idTipoAprovacao)) {
      super.setTipoAprovacao(val);
      // When this branch runs with null while the id holds 5, the id becomes 0, so
      // getIdTipoAprovacao returns 0 instead of 5 and getTipoAprovacao passes 0 to the field
      // loader. A non-null entity leaves the id untouched, because getIdTipoAprovacao then reads
      // the key from the entity.
      if (val == null)
        this.idTipoAprovacao = 0;
      modificado = true;
    }
  }

  public void setUsuario(final long idUsuario) {
    this.idUsuario = idUsuario;
  }

  @Override
  public void setUsuario(final Usuario val) {
    lazyLoad();
    if (!iguais(super.getUsuario(), val, this.idUsuario)) {
      super.setUsuario(val);
      if (val == null)
        this.idUsuario = 0;
      modificado = true;
    }
  }

  public void setPerfilAcesso(final long idPerfilAcesso) {
    this.idPerfilAcesso = idPerfilAcesso;
  }

  @Override
  public void setPerfilAcesso(final PerfilAcesso val) {
    lazyLoad();
    if (!iguais(super.getPerfilAcesso(), val, this.idPerfilAcesso)) {
      super.setPerfilAcesso(val);
      if (val == null)
        this.idPerfilAcesso = 0;
      modificado = true;
    }
  }

  public void setGrupoUsuario(final long idGrupoUsuario) {
    this.idGrupoUsuario = idGrupoUsuario;
  }

  @Override
  public void setGrupoUsuario(final GrupoUsuario val) {
    lazyLoad();
    if (!iguais(super.getGrupoUsuario(), val, this.idGrupoUsuario)) {
      super.setGrupoUsuario(val);
      if (val == null)
        this.idGrupoUsuario = 0;
      modificado = true;
    }
  }

  public void setSegmento(final long idSegmento) {
    this.idSegmento = idSegmento;
  }

  @Override
  public void setSegmento(final Segmento val) {
    // Unlike the setters for the config id and the four associations above, this one and the
    // association setters through operacao don't call lazyLoad, so the comparison uses whatever
    // the superclass already holds.
    if (!iguais(super.getSegmento(), val, this.idSegmento)) {
      super.setSegmento(val);
      if (val == null)
        this.idSegmento = 0;
      modificado = true;
    }
  }

  public void setLocalFilial(final long idLocalFilial) {
    this.idLocalFilial = idLocalFilial;
  }

  /**
   * Local is the type of three associations here (localFilial, local and localCobranca), each with
   * its own id field, so each setter compares against and clears only its own id.
   */
  @Override
  public void setLocalFilial(final Local val) {
    if (!iguais(super.getLocalFilial(), val, this.idLocalFilial)) {
      super.setLocalFilial(val);
      if (val == null)
        this.idLocalFilial = 0;
      modificado = true;
    }
  }

  public void setCidadeOrigem(final long idCidadeOrigem) {
    this.idCidadeOrigem = idCidadeOrigem;
  }

  @Override
  public void setCidadeOrigem(final Cidade val) {
    if (!iguais(super.getCidadeOrigem(), val, this.idCidadeOrigem)) {
      super.setCidadeOrigem(val);
      if (val == null)
        this.idCidadeOrigem = 0;
      modificado = true;
    }
  }

  public void setRegiaoOrigem(final long idRegiaoOrigem) {
    this.idRegiaoOrigem = idRegiaoOrigem;
  }

  @Override
  public void setRegiaoOrigem(final Regiao val) {
    if (!iguais(super.getRegiaoOrigem(), val, this.idRegiaoOrigem)) {
      super.setRegiaoOrigem(val);
      if (val == null)
        this.idRegiaoOrigem = 0;
      modificado = true;
    }
  }

  public void setUnidadeFedOrigem(final long idUnidadeFedOrigem) {
    this.idUnidadeFedOrigem = idUnidadeFedOrigem;
  }

  @Override
  public void setUnidadeFedOrigem(final UnidadeFederativa val) {
    if (!iguais(super.getUnidadeFedOrigem(), val, this.idUnidadeFedOrigem)) {
      super.setUnidadeFedOrigem(val);
      if (val == null)
        this.idUnidadeFedOrigem = 0;
      modificado = true;
    }
  }

  public void setParceiro(final long idParceiro) {
    this.idParceiro = idParceiro;
  }

  @Override
  public void setParceiro(final Parceiro val) {
    if (!iguais(super.getParceiro(), val, this.idParceiro)) {
      super.setParceiro(val);
      if (val == null)
        this.idParceiro = 0;
      modificado = true;
    }
  }

  public void setGrupoParceiro(final long idGrupoParceiro) {
    this.idGrupoParceiro = idGrupoParceiro;
  }

  @Override
  public void setGrupoParceiro(final GrupoParceiro val) {
    if (!iguais(super.getGrupoParceiro(), val, this.idGrupoParceiro)) {
      super.setGrupoParceiro(val);
      if (val == null)
        this.idGrupoParceiro = 0;
      modificado = true;
    }
  }

  public void setClassificacaoParceiro(final long idClassificacaoParceiro) {
    this.idClassificacaoParceiro = idClassificacaoParceiro;
  }

  @Override
  public void setClassificacaoParceiro(final ClassificacaoParceiro val) {
    if (!iguais(super.getClassificacaoParceiro(), val, this.idClassificacaoParceiro)) {
      super.setClassificacaoParceiro(val);
      if (val == null)
        this.idClassificacaoParceiro = 0;
      modificado = true;
    }
  }

  public void setLocal(final long idLocal) {
    this.idLocal = idLocal;
  }

  @Override
  public void setLocal(final Local val) {
    if (!iguais(super.getLocal(), val, this.idLocal)) {
      super.setLocal(val);
      if (val == null)
        this.idLocal = 0;
      modificado = true;
    }
  }

  public void setCidadeDestino(final long idCidadeDestino) {
    this.idCidadeDestino = idCidadeDestino;
  }

  @Override
  public void setCidadeDestino(final Cidade val) {
    if (!iguais(super.getCidadeDestino(), val, this.idCidadeDestino)) {
      super.setCidadeDestino(val);
      if (val == null)
        this.idCidadeDestino = 0;
      modificado = true;
    }
  }

  public void setRegiaoDestino(final long idRegiaoDestino) {
    this.idRegiaoDestino = idRegiaoDestino;
  }

  @Override
  public void setRegiaoDestino(final Regiao val) {
    if (!iguais(super.getRegiaoDestino(), val, this.idRegiaoDestino)) {
      super.setRegiaoDestino(val);
      if (val == null)
        this.idRegiaoDestino = 0;
      modificado = true;
    }
  }

  public void setUnidadeFedDestino(final long idUnidadeFedDestino) {
    this.idUnidadeFedDestino = idUnidadeFedDestino;
  }

  @Override
  public void setUnidadeFedDestino(final UnidadeFederativa val) {
    if (!iguais(super.getUnidadeFedDestino(), val, this.idUnidadeFedDestino)) {
      super.setUnidadeFedDestino(val);
      if (val == null)
        this.idUnidadeFedDestino = 0;
      modificado = true;
    }
  }

  public void setLocalCobranca(final long idLocalCobranca) {
    this.idLocalCobranca = idLocalCobranca;
  }

  @Override
  public void setLocalCobranca(final Local val) {
    if (!iguais(super.getLocalCobranca(), val, this.idLocalCobranca)) {
      super.setLocalCobranca(val);
      if (val == null)
        this.idLocalCobranca = 0;
      modificado = true;
    }
  }

  public void setTipoPedido(final long idTipoPedido) {
    this.idTipoPedido = idTipoPedido;
  }

  @Override
  public void setTipoPedido(final TipoPedido val) {
    if (!iguais(super.getTipoPedido(), val, this.idTipoPedido)) {
      super.setTipoPedido(val);
      if (val == null)
        this.idTipoPedido = 0;
      modificado = true;
    }
  }

  public void setTabelaPreco(final long idTabelaPreco) {
    this.idTabelaPreco = idTabelaPreco;
  }

  @Override
  public void setTabelaPreco(final TabelaPreco val) {
    if (!iguais(super.getTabelaPreco(), val, this.idTabelaPreco)) {
      super.setTabelaPreco(val);
      if (val == null)
        this.idTabelaPreco = 0;
      modificado = true;
    }
  }

  public void setCondicaoPagamento(final long idCondicaoPagamento) {
    this.idCondicaoPagamento = idCondicaoPagamento;
  }

  @Override
  public void setCondicaoPagamento(final CondicaoPagamento val) {
    if (!iguais(super.getCondicaoPagamento(), val, this.idCondicaoPagamento)) {
      super.setCondicaoPagamento(val);
      if (val == null)
        this.idCondicaoPagamento = 0;
      modificado = true;
    }
  }

  public void setTipoCobranca(final long idTipoCobranca) {
    this.idTipoCobranca = idTipoCobranca;
  }

  @Override
  public void setTipoCobranca(final TipoCobranca val) {
    if (!iguais(super.getTipoCobranca(), val, this.idTipoCobranca)) {
      super.setTipoCobranca(val);
      if (val == null)
        this.idTipoCobranca = 0;
      modificado = true;
    }
  }

  public void setControleFlex(final long idControleFlex) {
    this.idControleFlex = idControleFlex;
  }

  @Override
  public void setControleFlex(final ControleFlex val) {
    if (!iguais(super.getControleFlex(), val, this.idControleFlex)) {
      super.setControleFlex(val);
      if (val == null)
        this.idControleFlex = 0;
      modificado = true;
    }
  }

  public void setTipologia(final long idTipologia) {
    this.idTipologia = idTipologia;
  }

  @Override
  public void setTipologia(final Tipologia val) {
    if (!iguais(super.getTipologia(), val, this.idTipologia)) {
      super.setTipologia(val);
      if (val == null)
        this.idTipologia = 0;
      modificado = true;
    }
  }

  public void setOperacao(final long idOperacao) {
    this.idOperacao = idOperacao;
  }

  @Override
  public void setOperacao(final Operacao val) {
    if (!iguais(super.getOperacao(), val, this.idOperacao)) {
      super.setOperacao(val);
      if (val == null)
        this.idOperacao = 0;
      modificado = true;
    }
  }

  public void setGrupoProduto(final long idGrupoProduto) {
    this.idGrupoProduto = idGrupoProduto;
  }

  @Override
  public void setGrupoProduto(final GrupoProduto val) {
    // The only association setter after grupoUsuario that loads the instance first, matching
    // getIdGrupoProduto and getGrupoProduto, which also call lazyLoad.
    lazyLoad();
    if (!iguais(super.getGrupoProduto(), val, this.idGrupoProduto)) {
      super.setGrupoProduto(val);
      if (val == null)
        this.idGrupoProduto = 0;
      modificado = true;
    }
  }

  public void setProduto(final long idProduto) {
    this.idProduto = idProduto;
  }

  @Override
  public void setProduto(final Produto val) {
    if (!iguais(super.getProduto(), val, this.idProduto)) {
      super.setProduto(val);
      if (val == null)
        this.idProduto = 0;
      modificado = true;
    }
  }

  /**
   * Plain values have no companion id, so the two-argument iguais is given only the current and
   * new BigDecimal; the same holds for faixapercentualfinal and observacao.
   */
  @Override
  public void setFaixapercentualinicial(final BigDecimal val) {
    if (!iguais(super.getFaixapercentualinicial(), val)) {
      super.setFaixapercentualinicial(val);
      modificado = true;
    }
  }

  @Override
  public void setFaixapercentualfinal(final BigDecimal val) {
    if (!iguais(super.getFaixapercentualfinal(), val)) {
      super.setFaixapercentualfinal(val);
      modificado = true;
    }
  }

  @Override
  public void setObservacao(final String val) {
    if (!iguais(super.getObservacao(), val)) {
      super.setObservacao(val);
      modificado = true;
    }
  }

  /**
   * Loads first like setIdTipoAprovacaoConfig, so the comparison sees the loaded ordem; getOrdem
   * also loads, so writes and reads of ordem agree.
   */
  @Override
  public void setOrdem(final long val) {
    lazyLoad();
    if (!iguais(super.getOrdem(), val)) {
      super.setOrdem(val);
      modificado = true;
    }
  }

  @Override
  public void setCodigoERP(final String val) {
    // Loads before comparing, like the ordem and wsVersao setters, so the comparison sees the
    // loaded code.
    lazyLoad();
    if (!iguais(super.getCodigoERP(), val)) {
      super.setCodigoERP(val);
      modificado = true;
    }
  }

  public void setTipoEstoque(final long idTipoEstoque) {
    this.idTipoEstoque = idTipoEstoque;
  }

  @Override
  public void setTipoEstoque(final TipoEstoque val) {
    if (!iguais(super.getTipoEstoque(), val, this.idTipoEstoque)) {
      super.setTipoEstoque(val);
      if (val == null)
        this.idTipoEstoque = 0;
      modificado = true;
    }
  }

  public void setItemTipoEstoque(final long idItemTipoEstoque) {
    this.idItemTipoEstoque = idItemTipoEstoque;
  }

  /**
   * Shares the TipoEstoque type with setTipoEstoque but compares against and clears its own
   * idItemTipoEstoque, so the two associations stay independent.
   */
  @Override
  public void setItemTipoEstoque(final TipoEstoque val) {
    if (!iguais(super.getItemTipoEstoque(), val, this.idItemTipoEstoque)) {
      super.setItemTipoEstoque(val);
      if (val == null)
        this.idItemTipoEstoque = 0;
      modificado = true;
    }
  }

  @Override
  public void setWsVersao(final long val) {
    // Loads before comparing, like the setters for the config id, idnAtivo, ordem and codigoERP.
    lazyLoad();
    if (!iguais(super.getWsVersao(), val)) {
      super.setWsVersao(val);
      modificado = true;
    }
  }

  /**
   * Prefers the key of an attached entity over the stored id: with a TipoAprovacao whose getPK()
   * is 12 and a stored id of 5 this returns 12; with no entity it returns 5, and 0 if no id was
   * ever set or it was cleared. It reads super.getTipoAprovacao directly, so it never invokes the
   * field loader.
   */
  public long getIdTipoAprovacao() {
    lazyLoad();
    final TipoAprovacao entity = super.getTipoAprovacao();
    return entity == null ? this.idTipoAprovacao : entity.getPK();
  }

  public long getIdUsuario() {
    lazyLoad();
    final Usuario entity = super.getUsuario();
    return entity == null ? this.idUsuario : entity.getPK();
  }

  public long getIdPerfilAcesso() {
    lazyLoad();
    final PerfilAcesso entity = super.getPerfilAcesso();
    return entity == null ? this.idPerfilAcesso : entity.getPK();
  }

  public long getIdGrupoUsuario() {
    lazyLoad();
    final GrupoUsuario entity = super.getGrupoUsuario();
    return entity == null ? this.idGrupoUsuario : entity.getPK();
  }

  /**
   * Reads without lazyLoad, as do the id getters of every association except tipoAprovacao,
   * usuario, perfilAcesso, grupoUsuario and grupoProduto.
   */
  public long getIdSegmento() {
    final Segmento entity = super.getSegmento();
    return entity == null ? this.idSegmento : entity.getPK();
  }

  public long getIdLocalFilial() {
    final Local entity = super.getLocalFilial();
    return entity == null ? this.idLocalFilial : entity.getPK();
  }

  public long getIdCidadeOrigem() {
    final Cidade entity = super.getCidadeOrigem();
    return entity == null ? this.idCidadeOrigem : entity.getPK();
  }

  public long getIdRegiaoOrigem() {
    final Regiao entity = super.getRegiaoOrigem();
    return entity == null ? this.idRegiaoOrigem : entity.getPK();
  }

  public long getIdUnidadeFedOrigem() {
    final UnidadeFederativa entity = super.getUnidadeFedOrigem();
    return entity == null ? this.idUnidadeFedOrigem : entity.getPK();
  }

  public long getIdParceiro() {
    final Parceiro entity = super.getParceiro();
    return entity == null ? this.idParceiro : entity.getPK();
  }

  public long getIdGrupoParceiro() {
    final GrupoParceiro entity = super.getGrupoParceiro();
    return entity == null ? this.idGrupoParceiro : entity.getPK();
  }

  public long getIdClassificacaoParceiro() {
    final ClassificacaoParceiro entity = super.getClassificacaoParceiro();
    return entity == null ? this.idClassificacaoParceiro : entity.getPK();
  }

  public long getIdLocal() {
    final Local entity = super.getLocal();
    return entity == null ? this.idLocal : entity.getPK();
  }

  public long getIdCidadeDestino() {
    final Cidade entity = super.getCidadeDestino();
    return entity == null ? this.idCidadeDestino : entity.getPK();
  }

  public long getIdRegiaoDestino() {
    final Regiao entity = super.getRegiaoDestino();
    return entity == null ? this.idRegiaoDestino : entity.getPK();
  }

  public long getIdUnidadeFedDestino() {
    final UnidadeFederativa entity = super.getUnidadeFedDestino();
    return entity == null ? this.idUnidadeFedDestino : entity.getPK();
  }

  public long getIdLocalCobranca() {
    final Local entity = super.getLocalCobranca();
    return entity == null ? this.idLocalCobranca : entity.getPK();
  }

  public long getIdTipoPedido() {
    final TipoPedido entity = super.getTipoPedido();
    return entity == null ? this.idTipoPedido : entity.getPK();
  }

  public long getIdTabelaPreco() {
    final TabelaPreco entity = super.getTabelaPreco();
    return entity == null ? this.idTabelaPreco : entity.getPK();
  }

  public long getIdCondicaoPagamento() {
    final CondicaoPagamento entity = super.getCondicaoPagamento();
    return entity == null ? this.idCondicaoPagamento : entity.getPK();
  }

  public long getIdTipoCobranca() {
    final TipoCobranca entity = super.getTipoCobranca();
    return entity == null ? this.idTipoCobranca : entity.getPK();
  }

  public long getIdControleFlex() {
    final ControleFlex entity = super.getControleFlex();
    return entity == null ? this.idControleFlex : entity.getPK();
  }

  public long getIdTipologia() {
    final Tipologia entity = super.getTipologia();
    return entity == null ? this.idTipologia : entity.getPK();
  }

  public long getIdOperacao() {
    final Operacao entity = super.getOperacao();
    return entity == null ? this.idOperacao : entity.getPK();
  }

  public long getIdGrupoProduto() {
    lazyLoad();
    final GrupoProduto entity = super.getGrupoProduto();
    return entity == null ? this.idGrupoProduto : entity.getPK();
  }

  public long getIdProduto() {
    final Produto entity = super.getProduto();
    return entity == null ? this.idProduto : entity.getPK();
  }

  public long getIdTipoEstoque() {
    final TipoEstoque entity = super.getTipoEstoque();
    return entity == null ? this.idTipoEstoque : entity.getPK();
  }

  /**
   * Returns the key of the item TipoEstoque or idItemTipoEstoque, independently of
   * getIdTipoEstoque even though both associations share one type.
   */
  public long getIdItemTipoEstoque() {
    final TipoEstoque entity = super.getItemTipoEstoque();
    return entity == null ? this.idItemTipoEstoque : entity.getPK();
  }

  /**
   * Resolves the association through lfl from the current entity and the stored id, then caches
   * the result with super.setTipoAprovacao. Going through super rather than this class's setter
   * skips the comparison and leaves modificado untouched, so merely reading a reference never
   * marks the record as changed.
   */
  @Override
  public TipoAprovacao getTipoAprovacao() {
    lazyLoad();
    final TipoAprovacao field = super.getTipoAprovacao();
    // lfl must already be set: it is dereferenced here without a check, so calling this before
    // setLazyFieldLoader throws a NullPointerException.
    final TipoAprovacao field1 = (TipoAprovacao) lfl.loadLazyField(field, this.idTipoAprovacao, TipoAprovacao.class);
    // After this store a later getIdTipoAprovacao reads the key from the cached entity instead of
    // the stored id; a null result leaves the superclass field null, so the stored id stays in
    // use.
    super.setTipoAprovacao(field1);
    return field1;
  }

  @Override
  public Usuario getUsuario() {
    lazyLoad();
    final Usuario field = super.getUsuario();
    final Usuario field1 = (Usuario) lfl.loadLazyField(field, this.idUsuario, Usuario.class);
    super.setUsuario(field1);
    return field1;
  }

  @Override
  public PerfilAcesso getPerfilAcesso() {
    lazyLoad();
    final PerfilAcesso field = super.getPerfilAcesso();
    final PerfilAcesso field1 = (PerfilAcesso) lfl.loadLazyField(field, this.idPerfilAcesso, PerfilAcesso.class);
    super.setPerfilAcesso(field1);
    return field1;
  }

  @Override
  public GrupoUsuario getGrupoUsuario() {
    lazyLoad();
    final GrupoUsuario field = super.getGrupoUsuario();
    final GrupoUsuario field1 = (GrupoUsuario) lfl.loadLazyField(field, this.idGrupoUsuario, GrupoUsuario.class);
    super.setGrupoUsuario(field1);
    return field1;
  }

  /**
   * Same resolve-and-cache steps as the getters above but without lazyLoad, which holds for every
   * association getter from here on except getGrupoProduto.
   */
  @Override
  public Segmento getSegmento() {
    final Segmento field = super.getSegmento();
    final Segmento field1 = (Segmento) lfl.loadLazyField(field, this.idSegmento, Segmento.class);
    super.setSegmento(field1);
    return field1;
  }

  @Override
  public Local getLocalFilial() {
    final Local field = super.getLocalFilial();
    // Resolves with idLocalFilial, so this getter, getLocal and getLocalCobranca can each yield a
    // different Local even though they share one class.
    final Local field1 = (Local) lfl.loadLazyField(field, this.idLocalFilial, Local.class);
    super.setLocalFilial(field1);
    return field1;
  }

  @Override
  public Cidade getCidadeOrigem() {
    final Cidade field = super.getCidadeOrigem();
    final Cidade field1 = (Cidade) lfl.loadLazyField(field, this.idCidadeOrigem, Cidade.class);
    super.setCidadeOrigem(field1);
    return field1;
  }

  @Override
  public Regiao getRegiaoOrigem() {
    final Regiao field = super.getRegiaoOrigem();
    final Regiao field1 = (Regiao) lfl.loadLazyField(field, this.idRegiaoOrigem, Regiao.class);
    super.setRegiaoOrigem(field1);
    return field1;
  }

  @Override
  public UnidadeFederativa getUnidadeFedOrigem() {
    final UnidadeFederativa field = super.getUnidadeFedOrigem();
    final UnidadeFederativa field1 = (UnidadeFederativa) lfl.loadLazyField(field, this.idUnidadeFedOrigem, UnidadeFederativa.class);
    super.setUnidadeFedOrigem(field1);
    return field1;
  }

  @Override
  public Parceiro getParceiro() {
    final Parceiro field = super.getParceiro();
    final Parceiro field1 = (Parceiro) lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
    super.setParceiro(field1);
    return field1;
  }

  @Override
  public GrupoParceiro getGrupoParceiro() {
    final GrupoParceiro field = super.getGrupoParceiro();
    final GrupoParceiro field1 = (GrupoParceiro) lfl.loadLazyField(field, this.idGrupoParceiro, GrupoParceiro.class);
    super.setGrupoParceiro(field1);
    return field1;
  }

  @Override
  public ClassificacaoParceiro getClassificacaoParceiro() {
    final ClassificacaoParceiro field = super.getClassificacaoParceiro();
    final ClassificacaoParceiro field1 = (ClassificacaoParceiro) lfl.loadLazyField(field, this.idClassificacaoParceiro, ClassificacaoParceiro.class);
    super.setClassificacaoParceiro(field1);
    return field1;
  }

  @Override
  public Local getLocal() {
    final Local field = super.getLocal();
    final Local field1 = (Local) lfl.loadLazyField(field, this.idLocal, Local.class);
    super.setLocal(field1);
    return field1;
  }

  @Override
  public Cidade getCidadeDestino() {
    final Cidade field = super.getCidadeDestino();
    final Cidade field1 = (Cidade) lfl.loadLazyField(field, this.idCidadeDestino, Cidade.class);
    super.setCidadeDestino(field1);
    return field1;
  }

  @Override
  public Regiao getRegiaoDestino() {
    final Regiao field = super.getRegiaoDestino();
    final Regiao field1 = (Regiao) lfl.loadLazyField(field, this.idRegiaoDestino, Regiao.class);
    super.setRegiaoDestino(field1);
    return field1;
  }

  @Override
  public UnidadeFederativa getUnidadeFedDestino() {
    final UnidadeFederativa field = super.getUnidadeFedDestino();
    final UnidadeFederativa field1 = (UnidadeFederativa) lfl.loadLazyField(field, this.idUnidadeFedDestino, UnidadeFederativa.class);
    super.setUnidadeFedDestino(field1);
    return field1;
  }

  @Override
  public Local getLocalCobranca() {
    final Local field = super.getLocalCobranca();
    final Local field1 = (Local) lfl.loadLazyField(field, this.idLocalCobranca, Local.class);
    super.setLocalCobranca(field1);
    return field1;
  }

  @Override
  public TipoPedido getTipoPedido() {
    final TipoPedido field = super.getTipoPedido();
    final TipoPedido field1 = (TipoPedido) lfl.loadLazyField(field, this.idTipoPedido, TipoPedido.class);
    super.setTipoPedido(field1);
    return field1;
  }

  @Override
  public TabelaPreco getTabelaPreco() {
    final TabelaPreco field = super.getTabelaPreco();
    final TabelaPreco field1 = (TabelaPreco) lfl.loadLazyField(field, this.idTabelaPreco, TabelaPreco.class);
    super.setTabelaPreco(field1);
    return field1;
  }

  @Override
  public CondicaoPagamento getCondicaoPagamento() {
    final CondicaoPagamento field = super.getCondicaoPagamento();
    final CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField(field, this.idCondicaoPagamento, CondicaoPagamento.class);
    super.setCondicaoPagamento(field1);
    return field1;
  }

  @Override
  public TipoCobranca getTipoCobranca() {
    final TipoCobranca field = super.getTipoCobranca();
    final TipoCobranca field1 = (TipoCobranca) lfl.loadLazyField(field, this.idTipoCobranca, TipoCobranca.class);
    super.setTipoCobranca(field1);
    return field1;
  }

  @Override
  public ControleFlex getControleFlex() {
    final ControleFlex field = super.getControleFlex();
    final ControleFlex field1 = (ControleFlex) lfl.loadLazyField(field, this.idControleFlex, ControleFlex.class);
    super.setControleFlex(field1);
    return field1;
  }

  @Override
  public Tipologia getTipologia() {
    final Tipologia field = super.getTipologia();
    final Tipologia field1 = (Tipologia) lfl.loadLazyField(field, this.idTipologia, Tipologia.class);
    super.setTipologia(field1);
    return field1;
  }

  @Override
  public Operacao getOperacao() {
    final Operacao field = super.getOperacao();
    final Operacao field1 = (Operacao) lfl.loadLazyField(field, this.idOperacao, Operacao.class);
    super.setOperacao(field1);
    return field1;
  }

  /**
   * Loads the instance first, like setGrupoProduto and getIdGrupoProduto, so all accessors of this
   * association see the loaded state.
   */
  @Override
  public GrupoProduto getGrupoProduto() {
    lazyLoad();
    final GrupoProduto field = super.getGrupoProduto();
    final GrupoProduto field1 = (GrupoProduto) lfl.loadLazyField(field, this.idGrupoProduto, GrupoProduto.class);
    super.setGrupoProduto(field1);
    return field1;
  }

  @Override
  public Produto getProduto() {
    final Produto field = super.getProduto();
    final Produto field1 = (Produto) lfl.loadLazyField(field, this.idProduto, Produto.class);
    super.setProduto(field1);
    return field1;
  }

  @Override
  public TipoEstoque getTipoEstoque() {
    final TipoEstoque field = super.getTipoEstoque();
    final TipoEstoque field1 = (TipoEstoque) lfl.loadLazyField(field, this.idTipoEstoque, TipoEstoque.class);
    super.setTipoEstoque(field1);
    return field1;
  }

  @Override
  public TipoEstoque getItemTipoEstoque() {
    final TipoEstoque field = super.getItemTipoEstoque();
    // Resolves with idItemTipoEstoque and the TipoEstoque class, so it can yield a different
    // TipoEstoque than getTipoEstoque.
    final TipoEstoque field1 = (TipoEstoque) lfl.loadLazyField(field, this.idItemTipoEstoque, TipoEstoque.class);
    super.setItemTipoEstoque(field1);
    return field1;
  }

  @Override
  public byte getIdnAtivo() {
    // Loads before reading, so the caller sees the loaded flag rather than the superclass default.
    lazyLoad();
    return super.getIdnAtivo();
  }

  @Override
  public BigDecimal getFaixapercentualinicial() {
    // Delegates straight to the superclass with no load, as do the getters for
    // faixapercentualfinal and observacao; among the plain-value getters here, only getIdnAtivo
    // and getOrdem call lazyLoad.
    return super.getFaixapercentualinicial();
  }

  @Override
  public BigDecimal getFaixapercentualfinal() {
    return super.getFaixapercentualfinal();
  }

  @Override
  public String getObservacao() {
    return super.getObservacao();
  }

  @Override
  public long getOrdem() {
    // Triggers lazyLoad like setOrdem, so a read on a still-unloaded instance runs the pending
    // loader before returning ordem.
    lazyLoad();
    return super.getOrdem();
  }
}
