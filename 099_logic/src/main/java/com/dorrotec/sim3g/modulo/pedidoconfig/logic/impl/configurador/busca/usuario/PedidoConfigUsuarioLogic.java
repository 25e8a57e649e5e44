/*
 * Backs the user field of an order configuration. Generic field behaviour (configuration, combo
 * list, default value, active, mandatory and editable flags) is delegated to a PedidoConfigBusca
 * built for the given entity. This class keeps the selected user identity and copies name,
 * department and ERP code from it. onValueChanged must run before the getters return anything
 * useful, and profile and group values are looked up from the repository on every call rather than
 * cached.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.PedidoConfigBusca;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.repository.PedidoConfigRepository;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.GrupoUsuarioEntity;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.List;
import java.util.Set;

public class PedidoConfigUsuarioLogic implements IPedidoConfigUsuarioLogic {

	/**
	 * These three strings are copied from the user in onValueChanged; they are null until then and
	 * empty strings when the lookup finds no user.
	 */
	private String codigoERP;

	private String departamento;

	/**
	 * Selected user, stored as given even when the repository finds no matching user.
	 */
	private Identity<UsuarioEntity> id;

	private String nome;

	/**
	 * Used to build busca and to name the field in the inactive-field error messages.
	 */
	private EPedidoConfigPedidoEntidade entidade;

	private PedidoConfigBusca busca;

	public PedidoConfigUsuarioLogic(IPedidoConfigCabecalhoLogic cabecalhoLogic, EPedidoConfigPedidoEntidade entidade) {
		this.entidade = entidade;
		// A registered query service takes precedence; otherwise the default
		// PedidoConfigUsuarioQuery is used.
		IPedidoConfigUsuarioQuery query = ServiceManager.get(IPedidoConfigUsuarioQuery.class, false);
		if (query == null){
			query = new PedidoConfigUsuarioQuery();
		}
		this.busca = new PedidoConfigBusca(cabecalhoLogic, entidade, query);
	}

	@Override
	public void validate(EntityValidatorTemplate val) {
		// Optional fields skip validation entirely; a mandatory field is checked against
		// getIdUsuario, which itself requires the field to be active.
		if (isObrigatorio())
			busca.validate(val, getIdUsuario());
	}

	@Override
	public ConfigPedidoCampoTO getConfigTO() {
		return busca.getConfigTO();
	}

	@Override
	public List<ComboTO> buscarList() {
		return busca.buscarList();
	}

	@Override
	public <P> Identity<P> buscarPadrao(List<ComboTO> list) {
		return busca.buscarPadrao(list);
	}

	@Override
	public boolean isAtivo() {
		return busca.isAtivo();
	}

	@Override
	public boolean hasValue() {
		// Depends only on the stored id, not on whether the repository found the user.
		return ModelUtil.isNotEmptyAndNotNew(this.id);
	}

	@Override
	public boolean isObrigatorio() {
		return busca.isObrigatorio();
	}

	@Override
	public boolean isEditavel() {
		return busca.isEditavel();
	}

	@Override
	public boolean isEditavelComItens() {
		return busca.isEditavelComItens();
	}

	@Override
	public Set<EAtualizarTela> getFiltrosNiveis() {
		return busca.getFiltrosNiveis();
	}

	@Override
	public void onValueChanged(Identity<UsuarioEntity> id) throws WSException {
		this.id = id;
		Usuario usuario = PedidoConfigRepository.buscarUsuario(id);
		if (usuario != null) {
			departamento = usuario.getDepartamento();
			nome = usuario.getNome();
			codigoERP = usuario.getCodigoERP();
		} else {
			// Empty strings rather than null clear the values left by a previous selection.
			departamento = "";
			nome = "";
			codigoERP = "";
		}
	}

	@Override
	public Identity<UsuarioEntity> getIdUsuario() {
		// Fails with the entity name in the message when the field is inactive. Every
		// identity-based getter below repeats this guard, while getNome, getDepartamento and
		// getCodigoERP do not.
		Validate.isTrue(isAtivo(), this.entidade.name() + ": Campo inativo na configuração do pedido");
		return this.id;
	}

	@Override
	public String getSglPerfilAcesso() {
		Validate.isTrue(isAtivo(), this.entidade.name() + ": Campo inativo na configuração do pedido");
		// Looked up on each call from the stored id; a missing profile yields null rather than an
		// error.
		PerfilAcesso perfilAcesso = PedidoConfigRepository.buscarPerfilAcesso(this.id);
		return perfilAcesso != null ? perfilAcesso.getSglPerfilAcesso() : null;
	}

	@Override
	public Identity<PerfilAcessoAggregate> getIdPerfilAcesso() {
		Validate.isTrue(isAtivo(), this.entidade.name() + ": Campo inativo na configuração do pedido");
		PerfilAcesso perfilAcesso = PedidoConfigRepository.buscarPerfilAcesso(this.id);
		return perfilAcesso != null ? Identity.createFrom(perfilAcesso) : null;
	}

	@Override
	public Identity<GrupoUsuario> getIdGrupoUsuario() {
		Validate.isTrue(isAtivo(), this.entidade.name() + ": Campo inativo na configuração do pedido");
		// Same repository lookup as getIdGrupoUsuarioEntity, typed to the GrupoUsuario model.
		return PedidoConfigRepository.buscarIdGrupoUsuario(id);
	}

	@Override
	public Identity<GrupoUsuarioEntity> getIdGrupoUsuarioEntity() {
		Validate.isTrue(isAtivo(), this.entidade.name() + ": Campo inativo na configuração do pedido");
		return PedidoConfigRepository.buscarIdGrupoUsuario(id);
	}

	@Override
	public String getNome() {
		return this.nome;
	}

	@Override
	public String getDepartamento() {
		return this.departamento;
	}

	@Override
	public String getCodigoERP() {
		return this.codigoERP;
	}

	@Override
	public Identity getIdentity() {
		return getIdUsuario();
	}

}
