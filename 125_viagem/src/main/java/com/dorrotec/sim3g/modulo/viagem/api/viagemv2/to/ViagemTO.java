/*
 * Carries one trip as a grid row. The constructor that takes an entity casts it to Viagem and
 * copies its data: professional and branch become ComboTO pairs, along with its dates, completion
 * flag, approval code, origin and attendance count. It then takes the row key from the entity's
 * primary key. Conversion runs only in that direction, because both toEntity methods return null.
 * The no-argument constructor leaves every field at its default for callers that fill it through
 * the setters.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

/**
 * Classe - <code>ViagemTO</code>
 * 
 * Descricao: isso é um TO
 *
 */
public class ViagemTO extends ASlickGridKey{

    private ComboTO usuarioProfissional;
    
    private ComboTO localFilial;
    
    private String numeroViagem;
    
    private Date periodoDe;
    
    private Date periodoAte;
    
    private byte idnCadastroFinalizado;
    
    private String sglTipoSituacaoAprovacao;
    
    /**
     * Kept as text; no constructor fills it, so it stays null unless setKmPercurso is called.
     */
    private String kmPercurso;
    
    /**
     * Holds the attendance count as text, as written by the entity constructor.
     */
    private String numeroAtendimentos;
    
    private String sglOrigem;
    
    public ViagemTO() {
    }
    
    public ViagemTO(IPrimaryKey entidade){
        // The cast runs before the null check, so a null argument passes and leaves every field at
        // its default, while a non-null argument of another type throws ClassCastException.
        Viagem v = (Viagem) entidade;
        
        if (v != null) {
            // Each optional relation is checked first; when it is absent, the matching combo stays
            // null instead of failing on the nested getter.
            if(v.getUsuarioProfissional() != null)
                this.usuarioProfissional = new ComboTO(v.getUsuarioProfissional().getPK(), v.getUsuarioProfissional().getNome());
            
            if(v.getLocalFilial() != null)
                this.localFilial = new ComboTO(v.getLocalFilial().getIdLocal(), v.getLocalFilial().getDescricao());
            
            this.numeroViagem = v.getNumeroViagem();
            this.periodoDe = v.getDataSaida();
            this.periodoAte = v.getDataChegada();
            this.idnCadastroFinalizado = v.getIdnCadastroFinalizado();
            // Only the code of the approval status is kept, not the status object itself.
            if(v.getTipoSituacaoAprovacao() != null)
                this.sglTipoSituacaoAprovacao = v.getTipoSituacaoAprovacao().getSglTipoSituacaoAprovacao();
            // A null list leaves the count null; a list of three attendances gives "3".
            if(v.getAtendimentoList() != null)
                this.numeroAtendimentos = String.valueOf(v.getAtendimentoList().size());
            
            this.sglOrigem = v.getSglOrigem();
            
            // The row key is taken from the entity, then flagged with setIdnPersistido(true);
            // neither step runs for a null entity.
            setId(v.getPK());
            setIdnPersistido(true);                 
        }
    }
    
    public ComboTO getUsuarioProfissional() {
        return usuarioProfissional;
    }

    public void setUsuarioProfissional(ComboTO usuarioProfissional) {
        this.usuarioProfissional = usuarioProfissional;
    }

    public ComboTO getLocalFilial() {
        return localFilial;
    }

    public void setLocalFilial(ComboTO localFilial) {
        this.localFilial = localFilial;
    }

    public String getNumeroViagem() {
        return numeroViagem;
    }

    public void setNumeroViagem(String numeroViagem) {
        this.numeroViagem = numeroViagem;
    }

    public Date getPeriodoDe() {
        return periodoDe;
    }

    public void setPeriodoDe(Date periodoDe) {
        this.periodoDe = periodoDe;
    }

    public Date getPeriodoAte() {
        return periodoAte;
    }

    public void setPeriodoAte(Date periodoAte) {
        this.periodoAte = periodoAte;
    }

    public byte getIdnCadastroFinalizado() {
        return idnCadastroFinalizado;
    }

    public void setIdnCadastroFinalizado(byte idnCadastroFinalizado) {
        this.idnCadastroFinalizado = idnCadastroFinalizado;
    }

    public String getSglTipoSituacaoAprovacao() {
        return sglTipoSituacaoAprovacao;
    }

    public void setSglTipoSituacaoAprovacao(String sglTipoSituacaoAprovacao) {
        this.sglTipoSituacaoAprovacao = sglTipoSituacaoAprovacao;
    }

    public String getKmPercurso() {
        return kmPercurso;
    }

    public void setKmPercurso(String kmPercurso) {
        this.kmPercurso = kmPercurso;
    }

    public String getNumeroAtendimentos() {
        return numeroAtendimentos;
    }

    public void setNumeroAtendimentos(String numeroAtendimentos) {
        this.numeroAtendimentos = numeroAtendimentos;
    }
    
    /**
     * @return Returns the sglOrigem.
     */
    public String getSglOrigem() {
        return sglOrigem;
    }

    /**
     * @param sglOrigem The sglOrigem to set.
     */
    public void setSglOrigem(String sglOrigem) {
        this.sglOrigem = sglOrigem;
    }

    @Override
    public IPrimaryKey toEntity() {
        return null;
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
        return null;
    }

}
