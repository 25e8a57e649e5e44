/*
 * Extends IDAO with one lookup that returns a single OperacaoCadastro for an sgl string.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;

public interface IOperacaoCadastroDAO extends IDAO {

	OperacaoCadastro sglOperacao(String sgl);

}
