/*
 * Mutable holder that pairs two int bounds, Top and Bottom, with a list of Buttons that starts
 * empty.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class ViewHolder {
    public int          Top;
    public int          Bottom;
    public List<Button>	Items;
    public ViewHolder() {
        Items = new ArrayList<Button>();        
    }
}
