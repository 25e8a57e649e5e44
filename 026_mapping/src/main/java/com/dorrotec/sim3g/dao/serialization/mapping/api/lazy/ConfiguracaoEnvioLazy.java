/*
 * Wraps a ConfiguracaoEnvio so that its fields are filled on first access and its changes are
 * tracked. Every overridden getter and setter calls lazyLoad first. lazyLoad runs the injected
 * ILazyLoader once and then drops it. A setter writes through to the superclass only when
 * TypeComparator.iguais reports a difference, and then it raises the modificado flag. The
 * ContaEmail and Conexao references can be held as a bare key until their getter asks the
 * ILazyFieldLoader for the entity and caches it in the superclass. setLazyFieldLoader must
 * therefore be called before getContaEmail or getConexao.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.ConfiguracaoEnvio;
import com.dorrotec.sim3g.entity.api.model.ContaEmail;

import java.util.Date;

public class ConfiguracaoEnvioLazy extends ConfiguracaoEnvio implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Loader for the whole object. It is null once lazyLoad has run it, or when nothing was ever
	 * set.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves a single referenced entity from its key. getContaEmail and getConexao use it
	 * without a null check.
	 */
	private ILazyFieldLoader lfl;
    /**
     * Key of the ContaEmail while no entity is held. setContaEmail sets it back to 0 when a change
     * clears the entity.
     */
    private long idContaEmail;
    private long idConexao;
    /**
     * Any setter that changes a value sets this to true. Only setModificado can set it back to
     * false.
     */
    private boolean modificado = false;
    
    public void setLazyLoader( ILazyLoader lazyLoader ) {
        this.lazyLoader = lazyLoader;
    }

    public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
        this.lfl = lfl;
    }

    /**
     * Nulling the loader after load turns later calls into no-ops, so the load runs at most once.
     * If load throws, the loader stays set and the next access tries again.
     */
    public void lazyLoad() {
        if( lazyLoader != null ) {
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

    /**
     * Every setter below follows this pattern. It loads first, so the comparison sees stored data
     * and no later load runs over the new value. It then writes and marks the object modified only
     * on a real change. Setting the same value twice leaves modificado as it was.
     */
    public void setIdConfiguracaoEnvio( long val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdConfiguracaoEnvio(), val ) ) {
            super.setIdConfiguracaoEnvio( val );
            modificado = true;
        }
    }

    public void setDescricao( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getDescricao(), val ) ) {
            super.setDescricao( val );
            modificado = true;
        }
    }

    public void setCabecalho( byte[] val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getCabecalho(), val ) ) {
            super.setCabecalho( val );
            modificado = true;
        }
    }

    public void setCorpo( byte[] val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getCorpo(), val ) ) {
            super.setCorpo( val );
            modificado = true;
        }
    }

    public void setRodape( byte[] val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getRodape(), val ) ) {
            super.setRodape( val );
            modificado = true;
        }
    }

    public void setSglContexto( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getSglContexto(), val ) ) {
            super.setSglContexto( val );
            modificado = true;
        }
    }

    public void setAssunto( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getAssunto(), val ) ) {
            super.setAssunto( val );
            modificado = true;
        }
    }

    public void setSglCondicaoParaEnvio( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getSglCondicaoParaEnvio(), val ) ) {
            super.setSglCondicaoParaEnvio( val );
            modificado = true;
        }
    }

    public void setEnviarPara( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getEnviarPara(), val ) ) {
            super.setEnviarPara( val );
            modificado = true;
        }
    }

    public void setTipoAprovacao( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getTipoAprovacao(), val ) ) {
            super.setTipoAprovacao( val );
            modificado = true;
        }
    }

    /**
     * Records only the key. It neither loads, compares nor marks the object modified.
     */
    public void setContaEmail( long idContaEmail ) {
        this.idContaEmail = idContaEmail;
    }

    public void setContaEmail( ContaEmail val ) {
        lazyLoad();
        // The stored key goes in along with the held entity, because until getContaEmail runs the
        // reference may exist only as idContaEmail.
        if( !TypeComparator.iguais( super.getContaEmail(), val, idContaEmail ) ) {
            super.setContaEmail( val );
            // Clearing the entity also clears the key, so getIdContaEmail does not keep reporting
            // the old id. A non-null entity leaves idContaEmail untouched, because getIdContaEmail
            // then reads the entity's PK instead.
            if( val == null ) {
                idContaEmail = 0;
            }
            modificado = true;
        }
    }

    public void setIdnAtivo( byte val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getIdnAtivo(), val ) ) {
            super.setIdnAtivo( val );
            modificado = true;
        }
    }

    public void setDias( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getDias(), val ) ) {
            super.setDias( val );
            modificado = true;
        }
    }

    public void setHorarios( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getHorarios(), val ) ) {
            super.setHorarios( val );
            modificado = true;
        }
    }

    public void setDataInicio( Date val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getDataInicio(), val ) ) {
            super.setDataInicio( val );
            modificado = true;
        }
    }

    public void setDataFim( Date val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getDataFim(), val ) ) {
            super.setDataFim( val );
            modificado = true;
        }
    }

    public void setRelatorio( byte[] val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getRelatorio(), val ) ) {
            super.setRelatorio( val );
            modificado = true;
        }
    }

    public void setNomeArquivo( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getNomeArquivo(), val ) ) {
            super.setNomeArquivo( val );
            modificado = true;
        }
    }

    /**
     * Like setContaEmail(long), this stores only the key and neither loads nor flags a change.
     */
    public void setConexao( long idConexao ) {
        this.idConexao = idConexao;
    }

    public void setConexao( Conexao val ) {
        lazyLoad();
        // This uses the same key-aware comparison as setContaEmail, with idConexao as the fallback
        // key.
        if( !TypeComparator.iguais( super.getConexao(), val, idConexao ) ) {
            super.setConexao( val );
            if( val == null ) {
                idConexao = 0;
            }
            modificado = true;
        }
    }

    public void setCodigoERP( String val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getCodigoERP(), val ) ) {
            super.setCodigoERP( val );
            modificado = true;
        }
    }

    public void setWsVersao( long val ) {
        lazyLoad();
        if( !TypeComparator.iguais( super.getWsVersao(), val ) ) {
            super.setWsVersao( val );
            modificado = true;
        }
    }

    /**
     * Answers from the held entity's PK when an entity is present, otherwise from the stored key,
     * so no fetch is needed. For example, after setContaEmail(7L) with no entity held, it returns
     * 7.
     */
    public long getIdContaEmail() {
        lazyLoad();
        ContaEmail entity = super.getContaEmail();
        return entity == null ? idContaEmail : entity.getPK();
    }

    public long getIdConexao() {
        lazyLoad();
        Conexao entity = super.getConexao();
        return entity == null ? idConexao : entity.getPK();
    }

    public ContaEmail getContaEmail() {
        lazyLoad();
        ContaEmail contaEmailAtual = super.getContaEmail();
        // The field loader receives both the held entity and the key. Its result is written back
        // to the superclass, so the next call passes it in as the current value.
        ContaEmail contaEmailCarregada = (ContaEmail) lfl.loadLazyField( contaEmailAtual, idContaEmail, ContaEmail.class );
        super.setContaEmail( contaEmailCarregada );
        return contaEmailCarregada;
    }

    /**
     * Same resolve-and-cache step as getContaEmail, for the Conexao reference keyed by idConexao.
     */
    public Conexao getConexao() {
        lazyLoad();
        Conexao conexaoAtual = super.getConexao();
        Conexao conexaoCarregada = (Conexao) lfl.loadLazyField( conexaoAtual, idConexao, Conexao.class );
        super.setConexao( conexaoCarregada );
        return conexaoCarregada;
    }

    /**
     * Getters load before reading, so callers see stored values rather than the unfilled fields of
     * an object that has not been loaded.
     */
    public String getDescricao() {
        lazyLoad();
        return super.getDescricao();
    }

    public byte[] getCabecalho() {
        lazyLoad();
        return super.getCabecalho();
    }

    public byte[] getCorpo() {
        lazyLoad();
        return super.getCorpo();
    }

    public byte[] getRodape() {
        lazyLoad();
        return super.getRodape();
    }

    public String getSglContexto() {
        lazyLoad();
        return super.getSglContexto();
    }

    public String getAssunto() {
        lazyLoad();
        return super.getAssunto();
    }

    public String getSglCondicaoParaEnvio() {
        lazyLoad();
        return super.getSglCondicaoParaEnvio();
    }

    public String getEnviarPara() {
        lazyLoad();
        return super.getEnviarPara();
    }

    public String getTipoAprovacao() {
        lazyLoad();
        return super.getTipoAprovacao();
    }

    public byte getIdnAtivo() {
        lazyLoad();
        return super.getIdnAtivo();
    }

    public String getDias() {
        lazyLoad();
        return super.getDias();
    }

    public String getHorarios() {
        lazyLoad();
        return super.getHorarios();
    }

    public Date getDataInicio() {
        lazyLoad();
        return super.getDataInicio();
    }

    public Date getDataFim() {
        lazyLoad();
        return super.getDataFim();
    }

    public byte[] getRelatorio() {
        lazyLoad();
        return super.getRelatorio();
    }

    public String getNomeArquivo() {
        lazyLoad();
        return super.getNomeArquivo();
    }
    
}
