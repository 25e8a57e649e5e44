package com.dorrotec.sim3g.modulo.pedido;

import android.os.Looper;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.config.IPersistenceConfigurationService;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.entity.api.model.WSPedidoSequence;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoGeral;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoProduto;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoResumo;
import com.dorrotec.sim3g.modulo.menu.ProgramaComUsuarioLogado;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigContextoCampo;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigGeral;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigProduto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigResumo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Shadows;

/**
 * The logged-in program with the dats that a whole first sync brings for the orders: the client
 * Padaria Central (50) with her place (60), maria's range of order numbers, the order settings
 * (every general setting and field as the server's configurator creates them), the subclass's
 * records ({@link #gravarDadosDoPedido}), and every other table of the mappings empty, as the
 * server sends the tables that hold nothing for this user.
 */
public abstract class ProgramaComPedido extends ProgramaComUsuarioLogado {

	protected static final long ID_CLIENTE = 50L;
	protected static final long ID_LOCAL = 60L;

	private static final String PACOTE_MAPPERS = "com.dorrotec.sim3g.dao.serialization.mapping.api.mapper";

	protected Parceiro cliente;
	protected Local local;

	@Override
	protected final void gravarDadosDoModulo() throws Exception {
		cliente = new Parceiro();
		cliente.setPK(ID_CLIENTE);
		cliente.setNomeParceiro("Padaria Central");
		cliente.setIdnAtivo((byte) 1);
		local = new Local();
		local.setPK(ID_LOCAL);
		local.setDescricao("Loja da praça");
		local.setIdnAtivo((byte) 1);
		gravarDat(Parceiro.class, cliente);
		gravarDat(Local.class, local);
		ParceiroLocal parceiroLocal = new ParceiroLocal();
		parceiroLocal.setPK(70L);
		parceiroLocal.setParceiro(cliente);
		parceiroLocal.setLocal(local);
		gravarDat(ParceiroLocal.class, parceiroLocal);

		WSPedidoSequence faixa = new WSPedidoSequence();
		faixa.setPK(1L);
		faixa.setUsuario(usuario);
		faixa.setNextBegin(5000L);
		faixa.setNextEnd(5999L);
		WSPedidoId numero = new WSPedidoId();
		numero.setPK(1L);
		numero.setWsPedidoSequence(faixa);
		faixa.setWsPedidoId(numero);
		gravarDat(WSPedidoSequence.class, faixa);
		gravarDat(WSPedidoId.class, numero);

		List<Object> situacoes = new ArrayList<Object>();
		for (String sigla : new String[] { TipoSituacaoPedido.NAO_FINALIZADO, TipoSituacaoPedido.ABERTO, TipoSituacaoPedido.PENDENTE,
				TipoSituacaoPedido.TRANSMITIDO, TipoSituacaoPedido.CANCELADO, TipoSituacaoPedido.FATURADO }) {
			TipoSituacaoPedido situacao = new TipoSituacaoPedido();
			situacao.setPK(80L + situacoes.size());
			situacao.setSglTipoSituacaoPedido(sigla);
			situacao.setDescricao(sigla);
			situacao.setIdnAtivo((byte) 1);
			situacoes.add(situacao);
		}
		gravarDat(TipoSituacaoPedido.class, situacoes.toArray());

		List<Object> gerais = new ArrayList<Object>();
		for (EPedidoConfigGeral config : EPedidoConfigGeral.values()) {
			if (!configGeralSincronizada(config)) {
				continue;
			}
			WsConfigPedidoGeral geral = new WsConfigPedidoGeral();
			geral.setPK(300L + gerais.size());
			geral.setChave(config.name());
			geral.setLabel(config.getLabelDefault());
			geral.setIdnAtivo(configGeralAtiva(config) ? (byte) 1 : (byte) 0);
			gerais.add(geral);
		}
		gravarDat(WsConfigPedidoGeral.class, gerais.toArray());
		List<Object> campos = new ArrayList<Object>();
		for (EPedidoConfigPedidoEntidade entidade : EPedidoConfigPedidoEntidade.values()) {
			WsConfigPedidoCampo campo = new WsConfigPedidoCampo();
			campo.setPK(500L + campos.size());
			campo.setContexto(entidade.getContexto());
			campo.setNomeEntidade(entidade.name());
			campo.setLabel(entidade.getLabelDefault());
			campo.setIdnAtivo(campoAtivo(entidade) ? (byte) 1 : (byte) 0);
			campo.setIdnVisivel((byte) 1);
			campo.setIdnEditavel((byte) 1);
			campo.setIdnEditavelComItens((byte) 1);
			campos.add(campo);
		}
		gravarDat(WsConfigPedidoCampo.class, campos.toArray());
		List<Object> colunas = new ArrayList<Object>();
		for (EPedidoConfigProduto config : EPedidoConfigProduto.values()) {
			WsConfigPedidoProduto coluna = new WsConfigPedidoProduto();
			coluna.setPK(700L + colunas.size());
			coluna.setChave(config.name());
			coluna.setLabel(config.getLabelDefault());
			coluna.setIdnEditavel((byte) 1);
			coluna.setIdnVisivel((byte) 1);
			colunas.add(coluna);
		}
		gravarDat(WsConfigPedidoProduto.class, colunas.toArray());
		List<Object> resumos = new ArrayList<Object>();
		for (EPedidoConfigResumo config : EPedidoConfigResumo.values()) {
			WsConfigPedidoResumo resumo = new WsConfigPedidoResumo();
			resumo.setPK(900L + resumos.size());
			resumo.setChave(config.name());
			resumo.setLabel(config.getLabelDefault());
			resumo.setIdnVisivel((byte) 1);
			resumo.setOrdem(resumos.size() + 1L);
			resumos.add(resumo);
		}
		gravarDat(WsConfigPedidoResumo.class, resumos.toArray());

		gravarDadosDoPedido();
		gravarTabelasVazias();
	}

	/** Whether a general order setting is on in this run (all off unless the subclass says). */
	protected boolean configGeralAtiva(EPedidoConfigGeral config) {
		return false;
	}

	/** Whether an order field is on in this run (the header's off, the others on, unless the subclass says). */
	protected boolean campoAtivo(EPedidoConfigPedidoEntidade entidade) {
		return !EPedidoConfigContextoCampo.CABECALHO.name().equals(entidade.getContexto());
	}

	/** Whether the sync brought the row of a general order setting (all of them unless the subclass says). */
	protected boolean configGeralSincronizada(EPedidoConfigGeral config) {
		return true;
	}

	/** The records of the subclass's jobs, written with {@link #gravarDat}. */
	protected void gravarDadosDoPedido() throws Exception {
	}

	/** Lets the screens' background tasks (WsViewTask) run and their results reach the screen. */
	protected static void esperarTarefas() throws InterruptedException {
		for (int i = 0; i < 30; i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	private void gravarTabelasVazias() throws Exception {
		IPersistenceConfigurationService config = ServiceManager.get(IPersistenceConfigurationService.class);
		File pasta = new File(getClass().getClassLoader().getResource(PACOTE_MAPPERS.replace('.', '/')).toURI());
		for (String arquivo : pasta.list()) {
			if (!arquivo.endsWith("Mapper.class") || arquivo.contains("$")) {
				continue;
			}
			Object mapper = Class.forName(PACOTE_MAPPERS + "." + arquivo.substring(0, arquivo.length() - 6)).newInstance();
			if (!(mapper instanceof IMapper)) {
				continue;
			}
			String entidade;
			try {
				entidade = ((IMapper) mapper).createInstance(1L).getClass().getName();
			} catch (RuntimeException descontinuada) {
				// a table the model keeps only for its version: the server sends none
				continue;
			}
			if (!new File(config.getFileUtils().makeDatIndexFileName(entidade)).exists()) {
				createDat.createDat(new ArrayList<Object>(), entidade);
			}
		}
	}
}
