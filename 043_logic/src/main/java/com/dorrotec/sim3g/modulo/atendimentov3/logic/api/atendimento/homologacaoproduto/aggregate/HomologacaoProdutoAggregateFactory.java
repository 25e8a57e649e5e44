/*
 * Builds the product homologation aggregate in one of two ways and returns it wrapped by
 * ObservarAlteracoes under the IHomologacaoProdutoAggregate type. createNew starts a blank record
 * for an attendance in the open situation. createFrom loads a stored HomologacaoProduto, derives
 * the summary figures from its visits and decides what the logged user may still edit. The
 * environment service fetched in the constructor is shared by both paths. It stamps the origin
 * code on new records and is compared with stored origin codes to grant edit rights. Every failure
 * reaches the caller as a WSException.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.aggregate;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoHomologacao;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.aggregate.vo.HomologacaoProdutoResumoVO;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.aggregate.vo.HomologacaoProdutoVisitaVO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ETipoSituacaoHomologacao;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.HomologacaoProdutoAggregateServiceLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.buscas.TipoSituacaoHomologacaoQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.ObservarAlteracoes;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomologacaoProdutoAggregateFactory {
	
	/**
	 * Source of the current environment's origin code, read on each call rather than cached as a
	 * string.
	 */
	IAmbienteService ambienteService;
	
	public HomologacaoProdutoAggregateFactory() {
		this.ambienteService = ServiceManager.get(IAmbienteService.class);
	}

	/**
	 * Requires a situation type with the EM_ABERTO code to exist. An idAtendimento that resolves
	 * to no attendance still yields an aggregate, but with null partner and local and an empty
	 * homologation number.
	 */
	public IHomologacaoProdutoAggregate createNew(Long idAtendimento, Long idUsuarioLogado) throws WSException {
		try {
			// The open situation is looked up before any id is generated, so a missing row aborts
			// creation without consuming a HomologacaoProduto id.
			TipoSituacaoHomologacao tipoSituacaoHomologacao = (TipoSituacaoHomologacao) TipoSituacaoHomologacaoQueryBuilder.and().sglTipoSituacaoHomologacao(ETipoSituacaoHomologacao.EM_ABERTO.getSgl()).getUniqueResult(false, true, false);
			
			if (tipoSituacaoHomologacao == null) {
				throw new WSException("Tipo situação homologação com sigla 'EMABERTO' não localizada");
			}
			
			Long idTipoSituacaoHomologacao = tipoSituacaoHomologacao.getPK();
			Long idHomologacaoProduto = ModelUtil.generateId(HomologacaoProduto.class);

			Atendimento atendimento = HomologacaoProdutoAggregateServiceLogic.getAtendimento(idAtendimento);
			
			// Stays empty unless an attendance is found, so the builder then receives "".
			StringBuilder numeroHomologacao = new StringBuilder();
			Identity<ClienteEntity> idParceiro = null;
			Identity<LocalAggregate> idLocal = null;
			
			Identity<UsuarioEntity> idUsuario = Identity.createFrom(idUsuarioLogado);
			
			String nomeParceiro = null;
			String descricaoLocal = null;
			
			Identity<ContatoEntity> idContato = null;
			String frota = null;
			String modelo = null;
			Identity<ProdutoAggregate> idProduto = null;
			String objetivo = null;
			
			// The attendance's partner and local are dereferenced directly, so both must be set on
			// any attendance used here.
			if (atendimento != null) {
				idParceiro = Identity.createFrom(atendimento.getParceiroAtendido());
				idLocal = Identity.createFrom(atendimento.getLocalAtendido());
				nomeParceiro = atendimento.getParceiroAtendido().getNomeParceiro();
				descricaoLocal = atendimento.getLocalAtendido().getDescricao();
				
				// The number is "H", then the logged user's identity text, then the current
				// timestamp. The trailing single S prints milliseconds unpadded, so that last part
				// is one to three digits long and the total length varies.
				numeroHomologacao.append("H");
				numeroHomologacao.append(idUsuario.toString());
				
				// A formatter local to the call keeps SimpleDateFormat, which holds mutable state,
				// from being shared between concurrent calls.
				SimpleDateFormat format = new SimpleDateFormat("ddMMyyyyHHmmssS");
				numeroHomologacao.append(format.format(new Date()));
				
			}
			
			@SuppressWarnings("unchecked")
			Class<IHomologacaoProdutoAggregate> c = IHomologacaoProdutoAggregate.class;
			
			final Date dataCadastro = DateUtil.newDate();
			final String horaCadastro = TimeUtils.newTime();
			final String sglOrigemHomologacao = this.ambienteService.getSglAmbienteOrigem();
			
			// A new record's summary carries only the situation description; product, visit and
			// hour figures come only from createFrom.
			HomologacaoProdutoResumoVO resumoVO = HomologacaoProdutoResumoVO.createNew(tipoSituacaoHomologacao.getDescricao());
			
			// A new aggregate starts fully editable, product included, not finalized, and with an
			// empty visit map that later visits are added to.
			IHomologacaoProdutoAggregate aggregate = new HomologacaoProdutoAggregate.Builder()
						.pk(idHomologacaoProduto)
						.idAtendimento(idAtendimento)
						.numeroHomologacao(numeroHomologacao.toString())
						.idParceiro(idParceiro)
						.idLocal(idLocal)
						.nomeParceiro(nomeParceiro)
						.descricaoLocal(descricaoLocal)
						.idContato(idContato)
						.frota(frota)
						.modelo(modelo)
						.idProduto(idProduto)
						.objetivo(objetivo)
						.dataCadastro(dataCadastro)
						.horaCadastro(horaCadastro)
						.idUsuario(idUsuario)
						.idTipoSituacaoHomologacao(idTipoSituacaoHomologacao)
						.sglOrigemHomologacao(sglOrigemHomologacao)
						.editavel(true)
						.produtoEditavel(true)
						.finalizado(false)
						.visitaMap(new HashMap<Long, HomologacaoProdutoVisitaVO>())
						.resumoVO(resumoVO)
						.build();
			return ObservarAlteracoes.criarObservador(c, aggregate);
		} catch (Exception e) {
			// Any exception, including the WSException thrown above for a missing situation, is
			// printed and rewrapped in a new WSException.
			e.printStackTrace();
			throw new WSException(e);
		}
	}

	/**
	 * idAtendimento is taken from the caller, not from the stored record. idUsuarioLogado must be
	 * non-null because it is unboxed in the edit-rights checks. The stored record's situation,
	 * partner, local and user are dereferenced without checks.
	 */
	public IHomologacaoProdutoAggregate createFrom(Long idAtendimento, Long idUsuarioLogado, Long idHomologacao) throws WSException {
		try {
			HomologacaoProduto homologacao = HomologacaoProdutoAggregateServiceLogic.getHomologacaoProduto(idHomologacao);
			
			if (homologacao == null) {
				throw new WSException("Homologação (" + idHomologacao +")" + " não localizada");
			}
			
			
			Long idTipoSituacaoHomologacao = homologacao.getTipoSituacaoHomologacao().getPK();
			String numeroHomologacao = homologacao.getNumeroHomologacao();
			
			Identity<ClienteEntity> idParceiro = Identity.createFrom(homologacao.getParceiro());
			Identity<LocalAggregate> idLocal = Identity.createFrom(homologacao.getLocal());
			
			Identity<UsuarioEntity> idUsuario = Identity.createFrom(homologacao.getUsuario());
			
			String nomeParceiro = homologacao.getParceiro().getNomeParceiro();
			String descricaoLocal = homologacao.getLocal().getDescricao();
			Identity<ContatoEntity> idContato = Identity.createFrom(homologacao.getContatoPessoa());
			String frota = homologacao.getFrota();
			String modelo = homologacao.getModelo();
			Identity<ProdutoAggregate> idProduto = Identity.createFrom(homologacao.getProduto());
			String objetivo = homologacao.getObjetivo();

			Date dataCadastro = homologacao.getDataCadastro();
			String horaCadastro = homologacao.getHoraCadastro();
			String sglOrigemHomologacao = homologacao.getSglOrigemHomologacao();
			
			String produto = null;
			String codigo = null;
			String codigoAdicional = null;
			
			// Product description and codes are read only when ModelUtil.isNotEmptyAndNotNew
			// accepts the product identity; otherwise they stay null in the summary.
			if (ModelUtil.isNotEmptyAndNotNew(idProduto)) {
				Produto p = homologacao.getProduto();
				produto = p.getDescricao();
				codigo = p.getCodigo();
				codigoAdicional = p.getCodigoAdicional();
			}
			
			TipoSituacaoHomologacao tipoSituacao = homologacao.getTipoSituacaoHomologacao();
			String situacao = tipoSituacao.getDescricao();
			
			boolean finalizado = false;
			Long totalDiasCorridos;

			// An idnFinalizar of 1 marks the situation as final. The elapsed span then runs from
			// registration to the stored finalization date; otherwise it runs from registration to
			// the current date and keeps growing.
			if (tipoSituacao.getIdnFinalizar() == 1) {
				finalizado = true;
				totalDiasCorridos = DateUtil.calculaDiferencaEntreDatas(homologacao.getDataFinalizado(), homologacao.getDataCadastro());
			} else {
				totalDiasCorridos = DateUtil.calculaDiferencaEntreDatas(DateUtil.newDate(), homologacao.getDataCadastro());
			}

			Date dataPrimeiraVisita = null;
			Date dataUltimaVisita = null;
			Long totalVisitas = null;
			BigDecimal totalHorasMotor = null;
			BigDecimal totalHorasElevador = null;
			
			boolean editavel;

			// The homologation is editable only when the logged user created it and the current
			// environment's origin code equals the record's origin code. Failing either check
			// makes it read-only.
			if (idUsuarioLogado.longValue() == homologacao.getUsuario().getPK() && this.ambienteService.getSglAmbienteOrigem().equals(homologacao.getSglOrigemHomologacao())) {
				editavel = true;
			} else {
				editavel = false; 
			}
			
			List<HomologacaoProdutoVisita> visitaList = homologacao.getHomologacaoProdutoVisitaList();

			boolean produtoEditavel = true;
			
			// Once any visit exists, the product can no longer be changed. The sort reorders the
			// entity's own list by visit date, ascending. A visit without a date makes compareTo
			// throw, and that is rethrown as WSException.
			if (ModelUtil.listNotEmpty(visitaList)) {
				produtoEditavel = false;			
				
				Collections.sort(visitaList, new Comparator<HomologacaoProdutoVisita>() {
	
					@Override
					public int compare(HomologacaoProdutoVisita o1, HomologacaoProdutoVisita o2) {
						return o1.getDataVisita().compareTo(o2.getDataVisita());
					}
				});
			
				// After sorting, the first and last elements hold the earliest and latest visit;
				// with a single visit both are the same object.
				HomologacaoProdutoVisita primeiraVisita = visitaList.get(0);
				HomologacaoProdutoVisita ultimaVisita = visitaList.get(visitaList.size() - 1);
				
				dataPrimeiraVisita = primeiraVisita.getDataVisita();
				dataUltimaVisita = ultimaVisita.getDataVisita();
				totalVisitas = Long.valueOf(visitaList.size());
				
				if (totalVisitas > 0) {
					BigDecimal horasMotorInicial = BigDecimal.ZERO;
					BigDecimal horasMotorFinal = BigDecimal.ZERO;
					
					// Missing readings count as zero. Both hour totals are taken from the initial
					// readings of the earliest and latest visits. DecimalUtils.diminuir receives
					// the latest value first, then the earliest; with one visit it gets the same
					// value twice.
					if (primeiraVisita.getMotorHoraInicial() != null) {
						horasMotorInicial = primeiraVisita.getMotorHoraInicial();
					}
					
					if (ultimaVisita.getMotorHoraInicial() != null) {
						horasMotorFinal = ultimaVisita.getMotorHoraInicial();
					}
					
					totalHorasMotor = DecimalUtils.diminuir(horasMotorFinal, horasMotorInicial);
					
					BigDecimal horasElevadorInicial = BigDecimal.ZERO;
					BigDecimal horasElevadorFinal = BigDecimal.ZERO;
					
					if (primeiraVisita.getElevadorHoraInicial() != null) {
						horasElevadorInicial = primeiraVisita.getElevadorHoraInicial();
					}
					
					if (ultimaVisita.getElevadorHoraInicial() != null) {
						horasElevadorFinal = ultimaVisita.getElevadorHoraInicial();
					}
					
					totalHorasElevador = DecimalUtils.diminuir(horasElevadorFinal, horasElevadorInicial);
				}
			}
			
			// Keyed by visit pk, so a repeated pk keeps only the last visit. Each visit's editable
			// flag follows the same rule as the homologation: the same user and the same origin
			// environment, here compared with the visit's own origin code.
			Map<Long, HomologacaoProdutoVisitaVO> visitaMap = new HashMap<Long, HomologacaoProdutoVisitaVO>();
			
			if (ModelUtil.listNotEmpty(visitaList)) {
				for (HomologacaoProdutoVisita visita : visitaList) {
					
					HomologacaoProdutoVisitaVO vo = HomologacaoProdutoVisitaVO.createFrom(visita, idUsuarioLogado.longValue() == visita.getUsuario().getPK() && this.ambienteService.getSglAmbienteOrigem().equals(visita.getSglOrigemVisita()));				
					visitaMap.put(visita.getPK(), vo);
				}
			}
			
			@SuppressWarnings("unchecked")
			Class<IHomologacaoProdutoAggregate> c = IHomologacaoProdutoAggregate.class;
			
			// Without visits, the first and last dates, visit count and both hour totals are
			// passed as null rather than zero.
			HomologacaoProdutoResumoVO resumoVO = new HomologacaoProdutoResumoVO(produto, codigo, codigoAdicional, situacao, dataPrimeiraVisita, dataUltimaVisita, totalDiasCorridos, totalVisitas, totalHorasMotor, totalHorasElevador);
			
			// The pk is the requested idHomologacao. Edit and finalization flags come from the
			// checks above, not the fixed values createNew uses.
			IHomologacaoProdutoAggregate aggregate = new HomologacaoProdutoAggregate.Builder()
				.pk(idHomologacao)
				.idAtendimento(idAtendimento)
				.numeroHomologacao(numeroHomologacao.toString())
				.idParceiro(idParceiro)
				.idLocal(idLocal)
				.nomeParceiro(nomeParceiro)
				.descricaoLocal(descricaoLocal)
				.idContato(idContato)
				.frota(frota)
				.modelo(modelo)
				.idProduto(idProduto)
				.objetivo(objetivo)
				.dataCadastro(dataCadastro)
				.horaCadastro(horaCadastro)
				.idUsuario(idUsuario)
				.idTipoSituacaoHomologacao(idTipoSituacaoHomologacao)
				.sglOrigemHomologacao(sglOrigemHomologacao)
				.visitaMap(visitaMap)
				.resumoVO(resumoVO)
				.editavel(editavel)
				.finalizado(finalizado)
				.produtoEditavel(produtoEditavel)
				.build();

			return ObservarAlteracoes.criarObservador(c, aggregate);
		} catch (Exception e) {
			// Lookup failures, null dereferences and sort errors all surface as a single
			// WSException after the stack trace is printed.
			e.printStackTrace();
			throw new WSException(e);
		}
	}
}
