/*
 * Plain holder of a product's code, description and grade stock rows for one screen load. It has
 * no logic, and grades stays null until setGrades is called.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to;

import java.util.List;

/**
 * Initial data of the grade stock screen of one product.
 */
public class DadosIniciaisEstoqueProdutoGradeTO {

	private String codigoProduto;
	private String descricaoProduto;
	/**
	 * The list is stored as passed, not copied.
	 */
	private List<EstoqueProdutoGradeTO> grades;

	public String getCodigoProduto() {
		return codigoProduto;
	}

	public void setCodigoProduto(String codigoProduto) {
		this.codigoProduto = codigoProduto;
	}

	public String getDescricaoProduto() {
		return descricaoProduto;
	}

	public void setDescricaoProduto(String descricaoProduto) {
		this.descricaoProduto = descricaoProduto;
	}

	public List<EstoqueProdutoGradeTO> getGrades() {
		return grades;
	}

	public void setGrades(List<EstoqueProdutoGradeTO> grades) {
		this.grades = grades;
	}
}
