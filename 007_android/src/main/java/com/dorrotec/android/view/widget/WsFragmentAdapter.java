/*
 * Feeds a ViewPager with fragments kept in parallel lists of fragment, title, id, default icon,
 * selected icon and error icon, all indexed by page position, and builds a custom tab view for
 * each page from them. addFragment appends one entry to every list so positions stay aligned, and
 * removal takes the same position out of each list while renumbering the recorded error positions.
 * getTabView stacks an icon over a bold uppercase label and picks the selected or error variants;
 * it also records positions shown in error so they stay marked until resetError. Removal by
 * position detaches and reattaches the adapter on the pager so its pages are rebuilt from the
 * updated lists.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.fragment.IWsFragmentAdapter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WsFragmentAdapter extends FragmentPagerAdapter implements IWsFragmentAdapter {

    /**
     * Page fragments in display order; each list below holds one entry per fragment at the same
     * index.
     */
    private final List<Fragment> mFragments = new ArrayList<>(0);
    private final List<String>   mFragmentTitles = new ArrayList<>(0);
    private final List<Integer>   mIDs = new ArrayList<>(0);
    private final List<Integer>   mIcons = new ArrayList<>(0);
    private final List<Integer>   mIconsSelect = new ArrayList<>(0);
    private final List<Integer>   mIconsError = new ArrayList<>(0);
    /**
     * Positions currently drawn in error: added by getTabView, shifted down when a page is
     * removed, and cleared by resetError or removeAllFragments.
     */
    private final List<Integer> mError = new ArrayList<>(0);
    /**
     * Kept so removeViewsFromViewPager can remove fragments the manager holds.
     */
    private FragmentManager mFragmentManager;

    private Context context;


    public WsFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        mFragmentManager = fm;
        this.context     = context;
    }

    /**
     * The shorter overloads pass null for every missing value down to the six-argument form.
     */
    public void addFragment(Fragment fragment, String title, Integer icon) {
        addFragment(fragment,title,icon,null);
    }
    public void addFragment(Fragment fragment, String title, Integer icon, Integer iconError) {
        addFragment(fragment,title,icon,iconError,null);
    }
    public void addFragment(Fragment fragment, String title, Integer icon,Integer iconError, Integer iconSelect) {
        addFragment(fragment,title,icon,iconError,iconSelect,null);
    }
    /**
     * Null icons and ids are stored as 0, and getTabView skips the selected, error and id
     * overrides when it finds 0.
     */
    public void addFragment(Fragment fragment, String title, Integer icon, Integer iconError, Integer iconSelect, Integer id) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);

        if (icon     != null) {this.mIcons.add(icon);}           else{this.mIcons.add(0);}
        if (iconError     != null) {this.mIconsError.add(iconError);}           else{this.mIconsError.add(0);}
        if (iconSelect != null) {this.mIconsSelect.add(iconSelect);}else{this.mIconsSelect.add(0);}
        if (id != null) {this.mIDs.add(id);}
        else{this.mIDs.add(0);}
    }

    /**
     * An unknown fragment gives -1 from indexOf, which the positional overload ignores.
     */
    public void removeFragment(ViewPager viewPager, Fragment tela) {
        int indexOf = mFragments.indexOf(tela);
        removeFragment(viewPager, indexOf);
    }
    /**
     * Matches on view id, not instance, and loops over a copy because removeFragment shrinks
     * mFragments; fragments without a created view are skipped, and every fragment whose view has
     * that id is removed.
     */
    public void removeFragmentFromView(ViewPager viewPager, View tela) {
        if (tela != null) {
            List<Fragment> mFragmentCopy = new ArrayList<Fragment>(mFragments);
            for (Fragment fr : mFragmentCopy) {
                if (fr.getView() != null && fr.getView().getId() == tela.getId()) {
                    removeFragment(viewPager, fr);
                }
            }
        }
    }

    public void removeFragment(ViewPager viewPager, int position) {
        // Out-of-range positions, including the -1 from a failed lookup, return without changing
        // anything.
        if ((mFragments != null && mFragments.size() <= position) || position < 0) return;

        int currentItem = viewPager.getCurrentItem();
        // The adapter is detached before the lists shrink and reattached afterwards, so the pager
        // rebuilds its pages from the new lists instead of using old positions.
        viewPager.setAdapter(null);
        mFragments.remove(position);
        mFragmentTitles.remove(position);
        if (mIDs.size() > position) {mIDs.remove(position);}
        if (mIcons.size() > position && mIcons.get(position) != null) {mIcons.remove(position);}
        if (mIconsSelect.size() > position && mIconsSelect.get(position) != null) {mIconsSelect.remove(position);}
        if (mIconsError.size() > position && mIconsError.get(position) != null) {mIconsError.remove(position);}
        // Walks backwards so a removal doesn't skip the next entry: the removed page's mark is
        // dropped and later marks move down one, e.g. marks {1, 3} become {2} after removing
        // position 1.
        for (int k = mError.size() - 1; k >= 0; k--) {
            int e = mError.get(k);
            if (e == position) {mError.remove(k);} else if (e > position) {mError.set(k, e - 1);}
        }

        viewPager.setAdapter(this);

        // Returns the pager to the index it showed before the removal.
        viewPager.setCurrentItem(currentItem);
    }

    /**
     * Clears only this adapter's lists; the pager and fragment manager are left as they are.
     */
    public void removeAllFragments(){
        mFragments.clear();
        mFragmentTitles.clear();
        mIDs.clear();
        mError.clear();
        mIconsError.clear();
        mIconsSelect.clear();
        mIcons.clear();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public long getItemId(int position) {
        // Uses the identity hash of the fragment instance, so a different fragment placed at the
        // same position normally gets a different id from the one cached before.
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a position outside the list instead of throwing.
        return (mFragments != null && mFragments.size() <= position) || position < 0 ? null : mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object){
        // Fragments still in the list keep their index; fragments no longer in it return
        // POSITION_NONE, so the pager drops them.
        if (object instanceof Fragment) {
            int indexOf = mFragments.indexOf(object);
            return indexOf == -1 ? POSITION_NONE : indexOf;
        }else{
            // A View is matched to the fragment whose root view has the same id.
            if(object instanceof View) {
                View ob = (View) object;
                if (object != null) {

                    for (Fragment fr : mFragments) {
                        if(fr.getView().getId() ==  ob.getId()){
                            return mFragments.indexOf(fr);
                        }
                    }
                }
            }
        }
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles.get(position);
    }


    public View getTabView(int i, boolean selected) {
        return this.getTabView(i, selected, false);
    }


    @Override
    public View getTabView(int i, boolean selected,boolean error) {

        // 5dp of top padding for the label, converted to pixels for this screen's density.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int dpi_5    = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);

        LinearLayout lay = new LinearLayout(context);

        // Id 0 means none was given, so the layout keeps its default id.
        if(mIDs.size() > i && mIDs.get(i) != null &&  mIDs.get(i) != 0){
            lay.setId(mIDs.get(i));
        }

        lay.setOrientation(LinearLayout.VERTICAL);
        lay.setGravity(Gravity.CENTER);

        // The default icon is set first and then overridden, first by the selected icon and then
        // by the error icon, so the error icon wins when both apply.
        if(mIcons.size() > i && mIcons.get(i) != null){
            ImageView img = new ImageView(context);
            img.setImageResource(mIcons.get(i));
            if(selected){
                if(mIconsSelect.size() > i && mIconsSelect.get(i) != null){
                    if(mIconsSelect.get(i) != 0) {
                        img.setImageResource(mIconsSelect.get(i));
                    }
                }
            }
            // Error comes from the argument or from an earlier call; whenever an error icon entry
            // exists, position i is recorded so later redraws with error false still show it in
            // error.
            if(error || mError.contains(i)){
                if(mIconsError.size() > i && mIconsError.get(i) != null){
                    if(mIconsError.get(i) != 0) {
                        img.setImageResource(mIconsError.get(i));
                    }
                    mError.add(i);
                }
            }

            lay.addView(img);
        }

        WsLabel tv = new WsLabel(context);

        tv.setPadding(0,dpi_5,0,0);
        tv.setText(mFragmentTitles.get(i).toUpperCase());
        tv.setTypeface(null,Typeface.BOLD);
        tv.setTextColor(selected? WsAndroidViewConfiguration.NovoPadrao.TOOLBAR_FRAG_TEXT_SELECTED:WsAndroidViewConfiguration.NovoPadrao.TOOLBAR_FRAG_TEXT);
        lay.addView(tv);

        // Applied after the selected or normal color so the error color overrides both, even when
        // the tab has no icon.
        if(error || mError.contains(i)){
            tv.setTextColor(WsAndroidViewConfiguration.NovoPadrao.TOOLBAR_FRAG_TEXT_ERROR);
        }

        return lay;
    }

    /**
     * Only clears the marks; tabs already built keep their error look until getTabView builds them
     * again.
     */
    public void resetError(){
        mError.clear();
    }

    /**
     * Empties this adapter's lists, then commits a separate remove transaction for each non-null
     * fragment the manager holds, including ones not added through this adapter.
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
}
