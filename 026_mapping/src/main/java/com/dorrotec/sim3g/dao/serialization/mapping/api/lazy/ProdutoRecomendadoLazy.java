/*
 * Wraps a ProdutoRecomendado so that its scalar fields are filled on first access by an
 * ILazyLoader, and its related entities are resolved from stored ids by an ILazyFieldLoader. Most
 * getters and setters call lazyLoad first, which runs the loader once and then drops it. Each
 * related entity keeps a parallel long id, set through the long overload of its setter. getIdX
 * returns that id while no object is attached, and the entity getter passes it to the field
 * loader. Setters that change a value raise the modificado flag, which stays raised until
 * setModificado clears it.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Each instance needs setLazyFieldLoader before any entity getter runs. setLazyLoader is optional;
 * without it lazyLoad does nothing.
 */
public class ProdutoRecomendadoLazy extends ProdutoRecomendado implements ILazy {

  private static final long serialVersionUID = 1L;

  /**
   * Dirty flag, raised by any entity or scalar setter whose comparison finds a change. The long id
   * overloads and the entity getters' write-backs leave it untouched, and only setModificado
   * lowers it.
   */
  private boolean modificado = false;
  /**
   * Pending loader for the scalar fields; non-null means the row has not been filled yet. lazyLoad
   * nulls it after use, so each instance loads at most once.
   */
  private ILazyLoader lazyLoader;
  /**
   * Resolves related entities from their ids. Every entity getter dereferences it, so
   * setLazyFieldLoader must be called before any of them or a NullPointerException follows.
   */
  private ILazyFieldLoader lfl;

	  /**
	   * Foreign key ids kept alongside the superclass references. They hold the key while the
	   * related object is not attached and are reset to 0 when a null entity is set. Setting a
	   * non-null entity does not update them, so getIdX reads the key from the attached object
	   * instead.
	   */
	  private long idProduto;
  private long idProdutoCompendio;
  private long idPontoGpsArea;
  private long idProjetoAgricolaArea;
  private long idOcorrenciaIdentificada;
  private long idAtendimento;
  private long idUsuario;
  private long idVistoria;
  private long idUnidadeMedida;

  public void setLazyLoader(ILazyLoader l) {
    this.lazyLoader = l;
  }
  public void setLazyFieldLoader(ILazyFieldLoader l){
	  this.lfl = l;
  }
  /**
   * Loads at most once: the loader receives this instance, then the field is cleared so later
   * calls from the many getters and setters do no further work. If load throws, lazyLoader stays
   * set and the next call retries.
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

  /**
   * Every scalar setter follows this pattern. It loads first so the comparison sees the stored
   * value rather than an unfilled one. It then writes and marks modificado only when
   * TypeComparator.iguais reports a difference, so setting the same value again leaves the flag as
   * it was.
   */
  public void setIdProdutoRecomendado(long val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdProdutoRecomendado(), val)) {
      super.setIdProdutoRecomendado(val);
      modificado = true;
    }
  }
  /**
   * Stores just the key of the related Produto. It neither loads, touches the superclass reference
   * nor sets modificado; the same holds for each long overload below.
   */
  public void setProduto(long idProduto){
	  this.idProduto = idProduto;
  }
  /**
   * Compares the current object and the new one together with the stored id. On a change it stores
   * the object and, for null, resets idProduto to 0, so getIdProduto then returns 0 rather than
   * the old key. Unlike most setters, this one and setProdutoCompendio do not call lazyLoad.
   */
  public void setProduto(Produto val) {
    if (!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
      super.setProduto(val);
      if (val == null) idProduto = 0;
      modificado = true;
    }
  }
  public void setProdutoCompendio(long idProdutoCompendio){
	  this.idProdutoCompendio = idProdutoCompendio;
  }
  public void setProdutoCompendio(ProdutoCompendio val) {
    if (!TypeComparator.iguais(super.getProdutoCompendio(), val, idProdutoCompendio)) {
      super.setProdutoCompendio(val);
      if (val == null) idProdutoCompendio = 0;
      modificado = true;
    }
  }
  public void setPontoGpsArea(long idPontoGpsArea){
	  this.idPontoGpsArea = idPontoGpsArea;
  }
  /**
   * From here on the entity setters call lazyLoad before comparing, so the comparison and the null
   * reset see the loaded state.
   */
  public void setPontoGpsArea(PontoGpsArea val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getPontoGpsArea(), val, idPontoGpsArea)) {
      super.setPontoGpsArea(val);
      if (val == null) idPontoGpsArea = 0;
      modificado = true;
    }
  }

  public void setDescricao(String val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDescricao(), val)) {
      super.setDescricao(val);
      modificado = true;
    }
  }

  public void setDosagem(BigDecimal val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDosagem(), val)) {
      super.setDosagem(val);
      modificado = true;
    }
  }

  public void setCapacidadePulverizador(BigDecimal val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getCapacidadePulverizador(), val)) {
      super.setCapacidadePulverizador(val);
      modificado = true;
    }
  }

  public void setDoseBomba(BigDecimal val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDoseBomba(), val)) {
      super.setDoseBomba(val);
      modificado = true;
    }
  }

  public void setVazao(BigDecimal val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getVazao(), val)) {
      super.setVazao(val);
      modificado = true;
    }
  }

  public void setModoAplicacao(String val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getModoAplicacao(), val)) {
      super.setModoAplicacao(val);
      modificado = true;
    }
  }
  public void setProjetoAgricolaArea(long idProjetoAgricolaArea){
	  this.idProjetoAgricolaArea = idProjetoAgricolaArea;
  }
  public void setProjetoAgricolaArea(ProjetoAgricolaArea val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getProjetoAgricolaArea(), val, idProjetoAgricolaArea)) {
      super.setProjetoAgricolaArea(val);
      if (val == null) idProjetoAgricolaArea = 0;
      modificado = true;
    }
  }
  public void setOcorrenciaIdentificada(long idOcorrenciaIdentificada){
	  this.idOcorrenciaIdentificada = idOcorrenciaIdentificada;
  }
  public void setOcorrenciaIdentificada(OcorrenciaIdentificada val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getOcorrenciaIdentificada(), val, idOcorrenciaIdentificada)) {
      super.setOcorrenciaIdentificada(val);
      if (val == null) idOcorrenciaIdentificada = 0;
      modificado = true;
    }
  }
  public void setAtendimento(long idAtendimento){
	  this.idAtendimento = idAtendimento;
  }
  public void setAtendimento(Atendimento val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)) {
      super.setAtendimento(val);
      if (val == null) idAtendimento = 0;
      modificado = true;
    }
  }

  public void setData(Date val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getData(), val)) {
      super.setData(val);
      modificado = true;
    }
  }

  public void setDataSugestaoAplicacao(Date val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getDataSugestaoAplicacao(), val)) {
      super.setDataSugestaoAplicacao(val);
      modificado = true;
    }
  }

  public void setTamanhoArea(BigDecimal val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getTamanhoArea(), val)) {
      super.setTamanhoArea(val);
      modificado = true;
    }
  }

  public void setQuantidadeEstoque(BigDecimal val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getQuantidadeEstoque(), val)) {
      super.setQuantidadeEstoque(val);
      modificado = true;
    }
  }

  public void setQuantidadeCompra(BigDecimal val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getQuantidadeCompra(), val)) {
      super.setQuantidadeCompra(val);
      modificado = true;
    }
  }

  public void setPrecoVendaOrcado(BigDecimal val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getPrecoVendaOrcado(), val)) {
      super.setPrecoVendaOrcado(val);
      modificado = true;
    }
  }

  public void setObservacao(String val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getObservacao(), val)) {
      super.setObservacao(val);
      modificado = true;
    }
  }
  public void setUsuario(long idUsuario){
	  this.idUsuario = idUsuario;
  }
  public void setUsuario(Usuario val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
      super.setUsuario(val);
      if (val == null) idUsuario = 0;
      modificado = true;
    }
  }

  public void setObservacaoIntegracao(String val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) {
      super.setObservacaoIntegracao(val);
      modificado = true;
    }
  }

  public void setIdnExportadoERP(byte val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
      super.setIdnExportadoERP(val);
      modificado = true;
    }
  }
  public void setVistoria(long idVistoria){
	  this.idVistoria = idVistoria;
  }
  public void setVistoria(Vistoria val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getVistoria(), val, idVistoria)) {
      super.setVistoria(val);
      if (val == null) idVistoria = 0;
      modificado = true;
    }
  }
  public void setUnidadeMedida(long idUnidadeMedida){
	  this.idUnidadeMedida = idUnidadeMedida;
  }
  public void setUnidadeMedida(UnidadeMedida val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getUnidadeMedida(), val, idUnidadeMedida)) {
      super.setUnidadeMedida(val);
      if (val == null) idUnidadeMedida = 0;
      modificado = true;
    }
  }

  public void setHora(String val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getHora(), val)) {
      super.setHora(val);
      modificado = true;
    }
  }

    public void setCodigoERP(String val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
      super.setCodigoERP(val);
      modificado = true;
    }
  }
  public void setWsVersao(long val) {
    lazyLoad();
    if (!TypeComparator.iguais(super.getWsVersao(), val)) {
      super.setWsVersao(val);
      modificado = true;
    }
  }
  /**
   * Returns the attached Produto's PK when there is one, else the stored id. For example, after
   * setProduto(42L) with no object attached it returns 42 without going through the field loader.
   * Neither this method nor getIdProdutoCompendio calls lazyLoad.
   */
  public long getIdProduto(){
	  Produto entity = super.getProduto();
	  return entity == null ? idProduto : entity.getPK();
  }
  public long getIdProdutoCompendio(){
	  ProdutoCompendio entity = super.getProdutoCompendio();
	  return entity == null ? idProdutoCompendio : entity.getPK();
  }
  /**
   * Same id lookup as getIdProduto, but lazyLoad runs first, so anything the loader sets is seen
   * before choosing between the object and the stored id.
   */
  public long getIdPontoGpsArea(){
	  lazyLoad();
	  PontoGpsArea entity = super.getPontoGpsArea();
	  return entity == null ? idPontoGpsArea : entity.getPK();
  }
  public long getIdProjetoAgricolaArea(){
	  lazyLoad();
	  ProjetoAgricolaArea entity = super.getProjetoAgricolaArea();
	  return entity == null ? idProjetoAgricolaArea : entity.getPK();
  }
  public long getIdOcorrenciaIdentificada(){
	  lazyLoad();
	  OcorrenciaIdentificada entity = super.getOcorrenciaIdentificada();
	  return entity == null ? idOcorrenciaIdentificada : entity.getPK();
  }
  public long getIdAtendimento(){
	  lazyLoad();
	  Atendimento entity = super.getAtendimento();
	  return entity == null ? idAtendimento : entity.getPK();
  }
  public long getIdUsuario(){
	  lazyLoad();
	  Usuario entity = super.getUsuario();
	  return entity == null ? idUsuario : entity.getPK();
  }
  public long getIdVistoria(){
	  lazyLoad();
	  Vistoria entity = super.getVistoria();
	  return entity == null ? idVistoria : entity.getPK();
  }
  public long getIdUnidadeMedida(){
	  lazyLoad();
	  UnidadeMedida entity = super.getUnidadeMedida();
	  return entity == null ? idUnidadeMedida : entity.getPK();
  }
  /**
   * Hands the current reference, idProduto and the target class to lfl, then stores whatever comes
   * back with super.setProduto. That call skips this class's setter, so modificado is not raised,
   * and later calls start from the returned object. This getter and getProdutoCompendio skip
   * lazyLoad; the other entity getters call it first.
   */
  public Produto getProduto(){
	  	  Produto field = super.getProduto();
	  field = (Produto) lfl.loadLazyField(field, idProduto, Produto.class);
	  super.setProduto(field);
	  return field;
  }
  public ProdutoCompendio getProdutoCompendio(){
	  	  ProdutoCompendio field = super.getProdutoCompendio();
	  field = (ProdutoCompendio) lfl.loadLazyField(field, idProdutoCompendio, ProdutoCompendio.class);
	  super.setProdutoCompendio(field);
	  return field;
  }
  /**
   * lazyLoad runs before reading the reference, so the field loader is given whatever the row
   * loader filled in.
   */
  public PontoGpsArea getPontoGpsArea(){
	  lazyLoad();
	  	  PontoGpsArea field = super.getPontoGpsArea();
	  field = (PontoGpsArea) lfl.loadLazyField(field, idPontoGpsArea, PontoGpsArea.class);
	  super.setPontoGpsArea(field);
	  return field;
  }
  public ProjetoAgricolaArea getProjetoAgricolaArea(){
	  lazyLoad();
	  	  ProjetoAgricolaArea field = super.getProjetoAgricolaArea();
	  field = (ProjetoAgricolaArea) lfl.loadLazyField(field, idProjetoAgricolaArea, ProjetoAgricolaArea.class);
	  super.setProjetoAgricolaArea(field);
	  return field;
  }
  public OcorrenciaIdentificada getOcorrenciaIdentificada(){
	  lazyLoad();
	  	  OcorrenciaIdentificada field = super.getOcorrenciaIdentificada();
	  field = (OcorrenciaIdentificada) lfl.loadLazyField(field, idOcorrenciaIdentificada, OcorrenciaIdentificada.class);
	  super.setOcorrenciaIdentificada(field);
	  return field;
  }
  public Atendimento getAtendimento(){
	  lazyLoad();
	  	  Atendimento field = super.getAtendimento();
	  field = (Atendimento) lfl.loadLazyField(field, idAtendimento, Atendimento.class);
	  super.setAtendimento(field);
	  return field;
  }
  public Usuario getUsuario(){
	  lazyLoad();
	  	  Usuario field = super.getUsuario();
	  field = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
	  super.setUsuario(field);
	  return field;
  }
  public Vistoria getVistoria(){
	  lazyLoad();
	  	  Vistoria field = super.getVistoria();
	  field = (Vistoria) lfl.loadLazyField(field, idVistoria, Vistoria.class);
	  super.setVistoria(field);
	  return field;
  }
  public UnidadeMedida getUnidadeMedida(){
	  lazyLoad();
	  	  UnidadeMedida field = super.getUnidadeMedida();
	  field = (UnidadeMedida) lfl.loadLazyField(field, idUnidadeMedida, UnidadeMedida.class);
	  super.setUnidadeMedida(field);
	  return field;
  }

  /**
   * The plain getters below load the row first, so reading any scalar or list triggers the
   * one-time ILazyLoader call.
   */
  public String getDescricao(){
	  lazyLoad();
	  return super.getDescricao();
  }
  public BigDecimal getDosagem(){
	  lazyLoad();
	  return super.getDosagem();
  }
  public BigDecimal getCapacidadePulverizador(){
	  lazyLoad();
	  return super.getCapacidadePulverizador();
  }
  public BigDecimal getDoseBomba(){
	  lazyLoad();
	  return super.getDoseBomba();
  }
  public BigDecimal getVazao(){
	  lazyLoad();
	  return super.getVazao();
  }
  public String getModoAplicacao(){
	  lazyLoad();
	  return super.getModoAplicacao();
  }
  /**
   * Lists are returned straight from the superclass after loading. No setter here handles them, so
   * changes made to a returned list never raise modificado.
   */
  public java.util.List getProdutoReOIdentificadaList(){
	  lazyLoad();
	  return super.getProdutoReOIdentificadaList();
  }
  public Date getData(){
	  lazyLoad();
	  return super.getData();
  }
  public Date getDataSugestaoAplicacao(){
	  lazyLoad();
	  return super.getDataSugestaoAplicacao();
  }
  public BigDecimal getTamanhoArea(){
	  lazyLoad();
	  return super.getTamanhoArea();
  }
  public BigDecimal getQuantidadeEstoque(){
	  lazyLoad();
	  return super.getQuantidadeEstoque();
  }
  public BigDecimal getQuantidadeCompra(){
	  lazyLoad();
	  return super.getQuantidadeCompra();
  }
  public BigDecimal getPrecoVendaOrcado(){
	  lazyLoad();
	  return super.getPrecoVendaOrcado();
  }
  public String getObservacao(){
	  lazyLoad();
	  return super.getObservacao();
  }
  public String getObservacaoIntegracao(){
	  lazyLoad();
	  return super.getObservacaoIntegracao();
  }
  public byte getIdnExportadoERP(){
	  lazyLoad();
	  return super.getIdnExportadoERP();
  }
  public java.util.List getProdutoRecProAplicacaoList(){
	  lazyLoad();
	  return super.getProdutoRecProAplicacaoList();
  }
  public java.util.List getProdutoRecomendaImagemList(){
	  lazyLoad();
	  return super.getProdutoRecomendaImagemList();
  }
  public String getHora(){
	  lazyLoad();
	  return super.getHora();
  }


}
