/*
 * Supplies fragments to a ViewPager from parallel lists of fragment, title key, icon and id, and
 * builds tab views whose titles are resolved through AppMessages. getTabView stacks an optional
 * tinted icon over a centered bold uppercase label, sized and colored by selection and error
 * state. It stores each label in mapView so callers can reach it by tab index through getMapView.
 * Tint and text colors are color strings given through setColorIcon and setColorText; while the
 * selected values are unset, icons stay untinted and text uses fixed colors. Error marks persist
 * in mError until resetError or removeAllFragments.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.fragment.IWsFragmentAdapter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WsGenericPagerAdapter extends FragmentPagerAdapter implements IWsFragmentAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String>   mFragmentTitles = new ArrayList<>();
    private final List<Integer>   mIcons = new ArrayList<>();
    private final List<Integer>   mIDs = new ArrayList<>(0);
    /**
     * Label view from the latest getTabView call for each tab index; each new call for that index
     * replaces it.
     */
    private Map<Integer,View> mapView= new HashMap<>(0);
    private final List<Integer> mIconsError = new ArrayList<>(0);
    private final List<Integer> mError = new ArrayList<>(0);
    private FragmentManager mFragmentManager;
    private Context context;
    /**
     * Color strings read with Color.parseColor; the unselected value is parsed whenever its
     * selected counterpart is set.
     */
    private String iconColor;
    private String iconColorSelected;
    private String textColor;
    private String textColorSelected;


    public WsGenericPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mFragmentManager = fm;
        this.context     = context;
    }

    public void addFragment(Fragment fragment, String title, Integer icon) {
        addFragment(fragment,title,icon,null);
    }
    /**
     * The title is an AppMessages key, not display text; a null icon adds nothing to mIcons, while
     * mIDs and mIconsError always get an entry, 0 when absent.
     */
    public void addFragment(Fragment fragment, String title, Integer icon, Integer id) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);
        if (icon != null) this.mIcons.add(icon);
        if (id != null) {this.mIDs.add(id);}else {this.mIDs.add(0);}
        this.mIconsError.add(0);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Resolved through AppMessages on each call, so the pager shows the text for the current
        // messages.
        return AppMessages.get(mFragmentTitles.get(position));
    }


    public View getTabView(int i, boolean selected) {
        return this.getTabView(i, selected, false);
    }


    @Override
    public View getTabView(int i, boolean selected,boolean error) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 5dp of top padding for the label, converted to pixels for this screen's density.
        int dpi_5    = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);

        LinearLayout lay = new LinearLayout(context);

        // Id 0 means none was given, so the layout keeps its default id.
        if(mIDs.size() > i && mIDs.get(i) != null &&  mIDs.get(i) != 0){
            lay.setId(mIDs.get(i));
        }

        lay.setOrientation(LinearLayout.VERTICAL);

        if(mIcons.size() > i && mIcons.get(i) != null){
            ImageView img = new ImageView(context);
            img.setImageResource(mIcons.get(i));
            // Tinting happens only when a selected icon color is set; unselected tabs then take
            // iconColor.
            if(iconColorSelected != null) {
                if(selected){
                    img.setColorFilter(android.graphics.Color.parseColor(iconColorSelected));
                }else{
                    img.setColorFilter(android.graphics.Color.parseColor(iconColor));
                }
            }
            lay.addView(img);


            // Error comes from the argument or an earlier call; when an error icon entry exists,
            // position i is recorded so later redraws stay in error.
            if(error || mError.contains(i)){
                if(mIconsError.size() > i && mIconsError.get(i) != null){
                    if(mIconsError.get(i) != 0) {
                        img.setImageResource(mIconsError.get(i));
                    }
                    mError.add(i);
                }
            }
        }

        WsLabel tv = new WsLabel(context);

        tv.setPadding(0,dpi_5,0,0);
        int widthMatchParent = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightWrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width with horizontal gravity centers the label text across the whole tab.
        tv.setLayoutParams(new ViewGroup.LayoutParams(widthMatchParent,heightWrapContent));
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setText(AppMessages.get(mFragmentTitles.get(i)).toUpperCase());

        // With custom colors set, they are chosen by selection; otherwise selected tabs use a
        // fixed ARGB color and unselected ones the configured primary font color.
        if(textColorSelected != null){
        if(selected){
            tv.setTextColor(android.graphics.Color.parseColor(textColorSelected));
        }else{
            tv.setTextColor(android.graphics.Color.parseColor(textColor));
        }

        }else{
            int color = android.graphics.Color.argb(255, 0, 121, 107);
            tv.setTextColor(selected? color:WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
        }
        // Both sizes are given in pixels, so the configured values are used without density
        // scaling.
        if (selected){
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
        }
        else{
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_PEQUENA);
        }



        tv.setTypeface(null,Typeface.BOLD);
        lay.addView(tv);
        // The stored reference is the same label object, so the error color applied next also
        // shows through getMapView.
        mapView.put(i,tv);
        if(error || mError.contains(i)){
            tv.setTextColor(WsAndroidViewConfiguration.NovoPadrao.TOOLBAR_FRAG_TEXT_ERROR);
        }

        return lay;
    }

    /**
     * Returns null for an index whose tab was never built, or after removeAllFragments.
     */
    public View getMapView(Integer tabIndex){
        return mapView.get(tabIndex);
    }

    @Override
    public int getItemPosition(Object object){
        // Compares by reference; any object not in the list, including a View, yields
        // POSITION_NONE so the pager drops it.
        for (Fragment frag : mFragments) {
            if (frag == object) {
                int indexOf = mFragments.indexOf(frag);
                return indexOf;
            }
        }

        return POSITION_NONE;
    }
    /**
     * Clears this adapter's state only; the pager and fragment manager are untouched.
     */
    public void removeAllFragments(){
        mFragments.clear();
        mFragmentTitles.clear();
        mIcons.clear();
        mIDs.clear();
        mapView.clear();
        mError.clear();
    }
    public void resetError(){
        mError.clear();
    }

    /**
     * Empties this adapter's lists, then commits a separate remove transaction for each non-null
     * fragment the manager holds.
     */
    public void removeViewsFromViewPager() {
        if(mFragmentManager != null && mFragmentManager.getFragments() != null) {
            removeAllFragments();
            for (int i = 0; i < mFragmentManager.getFragments().size(); i++) {
                if( mFragmentManager.getFragments().get(i) != null){
                    mFragmentManager.beginTransaction()
                            .remove(mFragmentManager.getFragments().get(i)).commit();
                }
            }
        }
    }

    /**
     * Used only when tabs are next built through getTabView; tabs already built keep their colors.
     */
    public void setColorIcon(String iconColor,String iconColorSelected){
        this.iconColor = iconColor;
        this.iconColorSelected = iconColorSelected;
    }
    public void setColorText(String textColor,String textColorSelected){
        this.textColor = textColor;
        this.textColorSelected = textColorSelected;
    }
}
