/*
 * Builds the periodicity choices shown in a spinner. Each choice pairs an integer code with a
 * localized label read through the application context from App.getCxt(). The order of the add
 * calls is the order in which the list presents the choices. Positive codes are hour intervals,
 * and the negative codes mark special modes.
 */
package es.braratra.util;

import es.braratra.common.base.App;
import es.braratra.common.model.Periodicidad;
import es.braratra.medicamentos.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerUtils {

    /**
     * Returns a new list on every call, so callers may change it freely.
     */
    public static List<Periodicidad> getSpinnerPeriodicity(){
        List<Periodicidad> list = new ArrayList<>();
        list.add(new Periodicidad(-2, App.getCxt().getString(R.string.periodicity_with_meals)));
        list.add(new Periodicidad(-5, App.getCxt().getString(R.string.periodicity_in_fasting)));
        list.add(new Periodicidad(-6, App.getCxt().getString(R.string.periodicity_at_bedtime)));
        list.add(new Periodicidad(1, App.getCxt().getString(R.string.periodicity_every_one_hour)));
        // The hour count is passed both as the code and as the format argument that fills the
        // label's placeholder. For example, 8 yields code 8 and the label "every 8 hours".
        list.add(new Periodicidad(2, App.getCxt().getString(R.string.periodicity_every_x_hours, 2)));
        list.add(new Periodicidad(3, App.getCxt().getString(R.string.periodicity_every_x_hours, 3)));
        list.add(new Periodicidad(4, App.getCxt().getString(R.string.periodicity_every_x_hours, 4)));
        list.add(new Periodicidad(6, App.getCxt().getString(R.string.periodicity_every_x_hours, 6)));
        list.add(new Periodicidad(8, App.getCxt().getString(R.string.periodicity_every_x_hours, 8)));
        list.add(new Periodicidad(12, App.getCxt().getString(R.string.periodicity_every_x_hours, 12)));
        list.add(new Periodicidad(24, App.getCxt().getString(R.string.periodicity_every_x_hours, 24)));
        list.add(new Periodicidad(48, App.getCxt().getString(R.string.periodicity_every_x_hours, 48)));
        list.add(new Periodicidad(72, App.getCxt().getString(R.string.periodicity_every_x_hours, 72)));
        // Specific days sits between the hour intervals and the weekly entry because list order is
        // display order.
        list.add(new Periodicidad(-4, App.getCxt().getString(R.string.periodicity_specific_days)));
        // 168 is 7 × 24 hours, one week. The monthly entry's 720 is 30 × 24 hours.
        list.add(new Periodicidad(168, App.getCxt().getString(R.string.periodicity_one_time_per_week)));
        list.add(new Periodicidad(720, App.getCxt().getString(R.string.periodicity_one_time_per_month)));
        list.add(new Periodicidad(-3, App.getCxt().getString(R.string.periodicity_others)));
        return list;
    }

}
