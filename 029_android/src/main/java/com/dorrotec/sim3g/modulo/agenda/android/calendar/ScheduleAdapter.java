/*
 * Builds list rows for Schedule items entirely in code rather than from a layout. Each row is a
 * horizontal line with a fixed-size icon cell and a vertical stack holding the title and a "start
 * - end" time label, followed by a one-pixel light gray divider. Before building anything, getView
 * looks among the parent's current children for one tagged with the item's Id and returns that
 * instead of a new row. The row background is a state list whose colors come from the item's
 * eventColor through DayCalendarFragment.convertColor.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.agenda.android.impl.WsExpandableListViewAgenda;

import java.util.List;

public class ScheduleAdapter extends ArrayAdapter<Schedule> {

    /**
     * Padding values converted by calculaPixels: the horizontal padding uses 5 and the vertical
     * padding uses 2.
     */
    private final static int	LAYOUT_8PX	= WsAndroidViewConfiguration.calculaPixels( 5 );;
    private final static int	LAYOUT_2PX	= WsAndroidViewConfiguration.calculaPixels( 2 );;

    public ScheduleAdapter( Context context, List<Schedule> lstItems ) {
        // getView builds every row itself, so the resource id given to the superclass is never
        // inflated by getView.
        super( context, R2.id.tvTitle, lstItems );
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {

        // convertView is not reused. A child of parent already tagged with this item's Id is
        // returned as it is, even if the item's other fields have changed since that row was
        // built.
        View view = getViewByTag( parent, getItem( position ).Id );
        if( view == null ) {
            Schedule item = getItem( position );
            LinearLayout linhaEvento = new LinearLayout( getContext() );
            linhaEvento.setOrientation( LinearLayout.HORIZONTAL );
            {
                TextView eventIcon = new TextView( getContext() );
                // The same size sets both the icon's scaled bounds and the width of its cell, so a
                // row without an icon still keeps an empty column of that width.
                int dimension = getContext().getResources().getDimensionPixelSize( R2.dimen.dp_24 );
                if(item.eventIcon != null){
                	// eventIcon holds encoded image bytes, which are decoded whole from offset 0.
                	BitmapDrawable image = new BitmapDrawable(BitmapFactory.decodeByteArray(item.eventIcon, 0, item.eventIcon.length));
                	
                	if (image != null) {
                		eventIcon.setCompoundDrawablesWithIntrinsicBounds(WsExpandableListViewAgenda.resize(dimension, dimension, image), null, null, null);
                	}
                }
                
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( dimension, LinearLayout.LayoutParams.MATCH_PARENT );
                eventIcon.setLayoutParams( lp );
                linhaEvento.addView( eventIcon );
            }
            {
                LinearLayout v = new LinearLayout( getContext() );
                v.setOrientation( LinearLayout.VERTICAL );
                {
                    WsLabel tvTitle = new WsLabel( getContext(), item.Title );
                    tvTitle.setTypeface( null, Typeface.NORMAL );
                    tvTitle.setPadding( LAYOUT_8PX, LAYOUT_2PX, LAYOUT_8PX, LAYOUT_2PX );
                    // With HoraInicio "08:00" and HoraFim "09:30" the label reads "08:00 - 09:30";
                    // a null field is printed as "null" by String.format.
                    WsLabel tvTime = new WsLabel( getContext(), String.format( "%s - %s", item.HoraInicio, item.HoraFim ) );
                    tvTime.setTypeface( null, Typeface.NORMAL );
                    tvTime.setPadding( LAYOUT_8PX, LAYOUT_2PX, LAYOUT_8PX, LAYOUT_2PX );
                    v.addView( tvTitle );
                    v.addView( tvTime );
                }
                linhaEvento.addView( v );
            }
            LinearLayout itemLayout = new LinearLayout( getContext() );
            itemLayout.setOrientation( LinearLayout.VERTICAL );
            {
                itemLayout.addView( linhaEvento );
                View separator = new View( getContext() );
                // Width fills the parent and height is one pixel, giving a thin divider under each
                // event line.
                separator.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, 1 ) );
                separator.setPadding( 0, 5, 0, 0 );
                separator.setBackgroundColor( Color.LTGRAY );
                itemLayout.addView( separator );
            }
            criaSelectorDynamic( itemLayout, item );
            // getViewByTag matches on this tag, so it must be set for later calls to find this row
            // among the parent's children.
            itemLayout.setTag( item.Id );
            view = itemLayout;
        }
        return view;
    }

    /**
     * Scans the parent's children in order and returns the first whose tag equals id, or null if
     * none does. Every child's tag must be a String or null for the cast to hold, and id must not
     * be null because equals is called on it.
     */
    private View getViewByTag( ViewGroup parent, String id ) {
        View v = null;

        for( int i = 0; i < parent.getChildCount(); i++ ) {
            View child = parent.getChildAt( i );
            String tag = (String)child.getTag();
            if( id.equals( tag ) ) {
                v = child;
                break;
            }
        }

        return v;
    }

    private void criaSelectorDynamic( LinearLayout lay, Schedule schedule ) {
        // A missing color, or one shorter than 7 characters such as "#FFF" instead of "#RRGGBB",
        // is replaced by a fixed default, and the replacement is written back into the Schedule
        // itself.
        if( schedule.eventColor == null || schedule.eventColor.length() < 7 ) {
            schedule.eventColor = "#FFF7C4";
        }

        StateListDrawable states = new StateListDrawable();
        states.addState( new int[] { android.R.attr.state_pressed }, DayCalendarFragment.convertColor( schedule.eventColor, 100 ) );
        states.addState( new int[] { android.R.attr.state_focused }, DayCalendarFragment.convertColor( schedule.eventColor, 100 ) );
        // The empty state set matches any state, so it has to be added after the pressed and
        // focused entries. Pressed and focused use argument 100, and every other state uses 200.
        states.addState( new int[] {}, DayCalendarFragment.convertColor( schedule.eventColor, 200 ) );
        lay.setBackgroundDrawable( states );
    }
}
