// Stand-in for the outside library: an icon read from the class path when first asked for.
package com.evolute.ui.icon;

import com.evolute.utils.images.ImageException;

import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class EvoIcon {

	private final String path;
	private ImageIcon icon;

	public EvoIcon(String path) {
		this.path = path;
	}

	public ImageIcon getIcon() throws ImageException, IOException {
		if (icon == null) {
			URL url = EvoIcon.class.getClassLoader().getResource(path);
			if (url == null) {
				throw new ImageException("Imagem não encontrada: " + path);
			}
			icon = new ImageIcon(ImageIO.read(url));
		}
		return icon;
	}
}
