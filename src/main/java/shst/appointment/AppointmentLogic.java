/*
 * Gives callers access to appointment states and appointment files through one lazily created
 * shared instance that delegates each query to AppointmentProvider. Loading states logs any
 * failure and returns an empty list, while loading files lets exceptions reach the caller and
 * wraps the file record of each joined row in a ColumnizableFile.
 */
package shst.appointment;

import com.evolute.entity.evo.EvoJoinObject;
import com.evolute.utils.error.ErrorLogger;

import java.util.LinkedList;
import java.util.List;

import shst.data.outer.AptAppointmentData;
import shst.data.outer.AptStateData;
import shst.data.outer.FilFileData;
import shst.higiene.alimentar.marcacoes.ColumnizableFile;

public class AppointmentLogic {

    private static AppointmentLogic instance;
    
    private AppointmentLogic() {
    }

    public static synchronized AppointmentLogic getInstance() {
        if (instance == null) instance = new AppointmentLogic();
        return instance;
    }

    public List<AptStateData> getAllAppointmentStates() {
        List<AptStateData> result = null;
        try {
            AppointmentProvider provider = AppointmentProvider.getInstance();
            result = provider.getAllAppointmentStates();
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
        // A null from the provider and a logged failure both give a new empty list, so callers
        // never receive null.
        return (result == null) ? new LinkedList<>() : result;
    }

    public List<ColumnizableFile> getAllFilesForAppointment(AptAppointmentData appointment) throws Exception {
        List<ColumnizableFile> result = new LinkedList<>();
        AppointmentProvider provider = AppointmentProvider.getInstance();
        List<EvoJoinObject> apps = provider.getAllFilesForAppointment(appointment);
        for (EvoJoinObject join : apps) {
            // Each join row holds several records, and only the FilFileData part is kept for
            // display.
            ColumnizableFile caf = new ColumnizableFile((FilFileData) join.getObject(FilFileData.class));
            result.add(caf);
        }
        return result;
    }
}
