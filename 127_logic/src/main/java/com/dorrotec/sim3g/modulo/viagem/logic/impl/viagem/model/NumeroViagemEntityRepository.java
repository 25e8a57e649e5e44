/*
 * Hands out ranges of trip numbers for the web-service serial and stores them. The constructor
 * loads the shared WSViagemIdNext counter row. busca either rebuilds a NumeroViagemEntity from the
 * single stored WSViagemId row or, when none exists, carves two new ranges from that counter
 * through criaNovaFaixaDeIds. add writes the entity's ranges and last number back, persisting the
 * same counter object, after checking that number against existing trips.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model;

import com.dorrotec.dao.api.ContemSession;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.FaixaNumerosVO;
import com.dorrotec.sim3g.dao.api.IViagemDAO;
import com.dorrotec.sim3g.dao.api.IWSViagemIdDAO;
import com.dorrotec.sim3g.dao.api.IWSViagemIdNextDAO;
import com.dorrotec.sim3g.dao.api.IWSViagemSequenceDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.WSViagemId;
import com.dorrotec.sim3g.entity.api.model.WSViagemIdNext;
import com.dorrotec.sim3g.entity.api.model.WSViagemSequence;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.NumeroViagemDuplicadoException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class NumeroViagemEntityRepository {

	private ContemSession contemSession;
	/**
	 * Utilizado para o serviço Web.
	 */
	public static final String SERIAL_WEB = "WEB";
	
	/*
	 * Proximo ID de viagem reservado ao criar uma nova faixa
	 */
	private long nextViagemId=0;

	/**
	 * Controle do começo da próxima faixa de ids
	 */
	WSViagemIdNext comecoProximaFaixa = null;
	
	/**
	 * Serial referente ao web service
	 */
	private String serial;

	/**
	 * Construtor padrão, carrega o começo da próxima faixa de ids
	 * @param session
	 * @throws RepositoryException
	 */
	public NumeroViagemEntityRepository(ContemSession session) throws RepositoryException {
		try {
			this.contemSession = session;
			IWSViagemIdNextDAO viagemIdNextDAO = (IWSViagemIdNextDAO) DAOFactory.getDao(WSViagemIdNext.class,contemSession);
			// The serial is always SERIAL_WEB, so busca and add only ever work with that serial.
			this.serial = SERIAL_WEB;
			// Only the first counter row is used; if the table is empty, comecoProximaFaixa stays
			// null and criaNovaFaixaDeIds later seeds it from criaPrimeiraFaixaDeIds.
			List<WSViagemIdNext> l = viagemIdNextDAO.<WSViagemIdNext>getList();
			if(l != null && l.size() > 0) {
				this.comecoProximaFaixa = l.get(0);
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public NumeroViagemEntityRepository() throws RepositoryException {
		this(null);
	}
	
	public NumeroViagemEntity busca(Long idUsuario) throws RepositoryException {
		try {
			if (idUsuario != null) {
				Usuario usuario = new Usuario();
				usuario.setPK(idUsuario);
				Identity.createFrom(usuario);
			}

			
			IWSViagemIdDAO viagemIdDAO = (IWSViagemIdDAO) DAOFactory.getDao(WSViagemId.class, contemSession);
			List<WSViagemId> viagemIdList = (List<WSViagemId>) viagemIdDAO.busca(null, serial);
			
			NumeroViagemEntity entity = null ;
			// não existe uma faixa
			if (viagemIdList == null || viagemIdList.size() == 0) {
				// The first range advances the trip-id counter and copies the reserved id into
				// nextViagemId, while the complementary range only consumes sequence numbers. From
				// a fresh counter this gives 1..1000 and 1001..2000 with nextViagemId 1, leaving
				// the counter at sequence 2001 and trip id 2.
				final boolean incrementar = true;
				FaixaNumerosVO faixa = criaNovaFaixaDeIds(incrementar);
				final boolean naoIncrementar = false;
				FaixaNumerosVO faixaComplementar = criaNovaFaixaDeIds(naoIncrementar);

				if(faixa == null || faixaComplementar == null) {
					throw new RepositoryException("Não foi possivel criar uma nova faixa de numero de Viagem");
				}
				
				NumeroViagemEntityFactory factory = new NumeroViagemEntityFactory();
				long id = 0;
				// pk 0 marks the entity as unsaved, so add creates a new WSViagemId whose id is
				// this reserved nextViagemId.
				entity = factory.create(id, serial, faixa, faixaComplementar, this.nextViagemId);
			} else if(viagemIdList.size() > 1){
				// Several rows for one serial are treated as an inconsistent database rather than
				// picking one.
				throw new RepositoryException(String.format("Retornou mais de um registro em %s, favor verificar o banco.", WSViagemId.class.getSimpleName()));				
			} else {
				NumeroViagemEntityFactory factory = new NumeroViagemEntityFactory();
				entity = factory.create(viagemIdList.get(0));
			}
			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}

	public void add(NumeroViagemEntity numeroViagemEntity) throws RepositoryException {
		try {
			IWSViagemIdDAO viagemIdDAO = (IWSViagemIdDAO) DAOFactory.getDao(WSViagemId.class, contemSession);
			IWSViagemIdNextDAO viagemIdNextDAO = (IWSViagemIdNextDAO) DAOFactory.getDao(WSViagemIdNext.class, contemSession);
			IWSViagemSequenceDAO viagemSequenceDAO = (IWSViagemSequenceDAO) DAOFactory.getDao(WSViagemSequence.class, contemSession);

			WSViagemId viagemId = new WSViagemId();
			WSViagemSequence sequence = new WSViagemSequence();

			// A non-zero pk updates the stored row and its existing sequence, and a missing row
			// aborts; otherwise a new row takes the id reserved in busca.
			if(numeroViagemEntity.pk != 0){
				viagemId = (WSViagemId) viagemIdDAO.findByPk(numeroViagemEntity.pk);
				if (viagemId == null) {
					throw new RepositoryException("Erro ao gravar NumeroViagemEntity: o WSViagemId de id=" + numeroViagemEntity.pk
							+ " não foi encontrado.");
				}
				sequence = viagemId.getWsViagemSequence();
			} else {
				viagemId.setIdWSViagemId(numeroViagemEntity.nextViagemId);
			}

			Usuario usuario = new Usuario();
			if (numeroViagemEntity.usuario != null) {
				usuario.setIdUsuario(numeroViagemEntity.usuario.longValue());
				sequence.setUsuario(usuario);
			}
			sequence.setNextBegin(numeroViagemEntity.faixa.getInicio());
			sequence.setNextEnd(numeroViagemEntity.faixa.getFim());
			sequence.setSerial(numeroViagemEntity.serial);
			sequence.setWsViagemId(viagemId);

			// getProximo clears faixaComplementar once it switches to it, so a new complementary
			// range is reserved here without advancing the trip id. If none can be made, 0..0 is
			// stored, which the factory reads as no complementary range because it tests
			// extraBegin != 0.
			if(numeroViagemEntity.faixaComplementar == null) {
				final boolean naoIncrementar = false;
				FaixaNumerosVO faixaComplementar = criaNovaFaixaDeIds(naoIncrementar);
				if(faixaComplementar != null) {
					numeroViagemEntity.faixaComplementar = faixaComplementar;
					sequence.setExtraBegin(faixaComplementar.getInicio());
					sequence.setExtraEnd(faixaComplementar.getFim());
				} else {
					sequence.setExtraBegin(0);
					sequence.setExtraEnd(0);
				}
			} else {
				sequence.setExtraBegin(numeroViagemEntity.faixaComplementar.getInicio());
				sequence.setExtraEnd(numeroViagemEntity.faixaComplementar.getFim());   
			}

			viagemId.setWsViagemSequence(sequence);

			// The last number handed out is saved as nextId, which the factory passes back as the
			// starting value.
			viagemId.setNextId(numeroViagemEntity.numero);

			try {
				// The finally block writes the counter, the WSViagemId and the sequence whether or
				// not the duplicate check throws.
				verificaNumeroDuplicado(viagemId,sequence);
			} catch (NumeroViagemDuplicadoException e) {
				throw e;
			} finally {
				viagemIdNextDAO.persist(this.comecoProximaFaixa);
				viagemIdDAO.persist(viagemId);
				viagemSequenceDAO.persist(sequence);
			}

		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}


	}

	/**
	 * Reserves the next block from the shared counter: begin is nextSequenceId, end is begin +
	 * range - 1, and the counter moves to end + 1; for example 1001 with range 1000 gives
	 * 1001..2000 and leaves 2001. Changes stay in memory until add persists the counter.
	 */
	private FaixaNumerosVO criaNovaFaixaDeIds(boolean incrementar) throws DAOException, ValidationException {
		if(this.comecoProximaFaixa == null) {
			this.comecoProximaFaixa = criaPrimeiraFaixaDeIds();
		}

		FaixaNumerosVO vo=null;
		if (this.comecoProximaFaixa != null) {
			long range = comecoProximaFaixa.getNextSequenceIdRange();
			long begin = comecoProximaFaixa.getNextSequenceId();
			long nextViagemId = comecoProximaFaixa.getNextViagemId();
			long end = begin + range - 1;

			comecoProximaFaixa.setNextSequenceId(end + 1);

			if(incrementar) {
				this.nextViagemId = comecoProximaFaixa.getNextViagemId();
				comecoProximaFaixa.setNextViagemId(nextViagemId + 1);
			}
			
			vo = new FaixaNumerosVO(begin, end);
		}
		return vo;
	}

	/**
	 * Seed used when no counter row exists: row id 1, trip id 1, sequences starting at 1 in blocks
	 * of 1000.
	 */
	private WSViagemIdNext criaPrimeiraFaixaDeIds() {
		WSViagemIdNext comecoPrimeiraFaixa = new WSViagemIdNext();
		comecoPrimeiraFaixa.setIdWSViagemIdNext(1);
		comecoPrimeiraFaixa.setNextViagemId(1);
		comecoPrimeiraFaixa.setNextSequenceId(1);
		comecoPrimeiraFaixa.setNextSequenceIdRange(1000);
		return comecoPrimeiraFaixa;
	}
	

	/**
	 * verifica se o número da Viagem é duplicado
	 * @param viagemId
	 * @param sequence
	 * @throws DAOException
	 * @throws RepositoryException
	 */
	private void verificaNumeroDuplicado(WSViagemId viagemId, WSViagemSequence sequence) throws DAOException,
			RepositoryException {
		IViagemDAO dao = (IViagemDAO) DAOFactory.getDao(Viagem.class, contemSession);
		// Trips with the last number handed out are searched; those whose sglOrigem is "ERP" are
		// ignored, and any other match raises NumeroViagemDuplicadoException.
		List<Viagem> viagemList = dao.buscaPorNumero(String.valueOf(viagemId.getNextId()));
		if(viagemList.size() > 0) {
			for (Viagem viagem : viagemList) {
				if(!"ERP".equals(viagem.getSglOrigem())) {
					throw new NumeroViagemDuplicadoException(viagemId,sequence,viagemList);
				}
			}
		} 
	}

		
}
