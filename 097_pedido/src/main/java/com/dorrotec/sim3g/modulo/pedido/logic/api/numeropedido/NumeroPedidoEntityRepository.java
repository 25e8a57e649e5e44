/*
 * Loads and saves NumeroPedidoEntity state in the WSPedidoId, WSPedidoSequence and WSPedidoIdNext
 * tables through DAOs tied to an optional session. The constructor loads the first WSPedidoIdNext
 * row, which records where the next block of sequence numbers starts. busca reuses the stored
 * WSPedidoId for the serial or carves two fresh ranges from that row. add writes the entity back
 * and saves the advanced WSPedidoIdNext row alongside it. Both calls share the comecoProximaFaixa
 * and nextPedidoId fields, so busca must run before add on the same instance for a new entity to
 * get the id it reserved.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.numeropedido;

import com.dorrotec.dao.api.ContemSession;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.vo.FaixaNumerosVO;
import com.dorrotec.sim3g.dao.api.IPedidoDAO;
import com.dorrotec.sim3g.dao.api.IWSPedidoIdDAO;
import com.dorrotec.sim3g.dao.api.IWSPedidoIdNextDAO;
import com.dorrotec.sim3g.dao.api.IWSPedidoSequenceDAO;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoIdNext;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;
import com.dorrotec.sim3g.modulo.pedido.logic.api.exception.NumeroPedidoDuplicadoException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class NumeroPedidoEntityRepository {
	public static final String SERIAL_WEB = "WEB";
	/**
	 * Set by criaNovaFaixaDeIds(true) during busca and passed to the factory as the id for a new
	 * WSPedidoId row.
	 */
	private long nextPedidoId = 0;
	/**
	 * In-memory copy of the WSPedidoIdNext row; each carved range advances it, and add persists
	 * it.
	 */
	WSPedidoIdNext comecoProximaFaixa = null;
    private ContemSession contemSession;
    private String serial;
    
    public NumeroPedidoEntityRepository() throws RepositoryException {
    	this(null);
    }
    
    public NumeroPedidoEntityRepository(ContemSession contemSession) throws RepositoryException {
    	try {
			this.contemSession = contemSession;
			IWSPedidoIdNextDAO pedidoIdNextDAO = (IWSPedidoIdNextDAO) DAOFactory.getDao(WSPedidoIdNext.class, this.contemSession);

			serial = SERIAL_WEB;

			List<WSPedidoIdNext> ids = pedidoIdNextDAO.getList();
    		if(ids != null && ids.size() > 0)
    			comecoProximaFaixa = ids.get(0);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public NumeroPedidoEntity busca(Long idUsuario) throws RepositoryException {
		try {
			if(idUsuario != null) {
				Usuario usuario = new Usuario();
				usuario.setPK(idUsuario);
				Identity.createFrom(usuario);
				
			}
			IWSPedidoIdDAO pedidoIdDAO = (IWSPedidoIdDAO) DAOFactory.getDao(WSPedidoId.class, this.contemSession);

			// The lookup is by the fixed WEB serial, not by user.
			WSPedidoId wsPedidoId = pedidoIdDAO.buscaFromId(serial);
			NumeroPedidoEntity entity;
			if(wsPedidoId == null) {
				// The first call, which passes true, also reserves an order id. Starting from the
				// defaults, it gives range 1..1000 and nextPedidoId 1, leaving the counter at 2.
				// The second call then gives 1001..2000.
				FaixaNumerosVO faixa = criaNovaFaixaDeIds(true);
				FaixaNumerosVO faixaComplementar = criaNovaFaixaDeIds(false);

				if(faixa == null || faixaComplementar == null)
					throw new RepositoryException("Não foi possivel criar uma nova faixa de numero de pedido");
				
				entity = new NumeroPedidoEntityFactory().create(0, serial, faixa, faixaComplementar,nextPedidoId);
			} else {
				entity = new NumeroPedidoEntityFactory().create(wsPedidoId);
			}
			
			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}
	
	public void add(NumeroPedidoEntity numeroPedidoEntity) throws RepositoryException {
		try {
			IWSPedidoIdDAO pedidoIdDAO = (IWSPedidoIdDAO) DAOFactory.getDao(WSPedidoId.class, this.contemSession);
			IWSPedidoIdNextDAO pedidoIdNextDAO = (IWSPedidoIdNextDAO) DAOFactory.getDao(WSPedidoIdNext.class, this.contemSession);
			IWSPedidoSequenceDAO pedidoSequenceDAO = (IWSPedidoSequenceDAO) DAOFactory.getDao(WSPedidoSequence.class, this.contemSession);

			WSPedidoId pedidoId = new WSPedidoId();
			WSPedidoSequence sequence = new WSPedidoSequence();
			
			// A non-zero pk means the entity came from a stored row, whose existing sequence is
			// updated in place.
			if(numeroPedidoEntity.pk != 0) {
				pedidoId = (WSPedidoId) pedidoIdDAO.findByPk(numeroPedidoEntity.pk);
				if(pedidoId == null) throw new RepositoryException("Erro ao gravar NumeroPedidoEntity: o WSPedidoId de id=" + numeroPedidoEntity.pk + " não foi encontrado." );
				sequence  = pedidoId.getWsPedidoSequence();
			} else {
				pedidoId.setIdWSPedidoId(numeroPedidoEntity.nextPedidoId);
			
			}
			Usuario usuario = new Usuario();

			if(numeroPedidoEntity.usuario != null){
				usuario.setIdUsuario(numeroPedidoEntity.usuario.longValue());
				sequence.setUsuario(usuario);
			}

			sequence.setNextBegin(numeroPedidoEntity.faixa.getInicio());
			sequence.setNextEnd(numeroPedidoEntity.faixa.getFim());
			sequence.setSerial(numeroPedidoEntity.serial);
			sequence.setWsPedidoId(pedidoId);
			
			// When no complementary range is left, a new one is carved now, so the stored row and
			// the entity both get it. If none can be made, 0/0 is written as the empty marker.
			if(numeroPedidoEntity.faixaComplementar == null) {
				FaixaNumerosVO faixaComplementar = criaNovaFaixaDeIds(false);
				if(faixaComplementar != null){
					numeroPedidoEntity.faixaComplementar = faixaComplementar;
					sequence.setExtraBegin(faixaComplementar.getInicio());
					sequence.setExtraEnd(faixaComplementar.getFim());
				} else {
					sequence.setExtraBegin(0);
					sequence.setExtraEnd(0);
				}
			} else {
				sequence.setExtraBegin(numeroPedidoEntity.faixaComplementar.getInicio());
				sequence.setExtraEnd(numeroPedidoEntity.faixaComplementar.getFim());
			}

			pedidoId.setWsPedidoSequence(sequence);
			// The stored nextId is the last number handed out, so a reload through the factory
			// resumes after it.
			pedidoId.setNextId(numeroPedidoEntity.numero);
			
			//Tratamento para Numero Pedido duplicado
			try{
				// Checks the number about to be saved against existing orders before anything is
				// persisted.
				verificaNumeroDuplicado(pedidoId, sequence);
			}catch(NumeroPedidoDuplicadoException e){
				throw e;
			}finally{
				pedidoIdNextDAO.persist(comecoProximaFaixa);
				pedidoIdDAO.persist(pedidoId);
				pedidoSequenceDAO.persist(sequence);
			}
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
	}


	/**
	 * @param incrementarNextPedidoId
	 * @return
	 * @throws DAOException 
	 * @throws ValidationException 
	 */
	private FaixaNumerosVO criaNovaFaixaDeIds(boolean incrementarNextPedidoId) throws DAOException, ValidationException {
		FaixaNumerosVO faixaNumerosVO;
		long nextPedidoId;
		if(comecoProximaFaixa == null) {
			comecoProximaFaixa = criaPrimeiraFaixaDeIds();
		}

		if(comecoProximaFaixa != null) {
			// Worked example: nextSequenceId 1001 with range 1000 yields begin 1001 and end 2000,
			// and leaves nextSequenceId at 2001.
			long range = comecoProximaFaixa.getNextSequenceIdRange();
			long begin = comecoProximaFaixa.getNextSequenceId();
			
			nextPedidoId = comecoProximaFaixa.getNextPedidoId();
			long end = begin + range - 1;
			
			comecoProximaFaixa.setNextSequenceId(end+1);
			
			// Only the primary range reserves an order id: the current counter goes to
			// this.nextPedidoId and the stored counter moves up by one.
			if(incrementarNextPedidoId) {
				this.nextPedidoId = comecoProximaFaixa.getNextPedidoId();	
				comecoProximaFaixa.setNextPedidoId(nextPedidoId+1);
			}
			
			faixaNumerosVO = new FaixaNumerosVO(begin, end);
		} else {
			faixaNumerosVO = null;
		}
		return faixaNumerosVO;
	}

	/**
	 * @return
	 */
	private WSPedidoIdNext criaPrimeiraFaixaDeIds() {
		// Defaults used when WSPedidoIdNext is empty: order ids and sequence numbers both start at
		// 1, in blocks of 1000.
		WSPedidoIdNext comecoPrimeiraFaixa;
		comecoPrimeiraFaixa = new WSPedidoIdNext();
		comecoPrimeiraFaixa.setIdWSPedidoIdNext(1);
		comecoPrimeiraFaixa.setNextPedidoId(1);
		comecoPrimeiraFaixa.setNextSequenceId(1);
		comecoPrimeiraFaixa.setNextSequenceIdRange(1000);
		return comecoPrimeiraFaixa;
	}

	/**
	 * Looks up orders already bearing the number in nextId. It throws
	 * NumeroPedidoDuplicadoException if any of them has an origin other than "ERP", so numbers
	 * shared only with ERP orders are allowed.
	 */
	private void verificaNumeroDuplicado(WSPedidoId pedidoId, WSPedidoSequence sequence) 
	throws DAOException, RepositoryException{
		
	    IPedidoDAO dao = (IPedidoDAO) DAOFactory.getDao(Pedido.class, this.contemSession);
	    List<Pedido> pedidoList = dao.buscaPorNumero(String.valueOf(pedidoId.getNextId()));
	    
	    if(pedidoList.size()>0)
	    {		
	    	for(Pedido p : pedidoList)
	    	{	    		
	    		if(!"ERP".equals(p.getSglOrigemPedido()))
	    		{
	    			throw new NumeroPedidoDuplicadoException(pedidoId, sequence, pedidoList);
	    		}
	    	}
	    }
	}
}
