/*
 * Positions SWT shells on the primary screen using AWT's screen size and screen insets, the edges
 * taken by panels such as a taskbar. moveTo turns a compass constant into a raw x/y, and moveToXY
 * clamps that point into the usable area before moving the shell. adjustInsets applies a similar
 * clamp to any rectangle and only returns the point.
 */
package rabbit.util;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

/** Places SWT shells on the screen. */
public class SWTMoveWindow {
    public final static int
         NORTH = 0, SOUTH = 1, WEST = 2, EAST = 3,
         NORTHWEST = 4, NORTHEAST = 5,
         SOUTHWEST = 6, SOUTHEAST = 7,
         CENTER = 8;

    public static void toCenter(Shell window) {
        moveTo(window, CENTER);
    }

    /**
     * Any type outside the named constants falls into the default branches, giving the
     * bottom-right corner. Example on a 1920x1080 screen with a 400x300 window: CENTER gives
     * x=(1920-400)/2=760 and y=(1080-300)/2=390; SOUTH gives x=760 and y=780.
     */
    public static void moveTo(Shell window, int type) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension sysd = toolkit.getScreenSize();
        Point wd = window.getSize();
        int x;
        switch (type) {
            case NORTH:
            case SOUTH:
            case CENTER:
                x = (sysd.width - wd.x) / 2;
                break;
            case WEST:
            case NORTHWEST:
            case SOUTHWEST:
                x = 0;
                break;
            default:
                x = sysd.width - wd.x;
        }
        int y;
        switch (type) {
            case NORTH:
            case NORTHWEST:
            case NORTHEAST:
                y = 0;
                break;
            case WEST:
            case EAST:
            case CENTER:
                y = (sysd.height - wd.y) / 2;
                break;
            default:
                y = sysd.height - wd.y;
        }
        moveToXY(window, x, y);
    }

    /**
     * Checks run in a fixed order for each axis: at or left of the inset snaps to the inset, a
     * window wider than the usable width is pinned to the left inset, and otherwise an overflow on
     * the right is pulled back. Example with a 40-pixel bottom inset: SOUTH's y=780 plus height
     * 300 passes 1040, so y becomes 1080-40-300=740.
     */
    public static void moveToXY(Shell window, int x, int y) {
        // TaskBar Location;
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension sysd = toolkit.getScreenSize();
        Point wd = window.getSize();

        GraphicsEnvironment ge = GraphicsEnvironment
            .getLocalGraphicsEnvironment();
        GraphicsDevice dgd = ge.getDefaultScreenDevice();
        GraphicsConfiguration dgc = dgd.getDefaultConfiguration();
        Insets ins = toolkit.getScreenInsets(dgc);
        if (x <= ins.left)
            x = ins.left;
        else if (wd.x > sysd.width - ins.left - ins.right)
            x = ins.left;
        else if (x + wd.x > sysd.width - ins.right)
            x = sysd.width - ins.right - wd.x;
        if (y <= ins.top)
            y = ins.top;
        else if (wd.y > sysd.height - ins.top - ins.bottom)
            y = ins.top;
        else if (y + wd.y > sysd.height - ins.bottom)
            y = sysd.height - ins.bottom - wd.y;
        window.setLocation(x, y);
    }

    /**
     * The right/bottom clamp runs before the left/top one, so a rectangle larger than the usable
     * area ends up at the left and top insets.
     */
    public static Point adjustInsets(int x, int y,
                int width, int height) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        GraphicsEnvironment ge = GraphicsEnvironment
            .getLocalGraphicsEnvironment();
        GraphicsDevice dgd = ge.getDefaultScreenDevice();
        GraphicsConfiguration dgc = dgd.getDefaultConfiguration();
        Insets ins = toolkit.getScreenInsets(dgc);
        Dimension sysd = toolkit.getScreenSize();
        if (x + width > sysd.width - ins.right)
            x = sysd.width - ins.right - width;
        if (x < ins.left)
            x = ins.left;
        if (y + height > sysd.height - ins.bottom)
            y = sysd.height - ins.bottom - height;
        if (y < ins.top)
            y = ins.top;
        return new Point(x, y);
    }
}
