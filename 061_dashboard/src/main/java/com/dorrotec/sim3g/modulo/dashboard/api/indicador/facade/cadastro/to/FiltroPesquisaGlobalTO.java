/*
 * Converts a FiltroPesquisa entity into a grid row and back. The entity constructor copies the id,
 * texts, order and flags, and reduces the connection to a ComboTO of key and description. The two
 * toEntity methods write fields back: toEntity() into a new entity and toEntity(entity) into an
 * existing one. Only toEntity(entity) copies nomeParametro, and neither writes conexao, idnAtivo
 * or sglTipoFiltro back, so changes to those on this object are not carried into the entity.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class FiltroPesquisaGlobalTO extends ASlickGridKey {

    private String descricao;
    private String nomeParametro;
    private long ordem;
    private ComboTO conexao; 
    @Deprecated
    private byte idnAtivo;
    private String sglTipoFiltro;
    private byte idnConfirmado;

    public FiltroPesquisaGlobalTO() {
    }

    /**
     * fp must not be null, since its getters are called straight away.
     */
    public FiltroPesquisaGlobalTO(FiltroPesquisa fp) {
        this.setId(fp.getPK());
        this.descricao = fp.getDescricao();
        this.nomeParametro = fp.getNomeParametro();
        this.ordem = fp.getOrdem();
        
        Conexao cnx = fp.getConexao();
        // An entity without a connection leaves conexao null rather than an empty ComboTO.
        if( cnx != null ){
            this.conexao = new ComboTO(cnx.getPK(),cnx.getDescricao());
        }
        
        this.idnAtivo = fp.getIdnAtivo();
        this.sglTipoFiltro = fp.getSglTipoFiltro();
        this.idnConfirmado = fp.getIdnConfirmado();
    }
    
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNomeParametro() {
        return nomeParametro;
    }

    public void setNomeParametro(String nomeParametro) {
        this.nomeParametro = nomeParametro;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public ComboTO getConexao() {
        return conexao;
    }

    public void setConexao(ComboTO conexao) {
        this.conexao = conexao;
    }
    
    public byte getIdnAtivo(){
        return idnAtivo;
    }
    
    public void setIdnAtivo(byte idnAtivo){
        this.idnAtivo = idnAtivo;
    }
    
    public byte getIdnConfirmado(){
        return idnConfirmado;
    }
    
    public void setIdnConfirmado(byte idnConfirmado){
        this.idnConfirmado = idnConfirmado;
    }

    @Override
    public IPrimaryKey toEntity() {
        // Builds a fresh entity, so any field not set here keeps the entity's own default.
        FiltroPesquisa fp = new FiltroPesquisa();
        fp.setPK(this.getId());
        fp.setDescricao(descricao);
        fp.setOrdem(ordem);
        fp.setIdnConfirmado(idnConfirmado);
        return fp;
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {

        // The cast throws ClassCastException if any other IPrimaryKey type is passed.
        FiltroPesquisa f = (FiltroPesquisa) entity;
        f.setPK(this.getId());
        f.setDescricao(this.getDescricao());
        f.setNomeParametro(nomeParametro);
        f.setOrdem(ordem);
        f.setIdnConfirmado(idnConfirmado);
        return f;
    }

    public String getSglTipoFiltro() {
        return sglTipoFiltro;
    }

    public void setSglTipoFiltro(String sglTipoFiltro) {
        this.sglTipoFiltro = sglTipoFiltro;
    }

}
