/*
 * Declares a single charge() operation that takes no arguments and returns nothing.
 */
package rabbit.haa;

public interface HaACharger {
	public void charge();
}
