/*
 * Checks that the productivity facade returns only the productivities that the user's permissions
 * name. gravarDadosDoModulo writes two productivities, one shared metric, one item per
 * productivity for the logged user, and a single permission for "Visitas". The test then builds a
 * facade for that user and reads back a map keyed by productivity description.
 */
package com.dorrotec.sim3g.modulo.produtividade;

import static org.junit.Assert.assertEquals;

import com.dorrotec.sim3g.entity.api.model.Produtividade;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeItem;
import com.dorrotec.sim3g.entity.api.model.ProdutividadeMetrica;
import com.dorrotec.sim3g.entity.api.model.ProdutividadePermissao;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.produtividade.api.EProdutividade;
import com.dorrotec.sim3g.modulo.produtividade.api.facade.IProdutividadeFacade;
import com.dorrotec.sim3g.modulo.produtividade.api.to.ProdutividadeItemMetricaTO;
import com.dorrotec.sim3g.modulo.produtividade.logic.api.facade.ProdutividadeFacadeFactory;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The logged-in user's productivity figures, as the attendance screen asks the productivity
 * facade for them (its factory is registered by the route bundle, 116_android, as here): only the
 * productivities her permissions name are shown, grouped under their description.
 */
public class ProdutividadeFacadeTest extends ProgramaComUsuarioLogado {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		Produtividade visitas = produtividade(1L, "Visitas");
		Produtividade vendas = produtividade(2L, "Vendas");
		ProdutividadeMetrica metrica = new ProdutividadeMetrica();
		metrica.setPK(10L);
		metrica.setDescricao("Realizado");
		metrica.setOrdem(1);
		gravarDat(Produtividade.class, visitas, vendas);
		gravarDat(ProdutividadeMetrica.class, metrica);
		// Both items share the metric and the user, so in the result "Visitas" (value "12") and
		// "Vendas" (value "3") differ only by the permission written next.
		gravarDat(ProdutividadeItem.class, item(20L, visitas, metrica, "12"), item(21L, vendas, metrica, "3"));
		ProdutividadePermissao permissao = new ProdutividadePermissao();
		permissao.setPK(30L);
		// Only "Visitas" gets a permission, so the item of "Vendas" must not appear in the result.
		permissao.setProdutividade(visitas);
		permissao.setUsuario(usuario);
		gravarDat(ProdutividadePermissao.class, permissao);
	}

	@Test
	public void mostraSoAsProdutividadesPermitidas() throws Exception {
		// The facade is built for the same user id that the items and the permission were written
		// for.
		IProdutividadeFacade facade = new ProdutividadeFacadeFactory().create(usuario.getIdUsuario());
		Map<String, List<ProdutividadeItemMetricaTO>> dados = facade.buscarDadosIniciaisProdutividade(0L, 0, EProdutividade.TIPO_PRODUTIVIDADE.toString(), null, null, false);
		// Comparing keySet().toString() as a whole fails both when "Vendas" slips in and when
		// "Visitas" is missing.
		assertEquals("[Visitas]", dados.keySet().toString());
		assertEquals(1, dados.get("Visitas").size());
		// The value comes back as the string stored on item 20, and the metric is shown by its
		// description rather than by its PK 10.
		assertEquals("12", dados.get("Visitas").get(0).getValor());
		assertEquals("Realizado", dados.get("Visitas").get(0).getDescricaoMetrica());
	}

	private static Produtividade produtividade(long pk, String descricao) {
		Produtividade produtividade = new Produtividade();
		produtividade.setPK(pk);
		produtividade.setDescricao(descricao);
		// Both productivities get the same idnProdutividade, so this flag cannot be what separates
		// them in the result.
		produtividade.setIdnProdutividade((byte) 1);
		return produtividade;
	}

	/**
	 * Not static, because each item is tied to the logged user that the base class holds.
	 */
	private ProdutividadeItem item(long pk, Produtividade produtividade, ProdutividadeMetrica metrica, String valor) {
		ProdutividadeItem item = new ProdutividadeItem();
		item.setPK(pk);
		item.setProdutividade(produtividade);
		item.setProdutividadeMetrica(metrica);
		item.setUsuario(usuario);
		item.setValor(valor);
		return item;
	}
}
