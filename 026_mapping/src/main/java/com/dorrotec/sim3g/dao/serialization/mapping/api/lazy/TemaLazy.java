package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Tema;

/**
 * Tema whose fields are filled on demand. The first overridden getter or setter that calls
 * lazyLoad hands this object to the loader. Each setter records a real change in modificado, so
 * callers can tell whether the entity differs from what was loaded.
 */
public class TemaLazy extends Tema implements ILazy {

    private static final long serialVersionUID = 1L;

    /**
     * A non-null value means a load is still pending. lazyLoad clears it, so at most one load
     * completes per instance.
     */
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag. Setters only ever raise it, and only when the new value differs. setModificado
     * is the only way to lower it.
     */
    private boolean modificado = false;


    public void setLazyLoader(ILazyLoader lazyLoader) { this.lazyLoader = lazyLoader; }

    public void setLazyFieldLoader(ILazyFieldLoader lfl) { this.lfl = lfl; }

    @SuppressWarnings("unused")
    public void lazyLoad() {
        // The loader is cleared only after load returns. If load throws, it stays set and the next
        // access tries again. Any lazyLoad call made while load is still running would start load
        // a second time.
        if(lazyLoader != null){
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }

    /**
     * Sets the dirty flag directly, in either direction. Unlike the field setters, it does not
     * load first.
     */
    @SuppressWarnings("unused")
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    /**
     * True once a setter has changed a value since the flag was last cleared through
     * setModificado.
     */
    public boolean modificado() {
        return this.modificado;
    }

    /*Campos e relacionamentos */

    /**
     * Sets the idTema
     *
     * @param val the value will be set
     */
    @Override
    public void setIdTema(long val) {
        // Load before comparing. Otherwise the new value would be compared with the value held
        // before loading, and a load triggered later by another access could overwrite what is set
        // here.
        lazyLoad();
        // Assigning a value equal to the current one changes nothing and leaves modificado as it
        // was, so writing back the same data does not mark the entity dirty.
        if(!TypeComparator.iguais(super.getIdTema(), val)){
            super.setIdTema(val);

            modificado = true;
        }
    }

    /**
     * Sets the descricao
     *
     * @param val the value will be set
     */
    @Override
    public void setDescricao(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getDescricao(), val)){
            super.setDescricao(val);

            modificado = true;
        }
    }

    /**
     * Sets the idnAtivo
     *
     * @param val the value will be set
     */
    @Override
    public void setIdnAtivo(byte val) {
        // Unlike the other setters in this class, this one does not call lazyLoad. It compares
        // against whatever idnAtivo holds at this moment, and a load run afterwards may replace
        // the value set here.
        if(!TypeComparator.iguais(super.getIdnAtivo(), val)){
            super.setIdnAtivo(val);

            modificado = true;
        }
    }

    /**
     * Sets the menuUsuarioHover
     *
     * @param val the value will be set
     */
    @Override
    public void setMenuUsuarioHover(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getMenuUsuarioHover(), val)){
            super.setMenuUsuarioHover(val);

            modificado = true;
        }
    }

    /**
     * Sets the topo
     *
     * @param val the value will be set
     */
    @Override
    public void setTopo(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getTopo(), val)){
            super.setTopo(val);

            modificado = true;
        }
    }

    /**
     * Sets the itemBorda
     *
     * @param val the value will be set
     */
    @Override
    public void setItemBorda(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getItemBorda(), val)){
            super.setItemBorda(val);

            modificado = true;
        }
    }

    /**
     * Sets the menuUsuario
     *
     * @param val the value will be set
     */
    @Override
    public void setMenuUsuario(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getMenuUsuario(), val)){
            super.setMenuUsuario(val);

            modificado = true;
        }
    }

    /**
     * Sets the menuHover
     *
     * @param val the value will be set
     */
    @Override
    public void setMenuHover(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getMenuHover(), val)){
            super.setMenuHover(val);

            modificado = true;
        }
    }

    /**
     * Sets the icone
     *
     * @param val the value will be set
     */
    @Override
    public void setIcone(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIcone(), val)){
            super.setIcone(val);

            modificado = true;
        }
    }

    /**
     * Sets the iconeHover
     *
     * @param val the value will be set
     */
    @Override
    public void setIconeHover(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIconeHover(), val)){
            super.setIconeHover(val);

            modificado = true;
        }
    }

    /**
     * Sets the campoTexto
     *
     * @param val the value will be set
     */
    @Override
    public void setCampoTexto(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCampoTexto(), val)){
            super.setCampoTexto(val);

            modificado = true;
        }
    }

    /**
     * Sets the campoTextoFoco
     *
     * @param val the value will be set
     */
    @Override
    public void setCampoTextoFoco(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCampoTextoFoco(), val)){
            super.setCampoTextoFoco(val);

            modificado = true;
        }
    }

    /**
     * Sets the itemHover
     *
     * @param val the value will be set
     */
    @Override
    public void setItemHover(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getItemHover(), val)){
            super.setItemHover(val);

            modificado = true;
        }
    }

    /**
     * Sets the itemAtivo
     *
     * @param val the value will be set
     */
    @Override
    public void setItemAtivo(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getItemAtivo(), val)){
            super.setItemAtivo(val);

            modificado = true;
        }
    }

    /**
     * Sets the menuVisitado
     *
     * @param val the value will be set
     */
    @Override
    public void setMenuVisitado(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getMenuVisitado(), val)){
            super.setMenuVisitado(val);

            modificado = true;
        }
    }

    /**
     * Sets the subMenuVisitado
     *
     * @param val the value will be set
     */
    @Override
    public void setSubMenuVisitado(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getSubMenuVisitado(), val)){
            super.setSubMenuVisitado(val);

            modificado = true;
        }
    }

    /**
     * Sets the itemVisitado
     *
     * @param val the value will be set
     */
    @Override
    public void setItemVisitado(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getItemVisitado(), val)){
            super.setItemVisitado(val);

            modificado = true;
        }
    }

    /**
     * Sets the menuLateral
     *
     * @param val the value will be set
     */
    @Override
    public void setMenuLateral(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getMenuLateral(), val)){
            super.setMenuLateral(val);

            modificado = true;
        }
    }

    /**
     * Sets the bordaGeral
     *
     * @param val the value will be set
     */
    @Override
    public void setBordaGeral(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getBordaGeral(), val)){
            super.setBordaGeral(val);

            modificado = true;
        }
    }

    /**
     * Sets the fontePrimaria
     *
     * @param val the value will be set
     */
    @Override
    public void setFontePrimaria(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getFontePrimaria(), val)){
            super.setFontePrimaria(val);

            modificado = true;
        }
    }

    /**
     * Sets the fonteVisitado
     *
     * @param val the value will be set
     */
    @Override
    public void setFonteVisitado(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getFonteVisitado(), val)){
            super.setFonteVisitado(val);

            modificado = true;
        }
    }

    /**
     * Sets the fontePrimariaHover
     *
     * @param val the value will be set
     */
    @Override
    public void setFontePrimariaHover(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getFontePrimariaHover(), val)){
            super.setFontePrimariaHover(val);

            modificado = true;
        }
    }

    /**
     * Sets the fonteMenuUsuarioHover
     *
     * @param val the value will be set
     */
    @Override
    public void setFonteMenuUsuarioHover(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getFonteMenuUsuarioHover(), val)){
            super.setFonteMenuUsuarioHover(val);

            modificado = true;
        }
    }

    /**
     * Sets the fonteMenuUsuario
     *
     * @param val the value will be set
     */
    @Override
    public void setFonteMenuUsuario(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getFonteMenuUsuario(), val)){
            super.setFonteMenuUsuario(val);

            modificado = true;
        }
    }

    /**
     * Sets the codigoERP
     *
     * @param val the value will be set
     */
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCodigoERP(), val)){
            super.setCodigoERP(val);

            modificado = true;
        }
    }

    /**
     * Sets the wsVersao
     *
     * @param val the value will be set
     */
    @Override
    public void setWsVersao(long val) {
        // The version goes through the same check, so re-setting an unchanged version does not
        // mark the entity dirty.
        lazyLoad();
        if(!TypeComparator.iguais(super.getWsVersao(), val)){
            super.setWsVersao(val);

            modificado = true;
        }
    }

    /**
     * Sets the iconeTopo
     *
     * @param val the value will be set
     */
    @Override
    public void setIconeTopo(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIconeTopo(), val)){
            super.setIconeTopo(val);

            modificado = true;
        }
    }

    /**
     * Sets the iconeTopoHover
     *
     * @param val the value will be set
     */
    @Override
    public void setIconeTopoHover(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIconeTopoHover(), val)){
            super.setIconeTopoHover(val);

            modificado = true;
        }
    }

    /**
     * Sets the iconeMenuUsuarioHover
     *
     * @param val the value will be set
     */
    @Override
    public void setIconeMenuUsuarioHover(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIconeMenuUsuarioHover(), val)){
            super.setIconeMenuUsuarioHover(val);

            modificado = true;
        }
    }

    /**
     * Sets the iconeMenuUsuario
     *
     * @param val the value will be set
     */
    @Override
    public void setIconeMenuUsuario(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getIconeMenuUsuario(), val)){
            super.setIconeMenuUsuario(val);

            modificado = true;
        }
    }

    /**
     * Sets the campoTextoTopo
     *
     * @param val the value will be set
     */
    @Override
    public void setCampoTextoTopo(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getCampoTextoTopo(), val)){
            super.setCampoTextoTopo(val);

            modificado = true;
        }
    }

    /**
     * Sets the fonteCampoTextoTopo
     *
     * @param val the value will be set
     */
    @Override
    public void setFonteCampoTextoTopo(String val) {
        lazyLoad();
        if(!TypeComparator.iguais(super.getFonteCampoTextoTopo(), val)){
            super.setFonteCampoTextoTopo(val);

            modificado = true;
        }
    }

    /**
     * Sets the idnPadrao
     *
     * @param val the value will be set
     */
    @Override
    public void setIdnPadrao(byte val) {
        // As with setIdnAtivo, there is no load first. The comparison and the dirty flag reflect
        // the value held right now.
        if(!TypeComparator.iguais(super.getIdnPadrao(), val)){
            super.setIdnPadrao(val);

            modificado = true;
        }
    }

    /**
     * Gets the descricao
     */
    @Override
    public String getDescricao() {
        // Every getter that calls lazyLoad can be the one that triggers the pending load, so the
        // first read of any such field may reach the loader.
        lazyLoad();
        return super.getDescricao();
    }

    /**
     * Gets the idnAtivo
     */
    @Override
    public byte getIdnAtivo() {
        // Reads idnAtivo without loading. On an instance that has not loaded yet, this returns the
        // value held before loading and does not trigger the load.
        return super.getIdnAtivo();
    }

    /**
     * Gets the menuUsuarioHover
     */
    @Override
    public String getMenuUsuarioHover() {
        lazyLoad();
        return super.getMenuUsuarioHover();
    }

    /**
     * Gets the topo
     */
    @Override
    public String getTopo() {
        lazyLoad();
        return super.getTopo();
    }

    /**
     * Gets the itemBorda
     */
    @Override
    public String getItemBorda() {
        lazyLoad();
        return super.getItemBorda();
    }

    /**
     * Gets the menuUsuario
     */
    @Override
    public String getMenuUsuario() {
        lazyLoad();
        return super.getMenuUsuario();
    }

    /**
     * Gets the menuHover
     */
    @Override
    public String getMenuHover() {
        lazyLoad();
        return super.getMenuHover();
    }

    /**
     * Gets the icone
     */
    @Override
    public String getIcone() {
        lazyLoad();
        return super.getIcone();
    }

    /**
     * Gets the iconeHover
     */
    @Override
    public String getIconeHover() {
        lazyLoad();
        return super.getIconeHover();
    }

    /**
     * Gets the campoTexto
     */
    @Override
    public String getCampoTexto() {
        lazyLoad();
        return super.getCampoTexto();
    }

    /**
     * Gets the campoTextoFoco
     */
    @Override
    public String getCampoTextoFoco() {
        lazyLoad();
        return super.getCampoTextoFoco();
    }

    /**
     * Gets the itemHover
     */
    @Override
    public String getItemHover() {
        lazyLoad();
        return super.getItemHover();
    }

    /**
     * Gets the itemAtivo
     */
    @Override
    public String getItemAtivo() {
        lazyLoad();
        return super.getItemAtivo();
    }

    /**
     * Gets the menuVisitado
     */
    @Override
    public String getMenuVisitado() {
        lazyLoad();
        return super.getMenuVisitado();
    }

    /**
     * Gets the subMenuVisitado
     */
    @Override
    public String getSubMenuVisitado() {
        lazyLoad();
        return super.getSubMenuVisitado();
    }

    /**
     * Gets the itemVisitado
     */
    @Override
    public String getItemVisitado() {
        lazyLoad();
        return super.getItemVisitado();
    }

    /**
     * Gets the menuLateral
     */
    @Override
    public String getMenuLateral() {
        lazyLoad();
        return super.getMenuLateral();
    }

    /**
     * Gets the bordaGeral
     */
    @Override
    public String getBordaGeral() {
        lazyLoad();
        return super.getBordaGeral();
    }

    /**
     * Gets the fontePrimaria
     */
    @Override
    public String getFontePrimaria() {
        lazyLoad();
        return super.getFontePrimaria();
    }

    /**
     * Gets the fonteVisitado
     */
    @Override
    public String getFonteVisitado() {
        lazyLoad();
        return super.getFonteVisitado();
    }

    /**
     * Gets the fontePrimariaHover
     */
    @Override
    public String getFontePrimariaHover() {
        lazyLoad();
        return super.getFontePrimariaHover();
    }

    /**
     * Gets the fonteMenuUsuarioHover
     */
    @Override
    public String getFonteMenuUsuarioHover() {
        lazyLoad();
        return super.getFonteMenuUsuarioHover();
    }

    /**
     * Gets the fonteMenuUsuario
     */
    @Override
    public String getFonteMenuUsuario() {
        lazyLoad();
        return super.getFonteMenuUsuario();
    }

    /**
     * Gets the iconeTopo
     */
    @Override
    public String getIconeTopo() {
        lazyLoad();
        return super.getIconeTopo();
    }

    /**
     * Gets the iconeTopoHover
     */
    @Override
    public String getIconeTopoHover() {
        lazyLoad();
        return super.getIconeTopoHover();
    }

    /**
     * Gets the iconeMenuUsuarioHover
     */
    @Override
    public String getIconeMenuUsuarioHover() {
        lazyLoad();
        return super.getIconeMenuUsuarioHover();
    }

    /**
     * Gets the iconeMenuUsuario
     */
    @Override
    public String getIconeMenuUsuario() {
        lazyLoad();
        return super.getIconeMenuUsuario();
    }

    /**
     * Gets the campoTextoTopo
     */
    @Override
    public String getCampoTextoTopo() {
        lazyLoad();
        return super.getCampoTextoTopo();
    }

    /**
     * Gets the fonteCampoTextoTopo
     */
    @Override
    public String getFonteCampoTextoTopo() {
        lazyLoad();
        return super.getFonteCampoTextoTopo();
    }

    /**
     * Gets the idnPadrao
     */
    @Override
    public byte getIdnPadrao() {
        // Like getIdnAtivo, this never triggers the load and returns the value held at the time of
        // the call.
        return super.getIdnPadrao();
    } 
}
