/*
 * Holds one menu entry: title, icon resource, sort order, an optional counter badge with its
 * colors, an active flag and the service the entry stands for. Items sort by ordem through
 * compareTo, and the adapter reads the counter, color and active getters when it binds a row. Both
 * constructors end in the full one, which marks the item active.
 */
package com.dorrotec.sim3g.modulo.menu.android.api;

import android.graphics.Color;

import com.dorrotec.sim3g.android.api.service.IMenuPrincipalService;

public class MenuPrincipalDrawerItem implements Comparable<MenuPrincipalDrawerItem> {

    private String title;
    private int icon;
    private int ordem;

    /**
     * The constructor overwrites these initializers, so with the short constructor count and both
     * colors start null; the color getters fall back to the defaults, while count stays null and
     * the adapter reads it only when the counter is visible.
     */
    private String count = "0";
    private EMenuCores countBackgroundColor = EMenuCores.DEFAULT_BACKGROUND;
    private EMenuCores countTextColor = EMenuCores.DEFAULT_TEXT;
    private boolean isCounterVisible = false;
    private boolean ativo;

    private IMenuPrincipalService service;

    public MenuPrincipalDrawerItem(String title, int icon, int ordem, IMenuPrincipalService wsMenuServico) {
        this(title, icon, ordem, false, null, null, null, wsMenuServico);
    }

    public MenuPrincipalDrawerItem(String title, int icon, int ordem, boolean isCounterVisible, String count, EMenuCores countBackgroundColor,
            EMenuCores countTextColor, IMenuPrincipalService service) {
        this.title = title;
        this.icon = icon;
        this.ordem = ordem;

        this.isCounterVisible = isCounterVisible;
        this.count = count;
        this.countBackgroundColor = countBackgroundColor;
        this.countTextColor = countTextColor;

        this.service = service;
        // New items always start active, which gives them the adapter's configured row color.
        this.ativo = true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getOrdem() {
        return ordem;
    }

    public void setOrdem(int ordem) {
        this.ordem = ordem;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Null falls back to the default here, so callers always get a usable color.
     */
    public EMenuCores getCountBackgroundColor() {
        return countBackgroundColor != null ? countBackgroundColor : EMenuCores.DEFAULT_BACKGROUND;
    }

    public void setCountBackgroundColor(EMenuCores countBackgroundColor) {
        this.countBackgroundColor = countBackgroundColor;
    }

    public EMenuCores getCountTextColor() {
        return countTextColor != null ? countTextColor : EMenuCores.DEFAULT_TEXT;
    }

    public void setCountTextColor(EMenuCores countTextColor) {
        this.countTextColor = countTextColor;
    }

    public boolean isCounterVisible() {
        return isCounterVisible;
    }

    public void setCounterVisible(boolean isCounterVisible) {
        this.isCounterVisible = isCounterVisible;
    }

    public IMenuPrincipalService getService() {
        return service;
    }

    public void setService(IMenuPrincipalService service) {
        this.service = service;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    @Override
    public int compareTo(MenuPrincipalDrawerItem another) {
        // Ascending by ordem: an item with ordem 1 sorts before one with 3, and equal ordem gives
        // 0.
        return ((Integer) ordem).compareTo(another.getOrdem());
    }

    /**
     * Fixed colors as ARGB ints from Color.parseColor; TEXT_WHITE and DEFAULT_BACKGROUND hold the
     * same value.
     */
    public enum EMenuCores {
        DEFAULT_TEXT(Color.parseColor("#000000"))
        , TEXT_WHITE(Color.parseColor("#FFFFFF"))
        , DEFAULT_BACKGROUND(Color.parseColor("#FFFFFF"))
        , MENSAGEN(Color.parseColor("#2196f3"));

        private int value;

        EMenuCores(int value) {
            this.value = value;
        }

        public int getColor() {
            return value;
        }
    }
}
