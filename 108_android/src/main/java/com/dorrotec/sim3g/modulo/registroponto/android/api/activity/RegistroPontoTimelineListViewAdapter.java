/*
 * Shows a day's time-clock records as a three-column timeline: the hour on the left, a clock-in or
 * clock-out icon in the centre and, on clock-out rows, the time elapsed since the record below it
 * on the right. The adapter keeps its own list in registros rather than the ArrayAdapter store,
 * and add, addAll, getCount, getItem and remove are overridden to work on that list. The
 * constructor sorts the caller's list in place and keeps that same list object. Icons and
 * durations are chosen from the parity of the list size and the row position, which pairs each
 * clock-out row with the next row. One HH:mm:ss format parses and formats every hour string.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class RegistroPontoTimelineListViewAdapter extends ArrayAdapter<RegistroPonto> {

    /**
     * Backing list for every override. It is the caller's own list, because ordenarListaCrescente
     * sorts in place and returns its argument. recarregarRegistros can set it to null, and
     * getCount then reports 0.
     */
    private List<RegistroPonto> registros;

    /**
     * Shared by getView, parseDate and getDiferencaHora; SimpleDateFormat holds mutable state, so
     * these calls must not run concurrently.
     */
    private SimpleDateFormat simpleDateFormat;

    /**
     * Context for every view built in getView and setViewHoraPonto.
     */
    private RegistroPontoTimelineActivity registroPontoTimelineActivity;

    public RegistroPontoTimelineListViewAdapter(final RegistroPontoTimelineActivity context, List<RegistroPonto> objects) {
        // No objects are given to the superclass, so its storage stays empty and the overrides
        // below redirect to registros.
        super(context, android.R.layout.simple_dropdown_item_1line);

        setRegistroPontoTimelineActivity(context);

        registros = ordenarListaCrescente(objects);

        simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
    }

    private List<RegistroPonto> ordenarListaCrescente(List<RegistroPonto> objects) {
        Collections.sort(objects, new Comparator<RegistroPonto>() {
            @Override
            public int compare(RegistroPonto o1, RegistroPonto o2) {
                // The arguments are passed as (o2, o1), so the order is the reverse of
                // DateUtil.compareTo on (o1, o2). Only dataRegistro is compared, so records with
                // equal dates keep their prior order because Collections.sort is stable.
                return DateUtil.compareTo(o2.getDataRegistro(), o1.getDataRegistro());
            }
        });

        return objects;
    }

    @Override
    public void addAll(Collection<? extends RegistroPonto> collection) {
        // New records are appended without re-sorting. Appending an odd number of records flips
        // the size parity, which swaps the icon and duration placement on every row.
        registros.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public void add(RegistroPonto object) {
        registros.add(object);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return registros != null ? registros.size() : 0;
    }

    @Override
    public RegistroPonto getItem(int position) {
        return registros.get(position);
    }

    @Override
    public void remove(RegistroPonto object) {
        // Unlike add and addAll, this does not call notifyDataSetChanged.
        registros.remove(object);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RegistroPonto item = getItem(position);

        // A new row is built on every call, and convertView is never reused.
        LinearLayout row = new LinearLayout(getRegistroPontoTimelineActivity());

        LinearLayout lEsquerda = new LinearLayout(getRegistroPontoTimelineActivity());
        LinearLayout lCentro = new LinearLayout(getRegistroPontoTimelineActivity());
        LinearLayout lDireita = new LinearLayout(getRegistroPontoTimelineActivity());

        row.addView(lEsquerda);
        row.addView(lCentro);
        row.addView(lDireita);

        // The side columns split the free width equally by their 0.33 weights, while the centre
        // column takes only its icon's width.
        lEsquerda.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.33f));
        lCentro.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.00f));
        lDireita.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.33f));

        lEsquerda.setGravity(Gravity.CENTER);
        lCentro.setGravity(Gravity.CENTER);
        lDireita.setGravity(Gravity.CENTER);

        ImageView imgPonto = new ImageView(getRegistroPontoTimelineActivity());
        imgPonto.setBackgroundResource(R2.drawable.transparente);

        WsLabel horaLabel = new WsLabel(getRegistroPontoTimelineActivity(), "Sem informação");

        try {
            // Parsing and reformatting normalises the stored hour to HH:mm:ss. On a ParseException
            // the label keeps "Sem informação" and its default layout params.
            Date parse = simpleDateFormat.parse(item.getHoraRegistro());
            horaLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            horaLabel.setText(simpleDateFormat.format(parse));
        } catch (ParseException e) {}

        imgPonto.setImageResource(getImagemPonto(position));

        lCentro.addView(imgPonto);

        setViewHoraPonto(lEsquerda, lDireita, horaLabel, position);

        return row;
    }

    /**
     * Returns data2 plus hora2 minus data1 plus hora1, in whole seconds: each date keeps its day
     * and takes its time of day from the parsed hour string. If any argument is null or either
     * hour string is empty, it returns 0.
     */
    public Long calculaDiferencaEntreDatasEmSegundos(Date data1,
                                                     String hora1,
                                                     Date data2,
                                                     String hora2) {
        Long resultado;

        if (data1 != null && data2 != null &&
                hora1 != null && hora2 != null &&
                hora1.length() > 0  && hora2.length() > 0) {

            Calendar calD1 = Calendar.getInstance();
            Calendar calH1 = Calendar.getInstance();

            Calendar calD2 = Calendar.getInstance();
            Calendar calH2 = Calendar.getInstance();

            calD1.setTime(data1);
            calH1.setTime(parseDate(hora1));

            calD2.setTime(data2);
            calH2.setTime(parseDate(hora2));

            // Copies hour, minute, second and millisecond from the parsed time onto data1's day;
            // the 1970 date that parse yields is discarded.
            calD1.set(Calendar.HOUR_OF_DAY, calH1.get(Calendar.HOUR_OF_DAY));
            calD1.set(Calendar.MINUTE, calH1.get(Calendar.MINUTE));
            calD1.set(Calendar.SECOND, calH1.get(Calendar.SECOND));
            calD1.set(Calendar.MILLISECOND, calH1.get(Calendar.MILLISECOND));

            calD2.set(Calendar.HOUR_OF_DAY, calH2.get(Calendar.HOUR_OF_DAY));
            calD2.set(Calendar.MINUTE, calH2.get(Calendar.MINUTE));
            calD2.set(Calendar.SECOND, calH2.get(Calendar.SECOND));
            calD2.set(Calendar.MILLISECOND, calH2.get(Calendar.MILLISECOND));

            // Example: same day, "08:00:00" and "08:01:30" give 90000 ms / 1000 = 90. The integer
            // division drops leftover milliseconds.
            long diferenca = (calD2.getTimeInMillis() - calD1.getTimeInMillis())/ 1000;

            resultado = new Long(diferenca);
        } else {
            resultado = new Long(0L);
        }

        return resultado;
    }

    /**
     * An unparseable hour falls back to the current time, so the difference is then measured
     * against the moment of the call.
     */
    private Date parseDate(String hora) {
        Date date;

        try {
            date = simpleDateFormat.parse(hora);
        } catch (ParseException e) {
            date = new Date();
        }

        return date;
    }

    private void setViewHoraPonto(LinearLayout lEsquerda, LinearLayout lDireita, WsLabel horaLabel, int position) {
        // Rows that getImagemPonto marks clock-out get the elapsed time and a chronometer view on
        // the right. All other rows get a transparent "." so the right column still has content.
        boolean isSizePar = registros.size() % 2 == 0;
        boolean isPositionPar = position % 2 == 0;

        WsLabel textoVazio = new WsLabel(getRegistroPontoTimelineActivity());
        textoVazio.setTextColor(Color.TRANSPARENT);
        textoVazio.setText(".");

        ImageView imgCronometro = new ImageView(getRegistroPontoTimelineActivity());
        imgCronometro.setBackgroundResource(R2.drawable.transparente);

        if (isSizePar) {
            if (isPositionPar) {
                horaLabel.setGravity(Gravity.CENTER);
                lEsquerda.addView(horaLabel);

                // At clock-out positions, position + 1 stays in range. For an even size these are
                // even positions up to size-2. For an odd size they are odd positions up to
                // size-2.
                String hora = getDiferencaHora(position);

                textoVazio.setTextColor(Color.BLACK);
                textoVazio.setText(hora);
                textoVazio.setGravity(Gravity.CENTER);
                lDireita.addView(textoVazio);
                lDireita.addView(imgCronometro);
            } else {
                horaLabel.setGravity(Gravity.CENTER);
                lEsquerda.addView(horaLabel);
                lDireita.addView(textoVazio);
            }
        } else {
            if (isPositionPar) {
                horaLabel.setGravity(Gravity.CENTER);
                lEsquerda.addView(horaLabel);
                lDireita.addView(textoVazio);
            } else {
                horaLabel.setGravity(Gravity.CENTER);
                lEsquerda.addView(horaLabel);

                String hora = getDiferencaHora(position);

                textoVazio.setTextColor(Color.BLACK);
                textoVazio.setText(hora);
                textoVazio.setGravity(Gravity.CENTER);
                lDireita.addView(textoVazio);
                lDireita.addView(imgCronometro);
            }
        }
    }

    /**
     * Formats the time between the record at position + 1 (start) and the record at position (end)
     * as HH:mm:ss.
     */
    private String getDiferencaHora(int position) {
        RegistroPonto fim = registros.get(position);                      // Registro Ponto final
        RegistroPonto inicio = registros.get(position + 1);   // Registro Ponto inicial

        String horainicio = inicio.getHoraRegistro();
        String horafim = fim.getHoraRegistro();

        // Both hours use the same date, so only their times of day affect the difference.
        Date dt = DateUtil.newDate();
        Long minutos = TimeUtils.calculaDiferencaEntreDatas(dt, horainicio, dt, horafim);
        Long segundos = calculaDiferencaEntreDatasEmSegundos(dt, horainicio, dt, horafim);

        // Only the seconds remainder is kept here; the minutes come from TimeUtils.
        segundos = segundos % 60;

        // The default Calendar is lenient, so minutes above 59 roll into hours. Example: 8:00:00
        // to 9:30:15 gives 5415 s, whose remainder is 15. If minutos is 90, the result is
        // 01:30:15.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, minutos.intValue());
        cal.set(Calendar.SECOND, segundos.intValue());
        cal.set(Calendar.MILLISECOND, 0);
        Date date = cal.getTime();

        return simpleDateFormat.format(date);
    }

    private int getImagemPonto(int position) {
        boolean isSizePar = registros.size() % 2 == 0;
        boolean isPositionPar = position % 2 == 0;

        // The last record is always clock-in, and icons alternate upward from it. Size 4 gives
        // out, in, out, in for positions 0 to 3. Size 3 gives in, out, in.
        return isSizePar ?
                isPositionPar ?
                        R2.drawable.ic_promotor_timeline_clockout :
                        R2.drawable.ic_promotor_timeline_clockin :
                isPositionPar ? R2.drawable.ic_promotor_timeline_clockin : R2.drawable.ic_promotor_timeline_clockout;
    }

    public RegistroPontoTimelineActivity getRegistroPontoTimelineActivity() {
        return registroPontoTimelineActivity;
    }

    public void setRegistroPontoTimelineActivity(RegistroPontoTimelineActivity registroPontoTimelineActivity) {
        this.registroPontoTimelineActivity = registroPontoTimelineActivity;
    }

    /**
     * Replaces the list with the caller's list as given, without the sort the constructor applies.
     */
    public void recarregarRegistros(List<RegistroPonto> registrosDoDiaAtual) {
        registros = null;
        registros = registrosDoDiaAtual;

        notifyDataSetChanged();
    }
}
