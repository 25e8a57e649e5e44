/*
 * Holds the display settings of one column or cell of a table indicator: naming, visibility,
 * ordering, formatting, position, value, and two sub-lists for formatting rules and totals.
 * Sorting a list of these puts columns in ascending `ordem`. The two list setters turn a null
 * argument into a new empty ArrayList. Until a setter or `addTabelaFormatacaoList` runs, both list
 * getters return null, so callers must not assume a list exists.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to;

import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Natural ordering uses `ordem` alone, so two columns with the same order value compare as 0 even
 * when every other field differs.
 */
public class IndicadorGraficoTabelaTO implements Comparable<IndicadorGraficoTabelaTO>{

    private long idGraficoTabela;
    private String chave;
    private String nomeColuna;
    private String nomeExibicao;
    private boolean exibir;
    private long ordem;
    private boolean numeric;
    private ComboTO mascara;
    private ComboTO unidadeMedida;
    private long idDashboardViewDestino;
    private byte idnNegrito;
    private byte idnSublinhado;
    private byte idnItalico;
    private String alinhamento;
    private String corFonte;
    private String corFundo;
    private long posicaoLinha;
    private long posicaoColuna;
    private BigDecimal valor;
    private String sglOperacao;
    private boolean congelar;
    /**
     * Starts null; it is created either by `setTabelaFormatacaoList` or lazily by the add and
     * remove methods below.
     */
    private List<IndicadorTextoFormatacaoTO> tabelaFormatacaoList;
	/**
	 * Starts null and has no add or remove helpers, so only `setTabelaTotalList` ever creates it.
	 */
	private List<IndicadorTabelaTotalTO> tabelaTotalList;
    private String tipoDado;
    /**
     * Boxed, so unlike the other numeric fields it can be null when no width was given.
     */
    private Long largura;
    
    public IndicadorGraficoTabelaTO () {
    }

    public long getIdGraficoTabela() {
		return idGraficoTabela;
	}

	public void setIdGraficoTabela(long idGraficoTabela) {
		this.idGraficoTabela = idGraficoTabela;
	}

	public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getNomeColuna() {
        return nomeColuna;
    }

    public void setNomeColuna(String nomeColuna) {
        this.nomeColuna = nomeColuna;
    }

    public String getNomeExibicao() {
        return nomeExibicao;
    }

    public void setNomeExibicao(String nomeExibicao) {
        this.nomeExibicao = nomeExibicao;
    }

    public boolean isExibir() {
        return exibir;
    }

    public void setExibir(boolean exibir) {
        this.exibir = exibir;
    }

    public long getOrdem() {
        return ordem;
    }

    public void setOrdem(long ordem) {
        this.ordem = ordem;
    }

    public boolean isNumeric() {
        return numeric;
    }

    public void setNumeric(boolean numeric) {
        this.numeric = numeric;
    }

    public ComboTO getMascara() {
        return mascara;
    }

    public void setMascara(ComboTO mascara) {
        this.mascara = mascara;
    }

    public ComboTO getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(ComboTO unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }

    public long getIdDashboardViewDestino() {
        return idDashboardViewDestino;
    }

    public void setIdDashboardViewDestino(long idDashboardViewDestino) {
        this.idDashboardViewDestino = idDashboardViewDestino;
    }

    public byte getIdnNegrito() {
        return idnNegrito;
    }

    public void setIdnNegrito(byte idnNegrito) {
        this.idnNegrito = idnNegrito;
    }

    public byte getIdnSublinhado() {
        return idnSublinhado;
    }

    public void setIdnSublinhado(byte idnSublinhado) {
        this.idnSublinhado = idnSublinhado;
    }

    public byte getIdnItalico() {
        return idnItalico;
    }

    public void setIdnItalico(byte idnItalico) {
        this.idnItalico = idnItalico;
    }

    public String getAlinhamento() {
        return alinhamento;
    }

    public void setAlinhamento(String alinhamento) {
        this.alinhamento = alinhamento;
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

    public long getPosicaoLinha() {
        return posicaoLinha;
    }

    public void setPosicaoLinha(long posicaoLinha) {
        this.posicaoLinha = posicaoLinha;
    }

    public long getPosicaoColuna() {
        return posicaoColuna;
    }

    public void setPosicaoColuna(long posicaoColuna) {
        this.posicaoColuna = posicaoColuna;
    }

    public BigDecimal getValor() {
        return valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

	/**
	 * Orders ascending by `ordem`; for example 2 against 5 gives -1, 5 against 5 gives 0, and 7
	 * against 5 gives 1.
	 */
	public int compareTo(IndicadorGraficoTabelaTO opcao) {
		long thisVal = this.ordem;
	    long anotherVal = opcao.ordem;
	    // Explicit comparisons are used instead of returning a difference, which could overflow
	    // for extreme long values and flip the sign.
	    return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

	public String getSglOperacao() {
		return sglOperacao;
	}

	public void setSglOperacao(String sglOperacao) {
		this.sglOperacao = sglOperacao;
	}

	public boolean isCongelar() {
		return congelar;
	}

	public void setCongelar(boolean congelar) {
		this.congelar = congelar;
	}

	public List<IndicadorTextoFormatacaoTO> getTabelaFormatacaoList() {
		return tabelaFormatacaoList;
	}

	public void setTabelaFormatacaoList(
			List<IndicadorTextoFormatacaoTO> tabelaFormatacaoList) {
		// The list passed in is stored by reference rather than copied, so later changes the
		// caller makes to it show up here; null is replaced so add and remove always have a list
		// to work on.
		this.tabelaFormatacaoList = (tabelaFormatacaoList == null) ? new ArrayList<IndicadorTextoFormatacaoTO>() : tabelaFormatacaoList;
	}
	
	/**
	 * Creates the list on first use, so adding works even if the setter was never called.
	 */
	public void addTabelaFormatacaoList(IndicadorTextoFormatacaoTO textoFormatTO) {
		if (this.tabelaFormatacaoList == null) {
			this.tabelaFormatacaoList = new ArrayList<IndicadorTextoFormatacaoTO>();
		}
		this.tabelaFormatacaoList.add(textoFormatTO);
	}
	
	/**
	 * An absent list is created empty first, so removing from a never-filled list does nothing
	 * instead of failing. `List.remove` drops only the first element that is equal by `equals`.
	 */
	public void removeTabelaFormatacaoList(IndicadorTextoFormatacaoTO textoFormatTO) {
		if (this.tabelaFormatacaoList == null) {
			this.tabelaFormatacaoList = new ArrayList<IndicadorTextoFormatacaoTO>();
		}
		this.tabelaFormatacaoList.remove(textoFormatTO);
	}

	public List<IndicadorTabelaTotalTO> getTabelaTotalList() {
		return tabelaTotalList;
	}

	public void setTabelaTotalList(List<IndicadorTabelaTotalTO> tabelaTotalList) {
		// Same null-to-empty rule as the formatting list setter, and the argument is likewise kept
		// by reference.
		this.tabelaTotalList = (tabelaTotalList == null) ? new ArrayList<IndicadorTabelaTotalTO>() : tabelaTotalList;
	}

	public String getTipoDado() {
		return tipoDado;
	}

	public void setTipoDado(String tipoDado) {
		this.tipoDado = tipoDado;
	}

	public Long getLargura() {
		return largura;
	}

	public void setLargura(Long largura) {
		this.largura = largura;
	}

}
