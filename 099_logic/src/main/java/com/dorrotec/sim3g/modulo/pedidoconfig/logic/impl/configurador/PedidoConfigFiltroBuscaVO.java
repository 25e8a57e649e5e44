/*
 * Adapts a WsConfigPedidoCampoTO to the IConfigPedidoFiltroBuscaVO filter view. Each level and
 * filter getter forwards straight to the wrapped object, so callers see whatever that object holds
 * at call time. Only toString does its own work, switching on a system property.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador;

import com.google.gson.GsonBuilder;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.IConfigPedidoFiltroBuscaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.busca.WsConfigPedidoNivelTO;

import java.util.List;
import java.util.SortedSet;

public class PedidoConfigFiltroBuscaVO implements IConfigPedidoFiltroBuscaVO{

	/**
	 * Every getter reads through this reference, so it must be non-null or each call throws
	 * NullPointerException. Gson skips transient fields by default, so this field is left out of
	 * the JSON that toString builds.
	 */
	private transient final WsConfigPedidoCampoTO campoTO;

	public PedidoConfigFiltroBuscaVO(final WsConfigPedidoCampoTO campoTO) {
		this.campoTO = campoTO;
	}

	/**
	 * Lista de niveis
	 * @return SortedSet<Long>
	 */
	@Override
	public SortedSet<Long> getNiveis() {
		return this.campoTO.getNiveis();
	}

	@Override
	public WsConfigPedidoNivelTO getNivel(final long ordemNivel) {
		// Returns the wrapped object's entry for the given level order unchanged.
		return this.campoTO.getNivel(ordemNivel);
	}

	/**
	 * Lista com os filtros diretos
	 * @return List<WsConfigPedidoFiltro>
	 */
	@Override
	public List<WsConfigPedidoFiltro> getFiltrosDiretosList() {
		return this.campoTO.getFiltrosDiretosList();
	}

	public WsConfigPedidoFiltro getFiltroDireto(final long ordem) {
		// Looks up a single direct filter by its order in the wrapped object.
		return this.campoTO.getFiltroDireto(ordem);
	}

	@Override
	public List<WsConfigPedidoFiltro> getFiltroNiveisList() {
		return campoTO.getFiltroNiveisList();
	}

	@Override
	public String toString() {
		// When the sim3g.debug property is unset, this gives Object's default identity string;
		// when it has any value, it gives pretty-printed JSON that keeps nulls and NaN or infinite
		// values.
		return System.getProperty("sim3g.debug") == null ? super.toString() : new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create().toJson(this);
	}

}
