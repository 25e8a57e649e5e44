/*
 * Wraps AtendimentoContatoPessoa with the same load-once and change-tracking scheme, and adds id
 * fields for its references to Atendimento and ContatoPessoa. The long overloads only record an
 * id. The entity setters compare against the current entity together with that id, and a null
 * entity clears the id. The entity getters ask the ILazyFieldLoader to resolve the reference from
 * the current object and the id, then store the result through super.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

/**
 * Atendimento Contato Pessoa para lazy loading por interceptação de acessores
 */
public class AtendimentoContatoPessoaLazy extends AtendimentoContatoPessoa implements ILazy {
  private static final long serialVersionUID = 1L;
  // Lazy loader para this
  private ILazyLoader lazyLoader;
  // Lazy loader para campos
  private ILazyFieldLoader lfl;
  // Indica se a entidade foi modificada
  private boolean modificado = false;

  // Acessores das FK
  private long idAtendimento;
  /**
   * These ids are used only while the referenced entity is absent; once an entity is set, the id
   * getters report its PK instead.
   */
  private long idContatoPessoa;

  public void setLazyLoader( ILazyLoader lazyLoader ) {
    this.lazyLoader = lazyLoader;
  }

  public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
    this.lfl = lfl;
  }

  public void lazyLoad() {
    // Se ainda não tiver sido carregado a entidade, efetua o carregamento
    if( lazyLoader != null ) {
      lazyLoader.load( this );
      lazyLoader = null;
    }
  }

  public void setModificado( boolean status ) {
    this.modificado = status;
  }

  public boolean modificado() {
    return this.modificado;
  }

  @Override
  public void setIdAtendimentoContatoPessoa( long val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getIdAtendimentoContatoPessoa(), val ) ) {
      super.setIdAtendimentoContatoPessoa( val );
      modificado = true;
    }
  }

  /**
   * Records the id only, with no load, no comparison and no change to the dirty flag.
   */
  public void setAtendimento( long idAtendimento ) {
    this.idAtendimento = idAtendimento;
  }

  @Override
  public void setAtendimento( Atendimento val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getAtendimento(), val, idAtendimento ) ) {
      super.setAtendimento( val );
      // A null entity zeroes the id, so getIdAtendimento then returns 0 rather than the old key.
      if( val == null )
        idAtendimento = 0;
      modificado = true;
    }
  }

  public void setContatoPessoa( long idContatoPessoa ) {
    this.idContatoPessoa = idContatoPessoa;
  }

  @Override
  public void setContatoPessoa( ContatoPessoa val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getContatoPessoa(), val, idContatoPessoa ) ) {
      super.setContatoPessoa( val );
      if( val == null )
        idContatoPessoa = 0;
      modificado = true;
    }
  }

  @Override
  public void setCodigoERP( String val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getCodigoERP(), val ) ) {
      super.setCodigoERP( val );
      modificado = true;
    }
  }

  @Override
  public void setWsVersao( long val ) {
    lazyLoad();
    if( !TypeComparator.iguais( super.getWsVersao(), val ) ) {
      super.setWsVersao( val );
      modificado = true;
    }
  }

  // Métodos customizados de acesso às Fk
  public long getIdAtendimento() {
    lazyLoad();
    Atendimento entity = super.getAtendimento();
    // For example, with no entity and a recorded id of 42 this returns 42; once an entity is set,
    // its PK is returned instead.
    return ( entity == null ) ? idAtendimento : entity.getPK();
  }

  public long getIdContatoPessoa() {
    lazyLoad();
    ContatoPessoa entity = super.getContatoPessoa();
    return ( entity == null ) ? idContatoPessoa : entity.getPK();
  }

  @Override
  public Atendimento getAtendimento() {
    lazyLoad();
    Atendimento atual = super.getAtendimento();
    // lfl must be set before this call, or it fails with a NullPointerException. The result is
    // stored back through super, which skips the change check, so resolving the reference never
    // marks the entity modified.
    Atendimento carregado = (Atendimento)lfl.loadLazyField( atual, idAtendimento, Atendimento.class );
    super.setAtendimento( carregado );
    return carregado;
  }

  @Override
  public ContatoPessoa getContatoPessoa() {
    lazyLoad();
    ContatoPessoa atual = super.getContatoPessoa();
    ContatoPessoa carregado = (ContatoPessoa)lfl.loadLazyField( atual, idContatoPessoa, ContatoPessoa.class );
    super.setContatoPessoa( carregado );
    return carregado;
  }

}
