/*
 * Base for modal SWT dialogs: open builds a child Shell, hands it to the subclass through
 * setWidgets to add controls, trims the tab order, then runs the display event loop until the
 * shell is disposed and returns getResult. Subclasses supply three hooks: setWidgets, cancelClosed
 * (called when the window is closed) and getResult. _child is only assigned inside open, so
 * getChild and setDefaultButton depend on open having been called first.
 */
package rabbit.util;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Base of dialog using SWT.
 */
public abstract class SWTDialog extends Dialog {

    /**
     * Null until open runs; holds the most recently opened shell.
     */
    Shell _child; // shell of dialog

    public SWTDialog(Shell parent) {
        this(parent, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
    }

    public SWTDialog(Shell parent, int style) {
        super(parent, style);
    }

    public Object open() {
        Shell parent = getParent();
        // The shell takes the dialog's style bits, so the default constructor gives a trimmed,
        // resizable, application-modal window.
        Shell child = _child = new Shell(parent, getStyle());
        // Closing through the window frame reports to the subclass via cancelClosed, so it can
        // record a cancelled result before getResult is read.
        child.addShellListener(new ShellAdapter() {
            public void shellClosed(ShellEvent evt) {
                cancelClosed();
            }
        });
        child.setText(getText());
        child.setImage(parent.getImage());

        child.setLayout(new GridLayout(1, false));
        setWidgets(child);
        // Must run after setWidgets, because the tab list only exists once the controls have been
        // created.
        resetTabList(child);

        child.open();
        Display display = parent.getDisplay();
        // Blocks the caller here, pumping events, until the dialog shell is disposed; getResult is
        // read only afterwards.
        while (!child.isDisposed())
            if (!display.readAndDispatch())
                display.sleep();
        return getResult();
    }

    /**
     * Drops read-only Text controls from the tab order and recurses into nested composites. CCombo
     * is skipped because it is itself a Composite whose inner parts should not be reordered.
     * Composites stay in the list even after their own children are pruned.
     */
    void resetTabList(Composite comp) {
        Control[] ctab = comp.getTabList();
        int len = ctab.length;
        ArrayList<Control> list = new ArrayList<Control>();
        for (int i = 0; i < len; i++) {
            if (ctab[i] instanceof Composite) {
                if (!(ctab[i] instanceof CCombo))
                    resetTabList((Composite)ctab[i]);
            } else if (ctab[i] instanceof Text) {
                if (!((Text)ctab[i]).getEditable()) continue;
            }
            list.add(ctab[i]);
        }
        int size = list.size();
        // The tab list is only replaced when something was removed, so the default SWT order stays
        // unless it was pruned.
        if (size < len) {
            Control[] ac = new Control[size];
            comp.setTabList(list.toArray(ac));
        }
    }

    public Shell getChild() {
        return _child;
    }

    /**
     * Only valid once open has created _child.
     */
    public void setDefaultButton(Button button)
    {
        _child.setDefaultButton(button);
    }

    /** Setup dialog widgets.
     */
    public abstract void setWidgets(Shell child);

    public abstract void cancelClosed();

    /** Returns the result of the dialog.
     */
    public abstract Object getResult();
}
