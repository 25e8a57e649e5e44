/*
 * Read contract for a survey question entity backed by a PesquisaPergunta record: its parent
 * survey as an Identity, its text, component and data-type codes, the origin table and column, the
 * active, header and required flags, and its ordering position. It also lets a caller look up a
 * linked result by a key given as a string and attach a question-result link.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergunta.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model.PesquisaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;
import com.dorrotec.util.api.helper.AlteraInformacoes;

public interface IPesquisaPerguntaEntity extends
		IEntityNovo<PesquisaPergunta> {
	Identity<PesquisaEntity> getPesquisa();

	String getDescricao();

	String getSglComponente();

	String getSglTipoDado();

	String nomeTabelaOrigem();

	String nomeColunaOrigem();

	boolean idnAtivo();

	boolean idnCabecalho();

	boolean idnObrigatorio();

	long getOrdem();

	PesquisaResultadoEntity getPesquisaPerguntaResultado(String pk);

	@AlteraInformacoes
	void addPesquisaPergResultado(PesquisaPerguntaResultadoEntity pesquisaPergResultadoEntity);
}
