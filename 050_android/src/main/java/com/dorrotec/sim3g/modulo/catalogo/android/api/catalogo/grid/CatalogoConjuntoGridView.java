/*
 * Shows a set of catalogue item groups as a scrolling grid of image cells whose size comes from
 * the catalogue configuration, with letter sections for fast scrolling and a filter for narrowing
 * the list. atualizarConjuntos replaces the shown list, sorts it, rebuilds the letter sections and
 * refreshes the grid, and the filter calls it again on the UI thread with its matches. The grid
 * and its inner adapter share alphaIndexer and sections, which updateSections rewrites and the
 * SectionIndexer methods read. The filter searches allItens, which must be given through
 * setAllItens, while the grid shows mItens.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.grid;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.GridView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dorrotec.android.util.ImageLoader;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.catalogo.android.api.CatalogoConfiguracaoTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoActivity;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoFiltroTO;
import com.dorrotec.sim3g.modulo.catalogo.android.api.catalogo.CatalogoFrame;
import com.dorrotec.sim3g.modulo.catalogo.android.api.customcomponents.CatalogoProdutoImagemView;
import com.dorrotec.sim3g.modulo.catalogo.android.api.utils.CatalogoParams;
import com.dorrotec.sim3g.modulo.catalogo.api.to.CatalogoConjuntoTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class CatalogoConjuntoGridView extends GridView {

    /**
     * Maps the upper-cased first character of a description to the index of the first item in the
     * sorted list that starts with it; rebuilt by updateSections.
     */
    private HashMap<String, Integer> alphaIndexer;
    /**
     * The keys of alphaIndexer in sorted order; set to null when updateSections gets a null or
     * empty list.
     */
    private String[] sections;
    private final CatalogoConjuntoImageAdapter mAdapter;

    public CatalogoConjuntoGridView( CatalogoActivity mActivity ) {

        super( mActivity );

        mAdapter = new CatalogoConjuntoImageAdapter( mActivity );

        setBackgroundColor( Color.TRANSPARENT );
        setCacheColorHint( Color.TRANSPARENT );

        // The column count is read again on each configuration change and on each
        // notifyDataSetChanged, so a changed setting takes effect on the next refresh.
        setNumColumns( CatalogoConfiguracaoTO.numColunas() );

        setStretchMode( GridView.STRETCH_COLUMN_WIDTH );

        setAdapter( mAdapter );

        setFastScrollEnabled( true );
        setSmoothScrollbarEnabled( true );

        setScrollingCacheEnabled( false );
        setAnimationCacheEnabled( false );

        // Scroll events go to the image loader's listener, tagged for these images and given the
        // timeout from CatalogoParams.
        setOnScrollListener( new ImageLoader.OnScrollListenerTimeout( ImageLoader.with( mActivity ), "IMAGEMCONJUNTO", CatalogoParams.getTimeoutListagemProduto() ) );
    }

    @Override
    protected void onConfigurationChanged( Configuration newConfig ) {
        // Cell height depends on the current screen height, so it is recomputed here before the
        // column count is reset for the new orientation.
        mAdapter.adjustCellHeight();
        setNumColumns( CatalogoConfiguracaoTO.numColunas() );
        super.onConfigurationChanged( newConfig );
    }

    /**
     * Narrows the return type; positions past the end give null through getItem instead of
     * throwing.
     */
    @Override
    public CatalogoConjuntoTO getItemAtPosition( int position ) {
        return mAdapter.getItem( position );
    }

    @Override
    public CatalogoConjuntoImageAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Replaces only the shown list, not allItens, and sorts the given list object in place, so the
     * caller's list is reordered too. Fast scroll is switched off while the sections are rebuilt
     * and back on after, so the grid sets up its fast scroller again against the new sections.
     */
    public void atualizarConjuntos( List<CatalogoConjuntoTO> mItens ) {
        mAdapter.mItens = mItens;
        setFastScrollEnabled( false );
        if ( mItens != null ) {
            Collections.sort( mItens );
        }
        mAdapter.updateSections( mItens );
        setFastScrollEnabled( true );
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Holds two lists: allItens, the full list searched by the filter, and mItens, the list shown,
     * which is public and written directly by atualizarConjuntos and publishResults.
     */
    public class CatalogoConjuntoImageAdapter extends BaseAdapter implements SectionIndexer {

        private List<CatalogoConjuntoTO> allItens = new ArrayList<CatalogoConjuntoTO>();
        public List<CatalogoConjuntoTO> mItens = new ArrayList<CatalogoConjuntoTO>();
        private CatalogoFilter filtro = new CatalogoFilter();
        private final CatalogoActivity mActivity;

        /**
         * Pixel height given to every cell, set only by adjustCellHeight.
         */
        private int height;

        public CatalogoConjuntoImageAdapter( CatalogoActivity mActivity ) {
            this.mActivity = mActivity;
            adjustCellHeight();
        }

        @Override
        public void notifyDataSetChanged() {
            if ( mItens != null ) {
                Collections.sort( mItens );
            }
            adjustCellHeight();
            setNumColumns( CatalogoConfiguracaoTO.numColunas() );
            super.notifyDataSetChanged();
        }

        public void setAllItens( List<CatalogoConjuntoTO> allItensConjunto ) {
            allItens = allItensConjunto;
        }

        /**
         * Example: a screen height of 1300 with 4 rows gives (1300 - 100) / 4 = 300 px per cell;
         * integer division drops any remainder.
         */
        private void adjustCellHeight() {
            // 100 px reserved for the info bar above the grid
            height = ( WsAndroidViewConfiguration.getHeight() - 100 ) / CatalogoConfiguracaoTO.numLinhas();
        }

        @Override
        public int getCount() {
            return mItens != null ? mItens.size() : 0;
        }

        @Override
        public CatalogoConjuntoTO getItem( int position ) {
            // A null list or a position at or past the end gives null.
            return mItens != null && mItens.size() > position ? mItens.get( position ) : null;
        }

        @Override
        public final long getItemId( int position ) {
            // Ids are positions, so they change whenever the list is sorted again or filtered.
            return position;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent ) {

            final CatalogoConjuntoTO to = mItens.get( position );

            ViewHolder holder;

            // A recycled cell reuses the holder kept in its tag, so the image view is built only
            // once per cell view.
            if ( convertView == null ) {

                holder = new ViewHolder();
                convertView = getLayout( holder );

                convertView.setTag( holder );
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Image and title are set on every bind, because a recycled cell may still show
            // another item.
            holder.catalogoProdutoImagemView.loadImage( true, to.getIdImagemPadrao(), true, null );
            holder.catalogoProdutoImagemView.titulo( to.getDescricao(), to.getCodigo() );

            // Layout params are set on every bind so cells follow the latest height after
            // adjustCellHeight.
            convertView.setLayoutParams( new AbsListView.LayoutParams( AbsListView.LayoutParams.MATCH_PARENT, height ) );

            return convertView;
        }

        /**
         * Builds one cell: an image view with zoom, launch badge, cart, discount and checkbox off
         * and the title on, stored in the holder and wrapped in a transparent layout padded 8 px
         * on each side.
         */
        public WsLinearLayout getLayout( ViewHolder holder ) {

            final CatalogoProdutoImagemView.Builder cmvBuilder = new CatalogoProdutoImagemView.Builder();
            cmvBuilder.mActivity( mActivity ).permitirZoom( false ).exibirLancamento( false ).exibirCarrinho( false ).exibirDesconto( false ).exibirCheckbox( false ).exibirTitulo( true );
            holder.catalogoProdutoImagemView = cmvBuilder.build();

            final WsLinearLayout layout = new WsLinearLayout( mActivity );
            layout.setBackgroundColor( Color.TRANSPARENT );
            layout.addViewMatchMatch( holder.catalogoProdutoImagemView );
            layout.setPadding( 8, 8, 8, 8 );

            return layout;
        }

        /**
         * Walks the sorted list once, so the first item seen for each letter fixes that letter's
         * position. Example: descriptions "apple", "Avocado", "bean" give A to 0 and B to 2, and
         * sections [A, B]; items with a null description are skipped.
         */
        public void updateSections( List<CatalogoConjuntoTO> produtos ) {

            if ( produtos == null || produtos.size() == 0 ) {
                sections = null;
                return;
            }

            final int size = produtos.size();

            alphaIndexer = new HashMap<String, Integer>( size );

            for ( int i = 0; i < size; i++ ) {

                final CatalogoConjuntoTO produtoTO = produtos.get( i );
                final String descricao = produtoTO.getDescricao();

                if ( descricao != null ) {
                    String ch = descricao.substring( 0, 1 );
                    ch = ch.toUpperCase();

                    if ( !alphaIndexer.containsKey( ch ) ) {
                        alphaIndexer.put( ch, i );
                    }
                }
            }

            final Set<String> sectionLetters = alphaIndexer.keySet();

            final List<String> sectionList = new ArrayList<String>( sectionLetters );

            // HashMap keys have no order, so they are sorted to give alphabetical sections.
            Collections.sort( sectionList );
            sections = new String[sectionList.size()];

            sectionList.toArray( sections );
        }

        @Override
        public Object[] getSections() {
            return sections;
        }

        @Override
        public int getPositionForSection( int section ) {

            // A section index past the last one maps to position 0.
            final int maxSize = sections.length - 1;

            return section > maxSize ? 0 : alphaIndexer.get( sections[section] );
        }

        /**
         * Returns the section that starts exactly at the position, or else the one starting
         * closest before it. Example: with starts A 0, B 2, C 5, position 4 gives deltas 4 and 2
         * and no exact match, so section 1 (B); if no section starts at or before the position, 0.
         */
        @Override
        public int getSectionForPosition( int position ) {

            int closestIndex = 0;
            int latestDelta = Integer.MAX_VALUE;
            int current;
            int i;

            for ( i = 0; i < sections.length; i++ ) {

                current = alphaIndexer.get( sections[i] );

                if ( current == position ) {
                    return i;
                }

                if ( current < position ) {

                    final int delta = position - current;

                    if ( delta < latestDelta ) {
                        closestIndex = i;
                        latestDelta = delta;
                    }
                }
            }

            i = closestIndex;
            return i;
        }

        public Filter getFilter() {
            return filtro;
        }

        /**
         * Collects matches in a HashSet, so each item appears once and order is lost until
         * notifyDataSetChanged sorts the shown list.
         */
        public class CatalogoFilter extends Filter {

            @Override
            protected FilterResults performFiltering( CharSequence constraint ) {

                final FilterResults resultsConj = new FilterResults();

                String strBusca = constraint.toString();

                // Group ids chosen elsewhere and kept in CatalogoFiltroTO: one set for upper
                // groups, one for groups.
                final Set<Long> conjuntoSubGrupoSet = CatalogoFiltroTO.grupoConjuntoSuperiorSet();
                final Set<Long> grupoConjuntoSet = CatalogoFiltroTO.grupoConjuntoSet();

                final Set<CatalogoConjuntoTO> mConjuntosFiltrados = new HashSet<CatalogoConjuntoTO>();

                // The group pass runs only when at least one of the two sets holds an id.
                if ( !conjuntoSubGrupoSet.isEmpty() || !grupoConjuntoSet.isEmpty() ) {

                    for ( int i = 0; i < allItens.size(); i++ ) {

                        final CatalogoConjuntoTO to = allItens.get( i );
                        final String descricao = to.getDescricao() != null ? to.getDescricao().toLowerCase() : "";
                        final String codigo = to.getCodigo();

                        boolean isGrupoConjunto = false;
                        if ( grupoConjuntoSet.size() > 0 && to.getGrupoConjunto() != null ) {
                            isGrupoConjunto = grupoConjuntoSet.contains( to.getGrupoConjunto().getIdLong() );
                        } else if ( to.getGrupoConjunto() == null ) {
                            isGrupoConjunto = grupoConjuntoSet.contains( 0L );
                        }

                        boolean isSubGrupo = false;
                        if ( conjuntoSubGrupoSet.size() > 0 && to.getGrupoConjuntoSuperior() != null ) {
                            isSubGrupo = conjuntoSubGrupoSet.contains( to.getGrupoConjuntoSuperior().getIdLong() );
                        }

                        if ( isGrupoConjunto || isSubGrupo ) {
                            mConjuntosFiltrados.add( to );
                        }

                        if ( conjuntoSubGrupoSet.isEmpty() && grupoConjuntoSet.isEmpty() ) {
                            if ( ( strBusca == null || strBusca.length() == 0 ) || ( strBusca != null && descricao.contains( strBusca ) ) || codigo != null && codigo.toLowerCase().startsWith( strBusca ) ) {
                                mConjuntosFiltrados.add( to );
                            }
                        }
                    }
                }

                // When the constraint is blank and no item matched a group, either because no
                // group is chosen or none fits, the full list is published as it is.
                if ( StringUtils.isBlank( constraint ) && mConjuntosFiltrados.isEmpty() ) {
                    resultsConj.count = allItens.size();
                    resultsConj.values = allItens;

                } else {

                    // Lower-cased so it compares with the lower-cased description and code.
                    if ( strBusca != null && strBusca.length() > 0 ) {
                        strBusca = strBusca.toLowerCase();
                    }

                    // The search runs over allItens, not the list currently shown. When allItens is
                    // empty or there is no set grid view, values stay null and publishResults
                    // leaves mItens null, which getCount treats as zero items.
                    if ( ModelUtil.listNotEmpty( allItens ) && ( (CatalogoFrame) mActivity.tela ).getmConjuntoGridView() != null ) {

                        // Search matches go into the same set as the group matches, so with groups
                        // chosen the result holds items matching either, not only items matching
                        // both.
                        for ( int i = 0; i < allItens.size(); i++ ) {

                            final CatalogoConjuntoTO to = allItens.get( i );

                            final String descricao = to.getDescricao() != null ? to.getDescricao().toLowerCase() : "";
                            final String codigo = to.getCodigo();

                            // If the constraint (search string/pattern) matches our current item then add it to the matches list
                            if ( strBusca != null && strBusca.length() > 0 && ( descricao.contains( strBusca ) || codigo != null && codigo.toLowerCase().startsWith( strBusca ) ) ) {
                                mConjuntosFiltrados.add( to );
                            } else if ( conjuntoSubGrupoSet.isEmpty() && grupoConjuntoSet.isEmpty() ) {
                                if ( ( strBusca == null || strBusca.length() == 0 ) || ( strBusca != null && descricao.contains( strBusca ) ) || codigo != null && codigo.toLowerCase().startsWith( strBusca ) ) {
                                    mConjuntosFiltrados.add( to );
                                }
                            }
                        }

                        // Two copies are made: one returned as the filter result, one stored in
                        // CatalogoFiltroTO and shown straight away.
                        final ArrayList<CatalogoConjuntoTO> itensFiltrados = new ArrayList<CatalogoConjuntoTO>( mConjuntosFiltrados );

                        resultsConj.count = itensFiltrados.size();
                        resultsConj.values = itensFiltrados;

                        final List<CatalogoConjuntoTO> conjuntosFiltrados = new ArrayList<CatalogoConjuntoTO>( mConjuntosFiltrados );

                        CatalogoFiltroTO.setConjuntoList( conjuntosFiltrados );

                        // performFiltering runs off the UI thread, so the grid update is posted to
                        // it; publishResults later sets mItens again to the other copy.
                        mActivity.runOnUiThread( new Runnable() {
                            @Override
                            public void run() {
                                atualizarConjuntos( conjuntosFiltrados );
                                if ( conjuntosFiltrados.isEmpty() ) {
                                    // When nothing matched, a view found by this fixed id within
                                    // the grid, if any, has its focus cleared and requested again.
                                    final TextView text = (TextView) findViewById( 2131493081 );
                                    if ( text != null ) {
                                        text.clearFocus();
                                        text.requestFocus();
                                    }

                                }
                            }
                        } );
                    }
                }

                return resultsConj;
            }

            @Override
            protected void publishResults( CharSequence constraint, FilterResults results ) {
                // The result list object itself becomes the shown list, and notifyDataSetChanged
                // then sorts it in place.
                mItens = (List<CatalogoConjuntoTO>) results.values;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Caches a cell's image view in the cell's tag so getView can rebind it without building it
     * again.
     */
    private static class ViewHolder {
        private CatalogoProdutoImagemView catalogoProdutoImagemView;

    }

}
