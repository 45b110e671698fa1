/*
 * Notified when a view has changed; no details are passed.
 */
package nl.veltabex.gfx.android;

public interface ViewChangeListener {
	void onViewChanged();
}
