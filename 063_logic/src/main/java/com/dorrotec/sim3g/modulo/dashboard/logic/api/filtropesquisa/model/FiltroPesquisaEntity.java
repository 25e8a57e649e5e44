/*
 * Holds one search filter's configuration as a mutable entity. This covers its query and parameter
 * settings, defaults, date range, period policy, references to indicator, data type, component
 * type and global filter, and a map of option entities keyed by option id. Callers change it
 * through the alterar and set methods. Changing the component type looks up its code through a
 * repository and clears or restores the options through a one-slot snapshot. toFiltroPesquisa and
 * toFiltroPesquisaOpcao copy the state onto the persistence model, merging options by primary key.
 * toFiltroPesquisaTO builds the transfer object and parses the default value according to the data
 * type code.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisa.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisaopcao.FiltroPesquisaOpcaoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipocomponente.model.FiltroPesqTipoComponenteEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.filtropesquisatipodado.model.FiltroPesquisaTipoDadoEntity;
import com.dorrotec.sim3g.modulo.dashboard.logic.api.indicador.model.IIndicadorAggregate;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entities sort by ordem through compareTo; getId exposes idFiltroPesquisa as an Identity.
 */
public class FiltroPesquisaEntity implements IEntity<FiltroPesquisaEntity>, Comparable<FiltroPesquisaEntity>
{
	/**
	 * Raw primary key, written as the PK in toFiltroPesquisa and as both idFiltroPesquisa and id
	 * in the transfer object.
	 */
	long idFiltroPesquisa;
	String descricao;
	String limiteFaixaParametro;
	String nomeTabelaOrigem;
	String instrucaoParametro;
	String nomeColunaOrigem;
	String nomeParametro;
	String instrucaoWhere;
	Date dataInicioPadrao;
	Date dataFimPadrao;
	String valorPadrao;
	long ordem;
	boolean utilizarDataCorrente;
	boolean obrigatorio;
	boolean multiSelecao;
	boolean idnDrillDown;
	boolean ativo;
	boolean idnConfirmado;
	boolean idnFiltroVisao;
	boolean idnFiltroGlobal;
	/**
	 * Set by alterarTipoComponente from a repository lookup, and it drives behaviour: "CH" and
	 * "CB" pass the default-option check, "CB" and "RB" allow one default option, and "PS" exports
	 * the source table name.
	 */
	String sglTipoComponente;
	/**
	 * Set by alterarTipoDado; toFiltroPesquisaTO reads it to choose how valorPadrao is parsed
	 * ("AF", "DT", "NF" or "NI").
	 */
	String sglTipoDado;
	String sglTipoFiltro;
	String sql;
	String campoChave;
	String campoDescricao;
	String campoUsuarioLogado;
	String nomeParametroUsuario;
	boolean dadosUsuarioLogado;

	//  Políticas do Filtro Pesquisa
	String sglPeriodo;
	/**
	 * Period policy fields; both conversion methods copy them unchanged, with idnPeriodoAteData
	 * stored as byte 1 or 0.
	 */
	String sglFrequencia;
	long valorFrequencia;
	Date dataInicial;
	boolean idnPeriodoAteData;

	/**
	 * References held as Identity values and turned into model instances by ModelUtil.fromIdentity
	 * when writing to FiltroPesquisa.
	 */
	Identity<IIndicadorAggregate> indicador;
	Identity<FiltroPesquisaTipoDadoEntity> tipoDado;
	Identity<FiltroPesqTipoComponenteEntity> tipoComponente;
	Identity<FiltroPesquisaEntity> filtroPesquisaGlobal;
	Conexao conexao;
	/**
	 * Options keyed by option id. The size, count and filled-in checks treat a null map as empty,
	 * but the add, remove, reorder, list and lookup methods dereference it directly, so it must be
	 * non-null before they run.
	 */
	Map<Long, FiltroPesquisaOpcaoEntity> filtroPesquisaOpcaoMap;
	/**
	 * Snapshot of the options taken when switching to a non-fixed component; null means no
	 * snapshot is pending.
	 */
	Map<Long, FiltroPesquisaOpcaoEntity> filtroPesquisaOpcaoMapCache;


	@Override
	public Identity<FiltroPesquisaEntity> getId()
	{
		return Identity.createFrom(idFiltroPesquisa);
	}

	public String getDescricao()
	{
		return descricao;
	}

	public String getLimiteFaixaParametro()
	{
		return limiteFaixaParametro;
	}

	public String getNomeTabelaOrigem()
	{
		return nomeTabelaOrigem;
	}

	public String getInstrucaoParametro()
	{
		return instrucaoParametro;
	}

	public String getNomeColunaOrigem()
	{
		return nomeColunaOrigem;
	}

	public String getNomeParametro()
	{
		return nomeParametro;
	}

	public String getInstrucaoWhere()
	{
		return instrucaoWhere;
	}

	public Date getDataInicioPadrao()
	{
		return dataInicioPadrao;
	}

	public Date getDataFimPadrao()
	{
		return dataFimPadrao;
	}

	public String getValorPadrao()
	{
		return valorPadrao;
	}

	public long getOrdem()
	{
		return ordem;
	}

	public boolean isUtilizarDataCorrente()
	{
		return utilizarDataCorrente;
	}

	public boolean isObrigatorio()
	{
		return obrigatorio;
	}

	public boolean isMultiSelecao()
	{
		return multiSelecao;
	}

	public boolean isIdnDrillDown()
	{
		return idnDrillDown;
	}

	public boolean isAtivo()
	{
		return ativo;
	}

	public boolean isIdnConfirmado()
	{
		return idnConfirmado;
	}

	public Identity<IIndicadorAggregate> getIndicador()
	{
		return indicador;
	}

	public Identity<FiltroPesquisaTipoDadoEntity> getTipoDado()
	{
		return tipoDado;
	}

	public String getSglTipoDado()
	{
		return sglTipoDado;
	}

	public Identity<FiltroPesqTipoComponenteEntity> getTipoComponente()
	{
		return tipoComponente;
	}

	public String getSglTipoComponente()
	{
		return sglTipoComponente;
	}

	/**
	 * Returns null when no option has that id.
	 */
	public FiltroPesquisaOpcaoEntity getFiltroPesquisaOpcao(Long id)
	{
		return filtroPesquisaOpcaoMap.get(id);
	}

	public List<FiltroPesquisaOpcaoEntity> getFiltroPesquisaOpcaoList()
	{
		// Returns a new list, so changing it does not touch the map; its order follows the map's
		// iteration, not ordem.
		return new ArrayList<FiltroPesquisaOpcaoEntity>(filtroPesquisaOpcaoMap.values());
	}

	public int getFiltroPesquisaOpcaoSize()
	{
		return filtroPesquisaOpcaoMap != null ? filtroPesquisaOpcaoMap.size() : 0;
	}

	public int getFiltroPesquisaOpcaoPadraoSize()
	{
		// Counts options flagged as default; a null or empty map gives 0.
		int count = 0;
		if(filtroPesquisaOpcaoMap != null)
			for (FiltroPesquisaOpcaoEntity opcao : filtroPesquisaOpcaoMap.values())
				if(opcao.isPadrao())
					count++;
		return count;
	}

	public boolean getFiltroPesquisaOpcaoDescPreenchido()
	{
		// True for a null or empty map; false at the first option whose description is null or
		// only whitespace.
		if(filtroPesquisaOpcaoMap != null)
			for (FiltroPesquisaOpcaoEntity opcao : filtroPesquisaOpcaoMap.values())
				if(opcao.getDescricao() == null || opcao.getDescricao().trim().isEmpty())
					return false;
		return true;
	}

	public boolean getFiltroPesquisaOpcaoValorPreenchido()
	{
		// Same rule as the description check, applied to each option's value.
		if(filtroPesquisaOpcaoMap != null)
			for (FiltroPesquisaOpcaoEntity opcao : filtroPesquisaOpcaoMap.values())
				if(opcao.getValor() == null || opcao.getValor().trim().isEmpty())
					return false;
		return true;
	}

	public boolean getFiltroPesquisaOpcaoPadraoPreenchido()
	{
		// A "CH" or "CB" component counts as having a default whatever its options are. Otherwise
		// at least one option must be flagged default, so a null or empty map gives false.
		if(sglTipoComponente != null && (sglTipoComponente.equals("CH") || sglTipoComponente.equals("CB")))
			return true;

		if(filtroPesquisaOpcaoMap != null)
			for (FiltroPesquisaOpcaoEntity opcao : filtroPesquisaOpcaoMap.values())
				if(opcao.isPadrao())
					return true;
		return false;
	}

	public boolean isIdnFiltroVisao()
	{
		return idnFiltroVisao;
	}

	public boolean isIdnFiltroGlobal()
	{
		return idnFiltroGlobal;
	}

	public void alterarIndicador(Identity<IIndicadorAggregate> indicador)
	{
		this.indicador = indicador;
	}

	public void alterarTipoComponente(Identity<FiltroPesqTipoComponenteEntity> tipoComponente, boolean isFixo) throws WSException
	{
		// The new identity is assigned before the lookup, and any WSException from the lookup
		// propagates to the caller.
		this.tipoComponente = tipoComponente;

		FiltroPesquisaEntityRepository repository = new FiltroPesquisaEntityRepository();
		this.sglTipoComponente = repository.buscarSglTipoComponente(tipoComponente);


		// The order of steps is what makes the snapshot work. Suppose the options are {1,2}.
		// Switching to non-fixed snapshots first and then clears, giving cache={1,2} and map={}.
		// Switching back to fixed clears first and then restores, giving map={1,2} and cache=null.
		// Clearing before the snapshot would cache an empty map. When switching to fixed with no
		// snapshot, the map simply stays empty.
		if(!isFixo)
		{
			realizarCacheFiltroPesquisaOpcao(isFixo);
			this.filtroPesquisaOpcaoMap.clear();
		} else
		{
			this.filtroPesquisaOpcaoMap.clear();
			realizarCacheFiltroPesquisaOpcao(isFixo);
		}

	}

	public void alterarTipoDado(Identity<FiltroPesquisaTipoDadoEntity> tipoDado) throws WSException
	{
		this.tipoDado = tipoDado;

		FiltroPesquisaEntityRepository repository = new FiltroPesquisaEntityRepository();
		// The looked-up code is what toFiltroPesquisaTO uses to pick the typed default value.
		this.sglTipoDado = repository.buscarSglTipoDado(tipoDado);
	}

	public void alterarDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	public void alterarLimiteFaixaParametro(String limiteFaixaParametro)
	{
		this.limiteFaixaParametro = limiteFaixaParametro;
	}

	public void alterarNomeTabelaOrigem(String nomeTabelaOrigem)
	{
		this.nomeTabelaOrigem = nomeTabelaOrigem;
	}

	public void alterarInstrucaoParametro(String instrucaoParametro)
	{
		this.instrucaoParametro = instrucaoParametro;
	}

	public void alterarNomeColunaOrigem(String nomeColunaOrigem)
	{
		this.nomeColunaOrigem = nomeColunaOrigem;
	}

	public void alterarNomeParametro(String nomeParametro)
	{
		this.nomeParametro = nomeParametro;
	}

	public void alterarInstrucaoWhere(String instrucaoWhere)
	{
		this.instrucaoWhere = instrucaoWhere;
	}

	public void alterarDataInicioPadrao(Date dataInicioPadrao)
	{
		this.dataInicioPadrao = dataInicioPadrao;
	}

	public void alterarDataFimPadrao(Date dataFimPadrao)
	{
		this.dataFimPadrao = dataFimPadrao;
	}

	public void alterarValorPadrao(String valorPadrao)
	{
		this.valorPadrao = valorPadrao;
	}

	public void alterarOrdem(long ordem)
	{
		this.ordem = ordem;
	}

	public void alterarUtilizarDataCorrente(boolean utilizarDataCorrente)
	{
		this.utilizarDataCorrente = utilizarDataCorrente;
	}

	public void alterarMultiSelecao(boolean multiSelecao)
	{
		this.multiSelecao = multiSelecao;
	}

	public void alterarIdnDrillDown(boolean idnDrillDown)
	{
		this.idnDrillDown = idnDrillDown;
	}

	public void alterarAtivo(boolean ativo)
	{
		this.ativo = ativo;
	}

	public void alterarIdnConfirmado(boolean idnConfirmado)
	{
		this.idnConfirmado = idnConfirmado;
	}

	public void alterarFiltroPesquisaOpcao(FiltroPesquisaOpcaoEntity filtroPesquisaOpcao)
	{
		if (filtroPesquisaOpcao != null)
		{
			// An option with ordem 0 is appended at the end. For example, with three options
			// already in the map it gets ordem 4.
			if (filtroPesquisaOpcao.getOrdem() == 0) filtroPesquisaOpcao.alterarOrdem(filtroPesquisaOpcaoMap.size() + 1);

			// For "CB" and "RB" components, a new default option clears the default flag on every
			// other option, so among them at most one stays default.
			if(("CB".equals(sglTipoComponente) || "RB".equals(sglTipoComponente)) && filtroPesquisaOpcao.isPadrao())
				for(Map.Entry<Long, FiltroPesquisaOpcaoEntity> entry: filtroPesquisaOpcaoMap.entrySet())
					if(!entry.getKey().equals(filtroPesquisaOpcao.getId().longValue()))
						entry.getValue().alterarPadrao(false);

			// An option whose id is already present replaces the existing entry.
			filtroPesquisaOpcaoMap.put(filtroPesquisaOpcao.getId().longValue(), filtroPesquisaOpcao);
		}
	}

	public void removerTodosFiltroPesquisaOpcao()
	{
		filtroPesquisaOpcaoMap.clear();
	}

	public void removerFiltroPesquisaOpcao(Long idFiltroPesquisaOpcao)
	{
		// An unknown id is ignored and leaves the orders unchanged.
		if(filtroPesquisaOpcaoMap.containsKey(idFiltroPesquisaOpcao))
		{
			filtroPesquisaOpcaoMap.remove(idFiltroPesquisaOpcao);
			reordenarFiltroPesquisaOpcao();
		}
	}

	/**
	 * Renumbers the remaining options 1..n in their current ordem order, closing gaps. For
	 * example, orders 1,2,3 with option 2 removed become 1,2.
	 */
	private void reordenarFiltroPesquisaOpcao()
	{
		if(filtroPesquisaOpcaoMap.size() > 0)
		{
			ArrayList<FiltroPesquisaOpcaoEntity> lista = new ArrayList<FiltroPesquisaOpcaoEntity>(filtroPesquisaOpcaoMap.values());

			// Sorts a copy using the option entity's own ordering; the map itself is not
			// reordered.
			Collections.sort(lista);

			for(int i=0; i < lista.size(); i++)
			{
				FiltroPesquisaOpcaoEntity opcao = lista.get(i);
				opcao.alterarOrdem(i + 1);
			}
		}
	}

	/**
	 * Assigns positions from list order. For example, ids [7,3] give option 7 ordem 1 and option 3
	 * ordem 2. Options missing from the list keep their old ordem.
	 */
	public void reordenarFiltroPesquisaOpcao(List<Long> ordemIds)
	{
		if(ordemIds != null && ordemIds.size() > 0)
		{
			for(int i=0; i < ordemIds.size(); i++)
			{
				Long id = ordemIds.get(i);
				// Every id in the list must be in the map; otherwise opcao is null and
				// alterarOrdem throws NullPointerException.
				FiltroPesquisaOpcaoEntity opcao = filtroPesquisaOpcaoMap.get(id);

				opcao.alterarOrdem(i + 1);

			}
		}
	}

	/**
	 * Works as a two-state snapshot. Non-fixed with no snapshot makes a copy of the map. Fixed
	 * with a snapshot restores it and clears the cache. Every other combination does nothing, so
	 * repeated non-fixed calls keep the first snapshot.
	 */
	public void realizarCacheFiltroPesquisaOpcao(boolean isFixo)
	{
		if(!isFixo && filtroPesquisaOpcaoMapCache == null)
			filtroPesquisaOpcaoMapCache = new HashMap<Long, FiltroPesquisaOpcaoEntity>(filtroPesquisaOpcaoMap);
		else if(isFixo && filtroPesquisaOpcaoMapCache != null)
		{
			// Replaces the map instance rather than refilling it, so any reference to the old map
			// no longer sees the restored options.
			filtroPesquisaOpcaoMap = new HashMap<Long, FiltroPesquisaOpcaoEntity>(filtroPesquisaOpcaoMapCache);
			filtroPesquisaOpcaoMapCache = null;
		}
	}

	public void toFiltroPesquisa(FiltroPesquisa filtroPesquisa)
	{
		// Copies the scalar fields onto the model, storing each boolean as byte 1 or 0.
		filtroPesquisa.setPK(idFiltroPesquisa);
		filtroPesquisa.setDescricao(descricao);
		filtroPesquisa.setLimiteFaixaParametro(limiteFaixaParametro);
		filtroPesquisa.setNomeTabelaOrigem(nomeTabelaOrigem);
		filtroPesquisa.setInstrucaoParametro(instrucaoParametro);
		filtroPesquisa.setNomeColunaOrigem(nomeColunaOrigem);
		filtroPesquisa.setNomeParametro(nomeParametro);
		filtroPesquisa.setInstrucaoWhere(instrucaoWhere);
		filtroPesquisa.setDataInicioPadrao(dataInicioPadrao);
		filtroPesquisa.setDataFimPadrao(dataFimPadrao);
		filtroPesquisa.setValorPadrao(valorPadrao);
		filtroPesquisa.setOrdem(ordem);
		filtroPesquisa.setIdnUtilizarDataCorrente((byte) (utilizarDataCorrente ? 1 : 0));
		filtroPesquisa.setIdnObrigatorio((byte) (obrigatorio ? 1 : 0));
		filtroPesquisa.setIdnMultiSelecao((byte) (multiSelecao ? 1 : 0));
		filtroPesquisa.setIdnDrillDown((byte) (idnDrillDown ? 1 : 0));
		filtroPesquisa.setIdnFiltroVisao((byte)(idnFiltroVisao ? 1 : 0));
		filtroPesquisa.setFiltroPesquisaGlobal(ModelUtil.fromIdentity(getFiltroPesquisaGlobal(), FiltroPesquisa.class));
		filtroPesquisa.setIdnAtivo((byte) (ativo ? 1 : 0));
		filtroPesquisa.setIdnConfirmado((byte) (idnConfirmado ? 1 : 0));

		filtroPesquisa.setIndicador(ModelUtil.fromIdentity(indicador, Indicador.class));
		filtroPesquisa.setFiltroPesquisaTipoDado(ModelUtil.fromIdentity(tipoDado, FiltroPesquisaTipoDado.class));
		filtroPesquisa.setFiltroPesqTipoComponente(ModelUtil.fromIdentity(tipoComponente, FiltroPesqTipoComponente.class));
		filtroPesquisa.setConexao(conexao);

		filtroPesquisa.setCampoChave(campoChave);
		filtroPesquisa.setCampoDescricao(campoDescricao);
		filtroPesquisa.setSglTipoFiltro(sglTipoFiltro);
		// The query text is encoded with the platform's default charset.
		filtroPesquisa.setConsultaSQL(sql != null ? sql.getBytes() : null);

		filtroPesquisa.setCampoUsuarioLogado(campoUsuarioLogado);
		filtroPesquisa.setNomeParametroUsuario(nomeParametroUsuario);
		filtroPesquisa.setIdnDadosUsuarioLogado((byte)(dadosUsuarioLogado ? 1 : 0));

		//  Políticas do filtro Pesquisa
		filtroPesquisa.setSglPeriodo(sglPeriodo);
		filtroPesquisa.setSglFrequencia(sglFrequencia);
		filtroPesquisa.setValorFrequencia(valorFrequencia);
		filtroPesquisa.setDataInicial(dataInicial);
		filtroPesquisa.setIdnPeriodoAteData((byte)(idnPeriodoAteData ? 1 : 0));
	}

	/**
	 * Merges options into the model by primary key. Suppose the persisted options are {1,2} and
	 * the map holds {2,5}. Option 2 is updated in place, option 1 is returned as removed, option 5
	 * is created, and the model's list becomes [2,5].
	 */
	public List<FiltroPesquisaOpcao> toFiltroPesquisaOpcao(FiltroPesquisa filtroPesquisa)
	{
		List<FiltroPesquisaOpcao> filtroPesquisaOpcaoList = new ArrayList<FiltroPesquisaOpcao>();
		List<FiltroPesquisaOpcao> removidos = new ArrayList<FiltroPesquisaOpcao>();
		FiltroPesquisaOpcao fpo;

		List<FiltroPesquisaOpcao> anteriores = filtroPesquisa.getFiltroPesquisaOpcaoList();
		// Works on a copy of the keys so ticking off matched ids never alters the option map.
		Set<Long> ids = new HashSet<Long>(filtroPesquisaOpcaoMap.keySet());
		if(anteriores != null)
		{
			for(Iterator<FiltroPesquisaOpcao> i = anteriores.iterator(); i.hasNext();)
			{
				fpo = i.next();
				Long idFiltroPesquisaOpcao = new Long(fpo.getPK());
				if(ids.contains(idFiltroPesquisaOpcao))
				{
					FiltroPesquisaOpcaoEntity entity = filtroPesquisaOpcaoMap.get(idFiltroPesquisaOpcao);
					// The remove succeeds only the first time, so a second persisted row with the
					// same PK is neither updated again nor kept in the list, and it is not
					// reported as removed either.
					if(ids.remove(idFiltroPesquisaOpcao))
					{
						entity.toFiltroPesquisaOpcao(fpo);
						filtroPesquisaOpcaoList.add(fpo);
					}
				} else
				{
					// Persisted rows with no matching entity are returned to the caller instead of
					// being kept in the new list.
					removidos.add(fpo);
				}
			}
		}
		// The ids still left exist only in the entity, so each gets a new model instance.
		for (Long long1 : ids)
		{
			FiltroPesquisaOpcaoEntity entity = filtroPesquisaOpcaoMap.get(long1);
			fpo = new FiltroPesquisaOpcao();
			entity.toFiltroPesquisaOpcao(fpo);
			filtroPesquisaOpcaoList.add(fpo);

		}

		// Replaces the model's option list outright with the kept and new rows.
		filtroPesquisa.setFiltroPesquisaOpcaoList(filtroPesquisaOpcaoList);
		return removidos;
	}

	public FiltroPesquisaTO toFiltroPesquisaTO()
	{
		FiltroPesquisaTO to = new FiltroPesquisaTO();
		to.setIdFiltroPesquisa(idFiltroPesquisa);
		to.setId(idFiltroPesquisa);
		to.setDescricao(descricao);
		to.setLimiteFaixaParametro(limiteFaixaParametro);
		// The source table name is exported only for the "PS" component; otherwise the transfer
		// object keeps its own default.
		if("PS".equals(sglTipoComponente)) to.setNomeTabelaOrigem(nomeTabelaOrigem);
		to.setInstrucaoParametro(instrucaoParametro);
		to.setNomeColunaOrigem(nomeColunaOrigem);
		to.setNomeParametro(nomeParametro);
		to.setInstrucaoWhere(instrucaoWhere);
		to.setFaixaDatade(dataInicioPadrao);
		to.setFaixaDataate(dataFimPadrao);
		to.setUtilizarDataCorrente(utilizarDataCorrente);
		to.setMultiSelecao(multiSelecao);
		to.setIdnDrillDown(idnDrillDown);
		to.setIdnFiltroVisao(idnFiltroVisao);
		// With no global filter, the global id is not set on the transfer object.
		if(getFiltroPesquisaGlobal() != null)
			to.setIdFiltroPesquisaGlobal(getFiltroPesquisaGlobal().longValue());

		to.setOrdem(ordem);
		to.setIdnAtivo(ativo);
		to.setIdnConfirmado(idnConfirmado);
		// A missing connection is sent as 0.
		to.setConexao((conexao != null ? conexao.getPK() : 0L));
		to.setSglTipoFiltro(sglTipoFiltro);
		to.setSglTipoComponente(sglTipoComponente);
		to.setSglTipoDado(sglTipoDado);
		to.setConsultaSql(sql);
		to.setCampoChave(campoChave);
		to.setCampoDescricao(campoDescricao);
		to.setValorPadrao(valorPadrao);
		to.setCampoUsuarioLogado(campoUsuarioLogado);
		to.setNomeParametroUsuario(nomeParametroUsuario);
		to.setDadosUsuarioLogado(dadosUsuarioLogado);

		// Identities not yet persisted (isNew) are not exported, and their string form is used as
		// the id.
		if(tipoComponente != null && !tipoComponente.isNew())
			to.setIdFiltroPesquisaTipoComponente(tipoComponente.toString());
		if(tipoDado != null && !tipoDado.isNew())
			to.setIdFiltroPesquisaTipoDado(tipoDado.toString());

		// The default is parsed by data type. "AF" keeps the text, "DT" goes through
		// DateUtil.stringToDate, "NF" becomes a BigDecimal (e.g. "12.5") and "NI" a Long. A
		// non-numeric value for "NF" or "NI" throws NumberFormatException. Any other code sets no
		// typed default.
		if("AF".equals(sglTipoDado))
			to.setValorPadraoText(getValorPadrao());
		else if("DT".equals(sglTipoDado))
			to.setValorPadraoData(DateUtil.stringToDate(getValorPadrao()));
		else if("NF".equals(sglTipoDado))
			to.setValorPadraoDecimal(getValorPadrao() != null ? new BigDecimal(getValorPadrao()) : null);
		else if("NI".equals(sglTipoDado))
			to.setValorPadraoInteiro(getValorPadrao() != null ? new Long(getValorPadrao()) : null);

		// Políticas do filtro Pesquisa
		to.setSglPeriodo(sglPeriodo);
		to.setSglFrequencia(sglFrequencia);
		to.setValorFrequencia(valorFrequencia);
		to.setDataInicial(dataInicial);
		to.setIdnPeriodoAteData(idnPeriodoAteData);

		return to;
	}

	@Override
	public int compareTo(FiltroPesquisaEntity opcao)
	{
		// Compares explicitly rather than subtracting, so extreme values such as Long.MIN_VALUE
		// cannot overflow the result; equal ordem gives 0.
		long thisVal = this.ordem;
        long anotherVal = opcao.ordem;
        return (thisVal<anotherVal ? -1 : (thisVal==anotherVal ? 0 : 1));
	}

	public Conexao getConexao()
	{
		return conexao;
	}

	public void alterarConexao(Conexao conexao)
	{
		this.conexao = conexao;
	}

	public String getSglTipoFiltro()
	{
		return sglTipoFiltro;
	}

	public void alterarSglTipoFiltro(String sglTipoFiltro)
	{
		this.sglTipoFiltro = sglTipoFiltro;
	}

	public String getSql()
	{
		return sql;
	}

	public void alterarSql(String sql)
	{
		this.sql = sql;
	}

	public String getCampoChave()
	{
		return campoChave;
	}

	public void alterarCampoChave(String campoChave)
	{
		this.campoChave = campoChave;
	}

	public String getCampoDescricao()
	{
		return campoDescricao;
	}

	public void alterarCampoDescricao(String campoDescricao)
	{
		this.campoDescricao = campoDescricao;
	}

	public boolean isDadosUsuarioLogado()
	{
		return dadosUsuarioLogado;
	}

	public void setDadosUsuarioLogado(boolean dadosUsuarioLogado)
	{
		this.dadosUsuarioLogado = dadosUsuarioLogado;
	}

	public String getNomeParametroUsuario()
	{
		return nomeParametroUsuario;
	}

	public void setNomeParametroUsuario(String nomeParametroUsuario)
	{
		this.nomeParametroUsuario = nomeParametroUsuario;
	}

	public String getCampoUsuarioLogado()
	{
		return campoUsuarioLogado;
	}

	public void setCampoUsuarioLogado(String campoUsuarioLogado)
	{
		this.campoUsuarioLogado = campoUsuarioLogado;
	}

	public void alterarIdnFiltroVisao(boolean idnFiltroVisao)
	{
		this.idnFiltroVisao = idnFiltroVisao;
	}

	public void alterarFiltroPesquisaGlobal(Identity<FiltroPesquisaEntity> filtroPesquisaGlobal)
	{
		// Null clears the link; toFiltroPesquisaTO then skips the global id and toFiltroPesquisa
		// passes null to ModelUtil.fromIdentity.
		this.filtroPesquisaGlobal = filtroPesquisaGlobal;
	}

	public Identity<FiltroPesquisaEntity> getFiltroPesquisaGlobal()
	{
		return filtroPesquisaGlobal;
	}

	public void setIdnFiltroGlobal(boolean idnFiltroGlobal)
	{
		this.idnFiltroGlobal = idnFiltroGlobal;
	}

	public String getSglPeriodo()
	{
		return sglPeriodo;
	}

	public void alterarSglPeriodo(String sglPeriodo)
	{
		this.sglPeriodo = sglPeriodo;
	}

	public String getSglFrequencia()
	{
		return sglFrequencia;
	}

	public void alterarSglFrequencia(String sglFrequencia)
	{
		this.sglFrequencia = sglFrequencia;
	}

	public long getValorFrequencia()
	{
		return valorFrequencia;
	}

	public void alterarValorFrequencia(long valorFrequencia)
	{
		this.valorFrequencia = valorFrequencia;
	}

	public Date getDataInicial()
	{
		return dataInicial;
	}

	public void alterarDataInicial(Date dataInicial)
	{
		this.dataInicial = dataInicial;
	}

	public boolean isIdnPeriodoAteData()
	{
		return idnPeriodoAteData;
	}

	public void alterarIdnPeriodoAteData(boolean idnPeriodoAteData)
	{
		this.idnPeriodoAteData = idnPeriodoAteData;
	}


}
