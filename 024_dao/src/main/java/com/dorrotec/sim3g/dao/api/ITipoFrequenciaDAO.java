/*
 * Extends IDAO with a count and a list that take the same seven filters, the list adding paging
 * ints and a Class. It also adds a ComboTO list switched by one boolean. idEmpresa is a primitive
 * long, so it cannot be null.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface ITipoFrequenciaDAO extends IDAO {

	public int getCountTipoFrequencia(String nome, String sigla, String descricao, String filtroAtivo, long idEmpresa, String[] prioridade, Byte[] padrao);

	public List getList(String nome, String sigla, String descricao, String filtroAtivo, long idEmpresa, String[] prioridade, Byte[] padrao, int primeiro, int quantidade, Class classe);

	public List<ComboTO> getComboTOList(boolean apenasTipoAtivo);

}
