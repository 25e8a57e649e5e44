/*
 * Maps each source-table name to a label message key and to an entity class implementing
 * IPrimaryKey. getENomeTabelaOrigemPorValor turns a stored name string back into its constant,
 * ignoring case, and the table class can be read or replaced per constant.
 */
package com.dorrotec.sim3g.entity.api.enums;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Meta;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;

public enum ENomeTabelaOrigem {
	GRUPOPRODUTO("GrupoProduto", "standard.dashboard.filtropesquisa.pesquisa.opcao.grupoproduto", GrupoProduto.class),
	PRODUTO("Produto", "standard.dashboard.filtropesquisa.pesquisa.opcao.produto", Produto.class),
	UNIDADEFEDERATIVA("UnidadeFederativa", "standard.dashboard.filtropesquisa.pesquisa.opcao.uf",UnidadeFederativa.class),
	CULTURA("Cultura", "standard.dashboard.filtropesquisa.pesquisa.opcao.cultura",Cultura.class),
	SAFRA("Safra", "standard.dashboard.filtropesquisa.pesquisa.opcao.safra", Safra.class),
	PARCEIRO("Parceiro", "standard.dashboard.filtropesquisa.pesquisa.opcao.parceiro", Parceiro.class),
	CIDADE("Cidade", "standard.dashboard.filtropesquisa.pesquisa.opcao.cidade", Cidade.class),
	LOCAL("Local", "standard.dashboard.filtropesquisa.pesquisa.opcao.local", Local.class),
	/**
	 * LOCALFILIAL points at the same Local class as LOCAL, so getTableClass cannot tell these two
	 * apart; only valor and label differ.
	 */
	LOCALFILIAL("LocalFilial", "standard.dashboard.filtropesquisa.pesquisa.opcao.localfilial",Local.class),
	USUARIO("Usuario", "standard.dashboard.filtropesquisa.pesquisa.opcao.usuario",Usuario.class),
	META("Meta", "standard.dashboard.filtropesquisa.pesquisa.opcao.meta",Meta.class),
	COTA("Cota", "standard.dashboard.filtropesquisa.pesquisa.opcao.cota", Cota.class),
	TIPOSITUACAOAPROVACAO("TipoSituacaoAprovacao", "standard.dashboard.filtropesquisa.pesquisa.opcao.tiposituacaoaprovacao",TipoSituacaoAprovacao.class),
	TIPOUSUARIO("TipoUsuario", "standard.dashboard.filtropesquisa.pesquisa.opcao.tipousuario",TipoUsuario.class),
	TIPOCHAMADO("TipoChamado", "standard.dashboard.filtropesquisa.pesquisa.opcao.tipochamado",TipoChamado.class);
	
	private String valor;
	private String label;
	/**
	 * Enum constants are single instances, so this field is shared by every caller in the running
	 * JVM.
	 */
	private Class<? extends IPrimaryKey> tableClass;

	private ENomeTabelaOrigem(String valor, String label, Class<? extends IPrimaryKey> tableClass) {
		this.valor = valor;
		this.label = label;
		this.tableClass = tableClass;
	}

	public String getValor() {
		return valor;
	}

	public String getLabel() {
		return label;
	}

	public Class<? extends IPrimaryKey> getTableClass() {
		return tableClass;
	}

	/**
	 * Replacing the class here changes what getTableClass returns for this constant everywhere,
	 * not just for the caller.
	 */
	public void setTableClass(Class<? extends IPrimaryKey> tableClass) {
		this.tableClass = tableClass;
	}

	/**
	 * Compares both sides upper-cased, so "produto" and "PRODUTO" both return PRODUTO. Returns
	 * null when nothing matches, and a null value throws NullPointerException on the first
	 * comparison.
	 */
	public static ENomeTabelaOrigem getENomeTabelaOrigemPorValor(String value) {
		ENomeTabelaOrigem tabelaOrigem = null;
		for (ENomeTabelaOrigem nomeTabelaOrigem : ENomeTabelaOrigem.values()) {
			if (nomeTabelaOrigem.valor.toUpperCase().equals(value.toUpperCase())) {
				return nomeTabelaOrigem;
			}
		}

		return tabelaOrigem;
	}
}
