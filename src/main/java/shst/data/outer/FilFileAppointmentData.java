/*
 * Maps fil_file_appointment, which pairs a file_id with an appointment_id.
 */
package shst.data.outer;

import com.evolute.entity.evo.EvoDataObject;

public class FilFileAppointmentData extends EvoDataObject {

	public FilFileAppointmentData() {
		super("fil_file_appointment", "id", "file_id", "appointment_id");
	}
}
