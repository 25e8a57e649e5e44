/*
 * Describes how a question's answer component is laid out, built from a PesquisaPergunta and its
 * option rows. parseTO copies the flags (stored as 1 for true), loads the options and sorts each
 * one by the component code. CTF and MTE give a flat id/description list. MDO and PDP split the
 * options into rows and columns. MDM groups options by column into nested instances of this class,
 * which are filled through setters rather than parseTO. Each id/description pair is a two-element
 * array: the primary key as a string, then the text.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaOpcaoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;

import java.util.ArrayList;
import java.util.List;

public class PesquisaPergTipoJsonTO {

	private Boolean exibirTipoResposta;	
	
	private String sgl;

	private String opcao;
	
	private Boolean adicionarOutro;
	
	private List<String[]> itens;
	
	private Boolean variasRespostas;
	
	private String tabela;
	
	private List<String> linhas;
	
	private List<String[]> linhasItens;
	
	private List<String> colunas;
	
	private List<String[]> colunasItens;
	
	private List<String> produtos;
	
	private List<String> locais;
	
	
	private List<PesquisaPergTipoJsonTO> menus;
	
	private String titulo;
	
	private String[] idTitulo;
	
	/**
	 * A null item leaves every field null and still returns this. The lists are rebuilt on every
	 * call, but menus is not, so calling twice on one object adds further menus to the earlier
	 * ones.
	 */
	public PesquisaPergTipoJsonTO parseTO(PesquisaPergunta item) throws Exception {
		if (item != null) {
			itens = new ArrayList<String[]>(0);
			linhas = new ArrayList<String>(0);
			linhasItens = new ArrayList<String[]>(0);
			colunas = new ArrayList<String>(0);
			colunasItens = new ArrayList<String[]>(0);
			
			
			sgl = item.getSglComponente();
			opcao = item.getSglTipoDado();
			adicionarOutro = item.getIdnAdicionarOutro() == 1;
			variasRespostas = item.getIdnVariasResp() == 1;			
			exibirTipoResposta = item.getIdnExibeTipoPerg() == 1;
			titulo = item.getTitulo();
			tabela = item.getNomeTabelaOrigem();
			
			IPesquisaPerguntaOpcaoDAO ppoDAO = DAOFactory.getDao(PesquisaPerguntaOpcao.class); 
			// Options are used in the order the DAO returns them. The MDM grouping below starts a
			// new menu whenever the column changes, so it relies on that order keeping each
			// column's options together.
			List<PesquisaPerguntaOpcao> opcaoList = ppoDAO.buscaPorPesquisaPergunta(item, null);
			
			// pptj is the menu being filled. controleMenu is the column it belongs to, and the
			// first menu is assumed to be column 1.
			PesquisaPergTipoJsonTO pptj = new PesquisaPergTipoJsonTO();  
			 
			Integer controleMenu = 1;
			if(opcaoList != null && opcaoList.size() > 0) {
				for(PesquisaPerguntaOpcao opcao : opcaoList) {
					// sgl must be non-null here. Any code not tested below leaves the lists empty
					// and menus null.
					if(sgl.equals("CTF") || sgl.equals("MTE")) {
						itens.add(new String[]{String.valueOf(opcao.getPK()), opcao.getDescricao()});
					}else if(sgl.equals("MDO") || sgl.equals("PDP")) {
						// An option with ordem 0 and column 0 is a row header. Every other option
						// is a column, for example ordem 2 at column 0.
						if(opcao.getOrdem() == 0 && opcao.getPosicaoColuna() == 0) {
							linhas.add(opcao.getDescricao());
							linhasItens.add(new String[]{String.valueOf(opcao.getPK()), opcao.getDescricao()});
						}else {
							colunas.add(opcao.getDescricao());
							colunasItens.add(new String[]{String.valueOf(opcao.getPK()), opcao.getDescricao()});
						}
					}else if(sgl.equals("MDM")) {
						if(opcao.getOrdem() == 0 && opcao.getPosicaoColuna() == 0){
							linhas.add(opcao.getDescricao());
							linhasItens.add(new String[]{String.valueOf(opcao.getPK()), opcao.getDescricao()});
						}else {											
							// Example: menu options in columns 1, 1, 2 fill the first menu twice;
							// at column 2 that menu is stored and a new one begins. If the first
							// option seen is in column 3, the still-empty starting menu is stored
							// as well.
							if(controleMenu != (opcao.getPosicaoColuna())) {
								if(menus == null) {
									menus = new ArrayList<PesquisaPergTipoJsonTO>(0);
								}
								menus.add(pptj);
								pptj = new PesquisaPergTipoJsonTO();
								controleMenu = Integer.parseInt(""+opcao.getPosicaoColuna());
							}
							
							// Within a column, ordem 0 at row 0 is the menu title. Its id is kept
							// as a one-element array.
							if(opcao.getOrdem() == 0 && opcao.getPosicaoLinha() == 0) {
								pptj.setTitulo(opcao.getDescricao());
								pptj.setIdTitulo(new String[]{String.valueOf(opcao.getPK())});
							}else {							
								if(pptj.getItens() == null) {
									pptj.setItens(new ArrayList<String[]>(0));
								} 
								
								// Only options in row 1 become menu items. Any other row in this
								// branch is not added anywhere.
								if(opcao.getPosicaoLinha() == 1) {
									pptj.getItens().add(new String[]{String.valueOf(opcao.getPK()), opcao.getDescricao()});
								}
							}
						}
					}					
				}
			}
			
			// The last menu is added only if it received a title, so for codes other than MDM,
			// where pptj is never touched, menus stays null.
			if(pptj != null && pptj.getTitulo() != null) {
				if(menus == null) {
					menus = new ArrayList<PesquisaPergTipoJsonTO>(1);
				}
				menus.add(pptj);
			}
		}
		return this;
	}

	public String getSgl() {
		return sgl;
	}

	public void setSgl(String sgl) {
		this.sgl = sgl;
	}

	public String getOpcao() {
		return opcao;
	}

	public void setOpcao(String opcao) {
		this.opcao = opcao;
	}

	public Boolean isAdicionarOutro() {
		return adicionarOutro;
	}

	public void setAdicionarOutro(Boolean adicionarOutro) {
		this.adicionarOutro = adicionarOutro;
	}

	public List<String[]> getItens() {
		return itens;
	}

	public void setItens(List<String[]> itens) {
		this.itens = itens;
	}

	public Boolean isVariasRespostas() {
		return variasRespostas;
	}

	public void setVariasRespostas(Boolean variasRespostas) {
		this.variasRespostas = variasRespostas;
	}

	public String getTabela() {
		return tabela;
	}

	public void setTabela(String tabela) {
		this.tabela = tabela;
	}

	public List<String> getLinhas() {
		return linhas;
	}

	public void setLinhas(List<String> linhas) {
		this.linhas = linhas;
	}

	public List<String> getColunas() {
		return colunas;
	}

	public void setColunas(List<String> colunas) {
		this.colunas = colunas;
	}

	public List<String> getProdutos() {
		return produtos;
	}

	public void setProdutos(List<String> produtos) {
		this.produtos = produtos;
	}

	public List<String> getLocais() {
		return locais;
	}

	public void setLocais(List<String> locais) {
		this.locais = locais;
	}

	public List<PesquisaPergTipoJsonTO> getMenus() {
		return menus;
	}

	public void setMenus(List<PesquisaPergTipoJsonTO> menus) {
		this.menus = menus;
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String[] getIdTitulo() {
		return idTitulo;
	}

	public void setIdTitulo(String[] idTitulo) {
		this.idTitulo = idTitulo;
	}	
		
	public Boolean getAdicionarOutro() {
		return adicionarOutro;
	}

	public Boolean getVariasRespostas() {
		return variasRespostas;
	}	

	public List<String[]> getLinhasItens() {
		return linhasItens;
	}

	public void setLinhasItens(List<String[]> linhasItens) {
		this.linhasItens = linhasItens;
	}

	public List<String[]> getColunasItens() {
		return colunasItens;
	}

	public void setColunasItens(List<String[]> colunasItens) {
		this.colunasItens = colunasItens;
	}

	public Boolean getExibirTipoResposta() {
		return exibirTipoResposta;
	}

	public void setExibirTipoResposta(Boolean exibirTipoResposta) {
		this.exibirTipoResposta = exibirTipoResposta;
	}	
}
