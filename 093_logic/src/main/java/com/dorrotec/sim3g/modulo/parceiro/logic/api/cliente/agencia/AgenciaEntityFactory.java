/*
 * Produces AgenciaEntity values in three ways: blank, from raw field values with string ids for
 * city and bank, or mapped from a persisted Local record. It also opens an AgenciaFacade for a
 * given agency id and user.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.agencia;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.api.agencia.IAgenciaEntityFactory;
import com.dorrotec.sim3g.modulo.parceiro.api.agencia.IAgenciaFacade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.agencia.AgenciaFacade;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;

import java.util.List;

public class AgenciaEntityFactory implements IAgenciaEntityFactory {

	public AgenciaEntity createNew() {
		return new AgenciaEntity();
	}

	/**
	 * Turns the city and bank id strings into identities through Identity.createFrom and passes
	 * every other argument through unchanged.
	 */
	public AgenciaEntity createNew(long pk, boolean ativo, String descricao,
			String numeroMatricula, String idCidade, String idBanco,
			String logradouro, String numeroLocal, String bairro,
			String telefone, String email, long idTelefone, long idEmail) {
		Identity<BancoEntity> banco = Identity.createFrom(idBanco);
		Identity<CidadeEntity> cidade = Identity.createFrom(idCidade);
		return new AgenciaEntity(pk, ativo, descricao, numeroMatricula, cidade,
				banco, logradouro, numeroLocal, bairro, telefone, email,
				idTelefone, idEmail);
	}

	/**
	 * The bank is the partner of the first ParceiroLocal link; with no links, banco stays null.
	 * The Local and its city must be non-null, because the city's PK is read unconditionally. Only
	 * the first phone and the first email are kept.
	 */
	public AgenciaEntity createFrom(Local agencia) {
		Parceiro parceiroBanco = null;
		List parceiroLocalList = agencia.getParceiroLocalList();
		if (parceiroLocalList != null && parceiroLocalList.size() > 0) {
			ParceiroLocal pl = (ParceiroLocal) parceiroLocalList.get(0);
			parceiroBanco = pl.getParceiro();
		}

		Identity<BancoEntity> banco = null;
		if (parceiroBanco != null)
			banco = Identity.createFrom(parceiroBanco.getPK());

		Identity<CidadeEntity> cidade = Identity.createFrom(agencia
				.getCidade().getPK());

		// These defaults remain when the phone or email list is null or empty: an empty string and
		// an id of 0.
		String telefone = "";
		String email = "";
		long idTelefone = 0;
		long idEmail = 0;

		if (agencia != null) {
			if (agencia.getLocalTelefoneList() != null
					&& agencia.getLocalTelefoneList().size() > 0) {
				LocalTelefone localTelefone = agencia
						.getLocalTelefoneList().get(0);
				telefone = localTelefone.getTelefone();
				idTelefone = localTelefone.getIdLocalTelefone();
			}

			if (agencia.getLocalEmailList() != null
					&& agencia.getLocalEmailList().size() > 0) {
				LocalEmail localEmail = agencia
						.getLocalEmailList().get(0);
				email = localEmail.getEmail();
				idEmail = localEmail.getIdLocalEmail();
			}
		}

		// O objeto Local é reaproveitado para representar uma Agência
		return new AgenciaEntity(agencia.getPK(),
				agencia.getIdnAtivo() == 1 ? true : false,
				agencia.getDescricao(), agencia.getNumeroMatricula(), cidade,
				banco, agencia.getLogradouro(), agencia.getNumeroLogradouro(),
				agencia.getBairro(), telefone, email, idTelefone, idEmail);
	}

	/**
	 * Creates a new AgenciaFacade for the given agency id and user id on each call.
	 */
	public IAgenciaFacade create(long id, long usuario) {
		return new AgenciaFacade(id, usuario);
	}
}
