/*
 * Wraps a PedidoEntrega so that its data is filled in on first use and its related entities are
 * resolved only when asked for. Every accessor except the id-only relation setters and the loader
 * wiring first calls lazyLoad, which hands the object once to an ILazyLoader and then drops it.
 * Each relation can be held as a bare long id in a shadow field until its getter passes that id to
 * the ILazyFieldLoader and caches the result in the superclass. Setters write through to the
 * superclass only when TypeComparator.iguais reports a difference, and only then raise the
 * modificado flag, so the flag records real edits since it was last cleared. Both loaders should
 * be set before use: the entity getters call lfl without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.Veiculo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Subclass that keeps PedidoEntrega's own storage and adds load-on-demand and change tracking
 * around it; the overrides always read and write through super.
 */
public class PedidoEntregaLazy extends PedidoEntrega implements ILazy {
  private static final long serialVersionUID = 1L;
  /**
   * One-shot loader for the whole object; lazyLoad nulls it after the first call so later
   * accessors skip loading.
   */
  private ILazyLoader lazyLoader;
  /**
   * Resolves a single relation from its cached entity and shadow id; it is used by every entity
   * getter and is never cleared, so it must stay set for as long as those getters are called.
   */
  private ILazyFieldLoader lfl;
  /**
   * Starts false and becomes true only when a setter sees a value that differs from the current
   * one; setModificado can clear or force it.
   */
  private boolean modificado = false;
  /**
   * Shadow id for the Pedido relation, filled by setPedido(long) without loading the entity; the
   * other id fields below follow the same rule for their own relation, and 0 means no id is known.
   */
  private long idPedido;
  private long idTipoFrete;
  private long idPedidoProduto;
  private long idLocalEntrega;
  private long idParceiroEntrega;
  private long idParceiroTransportador;
  private long idPedidoEntregaCarga;
  private long idParceiroOperaLogistico;
  private long idPedidoProdutoGradeV2;
  private long idVeiculo;
  private long idCidade;
  private long idParceiroRedespacho;
  private long idLocalOrigem;
  private long idLocalDestino;
  /**
   * Only stores the reference; nothing is loaded until the first accessor triggers lazyLoad.
   */
  public void setLazyLoader(ILazyLoader lazyLoader) {
    this.lazyLoader = lazyLoader;
  }
  
  public void setLazyFieldLoader(ILazyFieldLoader lfl) {
    this.lfl = lfl;
  }

  /**
   * Guard plus nulling makes the load happen at most once per assigned loader; assigning a new
   * loader through setLazyLoader arms it again.
   */
  public void lazyLoad() {
    if (lazyLoader != null) {
      lazyLoader.load(this);
      lazyLoader = null;
    }
  }
  
  /**
   * Lets the caller reset the dirty flag directly, bypassing the comparison that the data setters
   * use.
   */
  public void setModificado(boolean status) {
    this.modificado = status;
  }

  public boolean modificado() {
    return modificado;
  }
  
  /**
   * The primary key has no shadow id, so the plain two-argument comparison decides whether the
   * flag is raised.
   */
  public void setIdPedidoEntrega(long val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getIdPedidoEntrega(), val)) {
      super.setIdPedidoEntrega(val);
      modificado = true;
      
    }
  }

  /**
   * Records only the id: no lazyLoad, no comparison, no change to the cached entity and no dirty
   * flag, so a later getPedido resolves the relation through lfl from this id.
   */
  public void setPedido(long idPedido) {
    this.idPedido = idPedido;
  }

  /**
   * Loads first so the comparison sees the real current relation, not an empty placeholder; an
   * equal value leaves both the entity and the flag untouched.
   */
  public void setPedido(Pedido val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
      super.setPedido(val);
      // Clearing the relation also zeroes the shadow id, so getIdPedido then returns 0 instead of
      // an older id; a non-null value leaves the id as it was, since getIdPedido prefers the
      // entity's PK whenever one is set.
      if(val == null)
        idPedido = 0L;
      
      modificado = true;
    }
  }

  /**
   * Same id-only path as setPedido(long), for the freight type relation.
   */
  public void setTipoFrete(long idTipoFrete) {
    this.idTipoFrete = idTipoFrete;
  }

  public void setTipoFrete(TipoFrete val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getTipoFrete(), val, idTipoFrete)) {
      super.setTipoFrete(val);
      if(val == null)
        idTipoFrete = 0L;
      
      modificado = true;
    }
  }

  public void setPedidoProduto(long idPedidoProduto) {
    this.idPedidoProduto = idPedidoProduto;
  }

  public void setPedidoProduto(PedidoProduto val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getPedidoProduto(), val, idPedidoProduto)) {
      super.setPedidoProduto(val);
      if(val == null)
        idPedidoProduto = 0L;
      
      modificado = true;
    }
  }

  public void setLocalEntrega(long idLocalEntrega) {
    this.idLocalEntrega = idLocalEntrega;
  }

  public void setLocalEntrega(Local val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getLocalEntrega(), val, idLocalEntrega)) {
      super.setLocalEntrega(val);
      if(val == null)
        idLocalEntrega = 0L;
      
      modificado = true;
    }
  }

  public void setParceiroEntrega(long idParceiroEntrega) {
    this.idParceiroEntrega = idParceiroEntrega;
  }

  public void setParceiroEntrega(Parceiro val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getParceiroEntrega(), val, idParceiroEntrega)) {
      super.setParceiroEntrega(val);
      if(val == null)
        idParceiroEntrega = 0L;
      
      modificado = true;
    }
  }

  public void setParceiroTransportador(long idParceiroTransportador) {
    this.idParceiroTransportador = idParceiroTransportador;
  }

  public void setParceiroTransportador(Parceiro val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getParceiroTransportador(), val, idParceiroTransportador)) {
      super.setParceiroTransportador(val);
      if(val == null)
        idParceiroTransportador = 0L;
      
      modificado = true;
    }
  }

  public void setPedidoEntregaCarga(long idPedidoEntregaCarga) {
    this.idPedidoEntregaCarga = idPedidoEntregaCarga;
  }

  /**
   * The relation points at another PedidoEntrega, so the cached value and the one passed in may
   * themselves be lazy wrappers of this class.
   */
  public void setPedidoEntregaCarga(PedidoEntrega val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getPedidoEntregaCarga(), val, idPedidoEntregaCarga)) {
      super.setPedidoEntregaCarga(val);
      if(val == null)
        idPedidoEntregaCarga = 0L;
      
      modificado = true;
    }
  }

  public void setParceiroOperaLogistico(long idParceiroOperaLogistico) {
    this.idParceiroOperaLogistico = idParceiroOperaLogistico;
  }

  public void setParceiroOperaLogistico(Parceiro val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getParceiroOperaLogistico(), val, idParceiroOperaLogistico)) {
      super.setParceiroOperaLogistico(val);
      if(val == null)
        idParceiroOperaLogistico = 0L;
      
      modificado = true;
    }
  }

  public void setPedidoProdutoGradeV2(long idPedidoProdutoGradeV2) {
    this.idPedidoProdutoGradeV2 = idPedidoProdutoGradeV2;
  }

  public void setPedidoProdutoGradeV2(PedidoProdutoGradeV2 val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getPedidoProdutoGradeV2(), val, idPedidoProdutoGradeV2)) {
      super.setPedidoProdutoGradeV2(val);
      if(val == null)
        idPedidoProdutoGradeV2 = 0L;
      
      modificado = true;
    }
  }

  public void setVeiculo(long idVeiculo) {
    this.idVeiculo = idVeiculo;
  }

  public void setVeiculo(Veiculo val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getVeiculo(), val, idVeiculo)) {
      super.setVeiculo(val);
      if(val == null)
        idVeiculo = 0L;
      
      modificado = true;
    }
  }

  public void setCidade(long idCidade) {
    this.idCidade = idCidade;
  }

  public void setCidade(Cidade val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getCidade(), val, idCidade)) {
      super.setCidade(val);
      if(val == null)
        idCidade = 0L;
      
      modificado = true;
    }
  }

  /**
   * Scalar setters follow one pattern: load, compare with the current superclass value, and only
   * on a difference store it and mark the object modified; they have no shadow id to maintain.
   */
  public void setDataEntrega(Date val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getDataEntrega(), val)) {
      super.setDataEntrega(val);
      modificado = true;
    }
  }

  public void setDataCarregamento(Date val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getDataCarregamento(), val)) {
      super.setDataCarregamento(val);
      modificado = true;
    }
  }

  public void setSglTipoTransporte(String val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getSglTipoTransporte(), val)) {
      super.setSglTipoTransporte(val);
      modificado = true;
    }
  }

  /**
   * Primitive byte argument, so there is no null case; the comparison works on the boxed values.
   */
  public void setIdnEntregaFutura(byte val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getIdnEntregaFutura(), val)) {
      super.setIdnEntregaFutura(val);
      modificado = true;
    }
  }

  /**
   * Whether two BigDecimals with different scales, such as 1.0 and 1.00, count as equal here is up
   * to TypeComparator.iguais.
   */
  public void setQuantidade(BigDecimal val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getQuantidade(), val)) {
      super.setQuantidade(val);
      modificado = true;
    }
  }

  public void setValorFrete(BigDecimal val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getValorFrete(), val)) {
      super.setValorFrete(val);
      modificado = true;
    }
  }

  public void setObservacao(String val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getObservacao(), val)) {
      super.setObservacao(val);
      modificado = true;
    }
  }

  /**
   * Primitive long, so assigning 0 is compared like any other value rather than treated as
   * clearing the field.
   */
  public void setOrdem(long val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getOrdem(), val)) {
      super.setOrdem(val);
      modificado = true;
    }
  }

  public void setSglPedidoEntrega(String val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getSglPedidoEntrega(), val)) {
      super.setSglPedidoEntrega(val);
      modificado = true;
    }
  }

  public void setQuantidadeItens(BigDecimal val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getQuantidadeItens(), val)) {
      super.setQuantidadeItens(val);
      modificado = true;
    }
  }

  public void setValorDespesa(BigDecimal val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getValorDespesa(), val)) {
      super.setValorDespesa(val);
      modificado = true;
    }
  }

  public void setNomeTransportador(String val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getNomeTransportador(), val)) {
      super.setNomeTransportador(val);
      modificado = true;
    }
  }

  public void setDataColeta(Date val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getDataColeta(), val)) {
      super.setDataColeta(val);
      modificado = true;
    }
  }

  public void setValorSeguro(BigDecimal val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getValorSeguro(), val)) {
      super.setValorSeguro(val);
      modificado = true;
    }
  }

  /**
   * Id-only setter for the redespacho partner, with the same rules as the other relation id
   * setters.
   */
  public void setParceiroRedespacho(long idParceiroRedespacho) {
    this.idParceiroRedespacho = idParceiroRedespacho;
  }

  public void setParceiroRedespacho(Parceiro val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getParceiroRedespacho(), val, idParceiroRedespacho)) {
      super.setParceiroRedespacho(val);
      if(val == null)
        idParceiroRedespacho = 0L;
      
      modificado = true;
    }
  }

  public void setIdnExportadoERP(byte val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
      super.setIdnExportadoERP(val);
      modificado = true;
    }
  }

  public void setIdnPedidoEntregue(byte val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getIdnPedidoEntregue(), val)) {
      super.setIdnPedidoEntregue(val);
      modificado = true;
    }
  }

  public void setLocalOrigem(long idLocalOrigem) {
    this.idLocalOrigem = idLocalOrigem;
  }

  public void setLocalOrigem(Local val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getLocalOrigem(), val, idLocalOrigem)) {
      super.setLocalOrigem(val);
      if(val == null)
        idLocalOrigem = 0L;
      
      modificado = true;
    }
  }

  public void setLocalDestino(long idLocalDestino) {
    this.idLocalDestino = idLocalDestino;
  }

  public void setLocalDestino(Local val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getLocalDestino(), val, idLocalDestino)) {
      super.setLocalDestino(val);
      if(val == null)
        idLocalDestino = 0L;
      
      modificado = true;
    }
  }

  public void setCodigoERP(String val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
      super.setCodigoERP(val);
      modificado = true;
    }
  }

  public void setWsVersao(long val) {
    lazyLoad();
    if(!TypeComparator.iguais(super.getWsVersao(), val)) {
      super.setWsVersao(val);
      modificado = true;
    }
  }

  /**
   * Reads the id without resolving the relation: a cached entity wins, otherwise the shadow id is
   * returned, so nothing is loaded through lfl.
   */
  public long getIdPedido() {
    lazyLoad();
    Pedido entity = super.getPedido();
    // Example: after setPedido(42L) with no cached Pedido this returns 42; if a Pedido with PK 7
    // is later cached, it returns 7 even though the shadow field still holds 42.
    return entity == null ? idPedido : entity.getPK();
  }

  public long getIdTipoFrete() {
    lazyLoad();
    TipoFrete entity = super.getTipoFrete();
    return entity == null ? idTipoFrete : entity.getPK();
  }

  public long getIdPedidoProduto() {
    lazyLoad();
    PedidoProduto entity = super.getPedidoProduto();
    return entity == null ? idPedidoProduto : entity.getPK();
  }

  public long getIdLocalEntrega() {
    lazyLoad();
    Local entity = super.getLocalEntrega();
    return entity == null ? idLocalEntrega : entity.getPK();
  }

  public long getIdParceiroEntrega() {
    lazyLoad();
    Parceiro entity = super.getParceiroEntrega();
    return entity == null ? idParceiroEntrega : entity.getPK();
  }

  public long getIdParceiroTransportador() {
    lazyLoad();
    Parceiro entity = super.getParceiroTransportador();
    return entity == null ? idParceiroTransportador : entity.getPK();
  }

  /**
   * Same rule for the self-referencing load relation; the PK comes from whatever PedidoEntrega is
   * cached, lazy or not.
   */
  public long getIdPedidoEntregaCarga() {
    lazyLoad();
    PedidoEntrega entity = super.getPedidoEntregaCarga();
    return entity == null ? idPedidoEntregaCarga : entity.getPK();
  }

  public long getIdParceiroOperaLogistico() {
    lazyLoad();
    Parceiro entity = super.getParceiroOperaLogistico();
    return entity == null ? idParceiroOperaLogistico : entity.getPK();
  }

  public long getIdPedidoProdutoGradeV2() {
    lazyLoad();
    PedidoProdutoGradeV2 entity = super.getPedidoProdutoGradeV2();
    return entity == null ? idPedidoProdutoGradeV2 : entity.getPK();
  }

  public long getIdVeiculo() {
    lazyLoad();
    Veiculo entity = super.getVeiculo();
    return entity == null ? idVeiculo : entity.getPK();
  }

  public long getIdCidade() {
    lazyLoad();
    Cidade entity = super.getCidade();
    return entity == null ? idCidade : entity.getPK();
  }

  public long getIdParceiroRedespacho() {
    lazyLoad();
    Parceiro entity = super.getParceiroRedespacho();
    return entity == null ? idParceiroRedespacho : entity.getPK();
  }

  public long getIdLocalOrigem() {
    lazyLoad();
    Local entity = super.getLocalOrigem();
    return entity == null ? idLocalOrigem : entity.getPK();
  }

  public long getIdLocalDestino() {
    lazyLoad();
    Local entity = super.getLocalDestino();
    return entity == null ? idLocalDestino : entity.getPK();
  }

  /**
   * Resolves the relation on demand and caches it, so later calls hand lfl the loaded entity as
   * the current value.
   */
  public Pedido getPedido() {
    lazyLoad();
    Pedido current = super.getPedido();
    // lfl receives both the cached entity and the shadow id and returns the value to use; the cast
    // relies on it returning a Pedido for the Pedido class.
    Pedido loaded = (Pedido) lfl.loadLazyField(current, idPedido, Pedido.class);
    // Stores through super on purpose: going through this class's setter would run the comparison
    // and could mark the object modified merely because it was read.
    super.setPedido(loaded);
    return loaded;
  }

  public TipoFrete getTipoFrete() {
    lazyLoad();
    TipoFrete current = super.getTipoFrete();
    TipoFrete loaded = (TipoFrete) lfl.loadLazyField(current, idTipoFrete, TipoFrete.class);
    super.setTipoFrete(loaded);
    return loaded;
  }

  public PedidoProduto getPedidoProduto() {
    lazyLoad();
    PedidoProduto current = super.getPedidoProduto();
    PedidoProduto loaded = (PedidoProduto) lfl.loadLazyField(current, idPedidoProduto, PedidoProduto.class);
    super.setPedidoProduto(loaded);
    return loaded;
  }

  public Local getLocalEntrega() {
    lazyLoad();
    Local current = super.getLocalEntrega();
    Local loaded = (Local) lfl.loadLazyField(current, idLocalEntrega, Local.class);
    super.setLocalEntrega(loaded);
    return loaded;
  }

  public Parceiro getParceiroEntrega() {
    lazyLoad();
    Parceiro current = super.getParceiroEntrega();
    Parceiro loaded = (Parceiro) lfl.loadLazyField(current, idParceiroEntrega, Parceiro.class);
    super.setParceiroEntrega(loaded);
    return loaded;
  }

  public Parceiro getParceiroTransportador() {
    lazyLoad();
    Parceiro current = super.getParceiroTransportador();
    Parceiro loaded = (Parceiro) lfl.loadLazyField(current, idParceiroTransportador, Parceiro.class);
    super.setParceiroTransportador(loaded);
    return loaded;
  }

  /**
   * Relation getters below repeat the same steps; each one writes the resolved value back with the
   * superclass setter so a read never raises the dirty flag.
   */
  public PedidoEntrega getPedidoEntregaCarga() {
    lazyLoad();
    PedidoEntrega current = super.getPedidoEntregaCarga();
    PedidoEntrega loaded = (PedidoEntrega) lfl.loadLazyField(current, idPedidoEntregaCarga, PedidoEntrega.class);
    super.setPedidoEntregaCarga(loaded);
    return loaded;
  }

  public Parceiro getParceiroOperaLogistico() {
    lazyLoad();
    Parceiro current = super.getParceiroOperaLogistico();
    Parceiro loaded = (Parceiro) lfl.loadLazyField(current, idParceiroOperaLogistico, Parceiro.class);
    super.setParceiroOperaLogistico(loaded);
    return loaded;
  }

  public PedidoProdutoGradeV2 getPedidoProdutoGradeV2() {
    lazyLoad();
    PedidoProdutoGradeV2 current = super.getPedidoProdutoGradeV2();
    PedidoProdutoGradeV2 loaded = (PedidoProdutoGradeV2) lfl.loadLazyField(current, idPedidoProdutoGradeV2, PedidoProdutoGradeV2.class);
    super.setPedidoProdutoGradeV2(loaded);
    return loaded;
  }

  public Veiculo getVeiculo() {
    lazyLoad();
    Veiculo current = super.getVeiculo();
    Veiculo loaded = (Veiculo) lfl.loadLazyField(current, idVeiculo, Veiculo.class);
    super.setVeiculo(loaded);
    return loaded;
  }

  public Cidade getCidade() {
    lazyLoad();
    Cidade current = super.getCidade();
    Cidade loaded = (Cidade) lfl.loadLazyField(current, idCidade, Cidade.class);
    super.setCidade(loaded);
    return loaded;
  }

  public Parceiro getParceiroRedespacho() {
    lazyLoad();
    Parceiro current = super.getParceiroRedespacho();
    Parceiro loaded = (Parceiro) lfl.loadLazyField(current, idParceiroRedespacho, Parceiro.class);
    super.setParceiroRedespacho(loaded);
    return loaded;
  }

  public Local getLocalOrigem() {
    lazyLoad();
    Local current = super.getLocalOrigem();
    Local loaded = (Local) lfl.loadLazyField(current, idLocalOrigem, Local.class);
    super.setLocalOrigem(loaded);
    return loaded;
  }

  public Local getLocalDestino() {
    lazyLoad();
    Local current = super.getLocalDestino();
    Local loaded = (Local) lfl.loadLazyField(current, idLocalDestino, Local.class);
    super.setLocalDestino(loaded);
    return loaded;
  }

  /**
   * Plain getters only ensure the object has been loaded before returning the stored value; they
   * add no caching of their own.
   */
  public Date getDataEntrega() {
    lazyLoad();
    return super.getDataEntrega();
  }

  public Date getDataCarregamento() {
    lazyLoad();
    return super.getDataCarregamento();
  }

  public String getSglTipoTransporte() {
    lazyLoad();
    return super.getSglTipoTransporte();
  }

  /**
   * Returns the stored byte after loading.
   */
  public byte getIdnEntregaFutura() {
    lazyLoad();
    return super.getIdnEntregaFutura();
  }

  public BigDecimal getQuantidade() {
    lazyLoad();
    return super.getQuantidade();
  }

  public BigDecimal getValorFrete() {
    lazyLoad();
    return super.getValorFrete();
  }

  public String getObservacao() {
    lazyLoad();
    return super.getObservacao();
  }

  public long getOrdem() {
    lazyLoad();
    return super.getOrdem();
  }

  public String getSglPedidoEntrega() {
    lazyLoad();
    return super.getSglPedidoEntrega();
  }

  public BigDecimal getQuantidadeItens() {
    lazyLoad();
    return super.getQuantidadeItens();
  }

  public BigDecimal getValorDespesa() {
    lazyLoad();
    return super.getValorDespesa();
  }

  public String getNomeTransportador() {
    lazyLoad();
    return super.getNomeTransportador();
  }

  public Date getDataColeta() {
    lazyLoad();
    return super.getDataColeta();
  }

  public BigDecimal getValorSeguro() {
    lazyLoad();
    return super.getValorSeguro();
  }

  public byte getIdnExportadoERP() {
    lazyLoad();
    return super.getIdnExportadoERP();
  }

  /**
   * Last plain getter; like the others it can trigger the one-time full load if nothing has read
   * the object yet.
   */
  public byte getIdnPedidoEntregue() {
    lazyLoad();
    return super.getIdnPedidoEntregue();
  }

}
