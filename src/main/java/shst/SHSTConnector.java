/*
 * Connects the login window to the SHST tracker. connect() checks the credentials, records the
 * user in Singleton and obtains the tracker. Tree clicks, disconnect, exit and the tree root are
 * then all handed to that tracker. disconnect(), executeAction() and getTree() use shstTracker
 * with no null check, so a connect() must succeed before any of them is called. exit() also works
 * before any login.
 */
package shst;

import com.evolute.module.utilizadores.users.logic.UsersLogic;
import com.evolute.utils.Singleton;
import com.evolute.utils.error.ErrorLogger;
import com.evolute.utils.tracker.EvoModuleNode;
import com.evolute.utils.ui.DialogException;
import com.evolute.utils.ui.window.Connector;
import com.evolute.utils.ui.window.LoginWindow;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import shst.companydataloaders.SHSTDataLoader;
import shst.lembretes.LembretesDaemon;

public class SHSTConnector implements Connector{

    /**
     * Null until the first successful connect and kept afterwards, so a later login reloads data
     * rather than starting the reminder daemon again.
     */
    private SHSTTracker shstTracker;

    /**
     * Must be set before a successful connect, because the deferred expandAll call uses it; it is
     * also the parent of the warning dialog.
     */
    private LoginWindow loginWindow;

    public SHSTConnector(){
    }

    public void setLoginWindow(LoginWindow loginWindow){
        this.loginWindow=loginWindow;
    }
    @Override
    public boolean connect(String user, String passwd) {

        boolean ok=false;

        try{
            // With the users module enabled, the credentials are checked by UsersLogic; otherwise
            // any name and password are accepted.
            if (SHSTDataLoader.getInstance().findProperty(SHSTPropertiesConstants.MODULE_UTILIZADORES, true)) {
                ok = UsersLogic.getLogic().canLogin(user, passwd);
                UsersLogic.getLogic().setCurrentUser(user);
                Singleton.setInstance("USER_ID", UsersLogic.getLogic().getCurrentUser());
            }else{
                ok=true;
            }


            if(ok){
                Singleton.setInstance("USERNAME", user);

                // Only the first successful login starts LembretesDaemon; each later one reloads
                // SHSTDataLoader and then fetches the tracker again.
                if(shstTracker==null){
                    shstTracker=SHSTTracker.getInstance();
                    LembretesDaemon.go();
                }else{
                    SHSTDataLoader.getInstance().load();
                    shstTracker=SHSTTracker.getInstance();
                    
                }

                // Runs later on the Swing event thread, so the tree is expanded after this login
                // handling has finished.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        loginWindow.expandAll();
                    }

                });
                

            }else
                JOptionPane.showMessageDialog(loginWindow, "Verifique o nome de utilizador e palavra-passe.", "Aviso", JOptionPane.WARNING_MESSAGE);
        }catch(Exception e){ok=false; ErrorLogger.logExceptionAndShow(e);}


        // Any exception from the checks or loading is logged and shown, and the method then
        // returns false.
        return ok;
    }

    @Override
    public boolean disconnect() {
        // The result is whatever quit reports; false leaves the session open.
        if (shstTracker.quit()) {
            return true;
        }
        return false;
    }



    @Override
    public void executeAction(DefaultMutableTreeNode node) {
        try {
            Object userObject = node.getUserObject();
            // A node carries either an EvoModuleNode, whose name is used, or a plain String window
            // key; any other user object is ignored.
            if (userObject instanceof EvoModuleNode) {
                shstTracker.openWindow(((EvoModuleNode) userObject).getName());
            } else if (userObject instanceof String) {
                shstTracker.openWindow((String) userObject);
            }
        } catch (Exception ex) {
            DialogException.showException(ex);
        }
    }

    @Override
    public void exit() {
        // Exits the JVM if no login has happened yet or if the tracker agrees to quit; otherwise
        // it returns and the application stays open.
        if(shstTracker==null || shstTracker.quit())
            System.exit(0);
    }

    @Override
    public MutableTreeNode getTree() {
        return shstTracker.getRoot();
    }

    public SHSTTracker getSHSTTracker(){
        return shstTracker;
    }

}
