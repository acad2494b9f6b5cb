package es.braratra.common.model;

/**
 * Pairs a Medicamento with a selection flag that starts false, so each medicine in a list carries
 * its own selected state outside the entity.
 */
public class QRWrapper {

    private Medicamento medicine;
    private boolean selected = false;

    public Medicamento getMedicine() {
        return medicine;
    }

    public void setMedicine(Medicamento medicine) {
        this.medicine = medicine;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
