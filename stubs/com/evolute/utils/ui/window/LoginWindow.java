// Stand-in for the host shell: the login form, then the tree of the program's modules.
package com.evolute.utils.ui.window;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class LoginWindow extends JFrame {

	private static final long serialVersionUID = 1L;

	private final Connector connector;
	private final JTextField userText = new JTextField(15);
	private final JPasswordField passwordText = new JPasswordField(15);
	private final JTree tree = new JTree(new DefaultMutableTreeNode());
	private final JPanel login = new JPanel(new GridLayout(0, 2, 5, 5));
	private final JPanel modules = new JPanel(new BorderLayout());

	public LoginWindow(final Connector connector) {
		super("Entrada");
		this.connector = connector;
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				connector.exit();
			}
		});
		JButton enterButton = new JButton("Entrar");
		JButton logoutButton = new JButton("Terminar sessão");
		login.add(new JLabel("Utilizador"));
		login.add(userText);
		login.add(new JLabel("Palavra-passe"));
		login.add(passwordText);
		login.add(enterButton);
		login.add(exitButton());
		JPanel buttons = new JPanel();
		buttons.add(logoutButton);
		buttons.add(exitButton());
		modules.add(new JScrollPane(tree), BorderLayout.CENTER);
		modules.add(buttons, BorderLayout.SOUTH);

		enterButton.addActionListener(e -> login());
		passwordText.addActionListener(e -> login());
		logoutButton.addActionListener(e -> {
			if (connector.disconnect()) {
				passwordText.setText("");
				showPanel(login);
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				TreePath path = tree.getPathForLocation(e.getX(), e.getY());
				if (e.getClickCount() == 2 && path != null) {
					connector.executeAction((DefaultMutableTreeNode) path.getLastPathComponent());
				}
			}
		});
		showPanel(login);
	}

	private JButton exitButton() {
		JButton button = new JButton("Sair");
		button.addActionListener(e -> connector.exit());
		return button;
	}

	private void showPanel(JPanel panel) {
		setContentPane(panel);
		pack();
		setLocationRelativeTo(null);
	}

	private void login() {
		if (connector.connect(userText.getText(), new String(passwordText.getPassword()))) {
			tree.setModel(new DefaultTreeModel(connector.getTree()));
			showPanel(modules);
		}
	}

	public void expandAll() {
		for (int row = 0; row < tree.getRowCount(); row++) {
			tree.expandRow(row);
		}
	}
}
