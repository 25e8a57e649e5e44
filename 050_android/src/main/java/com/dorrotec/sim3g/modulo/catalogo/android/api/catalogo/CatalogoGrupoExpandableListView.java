/*
 * Shows catalog groups as a two-level checkbox list whose checked state lives in static sets on
 * CatalogoFiltroTO, not in the group objects. Top-level groups come from the list passed to
 * atualizarGrupoList, and their children come from each group's getSubGrupoList. A group without
 * subgroups reads and toggles the leaf set, while a group with subgroups reads the "superior" set
 * and, on click, pushes its state down to its subgroups. A subgroup click goes the other way and
 * recomputes its parent's superior membership. The isConjunto flag picks between the conjunto sets
 * and the produto sets on every read and write.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoGrupoTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter reads isConjunto and mActivity from this view, so the view owns the adapter for its
 * whole life.
 */
public class CatalogoGrupoExpandableListView extends ExpandableListView {
	
	private final CatalogoActivity						mActivity;
	private final CatalogoGrupoProdutoExpandableListAdapter	adapter;
	/**
	 * Starts false and can only be set to true through setIsConjunto. Call that before the first
	 * bind so that rows do not read the produto sets.
	 */
	private boolean										isConjunto;
	
	public CatalogoGrupoExpandableListView(final CatalogoActivity activity) {
		super(activity);
		mActivity = activity;
		// Starts with an empty list so getGroupCount returns 0 until atualizarGrupoList supplies
		// data.
		adapter = new CatalogoGrupoProdutoExpandableListAdapter(mActivity, new ArrayList<CatalogoGrupoTO>(0));
		setAdapter(adapter);
		setCacheColorHint(Color.TRANSPARENT);
		setBackgroundColor(Color.TRANSPARENT);
		setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		// Removes the default expand indicator, because each group row draws its own expand image
		// in colunaTres.
		setGroupIndicator(null);
	}
	
	/**
	 * Swaps the adapter's list reference without copying it, then asks every visible row to rebind
	 * against the new groups.
	 */
	public void atualizarGrupoList(final List<CatalogoGrupoTO> itens) {
		adapter.itens = itens;
		adapter.notifyDataSetChanged();
	}
	
	public CatalogoGrupoProdutoExpandableListAdapter getGrupoAdapter() {
		return adapter;
	}
	
	public void setIsConjunto() {
		isConjunto = true;
	}
	
	/**
	 * An inner, non-static class so its listeners can read isConjunto and mActivity from the
	 * enclosing view.
	 */
	class CatalogoGrupoProdutoExpandableListAdapter extends BaseExpandableListAdapter {
		
		public List<CatalogoGrupoTO>	itens;
		
		public CatalogoGrupoProdutoExpandableListAdapter(final CatalogoActivity activity, final ArrayList<CatalogoGrupoTO> itens) {
			this.itens = itens;
		}
		
		@Override
		public int getGroupCount() {
			return itens.size();
		}
		
		@Override
		public int getChildrenCount(final int groupPosition) {
			// Throws if a group's subgroup list is null. The count is used to size the children
			// shown under that group.
			final CatalogoGrupoTO to = itens.get(groupPosition);
			return to.getSubGrupoList().size();
		}
		
		@Override
		public CatalogoGrupoTO getGroup(final int groupPosition) {
			return itens.get(groupPosition);
		}
		
		@Override
		public CatalogoGrupoTO getChild(final int groupPosition, final int childPosition) {
			final CatalogoGrupoTO to = itens.get(groupPosition);
			final List<CatalogoGrupoTO> grupoSuperiorList = to.getSubGrupoList();
			final CatalogoGrupoTO catalogoGrupoTO = grupoSuperiorList.get(childPosition);
			return catalogoGrupoTO;
		}
		
		@Override
		public long getGroupId(final int groupPosition) {
			return groupPosition;
		}
		
		/**
		 * Ids are plain positions, so an id is only meaningful together with the current list.
		 */
		@Override
		public long getChildId(final int groupPosition, final int childPosition) {
			return childPosition;
		}
		
		@Override
		public boolean hasStableIds() {
			return true;
		}
		
		/**
		 * Binds a group row. It reuses the holder stored in the recycled view's tag, sets the
		 * check from the filter sets, and rebinds both click listeners each time so a recycled row
		 * never acts on the group it showed before.
		 */
		@Override
		public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
			
			final ViewHolderGroup holder;
			final CatalogoGrupoTO to = itens.get(groupPosition);
			
			if (convertView == null) {
				holder = new ViewHolderGroup();
				convertView = getLayout(holder);
				convertView.setTag(holder);
				
			} else {
				holder = (ViewHolderGroup) convertView.getTag();
			}
			
			final Long idGrupoSuperior = to.getIdGrupo();
			
			// A group with no subgroups is a leaf and is checked by the leaf set. A group with
			// subgroups is checked by the superior set instead.
			if (ModelUtil.listIsEmpty(to.getSubGrupoList())) {
				if (isConjunto) {
					holder.check.setChecked(CatalogoFiltroTO.grupoConjuntoSet().contains(idGrupoSuperior));
				} else {
					holder.check.setChecked(CatalogoFiltroTO.grupoProdutoSet().contains(idGrupoSuperior));
				}
			} else {
				if (isConjunto) {
					holder.check.setChecked(CatalogoFiltroTO.grupoConjuntoSuperiorSet().contains(idGrupoSuperior));
				} else {
					holder.check.setChecked(CatalogoFiltroTO.grupoProdutoSuperiorSet().contains(idGrupoSuperior));
				}
			}
			
			holder.lblDescricao.setText(to.getDescricao());
			
			// The listener sits on layoutCheck because the checkbox and label are made
			// non-clickable in getLayout, so a tap anywhere on that area counts as a toggle.
			holder.layoutCheck.setOnClickListener(lblDescricaoOnClickListener(groupPosition, parent, to, holder));
			
			holder.imgViewExpandir.setOnClickListener(imgViewExpandirOnClickListener(groupPosition, parent, to, holder));
			
			holder.imgViewExpandir.invalidate();
			
			// Hides the separator and expand image for leaf groups, since they have nothing to
			// expand.
			if (ModelUtil.listIsEmpty(to.getSubGrupoList())) {
				holder.colunaTres.setVisibility(View.GONE);
			} else {
				holder.colunaTres.setVisibility(View.VISIBLE);
			}
			
			return convertView;
		}
		
		/**
		 * Builds the toggle for a group row; groupPosition, parent and holder are taken but not
		 * used.
		 */
		private OnClickListener lblDescricaoOnClickListener(final int groupPosition, final ViewGroup parent, final CatalogoGrupoTO to,
				final ViewHolderGroup holder) {
			return new OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					final Long idGrupo = to.getIdGrupo();
					// For a leaf group only its own id is toggled.
					if (ModelUtil.listIsEmpty(to.getSubGrupoList())) {
						
						if (isConjunto) {
							CatalogoFiltroTO.alterarGrupoConjuntoSet(idGrupo);
						} else {
							CatalogoFiltroTO.alterarGrupoProdutoSet(idGrupo);
						}
						
					} else {
						
						final List<CatalogoGrupoTO> subGrupoList = to.getSubGrupoList();
						
						if (isConjunto) {
							
							// Toggles the parent's own superior membership first, because the loop
							// below reads that new state to decide what to do with each subgroup.
							CatalogoFiltroTO.alterarGrupoConjuntoSuperiorSet(idGrupo);
							
							for (final CatalogoGrupoTO cgpTO : subGrupoList) {
								
								// If the parent is now selected, subgroups not yet in the leaf set
								// are added and those already in it are left as they are.
								// Otherwise alterar is called for every subgroup.
								if (CatalogoFiltroTO.grupoConjuntoSuperiorSet().contains(idGrupo)) {
									if (!CatalogoFiltroTO.grupoConjuntoSet().contains(cgpTO.getIdGrupo())) {
										CatalogoFiltroTO.alterarGrupoConjuntoSet(cgpTO.getIdGrupo());
									}
								} else {
									CatalogoFiltroTO.alterarGrupoConjuntoSet(cgpTO.getIdGrupo());
								}
								
							}
							
						} else {
							
							CatalogoFiltroTO.alterarGrupoProdutoSuperiorSet(idGrupo);
							
							for (final CatalogoGrupoTO cgpTO : subGrupoList) {
								if (CatalogoFiltroTO.grupoProdutoSuperiorSet().contains(idGrupo)) {
									if (!CatalogoFiltroTO.grupoProdutoSet().contains(cgpTO.getIdGrupo())) {
										CatalogoFiltroTO.alterarGrupoProdutoSet(cgpTO.getIdGrupo());
									}
								} else {
									CatalogoFiltroTO.alterarGrupoProdutoSet(cgpTO.getIdGrupo());
								}
								
							}
							
						}
					}
					
					// Rebinds all rows so both the parent checkbox and its children reflect the
					// changed sets.
					notifyDataSetChanged();
				}
			};
		}
		
		private OnClickListener imgViewExpandirOnClickListener(final int groupPosition, final ViewGroup parent, final CatalogoGrupoTO to,
				final ViewHolderGroup holder) {
			return new OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					// parent is the list that asked for this row, which is this class, so it can
					// expand or collapse the group directly.
					final CatalogoGrupoExpandableListView expandableListView = (CatalogoGrupoExpandableListView) parent;
					if (expandableListView.isGroupExpanded(groupPosition)) {
						expandableListView.collapseGroup(groupPosition);
						holder.imgViewExpandir.setImageDrawable(mActivity.drawable(R2.drawable.ic_atendimento_lista_expandir));
					} else {
						expandableListView.expandGroup(groupPosition);
						holder.imgViewExpandir.setImageDrawable(mActivity.drawable(R2.drawable.ic_atendimento_lista_recolher));
					}
				}
			};
		}
		
		/**
		 * Builds a group row: a weighted check area holding the checkbox and label, next to a
		 * fixed-width column with a separator and the expand image. It fills the holder's fields
		 * for later binds.
		 */
		private View getLayout(final ViewHolderGroup holder) {
			final WsLinearLayout layout = new WsLinearLayout(mActivity);
			layout.setPadding(25, 15, 0, 15);
			
			holder.layoutCheck = new WsLinearLayout(mActivity);
			holder.layoutCheck.setPadding(25, 15, 0, 15);
			
			holder.check = new WsCheckBox(mActivity);
			// Clicks are handled by the surrounding container rather than by the checkbox itself.
			holder.check.setClickable(false);
			holder.layoutCheck.addViewWrapWrap(holder.check, 0f);
			
			holder.lblDescricao = new WsLabel(mActivity);
			holder.lblDescricao.setClickable(false);
			holder.lblDescricao.setTypeface(null, Typeface.NORMAL);
			holder.lblDescricao.setPadding(0, 10, 0, 10);
			holder.layoutCheck.addViewMatchWrap(holder.lblDescricao, 1f);
			
			layout.addViewMatchWrap(holder.layoutCheck, 1f);
			
			holder.colunaTres = new WsLinearLayout(mActivity);
			holder.imgViewExpandir = new ImageView(mActivity);
			holder.imgViewExpandir.setLayoutParams(new AbsListView.LayoutParams(120, AbsListView.LayoutParams.WRAP_CONTENT));
			holder.imgViewExpandir.setImageDrawable(mActivity.drawable(R2.drawable.ic_atendimento_lista_recolher));
			holder.imgViewExpandir.setClickable(true);
			holder.imgViewExpandir.setPadding(10, 10, 10, 10);
			
			holder.colunaTres.addView(WsAndroidViewUtil.getSeparatorH(mActivity, Integer.valueOf(2), null));
			holder.colunaTres.addView(holder.imgViewExpandir);
			
			layout.addViewWrapMatch(holder.colunaTres, 0f);
			
			return layout;
		}
		
		/**
		 * Binds a subgroup row the same way as a group row, with the holder kept in the view tag,
		 * and sets a click listener that toggles this subgroup and then resyncs the parent.
		 */
		@Override
		public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView,
				final ViewGroup parent) {
			
			final CatalogoGrupoTO grupoSuperior = itens.get(groupPosition);
			final List<CatalogoGrupoTO> subGrupoList = grupoSuperior.getSubGrupoList();
			final CatalogoGrupoTO subGrupo = subGrupoList.get(childPosition);
			
			final ViewHolderChild holder;
			
			if (convertView == null) {
				holder = new ViewHolderChild();
				convertView = getLayoutChild(holder);
				convertView.setTag(holder);
				
			} else {
				holder = (ViewHolderChild) convertView.getTag();
			}
			
			final Long idSubGrupo = subGrupo.getIdGrupo();
			
			if (isConjunto) {
				holder.check.setChecked(CatalogoFiltroTO.grupoConjuntoSet().contains(idSubGrupo));
			} else {
				holder.check.setChecked(CatalogoFiltroTO.grupoProdutoSet().contains(idSubGrupo));
			}
			
			holder.lblDescricao.setText(subGrupo.getDescricao());
			
			// The listener goes on the whole row view, and the inner checkbox and label are not
			// clickable.
			convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					if (isConjunto) {
						CatalogoFiltroTO.alterarGrupoConjuntoSet(idSubGrupo);
					} else {
						CatalogoFiltroTO.alterarGrupoProdutoSet(idSubGrupo);
					}
					
					final Long idGrupo = grupoSuperior.getIdGrupo();
					
					if (isConjunto) {
						
						// Example: a parent with subgroups 7 and 8, and 8 already checked.
						// Clicking 7 puts it in the leaf set, containsAll is then true, and the
						// parent id is added to the superior set if missing. Clicking 7 again
						// makes containsAll false and removes the parent id.
						if (CatalogoFiltroTO.grupoConjuntoSet().containsAll(grupoSuperior.getIdsSubGrupos())) {
							if (!CatalogoFiltroTO.grupoConjuntoSuperiorSet().contains(idGrupo)) {
								CatalogoFiltroTO.alterarGrupoConjuntoSuperiorSet(idGrupo);
							}
						} else {
							if (CatalogoFiltroTO.grupoConjuntoSuperiorSet().contains(idGrupo)) {
								CatalogoFiltroTO.alterarGrupoConjuntoSuperiorSet(idGrupo);
							}
						}
						
					} else {
						
						if (CatalogoFiltroTO.grupoProdutoSet().containsAll(grupoSuperior.getIdsSubGrupos())) {
							if (!CatalogoFiltroTO.grupoProdutoSuperiorSet().contains(idGrupo)) {
								CatalogoFiltroTO.alterarGrupoProdutoSuperiorSet(idGrupo);
							}
						} else {
							if (CatalogoFiltroTO.grupoProdutoSuperiorSet().contains(idGrupo)) {
								CatalogoFiltroTO.alterarGrupoProdutoSuperiorSet(idGrupo);
							}
						}
						
					}
					
					// The parent row's checkbox may have changed too, so every row is rebound, not
					// just this one.
					notifyDataSetChanged();
				}
			});
			
			return convertView;
		}
		
		private class ViewHolderChild {
			
			private WsCheckBox 		check;
			private WsLabel 			lblDescricao;
		}
		
		/**
		 * Child rows use a larger left padding than group rows so they appear indented under their
		 * group.
		 */
		private View getLayoutChild(final ViewHolderChild holder) {
			final WsLinearLayout layout = new WsLinearLayout(mActivity);
			layout.setPadding(45, 10, 0, 10);
			
			holder.check = new WsCheckBox(mActivity);
			holder.check.setClickable(false);
			layout.addViewWrapWrap(holder.check, 0f);
			
			holder.lblDescricao = new WsLabel(mActivity);
			holder.lblDescricao.setClickable(false);
			holder.lblDescricao.setTypeface(null, Typeface.NORMAL);
			layout.addViewMatchWrap(holder.lblDescricao, 1f);
			
			return layout;
		}
		
		/**
		 * Returning true lets children take clicks at all; without it the row listener set in
		 * getChildView would not fire.
		 */
		@Override
		public boolean isChildSelectable(final int groupPosition, final int childPosition) {
			return true;
		}
	}
	
	/**
	 * Holds the views of one group row, created once in getLayout and reused through the row's
	 * tag.
	 */
	private static class ViewHolderGroup {
		
		private WsCheckBox 		check;
		private WsLabel 			lblDescricao;
		public ImageView 		imgViewExpandir;
		public WsLinearLayout 	colunaTres;
		public WsLinearLayout 	layoutCheck;
	}
}
