// Example of rabbit.util: a modal dialog built on SWTDialog, centred by SWTMoveWindow.
// Run against the built jar: java -cp target/haa-1.0.jar examples/DialogExample.java
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import rabbit.util.SWTDialog;
import rabbit.util.SWTMoveWindow;

public class DialogExample {

	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("DialogExample");
		shell.setSize(320, 200);
		// The main shell is centred before it is opened so it first appears already in place.
		SWTMoveWindow.toCenter(shell);
		shell.open();
		// The dialog is built on the open main shell, and its result is read only once open()
		// returns.
		Object result = new NameDialog(shell).open();
		System.out.println(result == null ? "Nothing was chosen." : "Typed: " + result);
		display.dispose();
	}

	/**
	 * The dialog's answer is kept in _result: the OK button fills it and cancelClosed clears it,
	 * and getResult hands it back.
	 */
	static class NameDialog extends SWTDialog {
		Text _text;
		String _result;

		NameDialog(Shell parent) {
			super(parent);
			setText("Name");
		}

		public void setWidgets(Shell child) {
			Text note = new Text(child, SWT.READ_ONLY);
			note.setText("Type a name and press OK, or close the window.");
			_text = new Text(child, SWT.BORDER);
			_text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			Button ok = new Button(child, SWT.PUSH);
			ok.setText("OK");
			ok.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					// The text is copied before the window is disposed, because SWT also disposes
					// its child Text, and reading a disposed widget throws.
					_result = _text.getText();
					getChild().dispose();
				}
			});
			setDefaultButton(ok);
			// pack sizes the window to its widgets first, so toCenter centres it using its final
			// size.
			child.pack();
			SWTMoveWindow.toCenter(child);
		}

		public void cancelClosed() {
			// Clearing the field makes getResult return null, which main prints as "Nothing was
			// chosen."
			_result = null;
		}

		public Object getResult() {
			return _result;
		}
	}
}
