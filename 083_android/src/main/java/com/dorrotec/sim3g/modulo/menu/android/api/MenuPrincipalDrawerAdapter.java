/*
 * Adapts a list of menu items into rows built in code, caching each row's child views in a
 * ViewHolder stored as the view's tag. getView fills the cached views from the item at a position,
 * shows or hides its counter badge, colors the row by whether the item is active, and reapplies
 * the current alpha to the row's framed background. The isDrawerLayout flag decides in getLayout
 * whether a row is a plain padded strip or sits inside a framed card; getLayout runs only for new
 * rows, so recycled rows keep the shape they were built with. Two lookups find an item's position
 * from its service.
 */
package com.dorrotec.sim3g.modulo.menu.android.api;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalService;

import java.util.HashMap;
import java.util.List;

public class MenuPrincipalDrawerAdapter extends ArrayAdapter<MenuPrincipalDrawerItem> {
    /**
     * Tag set on the card or background frame in card mode so getView can find it again and
     * reapply alpha; drawer-mode rows carry no such tag.
     */
    private static final String NAV_DRAWER_ITEM = "navDrawerItem";

    /**
     * The same list handed to ArrayAdapter; getCount, getItem and getView read it directly.
     */
    public List<MenuPrincipalDrawerItem> menuPrincipalDrawerItemList;
    private final ActionBarActivity activity;
    /**
     * Background of active rows; inactive rows get a fixed light gray instead.
     */
    private final int color;
    /**
     * Padding inside the frame in card mode; zero or less leaves the row without it and pads the
     * outer wrapper sideways instead.
     */
    private final int espacamento;
    private boolean isDrawerLayout;
    /**
     * Alpha from 0 to 255 for the framed background; starts at 200, the same value getLayout puts
     * on new frames.
     */
    private int alpha = 200;

    final int INVALID_ID = -1;

    /**
     * Read by getItemId; positions at or beyond its size get -1.
     */
    HashMap<MenuPrincipalDrawerItem, Integer> mIdMap = new HashMap<MenuPrincipalDrawerItem, Integer>();

    /**
     * Starts in drawer mode; call setDrawerLayout(false) before rows are built to get card-framed
     * rows.
     */
    public MenuPrincipalDrawerAdapter(ActionBarActivity wsActionBarActivity, List<MenuPrincipalDrawerItem> menuPrincipalDrawerItemList, int color,
            int espacamento) {
        super(wsActionBarActivity, android.R.layout.simple_dropdown_item_1line, menuPrincipalDrawerItemList);
        this.activity = wsActionBarActivity;
        this.menuPrincipalDrawerItemList = menuPrincipalDrawerItemList;
        this.color = color;
        this.espacamento = espacamento;
        isDrawerLayout = true;
    }

    public boolean isDrawerLayout() {
        return isDrawerLayout;
    }

    public void setDrawerLayout(boolean isDrawerLayout) {
        this.isDrawerLayout = isDrawerLayout;
    }

    /**
     * Only framed rows are affected; notifyDataSetChanged makes the list rebind visible rows, so
     * getView applies the new value.
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menuPrincipalDrawerItemList.size();
    }

    @Override
    public MenuPrincipalDrawerItem getItem(int position) {
        // Positions past the end yield null instead of throwing; negative positions go straight to
        // the list.
        if (position > (menuPrincipalDrawerItemList.size() - 1)) {
            return null;
        }
        return menuPrincipalDrawerItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 unless the position is non-negative, below mIdMap's size and has an item, in
        // which case the map's value for that item is used.
        long itemId = -1;
        if (position >= 0 && position < mIdMap.size()) {
            MenuPrincipalDrawerItem menuPrincipalDrawerItem = getItem(position);
            if (menuPrincipalDrawerItem != null) {
                itemId = mIdMap.get(menuPrincipalDrawerItem);
            }
        }
        return itemId;
    }

    @Override
    public int getPosition(MenuPrincipalDrawerItem d) {
        int position = 0;
        // Matches on the exact runtime class of the services, not on subtypes or equality; the
        // first match wins, an item without a service never matches, and a d whose service is null
        // gets -1.
        for (MenuPrincipalDrawerItem menuPrincipalDrawerItem : menuPrincipalDrawerItemList) {
            IMenuPrincipalService service = d.getService();
            if (service != null && menuPrincipalDrawerItem.getService() != null && menuPrincipalDrawerItem.getService().getClass().equals(service.getClass())) {
                return position;
            }
            position++;
        }
        return -1;
    }

    public int getPositionByServiceClass(Class<? extends IMenuPrincipalService> serviceClass) {
        int position = 0;
        for (MenuPrincipalDrawerItem menuPrincipalDrawerItem : menuPrincipalDrawerItemList) {
            // Unlike getPosition this uses isAssignableFrom, so passing an interface finds the
            // first item whose service implements it.
            if (menuPrincipalDrawerItem.getService() != null && serviceClass.isAssignableFrom(menuPrincipalDrawerItem.getService().getClass())) {
                return position;
            }
            position++;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MenuPrincipalDrawerItem menuPrincipalDrawerItem = menuPrincipalDrawerItemList.get(position);
        ViewHolder viewHolder;
        // No recycled row means building one and keeping its ViewHolder as the tag; a recycled row
        // reuses its holder instead of searching the hierarchy.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = getLayout(viewHolder);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.imgIcon.setImageResource(menuPrincipalDrawerItem.getIcon());
        viewHolder.txtTitle.setText(menuPrincipalDrawerItem.getTitle());

        // The count must be non-null here; hiding uses INVISIBLE, so the badge keeps its space in
        // the row.
        if (menuPrincipalDrawerItem.isCounterVisible()) {
            viewHolder.txtCount.setText(menuPrincipalDrawerItem.getCount());

            int pixels;
            // A one-character count such as "5" gets 16 units of side padding and longer ones such
            // as "12" get 10, both converted through calculaPixels.
            if (menuPrincipalDrawerItem.getCount().length() == 1) {
                pixels = WsAndroidViewConfiguration.calculaPixels(16);
            } else {
                pixels = WsAndroidViewConfiguration.calculaPixels(10);
            }
            viewHolder.txtCount.setPadding(pixels, 0, pixels, 0);

            viewHolder.layoutCountBackground.setBackgroundColor(menuPrincipalDrawerItem.getCountBackgroundColor().getColor());
            viewHolder.layoutCountBackground.setVisibility(View.VISIBLE);
            viewHolder.txtCount.setTextColor(menuPrincipalDrawerItem.getCountTextColor().getColor());
        } else {
            viewHolder.layoutCountBackground.setVisibility(View.INVISIBLE);
        }
        if (menuPrincipalDrawerItem.isAtivo()) {
            convertView.setBackgroundColor(color);
        } else {
            convertView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }

        // Only card-mode rows contain a tagged frame, so in drawer mode this finds nothing and
        // alpha is skipped.
        View view = convertView.findViewWithTag(NAV_DRAWER_ITEM);
        if (view != null) {
            view.getBackground().setAlpha(alpha);
        }
        return convertView;
    }

    private View getLayout(ViewHolder viewHolder) {
        // Tablets get 10 units of padding and phones 8, converted through calculaPixels.
        int padding = 0;
        if (WsAndroidViewConfiguration.isTablet()) {
            padding = WsAndroidViewConfiguration.calculaPixels(10);
        } else {
            padding = WsAndroidViewConfiguration.calculaPixels(8);
        }

        // Layout principal
        WsLinearLayout rootLayout = new WsLinearLayout(activity);
        rootLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // Layout de Icon contendo o icon
        WsLinearLayout linearLayoutIcon = new WsLinearLayout(activity);
        linearLayoutIcon.setGravity(Gravity.CENTER);
        linearLayoutIcon.setOrientation(LinearLayout.HORIZONTAL);

        // Icon
        viewHolder.imgIcon = new ImageView(activity);
        linearLayoutIcon.addView(viewHolder.imgIcon);
        rootLayout.addView(linearLayoutIcon, WsParamsUtils.wrapWrap(0.0f));

        // Layout contendo o titulo
        WsLinearLayout linearLayoutTitle = new WsLinearLayout(activity);
        linearLayoutTitle.setGravity(Gravity.CENTER_VERTICAL);
        linearLayoutTitle.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutTitle.setPadding(padding, 0, 0, 0);

        // Titulo
        viewHolder.txtTitle = new WsLabel(activity);
        viewHolder.txtTitle.setTypeface(null, Typeface.NORMAL);
        viewHolder.txtTitle.setSingleLine();
        viewHolder.txtTitle.setEllipsize(TextUtils.TruncateAt.END);
        viewHolder.txtTitle.setTextColor(Color.GRAY);
        linearLayoutTitle.addView(viewHolder.txtTitle);
        rootLayout.addView(linearLayoutTitle, WsParamsUtils.matchMatch(0.1f));

        // Layout contendo o contador
        WsLinearLayout linearLayoutCount = new WsLinearLayout(activity);
        linearLayoutCount.setGravity(Gravity.CENTER);
        linearLayoutCount.setOrientation(LinearLayout.HORIZONTAL);
        viewHolder.layoutCountBackground = new WsLinearLayout(activity);
        viewHolder.layoutCountBackground.setGravity(Gravity.CENTER);

        // Contador
        viewHolder.txtCount = new WsLabel(activity);
        viewHolder.layoutCountBackground.addView(viewHolder.txtCount, WsParamsUtils.matchWrap(0.0f));
        // The badge background is added straight to the row; the ViewHolder keeps it so getView
        // can toggle its visibility and color.
        rootLayout.addView(viewHolder.layoutCountBackground, WsParamsUtils.wrapMatch(0.0f));

        // Drawer mode returns the row itself with even padding; otherwise the row is nested in a
        // transparent wrapper that holds a framed background.
        if (isDrawerLayout()) {
            rootLayout.setPadding(padding, padding, padding, padding);
        } else {
            WsLinearLayout root = new WsLinearLayout(activity);
            root.setBackgroundColor(Color.TRANSPARENT);
            // With espacamento 12, the row gets 12 on all sides inside the frame and the wrapper
            // gets 5 units on top and sides but none at the bottom, so stacked cards leave one gap
            // between them.
            if (espacamento > 0) {
                rootLayout.setLayoutParams(WsParamsUtils.MATCH_WRAP);
                rootLayout.setPadding(espacamento, espacamento, espacamento, espacamento);
                int p = WsAndroidViewConfiguration.calculaPixels(5);
                root.setPadding(p, p, p, 0);
            } else {
                root.setPadding(padding, 0, padding, 0);
            }

            // API 21 and above use a rounded CardView; older versions use a LinearLayout with the
            // same frame drawable, alpha and tag, so getView treats both alike.
            if (Build.VERSION.SDK_INT >= 21) {
                rootLayout.setBackgroundColor(Color.TRANSPARENT);
                CardView card = new CardView(activity);
                card.setRadius(30f);
                card.setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
                card.addView(rootLayout, WsParamsUtils.matchMatch(0.0f));
                card.getBackground().setAlpha(200);
                card.setTag(NAV_DRAWER_ITEM);
                root.addView(card, WsParamsUtils.matchMatch(0.0f));
            } else {
                final WsLinearLayout backgroundLayout = new WsLinearLayout(activity);
                backgroundLayout.setLayoutParams(WsParamsUtils.MATCH_WRAP);
                backgroundLayout.setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
                backgroundLayout.getBackground().setAlpha(200);
                backgroundLayout.setTag(NAV_DRAWER_ITEM);
                backgroundLayout.addView(rootLayout);
                root.addView(backgroundLayout);
            }
            // The wrapper becomes the returned view, so getView tags the wrapper with the
            // ViewHolder and searches it for the framed background.
            rootLayout = root;
        }
        return rootLayout;
    }

    /**
     * Holds the views getView rewrites on every bind, so recycled rows are refilled without being
     * rebuilt.
     */
    private class ViewHolder {
        private ImageView imgIcon;
        private WsLabel txtTitle;
        private WsLabel txtCount;
        private WsLinearLayout layoutCountBackground;
    }
}
