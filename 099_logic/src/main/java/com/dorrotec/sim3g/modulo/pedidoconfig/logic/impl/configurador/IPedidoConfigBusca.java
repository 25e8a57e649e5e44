/*
 * Contract for a configured lookup of one order field. It covers fetching the field's option list
 * and default record, validating the field, and exposing its active, required and editable flags.
 * It also exposes the screen-refresh levels its filters depend on and its configuration object.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;

import java.util.List;
import java.util.Set;

public interface IPedidoConfigBusca {

	public abstract void validate(EntityValidatorTemplate val);

	public abstract List<ComboTO> buscarList();

	/**
	 * The generic type P is inferred from the caller's assignment and is not checked against the
	 * list contents.
	 */
	public abstract <P> Identity<P> buscarPadrao(List<ComboTO> list);

	public abstract boolean isAtivo();

	public abstract boolean hasValue();

	public abstract boolean isObrigatorio();

	public abstract boolean isEditavel();

	public abstract boolean isEditavelComItens();

	public abstract Set<EAtualizarTela> getFiltrosNiveis();

	public abstract ConfigPedidoCampoTO getConfigTO();

	public abstract Identity getIdentity();

}
