/*
 * Tracks the situation of one opportunity during approval by holding an immutable
 * OportunidadeAprovacaoSituacaoVO and swapping it for the copy that each change method returns. As
 * an approval listener, it moves the situation back to "PC" when an approval update carries "RP".
 * Changing the situation also stamps or clears the finish date and time. The edit checks read the
 * held VO, while the transit and transmission checks query the Oportunidade repository on every
 * call.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.situacao;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.facade.IOportunidadeAprovacaoComponentListener;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidade.aprovacao.query.OportunidadeAprovacaoVO;
import com.dorrotec.util.api.logging.Log;

import org.apache.commons.lang.Validate;
import org.slf4j.Logger;

public class OportunidadeAprovacaoSituacaoComponent implements IOportunidadeAprovacaoComponentListener {

	private final Logger logger = Log.getLogger(OportunidadeAprovacaoSituacaoComponent.class);
	
	/**
	 * Current situation; it is never changed in place, only replaced by what the VO's
	 * altera/reverte methods return, so an object taken earlier from the getter keeps the old
	 * state. The constructor accepts null but the setter does not.
	 */
	private OportunidadeAprovacaoSituacaoVO oportunidadeSituacaoVO;

	public OportunidadeAprovacaoSituacaoComponent(OportunidadeAprovacaoSituacaoVO oportunidadeSituacaoVO) {

		this.oportunidadeSituacaoVO = oportunidadeSituacaoVO;
	}

	public OportunidadeAprovacaoSituacaoVO getOportunidadeSituacaoVO() {

		return this.oportunidadeSituacaoVO;
	}

	public void setOportunidadeSituacaoVO(OportunidadeAprovacaoSituacaoVO oportunidadeSituacaoVO) {

		Validate.notNull(oportunidadeSituacaoVO);

		this.oportunidadeSituacaoVO = oportunidadeSituacaoVO;
	}

	@Override
    public void aprovacaoAtualizada(OportunidadeAprovacaoVO oportunidadeAprovacaoVO) {

		// A null code throws NullPointerException at the equals call below; any code other than
		// "RP" leaves the situation as it is.
		String sglTipoSituacaoAprovacao = oportunidadeAprovacaoVO.getSglTipoSituacaoAprovacao();

		if (sglTipoSituacaoAprovacao.equals("RP")) {
			
			// Aprovação reprovada: a oportunidade volta para a situação 'PC'
			this.alteraTipoSituacao("PC", null);
		}
	}

	/**
	 * Método que verifica se a oportunidade pode ser editada.
	 * 
	 * @return boolean - Se for finalizada não pode mais ser editada
	 */
	public boolean isFinalizado() {

		// Finished is just the negation of the VO's edit rule, so this is also true for an
		// opportunity in transit or one from another environment origin.
		return (!this.oportunidadeSituacaoVO.isEditavel());
	}

	/**
	 * Verifica se a oportunidade está em transito
	 * 
	 * @return boolean
	 */
	public <T> boolean emTransito(Identity<T> oportunidade) {

		try {

			// A new repository is built on each call, and its checked RepositoryException is
			// rethrown unchecked so callers need no throws clause.
			boolean transit = new EntityRepository(Oportunidade.class).emTransito(oportunidade);

			return transit;
		} catch (RepositoryException e) {

			throw new RuntimeException(e);
		}
	}

	/**
	 * Verifica se a oportunidade está finalizada e já foi transmitida.
	 * 
	 * @param oportunidade O identificador deve ser um IEntity para termos o NameEntity.
	 * @return boolean
	 */
	public <W extends IEntity<W>> boolean isFinalizadoTransmitido(Identity<W> oportunidade) {

		try {

			// The repository is queried before isFinalizado is evaluated, so the lookup and any
			// RuntimeException it causes happen even when the opportunity is still editable.
			boolean isTransmitido = new EntityRepository(Oportunidade.class).isTransmitido(oportunidade);

			return isFinalizado() && isTransmitido;
		} catch (RepositoryException e) {

			throw new RuntimeException(e);
		}
	}

	public void alteraTipoSituacao(String sglTipoSituacaoOportunidade, String obs) {

		this.logger.info("OportunidadeSituacaoComponent.alteraTipoSituacao: ALTERANDO TIPOSITUACAOOPORTUNIDADE DE "
				+ this.oportunidadeSituacaoVO.getSglTipoSituacao() + " PARA " + sglTipoSituacaoOportunidade);

		// The type changes first and gets a fresh situation date; the checks below then read the
		// new VO, which still holds the old finish date. E.g. moving to "PD" with no finish date
		// stamps the current date and time, moving to "CT" clears them, and "PD" with a date
		// already set keeps it.
		this.oportunidadeSituacaoVO = this.oportunidadeSituacaoVO.alteraTipoSituacao(sglTipoSituacaoOportunidade, obs);

		if ("PD".equals(sglTipoSituacaoOportunidade)
				&& this.oportunidadeSituacaoVO.getDataFinalizado() == null) {

			this.oportunidadeSituacaoVO = this.oportunidadeSituacaoVO.alteraDataEHoraFinalizado();
		} else if ("CT".equals(sglTipoSituacaoOportunidade)
				&& this.oportunidadeSituacaoVO.getDataFinalizado() != null) {

			this.oportunidadeSituacaoVO = this.oportunidadeSituacaoVO.reverteDataEHoraFinalizado();
		}
	}

	public void alteraSglOrigemOportunidade(String sglOrigemOportunidade) {

		this.logger
				.info("OportunidadeSituacaoComponent.alterarSglOrigemOportunidade: ALTERANDO SGLORIGEMOPORTUNIDADE DE "
						+ this.oportunidadeSituacaoVO.getSglOrigemOportunidade() + " PARA " + sglOrigemOportunidade);

		this.oportunidadeSituacaoVO = this.oportunidadeSituacaoVO.alteraSglOrigemOportunidade(sglOrigemOportunidade);
	}
}
