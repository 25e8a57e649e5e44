/*
 * Declares the contract of a trip-leg entity backed by ViagemPercurso. It exposes the leg's
 * sequence, date, kilometre readings, value, reimbursement flag and linked pavement type, trip
 * type, vehicle and trip. Related records are read back as Identity references, except the trip,
 * which is returned as a full ViagemEntity. Every setter except setViagem carries
 * @AlteraInformacoes. Several setters, mostly those taking kilometres or related records, declare
 * checked exceptions, so callers must handle failures when assigning them. toTO produces the
 * transfer form used outside the logic layer.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.viagempercurso.model;

import com.dorrotec.model.api.IEntityNovo;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemPercursoTO;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.model.TipoPavimentacaoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.model.TipoViagemEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.veiculo.model.VeiculoEntity;
import com.dorrotec.sim3g.modulo.viagem.logic.impl.viagem.model.ViagemEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.AlteraInformacoes;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.Date;

public interface IViagemPercursoEntity extends IEntityNovo<ViagemPercurso> {
	
	void validarGravarViagemPercurso() throws ValidationException;
	
	long getSequencia();
	
	Date getData();
	
	long getKmPercurso();
	
	Identity<TipoPavimentacaoEntity> getTipoPavimentacao();
	
	Identity<TipoViagemEntity> getTipoViagem();
	
	Identity<VeiculoEntity> getVeiculo();
	
	long getKmFinal();
	
	BigDecimal getValor();
	
	byte getIdnReembolso();
	
	long getKmInicial();
	
	ViagemEntity getViagem();

	@AlteraInformacoes
	void setSequencia(long sequencia);

	@AlteraInformacoes
	void setData(Date data);

	/**
	 * The extra boolean tells the implementation whether setting the leg distance may also change
	 * the final kilometre reading.
	 */
	@AlteraInformacoes
	void setKmPercurso(long kmPercurso, boolean alterarKmFinal) throws Exception;

	@AlteraInformacoes
	void setTipoPavimentacao(Identity<TipoPavimentacaoEntity> tipoPavimentacaoIdentity) throws Exception;

	@AlteraInformacoes
	void setTipoViagem(Identity<TipoViagemEntity> tipoViagem) throws Exception;

	@AlteraInformacoes
	void setVeiculo(Identity<VeiculoEntity> veiculoIdentity) throws Exception;

	@AlteraInformacoes
	void setKmFinal(long kmFinal) throws Exception;

	@AlteraInformacoes
	void setValor(BigDecimal valor);

	@AlteraInformacoes
	void setIdnReembolso(byte idnReembolso);

	@AlteraInformacoes
	void setKmInicial(long kmInicial) throws Exception;

	void setViagem(ViagemEntity viagemEntity) throws Exception;
	
	ViagemPercursoTO toTO() throws WSException;
}
