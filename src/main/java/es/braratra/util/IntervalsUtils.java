package es.braratra.util;

import es.braratra.common.model.Persona;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class IntervalsUtils {

	/**
	 * Divide el periodo desde una fecha inicial hasta una final en fechas separadas por un numero de horas
	 * @param start Fecha inicial (no se incluye en la lista)
	 * @param until Fecha final donde acaba la lista de fechas
	 * @param interval Numero de horas entre cada fecha
	 * @return Lista con fechas separadas por el numero de horas
     */
	public static List<DateTime> splitDatesbyHours(DateTime start ,DateTime until, int interval){
		List<DateTime> dates = new ArrayList<>();
		while(start.plusHours(interval).getMillis() < until.getMillis()){
			start = start.plusHours(interval);
			dates.add(start);
		}
		return dates;
	}

	/**
	 * Divide una lista de fechas desde una fecha inicial hasta una final por un numero de dias
	 * @param start Fecha inicial
	 * @param until Fecha final donde acaba la lista de fechas
	 * @param interval Lista con un valor true en caso de la fecha coincida con un dia especificado
	 *                 y false en caso contrario. Usa el valor numerico del dia de la semana (1 = Lunes, 7 = Domingo)
	 * @return Lista con fechas cada cierto dias indicado en interval
	 */
	public static List<DateTime> splitDatesbyDays(DateTime start, DateTime until, List<Boolean> interval){
		List<DateTime> dates = new ArrayList<>();
		while(start.getMillis() < until.plusMinutes(5).getMillis()){
			if(interval.get(start.getDayOfWeek()-1)){
				dates.add(start);
			}
			start = start.plusDays(1);
		}
		return dates;
	}

	/**
	 * Genera, para cada dia desde una fecha inicial hasta una final, las fechas con las horas de comida
	 * o descanso indicadas del usuario
	 * @param start Fecha inicial
	 * @param until Fecha final donde acaba la lista de fechas
	 * @param interval Lista de claves de horas (BREAKFAST, LUNCH, DINNER, SNACK, WAKE_UP, SLEEP)
	 * @param user Persona de la que se toman las horas
	 * @return Lista con las fechas de cada dia a las horas indicadas en interval
	 */
	public static List<DateTime> splitDatesbyFood(DateTime start,
												  DateTime until,
												  List<String> interval,
												  Persona user){
		List<DateTime> dates = new ArrayList<>();
		if(user!=null){
			DateTime hour = null;
			while(start.getMillis() < until.plusMinutes(5).getMillis()){
				for(String i : interval){
					switch(i){
						case Constantes.BREAKFAST:{
							hour = user.getHoraDesayuno();
							break;
						}
						case Constantes.LUNCH:{
							hour = user.getHoraAlmuerzo();
							break;
						}
						case Constantes.DINNER:{
							hour = user.getHoraCena();
							break;
						}
						case Constantes.SNACK:{
							hour = user.getHoraMerienda();
							break;
						}
						case Constantes.WAKE_UP:{
							hour = user.getHoraLevantarse();
							break;
						}
						case Constantes.SLEEP:{
							hour = user.getHoraAcostarse();
							break;
						}
					}

					dates.add(start
							.hourOfDay().setCopy(hour.getHourOfDay())
							.minuteOfHour().setCopy(hour.getMinuteOfHour()));
				}
				start = start.plusDays(1);
			}
		}
		return dates;
	}

}
