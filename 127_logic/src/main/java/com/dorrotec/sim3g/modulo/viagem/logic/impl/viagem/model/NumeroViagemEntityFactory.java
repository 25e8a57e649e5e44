package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.vo.FaixaNumerosVO;
import com.dorrotec.sim3g.entity.api.model.WSViagemId;
import com.dorrotec.sim3g.entity.api.model.WSViagemSequence;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

/**
 * Builds NumeroViagemEntity either from a stored WSViagemId row or from freshly reserved ranges.
 */
public class NumeroViagemEntityFactory {

	public NumeroViagemEntity create(WSViagemId id) {
		WSViagemSequence seq = id.getWsViagemSequence();
		
		FaixaNumerosVO faixa = new FaixaNumerosVO(seq.getNextBegin(), seq.getNextEnd());
		FaixaNumerosVO faixaComplementar = null;
		
		// An extraBegin of 0 means no complementary range. The repository's add writes 0/0 in
		// exactly that case.
		if(seq.getExtraBegin() != 0) {
			faixaComplementar = new FaixaNumerosVO(seq.getExtraBegin(),seq.getExtraEnd());
		} 
		
		Identity<UsuarioEntity> usuario = Identity.createFrom(seq.getUsuario());
		String serial = seq.getSerial();
		// Resumes from the stored nextId, the last number handed out. It must lie inside the next
		// range, or the constructor rejects it. nextViagemId is 0 because the row already has its
		// pk.
		return new NumeroViagemEntity(id.getPK(),serial ,usuario, faixa, faixaComplementar, id.getNextId(), 0);		
	}

	public NumeroViagemEntity create(Identity<UsuarioEntity> usuario, String serial, FaixaNumerosVO faixa,FaixaNumerosVO faixaComplementar) {		
		return new NumeroViagemEntity(0, serial,usuario, faixa, faixaComplementar);
	}

	/**
	 * Cria a referencia do NumeroViagem para a utilização da web
	 * @param id
	 * @param serial
	 * @param faixa
	 * @param faixaComplementar
	 * @param nextViagemId
	 * @return
	 */
	public NumeroViagemEntity create(long id, String serial, FaixaNumerosVO faixa,FaixaNumerosVO faixaComplementar, long nextViagemId) {
		// The entity gets pk 0, so the repository's add inserts a new row using nextViagemId as
		// its id.
		return new NumeroViagemEntity(serial,faixa,faixaComplementar, nextViagemId);
	}

	/**
	 * Cria a referencia do NumeroViagem para a utilização da web
	 * @param id
	 * @param serial
	 * @param usuario
	 * @param faixa
	 * @param faixaComplementar
	 * @param nextViagemId
	 * @return
	 */
	public NumeroViagemEntity create(long id, String serial, Identity<UsuarioEntity> usuario, FaixaNumerosVO faixa,FaixaNumerosVO faixaComplementar, long nextViagemId) {
		return new NumeroViagemEntity(serial,usuario, faixa,faixaComplementar, nextViagemId);
	}

}
