/*
 * Edits one product homologation held in an IHomologacaoProdutoAggregate and reports each
 * resulting state to a listener built by EventDelegatorFactory. Field setters, visit edits and
 * both save paths send their notifications from a finally block, so the view is refreshed even
 * when a call returns early or throws. Saving, lookups, images and scheduling are delegated to
 * static HomologacaoProdutoAggregateServiceLogic calls, and the two save paths run inside a
 * DAOFactory transaction. Visit edits get a changed visit value object, store it back in the
 * aggregate, then refresh the summary and that visit.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoImg;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisitaImg;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.homologacaoproduto.aggregate.vo.HomologacaoProdutoVisitaVO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IHomologacaoProdutoListener;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.HomologacaoProdutoVisitaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.HomologacaoProdutoAggregateServiceLogic;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.homologacaoproduto.aggregate.IHomologacaoProdutoAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.contato.model.ContatoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;

public class HomologacaoProdutoFacade implements IHomologacaoProdutoFacade {

	/**
	 * Used as the log message text when a save or a finalization fails.
	 */
	private final String TAG = HomologacaoProdutoFacade.class.getSimpleName();
	private final Logger logger = Log.getLogger(HomologacaoProdutoFacade.class);
	
	IAmbienteService ambienteService;
	
	{
		// Instance initializers run before the constructor body, so ambienteService is set on
		// every instance before any method can use it; its origin value goes with image uploads,
		// homologation image removal and scheduling.
		this.ambienteService = ServiceManager.get(IAmbienteService.class);
	}
	
	/**
	 * The single aggregate this facade edits; only the constructor assigns it in this class.
	 */
	IHomologacaoProdutoAggregate aggregate;
	private IHomologacaoProdutoListener listener;

	public HomologacaoProdutoFacade(IHomologacaoProdutoAggregate aggregate) {
		this.aggregate = aggregate;
		// Each facade gets its own delegator, held through the listener interface for sending
		// events and cast back to IEventDelegator in retornaListener.
		this.listener = EventDelegatorFactory.createEventDelegator(IHomologacaoProdutoListener.class);
	}

	@Override
	public IEventDelegator<IHomologacaoProdutoListener> getEventDelegator() {
		return retornaListener();
	}

	private IEventDelegator<IHomologacaoProdutoListener> retornaListener() {
		// Unchecked cast: it relies on createEventDelegator returning an object that also
		// implements IEventDelegator, otherwise a ClassCastException is thrown here.
		return (IEventDelegator<IHomologacaoProdutoListener>) listener;
	}

	/**
	 * Metodos de entrada
	 */

	@Override
	public HomologacaoProdutoTO getHomologacaoProdutoTO() {
		return aggregate.toHomologacaoProdutoTO();
	}

	@Override
	public List<ComboTO> getContatoList() throws DAOException {
		// The contact list is looked up by the aggregate's current local id, so it follows
		// whatever local the aggregate holds.
		return HomologacaoProdutoAggregateServiceLogic.buscarContatoList(aggregate.getIdLocal());
	}

	@Override
	public List<ComboTO> getMaterialList() throws DAOException {
		return HomologacaoProdutoAggregateServiceLogic.buscarMaterialList();
	}

	@Override
	public void alterarContato(String idContato) {
		// Sent to the listener when the aggregate has no contact, so the view receives null rather
		// than a string.
		final String semValor = null;
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		try{
			Identity<ContatoEntity> id = Identity.createFrom(idContato);
			// If the new id matches the current one nothing changes, but the finally block still
			// runs; for example, choosing the contact already set resends that same id string.
			if(ModelUtil.compararId(id, aggregate.getIdContato())) return;
			aggregate.alterarIdContato(id);
		}
		finally{
			// Reports the aggregate's value, not the argument, so the view matches the stored
			// state even when alterarIdContato throws.
			listener.atualizarContato( aggregate.getIdContato() != null ? aggregate.getIdContato().toString() : semValor);
			cronometro.pararEImprimirMillisegundos();
		}
		
	}

	@Override
	public void alterarFrota(String frota) {
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		try{
			// frota must be non-null because equals is called on it; an equal value returns early
			// and the current frota is still resent.
			if(frota.equals(aggregate.getFrota())) return;
			aggregate.alterarFrota(frota);
		}
		finally{
			listener.atualizarFrota(aggregate.getFrota());
			cronometro.pararEImprimirMillisegundos();
		}
	}

	@Override
	public void alterarModelo(String modelo) {
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		try{
			// Same rule as alterarFrota: modelo must be non-null and an unchanged value only
			// triggers the notification.
			if(modelo.equals(aggregate.getModelo())) return;
			aggregate.alterarModelo(modelo);
		}
		finally{
			listener.atualizarModelo(aggregate.getModelo());
			cronometro.pararEImprimirMillisegundos();
		}
		
	}

	@Override
	public void alterarProduto(String idProduto) throws DAOException {
		final String semValor = null;
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		try{
			Identity<ProdutoAggregate> id = Identity.createFrom(idProduto);
			if(ModelUtil.compararId(id, aggregate.getIdProduto())) return;
			// The id is set before the summary is recalculated, so the summary step works with the
			// new product.
			aggregate.alterarIdProduto(id);
			atualizarProdutoResumo(id);
		}
		finally{
			// The summary is sent before the product id, and both are sent even on an early return
			// or a DAOException.
			notifyResumo();
			listener.atualizarProduto( aggregate.getIdProduto() != null ? aggregate.getIdProduto().toString() : semValor);
			cronometro.pararEImprimirMillisegundos();
		}
	}

	@Override
	public void alterarObjetivo(String objetivo) {
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		try{
			// objetivo must be non-null; an equal value skips the change but still notifies.
			if(objetivo.equals(aggregate.getObjetivo())) return;
			aggregate.alterarObjetivo(objetivo);
		}
		finally{
			listener.atualizarObjetivo(aggregate.getObjetivo());
			cronometro.pararEImprimirMillisegundos();
		}
		
	}

	@Override
	public void validaDadosObrigatorios() throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		// The aggregate fills the validator first, so isValid(null) evaluates its checks and is
		// where a ValidationException can come from.
		aggregate.validaDadosObrigatorios(val);
		val.isValid(null);
		
	}
	
	@Override
	public void validaDadosObrigatoriosFinalizar() throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		// Same pattern as validaDadosObrigatorios, but with the aggregate's rule set for
		// finalizing.
		aggregate.validaDadosObrigatoriosFinalizar(val);
		val.isValid(null);
		
	}
	
	@Override
	public void commitGravacao() throws Exception {
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		// Validation runs outside the try, so a failure here begins no transaction, rolls nothing
		// back and sends no notifications.
		validaDadosObrigatorios();
		logger.info("Commit gravacao homologacao.");
		try{
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			// Null situation type and evaluation mark an ordinary save, unlike
			// finalizarHomologacao, which passes both values.
			HomologacaoProdutoAggregateServiceLogic.add(aggregate, null, null);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
			// Runs only after a successful commit; if add or commit throws, the aggregate's visits
			// are not marked.
			aggregate.atualizarVisitasPersistidas();
		}
		catch(Exception e){
			logger.error(TAG,e);
			// Rolls back, then rethrows the same exception so the caller sees the original
			// failure.
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			throw e;
		}
		finally{
			// Summary and visit list are resent whether the save succeeded or failed.
			notifyResumo();
			notifyVisitas();
			cronometro.pararEImprimirMillisegundos();
		}
	}
	
	@Override
	public void finalizarHomologacao(Long idTipoSituacao, String avaliacao) throws Exception {
		CronometroTempoUtils cronometro = new CronometroTempoUtils().iniciar();
		logger.info("Commit finalização homologacao.");
		try{
			// Finalization is applied before the transaction starts, so the state written by add
			// already includes it.
			aggregate.finalizar();
			DAOFactory.getPersistenceFrameworkAccess().beginTransaction();
			HomologacaoProdutoAggregateServiceLogic.add(aggregate, idTipoSituacao, avaliacao);
			DAOFactory.getPersistenceFrameworkAccess().commitTransaction();
			aggregate.atualizarVisitasPersistidas();
		}
		catch(Exception e){
			logger.error(TAG,e);
			DAOFactory.getPersistenceFrameworkAccess().rollBackTransaction();
			// On failure the aggregate's finalization is also passed to rollBackFinalizacao, after
			// the database rollback.
			aggregate.rollBackFinalizacao();
			throw e;
		}
		finally{
			notifyResumo();
			notifyVisitas();
			cronometro.pararEImprimirMillisegundos();
		}
		
	}

	@Override
	public void altualizarResumo(){
		try{
			aggregate.altualizarResumo();
		}
		finally{
			// The editable flag sent is isPossuiVisitas(); it and the summary are sent even if the
			// aggregate's recalculation throws.
			listener.produtoEditavel(aggregate.isPossuiVisitas());
			notifyResumo();
		}
	}

	private void atualizarProdutoResumo(Identity<ProdutoAggregate> idProduto) throws DAOException{
		aggregate.alterarProdutoResumo(idProduto);
	}

	private void notifyResumo() {
		// The summary value object is converted to a transfer object on every notification.
		listener.atualizarResumo(aggregate.getResumoVO().toResumoTO());
	}
	
	private void notifyVisitas() {
		listener.atualizarVisitas(aggregate.getVisitasTO());
	}
	
	@Override
	public List<HomologacaoProdutoVisitaImg> getImagensVisita(Long id) throws DAOException {
		return HomologacaoProdutoAggregateServiceLogic.getImagensVisita(id);
	}

	@Override
	public byte[] getImagemVisita(Long id) throws DAOException {
		return HomologacaoProdutoAggregateServiceLogic.getImagemVisita(id);
	}

	@Override
	public Long adicionarImagemVisita(byte[] bytes, Long idVisita) throws DAOException, ValidationException {
		// Stores the image against visit idVisita with the environment value and returns the new
		// image id from the service logic.
		return HomologacaoProdutoAggregateServiceLogic.adicionarImagemVisita(bytes, idVisita, ambienteService.getSglAmbienteOrigem());
	}

	@Override
	public void removerImagemVisita(Long id) throws Exception {
		HomologacaoProdutoAggregateServiceLogic.removerImagemVisita(id);
	}

	@Override
	public void gravarLegendasVisita(List<ComboTO> legendas) throws DAOException, ValidationException {
		HomologacaoProdutoAggregateServiceLogic.gravarLegendasVisita(legendas);
	}

	@Override
	public String getLegendaImagem(Long id) throws DAOException {
		return HomologacaoProdutoAggregateServiceLogic.getLegendaImagem(id);
	}

	@Override
	public void gravarLegendaImagem(Long id, String legenda) throws DAOException, ValidationException {
		HomologacaoProdutoAggregateServiceLogic.gravarLegendaImagem(id, legenda);
	}

	@Override
	public void addVisita() throws LogicException, ValidationException {
		validaDadosObrigatorios();
		// Validation comes first, so no visit is created when required fields fail; the listener
		// then receives the new visit's transfer object.
		listener.atualizarNovaVisita(aggregate.createNewVisita().toVisitaTO());
	}

	@Override
	public void removerVisita(Long id) throws RuntimeException {
		// Unlike the visit edit methods, this sends no notification to the listener.
		aggregate.removerVisita(id);
	}

	@Override
	public List<HomologacaoProdutoVisitaTO> getVisitaList() {
		return aggregate.getVisitasTO();
	}

	@Override
	public void alterarDataVisita(Long id, Date dataVisita) throws Exception {
		HomologacaoProdutoVisitaVO visita = null;
		try{
			EntityValidatorTemplate val = new EmptyEntityValidator();
			// Only the date gets a not-null check; a null date fails in isValid before the visit
			// is touched, leaving visita null.
			val.get("dataVisita").add(new NotNullValidator()).value(dataVisita);
			val.isValid(null);
			// The visit's change method returns the visit value object that is then stored back in
			// the aggregate.
			visita = aggregate.getVisita(id).alterarDataVisita(dataVisita);
			aggregate.alterarVisita(visita);
		}
		finally{
			// The summary is always refreshed, while the visit itself is resent only if visita was
			// assigned.
			altualizarResumo();
			notifyVisitaTO(visita);
		}
		
	}

	@Override
	public void alterarFrenteTrabalho(Long id, String frenteTrabalho) throws Exception {
		HomologacaoProdutoVisitaVO visita = null;
		try{
			// No validation here; frenteTrabalho is passed to the visit as given.
			visita = aggregate.getVisita(id).alterarFrenteTrabalho(frenteTrabalho);
			aggregate.alterarVisita(visita);
		}
		finally{
			altualizarResumo();
			notifyVisitaTO(visita);
		}
	}

	@Override
	public void alterarMotor(Long id, BigDecimal motor) throws Exception {
		HomologacaoProdutoVisitaVO visita = null;
		try{
			visita = aggregate.getVisita(id).alterarMotor(motor);
			aggregate.alterarVisita(visita);
		}
		finally{
			altualizarResumo();
			notifyVisitaTO(visita);
		}
	}

	@Override
	public void alterarElevador(Long id, BigDecimal elevador) throws Exception {
		HomologacaoProdutoVisitaVO visita = null;
		try{
			visita = aggregate.getVisita(id).alterarElevador(elevador);
			aggregate.alterarVisita(visita);
		}
		finally{
			altualizarResumo();
			notifyVisitaTO(visita);
		}
	}

	@Override
	public void alterarObservacao(Long id, String observacao) throws Exception {
		HomologacaoProdutoVisitaVO visita = null;
		try{
			visita = aggregate.getVisita(id).alterarObservacao(observacao);
			aggregate.alterarVisita(visita);
		}
		finally{
			altualizarResumo();
			notifyVisitaTO(visita);
		}
	}

	private void notifyVisitaTO(HomologacaoProdutoVisitaVO visita) {
		// visita stays null when getVisita or a change method throws before assignment, and then
		// no visit notification is sent.
		if(visita != null){
			HomologacaoProdutoVisitaTO to = visita.toVisitaTO();
			listener.atualizarVisita( to );
		}
	}

	@Override
	public void atualizarVisita(Long id) throws Exception {
		// Resends the current state of one visit without changing it.
		HomologacaoProdutoVisitaTO to = aggregate.getVisita(id).toVisitaTO();
		listener.atualizarVisita(to);
	}

	@Override
	public List<ComboTO> getTipoSituacaoList() throws DAOException {
		// The raw situation type list is passed through configureComboToList with both flags set
		// to true.
		return ModelUtil.configureComboToList(HomologacaoProdutoAggregateServiceLogic.buscarTipoSituacaoList(), true, true);
	}
	
	@Override
	public List<ComboTO> getTipoAgendaList() throws DAOException {
		return ModelUtil.configureComboToList(HomologacaoProdutoAggregateServiceLogic.buscarTipoAgendaList(), true, true);
	}

	@Override
	public void agendar(Long idTipoAgenda, Date dataInicio, String horaInicio, Date dataFim, String horaFim, String observacao) throws DAOException, LogicException, ValidationException{
		// Partner name and partner id come from the aggregate, and the environment value from
		// ambienteService.
		HomologacaoProdutoAggregateServiceLogic.agendar(idTipoAgenda, dataInicio, horaInicio, dataFim, horaFim, observacao, aggregate.getNomeParceiro(), ambienteService.getSglAmbienteOrigem() , aggregate.getIdParceiro());
	}

	@Override
	public List<HomologacaoProdutoImg> getImagensHomologacao() throws DAOException {
		// Homologation images are looked up by the aggregate's id, while visit images use a visit
		// id.
		return HomologacaoProdutoAggregateServiceLogic.getImagensHomologacao(aggregate.getId());
	}

	@Override
	public byte[] getImagemHomologacao(Long id) throws DAOException {
		return HomologacaoProdutoAggregateServiceLogic.getImagemHomologacao(id);
	}

	@Override
	public Long adicionarImagemHomologacao(byte[] bytes) throws DAOException, ValidationException {
		return HomologacaoProdutoAggregateServiceLogic.adicionarImagemHomologacao(bytes, aggregate.getId(), ambienteService.getSglAmbienteOrigem());
	}

	@Override
	public void removerImagemHomologacao(Long id) throws WSException {
		// Unlike removerImagemVisita, removal here also passes the environment value.
		HomologacaoProdutoAggregateServiceLogic.removerImagemHomologacao(id, ambienteService.getSglAmbienteOrigem());
	}

	@Override
	public boolean isEditavel() {
		return aggregate.isEditavel();
	}

	@Override
	public boolean isVisitaEditavel(Long id) throws Exception {
		return aggregate.isVisitaEditavel(id);
	}

}
