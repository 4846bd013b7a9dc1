/*
 * Loads appointment states and files linked to an appointment through the shared Evo data
 * provider, from one lazily created instance. States are read once, ordered by id, and then cached
 * in that instance. Nothing in this class clears the cache. File queries join appointment to link
 * table to file with two foreign-key rules and return the raw join rows, which AppointmentLogic
 * unpacks.
 */
package shst.appointment;

import com.evolute.entity.ForeignKey;
import com.evolute.entity.evo.EvoJoinObject;
import com.evolute.utils.sql.Field;

import java.util.LinkedList;
import java.util.List;

import shst.data.outer.AptAppointmentData;
import shst.data.outer.AptStateData;
import shst.data.outer.FilFileAppointmentData;
import shst.data.outer.FilFileData;
import shst.data.provider.BaseProvider;

public class AppointmentProvider {

    private static AppointmentProvider instance;
    private List<AptStateData> states = null;

    private AppointmentProvider() {
    }

    protected static synchronized AppointmentProvider getInstance() {
        if (instance == null) {
            instance = new AppointmentProvider();
        }
        return instance;
    }

    protected List<AptStateData> getAllAppointmentStates() throws Exception {
        // The list is cached only after a successful load: if listLoad throws, states stays null
        // and the next call tries again.
        if (states == null) states = BaseProvider.getInstance().getEvoProvider().listLoad(AptStateData.class, new String[]{"apt_state.id"});
        return states;
    }

    private List<ForeignKey> getAppointmentFileJoinRules() {
        List<ForeignKey> result = new LinkedList<>();
        // The first rule reaches fil_file_appointment from apt_appointment, and the second reaches
        // fil_file from there, so together they link an appointment to its files.
        ForeignKey appointmentToLink = new ForeignKey(AptAppointmentData.class, "apt_appointment.id", FilFileAppointmentData.class, "fil_file_appointment.appointment_id");
        result.add(appointmentToLink);
        ForeignKey linkToFile = new ForeignKey(FilFileAppointmentData.class, "fil_file_appointment.file_id", FilFileData.class, "fil_file.id");
        result.add(linkToFile);
        return result;
    }

    public List<EvoJoinObject> getAllFilesForAppointment(AptAppointmentData appointment) throws Exception {
        // The appointment must not be null, since its id is read directly; files whose
        // deleted_stamp is set are left out, and rows are ordered by inserted_stamp.
        return BaseProvider.getInstance().getEvoProvider().listLoad(getAppointmentFileJoinRules(),
                new Field("fil_file_appointment.appointment_id").isEqual(appointment.getId()).and(new Field("fil_file.deleted_stamp").isEqual(null)),
                new String[]{"fil_file.inserted_stamp"});
    }
}
