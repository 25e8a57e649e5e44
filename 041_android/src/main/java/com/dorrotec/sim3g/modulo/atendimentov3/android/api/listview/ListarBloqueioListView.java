/*
 * Lists the blocks set on a client, one row per BloqueioTO. Each row shows a coloured status
 * light, the block type, four yes/no icons and an optional note. The icons say whether the block
 * needs approval or authorization and whether an order may be started or finished. An inner
 * adapter works over the list passed in. Rows are built in code by getLayoutGroup, and each row's
 * child views are cached in a ViewHoldeGroup kept in the row's tag. The adapter holds the caller's
 * list itself rather than a copy, so later changes to that list reach the screen only once the
 * adapter is told its data changed.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ListarBloqueioActivity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;

import java.util.List;

public class ListarBloqueioListView extends ListView {

	/**
	 * Used as the Context for every view and drawable created for the rows.
	 */
	private final ListarBloqueioActivity activity;
	private ListarBloqueioAdapter adapter;

	public ListarBloqueioListView(ListarBloqueioActivity atividade, List<BloqueioTO> bloqueioList) {
		super(atividade);

		this.activity = atividade;

		adapter = new ListarBloqueioAdapter(bloqueioList);
		setAdapter(adapter);
		// The cache hint uses the screen background colour, so scrolling does not flash another
		// colour.
		setCacheColorHint(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setFastScrollEnabled(true);
		setAnimationCacheEnabled(true);
	}

	/**
	 * The ListView reads rows through getCount and getView. The group and child methods model each
	 * block as a group with exactly one child, and that child is the block itself.
	 */
	private class ListarBloqueioAdapter extends BaseAdapter {
		private final List<BloqueioTO> bloqueios;

		public ListarBloqueioAdapter(List<BloqueioTO> bloqueioList) {
			this.bloqueios = bloqueioList;
		}

		@Override
		public int getCount() {
			return bloqueios.size();
		}

		/**
		 * Same value as getCount: one group per block.
		 */
		public int getGroupCount() {
			return bloqueios.size();
		}

		public int getChildrenCount(int groupPosition) {
			// Always exactly one child per group.
			return 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		public BloqueioTO getGroup(int groupPosition) {
			return bloqueios.get(groupPosition);
		}

		public BloqueioTO getChild(int groupPosition, int childPosition) {
			// childPosition is ignored, so the child is always the group's own block.
			return bloqueios.get(groupPosition);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public long getGroupId(int groupPosition) {
			// Group ids are their positions in the list.
			return groupPosition;
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getView(int groupPosition, View convertView, ViewGroup parent) {
			ViewHoldeGroup holder;
			BloqueioTO b = getGroup(groupPosition);
			b.getObservacao();
			// A new row builds its layout and looks up each child view once by its fixed id,
			// caching them in the holder so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = getLayoutGroup(); // layout
				holder = new ViewHoldeGroup(); // holder

				holder.imgSemaforo = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_SEMAFORO);
				holder.lbDescricao = (TextView) convertView.findViewById(ViewHoldeGroup.ID_DESCRICAO);
				holder.imgAprovacao = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_APROVACAO);
				holder.imgAutorizacao = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_AUTORIZACAO);
				holder.imgIniciar = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_INICIAR);
				holder.imgFinalizar = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_FINALIZAR);
				holder.lblObservacao = (WsLabel) convertView.findViewById(ViewHoldeGroup.ID_OBSERVACAO);
				convertView.setTag(holder); // Set holder

			} else {
				// A recycled row still carries the values of the block it showed before. Every
				// view below is therefore set on each call, including the hidden and cleared
				// states.
				holder = (ViewHoldeGroup) convertView.getTag(); // Get holder
			}

			holder.lbDescricao.setText(b.getDescricaoTipoBloqueio());

			// Each flag picks the yes drawable when true and the no drawable when false.
			holder.imgAprovacao.setImageResource(b.isRequerAprovacao() ? R2.drawable.ic_small_sim : R2.drawable.ic_small_nao);
			holder.imgAutorizacao.setImageResource(b.isRequerAutorizacao() ? R2.drawable.ic_small_sim : R2.drawable.ic_small_nao);
			holder.imgIniciar.setImageResource(b.isPermiteIniciarPedido() ? R2.drawable.ic_small_sim : R2.drawable.ic_small_nao);
			holder.imgFinalizar.setImageResource(b.isPermiteFinalizarPedido() ? R2.drawable.ic_small_sim : R2.drawable.ic_small_nao);

			
			// The grey light serves both as the base that gets tinted and as the fallback for
			// unknown siglas.
			Drawable myDrawable = ContextCompat.getDrawable(activity, R2.drawable.ic_semaforo_cinza);
			String sglSemaforo = b.getSglSemaforo();

			// A background colour on the block wins over the sigla and tints the grey light. A
			// string that Color.parseColor cannot read throws. The exception is printed and the
			// icon is drawn without the new tint.
			if (b.getCorFundo() != null) {
				holder.imgSemaforo.setImageDrawable(myDrawable);
				try {
					holder.imgSemaforo.setColorFilter(Color.parseColor(b.getCorFundo()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Clears any tint left on this recycled row by an earlier block, so the sigla
				// icons show in their own colours.
				holder.imgSemaforo.clearColorFilter();

				// A null sigla or "VE" gives the certified icon, "VM" the blocked icon and "AM"
				// the alert icon. Any other sigla falls back to the plain grey light.
				if (sglSemaforo == null || sglSemaforo.equals("VE")) {
					holder.imgSemaforo.setImageResource(R2.drawable.ic_atendimento_certificado);

				} else if (sglSemaforo.equals("VM")) {
					holder.imgSemaforo.setImageResource(R2.drawable.ic_atendimento_bloqueado);

				} else if (sglSemaforo.equals("AM")) {
					holder.imgSemaforo.setImageResource(R2.drawable.ic_atendimento_alerta);

				} else {
					holder.imgSemaforo.setImageDrawable(myDrawable);

				}
			}

			// The note gets an "Obs: " prefix. With no note the label is set to GONE so it takes
			// no space, and it is reset either way because rows are reused.
			if (b.getObservacao() != null) {
				holder.lblObservacao.setVisibility(View.VISIBLE);
				holder.lblObservacao.setText("Obs: " + b.getObservacao());
			} else {
				holder.lblObservacao.setVisibility(View.GONE);
			}

			return convertView;
		}

		@SuppressLint("RtlHardcoded")
		private View getLayoutGroup() {

			LinearLayout celula = new LinearLayout(activity);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);

			LinearLayout layCorpo = new LinearLayout(activity);
			layCorpo.setOrientation(LinearLayout.VERTICAL);

			WsLinearLayout layLinha1 = new WsLinearLayout(activity);
			layLinha1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layLinha1.setGravity(Gravity.CENTER_HORIZONTAL);

			TextView lbDescricao = new TextView(getContext());
			lbDescricao.setTypeface(null, Typeface.BOLD);
			lbDescricao.setPadding(0, 0, 5, 0);
			lbDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
			lbDescricao.setTextColor(Color.BLACK);
			// This id is what getView uses to find the description again.
			lbDescricao.setId(ViewHoldeGroup.ID_DESCRICAO);
			lbDescricao.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

			// Imagem de Semaforo
			ImageView imgSemaforo = new ImageView(activity);
			imgSemaforo.setPadding(8, 8, 8, 8);
			imgSemaforo.setId(ViewHoldeGroup.ID_SEMAFORO);

			layLinha1.addView(imgSemaforo, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The description fills the rest of line one after the light.
			layLinha1.addView(lbDescricao, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			layCorpo.addView(layLinha1);

			// LINHA 2 = Requer aprovacao
			WsLinearLayout layLinha2 = new WsLinearLayout(activity);
			layLinha2.setGravity(Gravity.CENTER_VERTICAL);
			layLinha2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			ImageView imgAprovacao = new ImageView(activity);
			imgAprovacao.setId(ViewHoldeGroup.ID_APROVACAO);
			imgAprovacao.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
			layLinha2.addView(imgAprovacao);

			WsLabel lblAprovacao = new WsLabel(activity, "standard.cliente.bloqueio.requeraprovacao.porextenso");
			lblAprovacao.setTypeface(Typeface.DEFAULT);
			layLinha2.addView(lblAprovacao);

			layCorpo.addView(layLinha2);

			// LINHA 3 = REQUER AUTORIZACAO
			WsLinearLayout layLinha3 = new WsLinearLayout(activity);
			layLinha3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layLinha3.setGravity(Gravity.CENTER_VERTICAL);

			ImageView imgAutorizacao = new ImageView(activity);
			imgAutorizacao.setId(ViewHoldeGroup.ID_AUTORIZACAO);
			imgAutorizacao.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
			layLinha3.addView(imgAutorizacao);

			WsLabel lblAutorizacao = new WsLabel(activity, "standard.cliente.bloqueio.requerautorizacao.porextenso");
			lblAutorizacao.setTypeface(Typeface.DEFAULT);
			layLinha3.addView(lblAutorizacao);
			layCorpo.addView(layLinha3);

			// LINHA 4 = Pode iniciar pedido
			WsLinearLayout layLinha4 = new WsLinearLayout(activity);
			layLinha4.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layLinha4.setGravity(Gravity.CENTER_VERTICAL);

			ImageView imgIniciar = new ImageView(activity);
			imgIniciar.setId(ViewHoldeGroup.ID_INICIAR);
			imgIniciar.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
			layLinha4.addView(imgIniciar);

			WsLabel lblIniciar = new WsLabel(activity, "standard.cliente.bloqueio.permiteiniciarpedido.porextenso");
			lblIniciar.setTypeface(Typeface.DEFAULT);
			layLinha4.addView(lblIniciar);
			layCorpo.addView(layLinha4);

			// LINHA 5 = Finalizar
			WsLinearLayout layLinha5 = new WsLinearLayout(activity);
			layLinha5.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layLinha5.setGravity(Gravity.CENTER_VERTICAL);

			ImageView imgFinalizar = new ImageView(activity);
			imgFinalizar.setId(ViewHoldeGroup.ID_FINALIZAR);
			imgFinalizar.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
			layLinha5.addView(imgFinalizar);

			WsLabel lblFinalizar = new WsLabel(activity, "standard.cliente.bloqueio.permitefinalizarpedido.porextenso");
			lblFinalizar.setTypeface(Typeface.DEFAULT);
			layLinha5.addView(lblFinalizar);
			layCorpo.addView(layLinha5);

			// LINHA 6 = Observacao
			WsLabel lblObservacao = new WsLabel(activity);
			// Left without text here; getView fills it or hides it for each block.
			lblObservacao.setId(ViewHoldeGroup.ID_OBSERVACAO);
			layCorpo.addView(lblObservacao);

			// Weight 1 lets the body take the cell's remaining width.
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));

			return celula;
		}

		/**
		 * Holds one row's child views between getView calls. Each ID constant is assigned to a
		 * view in getLayoutGroup and looked up in getView, so they must differ from each other.
		 * findViewById returns the first view with a matching id.
		 */
		private class ViewHoldeGroup {
			// DESCRICAO
			TextView lbDescricao;
			public static final int ID_DESCRICAO = 1;
			// APROVACAO
			ImageView imgAprovacao;
			public static final int ID_APROVACAO = 2;
			// INICIAR
			ImageView imgIniciar;
			public static final int ID_INICIAR = 3;
			// REQUER AUTORIZACAO
			ImageView imgAutorizacao;
			public static final int ID_AUTORIZACAO = 4;

			ImageView imgFinalizar;
			public static final int ID_FINALIZAR = 5;// Permitir finalizar

			WsLabel lblObservacao;// Observacao
			public static final int ID_OBSERVACAO = 11;// observacao

			ImageView imgSemaforo; // semaforo
			public static final int ID_SEMAFORO = 10;// semaforo

		}
	}

}
