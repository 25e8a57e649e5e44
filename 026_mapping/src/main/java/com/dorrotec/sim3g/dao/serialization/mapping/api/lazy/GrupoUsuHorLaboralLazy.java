/*
 * Adds deferred loading and change tracking to a GrupoUsuHorLaboral entity, which refers to a
 * GrupoUsuario and a HorarioLaboral. lazyLoad runs the ILazyLoader once to fill the inherited
 * state. The long-argument setters store bare keys, which the getters later hand to the
 * ILazyFieldLoader to obtain the entities; the resolved entities are then cached in the
 * superclass. Setters raise modificado only when TypeComparator reports a changed value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.HorarioLaboral;

public class GrupoUsuHorLaboralLazy extends GrupoUsuHorLaboral implements ILazy {

    private static final long serialVersionUID = 1L;

    private ILazyLoader lazyLoader;

    /**
     * Dereferenced without a null check by getGrupoUsuario and getHorarioLaboral, so it has to be
     * set before they are called.
     */
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    public GrupoUsuHorLaboralLazy() {
        super();
    }

    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }


    /**
     * Nulls the loader only after load completes, so a load that throws is retried on the next
     * call.
     */
    public void lazyLoad() {
        if ( lazyLoader != null ) {
            lazyLoader.load( this );
            lazyLoader = null;
        }
    }

    public void setModificado( boolean status ) {
        modificado = status;
    }

    public boolean modificado() {
        return modificado;
    }

    public void setIdGrupoUsuHorLaboral( long idGrupoUsuHorLaboral ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getIdGrupoUsuHorLaboral(), idGrupoUsuHorLaboral ) ) {

            super.setIdGrupoUsuHorLaboral( ( idGrupoUsuHorLaboral ) );
            modificado = true;
        }
    }

    /**
     * Key of the user group, kept until the entity is resolved; getIdGrupoUsuario falls back to
     * it.
     */
    private long idGrupoUsuario;

    /**
     * Key-only setter: no load, no comparison and no change flag.
     */
    public void setGrupoUsuario( long idGrupoUsuario ) {
        this.idGrupoUsuario = idGrupoUsuario;
    }

    /**
     * Setting null also zeroes the key, so neither getIdGrupoUsuario nor the field loader reuses
     * the old one.
     */
    public void setGrupoUsuario( GrupoUsuario grupoUsuario ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getGrupoUsuario(),
                grupoUsuario, idGrupoUsuario ) ) {

            super.setGrupoUsuario( ( grupoUsuario ) );
            if ( grupoUsuario == null )
                idGrupoUsuario = 0;

            modificado = true;
        }
    }

    /**
     * Key of the working-hours entity, kept and reset in the same way as idGrupoUsuario.
     */
    private long idHorarioLaboral;

    public void setHorarioLaboral( long idHorarioLaboral ) {
        this.idHorarioLaboral = idHorarioLaboral;
    }

    public void setHorarioLaboral( HorarioLaboral horarioLaboral ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getHorarioLaboral(),
                horarioLaboral, idHorarioLaboral ) ) {

            super.setHorarioLaboral( ( horarioLaboral ) );
            if ( horarioLaboral == null )
                idHorarioLaboral = 0;

            modificado = true;
        }
    }

    /**
     * Skips lazyLoad, so it can change the flag before the deferred data has been read.
     */
    public void setIdnBloquearAcesso( byte idnBloquearAcesso ) {
        if ( !TypeComparator.iguais( super.getIdnBloquearAcesso(),
                idnBloquearAcesso ) ) {

            super.setIdnBloquearAcesso( ( idnBloquearAcesso ) );
            modificado = true;
        }
    }

    public void setCodigoERP( String codigoERP ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getCodigoERP(),
                codigoERP ) ) {

            super.setCodigoERP( ( codigoERP ) );
            modificado = true;
        }
    }

    public void setWsVersao( long wsVersao ) {
        lazyLoad();

        if ( !TypeComparator.iguais( super.getWsVersao(),
                wsVersao ) ) {

            super.setWsVersao( ( wsVersao ) );
            modificado = true;
        }
    }


    public long getIdGrupoUsuario() {

        lazyLoad();

        GrupoUsuario entity = super.getGrupoUsuario();

        return entity == null ? idGrupoUsuario : entity.getPK();
    }

    /**
     * After setHorarioLaboral(3L) with no entity attached this returns 3; once an entity is
     * attached, its PK is returned instead.
     */
    public long getIdHorarioLaboral() {

        lazyLoad();

        HorarioLaboral entity = super.getHorarioLaboral();

        return entity == null ? idHorarioLaboral : entity.getPK();
    }


    /**
     * Resolves the group through the field loader from the current reference and key, then stores
     * the result so that later calls reuse it.
     */
    public GrupoUsuario getGrupoUsuario() {
        lazyLoad();

        GrupoUsuario field = super.getGrupoUsuario();

        // REGRA: se o atributo do sub objeto Lazy for chamado, entao
        // podemos
        // carregar todo o sub objeto

        field = (GrupoUsuario)lfl.loadLazyField( field, idGrupoUsuario, GrupoUsuario.class );

        // atribui o objeto carregado pro objeto mae
        super.setGrupoUsuario( field );

        return field;
    }

    public HorarioLaboral getHorarioLaboral() {
        lazyLoad();

        HorarioLaboral field = super.getHorarioLaboral();

        // REGRA: se o atributo do sub objeto Lazy for chamado, entao
        // podemos
        // carregar todo o sub objeto

        field = (HorarioLaboral)lfl.loadLazyField( field, idHorarioLaboral, HorarioLaboral.class );

        // atribui o objeto carregado pro objeto mae
        super.setHorarioLaboral( field );

        return field;
    }


    /**
     * Returns the inherited flag without running the deferred load.
     */
    public byte getIdnBloquearAcesso() {
        return super.getIdnBloquearAcesso();
    }


}
