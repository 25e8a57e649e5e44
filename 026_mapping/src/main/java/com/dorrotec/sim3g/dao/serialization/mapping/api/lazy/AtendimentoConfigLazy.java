/*
 * Wraps AtendimentoConfig so that its data is fetched only on first use and any change to it is
 * tracked. Nearly every overridden getter and setter first calls lazyLoad, which passes the object
 * to the ILazyLoader once and then drops the loader. The setters then compare the old and new
 * values with TypeComparator.iguais, and only when they differ do they write through super and
 * raise the modificado flag. Callers set the loader before use and read or reset the flag through
 * modificado and setModificado. The codigo accessors skip lazyLoad, and neither the id nor
 * wsVersao has an overridden getter, so reading them never starts a load.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;

/**
 * AtendimentoConfig mapeada para lazy loading por interceptação de acessores
 */
public class AtendimentoConfigLazy extends AtendimentoConfig implements ILazy {

  private static final long serialVersionUID = 1L;

  // Lazy loader para this
  private ILazyLoader lazyLoader;

  // Lazy loader para campos
  private ILazyFieldLoader lfl;

  // Indica se a entidade foi modificada
  private boolean modificado = false;


  /**
   * A non-null loader marks the object as not yet loaded. lazyLoad clears it after its first run,
   * so calling this again arms one more load for the next intercepted access.
   */
  public void setLazyLoader( ILazyLoader lazyLoader ) {
    this.lazyLoader = lazyLoader;
  }


  public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
    this.lfl = lfl;
  }


  /**
   * Runs the loader at most once per assignment. lazyLoader is nulled only after load returns, so
   * if load throws, the next access tries again. While load runs the loader is still set, so load
   * has to fill the fields without going through this class's intercepting accessors, or it would
   * call itself again.
   */
  public void lazyLoad() {
    // Se ainda não tiver sido carregado a entidade, efetua o carregamento
    if( lazyLoader != null ) {
      lazyLoader.load( this );
      lazyLoader = null;
    }
  }


  /**
   * Sets the dirty flag directly, with no load and no comparison. Passing false starts tracking
   * afresh, and after that only a setter that actually changes a value raises the flag again.
   */
  public void setModificado( boolean status ) {
    modificado = status;
  }


  /**
   * The flag is sticky because the setters only ever set it to true. A value changed from 1 to 2
   * and back to 1 still reports true.
   */
  public boolean modificado() {
    return modificado;
  }


  @Override
  public void setIdAtendimentoConfig( long val ) {
    // Loading before the write matters for two reasons. The comparison then sees the stored value
    // rather than the initial one, and a later load cannot overwrite the new value because the
    // loader has already been used up.
    lazyLoad();
    // Equal values leave both the field and the flag alone. For example, with a loaded id of 7,
    // passing 7 changes nothing, while passing 8 stores 8 and marks the object modified.
    if( !TypeComparator.iguais( super.getIdAtendimentoConfig(), val ) ) {
      super.setIdAtendimentoConfig( val );
      modificado = true;
    }
  }


  @Override
  public void setDescricao( String val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getDescricao(), val ) ) {
      super.setDescricao( val );
      modificado = true;
    }
  }


  /**
   * The byte-valued flags below all follow the same sequence of load, compare, write and mark.
   * Writing the value a flag already holds, for example 1 over 1, leaves modificado untouched.
   */
  @Override
  public void setIdnAtivo( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnAtivo(), val ) ) {
      super.setIdnAtivo( val );
      modificado = true;
    }
  }


  @Override
  public void setOrdem( String val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getOrdem(), val ) ) {
      super.setOrdem( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeTempo( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeTempo(), val ) ) {
      super.setIdnExibeTempo( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibePedido( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibePedido(), val ) ) {
      super.setIdnExibePedido( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeHomologacao( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeHomologacao(), val ) ) {
      super.setIdnExibeHomologacao( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeBtnCatalogo( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeBtnCatalogo(), val ) ) {
      super.setIdnExibeBtnCatalogo( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeInfComple( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeInfComple(), val ) ) {
      super.setIdnExibeInfComple( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeTitulos( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeTitulos(), val ) ) {
      super.setIdnExibeTitulos( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeJustificativa( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeJustificativa(), val ) ) {
      super.setIdnExibeJustificativa( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeBtnIniciar( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeBtnIniciar(), val ) ) {
      super.setIdnExibeBtnIniciar( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnImgDaCamera( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnImgDaCamera(), val ) ) {
      super.setIdnImgDaCamera( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnContatoObrigatorio( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnContatoObrigatorio(), val ) ) {
      super.setIdnContatoObrigatorio( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeAgricola( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeAgricola(), val ) ) {
      super.setIdnExibeAgricola( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeProdutividade( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeProdutividade(), val ) ) {
      super.setIdnExibeProdutividade( val );
      modificado = true;
    }
  }


  /**
   * gpsTimeOut is a long and goes through the same load and change check. Only a differing value
   * is written and marks the object.
   */
  @Override
  public void setGpsTimeOut( long val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getGpsTimeOut(), val ) ) {
      super.setGpsTimeOut( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnPermitCliLocalInativo( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnPermitCliLocalInativo(), val ) ) {
      super.setIdnPermitCliLocalInativo( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnBloqueiaNovo( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnBloqueiaNovo(), val ) ) {
      super.setIdnBloqueiaNovo( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeProfResp( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeProfResp(), val ) ) {
      super.setIdnExibeProfResp( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeOutProf( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeOutProf(), val ) ) {
      super.setIdnExibeOutProf( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeContato( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeContato(), val ) ) {
      super.setIdnExibeContato( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeTipoAtend( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeTipoAtend(), val ) ) {
      super.setIdnExibeTipoAtend( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnNovoPedido( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnNovoPedido(), val ) ) {
      super.setIdnNovoPedido( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnEditarDataHora( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnEditarDataHora(), val ) ) {
      super.setIdnEditarDataHora( val );
      modificado = true;
    }
  }


  @Override
  public void setOrdemExibeWeb( String val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getOrdemExibeWeb(), val ) ) {
      super.setOrdemExibeWeb( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeCartaoPonto( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeCartaoPonto(), val ) ) {
      super.setIdnExibeCartaoPonto( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeJustWeb( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeJustWeb(), val ) ) {
      super.setIdnExibeJustWeb( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeInfGeral( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeInfGeral(), val ) ) {
      super.setIdnExibeInfGeral( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnPadraoGeral( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnPadraoGeral(), val ) ) {
      super.setIdnPadraoGeral( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnExibeBtnEditarCliente( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnExibeBtnEditarCliente(), val ) ) {
      super.setIdnExibeBtnEditarCliente( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnAtendimentoSomentePelaRota( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnAtendimentoSomentePelaRota(), val ) ) {
      super.setIdnAtendimentoSomentePelaRota( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnPontoGpsImagens( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnPontoGpsImagens(), val ) ) {
      super.setIdnPontoGpsImagens( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnSolicitarLegenda( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnSolicitarLegenda(), val ) ) {
      super.setIdnSolicitarLegenda( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnBloquearCadPontoSede( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnBloquearCadPontoSede(), val ) ) {
      super.setIdnBloquearCadPontoSede( val );
      modificado = true;
    }
  }


  @Override
  public void setConfiguracaoAbaCliente( String val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getConfiguracaoAbaCliente(), val ) ) {
      super.setConfiguracaoAbaCliente( val );
      modificado = true;
    }
  }


  /**
   * wsVersao goes through the same change check, but getWsVersao is not overridden here. Reading
   * it back therefore never triggers a load, and on an unloaded object it returns whatever the
   * field held before loading.
   */
  @Override
  public void setWsVersao( long val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getWsVersao(), val ) ) {
      super.setWsVersao( val );
      modificado = true;
    }
  }


  @Override
  public void setCodigo( String val ) {
    // There is no lazyLoad here. The check runs against the codigo currently in memory, so on an
    // unloaded object it compares with whatever was set before loading, and the pending load stays
    // pending.
    if( !TypeComparator.iguais( super.getCodigo(), val ) ) {
      super.setCodigo( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnBuscaNfPorUsuario( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnBuscaNfPorUsuario(), val ) ) {
      super.setIdnBuscaNfPorUsuario( val );
      modificado = true;
    }
  }


  @Override
  public void setIdnBuscaNfPorUsuHierarquia( byte val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdnBuscaNfPorUsuHierarquia(), val ) ) {
      super.setIdnBuscaNfPorUsuHierarquia( val );
      modificado = true;
    }
  }


  @Override
  public String getDescricao() {
    // Every intercepting getter loads first, so the first read of any such property fetches the
    // whole object. Later reads find lazyLoader null and go straight to super.
    lazyLoad();
    return super.getDescricao();
  }


  @Override
  public byte getIdnAtivo() {
    lazyLoad();
    return super.getIdnAtivo();
  }


  @Override
  public String getOrdem() {
    lazyLoad();
    return super.getOrdem();
  }


  @Override
  public byte getIdnExibeTempo() {
    lazyLoad();
    return super.getIdnExibeTempo();
  }


  @Override
  public byte getIdnExibePedido() {
    lazyLoad();
    return super.getIdnExibePedido();
  }


  @Override
  public byte getIdnExibeHomologacao() {
    lazyLoad();
    return super.getIdnExibeHomologacao();
  }


  @Override
  public byte getIdnExibeBtnCatalogo() {
    lazyLoad();
    return super.getIdnExibeBtnCatalogo();
  }


  @Override
  public byte getIdnExibeInfComple() {
    lazyLoad();
    return super.getIdnExibeInfComple();
  }


  @Override
  public byte getIdnExibeTitulos() {
    lazyLoad();
    return super.getIdnExibeTitulos();
  }


  @Override
  public byte getIdnExibeJustificativa() {
    lazyLoad();
    return super.getIdnExibeJustificativa();
  }


  @Override
  public byte getIdnExibeBtnIniciar() {
    lazyLoad();
    return super.getIdnExibeBtnIniciar();
  }


  @Override
  public byte getIdnImgDaCamera() {
    lazyLoad();
    return super.getIdnImgDaCamera();
  }


  @Override
  public byte getIdnContatoObrigatorio() {
    lazyLoad();
    return super.getIdnContatoObrigatorio();
  }


  @Override
  public byte getIdnExibeAgricola() {
    lazyLoad();
    return super.getIdnExibeAgricola();
  }


  @Override
  public byte getIdnExibeProdutividade() {
    lazyLoad();
    return super.getIdnExibeProdutividade();
  }


  @Override
  public long getGpsTimeOut() {
    // This uses the same load-then-read path, so the caller never receives the value the field
    // held before the object was filled.
    lazyLoad();
    return super.getGpsTimeOut();
  }


  @Override
  public byte getIdnPermitCliLocalInativo() {
    lazyLoad();
    return super.getIdnPermitCliLocalInativo();
  }


  @Override
  public byte getIdnBloqueiaNovo() {
    lazyLoad();
    return super.getIdnBloqueiaNovo();
  }


  @Override
  public byte getIdnExibeProfResp() {
    lazyLoad();
    return super.getIdnExibeProfResp();
  }


  @Override
  public byte getIdnExibeOutProf() {
    lazyLoad();
    return super.getIdnExibeOutProf();
  }


  @Override
  public byte getIdnExibeContato() {
    lazyLoad();
    return super.getIdnExibeContato();
  }


  @Override
  public byte getIdnExibeTipoAtend() {
    lazyLoad();
    return super.getIdnExibeTipoAtend();
  }


  @Override
  public byte getIdnNovoPedido() {
    lazyLoad();
    return super.getIdnNovoPedido();
  }


  @Override
  public byte getIdnEditarDataHora() {
    lazyLoad();
    return super.getIdnEditarDataHora();
  }


  @Override
  public String getOrdemExibeWeb() {
    lazyLoad();
    return super.getOrdemExibeWeb();
  }


  @Override
  public byte getIdnExibeCartaoPonto() {
    lazyLoad();
    return super.getIdnExibeCartaoPonto();
  }


  @Override
  public byte getIdnExibeJustWeb() {
    lazyLoad();
    return super.getIdnExibeJustWeb();
  }


  @Override
  public byte getIdnExibeInfGeral() {
    lazyLoad();
    return super.getIdnExibeInfGeral();
  }


  @Override
  public byte getIdnPadraoGeral() {
    lazyLoad();
    return super.getIdnPadraoGeral();
  }


  @Override
  public byte getIdnExibeBtnEditarCliente() {
    lazyLoad();
    return super.getIdnExibeBtnEditarCliente();
  }


  @Override
  public byte getIdnAtendimentoSomentePelaRota() {
    lazyLoad();
    return super.getIdnAtendimentoSomentePelaRota();
  }


  @Override
  public byte getIdnPontoGpsImagens() {
    lazyLoad();
    return super.getIdnPontoGpsImagens();
  }


  @Override
  public byte getIdnSolicitarLegenda() {
    lazyLoad();
    return super.getIdnSolicitarLegenda();
  }


  @Override
  public byte getIdnBloquearCadPontoSede() {
    lazyLoad();
    return super.getIdnBloquearCadPontoSede();
  }


  @Override
  public String getConfiguracaoAbaCliente() {
    lazyLoad();
    return super.getConfiguracaoAbaCliente();
  }


  @Override
  public String getCodigo() {
    // Reads codigo without loading, so it can be read on an object whose data has not been
    // fetched. It returns whatever codigo currently holds, whether that value was set before or
    // after the load.
    return super.getCodigo();
  }


  @Override
  public byte getIdnBuscaNfPorUsuario() {
    lazyLoad();
    return super.getIdnBuscaNfPorUsuario();
  }


  /**
   * This is the last of the intercepting getters. Any property that should take part in the lazy
   * scheme needs the same lazyLoad call in both its getter and its setter to behave like the
   * others.
   */
  @Override
  public byte getIdnBuscaNfPorUsuHierarquia() {
    lazyLoad();
    return super.getIdnBuscaNfPorUsuHierarquia();
  }
}
