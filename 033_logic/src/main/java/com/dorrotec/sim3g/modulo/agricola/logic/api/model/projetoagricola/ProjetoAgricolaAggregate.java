/*
 * Holds one farm project: its header references (safra, cultura, cliente, local, usuario,
 * atendimento) and its areas, keyed by the string form of each area id. It coordinates validation
 * and persistence through the entity repositories. adicionarArea, updateArea and removerArea keep
 * the areas map in step; add and remove also save the area and then save the aggregate again.
 * clonar builds a new project from one or more stored projects and re-adds copies of their areas.
 * The read side turns the aggregate into transfer objects with summed sizes, production totals and
 * delivered quantities, and toProjetoAgricola maps it onto the persistent ProjetoAgricola entity.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaAreaTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.ProjetoAgricolaCloneTO;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.RomaneioTO;
import com.dorrotec.sim3g.modulo.agricola.impl.to.projetoagricola.ProjetoAgricolaTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.cultura.CulturaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.produtorecomendado.ProdutoRecomendadoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareaproducao.EstimativaProducaoEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricola.validacao.ValidarProjetoAgricola;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntityFactory;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.ProjetoAgricolaAreaEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.validacao.ValidarPlantioColheitaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagricolaarea.validacao.ValidarProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.romaneio.RomaneioEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.romaneio.query.RomaneioQueryBuilder;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.safra.SafraEntityRepository;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.VariedadeEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.variedade.querybuilder.VariedadeQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.AtendimentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.clientelocal.to.ClienteLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjetoAgricolaAggregate implements IEntity<ProjetoAgricolaAggregate>, Cloneable
{

	/**
	 * Primary key behind getId; clonar gives the copy a freshly generated one.
	 */
	protected long pk;
	protected Date data;
	protected Identity<SafraEntity> safra;
	protected Identity<CulturaEntity> cultura;
	protected Identity<ClienteEntity> cliente;
	protected Identity<LocalAggregate> local;
	protected Identity<UsuarioEntity> usuario;
	protected Identity<AtendimentoEntity> atendimento;

	/**
	 * Keyed by entity.getId().toString(). getArea, updateArea, removerArea, setAreasSelecionadas
	 * and the combo ids all rely on this same string form. The field is not initialised here, and
	 * getAreas and getIdAreas dereference it directly, so it must be set before those calls;
	 * clonar sets a new HashMap.
	 */
	protected Map<String, ProjetoAgricolaAreaEntity> areas;
	/**
	 * Area being edited, set by criarArea to the stored area for the id or to a new unsaved one;
	 * clonar clears it on the copy.
	 */
	protected ProjetoAgricolaAreaEntity areaEdicao;
	/**
	 * Sorted area TOs for the current screen selection. setAreasSelecionadas rebuilds it, and
	 * getAreasSelecionadas refills it with all areas when it is null or empty.
	 */
	protected List<ProjetoAgricolaAreaTO> areasSelecionadas;

	/* (non-Javadoc)
	 * @see com.dorrotec.model.api.IEntity#getId()
	 */
	public Identity<ProjetoAgricolaAggregate> getId()
	{
		return Identity.createFrom(pk);
	}

	public Date getData()
	{
		return data;
	}

	public Identity<SafraEntity> getSafra()
	{
		return safra;
	}

	public Identity<CulturaEntity> getCultura()
	{
		return cultura;
	}

	public Identity<ClienteEntity> getCliente()
	{
		return cliente;
	}

	public Identity<LocalAggregate> getLocal()
	{
		return local;
	}

	public Identity<UsuarioEntity> getUsuario()
	{
		return usuario;
	}

	public Identity<AtendimentoEntity> getAtendimento()
	{
		return atendimento;
	}

	public ProjetoAgricolaAreaEntity getAreaEdicao()
	{
		return areaEdicao;
	}

	public Collection<ProjetoAgricolaAreaEntity> getAreas()
	{
		// Map.values() is a view backed by the map, so later changes to areas show through it.
		return areas.values();
	}

	public Collection<String> getIdAreas()
	{
		return areas.keySet();
	}

	public BigDecimal getTamanhoTotalAreas()
	{
		// Accumulates tamanhoArea of every area with DecimalUtils.somar, starting from
		// DecimalUtils.zero(), so a project with no areas totals zero.
		BigDecimal tamanhoTotal = DecimalUtils.zero();
		for(ProjetoAgricolaAreaEntity area : getAreas())
		{
			tamanhoTotal = DecimalUtils.somar(tamanhoTotal, area.getTamanhoArea());
		}

		return tamanhoTotal;
	}

	public ProjetoAgricolaAreaEntity getArea(String chave)
	{
		return areas.get(chave);
	}

	/**
	 * @param data
	 */
	public void alterarData(Date data)
	{
		this.data = data;
	}

	/**
	 * @param safra
	 */
	public void alterarSafra(Identity<SafraEntity> safra)
	{
		this.safra = safra;
	}

	/**
	 * @param cultura
	 */
	public void alterarCultura(Identity<CulturaEntity> cultura)
	{
		this.cultura = cultura;
	}

	/**
	 * @param cliente
	 */
	public void alterarCliente(Identity<ClienteEntity> cliente)
	{
		this.cliente = cliente;
	}

	/**
	 * @param local
	 */
	public void alterarLocal(Identity<LocalAggregate> local)
	{
		this.local = local;
	}

	/**
	 * @param usuario
	 */
	public void alterarUsuario(Identity<UsuarioEntity> usuario)
	{
		this.usuario = usuario;
	}

	/**
	 * @param atendimento
	 */
	public void alterarAtendimento(Identity<AtendimentoEntity> atendimento)
	{
		this.atendimento = atendimento;
	}

	
	/**
	 * Método para verificar se a cultura do projeto é a cultura Café.
	 *
	 **/
	public boolean isCulturaCafe() throws LogicException {
		CulturaEntity culturaEntity;
		try {
			culturaEntity = new CulturaEntityRepository().get(getCultura());
			// True only when the culture's classification acronym equals the literal "CF". Putting
			// the literal first keeps a null acronym from throwing. A RepositoryException is
			// rethrown as LogicException.
			if ("CF".equals(culturaEntity.getSglClassificacaoCultura()))  
			    return true;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}

		return false;
	}

	/**
	 * Método criarAreas
	 * 
	 * @param idArea
	 * @throws WSException 
	 */
	public void criarArea(String idArea) throws WSException
	{
		try {
			// Reuses the stored area for idArea when there is one. Otherwise a new area is built
			// into areaEdicao only and is not put into areas.
			this.areaEdicao = getArea(idArea);
			if (areaEdicao == null)
			{
				// Picks the variety of this project's culture flagged idnPadrao 1 as the new
				// area's default variety.
				VariedadeQueryBuilder query = new VariedadeQueryBuilder().cultura(getCultura()).
						idnPadrao((byte) 1);
				Identity<VariedadeEntity> variedade = new EntityRepository<VariedadeEntity>(Variedade.class).getIdentity(query);
				String descricaoArea = AppMessages.getString("projetoagricola.area.nomedefault");
				SafraEntity safra = new SafraEntityRepository().get(getSafra());
				ProjetoAgricolaAreaEntityFactory factory = new ProjetoAgricolaAreaEntityFactory();
				// The new area starts with pk 0, zero decimal values and the default description
				// from AppMessages; adicionarArea later assigns a real pk because the id is still
				// 0.
				this.areaEdicao = factory.createNew(0L, safra, null, getCultura(), variedade, null, null, 
						getAtendimento(), getUsuario(), DecimalUtils.zero(), descricaoArea, DecimalUtils.zero(), DecimalUtils.zero());
			}
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

	public void adicionarArea(ProjetoAgricolaAreaEntity entity) throws WSException, ValidationException
	{
		// Changes are refused once the safra is closed; isSafraEncerrada treats a missing safra as
		// open.
		if (isSafraEncerrada())
			throw new LogicException("standard.agricola.safraencerrada");
		// An id of 0 marks a new area. The pk is generated before validation so the map key and
		// the saved row both use the real id.
		if (entity.getId().longValue() == 0)
		{
			long pkArea = ModelUtil.generateId(ProjetoAgricolaArea.class);
			entity.alterarPk(pkArea);
		}

		// Both area validators run before the area is linked to this project and put into the map,
		// so an area rejected here leaves areas unchanged.
		new ValidarProjetoAgricolaArea().isValid(entity);
		new ValidarPlantioColheitaArea().isValid(entity);
		entity.alterarProjetoAgricola(this.getId());
		// The area is put into the map before ValidarProjetoAgricola runs, so that check receives
		// the aggregate already holding it. If that check or a save below fails, the map keeps the
		// area.
		adicionarAreaComPK(entity);

		try
		{
			new ValidarProjetoAgricola(null).isValid(this);
			// Save order is the area, then the aggregate whose area list now includes it, then
			// each of the area's production estimates.
			new ProjetoAgricolaAreaEntityRepository().add(entity);
			new ProjetoAgricolaAggregateRepository().add(this);
			EstimativaProducaoEntityRepository repository = new EstimativaProducaoEntityRepository();
			for(EstimativaProducaoEntity estimativa : entity.getEstimativasProducao())
			{
				repository.add(estimativa);
			}
		} catch (RepositoryException e)
		{
			throw new LogicException(e);
		}
	}

	protected void adicionarAreaComPK(ProjetoAgricolaAreaEntity entity)
	{
		// Keys by the id's string form; an area with an id already present replaces the earlier
		// entry.
		this.areas.put(entity.getId().toString(), entity);
	}
	/**
	 * Método para remover a área do projet agricola.
	 * 
	 * @throws Exception
	 */
	public void removerArea(String idArea, Identity<UsuarioEntity> usuario) throws Exception
	{
		if (isSafraEncerrada())
			throw new LogicException("standard.agricola.safraencerrada");
		// Looks the area up by its string key; an unknown id throws LogicException before any
		// change.
		ProjetoAgricolaAreaEntity entity = getArea(idArea);
		if (entity == null)
			throw new LogicException("Area não encontrada para remoção");
		IAmbienteService service = ServiceManager.get(IAmbienteService.class);
		// The area's own exclusion check runs with the given user and can throw to block the
		// removal before the map or the database is touched.
		entity.validaExclusaoArea(usuario, "area");
		removerArea(entity);
	}
	
	/**
	 * Método para salvar os dados da área do projeto agricola.
	 */
	public void updateArea(ProjetoAgricolaAreaEntity entity) throws ValidationException, WSException
	{
		// Swaps the map entry for the same id; the area must already be present, or LogicException
		// is thrown. Nothing is saved here, and the closed-safra check is not applied.
		if (this.areas.remove(entity.getId().toString()) == null)
			throw new LogicException("Area não encontrada para update");
		
		adicionarAreaComPK(entity);
	}

	/**
	 * Atualiza do banco e retira da lista a área do agregado.
	 */
	public void removerArea(ProjetoAgricolaAreaEntity entity) throws ValidationException, WSException
	{
		// Removes the area from the map first, then deletes the area row and saves the aggregate
		// again so its area list drops the area.
		if (this.areas.remove(entity.getId().toString()) == null)
			throw new LogicException("Area não encontrada para remoção");
		new ProjetoAgricolaAreaEntityRepository().remove(entity);
		new ProjetoAgricolaAggregateRepository().add(this);
	}
	/**
	 * Método para clonar o projeto agricola.
	 */
	public ProjetoAgricolaAggregate clonar(ProjetoAgricolaCloneTO clone) throws ValidationException, WSException
	{
		try
		{
			// culturaIdentity starts as the requested culture and becomes null once any source
			// project has a different culture. Later it decides whether culture-specific fields of
			// the copied areas are reset.
			Identity<CulturaEntity> culturaIdentity = Identity.createFrom(clone.getIdCultura());
			//Area que vai receber as informações das originais.
			Collection<ProjetoAgricolaAreaEntity> areas = new ArrayList<ProjetoAgricolaAreaEntity>();
			//Repository que vai ser responsavel por obter as informações.
			ProjetoAgricolaAggregateRepository repository = new ProjetoAgricolaAggregateRepository();
			// After the loop this holds the last project loaded, and that project is the template
			// cloned below.
			ProjetoAgricolaAggregate aggregate = null;
			//Pega todas as ids dos projetos e obtem o projeto e suas áreas.
			for(String idProjeto : clone.getIdsProjetosAgricola())
			{
				Identity<ProjetoAgricolaAggregate> projeto = Identity.createFrom(idProjeto);
				// Each source project is loaded and all of its areas are collected, so areas from
				// several projects end up in one copy.
				aggregate = repository.get(projeto);
				//Seta as areas no conjunto de areas
				areas.addAll(aggregate.getAreas());
				//Verifica se a cultura é diferente da cultura informada no clone, caso true seta a cultura como nula.
				if (!aggregate.getCultura().equals(culturaIdentity))
					culturaIdentity = null;
			}
			
			//Novo projeto criado para clonar as informações.
			ProjetoAgricolaAggregate novoProjeto = (ProjetoAgricolaAggregate) aggregate.clone();
			// Built from the request ids independently of culturaIdentity, so the copy always gets
			// the requested culture even when the sources differ.
			Identity<SafraEntity> safra = Identity.createFrom(clone.getIdSafra());
			Identity<CulturaEntity> cultura = Identity.createFrom(clone.getIdCultura());
			Identity<UsuarioEntity> usuario = Identity.createFrom(clone.getIdUsuario());
			Identity<AtendimentoEntity> atendimento = Identity.createFrom(clone.getIdAtendimento());
			SafraEntity safraEntity = new SafraEntityRepository().get(safra);
			// The copy gets a new pk, the request's safra, culture, user and atendimento, and the
			// current date; cliente and local stay those of the template project.
			novoProjeto.pk = ModelUtil.generateId(ProjetoAgricola.class);
			novoProjeto.alterarSafra(safra);
			novoProjeto.alterarCultura(cultura);
			novoProjeto.alterarUsuario(usuario);
			novoProjeto.alterarData(DateUtil.newDate());
			novoProjeto.alterarAtendimento(atendimento);
			// Object.clone copies fields shallowly, so a new map keeps areas added below out of
			// the template's map.
			novoProjeto.areas = new HashMap<String, ProjetoAgricolaAreaEntity>();
			novoProjeto.areaEdicao = null;
			// The copy is validated and saved once with no areas, so the project exists before
			// areas pointing at its id are saved.
			new ValidarProjetoAgricola(null).isValid(novoProjeto);
			new ProjetoAgricolaAggregateRepository().add(novoProjeto);
			for(ProjetoAgricolaAreaEntity area : areas)
			{

				// The source area points at the new project only while area.clonar runs and is
				// restored afterwards, so the copy links to the new project and the source keeps
				// its own.
				Identity<ProjetoAgricolaAggregate> aggregateAntigo = area.getProjetoAgricola();
				area.alterarProjetoAgricola(novoProjeto.getId());
				ProjetoAgricolaAreaEntity areaNova = area.clonar(
						clone.isManterEstimativa(), clone.isManterOcorrencias(), clone.isManterRecomendacoes(),
						clone.isManterAplicacoes(), clone.isManterServicos(), clone.isManterLocacoes(), clone.isManterGps(),
						clone.isManterNumeroART(), clone.getIdCultura(), area.getTamanhoArea());
				// The copy takes the new safra and culture, and its stage, planting and harvest
				// dates are cleared.
				areaNova.alterarAnoAgricola(safraEntity);
				areaNova.alterarCultura(cultura);
				areaNova.alterarEstagio(null);
				areaNova.alterarDataInicioEstagio(null);
				areaNova.alterarInicioPlantio(null, false);
				areaNova.alterarFimPlantio(null, false);
				areaNova.alterarInicioColheita(null, false);
				areaNova.alterarFimColheita(null);
				// When any source culture differed from the requested one, spacing, linear metre
				// and stand are zeroed and the variety is cleared.
				if (culturaIdentity == null)
				{
					areaNova.alterarEspacamentoLinha(DecimalUtils.zero());
					areaNova.alterarEspacamentoRua(DecimalUtils.zero());
					areaNova.alterarMetroLinear(DecimalUtils.zero());
					areaNova.alterarStand(DecimalUtils.zero());
					areaNova.alterarVariedade(null);
				}
				area.alterarProjetoAgricola(aggregateAntigo);
				// adicionarArea generates a pk if the copy's id is 0, validates it, and saves the
				// area, the project and the estimates; it throws if the target safra is closed.
				novoProjeto.adicionarArea(areaNova);
			}

			// Final validation and save, now with every copied area in the project's area list.
			new ValidarProjetoAgricola(null).isValid(novoProjeto);
			new ProjetoAgricolaAggregateRepository().add(novoProjeto);
			return novoProjeto;
		} catch (CloneNotSupportedException e)
		{
			// Clone failure is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Valida se a safra está encerrada para o produtor ou não.
	 * 
	 * @throws LogicException
	 */
	public boolean isSafraEncerrada() throws LogicException
	{
		try
		{
			// A project with no safra counts as not closed, so area changes are allowed.
			if(safra == null)
			{
				return false;
			}
			SafraEntity safra = new SafraEntityRepository().get(getSafra());
			return safra.isSafraEncerrada();
		} catch (RepositoryException e)
		{
			throw new LogicException(e);
		}
	}

	/**
	 * Copies the header fields onto the persistent entity, turning each Identity into an entity
	 * reference with ModelUtil.fromIdentity. Areas are listed as references built from their ids
	 * only, not their full data.
	 */
	protected void toProjetoAgricola(ProjetoAgricola projeto)
	{
		projeto.setData(getData());
		projeto.setPK(getId().longValue());
		projeto.setSafra(ModelUtil.fromIdentity(getSafra(), Safra.class));
		projeto.setLocal(ModelUtil.fromIdentity(getLocal(), Local.class));
		projeto.setUsuario(ModelUtil.fromIdentity(getUsuario(), Usuario.class));
		projeto.setCultura(ModelUtil.fromIdentity(getCultura(), Cultura.class));
		projeto.setParceiro(ModelUtil.fromIdentity(getCliente(), Parceiro.class));
		projeto.setAtendimento(ModelUtil.fromIdentity(getAtendimento(), Atendimento.class));
		
		List<ProjetoAgricolaArea> areas = new ArrayList<ProjetoAgricolaArea>();
		
		for(ProjetoAgricolaAreaEntity areaEntity : getAreas())
		{
			areas.add(ModelUtil.fromIdentity(areaEntity.getId(),  ProjetoAgricolaArea.class));
		}
		projeto.setProjetoAgricolaAreaList(areas);
	}

	public ProjetoAgricolaTO getProjetoAgricolaTO() throws WSException 
	{
		// The culture is loaded once and reused for the description and units; every later use
		// checks it for null.
		CulturaEntity cultura = new CulturaEntityRepository().get(getCultura());
		ProjetoAgricolaTO to = new ProjetoAgricolaTO();
		to.setArea(getTamanhoTotalAreas());
		to.setChave(getId().toString());
		BigDecimal totalPrevisto = DecimalUtils.zero();
		BigDecimal totalObtido = DecimalUtils.zero();
		for(ProjetoAgricolaAreaEntity area : getAreas())
		{
			// For each area, the estimate of type "PV" adds to the predicted total and "PO" to the
			// obtained total; an area without an estimate of a type adds nothing to that total.
			EstimativaProducaoEntity entity = area.getEstimativaPorSglTipoProducao("PV");
			if (entity != null)
				totalPrevisto = DecimalUtils.somar(totalPrevisto,entity.getProducao());
			
			entity = area.getEstimativaPorSglTipoProducao("PO");
			if (entity != null)
				totalObtido = DecimalUtils.somar(totalObtido,entity.getProducao());
		}
		
		to.setObtida(totalObtido);
		to.setPrevista(totalPrevisto);
		// Productivity is each total divided by the summed area size through DecimalUtils.div;
		// what happens with a zero total area depends on that helper.
		to.setProdutividadePrevista(DecimalUtils.div(totalPrevisto,getTamanhoTotalAreas()));
		to.setProdutividadeObtida(DecimalUtils.div(totalObtido,getTamanhoTotalAreas()));

		if(cultura != null)
		{
			to.setCultura(cultura.getDescricao());

			if(cultura.getUnidadeMedida() != null)
			{
				to.setSglUnidadeMedidaProducao(cultura.getUnidadeMedida().getSglUnidadeMedida());
			}
		}

		if(getSafra() != null)
		{
			SafraEntity safra = new SafraEntityRepository().get(getSafra());
			to.setAnoAgricola(safra.getDescricao());
		}
        // Both units default to empty strings, so the productivity unit is always built as
        // production unit, "/", area unit. For example, "kg" and "ha" give "kg/ha", and a culture
        // without units gives just "/".
        String unMedArea = "";
        String unMed = "";
        if(cultura != null && cultura.getUnidadeMedidaArea() != null)
		{
        	unMedArea = cultura.getUnidadeMedidaArea().getSglUnidadeMedida();
			to.setSglUnidadeMedidaArea(unMedArea);
		}
		if(cultura != null && cultura.getUnidadeMedida() != null)
		{
			unMed = cultura.getUnidadeMedida().getSglUnidadeMedida();
			to.setUnidadeMedidaProducao(unMed);
		}
		to.setUnidadeMedidaProdutividade(unMed+"/"+unMedArea);

		BigDecimal totalEntregue = DecimalUtils.zero();
		// Delivered amount is the sum of net quantities of romaneios matching local, culture and
		// safra. Local and cultura must be non-null here because toString is called on each;
		// without safra the delivered amount stays zero.
		if(getSafra() != null)
		{
			RomaneioQueryBuilder romaneioQuery = RomaneioQueryBuilder.romaneioQuery(getLocal().toString(),getCultura().toString(),getSafra().toString());
			List<RomaneioTO> romaneios = new RomaneioEntityRepository().getRomaneioTOList(romaneioQuery);
			for(RomaneioTO romaneioTO : romaneios)
			{
				totalEntregue = DecimalUtils.somar(totalEntregue,romaneioTO.getQuantidadeLiquidaTotal());
			}
		}
		to.setEntregue(totalEntregue);
		return to;
	}

	/**
	 * Converte as áreas para TO.
	 */
	public List<ProjetoAgricolaAreaTO> getAreasTO() throws LogicException
	{
		// Each area is converted with getAreaTO and the list is sorted by the TO's natural
		// ordering; no areas gives an empty list.
		List<ProjetoAgricolaAreaTO> areas = new ArrayList<ProjetoAgricolaAreaTO>(0);
		for(ProjetoAgricolaAreaEntity areaEntity : getAreas())
		{
			areas.add(areaEntity.getAreaTO());
		}
		Collections.sort(areas);
		return areas;
	}
	
	/**
	 * Transforma em COMBOTO.
	 */
	public List<ComboTO> getAreasComboTO() throws LogicException
	{
		List<ComboTO> areasComtoTOList = new ArrayList<ComboTO>(0);
		for(ProjetoAgricolaAreaEntity areaEntity : getAreas())
		{
			StringBuffer b = new StringBuffer();
			// The label is the size formatted with DecimalUtils.formatar at 0 decimals. When the
			// area has a unit, " " + unit + " - " follows, and then a space and the description
			// come in every case.
			b.append(DecimalUtils.formatar(areaEntity.getTamanhoArea(), 0));
			if (areaEntity.getUnidadeMedidaArea() != null)
			{
				b.append(" ");
				b.append(areaEntity.getUnidadeMedidaArea().getSglUnidadeMedida());
				b.append(" - ");
			}
			b.append(" ");
			b.append(areaEntity.getDescricaoArea());
			// The combo id is the same string key the areas map uses, so setAreasSelecionadas can
			// map a chosen combo back through getArea.
			ComboTO combo = new ComboTO(areaEntity.getId().toString(), b.toString());

			areasComtoTOList.add(combo);
		}

		// Returned in map iteration order, not sorted, unlike getAreasTO.
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.addAll(areasComtoTOList);
		return retorno;
	}

	public ClienteLocalTO getClienteLocalTO() throws LogicException
	{
		try
		{
			ComboTO cliente = new ClienteEntityRepository().getComboTOList(getCliente());
			ComboTO local = new LocalAggregateRepository().getLocalComboTO(getLocal());
			
			// The client combo's id, read as a long, becomes the TO's id; both lookups wrap
			// RepositoryException in LogicException.
			ClienteLocalTO to = new ClienteLocalTO(cliente.getIdLong(), cliente, local);
			return to;
		} catch (RepositoryException e)
		{
			throw new LogicException(e);
		}
	}

	/**
	 * @param areasTela the areas selected on screen; null selects all areas
	 */
	public void setAreasSelecionadas(List<ComboTO> areasTela) throws LogicException
	{
		// A new list is built on every call. Selected combo ids with no matching area are skipped
		// without error, and the result is sorted like getAreasTO.
		areasSelecionadas = new ArrayList<ProjetoAgricolaAreaTO>();
		if (areasTela == null)
		{
			for(ProjetoAgricolaAreaEntity areaEntity : getAreas())
			{
				areasSelecionadas.add(areaEntity.getAreaTO());
			}
		}
		else
		{
			for(ComboTO a : areasTela)
			{
				ProjetoAgricolaAreaEntity areaEntity = getArea(a.getId());
				if (areaEntity != null)
				{
					areasSelecionadas.add(areaEntity.getAreaTO());
				}
			}
		}
		Collections.sort(areasSelecionadas);
	}

	/**
	 * @return the areasSelecionadas
	 * @throws LogicException 
	 */
	public List<ProjetoAgricolaAreaTO> getAreasSelecionadas() throws LogicException
	{
		// An empty selection falls back to all areas as well, so an empty selection can never be
		// kept.
		if (areasSelecionadas == null || areasSelecionadas.size() <= 0)
			setAreasSelecionadas(null);
		return areasSelecionadas;
	}

	public boolean isProdutoAplicado(Identity<ProdutoRecomendadoEntity> idProduto) throws LogicException
	{
		ProdutoRecomendadoEntity prodRecEntity;
		try {
			prodRecEntity = new ProdutoRecomendadoEntityRepository().get(idProduto);
			// True only when the recommended product has at least one applied product; a null list
			// counts as none.
			return prodRecEntity.getProdutosAplicados() != null && prodRecEntity.getProdutosAplicados().size() > 0;
		} catch (RepositoryException e) {
			throw new LogicException(e);
		}
	}

}
