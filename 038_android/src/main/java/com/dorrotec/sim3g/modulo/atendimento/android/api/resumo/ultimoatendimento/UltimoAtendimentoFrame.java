/*
 * Builds the body of a last-visit summary screen: a vertical layout with an empty header layout on
 * top and a list of summary rows, each showing a count with an icon and running an action on the
 * activity when chosen. The constructor stores the activity, the summary object and the order
 * list, then builds the views at once, so the rows reflect the data at construction time.
 * getListItens assembles the rows from in-memory lists and from counts returned by the activity's
 * facade, and some rows appear only when a matching service is registered. getTutorialTO later
 * aims the tutorial at the header layout and, when it has rows, at the list.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento;

import android.util.Log;
import android.view.Gravity;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.adapter.UltimoAtendimentoListAdapter;
import com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento.adapter.UltimoAtendimentoListItem;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PedidoAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoResumoTO;
import com.dorrotec.sim3g.modulo.consulta.android.impl.service.ConsultaPedidoService;
import com.dorrotec.sim3g.modulo.pedido.api.service.ISafraBuscaPedidoService;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class UltimoAtendimentoFrame implements ITutorialFrame {

	private UltimoAtendimentoActivity activity;
	private WsLinearLayout rootView;
	/**
	 * Added above the list with no children; in the code shown it is only read again as the target
	 * of the screen-level tutorial step.
	 */
	private WsLinearLayout layTourGuide;
	private ListView ultimoPedidoListView;
	private AtendimentoResumoTO atendimentoResumoTO;
	/**
	 * May be null, in which case getNumeroPedidos reports "0".
	 */
	private List<PedidoAtendimentoTO> pedidosTOList;

	public UltimoAtendimentoFrame(UltimoAtendimentoActivity ultimoAtendimentoActivity, AtendimentoResumoTO atendimentoResumoTO,
			List<PedidoAtendimentoTO> pedidosTOList) {
		this.activity = ultimoAtendimentoActivity;
		this.atendimentoResumoTO = atendimentoResumoTO;
		this.pedidosTOList = pedidosTOList;
		// Must run after the three assignments above, because getListItens reads the activity, the
		// summary and the order list.
		initGUI();
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(WsLinearLayout.VERTICAL);

		layTourGuide = new WsLinearLayout(activity);

		// Added before the list so the header sits at the top of the vertical layout.
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		ultimoPedidoListView = new ListView(activity);
		ultimoPedidoListView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		// The rows are computed once here; later changes to the counts do not reach the list
		// unless a new adapter is set.
		ultimoPedidoListView.setAdapter(new UltimoAtendimentoListAdapter(activity, 0, getListItens()));

		rootView.addView(ultimoPedidoListView);

	}

	/**
	 * Row order is fixed: orders (only with the order query module), justifications, images, then
	 * five crop rows when the crop service exists, then the edit date/time row when the activity
	 * allows it. Each label is a message key formatted with a count string, so with three orders
	 * the first label comes from key pedido.consulta.group.pedido with argument "3". Any exception
	 * stops building early and the rows added so far are still returned, so a facade failure
	 * yields a shorter list.
	 */
	private ArrayList<UltimoAtendimentoListItem> getListItens() {
		ArrayList<UltimoAtendimentoListItem> itensDaLista = new ArrayList<UltimoAtendimentoListItem>();
		try {

			if (possuiModPedido()) {
				itensDaLista.add(getItemPedido(AppMessages.get("pedido.consulta.group.pedido", getNumeroPedidos()), R2.drawable.ic_mono_monetario2));
			}

			itensDaLista.add(getItemJustificativa(AppMessages.get("atendimento.justificativa.group", getNumeroJustificativas()), R2.drawable.ic_atendimento_justificativa));
			itensDaLista.add(getItemImagens(
					AppMessages.get("standard.atendimentov3.justificativa.imagens", getNumeroImagensJustificativa(atendimentoResumoTO.getId())), R2.drawable.ic_mono_imagem));

			// Null means the crop search service is not registered, and all five crop and service
			// rows are then left out.
			ISafraBuscaPedidoService isSafra = ServiceManager.get(ISafraBuscaPedidoService.class, false);
			if (isSafra != null) {
				// These rows are built with getItem, whose action does nothing, so they only
				// display their counts.
				itensDaLista.add(getItem(AppMessages.get("projetoagricola.group", getNumeroProjetosAgricola(atendimentoResumoTO.getId())), R2.drawable.ic_mono_folha));
				itensDaLista.add(getItem(AppMessages.get("projetoagricola.ocorrenciaidentificada.group", getNumeroDeOcorrencias(atendimentoResumoTO.getId())),
						R2.drawable.ic_mono_ocorrencia));
				itensDaLista.add(getItem(AppMessages.get("projetoagricola.recomendacao.group", getNumeroDeRecomendacoes(atendimentoResumoTO.getId())),
						R2.drawable.ic_mono_recomendacao));
				itensDaLista.add(getItem(AppMessages.get("projetoagricola.produtoaplicacao.group", getNumeroDeAplicacoes(atendimentoResumoTO.getId())),
						R2.drawable.ic_mono_aplicaca));
				itensDaLista.add(getItem(AppMessages.get("servico.table.group", getNumeroServicos(atendimentoResumoTO.getId())), R2.drawable.ic_mono_servico));
			}

			// The edit date/time row carries no count; it is the only row here labelled by a
			// message with no argument.
			if (activity.permiteEditarDataHora()) {
				itensDaLista.add(getItemInfo(AppMessages.get("editar.data.hora.atendimento"), R2.drawable.ic_information_variant_grey600_48dp));
			}

		} catch (Exception e) {
			Log.d(getClass().getCanonicalName(), e.getMessage());
		}

		return itensDaLista;
	}

	/**
	 * Scans every registered consultation menu service and stops at the first that is a
	 * ConsultaPedidoService; an empty registry gives false.
	 */
	private boolean possuiModPedido() {
		boolean possui = false;
		List<IMenuConsultaAndroid> list = ServiceManager.getList(IMenuConsultaAndroid.class);
		for (IMenuConsultaAndroid iMenuConsultaAndroid : list) {
			if (iMenuConsultaAndroid instanceof ConsultaPedidoService) {
				possui = true;
				break;
			}
		}
		return possui;
	}

	/**
	 * Display-only row: its action returns without doing anything.
	 */
	private UltimoAtendimentoListItem getObservacao(String descricao, int icone) {
		UltimoAtendimentoListItem item = new UltimoAtendimentoListItem() {
			@Override
			public void executar() {
				return;
			}
		};
		item.setDescricao(descricao);
		item.setImageIndex(icone);
		return item;
	}

	/**
	 * This and the three factories below differ only in which screen-opening method of the
	 * activity their row calls when selected.
	 */
	private UltimoAtendimentoListItem getItemImagens(String descricao, int icone) {
		UltimoAtendimentoListItem item = new UltimoAtendimentoListItem() {
			@Override
			public void executar() {
				activity.abrirTelaImagensJustificativaAtendimento();
			}
		};
		item.setDescricao(descricao);
		item.setImageIndex(icone);
		return item;
	}

	private UltimoAtendimentoListItem getItemInfo(String descricao, int icone) {
		UltimoAtendimentoListItem item = new UltimoAtendimentoListItem() {
			@Override
			public void executar() {
				activity.abrirTelaEditarInformacoesAdicionais();
			}
		};
		item.setDescricao(descricao);
		item.setImageIndex(icone);
		return item;
	}

	private UltimoAtendimentoListItem getItemJustificativa(String descricao, int icone) {
		UltimoAtendimentoListItem item = new UltimoAtendimentoListItem() {
			@Override
			public void executar() {
				activity.abrirTelaJustificativa();
			}
		};
		item.setDescricao(descricao);
		item.setImageIndex(icone);
		return item;
	}

	private UltimoAtendimentoListItem getItemPedido(String descricao, int icone) {
		UltimoAtendimentoListItem item = new UltimoAtendimentoListItem() {
			@Override
			public void executar() {
				activity.abrirTelaConsultaPedido();
			}
		};
		item.setDescricao(descricao);
		item.setImageIndex(icone);
		return item;
	}

	private String getObservacao(long idAtendimento) throws Exception {
		return activity.getObservacao(activity.getIdAtendimento());
	}

	/**
	 * Like the count helpers below, reads the attendance id from activity.getIdAtendimento() and
	 * returns the facade's count already as a String, ready to be a message argument.
	 */
	private String getNumeroImagensJustificativa(long idAtendimento) throws Exception {
		return activity.atendimentoFacade.getNumeroImagensAtendimento(activity.getIdAtendimento());
	}

	private String getNumeroServicos(long idAtendimento) throws Exception {
		return activity.atendimentoFacade.getNumeroServicos(activity.getIdAtendimento());
	}

	private String getNumeroDeAplicacoes(long idAtendimento) throws Exception {
		return activity.atendimentoFacade.getNumeroDeAplicacoes(activity.getIdAtendimento());
	}

	private String getNumeroDeRecomendacoes(long idAtendimento) throws Exception {
		return activity.atendimentoFacade.getNumeroDeRecomendacoes(activity.getIdAtendimento());
	}

	private String getNumeroDeOcorrencias(long idAtendimento) throws Exception {
		return activity.atendimentoFacade.getNumeroDeOcorrencias(activity.getIdAtendimento());
	}

	private String getNumeroProjetosAgricola(long idAtendimento) throws Exception {
		return activity.atendimentoFacade.getNumeroProjetosAgricola(activity.getIdAtendimento());
	}

	/**
	 * A null order list is treated as empty, so the label gets "0" instead of failing.
	 */
	private String getNumeroPedidos() {
		List<PedidoAtendimentoTO> listPedidos = pedidosTOList;
		if (listPedidos == null) {
			listPedidos = new ArrayList<PedidoAtendimentoTO>();
		}
		return String.valueOf(listPedidos.size());
	}

	/**
	 * The justification list comes from the summary object, which must not be null; a null list
	 * counts as "0".
	 */
	private String getNumeroJustificativas() {
		List<JustificativaAtendimentoTO> justList = atendimentoResumoTO.getJustificativas();
		if (justList == null) {
			justList = new ArrayList<JustificativaAtendimentoTO>();
		}
		return String.valueOf(justList.size());
	}

	/**
	 * Display-only row used for the crop and service counts; selecting it does nothing.
	 */
	private UltimoAtendimentoListItem getItem(String descricao, int icone) {
		UltimoAtendimentoListItem item = new UltimoAtendimentoListItem() {
			@Override
			public void executar() {
				return;
			}
		};
		item.setDescricao(descricao);
		item.setImageIndex(icone);
		return item;
	}

	/**
	 * The screen step always targets the header layout, so the tutorial has at least that one step
	 * even with an empty list.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CON_HISTORICOATENDIMENTO_UltimoAtendimento).build());
		// getCount reads the adapter's row count; with zero rows no list step is added, leaving
		// only the screen step.
		if (ultimoPedidoListView.getCount() > 0) {
			configList.add(WSTutorialConfiguracao.builder.view(ultimoPedidoListView)
					.codigo(EWSTutorialControle.CON_HISTORICOATENDIMENTO_UltimoAtendimento_lstResumoAtendimento).gravity(Gravity.CENTER_VERTICAL).build());
		}

		return WSTutorial.build(EWSTutorialTela.CON_HISTORICOATENDIMENTO_UltimoAtendimento, configList);
	}
}
