package com.dorrotec.sim3g.modulo.menu;

import static org.junit.Assert.assertEquals;

import com.dorrotec.bo.api.Context;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.Tema;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.BuscaParametroValorPorChaveBO;
import com.dorrotec.sim3g.modulo.configuracao.api.to.TemaTO;
import com.dorrotec.sim3g.modulo.configuracao.api.to.WsDvIdSequenceTO;
import com.dorrotec.sim3g.modulo.configuracao.api.to.WsSyncUpdateTO;
import com.dorrotec.sim3g.modulo.controleacesso.ProgramaInstalado;

import org.junit.Test;

/**
 * The configuration's records read and saved for maria's device: a setting looked up by the key
 * in the context, and the grid rows of a theme, of her id sequence and of a sync update turned
 * back into the records they stand for.
 */
public class ConfiguracaoRegistrosTest extends ProgramaComUsuarioLogado {

	@Override
	protected void gravarDadosDoModulo() throws Exception {
		gravarDat(Parametro.class, ProgramaInstalado.parametro(90L, "SITUACAO_PEDIDO_CARREGAMENTO", "4"));
	}

	@Test
	public void oValorDoParametroFicaSobAChaveDoContexto() throws Exception {
		Context ctx = new Context();
		ctx.set("CHAVE", "SITUACAO_PEDIDO_CARREGAMENTO");
		new BuscaParametroValorPorChaveBO().execute(ctx);
		assertEquals("4", ctx.get("SITUACAO_PEDIDO_CARREGAMENTO"));
	}

	@Test
	public void oTemaGuardadoVoltaComASuaChaveEOsIconesDoTopo() throws Exception {
		Tema escuro = new Tema();
		escuro.setPK(5L);
		escuro.setIconeTopo("#111111");
		escuro.setIconeTopoHover("#222222");
		Tema salvo = (Tema) new TemaTO(escuro).toEntity();
		assertEquals(5L, salvo.getPK());
		assertEquals("#111111", salvo.getIconeTopo());
		assertEquals("#222222", salvo.getIconeTopoHover());
	}

	@Test
	public void aSequenciaEASincronizacaoVoltamComAUsuariaEODispositivo() throws Exception {
		WsDvIdSequenceTO sequencia = new WsDvIdSequenceTO();
		sequencia.setIdUsuario(usuario.getIdUsuario());
		assertEquals("maria", sequencia.toEntity().getUsuario().getLogin());
		WsSyncUpdateTO atualizacao = new WsSyncUpdateTO();
		atualizacao.setIdDvId(1L);
		assertEquals(1L, atualizacao.toEntity().getDvid().getIdWsDvId());
	}
}
