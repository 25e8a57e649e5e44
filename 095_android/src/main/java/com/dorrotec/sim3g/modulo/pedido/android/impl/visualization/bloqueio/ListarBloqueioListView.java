/*
 * Expandable list that shows each BloqueioTO as a group with exactly one child. The group row
 * shows a traffic-light icon, the block description, and four yes/no icons: requires approval,
 * requires authorization, allows starting an order, allows finishing an order. The child row shows
 * branch, client, location and observation text. Both row layouts are built in code and tag each
 * view with a fixed id. The first time a row is built, the adapter finds those views by id and
 * stores them in a holder kept in the row's tag; recycled rows reuse the holder without searching
 * again.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.visualization.bloqueio;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;

import java.util.List;

public class ListarBloqueioListView extends ExpandableListView {

	/**
	 * Used as the Context for every view the adapter creates.
	 */
	private final ListarBloqueioActivity activity;
	private ListarBloqueioAdapter adapter;

	public ListarBloqueioListView(ListarBloqueioActivity activity, List<BloqueioTO> bloqueios) {
		super(activity);
		this.activity = activity;
		
		// The adapter keeps the given list itself, so a null list fails on the first
		// getGroupCount.
		adapter = new ListarBloqueioAdapter(bloqueios);
		
		this.setAdapter(adapter);
		this.setCacheColorHint(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		this.setFastScrollEnabled(true);
		this.setAnimationCacheEnabled(true);
		// A null indicator removes the default expand arrow; the rows still expand on tap.
		this.setGroupIndicator(null);
	}

	/**
	 * Maps each block to one group position and one child at position 0, and both read the same
	 * BloqueioTO.
	 */
	private class ListarBloqueioAdapter extends BaseExpandableListAdapter {

		private final List<BloqueioTO> bloqueios;

		public ListarBloqueioAdapter(List<BloqueioTO> bloqueios) {
			this.bloqueios = bloqueios;
		}

		/**
		 * An empty list shows an empty screen with no rows.
		 */
		public int getGroupCount() {
			return this.bloqueios.size();
		}

		/**
		 * Each block always has exactly one detail row.
		 */
		public int getChildrenCount(int groupPosition) {
			return 1;
		}

		public BloqueioTO getGroup(int groupPosition) {
			return this.bloqueios.get(groupPosition);
		}

		/**
		 * childPosition is ignored; the detail row shows the same block as its group.
		 */
		public BloqueioTO getChild(int groupPosition, int childPosition) {
			return this.bloqueios.get(groupPosition);
		}

		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		public boolean hasStableIds() {
			return true;
		}

		/**
		 * Builds the row layout only when there is no view to recycle. Otherwise it takes the
		 * cached holder from the tag, then rebinds every field so a recycled row shows no stale
		 * data.
		 */
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			BloqueioTO b = this.getGroup(groupPosition);
			ViewHoldeGroup holder;

			// The holder lookups depend on getLayoutGroup giving its views the ViewHoldeGroup ids;
			// changing one side without the other leaves a holder field null.
			if (convertView == null) {
				convertView = this.getLayoutGroup();
				// create the holder and hook it to the tag object.
				holder = new ViewHoldeGroup();
				holder.imgSemaforo = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_SEMAFORO);
				holder.lbDescricao = (TextView) convertView.findViewById(ViewHoldeGroup.ID_DESCRICAO);
				holder.imgAprovacao = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_APROVACAO);
				holder.imgAutorizacao = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_AUTORIZACAO);
				holder.imgIniciar = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_INICIAR);
				holder.imgFinalizar = (ImageView) convertView.findViewById(ViewHoldeGroup.ID_FINALIZAR);
				convertView.setTag(holder);
			} else {
				holder = (ViewHoldeGroup) convertView.getTag();
			}
			holder.lbDescricao.setText(b.getDescricaoTipoBloqueio());
			// Each boolean flag picks the yes or no icon, so every one of the four icons is set on
			// each bind.
			holder.imgAprovacao.setImageResource(b.isRequerAprovacao()?R2.drawable.ic_small_sim:R2.drawable.ic_small_nao);
			holder.imgAutorizacao.setImageResource(b.isRequerAutorizacao()?R2.drawable.ic_small_sim:R2.drawable.ic_small_nao);
			holder.imgIniciar.setImageResource(b.isPermiteIniciarPedido()?R2.drawable.ic_small_sim:R2.drawable.ic_small_nao);
			holder.imgFinalizar.setImageResource(b.isPermiteFinalizarPedido()?R2.drawable.ic_small_sim:R2.drawable.ic_small_nao);
			
			// Traffic-light code mapping: null or "VE" is green, "VM" red, "AM" yellow, and any
			// other code, for example "XX", is grey.
			String sglSemaforo = b.getSglSemaforo();
			if(sglSemaforo == null || sglSemaforo.equals("VE")){
				holder.imgSemaforo.setImageResource(R2.drawable.ic_semaforo_verde);
			}else if(sglSemaforo.equals("VM")){
				holder.imgSemaforo.setImageResource(R2.drawable.ic_semaforo_vermelho);
			}else if(sglSemaforo.equals("AM")){
				holder.imgSemaforo.setImageResource(R2.drawable.ic_semaforo_amarelo);
			}else{
				holder.imgSemaforo.setImageResource(R2.drawable.ic_semaforo_cinza);
			}
		
			return convertView;
		}

		/**
		 * Builds a horizontal cell: the traffic light on the left, and on the right a vertical
		 * body with the bold description followed by four icon-and-label lines.
		 */
		private View getLayoutGroup() {
			LinearLayout celula = new LinearLayout(activity);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);

			// LINHA 1
			LinearLayout layCorpo = new LinearLayout(activity);
			layCorpo.setOrientation(LinearLayout.VERTICAL);
			WsLinearLayout layLinha1 = new WsLinearLayout(activity);
			layLinha1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			TextView lbDescricao = new TextView(ListarBloqueioListView.this
					.getContext());
			lbDescricao.setTypeface(null,Typeface.BOLD);
			lbDescricao.setPadding(0, 0, 5, 0);
			lbDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
			lbDescricao.setTextColor(Color.BLACK);
			// The id is how getGroupView later finds this view inside the row.
			lbDescricao.setId(ViewHoldeGroup.ID_DESCRICAO);
			layLinha1.addView(lbDescricao);
			layCorpo.addView(layLinha1);

			// LINHA 2
			WsLinearLayout layLinha2 = new WsLinearLayout(activity);
			layLinha2.setGravity(Gravity.CENTER_VERTICAL);
			layLinha2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			ImageView imgAprovacao = new ImageView(activity);
			imgAprovacao.setId(ViewHoldeGroup.ID_APROVACAO);
			// calculaPixels(5) gives the same horizontal spacing on both sides of each flag icon;
			// the same value is used on every line so the icons line up.
			imgAprovacao.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
			layLinha2.addView(imgAprovacao);
			// The label text comes from the given message key instead of literal text.
			WsLabel lblAprovacao = new WsLabel(activity, "standard.cliente.bloqueio.requeraprovacao.porextenso");
			lblAprovacao.setTypeface(Typeface.DEFAULT);
			layLinha2.addView(lblAprovacao);
			layCorpo.addView(layLinha2);

			// LINHA 3
			WsLinearLayout layLinha3 = new WsLinearLayout(activity);
			layLinha3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layLinha3.setGravity(Gravity.CENTER_VERTICAL);
			ImageView imgAutorizacao = new ImageView(activity);
			imgAutorizacao.setId(ViewHoldeGroup.ID_AUTORIZACAO);
			imgAutorizacao.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
			layLinha3.addView(imgAutorizacao);
			WsLabel lblAutorizacao = new WsLabel(activity, "standard.cliente.bloqueio.requerautorizacao.porextenso");
			lblAutorizacao.setTypeface(Typeface.DEFAULT);
			layLinha3.addView(lblAutorizacao);
			layCorpo.addView(layLinha3);

			// LINHA 4
			WsLinearLayout layLinha4 = new WsLinearLayout(activity);
			layLinha4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layLinha4.setGravity(Gravity.CENTER_VERTICAL);
			ImageView imgIniciar = new ImageView(activity);
			imgIniciar.setId(ViewHoldeGroup.ID_INICIAR);
			imgIniciar.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
			layLinha4.addView(imgIniciar);
			WsLabel lblIniciar = new WsLabel(activity,  "standard.cliente.bloqueio.permiteiniciarpedido.porextenso");
			lblIniciar.setTypeface(Typeface.DEFAULT);
			layLinha4.addView(lblIniciar);
			layCorpo.addView(layLinha4);

			// LINHA 5
			WsLinearLayout layLinha5 = new WsLinearLayout(activity);
			layLinha5.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layLinha5.setGravity(Gravity.CENTER_VERTICAL);
			ImageView imgFinalizar = new ImageView(activity);
			imgFinalizar.setId(ViewHoldeGroup.ID_FINALIZAR);
			imgFinalizar.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
			layLinha5.addView(imgFinalizar);
			WsLabel lblFinalizar = new WsLabel(activity, "standard.cliente.bloqueio.permitefinalizarpedido.porextenso");
			lblFinalizar.setTypeface(Typeface.DEFAULT);
			layLinha5.addView(lblFinalizar);
			layCorpo.addView(layLinha5);
			
			//Semaforo
			LinearLayout layImgSemaforo = new LinearLayout(activity);
			layImgSemaforo.setGravity(Gravity.CENTER_VERTICAL);
			layImgSemaforo.setPadding(WsAndroidViewConfiguration.calculaPixels(5), 0, WsAndroidViewConfiguration.calculaPixels(5), 0);
			ImageView imgSemaforo = new ImageView(activity);
			imgSemaforo.setId(ViewHoldeGroup.ID_SEMAFORO);
			layImgSemaforo.addView(imgSemaforo, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			
			// Weight 0 keeps the traffic light at its natural width, and weight 1 on the body lets
			// it take the remaining width.
			celula.addView(layImgSemaforo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

			return celula;
		}

		/**
		 * Child rows follow the same recycle-and-rebind pattern as group rows, using
		 * ViewHolderChild.
		 */
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			BloqueioTO b = this.getChild(groupPosition, childPosition);
			ViewHolderChild holder;

			if (convertView == null) {
				convertView = this.getLayoutChild();
				// create the holder and hook it to the tag object.
				holder = new ViewHolderChild();
				holder.lbFilial = (TextView) convertView.findViewById(ViewHolderChild.ID_FILIAL);
				holder.lbCliente = (TextView) convertView.findViewById(ViewHolderChild.ID_CLIENTE);
				holder.lbLocal = (TextView) convertView.findViewById(ViewHolderChild.ID_LOCAL);
				holder.lbObservacao = (TextView) convertView.findViewById(ViewHolderChild.ID_OBSERVACAO);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderChild) convertView.getTag();
			}

			StringBuilder sb = new StringBuilder();
			// A reference is shown by its description only when it and its id are both non-null;
			// otherwise the field is blanked, so a recycled row does not keep an earlier block's
			// text.
			sb.append(b.getLocalFilial() != null && b.getLocalFilial().getId() != null ? b.getLocalFilial().getDescricao() : "");
			holder.lbFilial.setText(sb.toString());
			
			sb = new StringBuilder();
			sb.append(b.getCliente() != null && b.getCliente().getId() != null ? b.getCliente().getDescricao() : "");
			holder.lbCliente.setText(sb.toString());
			
			sb = new StringBuilder();
			sb.append(b.getLocal() != null && b.getLocal().getId() != null ? b.getLocal().getDescricao() : "");
			holder.lbLocal.setText(sb.toString());
			
			sb = new StringBuilder();
			// A null observation is shown as empty text.
			sb.append(b.getObservacao() == null ? "" : b.getObservacao());
			holder.lbObservacao.setText(sb.toString());
			
			// Indents the detail row by calculaPixels(36) so it sits under its group; it is
			// reapplied on every bind, including for recycled views.
			convertView.setPadding(WsAndroidViewConfiguration.calculaPixels(36), 0, 0, 0);
			return convertView;
		}

		/**
		 * Builds the detail row: four lines, each a fixed caption label followed by a black value
		 * text view that carries a ViewHolderChild id.
		 */
		private View getLayoutChild() {
			LinearLayout celula = new LinearLayout(activity);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);

			LinearLayout layCorpo = new LinearLayout(activity);
			layCorpo.setOrientation(LinearLayout.VERTICAL);

			// LINHA 1
			WsLinearLayout layLinha1 = new WsLinearLayout(activity);
			layLinha1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			WsLabel lblFilial = new WsLabel(activity);
			lblFilial.setText("Filial: ");
			layLinha1.addView(lblFilial);

			TextView lbFilial = new TextView(ListarBloqueioListView.this
					.getContext());
			lbFilial.setPadding(0, 0, 5, 0);
			lbFilial.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbFilial.setTextColor(Color.BLACK);
			lbFilial.setId(ViewHolderChild.ID_FILIAL);
			layLinha1.addView(lbFilial);
			layCorpo.addView(layLinha1);

			// LINHA 2
			WsLinearLayout layLinha2 = new WsLinearLayout(activity);
			layLinha1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			WsLabel lblCliente = new WsLabel(activity);
			lblCliente.setText("Cliente: ");
			layLinha2.addView(lblCliente);

			TextView lbCliente = new TextView(ListarBloqueioListView.this
					.getContext());
			lbCliente.setPadding(0, 0, 5, 0);
			lbCliente.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbCliente.setTextColor(Color.BLACK);
			lbCliente.setId(ViewHolderChild.ID_CLIENTE);
			layLinha2.addView(lbCliente);
			layCorpo.addView(layLinha2);
			
			// LINHA 3
			WsLinearLayout layLinha3 = new WsLinearLayout(activity);
			layLinha1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			WsLabel lblLocal = new WsLabel(activity);
			lblLocal.setText("Local: ");
			layLinha3.addView(lblLocal);

			TextView lbLocal = new TextView(ListarBloqueioListView.this
					.getContext());
			lbLocal.setPadding(0, 0, 5, 0);
			lbLocal.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbLocal.setTextColor(Color.BLACK);
			lbLocal.setId(ViewHolderChild.ID_LOCAL);
			layLinha3.addView(lbLocal);
			layCorpo.addView(layLinha3);
			
			// LINHA 4
			WsLinearLayout layLinha4 = new WsLinearLayout(activity);
			layLinha1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			WsLabel lblObs = new WsLabel(activity);
			lblObs.setText("Obs: ");
			layLinha4.addView(lblObs);

			TextView lbObs = new TextView(ListarBloqueioListView.this.getContext());
			lbObs.setPadding(0, 0, 5, 0);
			lbObs.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbObs.setTextColor(Color.BLACK);
			lbObs.setId(ViewHolderChild.ID_OBSERVACAO);
			layLinha4.addView(lbObs);
			layCorpo.addView(layLinha4);

			// Weight 1 lets the body fill the row's width.
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

			return celula;
		}

		/**
		 * Returning true lets the detail rows receive clicks.
		 */
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		/**
		 * These ids only need to be unique within a single row, because findViewById searches just
		 * that row's view tree. They therefore overlap the group ids without conflict.
		 */
		private class ViewHolderChild {
			TextView lbFilial;
			TextView lbCliente;
			TextView lbLocal;
			TextView lbObservacao;
			
			public static final int ID_FILIAL = 1;
			public static final int ID_CLIENTE = 2;
			public static final int ID_LOCAL = 3;
			public static final int ID_OBSERVACAO = 4;
		}

		/**
		 * Holds the six views of a group row; ID_SEMAFORO is 10 while the others run from 1 to 5,
		 * and each id must match the one set in getLayoutGroup.
		 */
		private class ViewHoldeGroup {
			ImageView imgSemaforo;
			TextView lbDescricao;
			ImageView imgAprovacao;
			ImageView imgAutorizacao;
			ImageView imgIniciar;
			ImageView imgFinalizar;
			
			public static final int ID_SEMAFORO = 10;
			public static final int ID_DESCRICAO = 1;
			public static final int ID_APROVACAO = 2;
			public static final int ID_INICIAR = 3;
			public static final int ID_AUTORIZACAO = 4;
			public static final int ID_FINALIZAR = 5;
		}
	}

}
