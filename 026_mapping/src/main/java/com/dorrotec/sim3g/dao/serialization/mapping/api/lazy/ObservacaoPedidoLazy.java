/*
 * Delays loading of an ObservacaoPedido until an accessor needs it, and records whether any value
 * changed. Each overridden accessor calls lazyLoad first. Setters then compare with
 * TypeComparator.iguais and, only on a difference, write the superclass field and set modificado.
 * Segmento, Usuario and TipoObservacaoPedido relations may be held as long ids, which the id
 * getters fall back on and the entity getters hand to the ILazyFieldLoader to resolve.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ObservacaoPedidoLazy extends ObservacaoPedido implements ILazy
{
    @SuppressWarnings("compatibility:8677938492696657876")
    private static final long serialVersionUID = 1L;

    /**
     * Pending whole-object loader; lazyLoad uses it once and then sets it to null.
     */
    private ILazyLoader lazyLoader;

    /**
     * Needed by getSegmento, getUsuario and getTipoObservacaoPedido, which call it without
     * checking for null.
     */
    private ILazyFieldLoader lfl;

    private boolean modificado = false;

    /**
     * Keys of related entities not attached as objects. They are set through the long overloads
     * and reset to 0 when the relation is set to null.
     */
    private long idSegmento;

    private long idUsuario;

    private long idTipoObservacaoPedido;



    public void setLazyLoader(ILazyLoader lazyLoader)
    {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Idempotent after a successful load: the loader reference is discarded, so later calls return
     * at once.
     */
    public void lazyLoad()
    {
        if (lazyLoader != null)
        {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    public void setModificado(boolean status)
    {
        this.modificado = status;
    }

    public boolean modificado()
    {
        return this.modificado;
    }

    @Override
    public void setIdObservacaoPedido(long idObservacaoPedido)
    {
        // Loads before the comparison, so the new id is checked against the loaded value rather
        // than whatever was present before loading. An unchanged id does nothing.
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdObservacaoPedido(),
                                   idObservacaoPedido))
        {
            super.setIdObservacaoPedido(idObservacaoPedido);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setDescricao(String descricao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDescricao(), descricao))
        {
            super.setDescricao(descricao);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setTexto(String texto)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTexto(), texto))
        {
            super.setTexto(texto);
            this.modificado =
                    true;
        }
    }

    /**
     * Only stores the key, so it neither triggers the lazy load nor marks the object as modified.
     */
    public void setSegmento(long idSegmento)
    {
        this.idSegmento = idSegmento;
    }

    @Override
    public void setSegmento(Segmento aSegmento)
    {
        lazyLoad();
        // The comparison also receives the stored id, so a relation known only by its key counts
        // when deciding whether anything changed.
        if (!TypeComparator.iguais(super.getSegmento(), aSegmento, this.idSegmento))
        {
            super.setSegmento(aSegmento);
            if (aSegmento == null)
                this.idSegmento =
                        0L;
            this.modificado = true;
        }
    }

    public void setUsuario(long idUsuario)
    {
        this.idUsuario = idUsuario;
    }

    @Override
    public void setUsuario(Usuario aUsuario)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUsuario(), aUsuario, this.idUsuario))
        {
            super.setUsuario(aUsuario);
            if (aUsuario == null)
                this.idUsuario =
                        0L;
            this.modificado = true;
        }
    }

    /**
     * Byte content follows the same compare, write and flag pattern as the text fields.
     */
    @Override
    public void setConteudo(byte[] conteudo)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getConteudo(), conteudo))
        {
            super.setConteudo(conteudo);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setCodigoERP(String codigoERP)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), codigoERP))
        {
            super.setCodigoERP(codigoERP);
            this.modificado =
                    true;
        }
    }

    @Override
    public void setWsVersao(long wsVersao)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), wsVersao))
        {
            super.setWsVersao(wsVersao);
            this.modificado =
                    true;
        }
    }

    public void setTipoObservacaoPedido(long idTipoObservacaoPedido)
    {
        this.idTipoObservacaoPedido = idTipoObservacaoPedido;
    }

    @Override
    public void setTipoObservacaoPedido(TipoObservacaoPedido aTipoObservacaoPedido)
    {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoObservacaoPedido(), aTipoObservacaoPedido, this.idTipoObservacaoPedido))
        {
            super.setTipoObservacaoPedido(aTipoObservacaoPedido);
            if (aTipoObservacaoPedido == null)
                this.idTipoObservacaoPedido =
                        0L;
            this.modificado = true;
        }
    }

    /**
     * Uses the attached entity's key when present. Example: with idSegmento 4 and no Segmento
     * attached it returns 4; after a Segmento with key 6 is attached it returns 6.
     */
    public long getIdSegmento()
    {
        lazyLoad();
        Segmento entity = super.getSegmento();
        return entity == null ? this.idSegmento :
                                entity.getPK();
    }


    public long getIdUsuario()
    {
        lazyLoad();
        Usuario entity = super.getUsuario();
        return entity == null ? this.idUsuario :
                                entity.getPK();
    }


    public long getIdTipoObservacaoPedido()
    {
        lazyLoad();
        TipoObservacaoPedido entity = super.getTipoObservacaoPedido();
        return entity == null ? this.idTipoObservacaoPedido :
                                entity.getPK();
    }



    @Override
    public Segmento getSegmento()
    {
        lazyLoad();
        Segmento field = super.getSegmento();
        // The loader receives the current object and the stored id, and returns the entity to use.
        field = (Segmento)lfl.loadLazyField(field, this.idSegmento, Segmento.class);
        // Caching through the superclass setter skips this class's override, so resolving the
        // relation leaves modificado and idSegmento unchanged.
        super.setSegmento(field);
        return field;
    }

    @Override
    public Usuario getUsuario()
    {
        lazyLoad();
        Usuario field = super.getUsuario();
        field = (Usuario)lfl.loadLazyField(field, this.idUsuario, Usuario.class);
        super.setUsuario(field);
        return field;
    }

    @Override
    public TipoObservacaoPedido getTipoObservacaoPedido()
    {
        lazyLoad();
        TipoObservacaoPedido field = super.getTipoObservacaoPedido();
        field = (TipoObservacaoPedido)lfl.loadLazyField(field, this.idTipoObservacaoPedido, TipoObservacaoPedido.class);
        super.setTipoObservacaoPedido(field);
        return field;
    }


    @Override
    public String getDescricao()
    {
        lazyLoad();
        return super.getDescricao();
    }


    @Override
    public String getTexto()
    {
        lazyLoad();
        return super.getTexto();
    }


    /**
     * Returns whatever array the superclass holds, after making sure the lazy load has run.
     */
    @Override
    public byte[] getConteudo()
    {
        lazyLoad();
        return super.getConteudo();
    }



}
