/*
 * Keeps an in-memory cache of discount transfer objects keyed by a generated chave, loads and
 * filters discounts from the repository, and saves, removes and validates them while notifying a
 * listener. pesquisar and carregaDesconto read entities through buscarDescontos, turn each into a
 * TO with toTO, and put it in the descontoTOList map. alterarDialogDesconto and gravar then change
 * those cached TOs in place. gravar runs validarFaixasDescontos before writing, which checks the
 * TO against every stored discount for overlapping quantity and date ranges. remover deletes by
 * the cached TO's pk.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.facade;

import com.dorrotec.dao.api.queryobject.QueryOrder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.VigenciaVO;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.modulo.pedido.api.desconto.facade.IDescontoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.desconto.facade.IDescontoListener;
import com.dorrotec.sim3g.modulo.pedido.api.desconto.to.DescontoTO;
import com.dorrotec.sim3g.modulo.pedido.api.desconto.validacao.DescontoValidacaoLogica;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.model.DescontoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.model.DescontoEntityFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.model.DescontoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.query.DescontoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.sequence.ISequenceGenerator;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * State is kept per instance, so chaves issued by one facade only resolve in that same facade's
 * descontoTOList.
 */
public class DescontoFacade implements IDescontoFacade {
	
	private Identity<DescontoEntity> idDesconto;
	private Identity<UsuarioEntity> idUsuario;
	private IDescontoListener listener;
	// Atributos usados no controle da fachada
	private Map<String, DescontoTO> descontoTOList;
	/**
	 * Built from both constructor ids and passed to sequence.next for every new chave. For
	 * example, ids 7 and 3 give the key "7_3".
	 */
	private String sequenceGeneratorKey;
	
	public DescontoFacade(long idDesconto, long idUsuario) {
		this.idDesconto = new Identity<>(idDesconto);
		this.idUsuario = new Identity<>(idUsuario);
		// Calls to the listener are forwarded through the delegator object that
		// EventDelegatorFactory returns; this is the object getEventDelegator hands out.
		listener = EventDelegatorFactory.createEventDelegator(IDescontoListener.class);
		descontoTOList = new HashMap<>(0);
		sequenceGeneratorKey = idDesconto + "_" + idUsuario;
	}
	
	// *********************************************************************************************************
	// ************************************** Metodos Delegate *************************************************
	// *********************************************************************************************************

	@Override
	public EventDelegatorFactory.IEventDelegator<IDescontoListener> getEventDelegator() {
		// The cast relies on createEventDelegator returning an object that also implements
		// IEventDelegator; otherwise a ClassCastException is thrown here.
		return (EventDelegatorFactory.IEventDelegator<IDescontoListener>) listener;
	}

	/**
	 * The chave must already be in descontoTOList, because its TO is dereferenced before the
	 * containsKey check.
	 */
	@Override
	public void remover(String id) throws Exception {
		DescontoTO to = descontoTOList.get(id);
		// A pk of 0 means the TO was never written, so only the cache entry is dropped. Any other
		// pk deletes the stored row through an entity built from that pk.
		if (to.getPk() != 0) {
			Identity<DescontoEntity> idEntity = Identity.createFrom(to.getPk());
			DescontoEntity entity = new DescontoEntityFactory().create(idEntity);
			DescontoEntityRepository repository = new DescontoEntityRepository();
			repository.remove(entity);
		}
		if (descontoTOList.containsKey(id)) {
			descontoTOList.remove(id);
		}
	}

	/**
	 * Each filter is added only when its argument is present. A null or empty id array adds no
	 * restriction, and the ids go through a HashSet, so duplicates are dropped.
	 */
	@Override
	public void pesquisar(String desconto, Date inicio, Date fim,
			Long[] idsSegmento, Long[] idsFilial, Long[] idsRegiao,
			Long[] idsUnidadeFederativa, Long[] idsProfissional,
			Long[] idsGrupoParceiro, Long[] idsParceiro, Long[] idsLocal,
			Long[] idsTipologia, Long[] idsGrupoProduto, Long[] idsProduto,
			Long[] idsTabelaPreco, Long[] idsCondicaoPagamento,Long[] idsPerfilAcesso,
			Long[] idsGrupoUsuario, Long[] idsEmbalagem, Long[] idsTipoProduto,
			Long[] idsCidade, Long[] idsClassificacaoParceiro,
			Long[] idsTipoFrete, Long[] idsTipoPedido, Long[] idsTipoEstoque) throws Exception {
		
		DescontoQueryBuilder query = new DescontoQueryBuilder();
        //Filtros Pesquisados na Tela
        if(!desconto.equals("")){
            query.sglTipoDesconto(desconto,false);
        }
        // One date is enough to add the vigencia filter; the other bound is then passed as null.
        if(( inicio != null )||( fim != null )){
            query.vigencia(inicio, fim);
        }
        if((idsSegmento != null)&&(idsSegmento.length>0)){
            HashSet<Long> idSegmentoSet = new HashSet<>(0);
            idSegmentoSet.addAll(Arrays.asList(idsSegmento));
            query.segmento(idSegmentoSet);
        }
        if((idsFilial != null)&&(idsFilial.length>0)){
            HashSet<Long> idFilialSet = new HashSet<>(0);
            idFilialSet.addAll(Arrays.asList(idsFilial));
            query.localFilial(idFilialSet);
        }
        if((idsRegiao != null)&&(idsRegiao.length>0)){
            HashSet<Long> idRegiaoSet = new HashSet<>(0);
            idRegiaoSet.addAll(Arrays.asList(idsRegiao));
            query.regiao(idRegiaoSet);
        }
        if((idsUnidadeFederativa != null)&&(idsUnidadeFederativa.length>0)){
            HashSet<Long> idUnidadeFederativaSet = new HashSet<>(0);
            idUnidadeFederativaSet.addAll(Arrays.asList(idsUnidadeFederativa));
            query.unidadeFederativa(idUnidadeFederativaSet);
        }
        if((idsProfissional != null)&&(idsProfissional.length>0)){
            HashSet<Long> idProfissionalSet = new HashSet<>(0);
            idProfissionalSet.addAll(Arrays.asList(idsProfissional));
            query.usuario(idProfissionalSet);
        }
        if((idsGrupoParceiro != null)&&(idsGrupoParceiro.length>0)){
            HashSet<Long> idGrupoParceiroSet = new HashSet<>(0);
            idGrupoParceiroSet.addAll(Arrays.asList(idsGrupoParceiro));
            query.grupoParceiro(idGrupoParceiroSet);
        }
        if((idsParceiro != null)&&(idsParceiro.length>0)){
            HashSet<Long> idParceiroSet = new HashSet<>(0);
            idParceiroSet.addAll(Arrays.asList(idsParceiro));
            query.parceiro(idParceiroSet);
        }
        if((idsLocal != null)&&(idsLocal.length>0)){
            HashSet<Long> idLocalSet = new HashSet<>(0);
            idLocalSet.addAll(Arrays.asList(idsLocal));
            query.local(idLocalSet);
        }
        if((idsTipologia != null)&&(idsTipologia.length>0)){
            HashSet<Long> idTipologiaSet = new HashSet<>(0);
            idTipologiaSet.addAll(Arrays.asList(idsTipologia));
            query.tipologia(idTipologiaSet);
        }
        if((idsGrupoProduto != null)&&(idsGrupoProduto.length>0)){
            HashSet<Long> idGrupoProdutoSet = new HashSet<>(0);
            idGrupoProdutoSet.addAll(Arrays.asList(idsGrupoProduto));
            query.grupoProduto(idGrupoProdutoSet);
        }
        if((idsProduto != null)&&(idsProduto.length>0)){
            HashSet<Long> idProdutoSet = new HashSet<>(0);
            idProdutoSet.addAll(Arrays.asList(idsProduto));
            query.produto(idProdutoSet);
        }
        if((idsTabelaPreco != null)&&(idsTabelaPreco.length>0)){
            HashSet<Long> idTabelaPrecoSet = new HashSet<>(0);
            idTabelaPrecoSet.addAll(Arrays.asList(idsTabelaPreco));
            query.tabelapreco(idTabelaPrecoSet);
        }
        if((idsCondicaoPagamento != null)&&(idsCondicaoPagamento.length>0)){
            HashSet<Long> idCondicaoPagamentoSet = new HashSet<>(0);
            idCondicaoPagamentoSet.addAll(Arrays.asList(idsCondicaoPagamento));
            query.condicaoPagamento(idCondicaoPagamentoSet);
        }
        // The remaining filters use generic in-clauses on property paths instead of dedicated
        // builder methods.
        if ((idsPerfilAcesso != null) && (idsPerfilAcesso.length > 0)) {
			HashSet<Long> idsSet = new HashSet<>();
			idsSet.addAll(Arrays.asList(idsPerfilAcesso));
			query.in("perfilAcesso.idPerfilAcesso", idsSet);
		}
		if ((idsGrupoUsuario != null) && (idsGrupoUsuario.length > 0)) {
			HashSet<Long> idsSet = new HashSet<>();
			idsSet.addAll(Arrays.asList(idsGrupoUsuario));
			query.in("grupoUsuario.idGrupoUsuario", idsSet);
		}
		if ((idsEmbalagem != null) && (idsEmbalagem.length > 0)) {
			HashSet<Long> idsSet = new HashSet<>();
			idsSet.addAll(Arrays.asList(idsEmbalagem));
			query.in("embalagem.idEmbalagem", idsSet);
		}
		if ((idsTipoProduto != null) && (idsTipoProduto.length > 0)) {
			HashSet<Long> idsSet = new HashSet<>();
			idsSet.addAll(Arrays.asList(idsTipoProduto));
			query.in("tipoProduto.idTipoProduto", idsSet);
		}
		if ((idsCidade != null) && (idsCidade.length > 0)) {
			HashSet<Long> idsSet = new HashSet<>();
			idsSet.addAll(Arrays.asList(idsCidade));
			query.in("cidade.idCidade", idsSet);
		}
		if ((idsClassificacaoParceiro != null) && (idsClassificacaoParceiro.length > 0)) {
			HashSet<Long> idsSet = new HashSet<>();
			idsSet.addAll(Arrays.asList(idsClassificacaoParceiro));
			query.in("classificacaoParceiro.idClassificacaoParceiro", idsSet);
		}
		if ((idsTipoFrete != null) && (idsTipoFrete.length > 0)) {
			HashSet<Long> idsSet = new HashSet<>();
			idsSet.addAll(Arrays.asList(idsTipoFrete));
			query.in("tipoFrete.idTipoFrete", idsSet);
		}
		if ((idsTipoPedido != null) && (idsTipoPedido.length > 0)) {
			HashSet<Long> idsSet = new HashSet<>();
			idsSet.addAll(Arrays.asList(idsTipoPedido));
			query.in("tipoPedido.idTipoPedido", idsSet);
		}
		if ((idsTipoEstoque != null) && (idsTipoEstoque.length > 0)) {
			HashSet<Long> idsSet = new HashSet<>();
			idsSet.addAll(Arrays.asList(idsTipoEstoque));
			query.in("tipoEstoque.idTipoEstoque", idsSet);
		}
        
		// Results come back ordered by dataInicioVigencia, and that order is kept in the list sent
		// to the listener.
		List<DescontoEntity> descontoList = buscarDescontos(query);
		ArrayList<DescontoTO> toList = new  ArrayList<>(); 
		for (DescontoEntity entity : descontoList) {
			DescontoTO to = toTO(entity);
			toList.add(to);
			// Every result gets a fresh chave from toTO, so searching again caches a second TO for
			// the same stored record under a new key.
			descontoTOList.put(to.getChave(), to);
		}	

		listener.atualizarDescontoList(toList);
	}

	/**
	 * TOs are saved one by one in list order. A null list saves nothing and sends the listener an
	 * empty list.
	 */
	@Override
	public void gravarDescontos(List<DescontoTO> descontoList) throws Exception {
		List<DescontoTO> listRetorno = new ArrayList<>();
		if (descontoList != null) {
			for (DescontoTO to : descontoList) {
				try {
					listRetorno.add(gravar(to));
				} catch (ValidationException e) {
					// The extra error names the field pk and carries the failing TO's chave, so
					// the caller can tell which row failed. TOs saved before it stay written, and
					// the listener is not notified.
					ValidationError err = new ValidationError(null, "pk", "", to
							.getChave());
					List<ValidationError> errors = new ArrayList<>(Arrays
							.asList(e.getErrors()));
					errors.add(err);
					throw new ValidationException("validation.exception", errors
							.toArray(new ValidationError[errors.size()]));
				}
			}
		}
		listener.atualizarDescontoList(listRetorno);
	}
	
	/**
	 * Order matters here. The range check and the form rules run first, and only then is the TO
	 * merged into the cache and written. A ValidationException from either check stops the save
	 * before the repository is touched.
	 */
	@Override
	public  DescontoTO gravar(DescontoTO to) throws Exception {
		//Valida se ja existe uma faixa de Desconto
		validarFaixasDescontos(to);
		//Valida as regras de formularios
		DescontoValidacaoLogica validacao = new DescontoValidacaoLogica();
		// The TO as received is validated here. The cached copy was already checked, with its
		// validacoes flags, inside validarFaixasDescontos.
		validacao.isValid(to);
		//Muda a SglLogicaExceder para Null quando for "0"
		if(StringUtil.isNotEmpty(to.getSglLogicaExceder()) && to.getSglLogicaExceder().equals("0")){
			// A sglLogicaExceder of "0" is stored as null; other values pass through unchanged.
			to.setSglLogicaExceder(null);
		}
		DescontoEntityRepository repository = new DescontoEntityRepository();
		ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
		DescontoTO toAtual = new DescontoTO();
		// A numeric chave is read as a key already issued for this cache. A null or non-numeric
		// chave is treated as a new discount and gets a chave from the sequence.
		if ((to.getChave() != null) && (NumberUtils.isNumber(to.getChave()))) {
			toAtual = descontoTOList.get(to.getChave());
		} else {
			// The new chave comes from the same sequence key that toTO uses, so it cannot clash
			// with chaves already issued by this facade.
			String nexdId = sequence.next(sequenceGeneratorKey);
			toAtual.setChave(nexdId);
		}
		// Only the descriptive, quantity, percentage, vigencia and automatic-apply fields are
		// copied. The filter ids in toAtual come from toTO or alterarDialogDesconto, not from the
		// incoming TO.
		atualizarCamposTO(to, toAtual);
		// The cache entry is stored before the write, so a failure in the repository still leaves
		// the merged TO cached.
		descontoTOList.put(toAtual.getChave(), toAtual);
		//Salva os registro na tabela Desconto no Banco
		Identity<DescontoEntity> idDesconto = Identity.createFrom(toAtual.getPk());
		// The local idDesconto here is built from the TO's pk and hides the field of the same
		// name.
		DescontoEntity entity = repository.get(idDesconto);
        if (entity == null){
			entity = new DescontoEntity();
			// A missing entity gets a newly generated pk, written back onto the TO before toEntity
			// copies it.
			long pk = ModelUtil.generateId(Desconto.class);
			toAtual.setPk(pk);
			// New records are always written as active. Existing records keep the idnAtivo value
			// already on the TO.
			toAtual.setIdnAtivo((byte)1); //Sempre ativo
        }
        // The entity takes its values from the merged toAtual, never from the incoming to, and
        // repository.add is used for both new and existing entities.
        entity.toEntity(toAtual);
        repository.add(entity);
		// Stored again after the write so the entry holds the pk that was set for a new record.
		descontoTOList.put(toAtual.getChave(), toAtual);
		listener.atualizaItem(toAtual);
		return toAtual;
	}
	
	/**
	 * Compares an optional identity with a TO id, treating a null atual as 0. A null identity
	 * matches only 0; otherwise the long values must be equal. For example, null with 0 gives
	 * true, 5 with 5 gives true, and 5 with 0 gives false.
	 */
	private boolean isEqual(Identity<?> identity, Long atual) {
		boolean iguais = true;
		boolean resultado = false;
		// Converting null to 0 here means the null check on atual below can only ever see 0.
		if (atual == null) {
			atual = 0L;
		}
		if(identity == null) {
			if(atual == null || atual == 0) {
				resultado = true;
			}
		}else {
			// Since iguais is true, this evaluates to identity.longValue() == atual.
			resultado = (identity.longValue() != atual) ? !iguais : iguais;
		}
    	return resultado;
    }
	
	
	/**
	 * Copies fields from the form TO onto the cached one. The filter ids are left alone, since
	 * alterarDialogDesconto sets those.
	 */
	private void atualizarCamposTO(DescontoTO to, DescontoTO toAtual) {
		toAtual.setDescricao(to.getDescricao());
		toAtual.setSiglaDesconto(to.getSiglaDesconto());
		toAtual.setSglLogicaExceder(to.getSglLogicaExceder());
		toAtual.setValor(to.getValor());
		toAtual.setPercentual(to.getPercentual());
		toAtual.setQuantidadeMinima(to.getQuantidadeMinima());
		toAtual.setQuantidadeMaxima(to.getQuantidadeMaxima());
		toAtual.setPercentualInicial(to.getPercentualInicial());
		toAtual.setPercentualFinal(to.getPercentualFinal());
		toAtual.setInicioVigencia(to.getInicioVigencia());
		toAtual.setFimVigencia(to.getFimVigencia());
		toAtual.setIdnAplicaAutomatico(to.getIdnAplicaAutomatico());
	}
	/**
	 * Busca na tabela Desconto aplicando os filtros da query, ordenando pelo inicio da vigencia
	 * @param query filtros da busca
	 * @return descontos encontrados
	 * @throws Exception
	 */
    private List<DescontoEntity> buscarDescontos(DescontoQueryBuilder query) throws Exception
    {
    	// Sets the order on the builder passed in, so the caller's query object keeps this order
    	// afterwards.
    	query.setOrder(new QueryOrder("dataInicioVigencia"));
    	DescontoEntityRepository repository = new DescontoEntityRepository();
        return repository.getEntityList(query);
    }
    
    /**
     * Validacao para verificar se ja existe uma faixa de desconto entre as datas 
     * @param to
     * @throws Exception
     */
    private void validarFaixasDescontos(DescontoTO to) throws Exception {
    	IGetParam getParam = ServiceManager.get(IGetParam.class);
    	// The check is on by default. When the parameter turns it off, both flags stay false, but
    	// the form validation at the end still runs.
    	boolean validarFaixas = getParam.getBoolean("sim3g.desconto.cadastro.validar.registros", true);
		// Every stored discount is loaded, unfiltered, on each save, so the cost of this check
		// grows with the size of the table.
		List<DescontoEntity> descontoList = buscarDescontos(new DescontoQueryBuilder());
		
    	DescontoTO toAtual = to;
    	// For a numeric chave, the check runs against the cached TO after the form values are
    	// copied onto it. That cached TO keeps those values even if validation then fails.
    	if ((to != null) && (to.getChave() != null) && (NumberUtils.isNumber(to.getChave()))) {
			toAtual = descontoTOList.get(to.getChave());
			atualizarCamposTO(to, toAtual);
		}
		boolean validar = false; 
		boolean validarFaixaData = false;
		// With a null TO or no stored discounts, no flags are set and no validation runs here.
		if (to != null && ModelUtil.listNotEmpty(descontoList)) {
			if (validarFaixas) {
				for (DescontoEntity entity : descontoList) {
					// The record being edited is skipped by pk, so it never conflicts with itself.
					// A new TO's pk is compared with every stored pk.
					if(toAtual.getPk() != entity.getPk()) {
						Date inicioVigencia = toAtual.getInicioVigencia();
						Date fimVigencia = toAtual.getFimVigencia();
						VigenciaVO vigencia = entity.getVigencia();
						Date inicio = vigencia.getInicio();
						Date fim = vigencia.getFim();
						
						// Candidates need overlapping quantity ranges (compare returns false) and
						// matching payment condition, partner group, product group, product,
						// client and region. A 0 id on the TO matches only a null identity on the
						// entity.
						if((!compare(toAtual.getQuantidadeMinima(), toAtual.getQuantidadeMaxima(),
								entity.getFaixaQuantidadeMinima(), entity.getFaixaQuantidadeMaxima()))
							&& (isEqual(entity.getCondicaoPagamento(), toAtual.getIdCondicaoPagamento()))
							&& (isEqual(entity.getGrupoParceiro(), toAtual.getIdGrupoParceiro()))
							&& (isEqual(entity.getGrupoProduto(), toAtual.getIdGrupoProduto()))
							&& (isEqual(entity.getProduto(), toAtual.getIdProduto()))
							&& (isEqual(entity.getCliente(), toAtual.getIdParceiro()))
							&& (isEqual(entity.getRegia(), toAtual.getIdRegiao()))) {
							// Segmento diferente encerra a verificacao das demais faixas
							if (!isEqual(entity.getSegmento(), toAtual.getIdSegmento())) {
								break;
							}
							if ((isEqual(entity.getTipologia(), toAtual.getIdTipologia()))
								&& (isEqual(entity.getUnidadeFederativa(), toAtual.getIdUnidadeFederativa()))
								&& (isEqual(entity.getUsuario(), toAtual.getIdProfissional()))
								&& (isEqual(entity.getTabelaPreco(), toAtual.getIdTabelaPreco()))
								&& (isEqual(entity.getLocal(), toAtual.getIdLocal()))
								&& (isEqual(entity.getFilial(), toAtual.getIdUnidade()))) {
								// The new start and end dates are tested against the existing
								// range, and the existing start against the new range, limits
								// included. Example: existing 10..20, new 15..25 gives true
								// because 15 falls inside.
								if (DateUtil.entreDatasIncluindoLimites(inicio, fim, inicioVigencia)
										|| DateUtil.entreDatasIncluindoLimites(inicio, fim, fimVigencia)
										|| DateUtil.entreDatasIncluindoLimites(inicioVigencia, fimVigencia, inicio)) {
									validarFaixaData = true;
								}
								// Once an entity that passes every filter overlaps, both flags
								// stay true for the remaining entities.
								validar = validarFaixaData;
							}
						}
					}
				}
			}
			// The flags reach DescontoValidacaoLogica through setValidacoes. validarFaixa is set
			// only after all twelve ids match, while validarFaixaData also records a date overlap.
			Map<String, Boolean> validacoes = new HashMap<>(0);		
			validacoes.put("validarFaixa", validar);
			validacoes.put("validarFaixaData", validarFaixaData);
			toAtual.setValidacoes(validacoes);
			
			// Validation runs on toAtual, which for an existing chave is the cached object, not
			// the argument.
			new DescontoValidacaoLogica().isValid(toAtual);	
		}
	} 
    
    /**
     * Returns true when the first range lies wholly below compMenor or wholly above compMaior,
     * meaning the ranges do not overlap. Nulls count as zero. For example, 1..5 against 10..20
     * gives true because both ends are below 10, while 15..25 against 10..20 gives false.
     */
    private boolean compare(BigDecimal faixaMinima, BigDecimal faixaMaxima, BigDecimal compMenor,
			BigDecimal compMaior) {
    	if (faixaMinima == null) {
    		faixaMinima = BigDecimal.ZERO;
    	}
    	if (faixaMaxima == null) {
    		faixaMaxima = BigDecimal.ZERO;
    	}
    	if (compMenor == null) {
    		compMenor = BigDecimal.ZERO;
    	}
    	if (compMaior == null) {
    		compMaior = BigDecimal.ZERO;
    	}
    	// The names read as minimum/maximum compared with the lower and upper bound. fm and fm2
    	// test the range against compMenor, and fma1 and fma2 test it against compMaior.
    	int fm = faixaMinima.compareTo(compMenor);
    	int fm2 = faixaMaxima.compareTo(compMenor);
    	int fma1 = faixaMinima.compareTo(compMaior);
    	int fma2 = faixaMaxima.compareTo(compMaior);
    	// A range touching a bound counts as overlapping. For example, 5..10 against 10..20 gives
    	// fm2 == 0, so the result is false.
    	return ((fm < 0 && fm2 < 0)
    			|| (fma1 > 0 && fma2 > 0));
    }
    
	/**
	 * Metodo principal para carregar os descontos para a tela
	 * @throws Exception 
	 */
	public void carregaDesconto() throws Exception 
	{		
		// Loads all discounts without filters, in vigencia order.
		List<DescontoEntity> descontoList = buscarDescontos(new DescontoQueryBuilder());
		List<DescontoTO> descontoTOList = new ArrayList<>();
		for (DescontoEntity entity: descontoList) {
			DescontoTO to = toTO(entity);
			descontoTOList.add(to);
			// The local list hides the field, so this. is needed to fill the cache instead of the
			// list sent to the listener.
			this.descontoTOList.put(to.getChave(), to);
		}
		// The type list is refreshed before the discount list is delivered.
		listener.atualizarSglTipoDesconto();
		listener.atualizarDesconto(descontoTOList);
	}
	
	// *********************************************************************************************************
	// ******************************************* 	TO *******************************************************
	// *********************************************************************************************************
	public DescontoTO toTO(DescontoEntity entity)throws Exception
    {
		// Missing identities are stored as 0, the same value isEqual pairs with a null identity,
		// so a round trip keeps the comparison consistent.
		long valorPadrao = 0;
		ISequenceGenerator sequence = ServiceManager.get(ISequenceGenerator.class);
		// Each conversion consumes a sequence value, even when the same entity is converted again.
		String nexdId = sequence.next(sequenceGeneratorKey);
		
		DescontoTO to = new DescontoTO();
		to.setPk(entity.getId().longValue());
		to.setChave(nexdId);
		to.setDescricao(entity.getDescricao());
		to.setSiglaDesconto(entity.getSglTipoDesconto());
		to.setValor(entity.getValor());
		to.setPercentual(entity.getPercentual());
		to.setPercentualInicial(entity.getFaixaPercentualInicial());
		to.setPercentualFinal(entity.getFaixaPercentualFinal());
		to.setQuantidadeMinima(entity.getFaixaQuantidadeMinima());
		to.setQuantidadeMaxima(entity.getFaixaQuantidadeMaxima());
		to.setInicioVigencia(entity.getVigencia().getInicio());
		to.setFimVigencia(entity.getVigencia().getFim());
		// Each id below follows the same pattern: longValue of the identity when present,
		// otherwise 0.
		to.setIdSegmento((entity.getSegmento() != null)?  entity.getSegmento().longValue() : valorPadrao);
		to.setIdUnidade((entity.getFilial() != null)? entity.getFilial().longValue() : valorPadrao);
		to.setIdRegiao((entity.getRegia() != null)? entity.getRegia().longValue() : valorPadrao);
		to.setIdUnidadeFederativa((entity.getUnidadeFederativa() != null)? entity.getUnidadeFederativa().longValue() : valorPadrao);
		to.setIdProfissional((entity.getUsuario() != null)? entity.getUsuario().longValue() : valorPadrao);
		to.setIdGrupoParceiro((entity.getGrupoParceiro() != null)? entity.getGrupoParceiro().longValue() : valorPadrao);
		to.setIdParceiro((entity.getCliente() != null)? entity.getCliente().longValue() : valorPadrao);
		to.setIdLocal((entity.getLocal() != null)? entity.getLocal().longValue() : valorPadrao);
		to.setIdTipologia((entity.getTipologia() != null)? entity.getTipologia().longValue() : valorPadrao);
		to.setIdGrupoProduto((entity.getGrupoProduto() != null)? entity.getGrupoProduto().longValue() : valorPadrao);
		to.setIdProduto((entity.getProduto() != null)? entity.getProduto().longValue() : valorPadrao);
		to.setIdTabelaPreco((entity.getTabelaPreco() != null)? entity.getTabelaPreco().longValue() : valorPadrao);
		to.setIdCondicaoPagamento((entity.getCondicaoPagamento() != null)? entity.getCondicaoPagamento().longValue() : valorPadrao);
		to.setIdPerfilAcesso((entity.getPerfilAcesso() != null)? entity.getPerfilAcesso().longValue() : valorPadrao);
		to.setIdGrupoUsuario((entity.getGrupoUsuario() != null)? entity.getGrupoUsuario().longValue() : valorPadrao);
		to.setIdEmbalagem((entity.getEmbalagem() != null)? entity.getEmbalagem().longValue() : valorPadrao);
		to.setIdTipoProduto((entity.getTipoProduto() != null)? entity.getTipoProduto().longValue() : valorPadrao);
		to.setIdCidade((entity.getCidade() != null)? entity.getCidade().longValue() : valorPadrao);
		to.setIdClassificacaoParceiro((entity.getClassificacaoParceiro() != null)? entity.getClassificacaoParceiro().longValue() : valorPadrao);
		to.setIdTipoFrete((entity.getTipoFrete() != null)? entity.getTipoFrete().longValue() : valorPadrao);
		to.setIdTipoPedido((entity.getTipoPedido() != null)? entity.getTipoPedido().longValue() : valorPadrao);
		to.setIdTipoEstoque((entity.getTipoEstoque() != null) ? entity.getTipoEstoque().longValue() : valorPadrao);
		to.setIdnAplicaAutomatico(entity.getIdnAplicaAutomatico());
		to.setSglLogicaExceder(entity.getSglLogicaExceder());
		to.setIdnAtivo(entity.getIdnAtivo());
		
		return to;
    }
	
	/**
	 * Altera o TO da lista em memoria usada para mandar a informacao clicada
	 * @param chave
	 * @param to
	 */
	public void alterarDialogDesconto(String chave, DescontoTO to) {
		// The chave must already be cached. Only the 22 filter ids are copied, and the descriptive
		// fields are left for gravar to merge.
		DescontoTO toAtual = descontoTOList.get(chave);
		
		toAtual.setIdSegmento(to.getIdSegmento());
		toAtual.setIdUnidade(to.getIdUnidade());
		toAtual.setIdRegiao(to.getIdRegiao());
		toAtual.setIdUnidadeFederativa(to.getIdUnidadeFederativa());
		toAtual.setIdProfissional(to.getIdProfissional());
		toAtual.setIdGrupoParceiro(to.getIdGrupoParceiro());
		toAtual.setIdParceiro(to.getIdParceiro());
		toAtual.setIdLocal(to.getIdLocal());
		toAtual.setIdTipologia(to.getIdTipologia());
		toAtual.setIdGrupoProduto(to.getIdGrupoProduto());
		toAtual.setIdProduto(to.getIdProduto());
		toAtual.setIdTabelaPreco(to.getIdTabelaPreco());
		toAtual.setIdCondicaoPagamento(to.getIdCondicaoPagamento());
		toAtual.setIdPerfilAcesso(to.getIdPerfilAcesso());
		toAtual.setIdGrupoUsuario(to.getIdGrupoUsuario());
		toAtual.setIdEmbalagem(to.getIdEmbalagem());
		toAtual.setIdTipoProduto(to.getIdTipoProduto());
		toAtual.setIdCidade(to.getIdCidade());
		toAtual.setIdClassificacaoParceiro(to.getIdClassificacaoParceiro());
		toAtual.setIdTipoFrete(to.getIdTipoFrete());
		toAtual.setIdTipoPedido(to.getIdTipoPedido());
		toAtual.setIdTipoEstoque(to.getIdTipoEstoque());
		
		// toAtual is already the mapped object, so the put changes nothing in the map. The
		// listener then receives the updated item.
		descontoTOList.put(chave, toAtual);		
		listener.atualizaItem(toAtual);
	}
}
