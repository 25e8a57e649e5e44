/*
 * Data access object for TipoAtendimento, built on PocketDAO. Its main query, buscaPadrao, loads
 * every stored TipoAtendimento through the inherited manager and keeps those whose idnPadrao flag
 * equals 1. It returns a record only when that filter leaves exactly one. Persistence errors are
 * rethrown as DAOException naming the entity class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnPadrao;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoAtendimentoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.validation.api.entity.TipoAtendimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.List;

public class TipoAtendimentoDAO extends PocketDAO implements ITipoAtendimentoDAO  {

	@Override
	public Class getAcessedClass() {
		return TipoAtendimento.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new TipoAtendimentoValidacao();
	}

	@Override
	public TipoAtendimento buscaPadrao() throws DAOException {
		try{
			// ReturnIdnPadrao reads each entity's idnPadrao byte and ByteComparator keeps the
			// entries equal to 1, giving every record flagged as default.
			List tipos = BuscaByte.filtraPorCampo(manager.getAll(), (byte) 1,new ByteComparator(new ReturnIdnPadrao()));
			// A record comes back only when the filter leaves exactly one. With zero matches, or
			// with two records both flagged 1, the result is null instead of an arbitrary pick.
			return (tipos.size() == 1 ? (TipoAtendimento)tipos.get(0) : null);
		}catch (PersistenceException e) {
			// The message uses getAcessedClass().getName(), so it carries the fully qualified
			// TipoAtendimento class name. The PersistenceException is kept as the cause.
			throw new DAOException("Erro ao obter os objetos para a entidade "+getAcessedClass().getName(), e);
		}
	}

	@Override
	public List getList(String termo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, BigDecimal distanciaPermitidaGps, Byte[] idnCancela, Byte[] idnSolicitaJustificativa, Byte[] idnJustSemPedido, Long[] tipoAutenticacao, Long[] quandoAutenticar, int first, int rowsPg, Class clazz) {
		return null;
	}

	@Override
	public int getCountTipoAtendimento(String termo, String descricao, Byte[] idnPadrao, Byte[] idnAtivo, BigDecimal distanciaPermitidaGps, Byte[] idnCancela, Byte[] idnSolicitaJustificativa, Byte[] idnJustSemPedido, Long[] tipoAutenticacao, Long[] quandoAutenticar) {
		return 0;
	}

	@Override
	public TipoAtendimento buscaPadraoPromotor() throws DAOException {
		return null;
	}

}
