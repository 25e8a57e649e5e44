/*
 * Grid row for a price table. The entity constructor copies the scalar fields of a TabelaPreco and
 * turns its indexer into a ComboTO. toEntity writes them back onto a passed or fresh TabelaPreco
 * and always replaces the indexer, either with a key-only entity or with null. getSituacao and
 * setSituacao present the byte idnAtivo as a boolean, and getTipoDescJuro and setTipoDescJuro
 * present the stored code sglTipoDescJuro as a combo.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class TabelaPrecoTO extends ASlickGridKey {

    //---------------------------------------------------------------------------------------- Propriedades - Variaveis
    private BigDecimal percDescDataBase;
    private BigDecimal percJurosDataBase;
	/**
	 * Stored code behind the tipoDescJuro combo; both setTipoDescJuro and setSglTipoDescJuro
	 * change it.
	 */
	private String sglTipoDescJuro;
    private String codigo;
    private String descricao;
    private Date dataInicioVigencia;    
    private Date dataFimVigencia;
	private Date dataBaseTabela;
    /**
     * getSituacao treats only 1 as active, so a value of 2 read from the entity gives false;
     * setSituacao writes only 1 or 0.
     */
    private byte idnAtivo;
    private ComboTO indexador;    
    

    //-------------------------------------------------------------------------------------------------------- Construtores
    public TabelaPrecoTO() { 

    }
    
    /**
     * Copies every field of the entity, including sglTipoDescJuro, percDescDataBase and
     * percJurosDataBase, so a round trip through toEntity keeps them.
     */
    public TabelaPrecoTO(TabelaPreco tp) {
    	  
    	// The grid id is the entity's primary key.
    	super.setId(tp.getPK());
        this.codigo = tp.getCodigo();
        this.descricao = tp.getDescricao();
        this.dataInicioVigencia = tp.getDataInicioVigencia();
        this.dataFimVigencia = tp.getDataFimVigencia();
        this.dataBaseTabela = tp.getDataBaseTabela();
        this.idnAtivo = tp.getIdnAtivo();
        this.sglTipoDescJuro = tp.getSglTipoDescJuro();
        this.percDescDataBase = tp.getPercDescDataBase();
        this.percJurosDataBase = tp.getPercJurosDataBase();
        
        // The indexer combo is built only when the entity has an indexer; otherwise the field
        // stays null.
        if(tp.getIndexador() != null) {
        	this.indexador = new ComboTO(tp.getIndexador().getPK(), tp.getIndexador().getDescricao());
        }     
    }
    
    //---------------------------------------------------------------------------------------------------------- Operacoes

    @Override
    public TabelaPreco toEntity() {
        // Fills a fresh entity through toEntity(IPrimaryKey).
        return toEntity(new TabelaPreco());
    }

    @Override
    public TabelaPreco toEntity(IPrimaryKey entity) {
        // The cast requires a TabelaPreco; another IPrimaryKey type raises ClassCastException.
        TabelaPreco tp = (TabelaPreco) entity;
        
        tp.setPK(this.getId());
        // codigo is not among the fields written here, so a code read in by the constructor does
        // not go back to the entity.
        tp.setDescricao(descricao);
        tp.setDataInicioVigencia(dataInicioVigencia);
        tp.setDataFimVigencia(dataFimVigencia);
        tp.setDataBaseTabela(this.dataBaseTabela);
        tp.setIdnAtivo(this.idnAtivo);
        tp.setSglTipoDescJuro(this.sglTipoDescJuro);
		tp.setPercDescDataBase(this.percDescDataBase);
        tp.setPercJurosDataBase(this.percJurosDataBase);
        
        // Unlike TabelaPrecoProdutoTO.toEntity, a null combo clears the reference, so the entity's
        // indexer always follows this row.
        if(this.indexador != null) {
        	Indexador idx = new Indexador();
        	idx.setPK(indexador.getIdLong());
        	tp.setIndexador(idx);
        } else {
        	tp.setIndexador(null);
        }

        return tp;
    }   
    
    public String  getDescricao () {
		return descricao;	
	}
    
    public void setDescricao (String descricao) {
		this.descricao = descricao;
	}
    
    public String  getCodigo () {
		return codigo;	
	}
    
    public void setCodigo (String codigo) {
		this.codigo = codigo;
	}

	/**
	 * @return data base da tabela.
	 */
	public Date getDataBaseTabela() {
		return this.dataBaseTabela;
	}

	/**
	 * @param dataBaseTabela1
	 *            data base da tabela.
	 */
	public void setDataBaseTabela(Date dataBaseTabela1) {
		this.dataBaseTabela = dataBaseTabela1;
	}

	/**
	 * @return data do inicio da vigencia da tabela
	 */
	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	/**
	 * @param dataInicioVigencia data do inicio da vigencia da tabela
	 */
	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	/**
	 * @return data do fim da vigencia da tabela
	 */
	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	/**
	 * @param dataFimVigencia data do fim da vigencia da tabela
	 */
	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}
    
    public byte getIdnAtivo() {
		return idnAtivo;
	}

	public void setIdnAtivo(byte idnAtivo) {
		this.idnAtivo = idnAtivo;
	}
	
	public boolean getSituacao() {
		return idnAtivo == 1;
	}
	
	public void setSituacao(boolean idnAtivo) {
		// true stores 1 and false stores 0.
		if(idnAtivo){
			this.idnAtivo = 1;
		} else if(!idnAtivo){
			this.idnAtivo = 0;
		}
	}

	public ComboTO getIndexador() {
		return indexador;
	}
	   
    public void setIndexador(ComboTO indexador ) {
    	this.indexador = indexador;
	}
    
 	/**
	 * @return the tipoDescJuro
	 */
	public ComboTO getTipoDescJuro() {

		ComboTO combo = null;
		// Looks up the stored code. The combo's id is the code itself and its label is the type's
		// description. When getTipoJuro returns null, no combo is returned.
		final ETabelaPrecoTipoDescJuro tipo = ETabelaPrecoTipoDescJuro.getTipoJuro(sglTipoDescJuro);
		
		if (tipo != null) {
			combo = new ComboTO(sglTipoDescJuro, tipo.getDescricao());
		} 
		
		return combo;
	}

	/**
	 * @param tipoDescJuro
	 *            the tipoDescJuro to set
	 */
	public void setTipoDescJuro(ComboTO tipoDescJuro) {
		// A null combo clears the stored code; otherwise the combo's id becomes the code.
		if (tipoDescJuro == null) {
			sglTipoDescJuro = null;
		} else {
			sglTipoDescJuro = tipoDescJuro.getId();
		}

	}

	/**
	 * @return the percDescDataBase
	 */
	public BigDecimal getPercDescDataBase() {
		return percDescDataBase;
	}

	public String getSglTipoDescJuro() {
		return sglTipoDescJuro;
	}

	public void setSglTipoDescJuro(String sglTipoDescJuro) {
		this.sglTipoDescJuro = sglTipoDescJuro;
	}

	/**
	 * @param percDescDataBase
	 *            the percDescDataBase to set
	 */
	public void setPercDescDataBase(BigDecimal percDescDataBase) {
		this.percDescDataBase = percDescDataBase;
	}

	/**
	 * @return the percJurosDataBase
	 */
	public BigDecimal getPercJurosDataBase() {
		return percJurosDataBase;
	}

	/**
	 * @param percJurosDataBase
	 *            the percJurosDataBase to set
	 */
	public void setPercJurosDataBase(BigDecimal percJurosDataBase) {
		this.percJurosDataBase = percJurosDataBase;
	}
}
