/*
 * Holds the settings of one table column of an indicator chart, plus its lists of totals and text
 * formats. IndicadorGraficoTabelaVOFactory builds it, the alterar methods return changed copies,
 * toIndicadorGraficoTabelaTO converts it for the facade, and toIndicadorGraficoTabela writes it
 * onto a persistence entity. A few setters also change it in place.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.tabela.model;

import com.dorrotec.sim3g.entity.api.model.IndicadorGraficoTabela;
import com.dorrotec.sim3g.entity.api.model.Mascara;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorGraficoTabelaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class IndicadorGraficoTabelaVO {

	private long pk;
	/**
	 * Both lists start null and are created lazily by the add and set methods, so their getters
	 * can return null.
	 */
	private List<IndicadorTextoFormatacaoTO> tabelaFormatacaoList;
	private List<IndicadorTabelaTotalTO> tabelaTotalList;
	private String nomeColuna;
	private String nomeExibicao;
	private boolean exibir;
	private long ordem;
	private ComboTO mascara;
	private ComboTO unidadeMedida;
	private boolean congelar;
	private String tipoDado;
	/**
	 * Nullable; the nine-argument constructor leaves it null.
	 */
	private Long largura;

	/**
	 * 
	 * @param pk
	 * @param nomeColuna
	 * @param nomeExibicao
	 * @param exibir
	 * @param ordem
	 * @param mascara
	 * @param unidadeMedida
	 * @param congelar
	 * @param tipoDado
	 * @param largura
	 */
	public IndicadorGraficoTabelaVO(long pk, String nomeColuna, String nomeExibicao, boolean exibir, long ordem,
			ComboTO mascara, ComboTO unidadeMedida, boolean congelar, String tipoDado, Long largura) {
		this.pk = pk;
		this.nomeColuna = nomeColuna;
		this.nomeExibicao = nomeExibicao;
		this.exibir = exibir;
		this.ordem = ordem;
		this.mascara = mascara;
		this.unidadeMedida = unidadeMedida;
		this.congelar = congelar;
		this.tipoDado = tipoDado;
		this.largura = largura;
	}
	
	/**
	 * 
	 * @param pk
	 * @param nomeColuna
	 * @param nomeExibicao
	 * @param exibir
	 * @param ordem
	 * @param mascara
	 * @param unidadeMedida
	 * @param congelar
	 * @param tipoDado
	 */
	public IndicadorGraficoTabelaVO(long pk, String nomeColuna, String nomeExibicao, boolean exibir, long ordem,
			ComboTO mascara, ComboTO unidadeMedida, boolean congelar, String tipoDado) {
		// Same as the full constructor except largura stays null; createNew in the factory uses
		// this form.
		this.pk = pk;
		this.nomeColuna = nomeColuna;
		this.nomeExibicao = nomeExibicao;
		this.exibir = exibir;
		this.ordem = ordem;
		this.mascara = mascara;
		this.unidadeMedida = unidadeMedida;
		this.congelar = congelar;
		this.tipoDado = tipoDado;
	}

	public long getPk() {
		return pk;
	}

	public String getNomeColuna() {
		return nomeColuna;
	}
	
	public String getNomeExibicao() {
		return nomeExibicao;
	}
	
	public boolean isExibir() {
		return exibir;
	}

	public long getOrdem() {
		return ordem;
	}

	public ComboTO getMascara() {
		return mascara;
	}
	
	public ComboTO getUnidadeMedida() {
		return unidadeMedida;
	}
	
	public boolean isCongelar() {
		return congelar;
	}
	
	/**
	 * setCongelar, setTipoDado and setLargura change this object in place, unlike the alterar
	 * methods, which leave it untouched.
	 */
	public void setCongelar(boolean congelar) {
		this.congelar = congelar;
	}
	
	public String getTipoDado() {
		return tipoDado;
	}
	
	public void setTipoDado(String tipoDado) {
		this.tipoDado = tipoDado;
	}

	/**
	 * 
	 * @param nomeColuna
	 * @return
	 */
	public IndicadorGraficoTabelaVO alterarNomeColuna(String nomeColuna) {
		// Returns a new object with only nomeColuna changed. Like every alterar method, the copy
		// is built through the constructor, which takes neither list, so tabelaTotalList and
		// tabelaFormatacaoList are null in the copy.
		return new IndicadorGraficoTabelaVO(pk, nomeColuna, nomeExibicao, exibir, ordem, mascara, unidadeMedida, congelar, tipoDado, largura);
	}

	/**
	 * 
	 * @param nomeExibicao
	 * @return
	 */
	public IndicadorGraficoTabelaVO alterarNomeExibicao(String nomeExibicao) {
		return new IndicadorGraficoTabelaVO(pk, nomeColuna, nomeExibicao, exibir, ordem, mascara, unidadeMedida, congelar, tipoDado, largura);
	}

	/**
	 * 
	 * @param exibir
	 * @return
	 */
	public IndicadorGraficoTabelaVO alterarExibir(boolean exibir) {
		return new IndicadorGraficoTabelaVO(pk, nomeColuna, nomeExibicao, exibir, ordem, mascara, unidadeMedida, congelar, tipoDado, largura);
	}
	
	/**
	 * 
	 * @param ordem
	 * @return
	 */
	public IndicadorGraficoTabelaVO alterarOrdem(long ordem) {
		return new IndicadorGraficoTabelaVO(pk, nomeColuna, nomeExibicao, exibir, ordem, mascara, unidadeMedida, congelar, tipoDado, largura);
	}

	/**
	 * 
	 * @param largura
	 * @return
	 */
	public IndicadorGraficoTabelaVO alterarLargura(Long largura) {
		return new IndicadorGraficoTabelaVO(pk, nomeColuna, nomeExibicao, exibir, ordem, mascara, unidadeMedida, congelar, tipoDado, largura);
	}

	/**
	 * 
	 * @param mascara
	 * @return
	 */
	public IndicadorGraficoTabelaVO alterarMascara(ComboTO mascara) {
		return new IndicadorGraficoTabelaVO(pk, nomeColuna, nomeExibicao, exibir, ordem, mascara, unidadeMedida, congelar, tipoDado, largura);
	}
	
	/**
	 * 
	 * @param idUnidadeMedida
	 * @return
	 */
	public IndicadorGraficoTabelaVO alterarIdUnidadeMedida(ComboTO idUnidadeMedida) {
		// The ComboTO given here becomes the copy's unidadeMedida; the mask is carried over
		// unchanged.
		return new IndicadorGraficoTabelaVO(pk, nomeColuna, nomeExibicao, exibir, ordem, mascara, idUnidadeMedida, congelar, tipoDado, largura);
	}
	
	/**
	 * 
	 * @param congelar
	 * @return
	 */
	public IndicadorGraficoTabelaVO alterarCongelar(boolean congelar) {
		return new IndicadorGraficoTabelaVO(pk, nomeColuna, nomeExibicao, exibir, ordem, mascara, unidadeMedida, congelar, tipoDado, largura);
	}
	
	/**
	 * 
	 * @param tipoDado
	 * @return
	 */
	public IndicadorGraficoTabelaVO alterarTipoDado(String tipoDado) {
		return new IndicadorGraficoTabelaVO(pk, nomeColuna, nomeExibicao, exibir, ordem, mascara, unidadeMedida, congelar, tipoDado, largura);
	}

	public IndicadorGraficoTabelaTO toIndicadorGraficoTabelaTO(String chave) {
		return toIndicadorGraficoTabelaTO(chave, false);
	}
	
	/**
	 * Copies every field except the two lists; isNumeric is not stored on this object and comes
	 * only from the caller, while the one-argument overload passes false.
	 */
	public IndicadorGraficoTabelaTO toIndicadorGraficoTabelaTO(String chave, boolean isNumeric) {
		IndicadorGraficoTabelaTO to = new IndicadorGraficoTabelaTO();
		to.setIdGraficoTabela(pk);
		to.setChave(chave);
		to.setNomeColuna(nomeColuna);
		to.setNomeExibicao(nomeExibicao);
		to.setExibir(exibir);
		to.setOrdem(ordem);
		to.setMascara(mascara);
		to.setUnidadeMedida(unidadeMedida);
		to.setCongelar(congelar);
		to.setTipoDado(tipoDado);
		to.setNumeric(isNumeric);
		to.setLargura(largura);
		return to;
	}

	
	/**
	 *
	 * @param graficoTabela
	 */
	public void toIndicadorGraficoTabela(IndicadorGraficoTabela graficoTabela) {
		try {

			// Fills an entity the caller supplies; the boolean flags become bytes, 1 for true and
			// 0 for false.
			graficoTabela.setPK(this.pk);
			graficoTabela.setNomeColuna(this.nomeColuna);
			graficoTabela.setNomeExibicao(this.nomeExibicao);
			graficoTabela.setIdnExibir(exibir ? (byte) 1 : (byte) 0);
			graficoTabela.setOrdem(this.ordem);

			// A null mask or one with id 0 clears the entity's mask. Otherwise only a new Mascara
			// holding the id is set, not the full record; a ComboTO with id 7 yields a Mascara
			// whose PK is 7.
			if (this.mascara != null && this.mascara.getIdLong() != 0) {
				Mascara m = new Mascara();
				m.setPK(this.mascara.getIdLong());
				graficoTabela.setMascara(m);
			} else {
				graficoTabela.setMascara(null);
			}

			// Same rule as the mask: null or id 0 clears the unit, any other id sets a new
			// UnidadeMedida with just that key.
			if (this.unidadeMedida != null && this.unidadeMedida.getIdLong() != 0) {
				UnidadeMedida uM = new UnidadeMedida();
				uM.setPK(unidadeMedida.getIdLong());
				graficoTabela.setUnidadeMedida(uM);
			} else {
				graficoTabela.setUnidadeMedida(null);
			}
			graficoTabela.setIdnCongelar(!this.congelar ? (byte) 0 : (byte) 1);
			graficoTabela.setTipoDado(tipoDado);
			graficoTabela.setLargura(largura);

		} catch (Exception e) {
			throw e;
		}

	}

	public List<IndicadorTabelaTotalTO> getTabelaTotalList() {
		return tabelaTotalList;
	}
	
	public void setTabelaTotalList(List<IndicadorTabelaTotalTO> tabelaTotalList) {
		// The list object held by this instance is kept and refilled, so references obtained
		// earlier from getTabelaTotalList see the new contents.
		if(this.tabelaTotalList == null) {
			this.tabelaTotalList = new ArrayList<IndicadorTabelaTotalTO>();
		}
		// Copying before clear lets callers pass the list returned by getTabelaTotalList without
		// emptying it; the argument must not be null, because the ArrayList copy constructor
		// throws on null.
		List<IndicadorTabelaTotalTO> list = new ArrayList<IndicadorTabelaTotalTO>(tabelaTotalList);
		this.tabelaTotalList.clear();
	
		this.tabelaTotalList.addAll(list);
	}
	
	public void addTabelaTotalList(IndicadorTabelaTotalTO tabelaTotal) {
		if(tabelaTotalList == null) {
			tabelaTotalList = new ArrayList<IndicadorTabelaTotalTO>();
		}
		
		// No duplicate check; the same total can be appended more than once.
		tabelaTotalList.add(tabelaTotal);
	}
	
	public void addTabelaFormatacaoList(IndicadorTextoFormatacaoTO tabelaFormat) {
		if(tabelaFormatacaoList == null) {
			tabelaFormatacaoList = new ArrayList<IndicadorTextoFormatacaoTO>();
		}
		tabelaFormatacaoList.add(tabelaFormat);
	}
	
	
	


	public List<IndicadorTextoFormatacaoTO> getTabelaFormatacaoList() {
		return tabelaFormatacaoList;
	}

	public void setTabelaFormatacaoList(List<IndicadorTextoFormatacaoTO> tabelaFormatacaoList) {
		if(this.tabelaFormatacaoList == null) {
			this.tabelaFormatacaoList = new ArrayList<IndicadorTextoFormatacaoTO>();
		}
		// Unlike setTabelaTotalList, a null argument is accepted here and simply empties the list.
		List<IndicadorTextoFormatacaoTO> list = tabelaFormatacaoList == null ? new ArrayList<IndicadorTextoFormatacaoTO>() : new ArrayList<IndicadorTextoFormatacaoTO>(tabelaFormatacaoList);
		this.tabelaFormatacaoList.clear();
		this.tabelaFormatacaoList.addAll(list);
	}

	public Long getLargura() {
		return largura;
	}

	public void setLargura(Long largura) {
		this.largura = largura;
	}


}
