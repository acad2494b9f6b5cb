/*
 * Copies a CNMedicamento received from the web service into a new Medicamento, flattening each
 * nested id/description pair into two separate fields.
 */
package es.braratra.common.model.mapper;

import es.braratra.common.model.Medicamento;
import es.braratra.common.ws.models.out.CNMedicamento;

public class MedicamentoMapper {

    public static Medicamento mapper(CNMedicamento medFromWS) {

        Medicamento med = new Medicamento();
        med.setCodigoNacional(medFromWS.getCodigoNacional());
        med.setConduccion(medFromWS.getConduccion());
        // The pharmaceutical form is optional, and when it is absent both of its fields stay
        // unset. Active ingredient, route and unit below are read without a check, so the source
        // must always supply them.
        if (medFromWS.getFormaFarmaceutica() != null) {
            med.setFormaFarmaceutica(medFromWS.getFormaFarmaceutica().getDescripcion());
            med.setIdformaFarmaceutica(medFromWS.getFormaFarmaceutica().getId());
        }
        med.setMarcaComercial(medFromWS.getMarcaComercial());
        med.setIdprincipioActivo(medFromWS.getPrincipioActivo().getId());
        med.setPrincipioActivo(medFromWS.getPrincipioActivo().getDescripcion());
        med.setIdvia(medFromWS.getVia().getId());
        med.setVia(medFromWS.getVia().getDescripcion());
        med.setIdunidad(medFromWS.getUnidad().getId());
        med.setUnidad(medFromWS.getUnidad().getDescripcion());
        med.setTrianguloNegro(medFromWS.getTrianguloNegro());
        med.setUrlProspecto(medFromWS.getUrlProspecto());
        med.setMedicamentosNombreParecido(medFromWS.getMedicamentosNombreParecido());
        return med;
    }
}
