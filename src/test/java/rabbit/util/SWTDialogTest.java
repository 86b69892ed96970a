/*
 * Runs SWTDialog on a real display through a small text dialog. open blocks in its own event loop,
 * so each test queues a timer task that works the dialog from inside that loop. The tests check
 * the value open returns, whether cancelClosed ran, and the tab order.
 */
package rabbit.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Xvfbの画面で動かす
public class SWTDialogTest {
	Display display;
	Shell shell;

	/**
	 * The subclass supplies the widgets, stores the typed text when OK is pressed and disposes the
	 * child shell. cancelClosed clears the result.
	 */
	static class TextDialog extends SWTDialog {
		Text note, text;
		Button ok;
		/**
		 * Starts as none rather than null, so a null result proves that cancelClosed ran.
		 */
		Object result = "none";
		boolean canceled;

		TextDialog(Shell parent) {
			super(parent);
		}

		public void setWidgets(Shell child) {
			note = new Text(child, SWT.READ_ONLY);
			text = new Text(child, SWT.BORDER);
			ok = new Button(child, SWT.PUSH);
			// Disposing the child here ends the wait in open, which then returns this result.
			ok.addListener(SWT.Selection, evt -> {
				result = text.getText();
				getChild().dispose();
			});
			setDefaultButton(ok);
		}

		public void cancelClosed() {
			canceled = true;
			result = null;
		}

		public Object getResult() {
			return result;
		}
	}

	@Before
	public void open() {
		display = new Display();
		shell = new Shell(display);
	}

	@After
	public void close() {
		// Disposing the display also disposes the parent shell and any dialog left open.
		display.dispose();
	}

	@Test
	public void returnsTheTextAfterOk() {
		TextDialog dialog = new TextDialog(shell);
		List<Control> tabs = new ArrayList<Control>();
		// Runs 100 ms into open's event loop, after the child shell has been built. It records the
		// tab list, types the text and fires OK.
		display.timerExec(100, () -> {
			tabs.addAll(Arrays.asList(dialog.getChild().getTabList()));
			dialog.text.setText("usagi");
			dialog.ok.notifyListeners(SWT.Selection, new Event());
		});
		assertEquals("usagi", dialog.open());
		assertFalse(dialog.canceled);
		// The read-only note is absent from the tab list, leaving only the text field and the
		// button.
		assertEquals(Arrays.asList(dialog.text, dialog.ok), tabs);
	}

	@Test
	public void closingTheShellCancels() {
		TextDialog dialog = new TextDialog(shell);
		// Closing the shell, instead of disposing it through OK, must lead to cancelClosed and a
		// null result.
		display.timerExec(100, () -> dialog.getChild().close());
		assertNull(dialog.open());
		assertTrue(dialog.canceled);
	}
}
