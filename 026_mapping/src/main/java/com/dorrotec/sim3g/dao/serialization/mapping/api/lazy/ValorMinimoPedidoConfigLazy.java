/*
 * Wraps a ValorMinimoPedidoConfig so that its state and its referenced entities load on demand and
 * so that real changes are tracked. A one-shot ILazyLoader fills the whole object the first time
 * lazyLoad runs. Each reference is held either as an object in the superclass or as a bare numeric
 * key in a field here, and the reference getters pass both to the ILazyFieldLoader, which turns
 * the key into an object. Setters compare old and new values through TypeComparator and set
 * modificado only when a value differs. The field loader must be set before any reference getter
 * is called, because those getters call it without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedidoConfig;

/**
 * Both the key overloads and the object setters of each reference share one key field, so the
 * value a getter resolves depends on which of them ran last.
 */
public class ValorMinimoPedidoConfigLazy extends ValorMinimoPedidoConfig implements ILazy {

  private static final long serialVersionUID = 1L;
  /**
   * One-shot loader, cleared after its first run so that the object is loaded at most once.
   */
  private ILazyLoader lazyLoader;
  /**
   * Field loader used by every reference getter to turn a stored key into an entity.
   */
  private ILazyFieldLoader lfl;

  public void setLazyLoader(ILazyLoader lazyLoader) {
    this.lazyLoader = lazyLoader;
  }

  public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    this.lfl = lfl;
  }

  /**
   * Does nothing once the loader has run or if none was set. The field is nulled only after load
   * returns, so a load that throws leaves the loader in place for another attempt.
   */
  public void lazyLoad() {
    if (lazyLoader != null) {
      lazyLoader.load(this);
      lazyLoader = null;
    }
  }

  /**
   * Starts false. Every overridden setter that sees a changed value sets it to true, and only
   * setModificado can clear it.
   */
  private boolean modificado = false;
  
  /**
   * The only way to clear the change flag. The class never clears it by itself.
   */
  public void setModificado(boolean status) {
    modificado = status;
  }

  /**
   * Reports whether any overridden setter has changed a value since the flag was last cleared.
   */
  public boolean modificado() {
    return modificado;
  }

  /**
   * Loads first so that the comparison is made against the loaded id, not a default. Setting the
   * same id again leaves modificado untouched.
   */
  @Override
  public void setIdValorMinimoPedidoConfig( long val){
    lazyLoad();
    if(!TypeComparator.iguais(super.getIdValorMinimoPedidoConfig(), val)) {
      super.setIdValorMinimoPedidoConfig(val);
      modificado = true;
    }
  }

  /**
   * Unlike the id, code and version setters, this one does not call lazyLoad, so it compares
   * against whatever the superclass holds at the time.
   */
  @Override
  public void setIdnAtivo( byte val){
    if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
      super.setIdnAtivo(val);
      modificado = true;
    }
  }

  /**
   * Key of the referenced ValorMinimoPedido, used while no object is held in the superclass.
   */
  private long idValorMinimoPedido;
  /**
   * The key overload stores only the id. It does not touch the superclass object or modificado, so
   * recording a key never counts as a change.
   */
  public void setValorMinimoPedido(long idValorMinimoPedido) {
    this.idValorMinimoPedido = idValorMinimoPedido;
  }

  @Override
  public void setValorMinimoPedido( ValorMinimoPedido val){
    // The stored key is passed to the comparator along with both objects. Example: after
    // setValorMinimoPedido(42L) with no object held, passing null calls iguais(null, null, 42),
    // and only if that reports a difference is the setter applied.
    if(!TypeComparator.iguais(super.getValorMinimoPedido(), val, idValorMinimoPedido)) {
      super.setValorMinimoPedido(val);
      // Clearing the reference also zeroes the key. Without this, getIdValorMinimoPedido and the
      // lazy getter would still fall back to the old key after a null was set.
      if(val == null) {
        idValorMinimoPedido = 0;
      }
      modificado = true;
    }
  }

  /**
   * Segmento reference follows the same key/object pairing as ValorMinimoPedido above.
   */
  private long idSegmento;
  public void setSegmento(long idSegmento) {
    this.idSegmento = idSegmento;
  }

  @Override
  public void setSegmento( Segmento val){
    if(!TypeComparator.iguais(super.getSegmento(), val, idSegmento)) {
      super.setSegmento(val);
      if(val == null) {
        idSegmento = 0;
      }
      modificado = true;
    }
  }

  /**
   * Filial and Local share the type Local but keep separate keys, idFilial and idLocal, so the two
   * references never overwrite each other.
   */
  private long idFilial;
  public void setFilial(long idFilial) {
    this.idFilial = idFilial;
  }

  @Override
  public void setFilial( Local val){
    // A non-null value leaves the old key in place, but getIdFilial then reports the object's PK
    // instead.
    if(!TypeComparator.iguais(super.getFilial(), val, idFilial)) {
      super.setFilial(val);
      if(val == null) {
        idFilial = 0;
      }
      modificado = true;
    }
  }

  private long idRegiao;
  public void setRegiao(long idRegiao) {
    this.idRegiao = idRegiao;
  }

  @Override
  public void setRegiao( Regiao val){
    if(!TypeComparator.iguais(super.getRegiao(), val, idRegiao)) {
      super.setRegiao(val);
      if(val == null) {
        idRegiao = 0;
      }
      modificado = true;
    }
  }

  private long idUnidadeFederativa;
  public void setUnidadeFederativa(long idUnidadeFederativa) {
    this.idUnidadeFederativa = idUnidadeFederativa;
  }

  @Override
  public void setUnidadeFederativa( UnidadeFederativa val){
    if(!TypeComparator.iguais(super.getUnidadeFederativa(), val, idUnidadeFederativa)) {
      super.setUnidadeFederativa(val);
      if(val == null) {
        idUnidadeFederativa = 0;
      }
      modificado = true;
    }
  }

  private long idCidade;
  public void setCidade(long idCidade) {
    this.idCidade = idCidade;
  }

  @Override
  public void setCidade( Cidade val){
    if(!TypeComparator.iguais(super.getCidade(), val, idCidade)) {
      super.setCidade(val);
      if(val == null) {
        idCidade = 0;
      }
      modificado = true;
    }
  }

  /**
   * Usuario reference, held as a key until getUsuario resolves it.
   */
  private long idUsuario;
  public void setUsuario(long idUsuario) {
    this.idUsuario = idUsuario;
  }

  @Override
  public void setUsuario( Usuario val){
    if(!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
      super.setUsuario(val);
      if(val == null) {
        idUsuario = 0;
      }
      modificado = true;
    }
  }

  private long idGrupoParceiro;
  public void setGrupoParceiro(long idGrupoParceiro) {
    this.idGrupoParceiro = idGrupoParceiro;
  }

  @Override
  public void setGrupoParceiro( GrupoParceiro val){
    if(!TypeComparator.iguais(super.getGrupoParceiro(), val, idGrupoParceiro)) {
      super.setGrupoParceiro(val);
      if(val == null) {
        idGrupoParceiro = 0;
      }
      modificado = true;
    }
  }

  private long idParceiro;
  public void setParceiro(long idParceiro) {
    this.idParceiro = idParceiro;
  }

  @Override
  public void setParceiro( Parceiro val){
    if(!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
      super.setParceiro(val);
      if(val == null) {
        idParceiro = 0;
      }
      modificado = true;
    }
  }

  /**
   * Separate key for the Local reference, independent of idFilial.
   */
  private long idLocal;
  public void setLocal(long idLocal) {
    this.idLocal = idLocal;
  }

  @Override
  public void setLocal( Local val){
    if(!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
      super.setLocal(val);
      if(val == null) {
        idLocal = 0;
      }
      modificado = true;
    }
  }

  private long idTipologia;
  public void setTipologia(long idTipologia) {
    this.idTipologia = idTipologia;
  }

  @Override
  public void setTipologia( Tipologia val){
    if(!TypeComparator.iguais(super.getTipologia(), val, idTipologia)) {
      super.setTipologia(val);
      if(val == null) {
        idTipologia = 0;
      }
      modificado = true;
    }
  }

  private long idProduto;
  public void setProduto(long idProduto) {
    this.idProduto = idProduto;
  }

  @Override
  public void setProduto( Produto val){
    if(!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
      super.setProduto(val);
      if(val == null) {
        idProduto = 0;
      }
      modificado = true;
    }
  }

  private long idGrupoProduto;
  public void setGrupoProduto(long idGrupoProduto) {
    this.idGrupoProduto = idGrupoProduto;
  }

  @Override
  public void setGrupoProduto( GrupoProduto val){
    if(!TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto)) {
      super.setGrupoProduto(val);
      if(val == null) {
        idGrupoProduto = 0;
      }
      modificado = true;
    }
  }

  /**
   * TabelaPreco key, set without raising modificado.
   */
  private long idTabelaPreco;
  public void setTabelaPreco(long idTabelaPreco) {
    this.idTabelaPreco = idTabelaPreco;
  }

  @Override
  public void setTabelaPreco( TabelaPreco val){
    if(!TypeComparator.iguais(super.getTabelaPreco(), val, idTabelaPreco)) {
      super.setTabelaPreco(val);
      if(val == null) {
        idTabelaPreco = 0;
      }
      modificado = true;
    }
  }

  private long idCondicaoPagamento;
  public void setCondicaoPagamento(long idCondicaoPagamento) {
    this.idCondicaoPagamento = idCondicaoPagamento;
  }

  @Override
  public void setCondicaoPagamento( CondicaoPagamento val){
    if(!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
      super.setCondicaoPagamento(val);
      if(val == null) {
        idCondicaoPagamento = 0;
      }
      modificado = true;
    }
  }

  private long idTipoPedido;
  public void setTipoPedido(long idTipoPedido) {
    this.idTipoPedido = idTipoPedido;
  }

  @Override
  public void setTipoPedido( TipoPedido val){
    if(!TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido)) {
      super.setTipoPedido(val);
      if(val == null) {
        idTipoPedido = 0;
      }
      modificado = true;
    }
  }

  /**
   * TipoFrete key, the last of the key/object pairs.
   */
  private long idTipoFrete;
  public void setTipoFrete(long idTipoFrete) {
    this.idTipoFrete = idTipoFrete;
  }

  @Override
  public void setTipoFrete( TipoFrete val){
    if(!TypeComparator.iguais(super.getTipoFrete(), val, idTipoFrete)) {
      super.setTipoFrete(val);
      if(val == null) {
        idTipoFrete = 0;
      }
      modificado = true;
    }
  }

  /**
   * Loads before comparing, as the id setter does, so that a value equal to the stored code counts
   * as unchanged.
   */
  @Override
  public void setCodigoERP( String val){
    lazyLoad();
    if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
      super.setCodigoERP(val);
      modificado = true;
    }
  }

  /**
   * Same load-then-compare order as setCodigoERP. Only a different version sets modificado.
   */
  @Override
  public void setWsVersao( long val){
    lazyLoad();
    if(!TypeComparator.iguais(super.getWsVersao(), val)) {
      super.setWsVersao(val);
      modificado = true;
    }
  }

  /**
   * Prefers the held object's PK and falls back to the stored key. Example: the key is 7 and the
   * held object has PK 9, so the result is 9. With no object held, the result is 7.
   */
  public long getIdValorMinimoPedido() {
    ValorMinimoPedido entity = super.getValorMinimoPedido();
    return entity == null ? idValorMinimoPedido : entity.getPK();
  }

  /**
   * Same rule as getIdValorMinimoPedido: the held object's PK wins over the key.
   */
  public long getIdSegmento() {
    Segmento entity = super.getSegmento();
    return entity == null ? idSegmento : entity.getPK();
  }

  /**
   * Reads only the filial reference, never the local one, even though both have the type Local.
   */
  public long getIdFilial() {
    Local entity = super.getFilial();
    return entity == null ? idFilial : entity.getPK();
  }

  public long getIdRegiao() {
    Regiao entity = super.getRegiao();
    return entity == null ? idRegiao : entity.getPK();
  }

  public long getIdUnidadeFederativa() {
    UnidadeFederativa entity = super.getUnidadeFederativa();
    return entity == null ? idUnidadeFederativa : entity.getPK();
  }

  public long getIdCidade() {
    Cidade entity = super.getCidade();
    return entity == null ? idCidade : entity.getPK();
  }

  public long getIdUsuario() {
    Usuario entity = super.getUsuario();
    return entity == null ? idUsuario : entity.getPK();
  }

  public long getIdGrupoParceiro() {
    GrupoParceiro entity = super.getGrupoParceiro();
    return entity == null ? idGrupoParceiro : entity.getPK();
  }

  public long getIdParceiro() {
    Parceiro entity = super.getParceiro();
    return entity == null ? idParceiro : entity.getPK();
  }

  /**
   * Reads only the local reference and its own key.
   */
  public long getIdLocal() {
    Local entity = super.getLocal();
    return entity == null ? idLocal : entity.getPK();
  }

  public long getIdTipologia() {
    Tipologia entity = super.getTipologia();
    return entity == null ? idTipologia : entity.getPK();
  }

  public long getIdProduto() {
    Produto entity = super.getProduto();
    return entity == null ? idProduto : entity.getPK();
  }

  public long getIdGrupoProduto() {
    GrupoProduto entity = super.getGrupoProduto();
    return entity == null ? idGrupoProduto : entity.getPK();
  }

  public long getIdTabelaPreco() {
    TabelaPreco entity = super.getTabelaPreco();
    return entity == null ? idTabelaPreco : entity.getPK();
  }

  public long getIdCondicaoPagamento() {
    CondicaoPagamento entity = super.getCondicaoPagamento();
    return entity == null ? idCondicaoPagamento : entity.getPK();
  }

  public long getIdTipoPedido() {
    TipoPedido entity = super.getTipoPedido();
    return entity == null ? idTipoPedido : entity.getPK();
  }

  public long getIdTipoFrete() {
    TipoFrete entity = super.getTipoFrete();
    return entity == null ? idTipoFrete : entity.getPK();
  }

  /**
   * Passes the held object and the key to the field loader and stores the result. The store goes
   * through super.setValorMinimoPedido, not this class's override, so lazy resolution never sets
   * modificado or zeroes the key.
   */
  @Override
  public ValorMinimoPedido getValorMinimoPedido(){
    ValorMinimoPedido field = super.getValorMinimoPedido();
    field = (ValorMinimoPedido) lfl.loadLazyField(field, idValorMinimoPedido, ValorMinimoPedido.class);
    super.setValorMinimoPedido(field);
    return field;
  }

  /**
   * Resolves the Segmento from idSegmento through the field loader, with the same write-back as
   * getValorMinimoPedido.
   */
  @Override
  public Segmento getSegmento(){
    Segmento field = super.getSegmento();
    field = (Segmento) lfl.loadLazyField(field, idSegmento, Segmento.class);
    super.setSegmento(field);
    return field;
  }

  /**
   * Resolves with idFilial and Local.class, and stores the result in the filial slot only.
   */
  @Override
  public Local getFilial(){
    Local field = super.getFilial();
    field = (Local) lfl.loadLazyField(field, idFilial, Local.class);
    super.setFilial(field);
    return field;
  }

  @Override
  public Regiao getRegiao(){
    Regiao field = super.getRegiao();
    field = (Regiao) lfl.loadLazyField(field, idRegiao, Regiao.class);
    super.setRegiao(field);
    return field;
  }

  @Override
  public UnidadeFederativa getUnidadeFederativa(){
    UnidadeFederativa field = super.getUnidadeFederativa();
    field = (UnidadeFederativa) lfl.loadLazyField(field, idUnidadeFederativa, UnidadeFederativa.class);
    super.setUnidadeFederativa(field);
    return field;
  }

  @Override
  public Cidade getCidade(){
    Cidade field = super.getCidade();
    field = (Cidade) lfl.loadLazyField(field, idCidade, Cidade.class);
    super.setCidade(field);
    return field;
  }

  @Override
  public Usuario getUsuario(){
    Usuario field = super.getUsuario();
    field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
    super.setUsuario(field);
    return field;
  }

  @Override
  public GrupoParceiro getGrupoParceiro(){
    GrupoParceiro field = super.getGrupoParceiro();
    field = (GrupoParceiro) lfl.loadLazyField(field, idGrupoParceiro, GrupoParceiro.class);
    super.setGrupoParceiro(field);
    return field;
  }

  @Override
  public Parceiro getParceiro(){
    Parceiro field = super.getParceiro();
    field = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
    super.setParceiro(field);
    return field;
  }

  /**
   * Also uses Local.class, but with idLocal, so filial and local resolve independently.
   */
  @Override
  public Local getLocal(){
    Local field = super.getLocal();
    field = (Local) lfl.loadLazyField(field, idLocal, Local.class);
    super.setLocal(field);
    return field;
  }

  @Override
  public Tipologia getTipologia(){
    Tipologia field = super.getTipologia();
    field = (Tipologia) lfl.loadLazyField(field, idTipologia, Tipologia.class);
    super.setTipologia(field);
    return field;
  }

  @Override
  public Produto getProduto(){
    Produto field = super.getProduto();
    field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
    super.setProduto(field);
    return field;
  }

  @Override
  public GrupoProduto getGrupoProduto(){
    GrupoProduto field = super.getGrupoProduto();
    field = (GrupoProduto) lfl.loadLazyField(field, idGrupoProduto, GrupoProduto.class);
    super.setGrupoProduto(field);
    return field;
  }

  @Override
  public TabelaPreco getTabelaPreco(){
    TabelaPreco field = super.getTabelaPreco();
    field = (TabelaPreco) lfl.loadLazyField(field, idTabelaPreco, TabelaPreco.class);
    super.setTabelaPreco(field);
    return field;
  }

  /**
   * The field loader runs on every call, not only the first, and its result replaces the held
   * object each time.
   */
  @Override
  public CondicaoPagamento getCondicaoPagamento(){
    CondicaoPagamento field = super.getCondicaoPagamento();
    field = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamento, CondicaoPagamento.class);
    super.setCondicaoPagamento(field);
    return field;
  }

  @Override
  public TipoPedido getTipoPedido(){
    TipoPedido field = super.getTipoPedido();
    field = (TipoPedido) lfl.loadLazyField(field, idTipoPedido, TipoPedido.class);
    super.setTipoPedido(field);
    return field;
  }

  /**
   * Last reference getter. It follows the same resolve-and-store-back pattern, and lfl must be set
   * before it is called.
   */
  @Override
  public TipoFrete getTipoFrete(){
    TipoFrete field = super.getTipoFrete();
    field = (TipoFrete) lfl.loadLazyField(field, idTipoFrete, TipoFrete.class);
    super.setTipoFrete(field);
    return field;
  }

  /**
   * Only delegates. It does not call lazyLoad, so it returns the current superclass value even
   * before the object has been loaded.
   */
  @Override
  public byte getIdnAtivo(){
    return super.getIdnAtivo();
  }

}
