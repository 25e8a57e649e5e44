/*
 * Renders report rows as a list. Each top-level RelatorioDadoTO becomes a row with an optional
 * left column for its nomenclature and a description column, followed by one extra line for each
 * subordinate row. The list view owns the adapter, whose backing list is swapped wholesale by
 * atualizarDadosIniciaisRelatorioDadoTO. Row views are recycled through a ViewHolder tag, and a
 * recycled row's sub-lines are removed and rebuilt on every getView. The bold, italic, underline
 * and color code fields on each TO drive the text styling.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatoriodado;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioDadoTO;

import java.util.ArrayList;
import java.util.List;

public class RelatorioDinamicoRelatorioDadoListView
        extends
        ListView {

    /**
     * The context given to the constructor must be this activity; the cast throws
     * ClassCastException otherwise.
     */
    private RelatorioDinamicoRelatorioDadoActivity activity;
    private RelatorioDinamicoRelatorioDadoAdapter adapter;

    public RelatorioDinamicoRelatorioDadoListView(
            Context context) {
        super(context);
        this.activity = (RelatorioDinamicoRelatorioDadoActivity) context;
        // Starts with an empty list, so getCount is 0 until data arrives. The dropdown layout id
        // only reaches ArrayAdapter, because getView builds every row itself.
        this.adapter = new RelatorioDinamicoRelatorioDadoAdapter(android.R.layout.simple_dropdown_item_1line,
                new ArrayList<RelatorioDadoTO>());
        this.setAdapter(this.adapter);
        // A cache color hint of 0 is transparent, so scrolling draws over the screen's own
        // background.
        this.setCacheColorHint(0);
        this.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        this.setFastScrollEnabled(true);
    }

    /**
     * Replaces the adapter's list reference without copying, then notifies the list so it redraws.
     * The list must not be null, because getCount reads its size.
     */
    public void atualizarDadosIniciaisRelatorioDadoTO(List<RelatorioDadoTO> relatorioDadoTOLista) {
        this.adapter.relatorioDadoTOLista = relatorioDadoTOLista;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Holds the views of one row; for a sub-line only layDescricaoRel and
     * lblDesRelDadoNomenclatura are set. The two corPadrao fields keep each label's default
     * colors, so a recycled row can return to them. subHolderList records the sub-lines added to
     * layDados, so they can be removed when the row is reused.
     */
    class ViewHolder {
        WsLinearLayout layDados;
        WsLinearLayout layColuna1;
        WsLinearLayout layColuna2;
        WsLabel lblDesRelDadoNomenclatura;
        WsLabel lblDescricaoRel;
        WsLinearLayout layDescricaoRel;
        ColorStateList corPadraoNomenclatura;
        ColorStateList corPadraoDescricao;
        List<ViewHolder> subHolderList = new ArrayList<RelatorioDinamicoRelatorioDadoListView.ViewHolder>();
    }

    public class RelatorioDinamicoRelatorioDadoAdapter
            extends
                ArrayAdapter<RelatorioDadoTO> {

        /**
         * This list, not ArrayAdapter's internal storage, which stays empty, is what getItem,
         * getCount and getView read.
         */
        List<RelatorioDadoTO> relatorioDadoTOLista;

        public RelatorioDinamicoRelatorioDadoAdapter(int textViewResourceId,
                List<RelatorioDadoTO> relatorioDadoTOLista) {
            super(activity, textViewResourceId);
            this.relatorioDadoTOLista = relatorioDadoTOLista;
        }

        @Override
        public RelatorioDadoTO getItem(int position) {
            return this.relatorioDadoTOLista.get(position);
        }

        @Override
        public int getCount() {
            return this.relatorioDadoTOLista.size();
        }

        /**
         * A new row gets its fixed layout from getLayout and stores its holder as the tag. A
         * recycled row reads the holder back. The labels and sub-lines are then restyled from the
         * TO at this position.
         */
        @Override
        public View getView(int position,
                View convertView,
                ViewGroup parent) {
            RelatorioDadoTO relatorioDadoTO = this.relatorioDadoTOLista.get(position);
            WsLinearLayout layPrincipal = (WsLinearLayout) convertView;

            ViewHolder holder;
            if (layPrincipal == null) {
                holder = new ViewHolder();
                layPrincipal = this.getLayout(holder);
                // Set only when the row view is first created, so a recycled view keeps the id of
                // the item it was built for.
                layPrincipal.setId(Integer.valueOf(relatorioDadoTO.getIdRelatorioDado()));
                layPrincipal.setTag(holder);
            } else {
                holder = (ViewHolder) layPrincipal.getTag();
            }

            // Relatório(Relatório de Vendas/Cursos)
            holder.layColuna1.setVisibility(relatorioDadoTO.getDadoNomenclaturaTO() != null ? View.VISIBLE : View.GONE);
            // With a nomenclature, column 1 shows its styled text. Without one, the column and its
            // label are GONE, and the description becomes left-aligned below.
            if (relatorioDadoTO.getDadoNomenclaturaTO() != null) {
                holder.lblDesRelDadoNomenclatura.setVisibility(View.VISIBLE);
                holder.layColuna1.setVisibility(View.VISIBLE);
                holder.lblDesRelDadoNomenclatura.setTypeface(null,
                        this.getFormatacao(relatorioDadoTO.getDadoNomenclaturaTO().isNegrito(), relatorioDadoTO.getDadoNomenclaturaTO().isItalico()));
                // Color.parseColor takes strings such as "#FF0000" (red) and throws
                // IllegalArgumentException on other formats. With no code, the default colors
                // saved in getLayout are restored; otherwise a recycled row would keep the
                // previous item's color.
                if (relatorioDadoTO.getDadoNomenclaturaTO().getCodigoCor() != null) {
                    holder.lblDesRelDadoNomenclatura.setTextColor(Color.parseColor(relatorioDadoTO.getDadoNomenclaturaTO().getCodigoCor()));
                } else {
                    holder.lblDesRelDadoNomenclatura.setTextColor(holder.corPadraoNomenclatura);
                }

                if (relatorioDadoTO.getDadoNomenclaturaTO().isSublinhado()) {
                    holder.lblDesRelDadoNomenclatura.setText(this.getUnderline(relatorioDadoTO.getDadoNomenclaturaTO()
                            .getDescricao()));
                } else {
                    holder.lblDesRelDadoNomenclatura.setText(relatorioDadoTO.getDadoNomenclaturaTO().getDescricao());
                }
            } else {
                holder.lblDesRelDadoNomenclatura.setVisibility(View.GONE);
                holder.layColuna1.setVisibility(View.GONE);
            }

            // (Quantidade/Curso Original)
            holder.layColuna2.setGravity(relatorioDadoTO.getDadoNomenclaturaTO() != null ? Gravity.RIGHT : Gravity.LEFT);
            // The description is right-aligned beside a nomenclature, for example a name on the
            // left and a quantity on the right. It is left-aligned when it stands alone.
            holder.lblDescricaoRel.setGravity(relatorioDadoTO.getDadoNomenclaturaTO() != null ? Gravity.RIGHT : Gravity.LEFT);
            // Always reset, because a recycled label may carry bold or italic from its previous
            // item.
            holder.lblDescricaoRel.setTypeface(null, this.getFormatacao(relatorioDadoTO.isNegrito(), relatorioDadoTO.isItalico()));
            if (relatorioDadoTO.getCodigoCor() != null) {
                holder.lblDescricaoRel.setTextColor(Color.parseColor(relatorioDadoTO.getCodigoCor()));
            } else {
                holder.lblDescricaoRel.setTextColor(holder.corPadraoDescricao);
            }
            if (relatorioDadoTO.isSublinhado()) {
                holder.lblDescricaoRel.setText(this.getUnderline(relatorioDadoTO.getDescricao()));
            } else {
                holder.lblDescricaoRel.setText(relatorioDadoTO.getDescricao());
            }

            // Relatório(Faturamento Total/R$100,00)
            for (int i = 0; i < holder.subHolderList.size(); i++) {
                // Removes the sub-lines added on this holder's previous use. Without this, a
                // recycled row would show the old item's sub-lines together with the new ones.
                ViewHolder relatorioDinamicoRelatorioDadosViewHolder = holder.subHolderList.get(i);
                holder.layDados.removeView(relatorioDinamicoRelatorioDadosViewHolder.layDescricaoRel);
            }
            holder.subHolderList.clear();
            // Each subordinate becomes a new horizontal line built fresh every time. Its two
            // columns have weight 5 each within a weightSum of 10, like the top line. Its labels
            // are new, so a sub-line with no color code simply keeps the label's default color.
            for (RelatorioDadoTO relatorioSubordinado : relatorioDadoTO.getRelDadoSubordLista()) {

                ViewHolder subHolder = new ViewHolder();
                subHolder.layDescricaoRel = new WsLinearLayout(activity);
                subHolder.layDescricaoRel.setOrientation(LinearLayout.HORIZONTAL);
                subHolder.layDescricaoRel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
                subHolder.layDescricaoRel.setWeightSum(10f);

                WsLinearLayout layColuna1 = new WsLinearLayout(activity);
                layColuna1.setOrientation(LinearLayout.HORIZONTAL);
                layColuna1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 5f));

                subHolder.lblDesRelDadoNomenclatura = new WsLabel(activity);
                subHolder.lblDesRelDadoNomenclatura.setPadding(5, 5, 5, 5);
                subHolder.lblDesRelDadoNomenclatura.setGravity(Gravity.LEFT);
                // Column 1 is attached to the sub-line only when the subordinate has a
                // nomenclature, so column 2 is then the line's second child.
                if (relatorioSubordinado.getDadoNomenclaturaTO() != null) {
                    subHolder.lblDesRelDadoNomenclatura.setVisibility(View.VISIBLE);
                    layColuna1.setVisibility(View.VISIBLE);
                    subHolder.lblDesRelDadoNomenclatura.setTypeface(null,
                            this.getFormatacao(relatorioSubordinado.getDadoNomenclaturaTO().isNegrito(), relatorioSubordinado.getDadoNomenclaturaTO().isItalico()));
                    if (relatorioSubordinado.getDadoNomenclaturaTO().getCodigoCor() != null) {
                        subHolder.lblDesRelDadoNomenclatura.setTextColor(Color.parseColor(relatorioSubordinado.getDadoNomenclaturaTO().getCodigoCor()));
                    }

                    if (relatorioSubordinado.getDadoNomenclaturaTO().isSublinhado()) {
                        subHolder.lblDesRelDadoNomenclatura.setText(this.getUnderline(relatorioSubordinado.getDadoNomenclaturaTO().getDescricao()));
                    } else {
                        subHolder.lblDesRelDadoNomenclatura.setText(relatorioSubordinado.getDadoNomenclaturaTO().getDescricao());

                    }
                    layColuna1.addView(subHolder.lblDesRelDadoNomenclatura, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
                    subHolder.layDescricaoRel.addView(layColuna1);
                } else {
                    subHolder.lblDesRelDadoNomenclatura.setVisibility(View.GONE);
                    layColuna1.setVisibility(View.GONE);
                }

                WsLinearLayout layColuna2 = new WsLinearLayout(activity);
                layColuna2.setOrientation(LinearLayout.HORIZONTAL);
                // Uses the same alignment rule as the top line: right next to a nomenclature, left
                // without one.
                layColuna2.setGravity(relatorioSubordinado.getDadoNomenclaturaTO() != null ? Gravity.RIGHT : Gravity.LEFT);
                layColuna2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 5f));

                WsLabel lblDescricaoRelSub = new WsLabel(activity);
                lblDescricaoRelSub.setPadding(5, 5, 5, 5);
                lblDescricaoRelSub.setGravity(relatorioSubordinado.getDadoNomenclaturaTO() != null ? Gravity.RIGHT : Gravity.LEFT);
                lblDescricaoRelSub.setTypeface(null, this.getFormatacao(relatorioSubordinado.isNegrito(), relatorioSubordinado.isItalico()));
                if (relatorioSubordinado.getCodigoCor() != null) {
                    lblDescricaoRelSub.setTextColor(Color.parseColor(relatorioSubordinado.getCodigoCor()));
                }
                if (relatorioSubordinado.isSublinhado()) {
                    lblDescricaoRelSub.setText(this.getUnderline(relatorioSubordinado.getDescricao()));
                } else {
                    lblDescricaoRelSub.setText(relatorioSubordinado.getDescricao());
                }
                // The label wraps its content, so the column's gravity decides which side it sits
                // on.
                layColuna2.addView(lblDescricaoRelSub, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                subHolder.layDescricaoRel.addView(layColuna2);

                // Appended to layDados below the row's main line, and recorded so the next reuse
                // can remove it.
                holder.layDados.addView(subHolder.layDescricaoRel);
                holder.subHolderList.add(subHolder);
            }
            return layPrincipal;
        }

        /**
         * Builds the fixed part of a row: a horizontal outer layout holds the vertical layDados,
         * which holds layDescricaoRel. layDescricaoRel is split into two columns of weight 5
         * within a weightSum of 10, each holding one label. getView later appends sub-lines to
         * layDados.
         */
        private WsLinearLayout getLayout(
                ViewHolder holder) {
            WsLinearLayout layPrincipal = new WsLinearLayout(activity);
            layPrincipal.setOrientation(LinearLayout.HORIZONTAL);

            holder.layDados = new WsLinearLayout(activity);
            holder.layDados.setOrientation(LinearLayout.VERTICAL);
            holder.layDados.setGravity(Gravity.CENTER_VERTICAL);
            holder.layDados.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            holder.layDados.setPadding(5, 5, 5, 5);

            holder.layDescricaoRel = new WsLinearLayout(activity);
            holder.layDescricaoRel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
            holder.layDescricaoRel.setWeightSum(10f);

            holder.layColuna1 = new WsLinearLayout(activity);
            holder.layColuna1.setOrientation(LinearLayout.HORIZONTAL);
            holder.layColuna1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 5f));

            // managing LABEL 1**********************************************

            holder.lblDesRelDadoNomenclatura = new WsLabel(activity);
            holder.lblDesRelDadoNomenclatura.setPadding(5, 5, 5, 5);
            holder.lblDesRelDadoNomenclatura.setGravity(Gravity.LEFT);
            // Read right after the label is created, before any color is set, so it holds the
            // label's default colors for later restores.
            holder.corPadraoNomenclatura = holder.lblDesRelDadoNomenclatura.getTextColors();
            holder.layColuna1.addView(holder.lblDesRelDadoNomenclatura, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            holder.layDescricaoRel.addView(holder.layColuna1);

            holder.layColuna2 = new WsLinearLayout(activity);
            holder.layColuna2.setOrientation(LinearLayout.HORIZONTAL);
            holder.layColuna2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 5f));

            // managing LABEL 2**********************************************

            holder.lblDescricaoRel = new WsLabel(activity);
            holder.lblDescricaoRel.setPadding(5, 5, 5, 5);
            // Also read before any color is set; it is restored when a TO has no codigoCor.
            holder.corPadraoDescricao = holder.lblDescricaoRel.getTextColors();
            holder.layColuna2.addView(holder.lblDescricaoRel, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            holder.layDescricaoRel.addView(holder.layColuna2);

            holder.layDados.addView(holder.layDescricaoRel);
            layPrincipal.addView(holder.layDados);
            return layPrincipal;
        }

        /**
         * Maps the two flags to a Typeface style: both set gives BOLD_ITALIC, only italico gives
         * ITALIC, only negrito gives BOLD, and neither gives NORMAL.
         */
        private int getFormatacao(boolean negrito,
                boolean italico) {
            return negrito && italico ? Typeface.BOLD_ITALIC : (!negrito && italico ? Typeface.ITALIC : (negrito && !italico ? Typeface.BOLD : Typeface.NORMAL));

        }

        /**
         * Puts one UnderlineSpan over the whole text, from 0 to its length.
         */
        private SpannableString getUnderline(String texto) {
            SpannableString spanString = new SpannableString(texto);
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
            return spanString;
        }
    }

}
