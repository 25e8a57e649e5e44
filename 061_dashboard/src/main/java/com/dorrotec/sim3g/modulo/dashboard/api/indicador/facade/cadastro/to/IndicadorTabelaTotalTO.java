/*
 * Holds one total setting for a column of an indicator table and turns it into an
 * IndicadorTabelaTotal entity. It extends ASlickGridKey: the full constructor sets the inherited
 * id and persisted flag, and that id becomes the entity key. toEntity and toEntityTabela fill the
 * same four entity fields: the key, the function acronym looked up through EFuncaoTabelaTotal from
 * the funcao combo's id, and the two byte flags. coluna, chave, ordem and idGraficoTabela stay on
 * this object.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaTotal;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFuncaoTabelaTotal;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

public class IndicadorTabelaTotalTO extends ASlickGridKey implements Comparable<IndicadorTabelaTotalTO> {

	//<editor-fold defaultstate="collapsed" desc="Attributes">
	private String			coluna;
	/**
	 * This flag and idnUltimaLinha are bytes that are copied to the entity as they are, with no
	 * range check or boolean conversion.
	 */
	private byte			idnExibirAgrupamento;
	private byte			idnUltimaLinha;
	private Long 			idGraficoTabela;
	private ComboTO			funcao;
	private String			chave;
	private Long			ordem;
	//</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Constructors">
    public IndicadorTabelaTotalTO() {
    }

    /**
     * Assigns each argument through its setter. ordem and graficoTabela are boxed Long and may be
     * null, while the byte flags have no null state.
     */
    public IndicadorTabelaTotalTO(long id, boolean idnPersistido, String coluna, 
				   String chave, ComboTO funcao, byte idnExibirAgrupamento, byte idnUltimaLinha, Long ordem, Long graficoTabela) {
	setId(id);
	setIdnPersistido(idnPersistido);
	setColuna(coluna);
	setChave(chave);
	setFuncao(funcao);
	setIdnExibirAgrupamento(idnExibirAgrupamento);
	setIdnUltimaLinha(idnUltimaLinha);
	setOrdem(ordem);
	setIdGraficoTabela(graficoTabela);
    }
//</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Getters/Setters">

	/**
	 * @return the idGraficoTabela
	 */
	public Long getIdGraficoTabela() {
		return idGraficoTabela;
	}

	/**
	 * @param graficoTabela the idGraficoTabela to set
	 */
	public void setIdGraficoTabela(Long graficoTabela) {
		this.idGraficoTabela = graficoTabela;
	}
    
    

    public ComboTO getFuncao() {
	return funcao;
    }

    public void setFuncao(ComboTO sglFuncao) {
	this.funcao = sglFuncao;
    }

    public String getColuna() {
	return coluna;
    }

    public void setColuna(String coluna) {
	this.coluna = coluna;
    }

    public byte getIdnExibirAgrupamento() {
	return idnExibirAgrupamento;
    }

    public void setIdnExibirAgrupamento(byte idnExibirAgrupamento) {
	this.idnExibirAgrupamento = idnExibirAgrupamento;
    }

    public byte getIdnUltimaLinha() {
	return idnUltimaLinha;
    }

    public void setIdnUltimaLinha(byte idnUltimaLinha) {
	this.idnUltimaLinha = idnUltimaLinha;
    }

    public Long getOrdem() {
	return ordem;
    }

    public void setOrdem(Long ordem) {
	this.ordem = ordem;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Business Methods">
    @Override
    public IPrimaryKey toEntity(){
    	return toEntity(new IndicadorTabelaTotal());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
    	// The cast throws ClassCastException when the caller passes any other IPrimaryKey
    	// implementation, so only an IndicadorTabelaTotal may be given.
    	IndicadorTabelaTotal itt = (IndicadorTabelaTotal) entity;
    	itt.setPK(getId());
    	// funcao must be set before conversion, because a null funcao throws NullPointerException
    	// when its id is read. The id picks the EFuncaoTabelaTotal constant whose acronym is
    	// stored.
    	itt.setSglFuncao(EFuncaoTabelaTotal.getInstanceByIdx(getFuncao().getIdLong()).getSglFuncao());
        itt.setIdnExibirAgrupamento(getIdnExibirAgrupamento());
        itt.setIdnUltimaLinha(getIdnUltimaLinha());
    	return itt;
    }

    public IndicadorTabelaTotal toEntityTabela(){
	    return toEntityTabela(new IndicadorTabelaTotal());
    }

    /**
     * Same mapping as toEntity, but typed to IndicadorTabelaTotal, so no cast is needed and
     * callers get the concrete entity back.
     */
    public IndicadorTabelaTotal toEntityTabela(IndicadorTabelaTotal entity) {
	    entity.setPK(getId());
	    entity.setSglFuncao(EFuncaoTabelaTotal.getInstanceByIdx(getFuncao().getIdLong()).getSglFuncao());
        entity.setIdnExibirAgrupamento(getIdnExibirAgrupamento());
        entity.setIdnUltimaLinha(getIdnUltimaLinha());
	    return entity;
    }
//</editor-fold>

	public int compareTo(IndicadorTabelaTotalTO o) {
		return 0;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

}
