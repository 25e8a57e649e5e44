/*
 * Describes one conditional text format for an indicator grid column: a condition type, the column
 * it applies to, and two conditions, each with a BigDecimal value, a column name and a manual
 * flag. It also holds the bold, italic, underline, colors, font, size, alignment and ordem to
 * apply. It extends ASlickGridKey, and its id becomes the primary key of whichever entity it is
 * converted into. toEntity fills an IndicadorTextoFormatacao, while toEntityTabela fills an
 * IndicadorTabelaFormat and also maps alinhamento. Neither conversion copies chave or
 * idGraficoTabela.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.IndicadorTabelaFormat;
import com.dorrotec.sim3g.entity.api.model.IndicadorTextoFormatacao;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EAlinhamento;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.enumeration.EFonte;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class IndicadorTextoFormatacaoTO extends ASlickGridKey implements Comparable<IndicadorTextoFormatacaoTO> {

	//<editor-fold defaultstate="collapsed" desc="Attributes">
    private Long 			idGraficoTabela;
	private String			sglTipoCondicao;
	private String			coluna;
	/**
	 * The first and second condition values, together with their column names and manual flags,
	 * are copied unchanged to both entity types.
	 */
	private BigDecimal		valorPrimeiraCondicao;
	private BigDecimal		valorSegundaCondicao;
	private String			colunaPrimeiraCondicao;
	private String			colunaSegundaCondicao;
	/**
	 * Condition and style flags are kept as bytes, and the is* accessors treat only the value 1 as
	 * true.
	 */
	private byte			idnPrimeiraCondicaoManual;
	private byte			idnSegundaCondicaoManual;
	private byte 			idnNegrito;
	private byte 			idnItalico;
	private byte			idnSublinhado;
	private String			corFonte;
	private String			corFundo;
	/**
	 * Both conversions read fonte and tamanho, and only toEntityTabela reads alinhamento. Each is
	 * dereferenced there, so a null one throws NullPointerException at conversion time.
	 */
	private ComboTO			fonte;
	private ComboTO			tamanho;
	/**
	 * A primitive long, so it defaults to 0 and never holds null; compareTo uses it as the only
	 * sort key.
	 */
	private long			ordem;
	private ComboTO			alinhamento;
	private String			chave;
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Constructors">
    public IndicadorTextoFormatacaoTO() {
    }

    /**
     * Assigns fields directly rather than through setters, except id and the persisted flag, which
     * are set through the ASlickGridKey setters.
     */
    public IndicadorTextoFormatacaoTO(long id, boolean idnPersistido, String sglTipoCondicao, String coluna, 
			BigDecimal valorPrimeiraCondicao, BigDecimal valorSegundaCondicao, String colunaPrimeiraCondicao, 
			String colunaSegundaCondicao, byte idnPrimeiraCondicaoManual, byte idnSegundaCondicaoManual, 
			byte idnNegrito, byte idnItalico, byte idnSublinhado, String corFonte, String corFundo,
			ComboTO fonte, ComboTO tamanho, long ordem, ComboTO alinhamento, String chave) {
		setId(id);
		setIdnPersistido(idnPersistido);
		this.sglTipoCondicao 			= sglTipoCondicao;
		this.coluna 					= coluna;
		this.valorPrimeiraCondicao 	    = valorPrimeiraCondicao;
		this.valorSegundaCondicao 	    = valorSegundaCondicao;
		this.colunaPrimeiraCondicao 	= colunaPrimeiraCondicao;
		this.colunaSegundaCondicao 	    = colunaSegundaCondicao;
		this.idnPrimeiraCondicaoManual  = idnPrimeiraCondicaoManual;
		this.idnSegundaCondicaoManual   = idnSegundaCondicaoManual;
		this.idnNegrito 				= idnNegrito;
		this.idnItalico 				= idnItalico;
		this.idnSublinhado 				= idnSublinhado;
		this.corFonte 					= corFonte;
		this.corFundo 					= corFundo;
		this.fonte 						= fonte;
		this.tamanho 					= tamanho;
		this.ordem 						= ordem;
		this.alinhamento 				= alinhamento;
		this.chave 						= chave;
    }
//</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Getters/Setters">
	public String getSglTipoCondicao() {
	    return sglTipoCondicao;
	}
	
	public void setSglTipoCondicao(String sglTipoCondicao) {
	    this.sglTipoCondicao = sglTipoCondicao;
	}
	
	public String getColuna() {
	    return coluna;
	}
	
	public void setColuna(String coluna) {
	    this.coluna = coluna;
	}
	
	public BigDecimal getValorPrimeiraCondicao() {
	    return valorPrimeiraCondicao;
	}
	
	public void setValorPrimeiraCondicao(BigDecimal valorPrimeiraCondicao) {
	    this.valorPrimeiraCondicao = valorPrimeiraCondicao;
	}
	
	public BigDecimal getValorSegundaCondicao() {
	    return valorSegundaCondicao;
	}
	
	public void setValorSegundaCondicao(BigDecimal valorSegundaCondicao) {
	    this.valorSegundaCondicao = valorSegundaCondicao;
	}
	
	public String getColunaPrimeiraCondicao() {
	    return colunaPrimeiraCondicao;
	}
	
	public void setColunaPrimeiraCondicao(String colunaPrimeiraCondicao) {
	    this.colunaPrimeiraCondicao = colunaPrimeiraCondicao;
	}
	
	public String getColunaSegundaCondicao() {
	    return colunaSegundaCondicao;
	}
	
	public void setColunaSegundaCondicao(String colunaSegundaCondicao) {
	    this.colunaSegundaCondicao = colunaSegundaCondicao;
	}
	
	/**
	 * True only when the flag is exactly 1; 0 or any other byte such as 2 or -1 reads as false.
	 * The same rule holds for the other is* methods.
	 */
	public boolean isPrimeiraCondicaoManual() {
	    return idnPrimeiraCondicaoManual == 1;
	}

	public byte getIdnPrimeiraCondicaoManual() {
	    return idnPrimeiraCondicaoManual;
	}
	
	public void setIdnPrimeiraCondicaoManual(byte idnPrimeiraCondicaoManual) {
	    this.idnPrimeiraCondicaoManual = idnPrimeiraCondicaoManual;
	}
	
	public boolean isSegundaCondicaoManual() {
	    return idnSegundaCondicaoManual == 1;
	}

	public byte getIdnSegundaCondicaoManual() {
	    return idnSegundaCondicaoManual;
	}
	
	public void setIdnSegundaCondicaoManual(byte idnSegundaCondicaoManual) {
	    this.idnSegundaCondicaoManual = idnSegundaCondicaoManual;
	}
	
	public boolean isNegrito() {
	    return idnNegrito == 1;
	}

	public byte getIdnNegrito() {
	    return idnNegrito;
	}
	
	public void setIdnNegrito(byte idnNegrito) {
	    this.idnNegrito = idnNegrito;
	}
	
	public boolean isItalico() {
	    return idnItalico == 1;
	}

	public byte getIdnItalico() {
	    return idnItalico;
	}

	public void setIdnItalico(byte idnItalico) {
	    this.idnItalico = idnItalico;
	}

	public boolean isSublinhado() {
	    return idnSublinhado == 1;
	}

	public byte getIdnSublinhado() {
	    return idnSublinhado;
	}

	public void setIdnSublinhado(byte idnSublinhado) {
	    this.idnSublinhado = idnSublinhado;
	}

	public String getCorFonte() {
	    return corFonte;
	}
	
	public void setCorFonte(String corFonte) {
	    this.corFonte = corFonte;
	}
	
	public String getCorFundo() {
	    return corFundo;
	}
	
	public void setCorFundo(String corFundo) {
	    this.corFundo = corFundo;
	}
	
	public ComboTO getFonte() {
	    return fonte;
	}
	
	public void setFonte(ComboTO fonte) {
	    this.fonte = fonte;
	}
	
	public ComboTO getTamanho() {
	    return tamanho;
	}
	
	public void setTamanho(ComboTO tamanho) {
	    this.tamanho = tamanho;
	}
	
	public long getOrdem() {
	    return ordem;
	}

	public void setOrdem(long ordem) {
	    this.ordem = ordem;
	}
	
	public ComboTO getAlinhamento() {
	    return alinhamento;
	}
	
	public void setAlinhamento(ComboTO alinhamento) {
	    this.alinhamento = alinhamento;
	}
    //</editor-fold>
	
	//<editor-fold defaultstate="collapsed" desc="Business Methods">
	@Override
	public IPrimaryKey toEntity() {
		return toEntity(new IndicadorTextoFormatacao());
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException for any IPrimaryKey that is not an
		// IndicadorTextoFormatacao.
		IndicadorTextoFormatacao itf = (IndicadorTextoFormatacao) entity;		
		itf.setPK(getId());
		itf.setSglTipoCondicao(sglTipoCondicao);
		itf.setColuna(coluna);
		itf.setValorPrimeiraCondicao(valorPrimeiraCondicao);
		itf.setValorSegundaCondicao(valorSegundaCondicao);
		itf.setColunaPrimeiraCondicao(colunaPrimeiraCondicao);
		itf.setColunaSegundaCondicao(colunaSegundaCondicao);
		itf.setIdnPrimeiraCondicaoManual(idnPrimeiraCondicaoManual);
		itf.setIdnSegundaCondicaoManual(idnSegundaCondicaoManual);
		itf.setIdnNegrito(idnNegrito);
		itf.setIdnItalico(idnItalico);
		itf.setIdnSublinhado(idnSublinhado);
		itf.setCorFonte(corFonte);
		itf.setCorFundo(corFundo);
		// The font combo's id selects an EFonte constant whose font value is stored, whereas the
		// size combo's id is stored directly as the size with no lookup.
		itf.setFonte(EFonte.getInstanceByIdx(fonte.getIdLong()).getFonte());
		itf.setTamanho(tamanho.getIdLong());
		itf.setOrdem(ordem);
		// Alignment is not mapped here; toEntityTabela is the only conversion that writes it.
		return itf;
	}
	
	public IndicadorTabelaFormat toEntityTabela() {
		return toEntityTabela(new IndicadorTabelaFormat());
	}
	
	/**
	 * Mirrors toEntity field for field onto an IndicadorTabelaFormat, then also resolves the
	 * alignment combo through EAlinhamento. The given entity is filled in place and returned, so
	 * passing an existing entity overwrites these fields.
	 */
	public IndicadorTabelaFormat toEntityTabela(IndicadorTabelaFormat entity) {
		entity.setPK(getId());
		entity.setSglTipoCondicao(sglTipoCondicao);
		entity.setColuna(coluna);
		entity.setValorPrimeiraCondicao(valorPrimeiraCondicao);
		entity.setValorSegundaCondicao(valorSegundaCondicao);
		entity.setColunaPrimeiraCondicao(colunaPrimeiraCondicao);
		entity.setColunaSegundaCondicao(colunaSegundaCondicao);
		entity.setIdnPrimeiraCondicaoManual(idnPrimeiraCondicaoManual);
		entity.setIdnSegundaCondicaoManual(idnSegundaCondicaoManual);
		entity.setIdnNegrito(idnNegrito);
		entity.setIdnItalico(idnItalico);
		entity.setIdnSublinhado(idnSublinhado);
		entity.setCorFonte(corFonte);
		entity.setCorFundo(corFundo);
		entity.setFonte(EFonte.getInstanceByIdx(fonte.getIdLong()).getFonte());
		entity.setTamanho(tamanho.getIdLong());
		entity.setOrdem(ordem);
		// Needs alinhamento to be set; its id picks the EAlinhamento constant whose alignment
		// value is stored.
		entity.setAlinhamento(EAlinhamento.getInstanceByIdx(alinhamento.getIdLong()).getAlinhamento());
		return entity;
	}
	//</editor-fold>

	@Override
	public int compareTo(IndicadorTextoFormatacaoTO to) {
		// Orders by ordem ascending with explicit comparisons, because the difference of two longs
		// cannot be returned as an int without losing range. For example, ordem 4 against 9 gives
		// -1, 9 against 4 gives 1, and equal values give 0. A null argument throws
		// NullPointerException.
		long thisVal = this.ordem;
		long anotherVal = to.getOrdem();
		return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

	public Long getIdGraficoTabela() {
		return idGraficoTabela;
	}

	public void setIdGraficoTabela(Long idGraficoTabela) {
		this.idGraficoTabela = idGraficoTabela;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

}
