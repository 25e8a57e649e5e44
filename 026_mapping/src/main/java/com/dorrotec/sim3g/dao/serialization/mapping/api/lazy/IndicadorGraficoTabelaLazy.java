/*
 * Wraps an IndicadorGraficoTabela so its columns are filled in on first use and changes are
 * tracked. Each overridden column getter and setter first calls lazyLoad, which hands the object
 * to the ILazyLoader once and then drops it. Setters write through to the superclass and raise
 * modificado only when TypeComparator.iguais reports a different value. The Indicador,
 * DashboardView, Mascara and UnidadeMedida references are each held either as an object in the
 * superclass or as a bare long id here. Their object getters resolve the id through the
 * ILazyFieldLoader, so setLazyFieldLoader must be called before any of those getters runs.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.DashboardView;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;

import java.math.BigDecimal;
import java.util.List;

public class IndicadorGraficoTabelaLazy extends IndicadorGraficoTabela implements ILazy {
    private static final long serialVersionUID = 1L;

    /**
     * Bare id of the destination view, set by setDashboardViewDestino(long).
     * getIdDashboardViewDestino returns it only while no object is held, and
     * getDashboardViewDestino passes it to lfl. The other three id fields follow the same rules
     * for their references.
     */
    private long idDashboardViewDestino;

    private long idIndicador;

    private long idMascara;

    private long idUnidadeMedida;

    /**
     * One-shot loader for this entity's own columns. Non-null means the load has not happened yet.
     */
    private ILazyLoader lazyLoader;

    /**
     * Resolver for the four reference fields. The object getters call it without a null check.
     */
    private ILazyFieldLoader lfl;

    /**
     * Dirty flag. Setters raise it on a real change, and this class never lowers it by itself;
     * callers reset it through setModificado.
     */
    private boolean modificado = false;

    public IndicadorGraficoTabelaLazy() {
        super();
    }

    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }

    /**
     * Clearing lazyLoader after load returns makes later calls no-ops, so each loader runs at most
     * once. If load throws, the field stays set and the next access tries again. A new
     * setLazyLoader call arms it again.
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
        return this.modificado;
    }

    /**
     * Loading first means the comparison sees the loaded value, and no pending load can run after
     * this write. Every column setter below follows the same order.
     */
    public void setIdIndicadorGraficoTabela(long val) {
        lazyLoad();
        // Setting an unchanged value leaves modificado as it was. Only a value the comparison
        // reports as different marks the entity dirty.
        if (!TypeComparator.iguais(super.getIdIndicadorGraficoTabela(), val)) {
            super.setIdIndicadorGraficoTabela(val);
            this.modificado = true;
        }
    }

    public void setNomeColuna(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getNomeColuna(), val)) {
            super.setNomeColuna(val);
            this.modificado = true;
        }
    }

    public void setNomeExibicao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getNomeExibicao(), val)) {
            super.setNomeExibicao(val);
            this.modificado = true;
        }
    }

    public void setIdnExibir(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExibir(), val)) {
            super.setIdnExibir(val);
            this.modificado = true;
        }
    }

    /**
     * Records only the id: no load, no comparison and no change to modificado.
     */
    public void setIndicador(long idIndicador) {
        this.idIndicador = idIndicador;
    }

    public void setIndicador(Indicador val) {
        lazyLoad();
        // Unlike the single-value setters, this comparison also receives the bare id held here.
        if (!TypeComparator.iguais(super.getIndicador(), val, this.idIndicador)) {
            super.setIndicador(val);
            // A null object also zeroes the bare id, so getIdIndicador returns 0 rather than the
            // old id. A non-null object leaves the id in place, but getIdIndicador then reports
            // the object's PK instead.
            if(val == null) {
                this.idIndicador = 0;
            }
            this.modificado = true;
        }
    }

    public void setOrdem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
            this.modificado = true;
        }
    }

    public void setDashboardViewDestino(long idDashboardViewDestino) {
        this.idDashboardViewDestino = idDashboardViewDestino;
    }

    public void setDashboardViewDestino(DashboardView val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getDashboardViewDestino(), val, this.idDashboardViewDestino)) {
            super.setDashboardViewDestino(val);
            // Same reset as for Indicador: clearing the view also zeroes its bare id.
            if(val == null) {
                this.idDashboardViewDestino = 0;
            }
            this.modificado = true;
        }
    }

    public void setMascara(long idMascara) {
        this.idMascara = idMascara;
    }

    public void setMascara(Mascara val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getMascara(), val, this.idMascara)) {
            super.setMascara(val);
            if(val == null) {
                this.idMascara = 0;
            }
            this.modificado = true;
        }
    }

    public void setUnidadeMedida(long idUnidadeMedida) {
        this.idUnidadeMedida = idUnidadeMedida;
    }

    public void setUnidadeMedida(UnidadeMedida val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getUnidadeMedida(), val, this.idUnidadeMedida)) {
            super.setUnidadeMedida(val);
            if(val == null) {
                this.idUnidadeMedida = 0;
            }
            this.modificado = true;
        }
    }

    public void setIdnNegrito(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnNegrito(), val)) {
            super.setIdnNegrito(val);
            this.modificado = true;
        }
    }

    public void setIdnSublinhado(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnSublinhado(), val)) {
            super.setIdnSublinhado(val);
            this.modificado = true;
        }
    }

    public void setIdnItalico(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnItalico(), val)) {
            super.setIdnItalico(val);
            this.modificado = true;
        }
    }

    public void setIdnTexto(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnTexto(), val)) {
            super.setIdnTexto(val);
            this.modificado = true;
        }
    }

    public void setAlinhamento(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getAlinhamento(), val)) {
            super.setAlinhamento(val);
            this.modificado = true;
        }
    }

    public void setCorFonte(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCorFonte(), val)) {
            super.setCorFonte(val);
            this.modificado = true;
        }
    }

    public void setCorFundo(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCorFundo(), val)) {
            super.setCorFundo(val);
            this.modificado = true;
        }
    }

    public void setPosicaoLinha(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPosicaoLinha(), val)) {
            super.setPosicaoLinha(val);
            this.modificado = true;
        }
    }

    public void setPosicaoColuna(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getPosicaoColuna(), val)) {
            super.setPosicaoColuna(val);
            this.modificado = true;
        }
    }

    /**
     * BigDecimal values go through the same TypeComparator.iguais check as the other columns.
     */
    public void setValor(BigDecimal val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getValor(), val)) {
            super.setValor(val);
            this.modificado = true;
        }
    }

    public void setSglOperacao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getSglOperacao(), val)) {
            super.setSglOperacao(val);
            this.modificado = true;
        }
    }

    public void setIdnCongelar(byte val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdnCongelar(), val)) {
            super.setIdnCongelar(val);
            this.modificado = true;
        }
    }

    public void setTipoDado(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getTipoDado(), val)) {
            super.setTipoDado(val);
            this.modificado = true;
        }
    }

    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            this.modificado = true;
        }
    }

    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            this.modificado = true;
        }
    }

    /**
     * Takes a boxed Long, so null is accepted and goes through the same comparison.
     */
    public void setLargura(Long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getLargura(), val)) {
            super.setLargura(val);
            this.modificado = true;
        }
    }

    /**
     * Prefers the held object's PK over the bare id. Example: after setIndicador(7L) with no
     * object held, this returns 7. Once an object is held, its PK is returned instead.
     */
    public long getIdIndicador() {
        lazyLoad();
        Indicador entity = super.getIndicador();
        return (entity == null ? idIndicador : entity.getPK());
    }

    public long getIdDashboardViewDestino() {
        lazyLoad();
        DashboardView entity = super.getDashboardViewDestino();
        return (entity == null ? idDashboardViewDestino : entity.getPK());
    }

    public long getIdMascara() {
        lazyLoad();
        Mascara entity = super.getMascara();
        return (entity == null ? idMascara : entity.getPK());
    }

    public long getIdUnidadeMedida() {
        lazyLoad();
        UnidadeMedida entity = super.getUnidadeMedida();
        return (entity == null ? idUnidadeMedida : entity.getPK());
    }

    /**
     * Passes the held object, possibly null, and the bare id to lfl, then stores the result. The
     * write uses super.setIndicador, which skips the override above, so resolving a reference
     * never raises modificado. The lfl call and the write-back happen on every call, not only the
     * first.
     */
    public Indicador getIndicador() {
        lazyLoad();
        Indicador field = super.getIndicador();
        field = (com.dorrotec.sim3g.entity.api.model.Indicador)lfl.loadLazyField(field, this.idIndicador, Indicador.class);
        
        super.setIndicador(field);
        return field;
    }

    /**
     * Resolves the destination view the same way as getIndicador, without touching modificado.
     */
    public DashboardView getDashboardViewDestino() {
        lazyLoad();
        DashboardView field = super.getDashboardViewDestino();
        field = (com.dorrotec.sim3g.entity.api.model.DashboardView)lfl.loadLazyField(field, this.idDashboardViewDestino, DashboardView.class);
        
        super.setDashboardViewDestino(field);
        return field;
    }

    public Mascara getMascara() {
        lazyLoad();
        Mascara field = super.getMascara();
        field = (com.dorrotec.sim3g.entity.api.model.Mascara)lfl.loadLazyField(field, this.idMascara, Mascara.class);
        
        super.setMascara(field);
        return field;
    }

    public UnidadeMedida getUnidadeMedida() {
        lazyLoad();
        UnidadeMedida field = super.getUnidadeMedida();
        field = (com.dorrotec.sim3g.entity.api.model.UnidadeMedida)lfl.loadLazyField(field, this.idUnidadeMedida, UnidadeMedida.class);
        
        super.setUnidadeMedida(field);
        return field;
    }

    /**
     * Column getters only trigger the load and then delegate to the superclass.
     */
    public String getNomeColuna() {
        lazyLoad();
        return super.getNomeColuna();
    }

    public String getNomeExibicao() {
        lazyLoad();
        return super.getNomeExibicao();
    }

    public byte getIdnExibir() {
        lazyLoad();
        return super.getIdnExibir();
    }

    public long getOrdem() {
        lazyLoad();
        return super.getOrdem();
    }

    public byte getIdnNegrito() {
        lazyLoad();
        return super.getIdnNegrito();
    }

    public byte getIdnSublinhado() {
        lazyLoad();
        return super.getIdnSublinhado();
    }

    public byte getIdnItalico() {
        lazyLoad();
        return super.getIdnItalico();
    }

    public byte getIdnTexto() {
        lazyLoad();
        return super.getIdnTexto();
    }

    public String getAlinhamento() {
        lazyLoad();
        return super.getAlinhamento();
    }

    public String getCorFonte() {
        lazyLoad();
        return super.getCorFonte();
    }

    public String getCorFundo() {
        lazyLoad();
        return super.getCorFundo();
    }

    public long getPosicaoLinha() {
        lazyLoad();
        return super.getPosicaoLinha();
    }

    public long getPosicaoColuna() {
        lazyLoad();
        return super.getPosicaoColuna();
    }

    public BigDecimal getValor() {
        lazyLoad();
        return super.getValor();
    }

    public String getSglOperacao() {
        lazyLoad();
        return super.getSglOperacao();
    }

    public byte getIdnCongelar() {
        lazyLoad();
        return super.getIdnCongelar();
    }

    public String getTipoDado() {
        lazyLoad();
        return super.getTipoDado();
    }

    /**
     * These three list getters do not call lazyLoad, so reading them does not trigger the entity
     * load.
     */
    public List getIndicadorTabelaFormatList() {
        return super.getIndicadorTabelaFormatList();
    }

    public List getIndicadorPermissaoList() {
        return super.getIndicadorPermissaoList();
    }

    public List getIndicadorTabelaTotalList() {
        return super.getIndicadorTabelaTotalList();
    }

    public Long getLargura() {
        lazyLoad();
        return super.getLargura();
    }
}
