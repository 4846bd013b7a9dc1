/*
 * Maps the apt_appointment columns id, estabelecimento_id, appointment_date and state_id.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;

public class AptAppointmentData extends EvoDataObject {

	public AptAppointmentData() {
		super("apt_appointment", "id", "estabelecimento_id", "appointment_date", "state_id");
	}
}
