/*
 * Callbacks for the product line facade: one receives linked LinhaProdutoTO entries, the other the
 * LinhaTO results of a line search.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.linha;

import com.dorrotec.sim3g.modulo.produto.api.produto.linha.to.LinhaTO;
import com.dorrotec.sim3g.modulo.produto.api.produto.to.LinhaProdutoTO;

import java.util.List;

public interface IProdutoLinhaListener {

	void dadosIniciais(List<LinhaProdutoTO> ListLinha);

	void atualizaPesquisaLinhas(List<LinhaTO> linha);

}
