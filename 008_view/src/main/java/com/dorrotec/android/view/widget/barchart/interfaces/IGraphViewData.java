/*
 * Supplies a chart point's x value, y value and bar color.
 */
package com.dorrotec.android.view.widget.barchart.interfaces;

public interface IGraphViewData {

    double getValorEixoX();
    double getValorEixoY();
    int getCorDoGrafico();
}
