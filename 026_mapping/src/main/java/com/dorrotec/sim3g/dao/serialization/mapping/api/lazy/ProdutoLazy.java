/*
 * Wraps a Produto entity so that part of its state is loaded on first use and so that changes are
 * tracked. A one-shot ILazyLoader fills the object the first time a guarded accessor calls
 * lazyLoad, and is dropped afterwards. Each related entity is held either as the loaded object in
 * the superclass or as a bare long key in this class. The entity getters ask the ILazyFieldLoader
 * to turn that pair into an object, then cache the result in the superclass. Setters compare the
 * old and new values with TypeComparator.iguais and raise the modificado flag only on a real
 * change, so a caller can tell whether the object needs saving.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Marca;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagemFile;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrProduto;
import com.dorrotec.sim3g.entity.api.model.medicamento.WMedProduto;
import com.dorrotec.sim3g.entity.api.model.vestuario.WVesProduto;

import java.math.BigDecimal;
import java.util.List;

/**
 * Subclass of Produto that overrides its accessors to add two things: a lazyLoad call before the
 * field is touched, on the accessors that have one, and a dirty-flag update in the setters.
 * Related entities are resolved by key through the field loader, not read straight from the
 * superclass.
 */
public class ProdutoLazy
  extends Produto
  implements ILazy
{
  private static final long serialVersionUID = 1L;
  /**
   * Each id field holds the primary key of a related entity that may not be loaded yet. It is
   * written by the long-typed setter overloads and reset to 0 when the matching entity setter is
   * given null. The getIdX methods read it only while the superclass holds no entity.
   */
  private long idGrupoProduto;
  private long idImagemPadrao;
  private long idMarca;
  private long idMix;
  private long idParceiroFabricante;
  private long idProdutoSuperior;
  private long idUnidadeMedidaPadrao;
  private long idUnidadeMedidaVenda;
  private long idWAgrProduto;
  private long idWMedProduto;
  private long idWVesProduto;
  /**
   * One-shot loader: lazyLoad clears it after a successful load, so load runs at most once per
   * loader handed to setLazyLoader.
   */
  private ILazyLoader lazyLoader;
  /**
   * Used without a null check by every entity getter (getParceiroFabricante through
   * getProdutoSuperior), so it must be set before any of them is called or they throw
   * NullPointerException.
   */
  private ILazyFieldLoader lfl;
  /**
   * Dirty flag. It starts false, becomes true in any value setter whose new value differs from the
   * current one, and is cleared only through setModificado. The long-id setter overloads and the
   * entity getters never change it.
   */
  private boolean modificado = false;
  
  /**
   * Re-arms lazy loading: a loader set here runs on the next guarded accessor call, even if an
   * earlier loader has already run.
   */
  public void setLazyLoader(ILazyLoader lazyLoader)
  {
    this.lazyLoader = lazyLoader;
  }
  
  public void setLazyFieldLoader(ILazyFieldLoader lfl)
  {
    this.lfl = lfl;
  }
  
  /**
   * The loader is cleared only after load returns. If load throws, the field stays set and the
   * next guarded accessor tries again. On success, later calls are no-ops.
   */
  public void lazyLoad()
  {
    if (this.lazyLoader != null)
    {
      this.lazyLoader.load(this);
      this.lazyLoader = null;
    }
  }
  
  /**
   * Lets the persistence side reset the flag, typically to false after the state has been stored,
   * or force it to true.
   */
  public void setModificado(boolean status)
  {
    this.modificado = status;
  }
  
  public boolean modificado()
  {
    return this.modificado;
  }
  
  /**
   * lazyLoad runs before the comparison, so the new id is compared against whatever the loader
   * fills in. The loader is then spent and cannot overwrite the value written here.
   */
  public void setIdProduto(long val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdProduto(), val))
    {
      super.setIdProduto(val);
      this.modificado = true;
    }
  }
  
  /**
   * No lazyLoad here: the comparison uses the superclass value as it stands. For example, if the
   * description is "A", then setDescricao("A") leaves modificado unchanged, while
   * setDescricao("B") writes "B" and sets modificado to true.
   */
  public void setDescricao(String val)
  {
    if (!TypeComparator.iguais(super.getDescricao(), val))
    {
      super.setDescricao(val);
      this.modificado = true;
    }
  }
  
  public void setCodigo(String val)
  {
    if (!TypeComparator.iguais(super.getCodigo(), val))
    {
      super.setCodigo(val);
      this.modificado = true;
    }
  }
  
  public void setCodigoDeBarra(String val)
  {
    if (!TypeComparator.iguais(super.getCodigoDeBarra(), val))
    {
      super.setCodigoDeBarra(val);
      this.modificado = true;
    }
  }
  
  /**
   * Complemento is one of the scalar fields guarded by lazyLoad, both here and in getComplemento,
   * so the setter compares against the loaded value.
   */
  public void setComplemento(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getComplemento(), val))
    {
      super.setComplemento(val);
      this.modificado = true;
    }
  }
  
  public void setObservacao(String val)
  {
    if (!TypeComparator.iguais(super.getObservacao(), val))
    {
      super.setObservacao(val);
      this.modificado = true;
    }
  }
  
  public void setCodigoAdicional(String val)
  {
    if (!TypeComparator.iguais(super.getCodigoAdicional(), val))
    {
      super.setCodigoAdicional(val);
      this.modificado = true;
    }
  }
  
  public void setLinkVideo(String val)
  {
    if (!TypeComparator.iguais(super.getLinkVideo(), val))
    {
      super.setLinkVideo(val);
      this.modificado = true;
    }
  }
  
  public void setComentario(String val)
  {
    if (!TypeComparator.iguais(super.getComentario(), val))
    {
      super.setComentario(val);
      this.modificado = true;
    }
  }
  
  /**
   * The idn fields are byte indicators. Like the other unguarded scalar setters, this one only
   * compares, writes and marks dirty.
   */
  public void setIdnAtivo(byte val)
  {
    if (!TypeComparator.iguais(super.getIdnAtivo(), val))
    {
      super.setIdnAtivo(val);
      this.modificado = true;
    }
  }
  
  public void setIdnConfigurado(byte val)
  {
    if (!TypeComparator.iguais(super.getIdnConfigurado(), val))
    {
      super.setIdnConfigurado(val);
      this.modificado = true;
    }
  }
  
  public void setIdnPermiteDevolucao(byte val)
  {
    if (!TypeComparator.iguais(super.getIdnPermiteDevolucao(), val))
    {
      super.setIdnPermiteDevolucao(val);
      this.modificado = true;
    }
  }
  
  public void setIdnRequerQtdMultipla(byte val)
  {
    if (!TypeComparator.iguais(super.getIdnRequerQtdMultipla(), val))
    {
      super.setIdnRequerQtdMultipla(val);
      this.modificado = true;
    }
  }
  
  public void setIdnLancamento(byte val)
  {
    if (!TypeComparator.iguais(super.getIdnLancamento(), val))
    {
      super.setIdnLancamento(val);
      this.modificado = true;
    }
  }
  
  public void setIdnUtilizaCota(byte val)
  {
    if (!TypeComparator.iguais(super.getIdnUtilizaCota(), val))
    {
      super.setIdnUtilizaCota(val);
      this.modificado = true;
    }
  }
  
  /**
   * Guarded by lazyLoad, matching getIdnPermiteVendaFracionada, so the field is loaded before it
   * is compared or overwritten.
   */
  public void setIdnPermiteVendaFracionada(byte val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getIdnPermiteVendaFracionada(), val))
    {
      super.setIdnPermiteVendaFracionada(val);
      this.modificado = true;
    }
  }
  
  /**
   * Same compare-then-write pattern for the BigDecimal fields. Whether values of equal amount but
   * different scale count as a change is up to TypeComparator.iguais.
   */
  public void setPesoMinimo(BigDecimal val)
  {
    if (!TypeComparator.iguais(super.getPesoMinimo(), val))
    {
      super.setPesoMinimo(val);
      this.modificado = true;
    }
  }
  
  public void setPesoMaximo(BigDecimal val)
  {
    if (!TypeComparator.iguais(super.getPesoMaximo(), val))
    {
      super.setPesoMaximo(val);
      this.modificado = true;
    }
  }
  
  public void setQtdeMaximaVenda(BigDecimal val)
  {
    if (!TypeComparator.iguais(super.getQtdeMaximaVenda(), val))
    {
      super.setQtdeMaximaVenda(val);
      this.modificado = true;
    }
  }
  
  public void setPesoMedio(BigDecimal val)
  {
    if (!TypeComparator.iguais(super.getPesoMedio(), val))
    {
      super.setPesoMedio(val);
      this.modificado = true;
    }
  }
  
  public void setPesoBruto(BigDecimal val)
  {
    if (!TypeComparator.iguais(super.getPesoBruto(), val))
    {
      super.setPesoBruto(val);
      this.modificado = true;
    }
  }
  
  public void setQuantidadeApresentacao(BigDecimal val)
  {
    if (!TypeComparator.iguais(super.getQuantidadeApresentacao(), val))
    {
      super.setQuantidadeApresentacao(val);
      this.modificado = true;
    }
  }
  
  public void setPrecoCusto(BigDecimal val)
  {
    if (!TypeComparator.iguais(super.getPrecoCusto(), val))
    {
      super.setPrecoCusto(val);
      this.modificado = true;
    }
  }
  
  public void setComprimento(BigDecimal val)
  {
    if (!TypeComparator.iguais(super.getComprimento(), val))
    {
      super.setComprimento(val);
      this.modificado = true;
    }
  }
  
  public void setLargura(BigDecimal val)
  {
    if (!TypeComparator.iguais(super.getLargura(), val))
    {
      super.setLargura(val);
      this.modificado = true;
    }
  }
  
  public void setAltura(BigDecimal val)
  {
    if (!TypeComparator.iguais(super.getAltura(), val))
    {
      super.setAltura(val);
      this.modificado = true;
    }
  }
  
  public void setCodigoFabrica(String val)
  {
    if (!TypeComparator.iguais(super.getCodigoFabrica(), val))
    {
      super.setCodigoFabrica(val);
      this.modificado = true;
    }
  }
  
  public void setNumeroOriginal(String val)
  {
    if (!TypeComparator.iguais(super.getNumeroOriginal(), val))
    {
      super.setNumeroOriginal(val);
      this.modificado = true;
    }
  }
  
  /**
   * Stores only the key of the manufacturer partner. It neither touches the superclass entity nor
   * marks the object modified, so a loader can fill keys without making the object look dirty.
   */
  public void setParceiroFabricante(long idParceiroFabricante)
  {
    this.idParceiroFabricante = idParceiroFabricante;
  }
  
  /**
   * The three-argument iguais compares the current entity and the new one, taking the stored key
   * into account. On a change the entity is written. For null, the key is also zeroed; otherwise
   * getIdParceiroFabricante would return the old key. For example, with key 42 and no entity
   * loaded, a call with null that counts as a change leaves both the entity and the key empty.
   */
  public void setParceiroFabricante(Parceiro val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getParceiroFabricante(), val, this.idParceiroFabricante))
    {
      super.setParceiroFabricante(val);
      if (val == null) {
        this.idParceiroFabricante = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setGrupoProduto(long idGrupoProduto)
  {
    this.idGrupoProduto = idGrupoProduto;
  }
  
  /**
   * Same as the partner setter but without lazyLoad, so the comparison uses the current superclass
   * entity and idGrupoProduto as they are.
   */
  public void setGrupoProduto(GrupoProduto val)
  {
    if (!TypeComparator.iguais(super.getGrupoProduto(), val, this.idGrupoProduto))
    {
      super.setGrupoProduto(val);
      if (val == null) {
        this.idGrupoProduto = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setUnidadeMedidaPadrao(long idUnidadeMedidaPadrao)
  {
    this.idUnidadeMedidaPadrao = idUnidadeMedidaPadrao;
  }
  
  /**
   * Guarded by lazyLoad. A null value zeroes idUnidadeMedidaPadrao so the id getter falls back to
   * 0.
   */
  public void setUnidadeMedidaPadrao(UnidadeMedida val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getUnidadeMedidaPadrao(), val, this.idUnidadeMedidaPadrao))
    {
      super.setUnidadeMedidaPadrao(val);
      if (val == null) {
        this.idUnidadeMedidaPadrao = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setUnidadeMedidaVenda(long idUnidadeMedidaVenda)
  {
    this.idUnidadeMedidaVenda = idUnidadeMedidaVenda;
  }
  
  /**
   * Sales unit of measure. It follows the same rules as the default unit but keeps its own key
   * field, so the two units can differ.
   */
  public void setUnidadeMedidaVenda(UnidadeMedida val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getUnidadeMedidaVenda(), val, this.idUnidadeMedidaVenda))
    {
      super.setUnidadeMedidaVenda(val);
      if (val == null) {
        this.idUnidadeMedidaVenda = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setMix(long idMix)
  {
    this.idMix = idMix;
  }
  
  /**
   * Guarded entity setter for Mix. Clearing it with null resets idMix to 0 and marks the object
   * modified.
   */
  public void setMix(Mix val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getMix(), val, this.idMix))
    {
      super.setMix(val);
      if (val == null) {
        this.idMix = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setIdnServico(byte val)
  {
    if (!TypeComparator.iguais(super.getIdnServico(), val))
    {
      super.setIdnServico(val);
      this.modificado = true;
    }
  }
  
  public void setWAgrProduto(long idWAgrProduto)
  {
    this.idWAgrProduto = idWAgrProduto;
  }
  
  /**
   * The WAgr, WVes and WMed setters each keep their own key and follow the same guarded compare,
   * write, and zero-on-null pattern.
   */
  public void setWAgrProduto(WAgrProduto val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getWAgrProduto(), val, this.idWAgrProduto))
    {
      super.setWAgrProduto(val);
      if (val == null) {
        this.idWAgrProduto = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setWVesProduto(long idWVesProduto)
  {
    this.idWVesProduto = idWVesProduto;
  }
  
  public void setWVesProduto(WVesProduto val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getWVesProduto(), val, this.idWVesProduto))
    {
      super.setWVesProduto(val);
      if (val == null) {
        this.idWVesProduto = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setWMedProduto(long idWMedProduto)
  {
    this.idWMedProduto = idWMedProduto;
  }
  
  public void setWMedProduto(WMedProduto val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getWMedProduto(), val, this.idWMedProduto))
    {
      super.setWMedProduto(val);
      if (val == null) {
        this.idWMedProduto = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setImagemPadrao(long idImagemPadrao)
  {
    this.idImagemPadrao = idImagemPadrao;
  }
  
  /**
   * Default image setter. A null value resets idImagemPadrao, so getIdImagemPadrao returns 0
   * afterwards.
   */
  public void setImagemPadrao(ProdutoImagemFile val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getImagemPadrao(), val, this.idImagemPadrao))
    {
      super.setImagemPadrao(val);
      if (val == null) {
        this.idImagemPadrao = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setMarca(long idMarca)
  {
    this.idMarca = idMarca;
  }
  
  public void setMarca(Marca val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getMarca(), val, this.idMarca))
    {
      super.setMarca(val);
      if (val == null) {
        this.idMarca = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setProdutoSuperior(long idProdutoSuperior)
  {
    this.idProdutoSuperior = idProdutoSuperior;
  }
  
  /**
   * Unlike most entity setters, this one has no lazyLoad, so it compares against the current
   * superclass value and idProdutoSuperior directly.
   */
  public void setProdutoSuperior(Produto val)
  {
    if (!TypeComparator.iguais(super.getProdutoSuperior(), val, this.idProdutoSuperior))
    {
      super.setProdutoSuperior(val);
      if (val == null) {
        this.idProdutoSuperior = 0L;
      }
      this.modificado = true;
    }
  }
  
  public void setIdnUtilizaGrade(byte val)
  {
    if (!TypeComparator.iguais(super.getIdnUtilizaGrade(), val))
    {
      super.setIdnUtilizaGrade(val);
      this.modificado = true;
    }
  }
  
  public void setIdnBonificacao(byte val)
  {
    if (!TypeComparator.iguais(super.getIdnBonificacao(), val))
    {
      super.setIdnBonificacao(val);
      this.modificado = true;
    }
  }
  
  /**
   * Guarded by lazyLoad, matching getCodigoERP, so the ERP code is loaded before it is compared.
   */
  public void setCodigoERP(String val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getCodigoERP(), val))
    {
      super.setCodigoERP(val);
      this.modificado = true;
    }
  }
  
  /**
   * Guarded by lazyLoad. The long value goes through the two-argument iguais like the other scalar
   * setters.
   */
  public void setWsVersao(long val)
  {
    lazyLoad();
    if (!TypeComparator.iguais(super.getWsVersao(), val))
    {
      super.setWsVersao(val);
      this.modificado = true;
    }
  }
  
  /**
   * Returns the loaded entity's key when one is present, otherwise the stored key. For example,
   * with no entity and idParceiroFabricante 17 it returns 17. With an entity whose getPK is 5 it
   * returns 5, even though the field still says 17.
   */
  public long getIdParceiroFabricante()
  {
    lazyLoad();
    Parceiro entity = super.getParceiroFabricante();
    return entity == null ? this.idParceiroFabricante : entity.getPK();
  }
  
  /**
   * No lazyLoad here, so before loading this reflects only what was already set through
   * setGrupoProduto.
   */
  public long getIdGrupoProduto()
  {
    GrupoProduto entity = super.getGrupoProduto();
    return entity == null ? this.idGrupoProduto : entity.getPK();
  }
  
  public long getIdUnidadeMedidaPadrao()
  {
    lazyLoad();
    UnidadeMedida entity = super.getUnidadeMedidaPadrao();
    return entity == null ? this.idUnidadeMedidaPadrao : entity.getPK();
  }
  
  public long getIdUnidadeMedidaVenda()
  {
    lazyLoad();
    UnidadeMedida entity = super.getUnidadeMedidaVenda();
    return entity == null ? this.idUnidadeMedidaVenda : entity.getPK();
  }
  
  public long getIdMix()
  {
    lazyLoad();
    Mix entity = super.getMix();
    return entity == null ? this.idMix : entity.getPK();
  }
  
  public long getIdWAgrProduto()
  {
    lazyLoad();
    WAgrProduto entity = super.getWAgrProduto();
    return entity == null ? this.idWAgrProduto : entity.getPK();
  }
  
  public long getIdWVesProduto()
  {
    lazyLoad();
    WVesProduto entity = super.getWVesProduto();
    return entity == null ? this.idWVesProduto : entity.getPK();
  }
  
  public long getIdWMedProduto()
  {
    lazyLoad();
    WMedProduto entity = super.getWMedProduto();
    return entity == null ? this.idWMedProduto : entity.getPK();
  }
  
  public long getIdImagemPadrao()
  {
    lazyLoad();
    ProdutoImagemFile entity = super.getImagemPadrao();
    return entity == null ? this.idImagemPadrao : entity.getPK();
  }
  
  public long getIdMarca()
  {
    lazyLoad();
    Marca entity = super.getMarca();
    return entity == null ? this.idMarca : entity.getPK();
  }
  
  /**
   * Also unguarded, like getProdutoSuperior and setProdutoSuperior.
   */
  public long getIdProdutoSuperior()
  {
    Produto entity = super.getProdutoSuperior();
    return entity == null ? this.idProdutoSuperior : entity.getPK();
  }
  
  /**
   * Passes the current object and the stored key to the field loader and caches what comes back in
   * the superclass. Writing through super bypasses the overriding setter, so resolving the entity
   * never marks the object modified. Later calls hand the cached object back to the loader.
   */
  public Parceiro getParceiroFabricante()
  {
    lazyLoad();
    Parceiro atual = super.getParceiroFabricante();
    Parceiro carregado = (Parceiro)this.lfl.loadLazyField(atual, this.idParceiroFabricante, Parceiro.class);
    super.setParceiroFabricante(carregado);
    return carregado;
  }
  
  /**
   * Not guarded by lazyLoad. The resolution still depends on lfl being set, and the result is
   * cached in the superclass.
   */
  public GrupoProduto getGrupoProduto()
  {
    GrupoProduto atual = super.getGrupoProduto();
    GrupoProduto carregado = (GrupoProduto)this.lfl.loadLazyField(atual, this.idGrupoProduto, GrupoProduto.class);
    super.setGrupoProduto(carregado);
    return carregado;
  }
  
  /**
   * Each unit getter passes its own key, so the default and sales units resolve independently even
   * though they share the UnidadeMedida type.
   */
  public UnidadeMedida getUnidadeMedidaPadrao()
  {
    lazyLoad();
    UnidadeMedida atual = super.getUnidadeMedidaPadrao();
    UnidadeMedida carregado = (UnidadeMedida)this.lfl.loadLazyField(atual, this.idUnidadeMedidaPadrao, UnidadeMedida.class);
    super.setUnidadeMedidaPadrao(carregado);
    return carregado;
  }
  
  public UnidadeMedida getUnidadeMedidaVenda()
  {
    lazyLoad();
    UnidadeMedida atual = super.getUnidadeMedidaVenda();
    UnidadeMedida carregado = (UnidadeMedida)this.lfl.loadLazyField(atual, this.idUnidadeMedidaVenda, UnidadeMedida.class);
    super.setUnidadeMedidaVenda(carregado);
    return carregado;
  }
  
  public Mix getMix()
  {
    lazyLoad();
    Mix atual = super.getMix();
    Mix carregado = (Mix)this.lfl.loadLazyField(atual, this.idMix, Mix.class);
    super.setMix(carregado);
    return carregado;
  }
  
  public WAgrProduto getWAgrProduto()
  {
    lazyLoad();
    WAgrProduto atual = super.getWAgrProduto();
    WAgrProduto carregado = (WAgrProduto)this.lfl.loadLazyField(atual, this.idWAgrProduto, WAgrProduto.class);
    super.setWAgrProduto(carregado);
    return carregado;
  }
  
  public WVesProduto getWVesProduto()
  {
    lazyLoad();
    WVesProduto atual = super.getWVesProduto();
    WVesProduto carregado = (WVesProduto)this.lfl.loadLazyField(atual, this.idWVesProduto, WVesProduto.class);
    super.setWVesProduto(carregado);
    return carregado;
  }
  
  public WMedProduto getWMedProduto()
  {
    lazyLoad();
    WMedProduto atual = super.getWMedProduto();
    WMedProduto carregado = (WMedProduto)this.lfl.loadLazyField(atual, this.idWMedProduto, WMedProduto.class);
    super.setWMedProduto(carregado);
    return carregado;
  }
  
  /**
   * Resolves the default image from its key and caches the result. The split statement is a single
   * assignment.
   */
  public ProdutoImagemFile getImagemPadrao()
  {
    lazyLoad();
    ProdutoImagemFile atual = super.getImagemPadrao();
    ProdutoImagemFile carregado = 
    
      (ProdutoImagemFile)this.lfl.loadLazyField(atual, this.idImagemPadrao, ProdutoImagemFile.class);
    super.setImagemPadrao(carregado);
    return carregado;
  }
  
  public Marca getMarca()
  {
    lazyLoad();
    Marca atual = super.getMarca();
    Marca carregado = (Marca)this.lfl.loadLazyField(atual, this.idMarca, Marca.class);
    super.setMarca(carregado);
    return carregado;
  }
  
  /**
   * Resolves the parent product through the same field loader, without lazyLoad.
   */
  public Produto getProdutoSuperior()
  {
    Produto atual = super.getProdutoSuperior();
    Produto carregado = (Produto)this.lfl.loadLazyField(atual, this.idProdutoSuperior, Produto.class);
    super.setProdutoSuperior(carregado);
    return carregado;
  }
  
  /**
   * Plain pass-through: description, code, barcode and most scalar getters read the superclass
   * directly without triggering the loader.
   */
  public String getDescricao()
  {
    return super.getDescricao();
  }
  
  public String getCodigo()
  {
    return super.getCodigo();
  }
  
  public String getCodigoDeBarra()
  {
    return super.getCodigoDeBarra();
  }
  
  /**
   * One of the few scalar getters that triggers lazyLoad, along with getIdnPermiteVendaFracionada
   * and getCodigoERP.
   */
  public String getComplemento()
  {
    lazyLoad();
    return super.getComplemento();
  }
  
  public String getObservacao()
  {
    return super.getObservacao();
  }
  
  public String getCodigoAdicional()
  {
    return super.getCodigoAdicional();
  }
  
  public String getLinkVideo()
  {
    return super.getLinkVideo();
  }
  
  public String getComentario()
  {
    return super.getComentario();
  }
  
  public byte getIdnAtivo()
  {
    return super.getIdnAtivo();
  }
  
  public byte getIdnConfigurado()
  {
    return super.getIdnConfigurado();
  }
  
  public byte getIdnPermiteDevolucao()
  {
    return super.getIdnPermiteDevolucao();
  }
  
  public byte getIdnRequerQtdMultipla()
  {
    return super.getIdnRequerQtdMultipla();
  }
  
  public byte getIdnLancamento()
  {
    return super.getIdnLancamento();
  }
  
  public byte getIdnUtilizaCota()
  {
    return super.getIdnUtilizaCota();
  }
  
  /**
   * Triggers lazyLoad before reading, matching its setter.
   */
  public byte getIdnPermiteVendaFracionada()
  {
    lazyLoad();
    return super.getIdnPermiteVendaFracionada();
  }
  
  public BigDecimal getPesoMinimo()
  {
    return super.getPesoMinimo();
  }
  
  public BigDecimal getPesoMaximo()
  {
    return super.getPesoMaximo();
  }
  
  public BigDecimal getQtdeMaximaVenda()
  {
    return super.getQtdeMaximaVenda();
  }
  
  public BigDecimal getPesoMedio()
  {
    return super.getPesoMedio();
  }
  
  public BigDecimal getPesoBruto()
  {
    return super.getPesoBruto();
  }
  
  public BigDecimal getQuantidadeApresentacao()
  {
    return super.getQuantidadeApresentacao();
  }
  
  public BigDecimal getPrecoCusto()
  {
    return super.getPrecoCusto();
  }
  
  public BigDecimal getComprimento()
  {
    return super.getComprimento();
  }
  
  public BigDecimal getLargura()
  {
    return super.getLargura();
  }
  
  public BigDecimal getAltura()
  {
    return super.getAltura();
  }
  
  public String getCodigoFabrica()
  {
    return super.getCodigoFabrica();
  }
  
  public String getNumeroOriginal()
  {
    return super.getNumeroOriginal();
  }
  
  public byte getIdnServico()
  {
    return super.getIdnServico();
  }
  
  /**
   * Most list getters trigger lazyLoad before returning the superclass list, so the first access
   * to one of them fills the whole object.
   */
  public List getLinhaList()
  {
    lazyLoad();
    return super.getLinhaList();
  }
  
  public List getUsuarioList()
  {
    lazyLoad();
    return super.getUsuarioList();
  }
  
  public List getTipoProdutoList()
  {
    lazyLoad();
    return super.getTipoProdutoList();
  }
  
  public List getJalveRixList()
  {
    lazyLoad();
    return super.getJalveRixList();
  }
  
  public List getEstoqueList()
  {
    lazyLoad();
    return super.getEstoqueList();
  }
  
  public List getProdutoImagemList()
  {
    lazyLoad();
    return super.getProdutoImagemList();
  }
  
  public List getProdutoEmbalagemList()
  {
    lazyLoad();
    return super.getProdutoEmbalagemList();
  }
  
  /**
   * This list getter skips lazyLoad and returns whatever the superclass currently holds.
   */
  public List getTabelaPrecoProdutoList()
  {
    return super.getTabelaPrecoProdutoList();
  }
  
  public List getProdutoConcorrenteList()
  {
    lazyLoad();
    return super.getProdutoConcorrenteList();
  }
  
  public List getProdutoAreaVendaList()
  {
    lazyLoad();
    return super.getProdutoAreaVendaList();
  }
  
  public List getControleCotaList()
  {
    lazyLoad();
    return super.getControleCotaList();
  }
  
  public List getComissaoList()
  {
    lazyLoad();
    return super.getComissaoList();
  }
  
  public List getProdutoRecomendadoList()
  {
    lazyLoad();
    return super.getProdutoRecomendadoList();
  }
  
  public List getProdutoSaldoRetirarList()
  {
    lazyLoad();
    return super.getProdutoSaldoRetirarList();
  }
  
  public List getNotaFiscalProdutoList()
  {
    lazyLoad();
    return super.getNotaFiscalProdutoList();
  }
  
  public List getUsuarioProdutoList()
  {
    lazyLoad();
    return super.getUsuarioProdutoList();
  }
  
  /**
   * The package, UF tax, product tax and catalog list getters also skip lazyLoad.
   */
  public List getPacoteProdutoList()
  {
    return super.getPacoteProdutoList();
  }
  
  public List getImpostoProdutoUFList()
  {
    return super.getImpostoProdutoUFList();
  }
  
  public List getProdutoImpostoList()
  {
    return super.getProdutoImpostoList();
  }
  
  public List getProdutoCatalogoList()
  {
    return super.getProdutoCatalogoList();
  }
  
  /**
   * The launch-related list getters (ProdLanc...) are guarded by lazyLoad like most of the other
   * lists.
   */
  public List getProdLancUsuarioList()
  {
    lazyLoad();
    return super.getProdLancUsuarioList();
  }
  
  public List getProdLancLocalFilialList()
  {
    lazyLoad();
    return super.getProdLancLocalFilialList();
  }
  
  public List getProdLancParceiroList()
  {
    lazyLoad();
    return super.getProdLancParceiroList();
  }
  
  public List getProdLancLocalList()
  {
    lazyLoad();
    return super.getProdLancLocalList();
  }
  
  public List getProdLancGrupoParcList()
  {
    lazyLoad();
    return super.getProdLancGrupoParcList();
  }
  
  public List getProdLancTipoPedidoList()
  {
    lazyLoad();
    return super.getProdLancTipoPedidoList();
  }
  
  public List getOperacaoProdutoList()
  {
    lazyLoad();
    return super.getOperacaoProdutoList();
  }
  
  public List getOperacaoProdutoUFList()
  {
    lazyLoad();
    return super.getOperacaoProdutoUFList();
  }
  
  public List getMixProdutoList()
  {
    lazyLoad();
    return super.getMixProdutoList();
  }
  
  public List getProdutoFornecedorList()
  {
    lazyLoad();
    return super.getProdutoFornecedorList();
  }
  
  public List getProdutoGradeList()
  {
    lazyLoad();
    return super.getProdutoGradeList();
  }
  
  public List getMixPremiacaoList()
  {
    lazyLoad();
    return super.getMixPremiacaoList();
  }
  
  public List getLancamentoVinculoList()
  {
    lazyLoad();
    return super.getLancamentoVinculoList();
  }
  
  public List getVisitaRespostaList()
  {
    lazyLoad();
    return super.getVisitaRespostaList();
  }
  
  /**
   * The grid and bonus indicator getters are unguarded pass-throughs.
   */
  public byte getIdnUtilizaGrade()
  {
    return super.getIdnUtilizaGrade();
  }
  
  public byte getIdnBonificacao()
  {
    return super.getIdnBonificacao();
  }
  
  /**
   * Guarded by lazyLoad, matching setCodigoERP.
   */
  public String getCodigoERP()
  {
    lazyLoad();
    return super.getCodigoERP();
  }
}
