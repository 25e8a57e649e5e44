/*
 * Creates SementeEntity instances from three sources: a persisted ProjetoAgrAreaSemente, explicit
 * field values, or a SementeTO. createFrom copies every stored field and wraps each related
 * persistence object in an Identity. The two createNew overloads leave areaEntity null, to be set
 * separately through alterarAreaEntity. The SementeTO overload parses the key, turns each id
 * string into an Identity, and then delegates to the value overload.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrareasemente;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.modulo.agricola.api.projetoagricola.to.SementeTO;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoclassesemente.ClasseSementeEntity;
import com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposituacaosemente.SituacaoSementeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;

public class SementeEntityFactory implements IFactory<ProjetoAgrAreaSemente> {

	@Override
	public SementeEntity createFrom(ProjetoAgrAreaSemente projetoAgrAreaSemente) {
		SementeEntity sementeEntity = new SementeEntity();
		// Keeps the stored key, so SementeEntityRepository.add finds and updates this same row.
		sementeEntity.alterarPk(projetoAgrAreaSemente.getPK());
		sementeEntity.alterarData(projetoAgrAreaSemente.getData());
		sementeEntity.alterarNumeroAreaSemente(projetoAgrAreaSemente.getNumeroAreaSemente());
		sementeEntity.alterarTamanhoAreaSituacao(projetoAgrAreaSemente.getTamanhoAreaSituacao());
		sementeEntity.alterarDescricaoMedidaCorretiva(projetoAgrAreaSemente.getDescricaoMedidaCorretiva());
		sementeEntity.alterarDescricaoNaoConformidade(projetoAgrAreaSemente.getDescricaoNaoConformidade());
		sementeEntity.alterarUsuario(Identity.createFrom(projetoAgrAreaSemente.getUsuario()));
		sementeEntity.alterarUnidade(Identity.createFrom(projetoAgrAreaSemente.getLocalFilial()));
		sementeEntity.alterarClasseSemente(Identity.createFrom(projetoAgrAreaSemente.getTipoClasseSemente()));
		sementeEntity.alterarSituacaoSemente(Identity.createFrom(projetoAgrAreaSemente.getTipoSituacaoSemente()));
		sementeEntity.alterarAreaEntity(Identity.createFrom(projetoAgrAreaSemente.getProjetoAgricolaArea()));

		return sementeEntity;
	}

	/**
	 * Arguments are assigned by position. descricaoMedidoCorretiva comes before
	 * descricaoNaoConformidade, so swapping those two String arguments still compiles but stores
	 * each text in the other field.
	 */
	public SementeEntity createNew(long pk, Date data, String numeroAreaSemente, BigDecimal tamanhoAreaSituacao,
			String descricaoMedidoCorretiva, String descricaoNaoConformidade, Identity<UsuarioEntity> usuario,
			Identity<FilialEntity> unidade, Identity<ClasseSementeEntity> classeSemente,
			Identity<SituacaoSementeEntity> situacaoSemente) {
		SementeEntity sementeEntity = new SementeEntity();
		sementeEntity.alterarPk(pk);
		sementeEntity.alterarData(data);
		sementeEntity.alterarNumeroAreaSemente(numeroAreaSemente);
		sementeEntity.alterarTamanhoAreaSituacao(tamanhoAreaSituacao);
		sementeEntity.alterarDescricaoMedidaCorretiva(descricaoMedidoCorretiva);
		sementeEntity.alterarDescricaoNaoConformidade(descricaoNaoConformidade);
		sementeEntity.alterarUsuario(usuario);
		sementeEntity.alterarUnidade(unidade);
		sementeEntity.alterarClasseSemente(classeSemente);
		sementeEntity.alterarSituacaoSemente(situacaoSemente);

		return sementeEntity;
	}

	public SementeEntity createNew(SementeTO sementeTO) {
		// chave must be decimal text for a long, such as "42"; null or non-numeric text throws
		// NumberFormatException before any Identity is built. The boxed value is unboxed when
		// passed to the value overload.
		Long pk = Long.valueOf(sementeTO.getChave());
		// Each id string becomes an Identity through Identity.createFrom; the TO's area id is not
		// read here.
		Identity<FilialEntity> filial = Identity.createFrom(sementeTO.getIdUnidade());
		Identity<UsuarioEntity> usuario = Identity.createFrom(sementeTO.getIdUsuario());
		Identity<ClasseSementeEntity> classeSemente = Identity.createFrom(sementeTO.getIdClasseSemente());
		Identity<SituacaoSementeEntity> situacaoSemente = Identity.createFrom(sementeTO.getIdSituacaoSemente());
		SementeEntity sementeEntity = createNew(pk, sementeTO.getData(), sementeTO.getNumeroSemente(),
				sementeTO.getTamanhoAreaSituacao(), sementeTO.getMedidasCorretivas(), sementeTO.getNaoConformidade(),
				usuario, filial, classeSemente, situacaoSemente);
		return sementeEntity;
	}
}
