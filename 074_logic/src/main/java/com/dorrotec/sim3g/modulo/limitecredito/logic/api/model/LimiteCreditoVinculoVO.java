/*
 * Holds the links that place a credit limit: user, branch, segment, customer, location and
 * credit-limit type, each as an Identity. createFrom reads them from a LimiteCredito entity and
 * toLimiteCredito writes them back, so the two mirror each other field by field, with the branch
 * kept in the entity's localFilial slot. No method here changes an instance after construction;
 * each altera method returns a new object with one link replaced and the other five carried over,
 * so callers can derive variants without touching a shared instance.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.limitecredito.logic.api.tipolimitecredito.TipoLimiteCreditoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public class LimiteCreditoVinculoVO
{
    /**
     * Any of these links may be null; toLimiteCredito reads null as leaving the entity's current
     * value alone.
     */
    private Identity<UsuarioEntity> usuario;
    private Identity<FilialEntity> filial;
    private Identity<SegmentoEntity> segmento;
    private Identity<ClienteEntity> cliente;
    private Identity<LocalAggregate> local;
    /**
     * Null when the five-argument constructor is used.
     */
    private Identity<TipoLimiteCreditoEntity> tipoLimiteCredito;

    /**
     * Delegates to the full constructor with no credit-limit type.
     */
    public LimiteCreditoVinculoVO(final Identity<UsuarioEntity> usuario, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento, final Identity<ClienteEntity> cliente, final Identity<LocalAggregate> local )
    {
        this(usuario,filial,segmento,cliente,local,null) ;
    }

    /**
     * Stores the arguments as given, nulls included; nothing is checked here.
     */
    public LimiteCreditoVinculoVO(final Identity<UsuarioEntity> usuario, final Identity<FilialEntity> filial, final Identity<SegmentoEntity> segmento, final Identity<ClienteEntity> cliente, final Identity<LocalAggregate> local, final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito )
    {
        this.usuario = usuario ;
        this.filial = filial ;
        this.segmento = segmento ;
        this.cliente = cliente ;
        this.local = local ;
        this.tipoLimiteCredito = tipoLimiteCredito ;
    }

    public Identity<UsuarioEntity> getUsuario()
    { return usuario; }

    public Identity<FilialEntity> getFilial()
    { return filial; }

    public Identity<SegmentoEntity> getSegmento()
    { return segmento; }

    public Identity<ClienteEntity> getCliente()
    { return cliente; }

    public Identity<LocalAggregate> getLocal()
    { return local; }

    public Identity<TipoLimiteCreditoEntity> getTipoLimiteCredito()
    { return tipoLimiteCredito; }

    /**
     * Example: alteraUsuario(u) on an instance with customer c gives a new instance with user u
     * and the same customer c, branch, segment, location and type, while the original keeps its
     * old user.
     */
    public LimiteCreditoVinculoVO alteraUsuario(final Identity<UsuarioEntity> usuario)
    {
        return new LimiteCreditoVinculoVO( usuario,
                                           this.filial,
                                           this.segmento,
                                           this.cliente,
                                           this.local,
                                           this.tipoLimiteCredito );
    }

    public LimiteCreditoVinculoVO alteraCliente(final Identity<ClienteEntity> cliente)
    {
        return new LimiteCreditoVinculoVO( this.usuario,
                                           this.filial,
                                           this.segmento,
                                           cliente,
                                           this.local,
                                           this.tipoLimiteCredito );
    }

    public LimiteCreditoVinculoVO alteraLocal(final Identity<LocalAggregate> local)
    {
        return new LimiteCreditoVinculoVO( this.usuario,
                                           this.filial,
                                           this.segmento,
                                           this.cliente,
                                           local,
                                           this.tipoLimiteCredito );
    }

    public LimiteCreditoVinculoVO alteraFilial(final Identity<FilialEntity> filial)
    {
        return new LimiteCreditoVinculoVO( this.usuario,
                                           filial,
                                           this.segmento,
                                           this.cliente,
                                           this.local,
                                           this.tipoLimiteCredito );
    }

    public LimiteCreditoVinculoVO alteraSegmento(final Identity<SegmentoEntity> segmento)
    {
        return new LimiteCreditoVinculoVO( this.usuario,
                                           this.filial,
                                           segmento,
                                           this.cliente,
                                           this.local,
                                           this.tipoLimiteCredito );
    }

    /**
     * Passing null gives a copy whose type toLimiteCredito will then not write.
     */
    public LimiteCreditoVinculoVO alteraTipoLimiteCredito(final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito)
    {
        return new LimiteCreditoVinculoVO( this.usuario,
                                           this.filial,
                                           this.segmento,
                                           this.cliente,
                                           this.local,
                                           tipoLimiteCredito );
    }

    /**
     * Writes only the links that are set, each converted with ModelUtil.fromIdentity to the entity
     * class its setter expects; a null link leaves the entity's value in place rather than
     * clearing it, so this merges into an existing entity.
     */
    public void toLimiteCredito(final LimiteCredito limiteCredito)
    {
        if ( this.cliente != null )
        {
            // The customer link is written as the entity's partner.
            limiteCredito.setParceiro( ModelUtil.fromIdentity( this.cliente, Parceiro.class ) ) ;
        }

        if ( this.usuario != null )
        {
            limiteCredito.setUsuario( ModelUtil.fromIdentity( this.usuario, Usuario.class ) );
        }

        if ( this.local != null )
        {
            limiteCredito.setLocal( ModelUtil.fromIdentity( this.local, Local.class ) );
        }

        // The branch is stored as a Local in the localFilial slot, separate from the location
        // written just above.
        if ( this.filial != null )
        {
            limiteCredito.setLocalFilial( ModelUtil.fromIdentity( this.filial, Local.class ) );
        }

        if ( this.segmento != null )
        {
            limiteCredito.setSegmento( ModelUtil.fromIdentity( this.segmento, Segmento.class ) );
        }

        if ( this.tipoLimiteCredito != null )
        {
            limiteCredito.setTipoLimiteCredito( ModelUtil.fromIdentity( this.tipoLimiteCredito, TipoLimiteCredito.class ) );
        }
    }

    /**
     * Reads the same six references that toLimiteCredito writes, so createFrom on one entity
     * followed by toLimiteCredito on another copies the links across, with localFilial becoming
     * filial and parceiro becoming cliente.
     */
    public static LimiteCreditoVinculoVO createFrom(final LimiteCredito limiteCredito)
    {
        final Identity<FilialEntity> filial = Identity.createFrom( limiteCredito.getLocalFilial() );
        final Identity<SegmentoEntity> segmento = Identity.createFrom( limiteCredito.getSegmento() );
        final Identity<UsuarioEntity> usuario = Identity.createFrom( limiteCredito.getUsuario() );
        final Identity<ClienteEntity> cliente = Identity.createFrom( limiteCredito.getParceiro() );
        final Identity<LocalAggregate> local = Identity.createFrom( limiteCredito.getLocal() );
        final Identity<TipoLimiteCreditoEntity> tipoLimiteCredito = Identity.createFrom( limiteCredito.getTipoLimiteCredito() );

        return new LimiteCreditoVinculoVO( usuario,
                                           filial,
                                           segmento,
                                           cliente,
                                           local,
                                           tipoLimiteCredito );
    }
}
