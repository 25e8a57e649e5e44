/*
 * Wraps a PesquisaPergResulOpcao so that each overridden accessor first runs a one-shot
 * ILazyLoader, and its setters raise modificado only when TypeComparator.iguais finds the new
 * value different. Three references, PesquisaPergResposta, PesquisaPergResultado and
 * PesquisaPerguntaOpcao, are each held as a long id until their getter passes that id to the
 * ILazyFieldLoader and caches the entity in the superclass. The getIdX methods report a key
 * without fetching anything. Both loaders have to be set before use, since the field loader is
 * called without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;

import java.util.Date;

public class PesquisaPergResulOpcaoLazy
        extends PesquisaPergResulOpcao
        implements ILazy {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Key of the answer row, kept while no PesquisaPergResposta object is held. It is set by the
     * long overload and zeroed when the entity setter receives null.
     */
    private long idPesquisaPergResposta;
    
    /**
     * Same role for the PesquisaPergResultado reference.
     */
    private long idPesquisaPergResultado;
    
    /**
     * Same role for the PesquisaPerguntaOpcao reference.
     */
    private long idPesquisaPerguntaOpcao;
    
    private ILazyLoader lazyLoader;
    private ILazyFieldLoader lfl;
    /**
     * Dirty flag: any setter that really changes a value raises it, and only setModificado clears
     * it.
     */
    private boolean modificado = false;
    
    
    @Override
    public void setLazyLoader(ILazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }
    
    @Override
    public void setLazyFieldLoader(ILazyFieldLoader lfl) {
        this.lfl = lfl;
    }
    
    @Override
    public void lazyLoad() {
        // The loader runs once and is then dropped. Because it is nulled only after load returns,
        // a failing load is retried on the next access, and setLazyLoader can arm a new one.
        if (lazyLoader!=null) {
            lazyLoader.load(this);
            lazyLoader = null;
        }
    }
    
    @Override
    public void setModificado(boolean status) {
        this.modificado = status;
    }

    @Override
    public boolean modificado() {
        return modificado;
    }
    
    
    @Override
    public void setIdPesquisaPergResulOpcao(long val) {
        lazyLoad();
        // Equal values are skipped entirely, which leaves modificado as it was.
        if (!TypeComparator.iguais(super.getIdPesquisaPergResulOpcao(), val)) {
            super.setIdPesquisaPergResulOpcao(val);
            modificado = true;
        }
    }
    
    
    
    /**
     * Stores only the key: it triggers no load and does not mark the object modified, so a loader
     * can fill it freely.
     */
    public void setPesquisaPergResposta(long idPesquisaPergResposta) {
        this.idPesquisaPergResposta = idPesquisaPergResposta;
    }
    
    @Override
    public void setPesquisaPergResposta(PesquisaPergResposta val) {
        lazyLoad();
        // Both objects and the held id are handed to the comparison. A null argument also resets
        // the id to 0, so getPesquisaPergResposta will then ask the field loader for id 0 instead
        // of the old key.
        if (!TypeComparator.iguais(super.getPesquisaPergResposta(), val, this.idPesquisaPergResposta)) {
            super.setPesquisaPergResposta(val);
            if (val==null)
                this.idPesquisaPergResposta = 0;
            modificado = true;
        }
    }
    
    
    
    public void setPesquisaPergResultado(long idPesquisaPergResultado) {
        this.idPesquisaPergResultado = idPesquisaPergResultado;
    }
    
    @Override
    public void setPesquisaPergResultado(PesquisaPergResultado val) {
        lazyLoad();
        // Same rule as for the answer reference: on null the held key is cleared so it cannot be
        // resolved later.
        if (!TypeComparator.iguais(super.getPesquisaPergResultado(), val, this.idPesquisaPergResultado)) {
            super.setPesquisaPergResultado(val);
            if (val==null)
                this.idPesquisaPergResultado = 0;
            modificado = true;
        }
    }
    
    
    
    public void setPesquisaPerguntaOpcao(long idPesquisaPerguntaOpcao) {
        this.idPesquisaPerguntaOpcao = idPesquisaPerguntaOpcao;
    }
    
    @Override
    public void setPesquisaPerguntaOpcao(PesquisaPerguntaOpcao val) {
        lazyLoad();
        // Same rule again; any real change raises modificado, including a change to null.
        if (!TypeComparator.iguais(super.getPesquisaPerguntaOpcao(), val, this.idPesquisaPerguntaOpcao)) {
            super.setPesquisaPerguntaOpcao(val);
            if (val==null)
                this.idPesquisaPerguntaOpcao = 0;
            modificado = true;
        }
    }
    
    
    @Override
    public void setIdRegistroTabelaOrigem(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getIdRegistroTabelaOrigem(), val)) {
            super.setIdRegistroTabelaOrigem(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setRespPosicaoLinha(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getRespPosicaoLinha(), val)) {
            super.setRespPosicaoLinha(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setRespPosicaoColuna(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getRespPosicaoColuna(), val)) {
            super.setRespPosicaoColuna(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setRespostaDescricao(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getRespostaDescricao(), val)) {
            super.setRespostaDescricao(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setRespostaData(Date val) {
        lazyLoad();
        // The date goes through the same equality check, so assigning an equal date leaves the
        // dirty flag alone.
        if (!TypeComparator.iguais(super.getRespostaData(), val)) {
            super.setRespostaData(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setRespostaHora(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getRespostaHora(), val)) {
            super.setRespostaHora(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setCodigoERP(String val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
            modificado = true;
        }
    }
    
    
    @Override
    public void setWsVersao(long val) {
        lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
            modificado = true;
        }
    }
    
    
    /**
     * Returns the PK of a held entity, otherwise the stored id, and never calls the field loader.
     * With id 15 set through the long setter and nothing fetched, the result is 15.
     */
    public long getIdPesquisaPergResposta() {
        lazyLoad();
        
        PesquisaPergResposta entity = super.getPesquisaPergResposta();
        return entity==null ? this.idPesquisaPergResposta : entity.getPK();
    }
    
    /**
     * Same lookup for the result reference: the entity's PK wins over the held id.
     */
    public long getIdPesquisaPergResultado() {
        lazyLoad();
        
        PesquisaPergResultado entity = super.getPesquisaPergResultado();
        return entity==null ? this.idPesquisaPergResultado : entity.getPK();
    }
    
    /**
     * Same lookup for the option reference.
     */
    public long getIdPesquisaPerguntaOpcao() {
        lazyLoad();
        
        PesquisaPerguntaOpcao entity = super.getPesquisaPerguntaOpcao();
        return entity==null ? this.idPesquisaPerguntaOpcao : entity.getPK();
    }
    
    
    @Override
    public PesquisaPergResposta getPesquisaPergResposta() {
        lazyLoad();
        
        PesquisaPergResposta field = super.getPesquisaPergResposta(); 
        // NullPointerException if setLazyFieldLoader was never called. The loaded object is stored
        // through super's setter, which bypasses the change check, so a fetch never sets
        // modificado.
        PesquisaPergResposta field1 = (PesquisaPergResposta)lfl.loadLazyField(field, this.idPesquisaPergResposta, PesquisaPergResposta.class);
        super.setPesquisaPergResposta(field1);
        return field1;
    }
    
    
    @Override
    public PesquisaPergResultado getPesquisaPergResultado() {
        lazyLoad();
        
        PesquisaPergResultado field = super.getPesquisaPergResultado(); 
        // Fetches by the held result id and caches the object in the superclass the same way.
        PesquisaPergResultado field1 = (PesquisaPergResultado)lfl.loadLazyField(field, this.idPesquisaPergResultado, PesquisaPergResultado.class);
        super.setPesquisaPergResultado(field1);
        return field1;
    }
    
    
    @Override
    public PesquisaPerguntaOpcao getPesquisaPerguntaOpcao() {
        lazyLoad();
        
        PesquisaPerguntaOpcao field = super.getPesquisaPerguntaOpcao(); 
        // Same fetch-and-cache step for the option, keyed by idPesquisaPerguntaOpcao.
        PesquisaPerguntaOpcao field1 = (PesquisaPerguntaOpcao)lfl.loadLazyField(field, this.idPesquisaPerguntaOpcao, PesquisaPerguntaOpcao.class);
        super.setPesquisaPerguntaOpcao(field1);
        return field1;
    }
    
    
    @Override
    public long getIdRegistroTabelaOrigem() {
        lazyLoad();
        
        // Scalar fields need only the whole-object load; the value is then read straight from the
        // superclass.
        return super.getIdRegistroTabelaOrigem();
    }
    
    
    @Override
    public long getRespPosicaoLinha() {
        lazyLoad();
        
        return super.getRespPosicaoLinha();
    }
    
    
    @Override
    public long getRespPosicaoColuna() {
        lazyLoad();
        
        return super.getRespPosicaoColuna();
    }
    
    
    @Override
    public String getRespostaDescricao() {
        lazyLoad();
        
        return super.getRespostaDescricao();
    }
    
    
    @Override
    public Date getRespostaData() {
        lazyLoad();
        
        return super.getRespostaData();
    }
    
    
    @Override
    public String getRespostaHora() {
        lazyLoad();
        
        return super.getRespostaHora();
    }
    
}
