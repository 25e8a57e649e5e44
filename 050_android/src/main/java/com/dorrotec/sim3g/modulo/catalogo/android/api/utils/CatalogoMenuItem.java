/*
 * Fluent builder that adds catalog action-bar items to a Menu, which must be supplied through
 * menu(...) first: every other step except ajuda silently skips when the menu is null, and ajuda
 * dereferences it directly. Each item uses one number (20 to 100) as its group, id and order, so
 * items sort by that number whatever the call order, and the same number is used as the view id
 * when looking up the item's view. Each item step except ajuda posts a Runnable that stores a
 * circular tutorial highlight for that view in the activity's configMap, keyed by the control's
 * toString(). build() captures the menu and the search view created so far.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api.utils;

import android.os.Handler;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.modulo.catalogo.android.api.ACatalogoActionBarActivity;
import com.dorrotec.sim3g.modulo.catalogo.api.facade.ECatalogoFrom;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;

/**
 * Result of the builder; menuSearchView is null unless busca ran with a non-null menu.
 */
public class CatalogoMenuItem {
    Menu menu;
    SearchView menuSearchView;

    public Menu getMenu() {
        return menu;
    }

    public SearchView getMenuSearchView() {
        return menuSearchView;
    }

    private CatalogoMenuItem(final Builder builder) {
        this.menu = builder.menu;
        this.menuSearchView = builder.menuSearchView;
    }

    public static class Builder {
        private Menu menu;
        SearchView menuSearchView;
        private final ACatalogoActionBarActivity mActivity;

        public Builder(ACatalogoActionBarActivity mActivity) {
            this.mActivity = mActivity;
        }

        public Builder menu(Menu menu) {
            this.menu = menu;
            return this;
        }

        /**
         * Delegates creation of the search item to CatalogoUtils.addSearchMenu and keeps the
         * returned SearchView for build().
         */
        public Builder busca(EWSTutorialControle controleBusca, EWSTutorialControle controleBuscaPorVoz, SearchView.OnQueryTextListener onQueryTextListener, boolean habilitaBuscaPorVoz) {
            if (this.menu != null) {
                this.menuSearchView = CatalogoUtils.addSearchMenu(mActivity, controleBusca, controleBuscaPorVoz, menu, onQueryTextListener, habilitaBuscaPorVoz);
            }
            return this;
        }

        public Builder scanner(final EWSTutorialControle controle, boolean exibir, MenuItem.OnMenuItemClickListener onClickListener) {
            if (menu != null) {
                // Group, id and order are all 20; exibir chooses SHOW_AS_ACTION_ALWAYS over
                // SHOW_AS_ACTION_NEVER.
                MenuItem scanner = this.menu.add(20, 20, 20, AppMessages.get("cadastro.modulo.produto.catalogo.scanner"));
                scanner.setOnMenuItemClickListener(onClickListener)
                        .setIcon(R2.drawable.ic_codigo_barra_grey_36dp)
                        .setShowAsAction(exibir ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);

                // Registers the tutorial highlight once the menu item view exists
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Looks up the view by the item id 20 used when adding the item, so the
                        // two numbers must stay in step.
                        View menuItem = mActivity.findViewById(20);
                        mActivity.configMap.put(controle.toString(),
                                WSTutorialConfiguracao.builder.view(menuItem).codigo(controle).style(Overlay.Style.Circle).build());
                    }
                });
            }
            return this;
        }


        public Builder carrinho(final EWSTutorialControle controle, boolean exibir, MenuItem.OnMenuItemClickListener onClickListener) {
            if (menu != null) {
                // Cart and order items are skipped entirely when the catalog comes from the main
                // menu, so no item and no tutorial entry are created.
                if (!ECatalogoFrom.menuPrincipal()) {
                    MenuItem carrinho = this.menu.add(30, 30, 30, AppMessages.get("cadastro.modulo.produto.catalogo.carrinho"));
                    carrinho.setOnMenuItemClickListener(onClickListener)
                            .setIcon(R2.drawable.ic_shopping_cart_grey_36dp)
                            .setShowAsAction(exibir ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);


                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Id 30 must match the id given to menu.add above.
                            View menuItem = mActivity.findViewById(30);
                            mActivity.configMap.put(controle.toString(),
                                    WSTutorialConfiguracao.builder.view(menuItem).codigo(controle).style(Overlay.Style.Circle).build());
                        }
                    });

                }
            }
            return this;
        }

        public Builder pedido(final EWSTutorialControle controle, boolean exibir, MenuItem.OnMenuItemClickListener onClickListener) {
            if (menu != null) {
                if (!ECatalogoFrom.menuPrincipal()) {
                    MenuItem gerarPedido = this.menu.add(40, 40, 40, AppMessages.get("cadastro.modulo.produto.catalogo.gerar.pedido"));
                    gerarPedido.setOnMenuItemClickListener(onClickListener)
                            .setIcon(R2.drawable.ic_attach_money_grey_36dp)
                            .setShowAsAction(exibir ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);


                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Id 40 must match the id given to menu.add above.
                            View menuItem = mActivity.findViewById(40);
                            mActivity.configMap.put(controle.toString(),
                                    WSTutorialConfiguracao.builder.view(menuItem).codigo(controle).style(Overlay.Style.Circle).build());
                        }
                    });
                }
            }
            return this;
        }

        public Builder configuracao(final EWSTutorialControle controle, boolean exibir, MenuItem.OnMenuItemClickListener onClickListener) {
            if (menu != null) {
                MenuItem configuracao = this.menu.add(50, 50, 50, AppMessages.get("cadastro.modulo.produto.catalogo.configuracao"));
                configuracao.setOnMenuItemClickListener(onClickListener)
                        .setIcon(R2.drawable.ic_settings_grey_36dp)
                        .setShowAsAction(exibir ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Id 50 must match the id given to menu.add above.
                        View menuItem = mActivity.findViewById(50);
                        mActivity.configMap.put(controle.toString(),
                                WSTutorialConfiguracao.builder.view(menuItem).codigo(controle).style(Overlay.Style.Circle).build());
                    }
                });
            }
            return this;
        }


        public Builder fullscreen(final EWSTutorialControle controle, boolean exibir, MenuItem.OnMenuItemClickListener onClickListener) {
            if (menu != null) {
                MenuItem fullScreen = this.menu.add(60, 60, 60, AppMessages.get("cadastro.modulo.produto.catalogo.fullscreen"));
                fullScreen.setOnMenuItemClickListener(onClickListener)
                        .setIcon(R2.drawable.ic_fullscreen_grey_36dp)
                        .setShowAsAction(exibir ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Id 60 must match the id given to menu.add above.
                        View menuItem = mActivity.findViewById(60);
                        mActivity.configMap.put(controle.toString(),
                                WSTutorialConfiguracao.builder.view(menuItem).codigo(controle).style(Overlay.Style.Circle).build());
                    }
                });
            }
            return this;
        }

        public Builder ajuda(boolean exibir, MenuItem.OnMenuItemClickListener menuItemClickListener) {
            // Unlike the other steps there is no null check here, so menu(...) must have been
            // called with a non-null menu; no tutorial highlight is registered for this item.
            this.menu.add(100, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"))
                    .setIcon(R2.drawable.ic_mono_help_dp24)
                    .setOnMenuItemClickListener(menuItemClickListener)
                    .setShowAsAction(exibir ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
            return this;
        }


        /**
         * Takes whatever menu and search view have been set at this point; calling it before busca
         * leaves the search view null.
         */
        public CatalogoMenuItem build() {
            return new CatalogoMenuItem(this);
        }
    }
}
