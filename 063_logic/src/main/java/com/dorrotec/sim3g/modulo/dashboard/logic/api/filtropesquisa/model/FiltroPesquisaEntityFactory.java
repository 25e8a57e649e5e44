/*
 * Produces FiltroPesquisaEntity objects in three ways: a fresh filter with defaults bound to a
 * saved indicator, a conversion from the persisted FiltroPesquisa model, and a copy of an existing
 * entity. It writes the entity's fields directly, so it relies on those fields being visible from
 * this package. Search options go to FiltroPesquisaOpcaoEntityFactory, which builds a new option
 * map keyed by option id in both createFrom and clonar.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao.FiltroPesquisaOpcaoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao.FiltroPesquisaOpcaoEntityFactory;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.util.api.exception.WSException;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.Validate;

public class FiltroPesquisaEntityFactory implements IFactory<FiltroPesquisa> {

	/**
	 * Rejects a null indicator and one that is still new, so a fresh filter only ever points at a
	 * saved indicator; commons-lang Validate throws IllegalArgumentException with the given
	 * message. The id comes from ModelUtil.generateId. Order starts at 0, frequency value at 1 and
	 * active at true, while every other flag is false. Text, dates, SQL and type references are
	 * not set here, and the option map starts empty rather than null.
	 */
	public FiltroPesquisaEntity createNew(Identity<IIndicadorAggregate> indicador) throws WSException {
				
		Validate.notNull(indicador, "FiltroPesquisa: o indicador não pode ser nulo.");
		Validate.isTrue(!indicador.isNew(), "FiltroPesquisa: o indicador não pode ser novo.");
		
		FiltroPesquisaEntity fpEntity = new FiltroPesquisaEntity();
		fpEntity.idFiltroPesquisa = ModelUtil.generateId(FiltroPesquisa.class);
		fpEntity.ordem = 0L;
		fpEntity.utilizarDataCorrente = false;
		fpEntity.obrigatorio = false;
		fpEntity.multiSelecao = false;
		fpEntity.idnDrillDown = false;
		fpEntity.idnFiltroVisao = false;
		fpEntity.ativo = true;
		fpEntity.indicador = indicador;
		fpEntity.valorFrequencia = 1L;
		fpEntity.idnPeriodoAteData = false;
		fpEntity.filtroPesquisaOpcaoMap = new HashMap<>();
		
		return fpEntity;
	}	
	
	@Override
	public FiltroPesquisaEntity createFrom(FiltroPesquisa filtroPesquisa) {
		FiltroPesquisaEntity fpEntity = new FiltroPesquisaEntity();
		fpEntity.idFiltroPesquisa = filtroPesquisa.getPK();
		fpEntity.descricao = filtroPesquisa.getDescricao();
		fpEntity.limiteFaixaParametro = filtroPesquisa.getLimiteFaixaParametro();
		fpEntity.nomeTabelaOrigem = filtroPesquisa.getNomeTabelaOrigem();
		fpEntity.instrucaoParametro = filtroPesquisa.getInstrucaoParametro();
		fpEntity.nomeColunaOrigem = filtroPesquisa.getNomeColunaOrigem();
		fpEntity.nomeParametro = filtroPesquisa.getNomeParametro();
		fpEntity.instrucaoWhere = filtroPesquisa.getInstrucaoWhere();
		fpEntity.dataInicioPadrao = filtroPesquisa.getDataInicioPadrao();
		fpEntity.dataFimPadrao = filtroPesquisa.getDataFimPadrao();
		fpEntity.valorPadrao = filtroPesquisa.getValorPadrao();
		fpEntity.ordem = filtroPesquisa.getOrdem();
		fpEntity.utilizarDataCorrente = filtroPesquisa.getIdnUtilizarDataCorrente() == 1;
		fpEntity.obrigatorio = filtroPesquisa.getIdnObrigatorio() == 1;
		fpEntity.idnDrillDown = filtroPesquisa.getIdnDrillDown() == 1;
        fpEntity.idnFiltroVisao = filtroPesquisa.getIdnFiltroVisao() == 1;
		
        // caso seja um filtro que serah utilizado como filtro de visao
        if(filtroPesquisa.getIdnFiltroVisao() == 1)
        {
        	if(filtroPesquisa.getFiltroPesquisaGlobal() != null)
        	{
	        	fpEntity.descricao = filtroPesquisa.getFiltroPesquisaGlobal().getDescricao();
	            fpEntity.nomeParametro = filtroPesquisa.getFiltroPesquisaGlobal().getNomeParametro();
	            fpEntity.filtroPesquisaGlobal = Identity
						.createFrom(filtroPesquisa
								.getFiltroPesquisaGlobal());
        	}
        }
        
        fpEntity.multiSelecao = filtroPesquisa.getIdnMultiSelecao() == 1;
		fpEntity.ativo = filtroPesquisa.getIdnAtivo() == 1;
		// Turns the stored SQL into a String and keeps a missing SQL as null.
		fpEntity.sql = filtroPesquisa.getConsultaSQL() != null ? new String(filtroPesquisa.getConsultaSQL()) : null;
		fpEntity.conexao = filtroPesquisa.getConexao();
		fpEntity.campoChave = filtroPesquisa.getCampoChave();
		fpEntity.campoDescricao = filtroPesquisa.getCampoDescricao();
		fpEntity.sglTipoFiltro = filtroPesquisa.getSglTipoFiltro();
		fpEntity.dadosUsuarioLogado = filtroPesquisa.getIdnDadosUsuarioLogado() == 1;
		fpEntity.nomeParametroUsuario = filtroPesquisa.getNomeParametroUsuario();
		fpEntity.campoUsuarioLogado = filtroPesquisa.getCampoUsuarioLogado();
		fpEntity.indicador = Identity.createFrom(filtroPesquisa.getIndicador());
		
		// The data type reference and its code are set together, and only when the model has a
		// data type.
		if(filtroPesquisa.getFiltroPesquisaTipoDado() != null) {
			fpEntity.tipoDado = Identity.createFrom(filtroPesquisa.getFiltroPesquisaTipoDado());
			fpEntity.sglTipoDado = filtroPesquisa.getFiltroPesquisaTipoDado().getSglTipoDado();
		}
				
		// The component reference is assigned whatever the model holds, but its code is read only
		// when the component type is present.
		fpEntity.tipoComponente = Identity.createFrom(filtroPesquisa.getFiltroPesqTipoComponente());
		
		if(filtroPesquisa.getFiltroPesqTipoComponente() != null)
			fpEntity.sglTipoComponente = filtroPesquisa.getFiltroPesqTipoComponente().getSglTipoDado();
		
		// The map is always rebuilt, so a null or empty option list leaves it empty. Options are
		// keyed by their PK, so a repeated PK keeps only the later option.
		fpEntity.filtroPesquisaOpcaoMap = new HashMap<>();
		FiltroPesquisaOpcaoEntityFactory foFactory = new FiltroPesquisaOpcaoEntityFactory();
		List<FiltroPesquisaOpcao> opcoes = filtroPesquisa.getFiltroPesquisaOpcaoList();
		if(opcoes != null && opcoes.size() > 0) {
			for (FiltroPesquisaOpcao op : opcoes) {
				fpEntity.filtroPesquisaOpcaoMap.put(op.getPK(), foFactory.createFrom(op));
			}
		}
		
		fpEntity.sglPeriodo = filtroPesquisa.getSglPeriodo();
		fpEntity.sglFrequencia = filtroPesquisa.getSglFrequencia();
		fpEntity.valorFrequencia = filtroPesquisa.getValorFrequencia();
		fpEntity.dataInicial = filtroPesquisa.getDataInicial();
		fpEntity.idnPeriodoAteData = filtroPesquisa.getIdnPeriodoAteData() == 1;
		fpEntity.idnConfirmado = filtroPesquisa.getIdnConfirmado() == 1;
		return fpEntity;
	}
	
	/**
	 * Copies every field into a new entity with the same id, so the copy stands for the same
	 * filter as the source. Strings, dates and Identity references are shared by reference, while
	 * the options are rebuilt as separate objects.
	 */
	public FiltroPesquisaEntity clonar(FiltroPesquisaEntity entity) {
		FiltroPesquisaEntity fpEntity = new FiltroPesquisaEntity();
		fpEntity.idFiltroPesquisa = entity.idFiltroPesquisa;
		fpEntity.descricao = entity.descricao;
		fpEntity.limiteFaixaParametro = entity.limiteFaixaParametro;
		fpEntity.nomeTabelaOrigem = entity.nomeTabelaOrigem;
		fpEntity.instrucaoParametro = entity.instrucaoParametro;
		fpEntity.nomeColunaOrigem = entity.nomeColunaOrigem;
		fpEntity.nomeParametro = entity.nomeParametro;
		fpEntity.instrucaoWhere = entity.instrucaoWhere;
		fpEntity.dataInicioPadrao = entity.dataInicioPadrao;
		fpEntity.dataFimPadrao = entity.dataFimPadrao;
		fpEntity.valorPadrao = entity.valorPadrao;
		fpEntity.ordem = entity.ordem;
		fpEntity.utilizarDataCorrente = entity.utilizarDataCorrente;
		fpEntity.obrigatorio = entity.obrigatorio;
		fpEntity.multiSelecao = entity.multiSelecao;
		fpEntity.idnDrillDown = entity.idnDrillDown;
		fpEntity.idnFiltroVisao = entity.idnFiltroVisao;
		fpEntity.filtroPesquisaGlobal = entity.getFiltroPesquisaGlobal();
        fpEntity.ativo = entity.ativo;
		fpEntity.conexao = entity.conexao;
		fpEntity.sglTipoFiltro = entity.sglTipoFiltro;
		fpEntity.sql = entity.sql;
		fpEntity.campoChave = entity.campoChave;
		fpEntity.campoDescricao = entity.campoDescricao;
		fpEntity.valorPadrao = entity.valorPadrao;
		fpEntity.dadosUsuarioLogado = entity.dadosUsuarioLogado;
		fpEntity.nomeParametroUsuario = entity.nomeParametroUsuario;
		fpEntity.campoUsuarioLogado = entity.campoUsuarioLogado;
		fpEntity.indicador = entity.indicador;
		
		// As in createFrom, the data type and its code travel together, and only when the source
		// has a data type.
		if(entity.tipoDado != null) {
			fpEntity.tipoDado = entity.tipoDado;
			fpEntity.sglTipoDado = entity.sglTipoDado;
		}
		
		fpEntity.tipoComponente = entity.tipoComponente;
		
		fpEntity.sglTipoComponente = entity.sglTipoComponente;
		
		fpEntity.filtroPesquisaOpcaoMap = new HashMap<>();
		FiltroPesquisaOpcaoEntityFactory foFactory = new FiltroPesquisaOpcaoEntityFactory();
		// Options are read from the source's list and each is cloned through the option factory,
		// keyed by its id as a long. Changes to the clone's options do not reach the source's
		// option objects.
		List<FiltroPesquisaOpcaoEntity> opcoes = entity.getFiltroPesquisaOpcaoList();
		if(opcoes != null && opcoes.size() > 0) {
			for (FiltroPesquisaOpcaoEntity op : opcoes) {
				fpEntity.filtroPesquisaOpcaoMap.put(op.getId().longValue(), foFactory.clonar(op));
			}
		}
		
		fpEntity.sglPeriodo = entity.sglPeriodo;
		fpEntity.sglFrequencia = entity.sglFrequencia;
		fpEntity.valorFrequencia = entity.valorFrequencia;
		fpEntity.dataInicial = entity.dataInicial;
		fpEntity.idnPeriodoAteData = entity.idnPeriodoAteData;
		fpEntity.idnConfirmado = entity.idnConfirmado;
		
		return fpEntity;
	}
}
