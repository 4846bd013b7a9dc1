package shst.lembretes;

import com.evolute.utils.Singleton;
import com.evolute.utils.error.ErrorLogger;

import java.awt.Window;

import javax.swing.SwingUtilities;

import shst.SHSTPropertiesConstants;
import shst.SHSTTracker;

/**
 * Checks for reminders at once and then every few minutes, and opens the reminders window when
 * there are some, someone is logged in and it is not showing.
 */
public class LembretesDaemon {

	private static final long PERIOD = 5 * 60 * 1000;

	private static boolean started = false;

	public static synchronized void go() {
		if (started) {
			return;
		}
		started = true;
		Thread thread = new Thread(() -> {
			while (true) {
				check();
				try {
					Thread.sleep(PERIOD);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "LembretesDaemon");
		thread.setDaemon(true);
		thread.start();
	}

	private static void check() {
		try {
			if (!LembretesDataProvider.getProvider().getLembretesByTipo(null, null).isEmpty()) {
				SwingUtilities.invokeLater(() -> {
					SHSTTracker tracker = (SHSTTracker) Singleton.getInstance(SHSTPropertiesConstants.SHST_TRACKER);
					try {
						if (tracker != null && !((Window) tracker.getWindow(SHSTTracker.LEMBRETES)).isShowing()) {
							tracker.openWindow(SHSTTracker.LEMBRETES);
						}
					} catch (Exception e) {
						ErrorLogger.logException(e);
					}
				});
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
	}
}
