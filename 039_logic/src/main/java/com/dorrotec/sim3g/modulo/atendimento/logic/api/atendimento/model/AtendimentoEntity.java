/*
 * Holds the in-memory state of one Atendimento (header, duration, type, contact, justifications,
 * GPS points) and decides whether it may start, finish or be cancelled. Calling
 * definirLocalizacaoGPS sets the GPS authentication flag by checking the point against the sede,
 * then the local area's GPS area, then each sub-area, using the type's maximum distance as
 * tolerance. validarInicializarAtendimento and validaParaFinalizar read that flag and copy the
 * current point into the initial or final point. toAtendimento copies the state onto a persistence
 * Atendimento. The distancia field is shared scratch state that every distance calculation
 * overwrites.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.api.vo.DataHoraVO;
import com.dorrotec.model.api.vo.DuracaoVO;
import com.dorrotec.osgi.api.util.profile.Profiles;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoImagem;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.model.util.ImagemImp;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.model.AtendimentoJustificativaImagemEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipoatendimento.model.TipoAtendimentoEntity;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.tipojustificativa.model.TipoJustificativaEntity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.exception.AtendimentoPresencialObrigatorioException;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.area.AreaGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto.PontoGpsEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea.LocalAreaSubAreaEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.util.api.IImagem;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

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

import org.apache.commons.lang.Validate;

/**
 * Mutable entity; its identity comes only from pk, through getId and getPk.
 */
public class AtendimentoEntity implements IEntity<AtendimentoEntity> {

	private long pk;
	
	/**
	 * When this equals "PROMOTOR", validaParaFinalizar skips the justification that the type would
	 * otherwise require.
	 */
	String profileOrigem;

	/**
	 * Starts empty, but the full constructor and setIdContatoSet replace it with the caller's set
	 * reference.
	 */
	private Set<Long> idContatoSet = new HashSet<Long>(0);
	
	private int qtdPedido;
	
	private int qtdProjetoAgricola;

	/**
	 * Keys come from getChave as the current maximum plus one. The full constructor stores the
	 * caller's map itself, so later puts and removes change that map.
	 */
	Map<Integer, JustificativaVO> justificativas = new HashMap<Integer, JustificativaVO>();

	AtendimentoCabecalhoVO cabecalho;

	Date dataCadastro;

	String horaCadastro;

	/**
	 * alteraDuracao and finalizar replace this and recompute tempoAtendimento; setDuracao replaces
	 * it without doing so.
	 */
	DuracaoVO duracao;

	TipoAtendimentoEntity tipoAtendimento;

	@Deprecated
	Identity<ContatoEntity> contato;

	/**
	 * Boxed flag; isPontoGpsAutenticado and definirLocalizacaoGPS unbox it, so it must be set
	 * before either is called on an instance built with the no-argument constructor.
	 */
	Boolean idnPontoGpsAutenticado;

	/**
	 * Current point. Start validation copies it to pontoGpsInicial and finish validation copies it
	 * to pontoGpsFinal, but only when a type is set.
	 */
	PontoGpsEntity pontoGps;

	PontoGpsEntity pontoGpsInicial;

	PontoGpsEntity pontoGpsFinal;

	BigDecimal distanciaCertificacaoGPSInicial;

	BigDecimal distanciaCertificacaoGPSFinal;

	/**
	 * Milliseconds, computed as the end time minus the start time.
	 */
	private long tempoAtendimento;

	String sqlOrigem;

	private String observacao;

	/**
	 * Result of the most recent distance calculation; after definirLocalizacaoGPS it holds the
	 * distance to whichever reference was checked last.
	 */
	BigDecimal distancia;
	
	/**
	 * Only the full constructor initialises this map; with the no-argument constructor it stays
	 * null until setImagens is called.
	 */
	private Map<Long, AtendimentoImagemTO> imagens;

	public AtendimentoEntity() {
	}

	/**
	 * Package-private full constructor. It stores the given set and map references directly and
	 * always starts with an empty image map.
	 */
	@SuppressWarnings("unchecked")
	AtendimentoEntity(long pk, AtendimentoCabecalhoVO cabecalho, Date dataCadastro, String horaCadastro,
			DuracaoVO duracao, TipoAtendimentoEntity tipoAtendimento, Identity<ContatoEntity> contato, Set<Long> idContatos,
			Map<Integer, JustificativaVO> justificativas, PontoGpsEntity pontoGps, PontoGpsEntity pontoGpsInicial,
			PontoGpsEntity pontoGpsFinal, boolean idnPontoGpsAutenticado, BigDecimal distanciaCertificacaoGPSInicial,
			BigDecimal distanciaCertificacaoGPSFinal, long tempoAtendimento, String sqlOrigem, String observacao,
			int qtdPedido, int qtdProjetoAgricola) {
		setPk(pk);
		this.cabecalho = cabecalho;
		this.dataCadastro = dataCadastro;
		this.horaCadastro = horaCadastro;
		this.duracao = duracao;
		this.tipoAtendimento = tipoAtendimento;
		this.contato = contato;
		this.justificativas = justificativas;
		this.idnPontoGpsAutenticado = idnPontoGpsAutenticado;
		this.pontoGps = pontoGps;
		this.pontoGpsInicial = pontoGpsInicial;
		this.pontoGpsFinal = pontoGpsFinal;
		this.distanciaCertificacaoGPSInicial = distanciaCertificacaoGPSInicial;
		this.distanciaCertificacaoGPSFinal = distanciaCertificacaoGPSFinal;
		this.tempoAtendimento = tempoAtendimento;
		this.idContatoSet = idContatos;
		this.sqlOrigem = sqlOrigem;
		this.observacao = observacao;
		this.imagens = new HashMap<Long, AtendimentoImagemTO>();
		this.setQtdPedido(qtdPedido);
		this.setQtdProjetoAgricola(qtdProjetoAgricola);
	}

	/**
	 * Fills the newer fields with defaults: an empty contact set, null certification distances,
	 * zero time, an empty sqlOrigem, a null observation and zero counts.
	 */
	@Deprecated
	AtendimentoEntity(long pk, AtendimentoCabecalhoVO cabecalho, Date dataCadastro, String horaCadastro,
			DuracaoVO duracao, TipoAtendimentoEntity tipoAtendimento, Identity<ContatoEntity> contato,
			Map<Integer, JustificativaVO> justificativas, PontoGpsEntity pontoGps, PontoGpsEntity pontoGpsInicial,
			PontoGpsEntity pontoGpsFinal, boolean idnPontoGpsAutenticado) {
		this(pk, cabecalho, dataCadastro, horaCadastro, duracao, tipoAtendimento, contato, new HashSet(0),
				justificativas, pontoGps, pontoGpsInicial, pontoGpsFinal, idnPontoGpsAutenticado, null, null, 0, "", null,0,0);
	}

	/**
	 * Builds a new Identity from pk on every call.
	 */
	public Identity<AtendimentoEntity> getId() {
		return new Identity<AtendimentoEntity>(getPk());
	}

	public AtendimentoCabecalhoVO getCabecalho() {
		return cabecalho;
	}

	/**
	 * Recomputes distancia against the new header's sede. When there is no local, no point or no
	 * sede, distancia keeps its previous value. The new header must not be null.
	 */
	public void setCabecalho(AtendimentoCabecalhoVO cabecalho) {
		this.cabecalho = cabecalho;
		calculaDistanciaSede();
	}

	public Identity<ContatoEntity> getContato() {
		return contato;
	}

	public PontoGpsEntity getPontoGps() {
		return pontoGps;
	}

	public void alteraTipoAtendimento(TipoAtendimentoEntity tipo) {
		this.tipoAtendimento = tipo;
	}

	public void alteraContato(Identity<ContatoEntity> contato) {
		this.contato = contato;
	}

	public TipoAtendimentoEntity getTipoAtendimento() {
		return tipoAtendimento;
	}

	/**
	 * Appends under the next free key; for example, keys {1, 3} give the new entry key 4.
	 */
	public void adicionarJustificativa(TipoJustificativaEntity tipo, String observacao) {
		justificativas.put(getChave(), new JustificativaVO(tipo, observacao));
	}

	/**
	 * Returns the largest key plus one, or 1 when the map is empty. A removed key is reused only
	 * if it was the largest: after removing 3 from {1, 2, 3}, the next key is 3 again.
	 */
	private Integer getChave() {

		Integer max = 0;
		for (Iterator<Integer> it = justificativas.keySet().iterator(); it.hasNext();) {
			max = Math.max(max, it.next());
		}

		return max + 1;
	}

	/**
	 * Read-only view; changes made through atualizaJustificativa, adicionarJustificativa and
	 * removeJustificativa still show through it.
	 */
	public Map<Integer, JustificativaVO> getJustificativas() {
		return Collections.unmodifiableMap(justificativas);
	}

	public DuracaoVO getDuracao() {
		return duracao;
	}

	/**
	 * Start is mandatory. A null end keeps the end of the current duracao, which must therefore
	 * exist. Validate failures throw IllegalArgumentException with a message key.
	 */
	public void alteraDuracao(Date inicio, String horaInicio, Date fim, String horaFim) {
		Validate.notNull(inicio, "O inicio deve ser informado.");
		DataHoraVO inicioVO = new DataHoraVO(inicio, horaInicio);
		DataHoraVO fimVO = duracao.getFim();
		if (fim != null) {
			fimVO = new DataHoraVO(fim, horaFim);
			// Both dates go through DateUtil.corrigeHorario before comparison. An end date earlier
			// than the start date is rejected.
			Date date = DateUtil.corrigeHorario(inicio);
			Date date1 = DateUtil.corrigeHorario(fim);
			Validate.isTrue(date.getTime() <= date1.getTime(), "standard.atendimentov3.msg.data.datamaximaexcedida");
			// Reached only when the dates compare as equal. The hours then decide: a 10:00 start
			// with a 09:00 end on the same day fails with horamaximaexcedida.
			if (DateUtil.compareTo(date, date1) >= 0) { // se maior ou
														// igual
				Validate.isTrue(!(inicioVO.getTime() > fimVO.getTime()),
						"standard.atendimentov3.msg.time.horamaximaexcedida");
			}
		}
		// Rebuilds the duration and keeps tempoAtendimento in step with it.
		duracao = new DuracaoVO(inicioVO, fimVO);
		this.tempoAtendimento = duracao.getDuracao();
	}

	public Date getDataCadastro() {
		return dataCadastro;
	}

	public String getHoraCadastro() {
		return horaCadastro;
	}

	/**
	 * Acts only while not yet authenticated and while a local exists, so after authentication,
	 * later points are neither stored nor checked. With no sede, the point is stored but the flag
	 * is left as it was.
	 */
	public void definirLocalizacaoGPS(PontoGpsEntity pontoGps) throws LogicException {

		if (!idnPontoGpsAutenticado && cabecalho.getLocal() != null) {
			
			PontoGpsEntity sede =  cabecalho.getLocal().getLocalizacao().getPontoSede();
			this.pontoGps = pontoGps;
			
			if (sede != null) {

				calculaDistanciaSede();
				
				BigDecimal distanciaMaximaDaSede;
				
				// Without a type or a configured maximum, the tolerance is zero, so only a
				// distance of zero or less passes.
				if(tipoAtendimento == null || tipoAtendimento.getDistanciaMaximaDaSede() == null){
					distanciaMaximaDaSede = DecimalUtils.zero();
				} else {
					distanciaMaximaDaSede = tipoAtendimento.getDistanciaMaximaDaSede();
				}
				
				//Distancia com a sede menor que a tolerancia, 2 ponto GPS estao proximos
				if (distancia.compareTo(distanciaMaximaDaSede) <= 0) {
					// Example: tolerance 100 and sede distance 40 authenticate here. A sede
					// distance of 250 falls through to the area checks below.
					idnPontoGpsAutenticado = true;
				} else {
					if(cabecalho.getLocal() != null){
						
						//Validacao com a area Gps da área de cadastro.
						calculaDistanciaLocalArea();
						
						//Validacao com LocalArea
						if(distancia.compareTo(distanciaMaximaDaSede) <= 0){
							idnPontoGpsAutenticado = (distancia.compareTo(distanciaMaximaDaSede) <= 0);
						} else {
							
							// Tries each sub-area until one is within tolerance; the flag then
							// reflects whatever distancia that search left.
							calculaDistanciaLocalSubArea(distanciaMaximaDaSede);
							
							idnPontoGpsAutenticado = (distancia.compareTo(distanciaMaximaDaSede) <= 0);
						}
						
					}
				}
			}
		}
	}

	/**
	 * Leaves distancia unchanged when either the point or the sede is missing.
	 */
	private void calculaDistanciaSede() {
		if(cabecalho.getLocal() != null){
			final PontoGpsEntity sede =  cabecalho.getLocal().getLocalizacao().getPontoSede();
			
			if(pontoGps != null && sede != null){
				distancia = pontoGps.distanciaDe(sede);
			}
		}
	}
	
	/**
	 * Wraps repository failures as LogicException so that definirLocalizacaoGPS exposes a single
	 * checked type.
	 */
	private void calculaDistanciaLocalArea() throws LogicException{
		try{
			if (cabecalho.getLocal() != null){
				Long chavePontoGpsArea = cabecalho.getLocal().getLocalArea().getPontoGpsArea();
				calculaDistantciaPontoGpsArea(chavePontoGpsArea);
			}
		}catch(RepositoryException e){
			throw new LogicException(e);
		}
	}
	
	/**
	 * Loads the area through a new repository and measures from the current pontoGps. When
	 * createFrom yields null, distancia is left unchanged.
	 */
	private void calculaDistantciaPontoGpsArea(Long chavePontoGpsArea) throws RepositoryException{
		Identity<AreaGpsEntity> idAreaPontoGps = Identity.createFrom(chavePontoGpsArea);
		
		if(idAreaPontoGps != null){			
			PontoGpsEntityRepository pontoGpsRepository = new PontoGpsEntityRepository();
			AreaGpsEntity areaGpsEntity = pontoGpsRepository.getAreaGps(idAreaPontoGps);
			distancia = pontoGps.distanciaDe(areaGpsEntity);
		}
	}
	
	/**
	 * Loads the sub-areas of the local's area and measures each one in list order. It returns at
	 * the first distance within tolerance, otherwise distancia keeps the last one measured.
	 */
	private void calculaDistanciaLocalSubArea(BigDecimal distanciaMaximaDaSede) throws LogicException{
		
		try {
			
			if(cabecalho.getLocal() != null){
			
				Long idLocalArea = cabecalho.getLocal().getLocalArea().getPk();
				
				if(idLocalArea != null){
					
					LocalAreaSubAreaEntityRepository localAreaSubAreaEntityRepository = new LocalAreaSubAreaEntityRepository();
					List<LocalAreaSubAreaEntity> localAreaSubAreaEntityList = localAreaSubAreaEntityRepository.buscarLocalAreaSubAreaPorLocalArea(idLocalArea);
					
					for(LocalAreaSubAreaEntity lasae : localAreaSubAreaEntityList){
						// Passes null when a sub-area has no GPS area id, leaving the outcome to
						// calculaDistantciaPontoGpsArea.
						calculaDistantciaPontoGpsArea(lasae.getIdPontoGpsArea() == null ? null : lasae.getIdPontoGpsArea().longValue());
						if(distancia.compareTo(distanciaMaximaDaSede) <= 0){
							return;
						}
					}
				}
			}	
		}catch(RepositoryException e){
			throw new LogicException(e);
		}
	}

	/**
	 * Either returns true or throws; it never returns false.
	 */
	public boolean permiteExecutarTarefas() throws LogicException {

		if (cabecalho.getLocal() == null) {
			throw new LogicException("standard.atendimentov3.local.obrigatorio");
		}

		return true;
	}

	/**
	 * Validation runs first, so a failure leaves duracao untouched. An already finalised duration
	 * keeps its end and its time.
	 */
	public void finalizar() throws LogicException {

		validaParaFinalizar();
		if (!duracao.isFinalizado()) {
			duracao = duracao.finalizar();
			this.tempoAtendimento = duracao.getFim().getTime() - duracao.getInicio().getTime();
		}
	}

	/**
	 * The checks run in this order: local, type (unless the PROMOTORES profile is active),
	 * type-required justification, final GPS certification, then a justification when no order
	 * exists.
	 */
	public void validaParaFinalizar() throws LogicException, AtendimentoPresencialObrigatorioException {
		if (cabecalho.getLocal() == null) {
			throw new LogicException("standard.atendimentov3.local.obrigatorio");
		}
		
		if (!Profiles.PROMOTORES.isActive() && tipoAtendimento == null) {
			throw new LogicException("standard.atendimentov3.tipo.obrigatorio");
		}

		if ((tipoAtendimento != null && tipoAtendimento.obrigaJustificativa()) && (justificativas.size() == 0) && !"PROMOTOR".equals(profileOrigem)) {
			throw new LogicException("standard.atendimentov3.justificativa.obrigatoria",
					new Object[] { tipoAtendimento.getDescricao() });
		}

		if (tipoAtendimento != null) {
			if (tipoAtendimento.isCertificacaoGpsFinalObrigatoria() && (!isPontoGpsAutenticado())) {
				throw new AtendimentoPresencialObrigatorioException();
			}
			// This runs before the stored-record checks below, so the final point is recorded even
			// if a later check throws.
			setPontoGpsFinal(pontoGps);
		}
		
		Atendimento atendimentoAtual = null;
		try {
			// Loads the persisted record by pk. When none is returned, pedidoList stays null and
			// counts as having no orders.
			atendimentoAtual = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(getPk());
		} catch (DAOException e) {
			throw new LogicException(e);
		}
		List pedidoList = null;
		if (atendimentoAtual != null)
			pedidoList = atendimentoAtual.getPedidoList();
		
		// Example: a type with isJustificativaSemPedido, a stored record with no orders and an
		// empty justification map will fail.
		if((pedidoList == null || pedidoList.size() == 0) && getTipoAtendimento() != null && getTipoAtendimento().isJustificativaSemPedido() && justificativas.size() == 0){
				throw new LogicException("standard.atendimentov3.justificativa.obrigatoria");
		}

	}

	/**
	 * Same local and type checks as finishing, but against the initial certification rule. It then
	 * records the current point as the initial one.
	 */
	public void validarInicializarAtendimento() throws LogicException {

		if (cabecalho.getLocal() == null) {
			throw new LogicException("standard.atendimentov3.local.obrigatorio");
		}
		
		if (!Profiles.PROMOTORES.isActive() && tipoAtendimento == null) {
			throw new LogicException("standard.atendimentov3.tipo.obrigatorio");
		}

		if (tipoAtendimento != null) {
			if (tipoAtendimento.isCertificacaoGpsInicialObrigatoria() && (!isPontoGpsAutenticado())) {
				throw new AtendimentoPresencialObrigatorioException();
			}
			setPontoGpsInicial(pontoGps);
		}
	}

	/**
	 * Refuses cancellation when there are orders, justifications, stored images or stored start or
	 * end points. Nothing is checked when no persisted record is found. The message argument is
	 * the type description, or "" when there is no type.
	 */
	public void validarPossibilidadeDeCancelamento() throws LogicException {
		Atendimento atendimentoAtual = null;

		try {
			atendimentoAtual = (Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(getPk());
		} catch (DAOException e) {
			throw new LogicException(e);
		}

		if (atendimentoAtual != null) {

			List pedidoList = atendimentoAtual.getPedidoList();

			if (pedidoList != null && pedidoList.size() > 0) {
				throw new LogicException("standard.atendimentov3.validacao.pedido.vinculado", new Object[] { tipoAtendimento != null ? tipoAtendimento.getDescricao() : "" });
			}

			// Checks the in-memory map, but only once a persisted record exists.
			if (justificativas.size() > 0) {
				throw new LogicException("standard.atendimentov3.validacao.justificativa.vinculada", new Object[] { tipoAtendimento != null ? tipoAtendimento.getDescricao() : "" });
			}

			if (atendimentoAtual.getAtendimentoImagemList() != null && atendimentoAtual.getAtendimentoImagemList().size() > 0) {
				throw new LogicException("standard.atendimentov3.validacao.imagens.vinculadas", new Object[] { tipoAtendimento != null ? tipoAtendimento.getDescricao() : "" });
			}

			if (atendimentoAtual.getPontoGpsInicial() != null || atendimentoAtual.getPontoGpsFinal() != null) {
				throw new LogicException("standard.atendimentov3.validacao.certificacao.vinculada", new Object[] { tipoAtendimento != null ? tipoAtendimento.getDescricao() : "" });
			}
		}
	}

	/**
	 * Needs an end hour, not just an end date, to count as finished.
	 */
	public boolean isFinalizado() {
		return duracao != null && duracao.getFim() != null && duracao.getFim().getHora() != null;
	}

	public boolean isPontoGpsAutenticado() {
		return idnPontoGpsAutenticado;
	}

	/**
	 * A null key allocates a new one, while an existing key replaces its entry. It returns the key
	 * actually used.
	 */
	public Integer atualizaJustificativa(Integer chave, JustificativaVO justificativaVO) {
		if (chave == null) {
			chave = getChave();
		}
		justificativas.put(chave, justificativaVO);
		return chave;
	}

	public void removeJustificativa(Integer chave) {
		justificativas.remove(chave);
	}

	/**
	 * Fills the persistence object with reference objects that carry only ids. Cliente, usuario
	 * and the start of duracao must be non-null. The type is written only when present, while
	 * local, contact and end are overwritten even with null.
	 */
	void toAtendimento(Atendimento atendimento) {

		Local local = null;
		if (cabecalho.getLocal() != null) {
			local = new Local();
			local.setIdLocal(cabecalho.getLocal().getId().longValue());
		}
		Parceiro parceiro = new Parceiro();
		parceiro.setIdParceiro(cabecalho.getCliente().longValue());
		Local localFilial = null;
		if (cabecalho.getFilial() != null) {
			localFilial = new Local();
			localFilial.setIdLocal(cabecalho.getFilial().longValue());
		}

		TipoAtendimento tipo = null;
		if (tipoAtendimento != null) {
			tipo = new TipoAtendimento();
			tipo.setIdTipoAtendimento(tipoAtendimento.getId().longValue());
			atendimento.setTipoAtendimento(tipo);
		}

		Usuario usuario = new Usuario();
		usuario.setIdUsuario(cabecalho.getUsuario().longValue());
		ContatoPessoa contatoPessoa = null;
		if (contato != null) {
			contatoPessoa = new ContatoPessoa();
			contatoPessoa.setIdContatoPessoa(contato.longValue());
		}
		// The responsible user starts from usuario's key and is replaced when the header names a
		// professional user.
		Usuario usuarioResponsavel = new Usuario();
		usuarioResponsavel.setIdUsuario(usuario.getPK());
		if (cabecalho.getUsuarioProfissional() != null) {
			usuarioResponsavel.setIdUsuario(cabecalho.getUsuarioProfissional().longValue());
		}

		atendimento.setDataCadastro(dataCadastro);
		atendimento.setHoraCadastro(horaCadastro);
		atendimento.setDataInicio(duracao.getInicio().getData());
		atendimento.setHoraInicio(duracao.getInicio().getHora());

		if (duracao.getFim() != null) {
			atendimento.setDataFim(duracao.getFim().getData());
			atendimento.setHoraFim(duracao.getFim().getHora());
		} else {
			atendimento.setDataFim(null);
			atendimento.setHoraFim(null);
		}
		atendimento.setLocalAtendido(local);
		atendimento.setParceiroAtendido(parceiro);
		atendimento.setContatoPessoa(contatoPessoa);
		atendimento.setUsuario(usuario);
		atendimento.setUsuarioProfissional(usuarioResponsavel);
		// Stores the flag as a byte: 1 for authenticated, 0 otherwise.
		atendimento.setIdnPontoGpsAutenticado(isPontoGpsAutenticado() ? (byte) 1 : (byte) 0);
		atendimento.setObservacao(getObservacao());

	}

	/**
	 * Returns the persisted justifications whose key no longer appears among the in-memory ones.
	 * An id of 0 is skipped because it marks an entry not yet stored. Example: stored keys {10,
	 * 11} and in-memory ids {10, 0} give [11]. A null list gives an empty result.
	 */
	List<AtendimentoJustificativa> justificativasRemovidas(List<AtendimentoJustificativa> atendimentoJustificativaList) {
		List<AtendimentoJustificativa> removidas = new ArrayList<AtendimentoJustificativa>();
		Set<Long> ids = new HashSet<Long>();
		Set<Map.Entry<Integer, JustificativaVO>> chaves = justificativas.entrySet();
		for (Map.Entry<Integer, JustificativaVO> entry : chaves) {
			if (entry.getValue().id != 0) {
				ids.add(entry.getValue().id);
			}
		}
		if (atendimentoJustificativaList != null) {
			for (AtendimentoJustificativa aj : atendimentoJustificativaList) {
				if (!ids.contains(aj.getPK())) {
					removidas.add(aj);
				}
			}
		}
		return removidas;
	}

	/**
	 * Leaves start or end fields unset when that part of duracao is absent; duracao itself must
	 * not be null.
	 */
	public DuracaoAtendimentoTO toDuracaoAtendimento() {
		DuracaoAtendimentoTO to = new DuracaoAtendimentoTO();

		DataHoraVO inicio;

		inicio = duracao.getInicio();
		if (inicio != null) {
			to.setInicio(inicio.getData());
			to.setHoraInicio(inicio.getHora());
		}

		DataHoraVO fim = duracao.getFim();
		if (fim != null) {
			to.setFim(fim.getData());
			to.setHoraFim(fim.getHora());
		}
		return to;
	}

	public BigDecimal getDistancia() {
		return distancia;
	}

	/**
	 * Builds one TO per key in the map's iteration order. It exposes at most the first image of
	 * each justification, and passes null when there is none. The local list shadows the field, so
	 * lookups use this.justificativas.
	 */
	public List<JustificativaAtendimentoTO> getJustificativasTO() {
		final List<JustificativaAtendimentoTO> justificativas = new ArrayList<JustificativaAtendimentoTO>(0);
		for (Integer key : getJustificativas().keySet()) {
			JustificativaVO vo = this.justificativas.get(key);

			List<AtendimentoJustificativaImagemEntity> imagens = vo.getImagens();
			List<IImagem> imagemParaExibicao = null;
			if (imagens != null && imagens.size() > 0) {
				imagemParaExibicao = new ArrayList<IImagem>(1);
				ImagemImp imagem = new ImagemImp();
				imagem.setImagem(imagens.get(0).getImagem());
				imagemParaExibicao.add(imagem);
			}
			JustificativaAtendimentoTO to = new JustificativaAtendimentoTO(key, vo.getTipo().getId().toString(), vo
					.getTipo().getDescricao(), vo.getObservacao(), imagemParaExibicao);
			justificativas.add(to);
		}
		return justificativas;
	}

	/**
	 * Does not recompute tempoAtendimento.
	 */
	public void setDuracao(DuracaoVO novoVO) {
		this.duracao = novoVO;
	}

	public PontoGpsEntity getPontoGpsInicial() {
		return pontoGpsInicial;
	}

	public void setPontoGpsInicial(PontoGpsEntity pontoGpsInicial) {
		this.pontoGpsInicial = pontoGpsInicial;
	}

	public PontoGpsEntity getPontoGpsFinal() {
		return pontoGpsFinal;
	}

	public void setPontoGpsFinal(PontoGpsEntity pontoGpsFinal) {
		this.pontoGpsFinal = pontoGpsFinal;
	}

	public void setPontoGps(PontoGpsEntity pontoGps) {
		this.pontoGps = pontoGps;
	}

	/**
	 * Overrides the outcome of definirLocalizacaoGPS; setting false lets the next call evaluate a
	 * point again.
	 */
	public void setPontoGpsAutenticado(boolean flag) {
		this.idnPontoGpsAutenticado = Boolean.valueOf(flag);
	}

	public BigDecimal getDistanciaCertificacaoGPSInicial() {
		return distanciaCertificacaoGPSInicial;
	}

	public void setDistanciaCertificacaoGPSInicial(BigDecimal distanciaCertificacaoGPSInicial) {
		this.distanciaCertificacaoGPSInicial = distanciaCertificacaoGPSInicial;
	}

	public BigDecimal getDistanciaCertificacaoGPSFinal() {
		return distanciaCertificacaoGPSFinal;
	}

	public void setDistanciaCertificacaoGPSFinal(BigDecimal distanciaCertificacaoGPSFinal) {
		this.distanciaCertificacaoGPSFinal = distanciaCertificacaoGPSFinal;
	}

	public long getTempoAtendimento() {
		return this.tempoAtendimento;
	}

	/**
	 * Overrides the computed value; later calls to alteraDuracao or finalizar recompute it.
	 */
	public void setTempoAtendimento(long millisegundos) {
		this.tempoAtendimento = millisegundos;
	}

	public Set<Long> getIdContatoSet() {
		return idContatoSet;
	}

	/**
	 * Stores the caller's set reference as is.
	 */
	public void setIdContatoSet(Set<Long> idContatoSet) {
		this.idContatoSet = idContatoSet;
	}

	public String getSqlOrigem() {
		return sqlOrigem;
	}

	public void setSqlOrigem(String sqlOrigem) {
		this.sqlOrigem = sqlOrigem;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public long getPk() {
		return pk;
	}

	public void setPk(long pk) {
		this.pk = pk;
	}

	/**
	 * Returns the live map, so callers' changes alter this entity.
	 */
	public Map<Long, AtendimentoImagemTO> getImagens() {
		return imagens;
	}

	public void setImagens(Map<Long, AtendimentoImagemTO> imagens) {
		this.imagens = imagens;
	}

	public int getQtdPedido() {
		return qtdPedido;
	}

	public void setQtdPedido(int qtdPedido) {
		this.qtdPedido = qtdPedido;
	}

	/**
	 * Generates a new AtendimentoImagem key on every call and does not store it here.
	 */
	public Long getChaveImagem() throws LogicException {
		return ModelUtil.generateId(AtendimentoImagem.class);
	}

	public int getQtdProjetoAgricola() {
		return qtdProjetoAgricola;
	}

	public void setQtdProjetoAgricola(int qtdProjetoAgricola) {
		this.qtdProjetoAgricola = qtdProjetoAgricola;
	}

	public String getProfileOrigem() {
		return profileOrigem;
	}

	public void setProfileOrigem(String profileOrigem) {
		this.profileOrigem = profileOrigem;
	}
}
