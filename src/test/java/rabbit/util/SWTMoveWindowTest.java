/*
 * Checks SWTMoveWindow's placement of a 200 by 100 shell. The expected points come from the AWT
 * screen size and insets, so the tests depend on the display they run on.
 */
package rabbit.util;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Xvfbの画面で動かす
public class SWTMoveWindowTest {
	Display display;
	Shell shell;
	Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	/**
	 * The insets of the default screen, such as space taken by panels, bound the area a window may
	 * occupy.
	 */
	Insets ins = Toolkit.getDefaultToolkit().getScreenInsets(
		GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration());

	@Before
	public void open() {
		display = new Display();
		shell = new Shell(display);
		shell.setSize(200, 100);
	}

	@After
	public void close() {
		display.dispose();
	}

	@Test
	public void movesToTheCenterAndToACorner() {
		SWTMoveWindow.toCenter(shell);
		// Centering uses the full screen size and ignores the insets.
		assertEquals(new Point((screen.width - 200) / 2, (screen.height - 100) / 2), shell.getLocation());
		SWTMoveWindow.moveTo(shell, SWTMoveWindow.SOUTHEAST);
		// The southeast corner subtracts the right and bottom insets along with the window size.
		assertEquals(new Point(screen.width - ins.right - 200, screen.height - ins.bottom - 100), shell.getLocation());
	}

	@Test
	public void keepsTheWindowInsideTheScreen() {
		SWTMoveWindow.moveToXY(shell, -50, screen.height);
		// x = -50 is pulled up to the left inset, and y = screen height is pulled back so the
		// window's bottom sits on the bottom inset.
		assertEquals(new Point(ins.left, screen.height - ins.bottom - 100), shell.getLocation());
		// For a 100 by 50 window, x = screen width is clamped to width - right inset - 100, and y
		// = -5 to the top inset.
		assertEquals(new Point(screen.width - ins.right - 100, ins.top), SWTMoveWindow.adjustInsets(screen.width, -5, 100, 50));
	}
}
