/*
 * Defines the survey entity over a Pesquisa record: reads of its title, validity dates, counts,
 * approval situation and model, and conversion to a PesquisaTO. It also covers management of
 * attached results (lookup by string key, add, remove), the editability check, and selection of
 * the latest completed result.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisa.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.enums.ESglModeloPesquisa;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaResultado;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisaresultado.model.PesquisaResultadoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;

public interface IPesquisaEntity extends IEntityNovo<Pesquisa> {
	
	/**
	 * The key arrives as text. The implementation shown returns null for a null or blank key.
	 */
	public PesquisaResultadoEntity getPesquisaResultado(String pk);

	public void addPesquisaResultado(PesquisaResultadoEntity resultadoEntity);
	
	public int getQtdPerguntas();
	
	public int getQtdResultados();
	
	public String getNomePesquisa();
	
	public Date getDataInicioVigencia();
	
	public Date getDataFimVigencia();
	
	public PesquisaTO toTO();
	
	public String getSglTipoSituacaoAprovacao();

	Identity<UsuarioEntity> getUsuarioProfissional();

	public ESglModeloPesquisa getESglModeloPesquisa();

	/**
	 * Declares WSException because the answer can depend on a data-access lookup.
	 */
	boolean isEditavel() throws WSException;

	public void removerPesquisaResultado(Identity<PesquisaResultadoEntity> idPesquisaResultado) throws Exception;

	public PesquisaResultado getUltimaPesquisaRealizada();
}
