/*
 * Converts a grid row that links a TipoPedido to its optional scope into a LocalTipoPedido entity.
 * The row holds the TipoPedido as a plain id. It holds the location, professional, segment, branch
 * and tipologia as ComboTO selections, plus a default flag. Conversion builds a stub entity for
 * each relation that is present and sets only its id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class LocalTipoPedidoTO extends ASlickGridKey {

    private Long idTipoPedido;
    /**
     * A selected combo whose id becomes a Local. The filial field below also maps to Local, under
     * a different relation.
     */
    private ComboTO local;
    /**
     * This becomes a Usuario carrying the combo's id.
     */
    private ComboTO profissional;
    private ComboTO segmento;
    /**
     * This becomes a second Local object, stored through setLocalFilial instead of setLocal.
     */
    private ComboTO filial;
    private ComboTO tipologia;
    private byte idnPadrao;

    /**
     * @return the idTipoPedido
     */
    public Long getIdTipoPedido() {
        return this.idTipoPedido;
    }

    /**
     * @param idTipoPedido
     *            the idTipoPedido to set
     */
    public void setIdTipoPedido(final Long idTipoPedido) {
        this.idTipoPedido = idTipoPedido;
    }

    /**
     * @return the local
     */
    public ComboTO getLocal() {
        return this.local;
    }

    /**
     * @param local
     *            the local to set
     */
    public void setLocal(final ComboTO local) {
        this.local = local;
    }

    /**
     * @return the profissional
     */
    public ComboTO getProfissional() {
        return this.profissional;
    }

    /**
     * @param profissional
     *            the profissional to set
     */
    public void setProfissional(final ComboTO profissional) {
        this.profissional = profissional;
    }

    /**
     * @return the segmento
     */
    public ComboTO getSegmento() {
        return this.segmento;
    }

    /**
     * @param segmento
     *            the segmento to set
     */
    public void setSegmento(final ComboTO segmento) {
        this.segmento = segmento;
    }

    /**
     * @return the filial
     */
    public ComboTO getFilial() {
        return this.filial;
    }

    /**
     * @param filial
     *            the filial to set
     */
    public void setFilial(final ComboTO filial) {
        this.filial = filial;
    }

    /**
     * @return the tipologia
     */
    public ComboTO getTipologia() {
        return this.tipologia;
    }

    /**
     * @param tipologia
     *            the tipologia to set
     */
    public void setTipologia(final ComboTO tipologia) {
        this.tipologia = tipologia;
    }

	/**
	 * @return the idnPadrao
	 */
	public byte getIdnPadrao() {
		return idnPadrao;
	}

	/**
	 * @param idnPadrao the idnPadrao to set
	 */
	public void setIdnPadrao(byte idnPadrao) {
		this.idnPadrao = idnPadrao;
	}

	@Override
    public LocalTipoPedido toEntity() {
        return toEntity(new LocalTipoPedido());
    }

    @Override
    public LocalTipoPedido toEntity(final IPrimaryKey entity) {
        // Any entity type other than LocalTipoPedido throws ClassCastException here.
        final LocalTipoPedido ltp = (LocalTipoPedido) entity;
        ltp.setPK(this.getId());
        if (this.idTipoPedido != null) {
            final TipoPedido tp = new TipoPedido();
            tp.setIdTipoPedido(this.idTipoPedido);
            ltp.setTipoPedido(tp);
        }
        if (this.local != null) {
            final Local l = new Local();
            // Only the combo's id, read as a Long, is carried over. Any label in the combo is not
            // copied.
            l.setIdLocal(this.local.getIdLong());
            ltp.setLocal(l);
        }
        if (this.profissional != null) {
            final Usuario p = new Usuario();
            p.setIdUsuario(this.profissional.getIdLong());
            ltp.setUsuario(p);
        }
        if (this.segmento != null) {
            final Segmento s = new Segmento();
            s.setIdSegmento(this.segmento.getIdLong());
            ltp.setSegmento(s);
        }
        if (this.filial != null) {
            final Local lf = new Local();
            lf.setIdLocal(this.filial.getIdLong());
            ltp.setLocalFilial(lf);
        }
        if (this.tipologia != null) {
            final Tipologia t = new Tipologia();
            t.setIdTipologia(this.tipologia.getIdLong());
            ltp.setTipologia(t);
        }
        // This is copied on every call, even when the flag was never set; in that case it keeps
        // the byte default of 0.
        ltp.setIdnPadrao(this.idnPadrao);
        return ltp;
    }

}
