/*
 * Builds a CSV export of all interview results of one survey form: gerarCSV loads the survey,
 * writes a header row of five fixed columns followed by one or more columns per question, then one
 * line per result. Each question is dispatched by its component code (CTF, CTS, MDM, MDO, MTE,
 * PDP, CCD, CNV) to a header builder and a matching answer builder, and the two must emit the same
 * number of cells in the same order for the columns to line up. The static comparators sort the
 * entity's own lists in place, so the header pass and the answer pass each re-sort before reading.
 * Question cells are escaped by formatCsvCell.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisav2.servicelogic;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PesquisaExportacaoCsvServiceLogic {
	
	/**
	 * Orders question options by their ordem value; CTF headers and answers both sort with it so
	 * option columns match between the two passes.
	 */
	private static Comparator<PesquisaPerguntaOpcao>	pesquisaPerguntaOpcaoPorOrdem = new Comparator<PesquisaPerguntaOpcao>() {
		@Override
		public int compare(final PesquisaPerguntaOpcao o1, final PesquisaPerguntaOpcao o2) {
			return Long.compare(o1.getOrdem(), o2.getOrdem());
		}
	};
	
	/**
	 * Orders grid options by row position, then column; written as (row, column), the options
	 * (1,0), (0,2), (0,1) become (0,1), (0,2), (1,0). Column titles (row 0) therefore come first
	 * in column order, then row titles in row order.
	 */
	private static Comparator<PesquisaPerguntaOpcao>	pesquisaPerguntaOpcaoPorLinhaColuna = new Comparator<PesquisaPerguntaOpcao>() {

		@Override
		public int compare(final PesquisaPerguntaOpcao o1, final PesquisaPerguntaOpcao o2) {
			
			return Long.compare(o1.getPosicaoLinha(), o2.getPosicaoLinha()) == 0 ?
					Long.compare(o1.getPosicaoColuna(), o2.getPosicaoColuna()) :
					Long.compare(o1.getPosicaoLinha(), o2.getPosicaoLinha());
		}
	};
	
	/**
	 * Orders questions by ordem so header columns follow the questionnaire order.
	 */
	private static Comparator<PesquisaPergunta>		pesquisaPerguntaPorOrdemPergunta = new Comparator<PesquisaPergunta>() {

		@Override
		public int compare(final PesquisaPergunta o1, final PesquisaPergunta o2) {
			
			return Long.compare(o1.getOrdem(), o2.getOrdem());
		}
	};
	
	/**
	 * Compares results by interview end date only, so results on the same date keep their stored
	 * relative order because Collections.sort is stable.
	 */
	private static Comparator<PesquisaResultado>	presquisaResultadoPorOrdemPergunta = new Comparator<PesquisaResultado>() {

		@Override
		public int compare(final PesquisaResultado o1, final PesquisaResultado o2) {
			
			return o1.getDataFimEntrevista().compareTo(o2.getDataFimEntrevista());
		}
	};
	
	/**
	 * Orders a result's answers by their question's ordem, the same key the header uses, so answer
	 * cells follow header columns.
	 */
	private static Comparator<PesquisaPergResultado>	presquisaPergResultadoPorOrdemPergunta = new Comparator<PesquisaPergResultado>() {

		@Override
		public int compare(final PesquisaPergResultado o1, final PesquisaPergResultado o2) {
			
			return Long.compare(o1.getPesquisaPergunta().getOrdem(), o2.getPesquisaPergunta().getOrdem());
		}
	};
	
	/**
	 * Orders a result's chosen options by stored row position; in the lookup maps built
	 * afterwards, a later entry at the same row (and column) overwrites an earlier one.
	 */
	private static Comparator<PesquisaPergResulOpcao>		pesquisaPergResulOpcaoPorPosicaoLinha = new Comparator<PesquisaPergResulOpcao>() {

		@Override
		public int compare(final PesquisaPergResulOpcao o1, final PesquisaPergResulOpcao o2) {
			
			return Long.compare(o1.getRespPosicaoLinha(), o2.getRespPosicaoLinha());
		}
	};
	
	/**
	 * Loads the survey by primary key and returns the whole CSV as one string; DAO and lookup
	 * exceptions propagate to the caller.
	 */
	public static String gerarCSV(final Long idFormulario) throws Exception {
		
		IPesquisaDAO dao = DAOFactory.getDao(Pesquisa.class);
		
		Pesquisa pesquisa = dao.findByPk(idFormulario);
		
		
		List<PesquisaPergunta> pesquisaPerguintaList = pesquisa.getPesquisaPerguntaList();
		// Sorting mutates the list held by the loaded survey entity itself.
		Collections.sort(pesquisaPerguintaList, pesquisaPerguntaPorOrdemPergunta);
		
		
		StringBuilder sb = new StringBuilder();
		
		// The five fixed columns each end with a comma, so the first question header follows
		// directly; with no questions the header line ends in a trailing comma.
		sb.append(AppMessages.get("data")).append(",");
		sb.append(AppMessages.get("hora")).append(",");
		sb.append(AppMessages.get("profissional")).append(",");
		sb.append(AppMessages.get("cliente")).append(",");
		sb.append(AppMessages.get("local")).append(",");
		
		// A comma is written only between questions; a question whose builder returns an empty
		// string (an unrecognized component) still gets its separating comma and so an empty
		// column.
		for(Iterator<PesquisaPergunta> it = pesquisaPerguintaList.iterator(); it.hasNext();) {
			PesquisaPergunta pesquisaPergunta = it.next();
			
			sb.append(getCabecalhoPerguntaCsv(pesquisaPergunta));
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		
		sb.append("\n");
		
		List<PesquisaResultado> presquisaResultadoList = pesquisa.getPesquisaResultadoList();
		Collections.sort(presquisaResultadoList, presquisaResultadoPorOrdemPergunta);
		
		for (PesquisaResultado pesquisaResultado : presquisaResultadoList) {
			// Each result line is terminated by a bare line feed.
			sb.append(getLinhaRespostaCsv(pesquisaResultado)).append("\n");
		}
		
		return sb.toString();
	}
	
	/**
	 * Picks the header builder by component code: MDM, MDO and PDP share the grid header, MTE, CCD
	 * and CNV share the single-cell header, and an unknown or null code gives an empty string.
	 */
	private static String getCabecalhoPerguntaCsv(final PesquisaPergunta pesquisaPergunta) {
		String componente = pesquisaPergunta.getSglComponente();
		return "CTF".equals(componente) ? getCabecalhoCTF(pesquisaPergunta) :
				"CTS".equals(componente) ? getCabecalhoCTS(pesquisaPergunta) :
				"MDM".equals(componente) ? getCabecalho_MDM_MDO_PDP(pesquisaPergunta) :
				"MDO".equals(componente) ? getCabecalho_MDM_MDO_PDP(pesquisaPergunta) :
				"MTE".equals(componente) ? getCabecalho_MTE_CCD(pesquisaPergunta) :
				"PDP".equals(componente) ? getCabecalho_MDM_MDO_PDP(pesquisaPergunta) :
				"CCD".equals(componente) ? getCabecalho_MTE_CCD(pesquisaPergunta) :
				"CNV".equals(componente) ? getCabecalho_MTE_CCD(pesquisaPergunta) :
				"";
	}
	
	/**
	 * One column per option in ordem order, titled "title (option)", plus an extra column when
	 * idnAdicionarOutro is 1. For question Q with options A and B and the flag set, this gives Q
	 * (A), Q (B) and Q followed by the chart.outros label in parentheses.
	 */
	private static String getCabecalhoCTF(final PesquisaPergunta pesquisaPergunta) {
		List<PesquisaPerguntaOpcao> pesquisaPerguntaOpcaoList = pesquisaPergunta.getPesquisaPerguntaOpcaoList();
		Collections.sort(pesquisaPerguntaOpcaoList, pesquisaPerguntaOpcaoPorOrdem);
		
		StringBuilder sb = new StringBuilder();
		
		for(Iterator<PesquisaPerguntaOpcao> it = pesquisaPerguntaOpcaoList.iterator(); it.hasNext();) {
			PesquisaPerguntaOpcao pesquisaPerguntaOpcao = it.next();
			sb.append(formatCsvCell(pesquisaPergunta.getTitulo() + " " + "(" + pesquisaPerguntaOpcao.getDescricao() + ")"));
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		
		// The leading comma is needed because the loop writes none after the last option; with no
		// options it leaves an empty first cell.
		if(pesquisaPergunta.getIdnAdicionarOutro() == 1) {
			sb.append(",").append(formatCsvCell(pesquisaPergunta.getTitulo() + " " + "(" + AppMessages.get("chart.outros") + ")"));
		}
		
		return sb.toString();
	}
	
	/**
	 * Two columns, the answer type and the free-text answer, matching the two cells getRespostaCTS
	 * writes.
	 */
	private static String getCabecalhoCTS(final PesquisaPergunta pesquisaPergunta) {
		
		StringBuilder sb = new StringBuilder();
		sb.append(formatCsvCell(pesquisaPergunta.getTitulo() + " " + "(" + AppMessages.get("standard.pesquisa.label.tipo.resposta") + ")")).append(",");
		sb.append(formatCsvCell(pesquisaPergunta.getTitulo() + "(" + AppMessages.get("standard.pesquisa.label.resposta") + ")"));
		
		return sb.toString();
	}

	/**
	 * Splits options into row titles (column 0) and column titles (row 0, non-zero column), then
	 * writes one cell per column title and row title pair, grouped by column. For column titles A,
	 * B and row titles X, Y on question T the cells are "T (A,X) ", "T (A,Y) ", "T (B,X) ", "T
	 * (B,Y) ", each quoted by formatCsvCell because of the inner comma.
	 */
	private static String getCabecalho_MDM_MDO_PDP(final PesquisaPergunta pesquisaPergunta) {
		List<PesquisaPerguntaOpcao> pesquisaPerguntaOpcaoList = pesquisaPergunta.getPesquisaPerguntaOpcaoList();
		Collections.sort(pesquisaPerguntaOpcaoList, pesquisaPerguntaOpcaoPorLinhaColuna);
		
		List<PesquisaPerguntaOpcao> tituloColunaList = new ArrayList<>();
		List<PesquisaPerguntaOpcao> tituloLinhaList = new ArrayList<>();
		
		for(PesquisaPerguntaOpcao pesquisaPerguntaOpcao : pesquisaPerguntaOpcaoList) {
			// Options at neither row 0 nor column 0 are the grid's answer cells and produce no
			// header.
			if(pesquisaPerguntaOpcao.getPosicaoColuna() == 0L) {
				tituloLinhaList.add(pesquisaPerguntaOpcao);
			} else if(pesquisaPerguntaOpcao.getPosicaoLinha() == 0L) {
				tituloColunaList.add(pesquisaPerguntaOpcao);
			}
		}
		
		StringBuilder sb = new StringBuilder();
		
		for(Iterator<PesquisaPerguntaOpcao> it = tituloColunaList.iterator(); it.hasNext();) {
			PesquisaPerguntaOpcao coluna = it.next();
			
			for(Iterator<PesquisaPerguntaOpcao> it2 = tituloLinhaList.iterator(); it2.hasNext();) {
				PesquisaPerguntaOpcao linha = it2.next();
				
				sb.append(formatCsvCell(pesquisaPergunta.getTitulo() + " (" + coluna.getDescricao() + "," + linha.getDescricao() + ") "));
				if(it2.hasNext()) {
					sb.append(",");
				}
			}
			
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Single-column header holding just the question title, for the components whose answers are
	 * folded into one cell.
	 */
	private static String getCabecalho_MTE_CCD(final PesquisaPergunta pesquisaPergunta) {
		return formatCsvCell(pesquisaPergunta.getTitulo());
	}
	
	/**
	 * Writes the five fixed cells, then the answers in question order. Date and time are appended
	 * as their string form; a missing user, partner or place gives an empty cell.
	 */
	private static String getLinhaRespostaCsv(final PesquisaResultado pesquisaResultado) throws DAOException {
		StringBuilder sb = new StringBuilder();
		
		sb.append(pesquisaResultado.getDataFimEntrevista()).append(",");
		sb.append(pesquisaResultado.getHoraFimEntrevista()).append(",");
		sb.append(pesquisaResultado.getUsuario() != null ? pesquisaResultado.getUsuario().getNome() : "").append(",");
		sb.append(pesquisaResultado.getParceiro() != null ? pesquisaResultado.getParceiro().getNomeParceiroFantasia() : "").append(",");
		sb.append(pesquisaResultado.getLocal() != null ? pesquisaResultado.getLocal().getDescricao() : "").append(",");
		
		List<PesquisaPergResultado> pesqPergResultadoList = pesquisaResultado.getPesqPergResultadoList();
		// Answer cells line up with header columns when each result holds one answer per question,
		// since the header walks every question while this loop walks only the stored answers.
		Collections.sort(pesqPergResultadoList, presquisaPergResultadoPorOrdemPergunta);
		
		for(Iterator<PesquisaPergResultado> it = pesqPergResultadoList.iterator(); it.hasNext();) {
			PesquisaPergResultado p = it.next();
			
			sb.append(getPerguntaRespostaCsv(p));
			
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		
		return sb.toString();
	}

	/**
	 * Same component dispatch as the header, except each grid type has its own answer builder; an
	 * unknown code gives an empty string.
	 */
	private static String getPerguntaRespostaCsv(final PesquisaPergResultado pesquisaPergResultado) throws DAOException {
		String componente = pesquisaPergResultado.getPesquisaPergunta().getSglComponente();
		
		return "CTF".equals(componente) ? getRespostaCTF(pesquisaPergResultado) :
				"CTS".equals(componente) ? getRespostaCTS(pesquisaPergResultado) :
				"MDM".equals(componente) ? getRespostaMDM(pesquisaPergResultado) :
				"MDO".equals(componente) ? getRespostaMDO(pesquisaPergResultado) :
				"MTE".equals(componente) ? getRespostaMTE(pesquisaPergResultado) :
				"PDP".equals(componente) ? getRespostaPDP(pesquisaPergResultado) :
				"CCD".equals(componente) ? getRespostaCCD(pesquisaPergResultado) :
				"CNV".equals(componente) ? getRespostaCNV(pesquisaPergResultado) :
				"";
	}

	/**
	 * Uses only the first chosen entry's description as the single cell; when listNotEmpty reports
	 * no entries the cell is empty.
	 */
	private static String getRespostaCNV(final PesquisaPergResultado pesquisaPergResultado) {
		List<PesquisaPergResulOpcao> pesquisaPergResulOpcaoList = pesquisaPergResultado.getPesqPergResultOpcList();
		return ModelUtil.listNotEmpty(pesquisaPergResulOpcaoList) ? formatCsvCell(pesquisaPergResulOpcaoList.get(0).getRespostaDescricao()) : formatCsvCell(null);
	}

	/**
	 * Writes one cell per option in ordem order, matching the header, and finds a chosen option by
	 * equating its stored row position with the option's ordem. Example: a chosen entry with
	 * respPosicaoLinha 2 and text "x" fills the cell of the option whose ordem is 2; all other
	 * option cells stay empty.
	 */
	private static String getRespostaCTF(final PesquisaPergResultado pesquisaPergResultado) {
		StringBuilder sb = new StringBuilder();
		
		PesquisaPergunta pesquisaPergunta = pesquisaPergResultado.getPesquisaPergunta();
		List<PesquisaPerguntaOpcao> pesquisaPerguntaOpcaoList = pesquisaPergunta.getPesquisaPerguntaOpcaoList();
		Collections.sort(pesquisaPerguntaOpcaoList, pesquisaPerguntaOpcaoPorOrdem);
		
		List<PesquisaPergResulOpcao> pesquisaPergResulOpcaoList = pesquisaPergResultado.getPesqPergResultOpcList();
		Collections.sort(pesquisaPergResulOpcaoList, pesquisaPergResulOpcaoPorPosicaoLinha);
		
		Map<Long, String> marcados = new HashMap<>();
		
		for(PesquisaPergResulOpcao pesquisaPergResulOpcao : pesquisaPergResulOpcaoList) {
			marcados.put(pesquisaPergResulOpcao.getRespPosicaoLinha(), pesquisaPergResulOpcao.getRespostaDescricao());
		}
		
		for(Iterator<PesquisaPerguntaOpcao> it = pesquisaPerguntaOpcaoList.iterator(); it.hasNext();) {
			PesquisaPerguntaOpcao pesquisaPerguntaOpcao = it.next();
			if(marcados.get(pesquisaPerguntaOpcao.getOrdem()) != null) {
				sb.append(formatCsvCell(marcados.get(pesquisaPerguntaOpcao.getOrdem())));
			} else {
				sb.append(formatCsvCell(""));
			}
			
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		
		// Adds the separator for the header's extra "others" column; the free text below then
		// fills that column, which stays empty when idnRespostaOutro is not 1.
		if(pesquisaPergunta.getIdnAdicionarOutro() == 1) {
			sb.append(",");
		}
		
		if(pesquisaPergResultado.getIdnRespostaOutro() == 1) {
			sb.append(formatCsvCell(pesquisaPergResultado.getRespostaDescricao()));
		}
		
		return sb.toString();
	}

	/**
	 * Always yields two cells: a translated label for the code PST, NGT or IDF, and the free text.
	 * An unrecognized code leaves the first cell empty, and a null code gives two empty cells
	 * through the lone comma.
	 */
	private static String getRespostaCTS(final PesquisaPergResultado pesquisaPergResultado) {
		StringBuilder sb = new StringBuilder();
		
		if(pesquisaPergResultado.getSglRespostaDescricao() != null) {
			if(pesquisaPergResultado.getSglRespostaDescricao().equals("PST")) {
				sb.append(formatCsvCell(AppMessages.get("standard.pesquisa.label.positiva")));
			} else if(pesquisaPergResultado.getSglRespostaDescricao().equals("NGT")) {
				sb.append(formatCsvCell(AppMessages.get("standard.pesquisa.label.negativa")));
			} else if(pesquisaPergResultado.getSglRespostaDescricao().equals("IDF")) {
				sb.append(formatCsvCell(AppMessages.get("standard.pesquisa.label.indiferente")));
			}
			sb.append(",");
			sb.append(formatCsvCell(pesquisaPergResultado.getRespostaDescricao()));
			
		} else {
			sb.append(",");
		}
		
		return sb.toString();
	}

	/**
	 * MDM emits one cell per (column title, row title) pair, so the cells match the header's grid.
	 * For example, 3 options at column 0 and 2 at row 0 give 6 cells. The option at (0,0) is
	 * taken with the column-0 group, as in the header.
	 */
	private static String getRespostaMDM(final PesquisaPergResultado pesquisaPergResultado) {
		StringBuilder sb = new StringBuilder();
		
		PesquisaPergunta pesquisaPergunta = pesquisaPergResultado.getPesquisaPergunta();
		List<PesquisaPerguntaOpcao> pesquisaPerguntaOpcaoList = pesquisaPergunta.getPesquisaPerguntaOpcaoList();
		Collections.sort(pesquisaPerguntaOpcaoList, pesquisaPerguntaOpcaoPorLinhaColuna);
		
		List<PesquisaPergResulOpcao> pesquisaPergResulOpcaoList = pesquisaPergResultado.getPesqPergResultOpcList();
		Collections.sort(pesquisaPergResulOpcaoList, pesquisaPergResulOpcaoPorPosicaoLinha);
		
		// The option list was just sorted by row then column, so montarGrade yields cells in the
		// header's order.
		List<MatrizOpcao> opcoes = montarGrade(pesquisaPerguntaOpcaoList);
		
		Map<Long, Map<Long, String>> marcados = new HashMap<Long, Map<Long, String>>();
		
		for(PesquisaPergResulOpcao pesquisaPergResulOpcao : pesquisaPergResulOpcaoList) {
			Map<Long, String> interno = marcados.get(pesquisaPergResulOpcao.getRespPosicaoLinha());
			
			if(interno == null) {
				interno = new HashMap<>();
				marcados.put(pesquisaPergResulOpcao.getRespPosicaoLinha(), interno);
			}
			
			// Stores the linked option's description, so the cell shows the chosen option's text
			// rather than a mark.
			interno.put(pesquisaPergResulOpcao.getRespPosicaoColuna(), pesquisaPergResulOpcao.getPesquisaPerguntaOpcao().getDescricao());
		}
		
		// Grid cells are looked up by the stored row and column positions of their titles, with the
		// long positions boxed to match the Long keys. A missing row or column yields an empty cell.
		for(Iterator<MatrizOpcao> it = opcoes.iterator(); it.hasNext();) {
			MatrizOpcao opcao = it.next();
			Map<Long, String> colunas = marcados.get(opcao.getLinha());
			
			if(colunas == null) {
				sb.append(formatCsvCell(""));
			} else if(colunas.get(opcao.getColuna()) == null) {
				sb.append(formatCsvCell(""));
			} else {
				sb.append(formatCsvCell(colunas.get(opcao.getColuna())));
			}
			
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Same grid walk as MDM, but each cell holds the translated marked or unmarked label depending
	 * on whether a chosen entry sits at that row and column, so every grid cell gets one of the
	 * two labels.
	 */
	private static String getRespostaMDO(final PesquisaPergResultado pesquisaPergResultado) {
		StringBuilder sb = new StringBuilder();
		
		PesquisaPergunta pesquisaPergunta = pesquisaPergResultado.getPesquisaPergunta();
		List<PesquisaPerguntaOpcao> pesquisaPerguntaOpcaoList = pesquisaPergunta.getPesquisaPerguntaOpcaoList();
		Collections.sort(pesquisaPerguntaOpcaoList, pesquisaPerguntaOpcaoPorLinhaColuna);
		
		List<PesquisaPergResulOpcao> pesquisaPergResulOpcaoList = pesquisaPergResultado.getPesqPergResultOpcList();
		Collections.sort(pesquisaPergResulOpcaoList, pesquisaPergResulOpcaoPorPosicaoLinha);
		
		List<MatrizOpcao> opcoes = montarGrade(pesquisaPerguntaOpcaoList);
		
		Map<Long, Map<Long, Boolean>> marcados = new HashMap<Long, Map<Long, Boolean>>();
		
		for(PesquisaPergResulOpcao pesquisaPergResulOpcao : pesquisaPergResulOpcaoList) {
			Map<Long, Boolean> interno = marcados.get(pesquisaPergResulOpcao.getRespPosicaoLinha());
			
			if(interno == null) {
				interno = new HashMap<>();
				marcados.put(pesquisaPergResulOpcao.getRespPosicaoLinha(), interno);
			}
			
			// Only the presence of the key matters; the stored value is just a marker.
			interno.put(pesquisaPergResulOpcao.getRespPosicaoColuna(), true);
		}
		
		for(Iterator<MatrizOpcao> it = opcoes.iterator(); it.hasNext();) {
			MatrizOpcao opcao = it.next();
			Map<Long, Boolean> colunas = marcados.get(opcao.getLinha());
			
			if(colunas == null) {
				sb.append(formatCsvCell(AppMessages.get("standard.pesquisa.label.desmarcado")));
			} else if(colunas.get(opcao.getColuna()) == null) {
				sb.append(formatCsvCell(AppMessages.get("standard.pesquisa.label.desmarcado")));
			} else {
				sb.append(formatCsvCell(AppMessages.get("standard.pesquisa.label.marcado")));
			}
			
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		
		return sb.toString();
	}
	
	
	/**
	 * Folds the chosen option descriptions, plus the free text when idnRespostaOutro is 1 and that
	 * text is non-null, into one cell, sorted and joined with commas. For choices "B" and "A" the
	 * cell is "A,B" inside quotes, since the joined text contains a comma; no choices gives an
	 * empty cell.
	 */
	private static String getRespostaMTE(final PesquisaPergResultado pesquisaPergResultado) {
		StringBuilder sb = new StringBuilder();
		
		List<PesquisaPergResulOpcao> pesquisaPergResulOpcaoList = pesquisaPergResultado.getPesqPergResultOpcList();
		List<String> respostas = new ArrayList<>(pesquisaPergResulOpcaoList.size());
		
		for(PesquisaPergResulOpcao pesquisaPergResulOpcao : pesquisaPergResulOpcaoList) {
			// Entries without a linked option are skipped rather than adding a null to the sort.
			if(pesquisaPergResulOpcao.getPesquisaPerguntaOpcao() != null) {
				respostas.add(pesquisaPergResulOpcao.getPesquisaPerguntaOpcao().getDescricao());
			}
		}
		
		if((pesquisaPergResultado.getIdnRespostaOutro() == 1) && (pesquisaPergResultado.getRespostaDescricao() != null)) {
			respostas.add(pesquisaPergResultado.getRespostaDescricao());
		}
		
		// Natural String order, which is case-sensitive: uppercase letters sort before lowercase.
		Collections.sort(respostas);
		
		for(Iterator<String> it = respostas.iterator(); it.hasNext();) {
			String resposta = it.next();
			
			sb.append(resposta);
			
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		
		return formatCsvCell(sb.toString());
	}
	
	/**
	 * Grid like MDM, showing the linked option's description at each chosen row and column.
	 */
	private static String getRespostaPDP(final PesquisaPergResultado pesquisaPergResultado) {
		StringBuilder sb = new StringBuilder();
		
		PesquisaPergunta pesquisaPergunta = pesquisaPergResultado.getPesquisaPergunta();
		List<PesquisaPerguntaOpcao> pesquisaPerguntaOpcaoList = pesquisaPergunta.getPesquisaPerguntaOpcaoList();
		Collections.sort(pesquisaPerguntaOpcaoList, pesquisaPerguntaOpcaoPorLinhaColuna);
		
		List<PesquisaPergResulOpcao> pesquisaPergResulOpcaoList = pesquisaPergResultado.getPesqPergResultOpcList();
		Collections.sort(pesquisaPergResulOpcaoList, pesquisaPergResulOpcaoPorPosicaoLinha);
		
		List<MatrizOpcao> opcoes = montarGrade(pesquisaPerguntaOpcaoList);
		
		Map<Long, Map<Long, String>> marcados = new HashMap<Long, Map<Long, String>>();
		
		for(PesquisaPergResulOpcao pesquisaPergResulOpcao : pesquisaPergResulOpcaoList) {
			Map<Long, String> interno = marcados.get(pesquisaPergResulOpcao.getRespPosicaoLinha());
			
			if(interno == null) {
				interno = new HashMap<>();
				marcados.put(pesquisaPergResulOpcao.getRespPosicaoLinha(), interno);
			}
			// Entries without a linked option still create their row map but add no text, so their
			// cell stays empty.
			if (pesquisaPergResulOpcao.getPesquisaPerguntaOpcao() != null) {
				interno.put(pesquisaPergResulOpcao.getRespPosicaoColuna(), pesquisaPergResulOpcao.getPesquisaPerguntaOpcao().getDescricao());
			}
		}
		
		for(Iterator<MatrizOpcao> it = opcoes.iterator(); it.hasNext();) {
			MatrizOpcao opcao = it.next();
			Map<Long, String> colunas = marcados.get(opcao.getLinha());
			
			if(colunas == null) {
				sb.append(formatCsvCell(""));
			} else if(colunas.get(opcao.getColuna()) == null) {
				sb.append(formatCsvCell(""));
			} else {
				sb.append(formatCsvCell(colunas.get(opcao.getColuna())));
			}
			
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Resolves each chosen entry's record id against the table named by the question's
	 * nomeTabelaOrigem, sorts the resulting texts and joins them with commas into one cell, quoted
	 * by formatCsvCell whenever the result contains a comma.
	 */
	private static String getRespostaCCD(final PesquisaPergResultado pesquisaPergResultado) throws DAOException {
		StringBuilder sb = new StringBuilder();
		
		String tabela = pesquisaPergResultado.getPesquisaPergunta().getNomeTabelaOrigem();
		
		List<PesquisaPergResulOpcao> pesquisaPergResulOpcaoList = pesquisaPergResultado.getPesqPergResultOpcList();
		
		List<String> respostas = new ArrayList<>();
		for(PesquisaPergResulOpcao pesquisaPergResulOpcao : pesquisaPergResulOpcaoList) {
			// Entries without a record id contribute an empty string, which sorts first and shows
			// as a leading comma; ids 0 and one resolving to "B" give ",B" in quotes.
			respostas.add(getValorRespostaEntidadeTabela(pesquisaPergResulOpcao, tabela));
		}
		
		Collections.sort(respostas);
		
		for(Iterator<String> it = respostas.iterator(); it.hasNext();) {
			String resposta = it.next();
			sb.append(resposta);
			
			if(it.hasNext()) {
				sb.append(",");
			}
		}
		
		return formatCsvCell(sb.toString());
	}
	
	/**
	 * Maps the table name, compared ignoring case, to a query on that entity's id field and
	 * returns its display text. A null or zero id returns an empty string before any query, and an
	 * unrecognized table name also gives an empty string; "Usuario" and "UsuarioPorHierarquia"
	 * both read the user name.
	 */
	private static String getValorRespostaEntidadeTabela(final PesquisaPergResulOpcao pesquisaPergResulOpcao, final String tabela) throws DAOException {
		String descricao;
		
		Long idEntidade = pesquisaPergResulOpcao.getIdRegistroTabelaOrigem();
		
		if(idEntidade == null || idEntidade == 0L) {
			return "";
		}
		
		if(tabela.equalsIgnoreCase("cidade")) {
			IQueryBuilder query = new QueryBuilder(Cidade.class);
			query.field("idCidade", idEntidade);
			// Each branch runs one query per id, so a CCD answer with n entries costs n lookups
			// for every result row.
			descricao = query.<Cidade> getUniqueResult(false, true, false).getDescricao();
		} else if(tabela.equalsIgnoreCase("cultura")) {
			IQueryBuilder query = new QueryBuilder(Cultura.class);
			query.field("idCultura", idEntidade);
			descricao = query.<Cultura> getUniqueResult(false, true, false).getDescricao();
		} else if(tabela.equalsIgnoreCase("parceiro")) {
			IQueryBuilder query = new QueryBuilder(Parceiro.class);
			query.field("idParceiro", idEntidade);
			descricao = query.<Parceiro> getUniqueResult(false, true, false).getNomeParceiroFantasia();
		} else if(tabela.equalsIgnoreCase("produto")) {
			IQueryBuilder query = new QueryBuilder(Parceiro.class);
			query.field("idProduto", idEntidade);
			descricao = query.<Cultura> getUniqueResult(false, true, false).getDescricao();
		} else if(tabela.equalsIgnoreCase("UnidadeFederativa")) {
			IQueryBuilder query = new QueryBuilder(UnidadeFederativa.class);
			query.field("idUnidadeFederativa", idEntidade);
			descricao = query.<UnidadeFederativa> getUniqueResult(false, true, false).getDescricao();
		} else if(tabela.equalsIgnoreCase("Usuario") || tabela.equalsIgnoreCase("UsuarioPorHierarquia")) {
			IQueryBuilder query = new QueryBuilder(Usuario.class);
			query.field("idUsuario", idEntidade);
			descricao = query.<Usuario> getUniqueResult(false, true, false).getNome();
		} else {
			descricao = "";
		}
		
		return descricao;
	}
	
	/**
	 * Returns an empty string for null, wraps the value in double quotes only when it contains a
	 * comma, and leaves other text unchanged. Example: a,"b" becomes "a,""b""" with the outer
	 * quotes added.
	 */
	private static String formatCsvCell(String s) {
		if(s == null) {
			s = "";
		} else if(s.contains(",")) {
			// quotes inside a quoted cell are doubled so the cell stays intact
			s = "\"" + s.replace("\"", "\"\"") + "\"";
		}
		return s;
	}
	
	/**
	 * Builds the grid cells in the same order as getCabecalho_MDM_MDO_PDP: for each column title,
	 * one cell per row title, using the titles' stored positions.
	 */
	private static List<MatrizOpcao> montarGrade(final List<PesquisaPerguntaOpcao> opcoesPergunta) {
		List<MatrizOpcao> opcoes = new ArrayList<>();
		for(PesquisaPerguntaOpcao tituloColuna : opcoesPergunta) {
			// Same split as the header: column titles sit at row 0 with a non-zero column, row
			// titles at column 0.
			if(tituloColuna.getPosicaoColuna() != 0L && tituloColuna.getPosicaoLinha() == 0L) {
				for(PesquisaPerguntaOpcao tituloLinha : opcoesPergunta) {
					if(tituloLinha.getPosicaoColuna() == 0L) {
						// Pairs the column title's column with the row title's row, the positions
						// the answer maps are keyed by; titles at (row 0, column 2) and (row 1,
						// column 0) give the cell at column 2, row 1.
						opcoes.add(new MatrizOpcao(tituloColuna.getPosicaoColuna(), tituloLinha.getPosicaoLinha()));
					}
				}
			}
		}
		return opcoes;
	}
	
	/**
	 * A stored (coluna, linha) position pair for one cell of a grid answer.
	 */
	private static class MatrizOpcao {
		long coluna;
		long linha;
		
		/**
		 * Argument order is column then row, the reverse of the row-then-column nesting of the
		 * answer maps.
		 */
		public MatrizOpcao(long coluna, long linha) {
			super();
			this.coluna = coluna;
			this.linha = linha;
		}
		
		public long getColuna() {
			return coluna;
		}
		public void setColuna(long coluna) {
			this.coluna = coluna;
		}
		public long getLinha() {
			return linha;
		}
		public void setLinha(long linha) {
			this.linha = linha;
		}
	}
}
