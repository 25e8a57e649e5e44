/*
 * Holds the pages of a ViewPager as a list of views built in advance and hands them to the pager
 * by position, with optional titles and icons kept in lists that run parallel to the pages.
 * instantiateItem and destroyItem add those same views to the container and remove them, and each
 * view is its own page key. Removal detaches the adapter from the pager and attaches it again so
 * the pager rebuilds its pages, then restores the current position. getTabView builds a custom tab
 * from the parallel lists, and atualizarTituloPageAdapter stores a title with an icon in a view's
 * tag for getPageTitle.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

public class WsPagerAdapter extends PagerAdapter {

    private final List<View> views = new ArrayList<>(0);
    /**
     * Parallel to views only for pages added with the five-argument addView; index i describes
     * page i.
     */
    private List<Integer> mIconsUnselected = new ArrayList<>(0);
    private List<Integer> mIconsSelected = new ArrayList<>(0);
    private List<String> mTitles = new ArrayList<>(0);

    public void addView(View tela) {
        views.add(tela);
    }

    public int addView(int position, View tela) {
        views.add(position, tela);
        return position;
    }

    /**
     * Inserts at the same index in all four lists, which keeps titles and icons aligned with their
     * pages.
     */
    public void addView(int position, View tela, String titulo, int iconUnselected, int iconSelected) {
        views.add(position, tela);
        mIconsUnselected.add(position, iconUnselected);
        mIconsSelected.add(position, iconSelected);
        mTitles.add(position, titulo);
    }

    public View removeView(ViewPager viewPager, View tela) {
        return removeView(viewPager, views.indexOf(tela));
    }

    public void removeAllViews(ViewPager pager) {
        // With no pages nothing happens. Otherwise the pager is detached before the list is
        // cleared, then attached again so it rebuilds from the empty list.
        if (views == null || views.size() != 0) {
            pager.setAdapter(null);
            views.clear();
            pager.setAdapter(this);
        }

    }

    /**
     * Returns null for an index outside the list. Titles and icons are removed only when the index
     * exists there, which covers pages added without them. The current item is read before
     * detaching so the pager can go back to it once the adapter is set again.
     */
    public View removeView(ViewPager pager, int position) {
        View view = null;
        if ((views != null && views.size() <= position) || position < 0) {
            return view;
        }

        int currentItem = pager.getCurrentItem();
        pager.setAdapter(null);
        view = views.remove(position);
        if (position < mTitles.size()) {
            mTitles.remove(position);
            mIconsUnselected.remove(position);
            mIconsSelected.remove(position);
        }
        pager.setAdapter(this);
        pager.setCurrentItem(currentItem);
        return view;
    }

    public View getView(int position) {
        return (views != null && views.size() <= position) || position < 0 ? null : views.get(position);
    }

    /**
     * The top padding is 5 dp, turned into pixels with the screen density. The position must exist
     * in the title and icon lists. Selected tabs use a fixed color, the others the primary font
     * color.
     */
    public View getTabView(Context context, int position, boolean selected) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int dpi_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);

        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(LinearLayout.VERTICAL);

        Integer icon;

        if (selected) {
            icon = mIconsSelected.get(position);
        } else {
            icon = mIconsUnselected.get(position);
        }

        if (icon != null) {
            ImageView img = new ImageView(context);
            img.setImageResource(icon);
            lay.addView(img);
        }

        WsLabel tv = new WsLabel(context);
        tv.setPadding(0, dpi_5, 0, 0);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setText(mTitles.get(position).toUpperCase());

        int argb = Color.argb(255, 0, 121, 107);

        tv.setTextColor(selected ? argb : WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        tv.setTypeface(null, Typeface.BOLD);

        lay.addView(tv);

        return lay;

    }

    public List<View> getAllView() {
        return views != null && views.size() < 0 ? null : views;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages no longer in the list report POSITION_NONE, so the pager drops them on
        // notifyDataSetChanged; the others report their current index.
        int index = views.indexOf(object);
        if (index == -1) {
            index = POSITION_NONE;
        }
        return index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        View view = views.get(position);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (view != null) {
            // The tag is the builder stored by atualizarTituloPageAdapter; a page without one
            // yields null.
            sb = (SpannableStringBuilder) view.getTag();
        }
        return sb;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    public void atualizarTituloPageAdapter(View view, String titulo, Drawable icon) {
        String s = AppMessages.get(titulo);
        // The two leading spaces make room for the icon: the ImageSpan covers the first character,
        // and the second separates the icon from the text. Bounds are set to the drawable's
        // intrinsic size so the span has a size to draw it at.
        SpannableStringBuilder sb = new SpannableStringBuilder("  " + s);

        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
            sb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.setTag(sb);
        notifyDataSetChanged();
    }
}
